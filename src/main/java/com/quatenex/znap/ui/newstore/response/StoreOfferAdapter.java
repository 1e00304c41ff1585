/*
 * RecyclerView adapter that renders each StoreListNew as an offer card and reports taps on it.
 * onCreateViewHolder inflates item_home_offer, and the holder's constructor binds the views and
 * makes view5 visible. onBindViewHolder sets the green background and the cashback text, loads the
 * logo, sets the store name and hides the two secondary text lines. It then shows one icon for
 * each recognised offer type. Tapping the card passes the store id and branch id to the listener
 * given to the constructor. The list is stored by reference and must be non-null, as must each
 * store's offer list.
 */
package com.quatenex.znap.ui.newstore.response;

import android.content.Context;
import android.graphics.Color;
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

public class StoreOfferAdapter extends RecyclerView.Adapter<StoreOfferAdapter.StoreOfferHolder> {

    private Context context;

    private List<StoreListNew> storeListNewList;

    private StoreOfferClickListener clickListener;

    public StoreOfferAdapter(Context context, List<StoreListNew> storeListNewList, StoreOfferClickListener clickListener) {
        this.context = context;
        this.storeListNewList = storeListNewList;
        this.clickListener = clickListener;
    }

    /**
     * Callback that receives the tapped store's id and branch id exactly as Gson set them, which
     * may be null if the keys were absent.
     */
    public interface StoreOfferClickListener{
        public void OnClick(String storeId,String branchId);
    }

    @NonNull
    @Override
    public StoreOfferHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_offer, parent, false);
        return new StoreOfferHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreOfferHolder holder, int position) {

        // Final so that the click listener below captures this item itself rather than looking it
        // up by position when tapped.
        final StoreListNew storeListNew = storeListNewList.get(position);

        // Background, text color and the hidden sub-text and variation lines are the same for
        // every row, so each bind sets them again on whatever holder it gets.
        holder.card_bgView.setBackgroundResource(R.drawable.bg_stores_green);
        holder.txtAed.setTextColor(Color.WHITE);
        // Locale.US fixes the decimal separator and %.2f rounds to two places; for example,
        // cashback 12.5 gives "UPTO AED 12.50".
        holder.txtAed.setText("UPTO AED " + String.format(Locale.US,"%.2f",storeListNew.getCashback()));
        Glide.with(context).load(storeListNew.getLogo()).into(holder.imgOffer);
        holder.txtName.setText(storeListNew.getStoreName());
        holder.txtSub.setVisibility(View.GONE);
        holder.txtVariation.setVisibility(View.GONE);

        List<String> offerTypes = storeListNew.getOfferType();

        // The four icons are hidden first, so a recycled holder shows only the icons for the
        // current store's offer types.
        holder.imgBill1.setVisibility(View.GONE);
        holder.imgPay1.setVisibility(View.GONE);
        holder.imgBuy1.setVisibility(View.GONE);
        holder.imgVoucher1.setVisibility(View.GONE);

        // iconsLayout is made visible only when the store has at least one offer type.
        if (offerTypes.size() > 0){
            holder.iconsLayout.setVisibility(View.VISIBLE);
            for (int i=0;i<offerTypes.size();i++){
                String type = offerTypes.get(i);

                // Matching is exact and case-sensitive, and strings that match no case are
                // ignored. For example, ["znapay", "receipt-upload", "other"] shows imgPay1 and
                // imgBill1, and a repeated type only sets its icon visible again.
                switch (type){
                    case "receipt-upload":
                        holder.imgBill1.setVisibility(View.VISIBLE);
                        break;
                    case "znapay":
                        holder.imgPay1.setVisibility(View.VISIBLE);
                        break;
                    case "buy-product":
                        holder.imgBuy1.setVisibility(View.VISIBLE);
                        break;
                    case "znap-voucher":
                        holder.imgVoucher1.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        // The listener is replaced on every bind, so a recycled card reports the store it
        // currently shows.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.OnClick(storeListNew.getStoreId(),storeListNew.getStoreBranchId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return storeListNewList.size();
    }

    class StoreOfferHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardView)
        CardView cardView;

        @BindView(R.id.view1)
        View card_bgView;

        @BindView(R.id.view5)
        View view5;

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
        ConstraintLayout iconsLayout;

        @BindView(R.id.imgPay1)
        ImageView imgPay1;

        @BindView(R.id.imgBill1)
        ImageView imgBill1;

        @BindView(R.id.imgVoucher1)
        ImageView imgVoucher1;

        @BindView(R.id.imgBuy1)
        ImageView imgBuy1;


        public StoreOfferHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);

            // view5 is made visible once per holder, right after binding; onBindViewHolder never
            // changes it, so it stays visible across recycling.
            view5.setVisibility(View.VISIBLE);
        }
    }
}
