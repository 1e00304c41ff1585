/*
 * Shows search suggestions in a RecyclerView and narrows them by a typed query. The full product
 * list stays untouched, while a separate filtered list drives getItemCount and binding.
 * getFilter's Filter rebuilds that filtered list from the full list and then notifies the adapter.
 * A tap hides the keyboard before passing the item's action, type and title to
 * SearchClickListener.
 */
package com.quatenex.znap.ui.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatenex.znap.R;
import com.quatenex.znap.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Source list, held by reference and not modified in this class. Every filter pass starts
     * again from it.
     */
    private List<products> productList;
    /**
     * Rows actually displayed. It starts as a copy of all products, so everything is listed before
     * any query.
     */
    private List<products> mFileteredList;
    private SearchClickListener searchClickListener;

    public SearchAdapter(Context context, List<products> productList, SearchClickListener searchClickListener) {
        this.context = context;
        this.productList = productList;
        this.mFileteredList = new ArrayList<>(productList);
        this.searchClickListener = searchClickListener;
    }

    //// Fetch for filter from our product list
    private Filter exampleFilter = new Filter() {
        // Android's Filter runs this on a worker thread. Results go into a new list so the
        // displayed list is not touched here.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<products> filteredList = new ArrayList<>();

            // A null or empty query returns every product. Otherwise a query such as " Shoe "
            // becomes "shoe" and keeps items whose lowercased title contains it, such as "Running
            // Shoes".
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(productList);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (products item : productList) {
                    if (item.getTitle().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread, so the displayed list is replaced in place here and the whole
            // list is redrawn.
            mFileteredList.clear();
            mFileteredList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if (mFileteredList != null && mFileteredList.size() > 0) {
            final String type = mFileteredList.get(position).getType();
            final String name = mFileteredList.get(position).getTitle();
            holder.txtName.setText(name);
            holder.txtType.setText(type);

            // Type is compared ignoring case. A type other than product, brand or category leaves
            // the label's background and color as they were.
            if (type.equalsIgnoreCase("product")) {
                holder.txtType.setBackgroundResource(R.drawable.bg_product);
                holder.txtType.setTextColor(context.getResources().getColor(R.color.bg_product));
            } else if (type.equalsIgnoreCase("brand")) {
                holder.txtType.setBackgroundResource(R.drawable.bg_brand);
                holder.txtType.setTextColor(context.getResources().getColor(R.color.bg_brand));
            } else if (type.equalsIgnoreCase("category")) {
                holder.txtType.setBackgroundResource(R.drawable.bg_category);
                holder.txtType.setTextColor(context.getResources().getColor(R.color.bg_category));
            }

            holder.searchItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSoftKeyboard(v);
                    // pass the item's action, type and name to the listener
                    int action = mFileteredList.get(position).getAction();
                    // type and name were captured at bind time, while action is read from the list
                    // when the tap happens.
                    searchClickListener.callBack(v, action, type, name);
                }
            });
            // An empty image value skips the Glide load and shows the placeholder instead.
            if (!TextUtils.isEmpty(mFileteredList.get(position).getImage())) {
                Glide.with(context)
                        .load(mFileteredList.get(position).getImage())
                        .apply(RequestOptions.placeholderOf(R.drawable.no_image))
                        .into(holder.imgProduct);

            } else {
                // Clearing first stops an earlier Glide request for this recycled view from
                // replacing the placeholder later.
                Glide.with(context).clear(holder.imgProduct);
                holder.imgProduct.setImageResource(R.drawable.no_image);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, not the full list.
        return mFileteredList.size();
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout searchItem;
        private ImageView imgProduct;
        private TextView txtName;
        private TextView txtType;

        /**
         * Looks up only the four views this adapter fills, with plain findViewById instead of
         * ButterKnife.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            searchItem = itemView.findViewById(R.id.search_item);
            txtName = itemView.findViewById(R.id.txtName);
            txtType = itemView.findViewById(R.id.txtType);
            imgProduct = itemView.findViewById(R.id.imgProduct);
        }
    }

    public void hideSoftKeyboard(View v) {
        // Hides the soft keyboard for the tapped view's window. Flags 0 adds no extra conditions.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
