/*
 * Shows popular searches in a RecyclerView and reports taps to a listener. Each row is inflated
 * from the search_item layout. onBindViewHolder then fills it with the brand, product and
 * variation text and an image loaded through Glide. Its clickable container hands the entry's
 * offer id to OnPopularSearchListener. The list passed to the constructor is kept by reference,
 * and both the item count and binding read that same list.
 */
package com.quatenex.znap.ui.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatenex.znap.R;
import com.quatenex.znap.data.response.popularsearch.PopularSearch;

import java.util.List;

public class PopSearchAdapter extends RecyclerView.Adapter<PopSearchAdapter.ItemViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied. Changes to it need an adapter notification before the
     * RecyclerView reflects them.
     */
    private List<PopularSearch> searchList;
    private OnPopularSearchListener onPopularSearchListener;

    public PopSearchAdapter(Context context, List<PopularSearch> searchList, OnPopularSearchListener onPopularSearchListener) {
        this.context = context;
        this.searchList = searchList;
        this.onPopularSearchListener = onPopularSearchListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {


        // Brand, product and variation fill the three visible text views. txtType gets no text
        // because the holder hides it.
        holder.txtName.setText(searchList.get(position).getBrand());
        holder.txtSub.setText(searchList.get(position).getProduct());
        holder.txtEnd.setText(searchList.get(position).getVariation());

        // Glide shows the no_image drawable until the image arrives, and loads with the adapter's
        // context rather than the row's.
        Glide.with(context)
                .load(searchList.get(position).getImage())
                .apply(RequestOptions.placeholderOf(R.drawable.no_image))
                .into(holder.imgProduct);

        holder.searchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the offer id of the bound entry reaches the listener, not the entry itself.
                onPopularSearchListener.onPopularClick(searchList.get(position).getOfferId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_item)
        LinearLayout searchItem;
        @BindView(R.id.imgProduct)
        ImageView imgProduct;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtSub)
        TextView txtSub;
        @BindView(R.id.txtType)
        TextView txtType;
        @BindView(R.id.txtEnd)
        TextView txtEnd;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // search_item is the same layout SearchAdapter inflates. This row hides the type label
            // and shows the trailing text line instead.
            txtType.setVisibility(View.GONE);
            txtEnd.setVisibility(View.VISIBLE);

        }
    }

    public interface OnPopularSearchListener {
        /**
         * Receives the offer id of the tapped popular search.
         */
        void onPopularClick(int id);
    }
}
