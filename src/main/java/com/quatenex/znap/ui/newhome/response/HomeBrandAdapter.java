/*
 * Shows a list of brands as cards in a RecyclerView and reports taps to a listener. Each row is
 * inflated from item_home_offer, and HomeBrandHolder switches that shared layout into its brand
 * form once, when the holder is created. onBindViewHolder then fills in the cashback text, logo,
 * name and offer count for the brand at that position. The list is read by position on every bind
 * and its size gives the row count, so it must not be null.
 */
package com.quatenex.znap.ui.newhome.response;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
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
import java.util.Locale;

public class HomeBrandAdapter extends RecyclerView.Adapter<HomeBrandAdapter.HomeBrandHolder> {
    private Context context;
    private List<BrandsNew> brandsNewList;
    private ImageView imageView;
    private HomeBrandClickListener clickListener;

    /**
     * The list reference is stored as given, so later changes to that list show up on the next
     * bind or count.
     */
    public HomeBrandAdapter(Context context, List<BrandsNew> brandsNewList, ImageView imageView, HomeBrandClickListener clickListener) {
        this.context = context;
        this.brandsNewList = brandsNewList;
        this.imageView = imageView;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public HomeBrandHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_offer, parent, false);
        return new HomeBrandHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeBrandHolder holder, int position) {
        final BrandsNew brandsNew = brandsNewList.get(position);
        holder.card_bgView.setBackgroundResource(R.drawable.bg_stores);
        // Locale.US keeps a dot as the decimal separator on every device; for example, 12.5
        // becomes "UPTO AED 12.50".
        holder.txtAed.setText("UPTO AED " + String.format(Locale.US, "%.2f", brandsNew.getTotalCashback()));
        Glide.with(context).load(brandsNew.getBrandImage()).into(holder.imgOffer);
        holder.txtName.setText(brandsNew.getBrand_name());
        // Hidden on every bind, so a brand row shows only the name, the cashback and the offer
        // count.
        holder.txtSub.setVisibility(View.GONE);
        holder.txtVariation.setVisibility(View.GONE);
        // For example, an offer count of 3 gives "3 Offers".
        holder.txtOffer.setText(brandsNew.getOfferCount()+" Offers");
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the brand id as the first argument and the brand name as the second, each
                // as a String; a null name becomes the text "null".
                clickListener.OnClick(String.valueOf(brandsNew.getBrandId()), String.valueOf(brandsNew.getBrand_name()));
            }
        });
    }

    public interface HomeBrandClickListener {
        void OnClick(String sName, String sBranchId);
    }

    @Override
    public int getItemCount() {
        return brandsNewList.size();
    }

    class HomeBrandHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.view1)
        View card_bgView;
        @BindView(R.id.img_offer)
        ImageView imgOffer;
        @BindView(R.id.tv_aed)
        TextView txtAed;
        @BindView(R.id.tv_product_name)
        TextView txtName;
        @BindView(R.id.tv_product_sub)
        TextView txtSub;
        @BindView(R.id.tv_ml)
        TextView txtVariation;
        @BindView(R.id.iconsLayout)
        ConstraintLayout iconsLayout;
        @BindView(R.id.consBrand)
        ConstraintLayout consBrand;
        @BindView(R.id.imgPay1)
        ImageView imgPay1;
        @BindView(R.id.imgBill1)
        ImageView imgBill1;
        @BindView(R.id.imgVoucher1)
        ImageView imgVoucher1;
        @BindView(R.id.view5)
        View view5;
        @BindView(R.id.txtRemove)
        TextView txtRemove;
        @BindView(R.id.txtOffer)
        TextView txtOffer;

        public HomeBrandHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, not on each bind. Binds never touch these four views, so a
            // recycled holder keeps the brand form: consBrand shown, and view5, the icon strip and
            // the remove label hidden.
            view5.setVisibility(View.GONE);
            consBrand.setVisibility(View.VISIBLE);
            iconsLayout.setVisibility(View.GONE);
            txtRemove.setVisibility(View.GONE);
        }
    }
}
