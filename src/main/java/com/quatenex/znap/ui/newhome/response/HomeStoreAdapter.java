/*
 * Shows stores as cards in a RecyclerView, using the same item_home_offer layout as the brand list
 * but in a store form with an offer-type icon strip. StoreHolder sets that form once per holder.
 * onBindViewHolder then sets the cashback label, logo and name, hides all five icons and turns one
 * back on for each offer type the store lists. A tap on a card passes the store id, branch id and
 * page string to the listener. The store list is read by position and sized on every call, so it
 * must not be null.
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

public class HomeStoreAdapter extends RecyclerView.Adapter<HomeStoreAdapter.StoreHolder> {
    private Context context;
    private List<StoresNew> storesNewList;
    private ImageView imageView;
    private HomeStoreClickListener clickListener;

    /**
     * The list reference is stored as given, so later changes to it appear on the next bind or
     * count.
     */
    public HomeStoreAdapter(Context context, List<StoresNew> storesNewList, ImageView imageView, HomeStoreClickListener clickListener) {
        this.context = context;
        this.storesNewList = storesNewList;
        this.imageView = imageView;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public StoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_offer, parent, false);
        return new StoreHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreHolder holder, int position) {
        final StoresNew storesNew = storesNewList.get(position);
        holder.card_bgView.setBackgroundResource(R.drawable.bg_stores_green);
        // The label string from the response is shown as it comes, whereas the brand rows format a
        // number.
        holder.txtAed.setText(storesNew.getCashbackLabel());
        Glide.with(context).load(storesNew.getLogo()).into(holder.imgOffer);
        holder.txtName.setText(storesNew.getStoreName());
        holder.txtSub.setVisibility(View.GONE);
        holder.txtVariation.setVisibility(View.GONE);
        final List<String> strings = storesNew.getOfferType();
        // All five icons are hidden first because holders are recycled; without this, icons turned
        // on for an earlier store would stay visible on a store that lacks those offer types.
        holder.imgBill1.setVisibility(View.GONE);
        holder.imgVoucher1.setVisibility(View.GONE);
        holder.imgPay1.setVisibility(View.GONE);
        holder.imgMember1.setVisibility(View.GONE);
        holder.imgSubs1.setVisibility(View.GONE);

        // Show one icon per offer type the store supports
        if (strings.size() > 0) {
            // Each known type string turns on its icon. Unrecognised strings match no case and are
            // skipped, and a repeated type just makes the same icon visible again. For example,
            // ["znapay", "membership"] shows imgPay1 and imgMember1 and leaves the other three
            // hidden.
            for (int i = 0; i < strings.size(); i++) {
                switch (strings.get(i)) {
                    case "receipt-upload":
                        holder.imgBill1.setVisibility(View.VISIBLE);
                        break;
                    case "znap-voucher":
                        holder.imgVoucher1.setVisibility(View.VISIBLE);
                        break;
                    case "znapay":
                        holder.imgPay1.setVisibility(View.VISIBLE);
                        break;
                    case "membership":
                        holder.imgMember1.setVisibility(View.VISIBLE);
                        break;
                    case "subscription":
                        holder.imgSubs1.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are turned into strings with String.valueOf, so a null store id or
                // branch id arrives as "null"; the page string is passed unchanged.
                clickListener.OnClick(String.valueOf(storesNew.getStoreId()), String.valueOf(storesNew.getStoreBranchId()), storesNew.getStorePage());
            }
        });
    }

    @Override
    public int getItemCount() {
        return storesNewList.size();
    }

    public interface HomeStoreClickListener {
        /**
         * Called with the store id first, then the branch id, then the store page.
         */
        void OnClick(String sName, String sBranchId, String sPage);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to RecyclerView's default, which returns 0 for every position, so all rows
        // share one view type.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The default returns RecyclerView.NO_ID for every row.
        return super.getItemId(position);
    }

    class StoreHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.imgMember1)
        ImageView imgMember1;
        @BindView(R.id.imgSubs1)
        ImageView imgSubs1;

        @BindView(R.id.view5)
        View view5;
        @BindView(R.id.txtRemove)
        TextView txtRemove;

        public StoreHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view5.setVisibility(View.VISIBLE);
            // Store form of the shared row: view5 and the icon strip shown, the consBrand block
            // and the remove label hidden. This is set once per holder, since binds never change
            // these views.
            consBrand.setVisibility(View.GONE);
            iconsLayout.setVisibility(View.VISIBLE);
            txtRemove.setVisibility(View.GONE);
        }
    }
}
