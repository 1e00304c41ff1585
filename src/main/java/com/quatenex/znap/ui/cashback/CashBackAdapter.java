/*
 * Shows a list of cashback offers in a RecyclerView, followed by one footer row. setList copies a
 * new offer list in and redraws every row. getItemCount and getItemViewType place the footer at
 * the index just past the last offer, and onBindViewHolder fills only offer rows. Plus, minus and
 * delete taps work out the new quantity or the tapped row and pass it to the CashbackClickManager.
 * The adapter never writes an offer's quantity itself, so each tap starts from whatever
 * getQuantity returns at that moment.
 */
package com.quatenex.znap.ui.cashback;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatenex.znap.R;
import com.quatenex.znap.data.response.cashback.OffersItem;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CashBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes: offer rows are 1 and the single footer row is 0. onCreateViewHolder treats
     * any value other than 1 as the footer.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 0;
    private Context contexts;
    /**
     * May be null; every call site checks it first, so taps can still change the row text without
     * notifying anyone.
     */
    private CashbackClickManager cashbackClickManager;
    /**
     * Owned by the adapter. setList copies entries into it instead of keeping the caller's list,
     * so later changes to that list do not reach the adapter.
     */
    private List<OffersItem> offersItems;
    private LayoutInflater inflater;
    private int total = 0;


    public CashBackAdapter(Context contexts, CashbackClickManager cashbackClickManager) {
        this.contexts = contexts;
        this.cashbackClickManager = cashbackClickManager;
        this.inflater = LayoutInflater.from(contexts);
        this.offersItems = new ArrayList<>();
    }

    /**
     * A null list is ignored and leaves the current rows in place; an empty list clears all offers
     * and leaves only the footer.
     */
    public void setList(List<OffersItem> offerList) {
        if (offerList == null) return;
        offersItems.clear();
        offersItems.addAll(offerList);
        this.notifyDataSetChanged();
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated row to the parent itself.
        if (viewType == TYPE_ITEM) {
            View v = inflater.inflate(R.layout.item_cashback, parent, false);
            CashHolder viewHolder = new CashHolder(v);
            return viewHolder;
        } else {
            View v = inflater.inflate(R.layout.item_footer_list, parent, false);
            FooterHolder viewHolder = new FooterHolder(v);
            return viewHolder;
        }


    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CashHolder headerHolder;
        OffersItem itemlist;
        // Footer holders fall through this check with nothing to bind.
        if (holder instanceof CashHolder) {
            itemlist = offersItems.get(position);
            headerHolder = (CashHolder) holder;
            headerHolder.tvProductName.setText(!TextUtils.isEmpty(itemlist.getBrand()) ? Html.fromHtml(itemlist.getBrand()) : "");
            headerHolder.tvProductSub.setText(!TextUtils.isEmpty(itemlist.getProduct()) ? itemlist.getProduct() : "");
            headerHolder.tvTotal.setText(!TextUtils.isEmpty("" + itemlist.getQuantity()) ? "" + itemlist.getQuantity() : "");
            headerHolder.tvMls.setText(!TextUtils.isEmpty("" + itemlist.getVariation()) ? "" + itemlist.getVariation() : "");
            Glide.with(contexts).load(itemlist.getPrimaryImage()).apply(RequestOptions.placeholderOf(R.drawable.no_image)).into(headerHolder.imageView13);
            // Cashback is always shown with two decimals and a dot separator, e.g. 5.5 becomes
            // "AED  5.50".
            headerHolder.tvAed.setText(("AED  " + String.format(Locale.US, "%.2f", itemlist.getCashback())));
            // The expiry text must match this pattern, with day and month names in English. A
            // parse failure is logged and clears the end labels.
            SimpleDateFormat sdf = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);

            try {
                Date endDateFormat = sdf.parse(itemlist.getExpiryDate());
                Date nowdate = new Date();
                // TimeUnit.DAYS.convert truncates toward zero, so only whole days count. For
                // example, 10 hours left gives 0 and "Today", 30 hours gives "Tomorrow", and 80
                // hours gives "Ends in 3 Days". The clock is read at bind time, so the label
                // changes only when the row is rebound.
                long diff = endDateFormat.getTime() - nowdate.getTime();
                if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) == 0) {

                    headerHolder.tvEnd.setText("Ends");
                    headerHolder.tvDay.setText("Today");

                } else if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) == 1) {

                    headerHolder.tvEnd.setText("Ends");
                    headerHolder.tvDay.setText("Tomorrow");

                } else {
                    headerHolder.tvEnd.setText("Ends in");
                    headerHolder.tvDay.setText(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) + " Days");

                }


            } catch (ParseException e) {
                e.printStackTrace();
                headerHolder.tvEnd.setText("");
                headerHolder.tvDay.setText("");
            }

            // A new listener replaces the old one on every bind, so a recycled row acts on the
            // position it was last bound to.
            headerHolder.imgPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // user_limit arrives as a string; a value that Integer.parseInt cannot read
                    // throws NumberFormatException inside this click handler.
                    String qty = (offersItems.get(position).getUser_limit());
                    int userLimit = Integer.parseInt(qty);
                    Log.v("userLimit", "" + userLimit);
                    // Example: quantity 2 with limit 3 gives 3, which passes, so the text updates
                    // and onItemPlus receives "3" and 3. At quantity 3 the next value, 4, exceeds
                    // the limit and only the toast appears.
                    int total = offersItems.get(position).getQuantity() + 1;
                    if (total <= userLimit) {
                        headerHolder.tvTotal.setText(String.valueOf(total));
                        if (cashbackClickManager != null) {
                            cashbackClickManager.onItemPlus(offersItems.get(position), String.valueOf(total), position, total);
                        }
                    } else {
                        Toasty.info(contexts, "Maximum limit reached", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
            });


        }

    }


    /**
     * The footer sits at the index equal to the offer count: with three offers, positions 0 to 2
     * are offers and 3 is the footer.
     */
    private boolean isPositionFooter(int position) {
        return position == offersItems.size() + 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }

    }


    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still reports one row.
        return offersItems.size() + 1;
    }

    /**
     * onItemPlus also receives the row position and the new quantity as an int, while onItemMins
     * gets only the quantity text.
     */
    public interface CashbackClickManager {
        void onItemDelete(OffersItem discountItem, int position);

        void onItemMins(OffersItem discountItem, String total);

        void onItemPlus(OffersItem discountItem, String total, int position, int qty);
    }

    public class CashHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_aed)
        TextView tvAed;
        @BindView(R.id.tv_cask)
        TextView tvCask;
        @BindView(R.id.imageView13)
        ImageView imageView13;
        @BindView(R.id.tv_end)
        TextView tvEnd;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_sub)
        TextView tvProductSub;
        @BindView(R.id.img_mins)
        ImageView imgMins;
        @BindView(R.id.img_plus)
        ImageView imgPlus;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.my_card)
        CardView myCard;
        @BindView(R.id.tv_mls)
        TextView tvMls;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        public CashHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.img_mins, R.id.img_delete})
        public void onViewClicked(View view) {
            // getAdapterPosition is negative when the holder is not tied to a current row, such as
            // during removal; both cases below return early then.
            int position = getAdapterPosition();
            switch (view.getId()) {
                case R.id.img_mins:
                    if (position < 0) return;
                    // This button never takes the quantity below 1. At 1 the tap is ignored; at 3
                    // the row shows 2 and onItemMins gets "2".
                    if (offersItems.get(position).getQuantity() == 1) {
                        return;

                    }

                    int countss = (offersItems.get(position).getQuantity()) - 1;
                    tvTotal.setText(String.valueOf(countss));

                    if (cashbackClickManager != null) {
                        cashbackClickManager.onItemMins(offersItems.get(position), String.valueOf(countss));
                    }

                    break;
                case R.id.img_delete:

                    if (position < 0) return;
                    if (cashbackClickManager != null) {
                        // The adapter only reports which offer and position were tapped; it does
                        // not remove the row itself.
                        cashbackClickManager.onItemDelete(offersItems.get(position), position);
                    }

                    break;
            }
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.footer_texts)
        View footerText;


        public FooterHolder(View footerView) {
            super(footerView);
            ButterKnife.bind(this, itemView);
        }


    }


}
