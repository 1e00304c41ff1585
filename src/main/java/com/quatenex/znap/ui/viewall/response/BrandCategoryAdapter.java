/*
 * Shows CategoriesList entries as rows with an image and a store name, highlights at most one
 * tapped row, and reports taps to a BrandCatClickListener. A tap makes the row selected, repaints
 * the old and new rows, and reports the category's id and names. A second tap on the same row
 * clears the highlight and then reports "0" with "All Results". The holder's click handler and
 * onBindViewHolder share selected_position and previousselectedPosition. Binding reads
 * selected_position, and the click handler writes both fields.
 */
package com.quatenex.znap.ui.viewall.response;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;

import java.util.List;

public class BrandCategoryAdapter extends RecyclerView.Adapter<BrandCategoryAdapter.BrandCategoryHolder> {
    private Context context;
    private List<CategoriesList> categoriesList;
    private BrandCatClickListener clickListener;
    private int row_index = -1;
    private boolean click = false;
    String selectCatId;
    /**
     * Adapter position of the highlighted row, or -1 when no row is highlighted. Each bind
     * compares its own position against this value.
     */
    int selected_position = -1;
    /**
     * Holds the last tapped position so that a repeat tap can be detected. The start value -2
     * never equals a tapped position, so the first tap never counts as a repeat.
     */
    int previousselectedPosition = -2;

    public BrandCategoryAdapter(Context context, List<CategoriesList> categoriesList, BrandCatClickListener clickListener) {
        this.context = context;
        this.categoriesList = categoriesList;
        this.clickListener = clickListener;

    }

    @NonNull
    @Override
    public BrandCategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, only the parent's layout params are used; RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cat_items, parent, false);
        BrandCategoryHolder holder = new BrandCategoryHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final BrandCategoryHolder holder, int position) {
        final CategoriesList category = categoriesList.get(position);

        Glide.with(context).load(category.getImage()).into(holder.imgOffers);
        holder.txtName.setText(category.getStore_name());

        Log.v("bindPosition", selected_position + "position");
        // Colour 0 is fully transparent. Setting both cases on every bind stops a recycled row
        // from keeping another row's highlight.
        holder.cardLayout.setBackgroundColor(selected_position == position ? Color.parseColor("#F2F2F2") : 0);

    }

    @Override
    public int getItemCount() {
        return categoriesList.size();
    }

    class BrandCategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cardLayout)
        ConstraintLayout cardLayout;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.imgLogo)
        ImageView imgOffers;
        int selectedPos;
        private SparseBooleanArray selectedItems;

        public BrandCategoryHolder(@NonNull View itemView) {
            super(itemView);
            selectedItems = new SparseBooleanArray();

            ButterKnife.bind(this, itemView);

            cardLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is NO_POSITION when the item has been removed or a data change is still
            // waiting for layout. Such taps are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The old row is repainted first so that its highlight is dropped before the new row
            // is marked.
            notifyItemChanged(selected_position);
            selected_position = getAdapterPosition();
            notifyItemChanged(selected_position);

            // The listener hears the tapped item before the repeat check runs, so a repeat tap
            // gives two callbacks. For example, the first tap on row 3 reports row 3 and sets
            // previousselectedPosition to 3. A second tap on row 3 reports row 3 again, then
            // clears the selection and reports "0", "All Results", "Stores".
            clickListener.OnClick(categoriesList.get(selected_position).getId(),"Results for "+categoriesList.get(selected_position).getStore_name(),categoriesList.get(selected_position).getStore_name());
            // A second tap on the same item clears the selection
            if (previousselectedPosition == selected_position) {
                Log.v("previouss", previousselectedPosition + "===" + selected_position);
                // The position is kept before selected_position is reset, so that this row can
                // still be redrawn without its highlight.
                int clearedPosition = selected_position;
                selected_position = -1;
                previousselectedPosition = -2;
                notifyItemChanged(clearedPosition);
                clickListener.OnClick("0", "All Results","Stores");


            } else {
                previousselectedPosition = selected_position;
            }
        }
    }

    public interface BrandCatClickListener {
        /**
         * The adapter passes the category id, "Results for " plus the store name as the title, and
         * the store name as the subtitle.
         */
        void OnClick(String id, String title, String subtitle);
    }
}
