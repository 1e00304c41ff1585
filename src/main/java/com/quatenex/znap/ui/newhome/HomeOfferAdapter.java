/*
 * Shows a horizontal row of offer cards, one card per OffersNew in the supplied list.
 * onCreateViewHolder inflates a card layout, and HomeHolder binds its views and hides the brand
 * block once. onBindViewHolder then fills the text, image and colours for the item at the given
 * position. A tap on a card passes the offer id as text, together with the offer type, to the
 * HomeOfferClickListener given at construction.
 */
package com.quatenex.znap.ui.newhome;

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
import com.quatenex.znap.ui.newhome.response.OffersNew;

import java.util.List;
import java.util.Locale;

public class HomeOfferAdapter extends RecyclerView.Adapter<HomeOfferAdapter.HomeHolder> {
    private Context context;
    private List<OffersNew> homeOffersList;
    private HomeOfferClickListener clickListener;
    private ImageView imgView;

    /**
     * Leaves context, list and listener null. Binding and getItemCount need the four-argument
     * constructor.
     */
    public HomeOfferAdapter(){

    }
    public HomeOfferAdapter(Context context, List<OffersNew> homeOffersList, ImageView imageView, HomeOfferClickListener clickListener) {
        this.context = context;
        this.homeOffersList = homeOffersList;
        this.imgView = imageView;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public HomeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_offer1, parent, false);
        return new HomeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeHolder holder, int position) {
      final OffersNew offersNew = homeOffersList.get(position);
        // Cashback is formatted with two decimals in Locale.US, so the decimal mark is always a
        // dot. For example, a cashback of 5.0 shows as "AED 5.00".
        holder.txtAed.setText("AED " + String.format(Locale.US,"%.2f",offersNew.getCashback()));

        // Visibility is set on every bind because a recycled holder keeps whatever state an
        // earlier item left on it.
        holder.tvCashBack.setVisibility(View.VISIBLE);

        Glide.with(context).load(offersNew.getImage()).into(holder.imgOffer);
        holder.txtName.setText(offersNew.getBrandName());
        holder.txtSub.setText(offersNew.getProductName());
        holder.txtVariation.setText(offersNew.getVariation());

        holder.consIconLayout.setVisibility(View.GONE);
        // The lucky-draw flag is compared ignoring case, so "YES" and "yes" both choose
        // bg_cash_yes with white amount text. Any other value chooses bg_cashback with black text.
        // Both branches set both the background and the text colour, so a recycled card never
        // keeps the other style.
        if (offersNew.getLuckyDraw().equalsIgnoreCase("yes")) {
            holder.card_bgView.setBackgroundResource(R.drawable.bg_cash_yes);
            holder.txtAed.setTextColor(Color.WHITE);
        }else {
            holder.card_bgView.setBackgroundResource(R.drawable.bg_cashback);
            holder.txtAed.setTextColor(Color.BLACK);
        }
        // A new listener replaces the old one on each bind and captures this item's offersNew. A
        // recycled card therefore reports the offer it currently shows.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.OnClick(String.valueOf(offersNew.getOfferId()),offersNew.getOfferType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeOffersList.size();
    }

    class HomeHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.iconsLayout)
        ConstraintLayout consIconLayout;
        @BindView(R.id.consBrand)
        ConstraintLayout consBrand;
        @BindView(R.id.tv_cask)
        TextView tvCashBack;

        /**
         * Text gravity and the hidden brand block are set once, when the holder is created. No
         * bind step changes them afterwards.
         */
        public HomeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            txtName.setGravity(Gravity.LEFT);
            consBrand.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the offer id as text and the offer type, called from the card's click handler.
     */
    public interface HomeOfferClickListener {
        void OnClick(String id,String type);
    }
}
