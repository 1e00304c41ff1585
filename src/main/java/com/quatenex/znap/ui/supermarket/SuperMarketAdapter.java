/*
 * Shows a list of Stores as offer cards in a RecyclerView, each row built from the item_offer
 * layout and held in a NewItemViewHolder. setList and filteredList replace the backing list and
 * refresh every row. onBindViewHolder reads one store and fills its logo, cashback header, name
 * and city. It then shows either a single coloured action button chosen from the store's offer
 * type, or a row of offer icons taken from its offer list. Taps on the logo or the button go out
 * through SuperMarketListener, carrying the store and branch ids.
 */
package com.quatenex.znap.ui.supermarket;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.data.response.stores.Stores;
import com.quatenex.znap.data.response.supermarket.SuperMarket;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SuperMarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 0;
    private List<Stores> storesList;
    private List<SuperMarket> superMarketLists;
    private Context context;
    private SuperMarketListener listener;


    /**
     * Keeps the caller's list by reference. A null list is allowed and shows zero rows through
     * getItemCount.
     */
    SuperMarketAdapter(Context view, List<Stores> itemList, SuperMarketListener listener) {
        this.context = view;
        this.storesList = itemList;
        this.listener = listener;
    }

    /**
     * Replaces the list and rebinds every visible row. Passing null empties the view, since
     * getItemCount treats null as zero.
     */
    public void setList(List<Stores> list) {
        this.storesList = list;
        notifyDataSetChanged();
    }
    /**
     * Same effect as setList, but takes an ArrayList. The filtered list stays shown until setList
     * or this method is called again.
     */
    public void filteredList(ArrayList<Stores> filtered_list) {
        storesList = filtered_list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not read, so every row gets the item_offer layout in a NewItemViewHolder.
        // The view is inflated with attachToRoot false so that the RecyclerView, not the inflater,
        // adds the row to parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false);
        return new NewItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a NewItemViewHolder for every
        // viewType.
        NewItemViewHolder newItemViewHolder = (NewItemViewHolder) holder;
        // Declared final so the click listeners set below capture this position's store. Each
        // later bind replaces those listeners for the new store.
        final Stores items = storesList.get(position);

        Picasso.get().load(items.getLogo()).into(newItemViewHolder.imgLogo);
        newItemViewHolder.topView.setBackgroundResource(R.drawable.bg_stores_green);
        newItemViewHolder.txtHead.setText(items.getCashBack());
        newItemViewHolder.txtHead.setTextColor(Color.WHITE);
        newItemViewHolder.txtName.setText(items.getName());
        newItemViewHolder.txtSub.setText(items.getCity());
        // Holders are recycled, so each bind first resets every view the switches below may
        // change: icons hidden, button and subtitle shown. Without this reset, a row could keep
        // icons or a hidden button left over from a store bound earlier.
        newItemViewHolder.view5.setVisibility(View.INVISIBLE);
        newItemViewHolder.txtSub.setVisibility(View.VISIBLE);
        newItemViewHolder.iConsLayout.setVisibility(View.INVISIBLE);
        newItemViewHolder.imgBill1.setVisibility(View.GONE);
        newItemViewHolder.imgPay1.setVisibility(View.GONE);
        newItemViewHolder.imgVoucher1.setVisibility(View.GONE);
        newItemViewHolder.imgBuy1.setVisibility(View.GONE);
        newItemViewHolder.imgMember1.setVisibility(View.GONE);
        newItemViewHolder.imgSubs1.setVisibility(View.GONE);
        newItemViewHolder.txtButton.setVisibility(View.VISIBLE);
        newItemViewHolder.txtButton.setTextColor(Color.WHITE);
        int i_type;
        // Maps the offer type string to a local code from 0 to 3, or to -1 for any other value. A
        // null offer type would throw NullPointerException in this String switch.
        switch (items.getOfferType()) {
            case "znapay":
                i_type = 0;
                break;
            case "znap-voucher":
                i_type = 1;
                break;
            case "buy-product":
                i_type = 2;
                break;
            case "receipt-upload":
                i_type = 3;
                break;
            default:
                i_type = -1;
                break;
        }
        // Example: an offer type of "receipt-upload" gives code 3, so the button reads "Upload
        // Bill" on bg_offer and imgBill1 is set visible.
        switch (i_type) {
            case 0:
                newItemViewHolder.txtButton.setText("Pay Bill");
                newItemViewHolder.txtButton.setBackgroundResource(R.drawable.bg_offer_yellow);
                break;
            case 1:
                newItemViewHolder.txtButton.setText("Buy Vouchers");
                newItemViewHolder.txtButton.setBackgroundResource(R.drawable.bg_offer_red);
                break;
            case 2:
                newItemViewHolder.txtButton.setText("Buy Products");
                newItemViewHolder.txtButton.setBackgroundResource(R.drawable.bg_offer_green);
                break;
            case 3:
                newItemViewHolder.txtButton.setText("Upload Bill");
                newItemViewHolder.txtButton.setBackgroundResource(R.drawable.bg_offer);
                newItemViewHolder.imgBill1.setVisibility(View.VISIBLE);
                break;
            default:
                // No single offer type: show the icons of all offers the store has
                newItemViewHolder.txtButton.setVisibility(View.GONE);
                // Example: a store whose offer list holds "membership" and "subscription" gets a
                // centred name, the icon row with the member and subscription icons, and an
                // invisible button. An empty list leaves the button gone and shows no icons.
                List<String> list = items.getOfferList();
                if (list.size() > 0) {
                    newItemViewHolder.view5.setVisibility(View.VISIBLE);
                    newItemViewHolder.txtSub.setVisibility(View.INVISIBLE);
                    newItemViewHolder.txtButton.setVisibility(View.INVISIBLE);
                    newItemViewHolder.iConsLayout.setVisibility(View.VISIBLE);
                    newItemViewHolder.txtName.setGravity(Gravity.CENTER);

                    for (int i = 0; i < list.size(); i++) {
                        Log.v("offertypesssss", list.get(i) + " ======");
                        String type = list.get(i);
                        // These codes differ from i_type above; here receipt upload is 0, not 3.
                        // They only pick an icon in the next switch, and an unknown type keeps -1
                        // and shows nothing.
                        int ii = -1;
                        switch (type) {
                            case "znapay":
                                ii = 1;
                                break;
                            case "znap-voucher":
                                ii = 2;
                                break;
                            case "buy-product":
                                ii = 3;
                                break;
                            case "receipt-upload":
                                ii = 0;
                                break;
                            case "membership":
                                ii = 4;
                                break;
                            case "subscription":
                                ii = 5;
                                break;
                        }
                        // Icons are only switched on here, never off, which relies on the reset at
                        // the top of the method. A duplicate type in the list just sets the same
                        // icon visible again.
                        switch (ii) {
                            case 0:
                                newItemViewHolder.imgBill1.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                newItemViewHolder.imgPay1.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                newItemViewHolder.imgVoucher1.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                newItemViewHolder.imgBuy1.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                newItemViewHolder.imgMember1.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                                newItemViewHolder.imgSubs1.setVisibility(View.VISIBLE);
                                break;
                        }
                    }

                }
        }


        // The logo calls OnClickItem whether or not the store page is empty, unlike the button
        // below.
        newItemViewHolder.imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClickItem(String.valueOf(items.getStoreId()), String.valueOf(items.getStoreBranchId()), items.getStorePage());

            }
        });
        newItemViewHolder.txtButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty treats null and "" alike. A store without a page therefore
                // sends its offer type, name and logo to OnPayClick instead.
                if (!TextUtils.isEmpty(items.getStorePage()))
                    listener.OnClickItem(String.valueOf(items.getStoreId()), String.valueOf(items.getStoreBranchId()), items.getStorePage());
                else
                    listener.OnPayClick(String.valueOf(items.getStoreId()), String.valueOf(items.getStoreBranchId()), items.getOfferType(), items.getName(), items.getLogo());

            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be used before any data arrives.
        return storesList != null ? storesList.size() : 0;
    }

    class NewItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.my_card)
        CardView cardView;
        @BindView(R.id.tv_cask_back)
        View topView;
        @BindView(R.id.view)
        View viewLine;
        @BindView(R.id.imageView30)
        ImageView imgShadow;
        @BindView(R.id.img_offer)
        ImageView imgLogo;
        @BindView(R.id.tv_product_name)
        TextView txtName;
        @BindView(R.id.tv_product_sub)
        TextView txtSub;
        @BindView(R.id.tv_ml)
        TextView txtMl;
        @BindView(R.id.imgsub)
        ImageView imgSub;
        @BindView(R.id.shine)
        ImageView imgShine;
        @BindView(R.id.tv_aed)
        TextView txtAed;
        @BindView(R.id.tv_cask)
        TextView txtCask;
        @BindView(R.id.txtHead)
        TextView txtHead;
        @BindView(R.id.textView8)
        TextView txtButton;
        @BindView(R.id.iconsLayout)
        ConstraintLayout iConsLayout;
        @BindView(R.id.imgBuy1)
        ImageView imgBuy1;
        @BindView(R.id.imgBill1)
        ImageView imgBill1;
        @BindView(R.id.imgPay1)
        ImageView imgPay1;
        @BindView(R.id.imgVoucher1)
        ImageView imgVoucher1;
        @BindView(R.id.imgMember1)
        ImageView imgMember1;
        @BindView(R.id.imgSubs1)
        ImageView imgSubs1;
        @BindView(R.id.view5)
        View view5;


        public NewItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come before the lines below, which all use the bound fields.
            ButterKnife.bind(this, itemView);
            // Hides the parts of item_offer that this list does not fill. onBindViewHolder never
            // touches these views, so they stay hidden while the holder is recycled.
            imgShadow.setVisibility(View.GONE);
            imgSub.setVisibility(View.GONE);
            txtAed.setVisibility(View.GONE);
            txtCask.setVisibility(View.GONE);
            imgShine.setVisibility(View.GONE);
            txtMl.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            txtHead.setVisibility(View.VISIBLE);
            // The values go to MarginLayoutParams.setMargins, so they are in pixels, not dp.
            setMargins(txtButton, 20, 20, 20, 30);
            txtName.setGravity(Gravity.CENTER);

        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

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
        ConstraintLayout iconsLayout;
        @BindView(R.id.imgPay1)
        ImageView imgPay1;
        @BindView(R.id.imgBill1)
        ImageView imgBill1;
        @BindView(R.id.imgVoucher1)
        ImageView imgVoucher1;
        @BindView(R.id.imgBuy1)
        ImageView imgBuy1;
        @BindView(R.id.imgMember1)
        ImageView imgMember1;
        @BindView(R.id.imgSubs1)
        ImageView imgSubs1;
        @BindView(R.id.view5)
        View view5;
        @BindView(R.id.txtRemove)
        TextView txtRemove;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view5.setVisibility(View.VISIBLE);
            txtSub.setVisibility(View.INVISIBLE);
            txtVariation.setVisibility(View.INVISIBLE);
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btmImglayout)
        LinearLayout btmLayout;

        public FooterHolder(View view) {

            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Applies the margins only when the view's layout params support them; otherwise the call does
     * nothing. requestLayout makes the new margins take effect on the next layout pass.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Callback from the rows to the hosting screen. Ids arrive as strings built with
     * String.valueOf.
     */
    public interface SuperMarketListener {
        void OnClickItem(String id, String branchId, String page);

        /**
         * From the call site, the arguments are the store id, branch id, offer type, store name
         * and logo.
         */
        void OnPayClick(String storesId, String s, String value, String name, String image);
    }
}
