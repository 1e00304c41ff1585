/*
 * Shows rows of trending stores in a RecyclerView, where each row is one inner list of Store
 * objects drawn into four fixed card slots: cardView1, 2, 4 and 5. onBindViewHolder first hides
 * all offer icons through resetOffers. It then switches on the row size to fill names, cashback
 * labels and logos, to choose which cards and txtViewAll labels are visible, and to reveal one
 * icon per recognised offer type. Last, it gives each card a click listener that checks at click
 * time whether that card's txtViewAll label is visible. The listener reports either the store's
 * id, branch, name and page or the "viewall" marker to the TrendStoreClickListener passed to the
 * constructor.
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
import com.quatenex.znap.ui.newhome.response.trending.Store;

import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreHolder> {

    /**
     * Used only as the argument to Glide.with when loading logos. Glide ties its requests to the
     * lifecycle of whatever this context belongs to.
     */
    private Context context;
    /**
     * Outer list is the rows, inner list is the stores of one row in slot order. It is kept by
     * reference, and getItemCount and onBindViewHolder read it at call time.
     */
    private List<List<Store>> storeList;
    /**
     * Called from card clicks on the main thread. It is used without a null check, so it must be
     * non-null whenever a card can be clicked.
     */
    private TrendStoreClickListener clickListener;

    /**
     * Receives either a real store as id, branch id, name and page, or storeId "viewall" with
     * three empty strings. Implementations must test storeId before relying on the other three
     * values.
     */
    public interface TrendStoreClickListener {
        void OnClick(String storeId, String branchId,String storeName,String storePage);
    }

    public StoreAdapter(Context context, List<List<Store>> storeList, TrendStoreClickListener clickListener) {
        this.context = context;
        this.storeList = storeList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public StoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent so its layout params resolve against the RecyclerView, but with
        // attachToRoot false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend_brand, parent, false);
        return new StoreHolder(view);
    }

    /**
     * Fills one recycled holder from the row at this position. It relies on resetOffers to undo
     * icons from the holder's previous row, on the size switch to set every text, logo and
     * visibility it uses, and on fresh listeners to read this row when a card is clicked.
     */
    @Override
    public void onBindViewHolder(@NonNull final StoreHolder holder, final int position) {

        // newList is captured by the click listeners below. Each bind creates new listeners, so a
        // click always reads the row most recently bound to this holder.
        List<Store> newList = storeList.get(position);
        int size = newList.size();
        // Must come before the switch, because the switch only ever turns icons and icon layouts
        // visible. Without this call, a recycled holder would keep icons from the store it showed
        // before.
        resetOffers(holder);
        // Only rows of 1 to 4 stores match a case. A row of 0 or more than 4 stores gets only the
        // offer reset above, and only the click listeners below are reset.
        switch (size) {
            // One store: cardView1 shows store 0. cardView2 carries the "View All Stores" label in
            // txtViewAll2, and cards 4 and 5 are hidden.
            case 1:
                holder.txtAed.setText(newList.get(0).getCashbackLabel());
                holder.txtAed.setBackgroundResource(R.drawable.bg_stores_green);
                Glide.with(context).load(newList.get(0).getLogo()).into(holder.imgLogo);
                holder.txtTitle.setText(newList.get(0).getStoreName());
                holder.cardView1.setVisibility(View.VISIBLE);
                holder.cardView2.setVisibility(View.VISIBLE);
                holder.txtSub2.setVisibility(View.VISIBLE);
                holder.txtAed2.setText(newList.get(0).getCashbackLabel());
                holder.txtAed2.setBackgroundResource(R.drawable.bg_stores_green);
                Glide.with(context).load(newList.get(0).getLogo()).into(holder.imgLogo2);
                holder.txtTitle2.setText(newList.get(0).getStoreName());
                // INVISIBLE rather than GONE, so the empty slots still take their space and the
                // row keeps its four-slot layout.
                holder.cardView4.setVisibility(View.INVISIBLE);
                holder.cardView5.setVisibility(View.INVISIBLE);
                holder.txtViewAll1.setVisibility(View.GONE);
                holder.txtViewAll2.setVisibility(View.VISIBLE);
                // The newline splits the label onto two lines inside the card.
                holder.txtViewAll2.setText("View All\nStores");
                holder.txtViewAll2.setBackgroundResource(R.drawable.bg_view_store);
                holder.txtViewAll4.setVisibility(View.GONE);
                holder.txtViewAll5.setVisibility(View.GONE);
                // In every case, the view hidden is the one numbered like the card carrying the
                // view-all label: view2 here, view4 for two stores and view5 for three. With four
                // stores, all four stay visible.
                holder.view1.setVisibility(View.VISIBLE);
                holder.view2.setVisibility(View.INVISIBLE);
                holder.view4.setVisibility(View.VISIBLE);
                holder.view5.setVisibility(View.VISIBLE);

                // Icons are shown only when the store has at least one offer type. With an empty
                // list, consLayout1 and txtSub keep the state set by resetOffers.
                if (newList.get(0).getOfferType().size() > 0) {
                    holder.consLayout1.setVisibility(View.VISIBLE);
                    // Here the subtitle is set INVISIBLE, so it keeps its space. The other cases
                    // use GONE, which removes it from the layout.
                    holder.txtSub.setVisibility(View.INVISIBLE);
                    // Each offer type string reveals one icon. Strings that match no case are
                    // ignored, and a repeated string only sets the same icon visible again.
                    // getOfferType() must return a non-null list whose elements are non-null,
                    // since a switch on a null String throws NullPointerException.
                    for (int i=0;i<newList.get(0).getOfferType().size();i++){
                        String val = newList.get(0).getOfferType().get(i);
                        switch (val) {
                            // Matching uses String.equals, so the type strings must match these
                            // literals exactly, including case and hyphens.
                            case "receipt-upload":
                                holder.imgBill1.setVisibility(View.VISIBLE);
                                break;
                            case "znapay":
                                holder.imgPay1.setVisibility(View.VISIBLE);
                                break;
                            case "znap-voucher":
                                holder.imgVoucher1.setVisibility(View.VISIBLE);

                                break;
                            case "buy-product":
                                holder.imgBuy1.setVisibility(View.VISIBLE);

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

                break;
            // Two stores: store 0 goes in slot 1 and store 1 in slot 2. cardView4 carries the
            // view-all label in txtViewAll4, and cardView5 is hidden.
            case 2:
                holder.txtAed.setText(newList.get(0).getCashbackLabel());
                holder.txtAed2.setText(newList.get(1).getCashbackLabel());
                holder.txtAed.setBackgroundResource(R.drawable.bg_stores_green);
                holder.txtAed2.setBackgroundResource(R.drawable.bg_stores_green);
                Glide.with(context).load(newList.get(0).getLogo()).into(holder.imgLogo);
                Glide.with(context).load(newList.get(1).getLogo()).into(holder.imgLogo2);
                holder.txtTitle.setText(newList.get(0).getStoreName());
                holder.txtTitle2.setText(newList.get(1).getStoreName());
                holder.cardView1.setVisibility(View.VISIBLE);
                holder.cardView2.setVisibility(View.VISIBLE);
                holder.cardView4.setVisibility(View.VISIBLE);
                holder.txtSub4.setVisibility(View.VISIBLE);
                holder.txtAed4.setText(newList.get(1).getCashbackLabel());
                Glide.with(context).load(newList.get(1).getLogo()).into(holder.imgLogo4);
                holder.txtTitle4.setText(newList.get(1).getStoreName());
                holder.cardView5.setVisibility(View.INVISIBLE);
                holder.txtViewAll1.setVisibility(View.GONE);
                holder.txtViewAll2.setVisibility(View.GONE);
                holder.txtViewAll4.setVisibility(View.VISIBLE);
                holder.txtViewAll4.setText("View All\nStores");
                holder.txtViewAll4.setBackgroundResource(R.drawable.bg_view_store);
                holder.txtViewAll5.setVisibility(View.GONE);
                holder.view1.setVisibility(View.VISIBLE);
                holder.view2.setVisibility(View.VISIBLE);
                holder.view4.setVisibility(View.GONE);
                holder.view5.setVisibility(View.VISIBLE);

                // Each store index has its own block of icon views: index 0 uses the 1 views, 1
                // the 2 views, 2 the 4 views and 3 the 5 views. A store with an empty offer list
                // keeps its subtitle shown and its icons hidden.
                if (newList.get(0).getOfferType().size() > 0) {
                    holder.consLayout1.setVisibility(View.VISIBLE);
                    holder.txtSub.setVisibility(View.GONE);
                    for (int i=0;i<newList.get(0).getOfferType().size();i++){
                        String val = newList.get(0).getOfferType().get(i);
                        switch (val) {
                            case "receipt-upload":
                                holder.imgBill1.setVisibility(View.VISIBLE);
                                break;
                            case "znapay":
                                holder.imgPay1.setVisibility(View.VISIBLE);
                                break;
                            case "znap-voucher":
                                holder.imgVoucher1.setVisibility(View.VISIBLE);

                                break;
                            case "buy-product":
                                holder.imgBuy1.setVisibility(View.VISIBLE);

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
                // Same handling as the block above, for store 1 and the slot-2 views (consLayout2,
                // txtSub2 and the icons ending in 2).
                if (newList.get(1).getOfferType().size() > 0) {
                    holder.consLayout2.setVisibility(View.VISIBLE);
                    holder.txtSub2.setVisibility(View.GONE);
                    for (int i=0;i<newList.get(1).getOfferType().size();i++){
                        String val = newList.get(1).getOfferType().get(i);
                        switch (val) {
                            case "receipt-upload":
                                holder.imgBill2.setVisibility(View.VISIBLE);
                                break;
                            case "znapay":
                                holder.imgPay2.setVisibility(View.VISIBLE);
                                break;
                            case "znap-voucher":
                                holder.imgVoucher2.setVisibility(View.VISIBLE);

                                break;
                            case "buy-product":
                                holder.imgBuy2.setVisibility(View.VISIBLE);

                                break;
                            case "membership":
                                holder.imgMember2.setVisibility(View.VISIBLE);

                                break;
                            case "subscription":
                                holder.imgSubs2.setVisibility(View.VISIBLE);

                                break;

                        }
                    }
                }

                break;
            // Three stores fill slots 1, 2 and 4. cardView5 carries the view-all label in
            // txtViewAll5, so all four cards are visible.
            case 3:
                holder.txtAed.setText(newList.get(0).getCashbackLabel());
                holder.txtAed2.setText(newList.get(1).getCashbackLabel());
                holder.txtAed4.setText(newList.get(2).getCashbackLabel());
                holder.txtAed.setBackgroundResource(R.drawable.bg_stores_green);
                holder.txtAed2.setBackgroundResource(R.drawable.bg_stores_green);
                holder.txtAed4.setBackgroundResource(R.drawable.bg_stores_green);
                Glide.with(context).load(newList.get(0).getLogo()).into(holder.imgLogo);
                Glide.with(context).load(newList.get(1).getLogo()).into(holder.imgLogo2);
                Glide.with(context).load(newList.get(2).getLogo()).into(holder.imgLogo4);
                holder.txtTitle.setText(newList.get(0).getStoreName());
                holder.txtTitle2.setText(newList.get(1).getStoreName());
                holder.txtTitle4.setText(newList.get(2).getStoreName());
                holder.cardView1.setVisibility(View.VISIBLE);
                holder.cardView2.setVisibility(View.VISIBLE);
                holder.cardView4.setVisibility(View.VISIBLE);
                holder.cardView5.setVisibility(View.VISIBLE);
                holder.txtViewAll5.setBackgroundResource(R.drawable.bg_view_store);
                holder.txtSub5.setVisibility(View.VISIBLE);
                holder.txtAed5.setText(newList.get(1).getCashbackLabel());
                Glide.with(context).load(newList.get(1).getLogo()).into(holder.imgLogo5);
                holder.txtTitle5.setText(newList.get(1).getStoreName());
                holder.txtViewAll1.setVisibility(View.GONE);
                holder.txtViewAll2.setVisibility(View.GONE);
                holder.txtViewAll4.setVisibility(View.GONE);
                // Only txtViewAll5 is shown, so clicks on cards 1, 2 and 4 report their own
                // stores, and a click on card 5 reports "viewall".
                holder.txtViewAll5.setVisibility(View.VISIBLE);
                holder.txtViewAll5.setText("View All\nStores");
                holder.view1.setVisibility(View.VISIBLE);
                holder.view2.setVisibility(View.VISIBLE);
                holder.view4.setVisibility(View.VISIBLE);
                holder.view5.setVisibility(View.GONE);

                if (newList.get(0).getOfferType().size() > 0) {
                    holder.consLayout1.setVisibility(View.VISIBLE);
                    holder.txtSub.setVisibility(View.GONE);
                    for (int i=0;i<newList.get(0).getOfferType().size();i++){
                        String val = newList.get(0).getOfferType().get(i);
                        switch (val) {
                            case "receipt-upload":
                                holder.imgBill1.setVisibility(View.VISIBLE);

                                break;
                            case "znapay":
                                holder.imgPay1.setVisibility(View.VISIBLE);
                                break;
                            case "znap-voucher":
                                holder.imgVoucher1.setVisibility(View.VISIBLE);

                                break;
                            case "buy-product":
                                holder.imgBuy1.setVisibility(View.VISIBLE);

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
                if (newList.get(1).getOfferType().size() > 0) {
                    holder.consLayout2.setVisibility(View.VISIBLE);
                    holder.txtSub2.setVisibility(View.GONE);
                    for (int i=0;i<newList.get(1).getOfferType().size();i++){
                        String val = newList.get(1).getOfferType().get(i);
                        switch (val) {
                            case "receipt-upload":
                                holder.imgBill2.setVisibility(View.VISIBLE);
                                break;
                            case "znapay":
                                holder.imgPay2.setVisibility(View.VISIBLE);
                                break;
                            case "znap-voucher":
                                holder.imgVoucher2.setVisibility(View.VISIBLE);

                                break;
                            case "buy-product":
                                holder.imgBuy2.setVisibility(View.VISIBLE);

                                break;
                            case "membership":
                                holder.imgMember2.setVisibility(View.VISIBLE);

                                break;
                            case "subscription":
                                holder.imgSubs2.setVisibility(View.VISIBLE);

                                break;

                        }
                    }
                }

                // Store index 2 drives the views numbered 4, following the slot numbering that
                // skips 3.
                if (newList.get(2).getOfferType().size() > 0) {
                    holder.consLayout4.setVisibility(View.VISIBLE);
                    holder.txtSub4.setVisibility(View.GONE);
                    for (int i=0;i<newList.get(2).getOfferType().size();i++){
                        String val = newList.get(2).getOfferType().get(i);
                        switch (val) {
                            case "receipt-upload":
                                holder.imgBill4.setVisibility(View.VISIBLE);
                                break;
                            case "znapay":
                                holder.imgPay4.setVisibility(View.VISIBLE);
                                break;
                            case "znap-voucher":
                                holder.imgVoucher4.setVisibility(View.VISIBLE);

                                break;
                            case "buy-product":
                                holder.imgBuy4.setVisibility(View.VISIBLE);

                                break;
                            case "membership":
                                holder.imgMember4.setVisibility(View.VISIBLE);

                                break;
                            case "subscription":
                                holder.imgSubs4.setVisibility(View.VISIBLE);

                                break;

                        }
                    }
                }

                break;
            // Four stores fill every slot. Every txtViewAll label is GONE, so each card click
            // reports its own store and none reports "viewall".
            case 4:
                holder.txtAed.setText(newList.get(0).getCashbackLabel());
                holder.txtAed2.setText(newList.get(1).getCashbackLabel());
                holder.txtAed4.setText(newList.get(2).getCashbackLabel());
                holder.txtAed5.setText(newList.get(3).getCashbackLabel());
                holder.txtAed.setBackgroundResource(R.drawable.bg_stores_green);
                holder.txtAed2.setBackgroundResource(R.drawable.bg_stores_green);
                holder.txtAed4.setBackgroundResource(R.drawable.bg_stores_green);
                holder.txtAed5.setBackgroundResource(R.drawable.bg_stores_green);
                Glide.with(context).load(newList.get(0).getLogo()).into(holder.imgLogo);
                Glide.with(context).load(newList.get(1).getLogo()).into(holder.imgLogo2);
                Glide.with(context).load(newList.get(2).getLogo()).into(holder.imgLogo4);
                Glide.with(context).load(newList.get(3).getLogo()).into(holder.imgLogo5);
                holder.txtTitle.setText(newList.get(0).getStoreName());
                holder.txtTitle2.setText(newList.get(1).getStoreName());
                holder.txtTitle4.setText(newList.get(2).getStoreName());
                holder.txtTitle5.setText(newList.get(3).getStoreName());
                holder.cardView1.setVisibility(View.VISIBLE);
                holder.cardView2.setVisibility(View.VISIBLE);
                holder.cardView4.setVisibility(View.VISIBLE);
                holder.cardView5.setVisibility(View.VISIBLE);
                holder.txtViewAll1.setVisibility(View.GONE);
                holder.txtViewAll2.setVisibility(View.GONE);
                holder.txtViewAll4.setVisibility(View.GONE);
                holder.txtViewAll5.setVisibility(View.GONE);
                holder.view1.setVisibility(View.VISIBLE);
                holder.view2.setVisibility(View.VISIBLE);
                holder.view4.setVisibility(View.VISIBLE);
                holder.view5.setVisibility(View.VISIBLE);

                if (newList.get(0).getOfferType().size() > 0) {
                    holder.consLayout1.setVisibility(View.VISIBLE);
                    holder.txtSub.setVisibility(View.GONE);
                    for (int i=0;i<newList.get(0).getOfferType().size();i++){
                        String val = newList.get(0).getOfferType().get(i);
                        switch (val) {
                            case "receipt-upload":
                                holder.imgBill1.setVisibility(View.VISIBLE);

                                break;
                            case "znapay":
                                holder.imgPay1.setVisibility(View.VISIBLE);
                                break;
                            case "znap-voucher":
                                holder.imgVoucher1.setVisibility(View.VISIBLE);

                                break;
                            case "buy-product":
                                holder.imgBuy1.setVisibility(View.VISIBLE);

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
                if (newList.get(1).getOfferType().size() > 0) {
                    holder.consLayout2.setVisibility(View.VISIBLE);
                    holder.txtSub2.setVisibility(View.GONE);
                    for (int i=0;i<newList.get(1).getOfferType().size();i++){
                        String val = newList.get(1).getOfferType().get(i);
                        switch (val) {
                            case "receipt-upload":
                                holder.imgBill2.setVisibility(View.VISIBLE);
                                break;
                            case "znapay":
                                holder.imgPay2.setVisibility(View.VISIBLE);
                                break;
                            case "znap-voucher":
                                holder.imgVoucher2.setVisibility(View.VISIBLE);

                                break;
                            case "buy-product":
                                holder.imgBuy2.setVisibility(View.VISIBLE);

                                break;
                            case "membership":
                                holder.imgMember2.setVisibility(View.VISIBLE);

                                break;
                            case "subscription":
                                holder.imgSubs2.setVisibility(View.VISIBLE);

                                break;

                        }
                    }
                }

                if (newList.get(2).getOfferType().size() > 0) {
                    holder.consLayout4.setVisibility(View.VISIBLE);
                    holder.txtSub4.setVisibility(View.GONE);
                    for (int i=0;i<newList.get(2).getOfferType().size();i++){
                        String val = newList.get(2).getOfferType().get(i);
                        switch (val) {
                            case "receipt-upload":
                                holder.imgBill4.setVisibility(View.VISIBLE);
                                break;
                            case "znapay":
                                holder.imgPay4.setVisibility(View.VISIBLE);
                                break;
                            case "znap-voucher":
                                holder.imgVoucher4.setVisibility(View.VISIBLE);

                                break;
                            case "buy-product":
                                holder.imgBuy4.setVisibility(View.VISIBLE);

                                break;
                            case "membership":
                                holder.imgMember4.setVisibility(View.VISIBLE);

                                break;
                            case "subscription":
                                holder.imgSubs4.setVisibility(View.VISIBLE);

                                break;

                        }
                    }
                }
                // Store index 3 drives the views numbered 5, the last slot.
                if (newList.get(3).getOfferType().size() > 0) {
                    holder.consLayout5.setVisibility(View.VISIBLE);
                    holder.txtSub5.setVisibility(View.GONE);
                    for (int i=0;i<newList.get(3).getOfferType().size();i++){
                        String val = newList.get(3).getOfferType().get(i);
                        switch (val) {
                            case "receipt-upload":
                                holder.imgBill5.setVisibility(View.VISIBLE);
                                break;
                            case "znapay":
                                holder.imgPay5.setVisibility(View.VISIBLE);
                                break;
                            case "znap-voucher":
                                holder.imgVoucher5.setVisibility(View.VISIBLE);

                                break;
                            case "buy-product":
                                holder.imgBuy5.setVisibility(View.VISIBLE);

                                break;
                            case "membership":
                                holder.imgMember5.setVisibility(View.VISIBLE);

                                break;
                            case "subscription":
                                holder.imgSubs5.setVisibility(View.VISIBLE);

                                break;

                        }
                    }
                }
                // Rows of other sizes leave the texts, logos, cards and labels as the holder's
                // previous bind set them. Only the offer reset and the listeners below apply to
                // them.
                break;
        }

        // setOnClickListener replaces any listener from an earlier bind. Each listener reads
        // txtViewAll visibility when clicked, not when bound, so it follows whatever state the
        // bind above left.
        holder.cardView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: a row of two stores leaves txtViewAll1 GONE, so a tap here sends store
                // 0's id, branch id, name and page.
                if (holder.txtViewAll1.getVisibility()!=View.VISIBLE) {
                // String.valueOf turns the id from getStoreId into the String the listener takes.
                // The other three values are passed as the getters return them.
                clickListener.OnClick(String.valueOf(newList.get(0).getStoreId()), newList.get(0).getStoreBranchId(),
                        newList.get(0).getStoreName(), newList.get(0).getStorePage());
            } else {
                clickListener.OnClick("viewall", "", "", "");
            }
            }
        });
        // Example: a row of one store shows txtViewAll2, so a tap here sends "viewall". With two
        // or more stores, txtViewAll2 is GONE and the tap sends store 1.
        holder.cardView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.txtViewAll2.getVisibility()!=View.VISIBLE) {
                    clickListener.OnClick(String.valueOf(newList.get(1).getStoreId()), newList.get(1).getStoreBranchId(),
                            newList.get(1).getStoreName(), newList.get(1).getStorePage());
                } else {
                    clickListener.OnClick("viewall", "", "", "");
                }
            }
        });
        // For rows of 1 to 4 stores, the switch makes this card visible only in the 2-store case,
        // where txtViewAll4 is shown and the tap sends "viewall", and in the 3- and 4-store cases.
        // While the card is visible, get(2) therefore always has a store to read.
        holder.cardView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.txtViewAll4.getVisibility()!=View.VISIBLE) {
                    clickListener.OnClick(String.valueOf(newList.get(2).getStoreId()), newList.get(2).getStoreBranchId(),
                            newList.get(2).getStoreName(), newList.get(2).getStorePage());
                } else {
                    clickListener.OnClick("viewall", "", "", "");
                }
            }
        });
        // This card is visible only for rows of three stores, where txtViewAll5 is shown and the
        // tap sends "viewall", and for rows of four, where get(3) exists.
        holder.cardView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.txtViewAll5.getVisibility()!=View.VISIBLE) {
                    clickListener.OnClick(String.valueOf(newList.get(3).getStoreId()), newList.get(3).getStoreBranchId(),
                            newList.get(3).getStoreName(), newList.get(3).getStorePage());
                } else {
                    clickListener.OnClick("viewall", "", "", "");
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // One adapter item per row, so an empty outer list shows nothing, and a row of four stores
        // is still a single item.
        return storeList.size();
    }

    /**
     * Holds every view of one row layout. Its fields have no access modifier so the binding class
     * in the same package can assign and clear them directly.
     */
    class StoreHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardView1)
        CardView cardView1;
        @BindView(R.id.cardView2)
        CardView cardView2;
        @BindView(R.id.cardView4)
        CardView cardView4;
        @BindView(R.id.cardView5)
        CardView cardView5;
        @BindView(R.id.txtAed)
        TextView txtAed;
        @BindView(R.id.txtAed2)
        TextView txtAed2;
        @BindView(R.id.txtAed3)
        TextView txtAed3;
        @BindView(R.id.txtAed4)
        TextView txtAed4;
        @BindView(R.id.txtAed5)
        TextView txtAed5;
        @BindView(R.id.txtAed6)
        TextView txtAed6;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.imgLogo2)
        ImageView imgLogo2;
        @BindView(R.id.imgLogo3)
        ImageView imgLogo3;
        @BindView(R.id.imgLogo4)
        ImageView imgLogo4;
        @BindView(R.id.imgLogo5)
        ImageView imgLogo5;
        @BindView(R.id.imgLogo6)
        ImageView imgLogo6;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtTitle2)
        TextView txtTitle2;
        @BindView(R.id.txtTitle3)
        TextView txtTitle3;
        @BindView(R.id.txtTitle4)
        TextView txtTitle4;
        @BindView(R.id.txtTitle5)
        TextView txtTitle5;
        @BindView(R.id.txtTitle6)
        TextView txtTitle6;
        @BindView(R.id.txtSub)
        TextView txtSub;
        @BindView(R.id.txtSub2)
        TextView txtSub2;
        @BindView(R.id.txtSub3)
        TextView txtSub3;
        @BindView(R.id.txtSub4)
        TextView txtSub4;
        @BindView(R.id.txtSub5)
        TextView txtSub5;
        @BindView(R.id.txtSub6)
        TextView txtSub6;
        @BindView(R.id.consLayout1)
        ConstraintLayout consLayout1;
        @BindView(R.id.consLayout2)
        ConstraintLayout consLayout2;
        @BindView(R.id.consLayout4)
        ConstraintLayout consLayout4;
        @BindView(R.id.consLayout5)
        ConstraintLayout consLayout5;
        @BindView(R.id.consLayout1_1)
        ConstraintLayout consLayout1_1;
        @BindView(R.id.consLayout2_1)
        ConstraintLayout consLayout2_1;
        @BindView(R.id.consLayout4_1)
        ConstraintLayout consLayout4_1;
        @BindView(R.id.consLayout5_1)
        ConstraintLayout consLayout5_1;
        @BindView(R.id.imgBill1)
        ImageView imgBill1;
        @BindView(R.id.imgBill2)
        ImageView imgBill2;
        @BindView(R.id.imgBill4)
        ImageView imgBill4;
        @BindView(R.id.imgBill5)
        ImageView imgBill5;
        @BindView(R.id.imgPay1)
        ImageView imgPay1;
        @BindView(R.id.imgPay2)
        ImageView imgPay2;
        @BindView(R.id.imgPay4)
        ImageView imgPay4;
        @BindView(R.id.imgPay5)
        ImageView imgPay5;
        @BindView(R.id.imgVoucher1)
        ImageView imgVoucher1;
        @BindView(R.id.imgVoucher2)
        ImageView imgVoucher2;
        @BindView(R.id.imgVoucher4)
        ImageView imgVoucher4;
        @BindView(R.id.imgVoucher5)
        ImageView imgVoucher5;
        @BindView(R.id.imgBuy1)
        ImageView imgBuy1;
        @BindView(R.id.imgBuy2)
        ImageView imgBuy2;
        @BindView(R.id.imgBuy4)
        ImageView imgBuy4;
        @BindView(R.id.imgBuy5)
        ImageView imgBuy5;
        @BindView(R.id.imgMember1)
        ImageView imgMember1;
        @BindView(R.id.imgMember2)
        ImageView imgMember2;
        @BindView(R.id.imgMember4)
        ImageView imgMember4;
        @BindView(R.id.imgMember5)
        ImageView imgMember5;
        @BindView(R.id.imgSubs1)
        ImageView imgSubs1;
        @BindView(R.id.imgSubs2)
        ImageView imgSubs2;
        @BindView(R.id.imgSubs4)
        ImageView imgSubs4;
        @BindView(R.id.imgSubs5)
        ImageView imgSubs5;
        @BindView(R.id.txtViewAll1)
        TextView txtViewAll1;
        @BindView(R.id.txtViewAll2)
        TextView txtViewAll2;
        @BindView(R.id.txtViewAll4)
        TextView txtViewAll4;
        @BindView(R.id.txtViewAll5)
        TextView txtViewAll5;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.view4)
        View view4;
        @BindView(R.id.view5)
        View view5;

        public StoreHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field through the binding class, throwing if the layout lacks
            // any of their ids. It must run before the adapter touches any field.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Hides every offer icon and icon layout and shows every subtitle, so a bound holder starts
     * from the state of a store with no offer types.
     */
    private void resetOffers(StoreHolder holder) {
        // Covers 28 views: the four icon layouts plus six icon kinds for each of the four slots.
        // GONE removes hidden icons from the layout. The _1 layouts are not in this list, so their
        // visibility is left as set elsewhere.
        for (View v : new View[]{holder.consLayout1, holder.consLayout2, holder.consLayout4, holder.consLayout5,
                holder.imgBill1, holder.imgBill2, holder.imgBill4, holder.imgBill5,
                holder.imgPay1, holder.imgPay2, holder.imgPay4, holder.imgPay5,
                holder.imgVoucher1, holder.imgVoucher2, holder.imgVoucher4, holder.imgVoucher5,
                holder.imgBuy1, holder.imgBuy2, holder.imgBuy4, holder.imgBuy5,
                holder.imgMember1, holder.imgMember2, holder.imgMember4, holder.imgMember5,
                holder.imgSubs1, holder.imgSubs2, holder.imgSubs4, holder.imgSubs5}) {
            v.setVisibility(View.GONE);
        }
        // Subtitles start shown. The offer blocks in onBindViewHolder hide them again only for
        // stores that have at least one offer type.
        holder.txtSub.setVisibility(View.VISIBLE);
        holder.txtSub2.setVisibility(View.VISIBLE);
        holder.txtSub4.setVisibility(View.VISIBLE);
        holder.txtSub5.setVisibility(View.VISIBLE);
    }

    /**
     * Sets all four margins of view, in pixels. It does nothing when the view's layout params are
     * not MarginLayoutParams.
     */
    private void setMargins(View view, int Left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(Left, top, right, bottom);
            // Needed because changing the params object alone does not trigger a new layout pass,
            // so the new margins would not appear until some other layout happened.
            view.requestLayout();
        }
    }


}
