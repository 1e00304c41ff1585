/*
 * Horizontal row adapter that shows one card per BrandsList entry: the brand image, a centered
 * name, the cashback amount in AED and the offer count. Tapping a card reports the brand id and
 * name. It reuses the item_home_offer1 card and reshapes it for brands by hiding the sub-text, the
 * variation text and the icons strip and showing the brand block. BrandOfferListAdapter creates
 * one of these per category row and forwards its clicks upward.
 */
package com.quatenex.znap.ui.newbrand.response;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import java.util.Locale;

public class BrandOfferAdapter extends RecyclerView.Adapter<BrandOfferAdapter.BrandOfferHolder> {

    private List<BrandsList> brandOffersList;
    private Context context;
    /**
     * Called without a null check on every tap.
     */
    private BrandOfferClickListener clickListener;

    public BrandOfferAdapter(Context context, List<BrandsList> brandOffersList, BrandOfferClickListener clickListener) {
        this.context = context;
        this.brandOffersList = brandOffersList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public BrandOfferHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_offer1, parent, false);
        return new BrandOfferHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrandOfferHolder holder, int i) {
        final BrandsList brandsList = brandOffersList.get(i);
        // Formats with Locale.US so the decimal separator is always a dot; for example, 12.5
        // becomes "AED 12.50".
        holder.txtAed.setText("AED " + String.format(Locale.US, "%.2f", brandsList.getTotalCashBack()));
        Glide.with(context).load(brandsList.getBrandImage()).into(holder.imgOffer);
        holder.txtName.setText(brandsList.getBrandName());
        // These view settings are reapplied on every bind, so a recycled card always gets the
        // brand look whatever state it held before.
        holder.txtName.setGravity(Gravity.CENTER);
        holder.txtSub.setVisibility(View.INVISIBLE);
        holder.txtVariation.setVisibility(View.INVISIBLE);
        // Swaps the card background to bg_cashback and sets the amount text to black.
        holder.card_bgView.setBackgroundResource(R.drawable.bg_cashback);
        holder.txtAed.setTextColor(Color.BLACK);
        holder.consBrand.setVisibility(View.VISIBLE);
        // offer_count is a String that is concatenated as is; "3" shows as "3 Offers".
        holder.txtOffer.setText(brandsList.getOfferCount()+" Offers");
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // brandId is already a String, so String.valueOf passes it through, and a null id
                // becomes the text "null".
                clickListener.OnClick(String.valueOf(brandsList.getBrandId()), brandsList.getBrandName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return brandOffersList.size();
    }

    class BrandOfferHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.view1)
        View card_bgView;
        @BindView(R.id.tv_aed)
        TextView txtAed;
        @BindView(R.id.img_offer)
        ImageView imgOffer;
        @BindView(R.id.tv_product_name)
        TextView txtName;
        @BindView(R.id.tv_product_sub)
        TextView txtSub;
        @BindView(R.id.tv_ml)
        TextView txtVariation;
        @BindView(R.id.consBrand)
        ConstraintLayout consBrand;
        @BindView(R.id.txtOffer)
        TextView txtOffer;
        @BindView(R.id.iconsLayout)
        ConstraintLayout consLayout;

        public BrandOfferHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hidden once when the holder is created, not on each bind; nothing in
            // onBindViewHolder makes it visible again.
            consLayout.setVisibility(View.GONE);
        }
    }

    public interface BrandOfferClickListener {
        void OnClick(String id,String name);
    }
}
