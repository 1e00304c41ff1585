/*
 * RecyclerView adapter that shows one row per BrandCategories entry, with a Glide-loaded image and
 * the category name, and reports taps to a listener with that entry's id and name. Rows inflate
 * item_cat_items, and the holder binds its views through ButterKnife when it is constructed.
 * onBindViewHolder then refills those views for each position. The list passed in is stored by
 * reference, so its current size drives getItemCount.
 */
package com.quatenex.znap.ui.newbrand.response;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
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

public class BrandCatAdapter extends RecyclerView.Adapter<BrandCatAdapter.BrandCatHolder> {

    private List<BrandCategories> brandCategoriesList;
    private Context context;
    /**
     * Must be non-null; the click handler calls it without a check.
     */
    private BrandCatClickListener clickListener;

    public BrandCatAdapter(Context context, List<BrandCategories> brandCategoriesList, BrandCatClickListener clickListener) {
        this.context = context;
        this.brandCategoriesList = brandCategoriesList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public BrandCatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cat_items, parent, false);
        return new BrandCatHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrandCatHolder holder, final int i) {
        // Glide loads into the recycled ImageView on each bind, replacing any earlier request for
        // that view.
        Glide.with(context).load(brandCategoriesList.get(i).getCatImage()).into(holder.imgOffers);
        holder.txtName.setText(brandCategoriesList.get(i).getCatName());
        // A new listener is set on every bind, replacing the one left from the row's earlier
        // position.
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the id and name from the list at tap time, using the position captured
                // when the row was bound.
                clickListener.OnClick(brandCategoriesList.get(i).getCatId(), brandCategoriesList.get(i).getCatName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return brandCategoriesList.size();
    }

    /**
     * Receives the category id and name as strings, taken directly from BrandCategories.
     */
    public interface BrandCatClickListener {
        void OnClick(String id, String name);
    }


    class BrandCatHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardLayout)
        ConstraintLayout cardLayout;
        @BindView(R.id.imgLogo)
        ImageView imgOffers;
        @BindView(R.id.txtName)
        TextView txtName;

        public BrandCatHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class; a missing id
            // throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
