/*
 * Lists popular offers in a RecyclerView, one item_popular_offers row per entry. onBindViewHolder
 * loads the product image through Glide with a placeholder and sets the brand, product name and
 * variation text. It also makes the whole row layout report the entry's offer id to
 * OnPopularClickListener. The offer list is held by reference and read directly for both the item
 * count and binding.
 */
package com.quatenex.znap.ui.search;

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
import com.bumptech.glide.request.RequestOptions;
import com.quatenex.znap.R;
import com.quatenex.znap.data.response.popularoffers.PopularOffers;

import java.util.List;

public class PopularOfferAdapter extends RecyclerView.Adapter<PopularOfferAdapter.ItemViewHolder> {


    private Context context;
    private List<PopularOffers> offersList;
    private OnPopularClickListener onPopularClickListener;

    public PopularOfferAdapter(Context context, List<PopularOffers> offersList, OnPopularClickListener onPopularClickListener) {
        this.context = context;
        this.offersList = offersList;
        this.onPopularClickListener = onPopularClickListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context instead of the parent's. Passing false leaves
        // attaching the row to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_popular_offers, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {

        // no_image is shown until Glide delivers the product image.
        Glide.with(context)
                .load(offersList.get(position).getProductImage())
                .apply(RequestOptions.placeholderOf(R.drawable.no_image))
                .into(holder.imgoffers);

        holder.txtTitle.setText(offersList.get(position).getBrand());
        holder.txtSub.setText(offersList.get(position).getProductName());
        holder.txtEnd.setText(offersList.get(position).getVariation());


        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets only the offer id, read from the list at the position this row
                // was bound with.
                onPopularClickListener.onPopularItemClick(offersList.get(position).getOfferId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return offersList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgOffers)
        ImageView imgoffers;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtSub)
        TextView txtSub;
        @BindView(R.id.txtEnd)
        TextView txtEnd;
        @BindView(R.id.itemLayout)
        ConstraintLayout itemLayout;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPopularClickListener {
        /**
         * Called with the offer id of the tapped row.
         */
        void onPopularItemClick(int id);
    }
}
