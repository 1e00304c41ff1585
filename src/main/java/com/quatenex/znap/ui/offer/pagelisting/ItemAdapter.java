/*
 * Adapter for the paged offer list. It keeps its own copy of the shown offers in productsItems and
 * replaces that copy whole on each update. submitList and dispatchList both diff the new copy
 * against the old one and dispatch the changes before swapping the field. Each row shows the
 * image, brand, name, variation and cashback of an offer, plus a button whose label, colour and
 * enabled state depend on the offer type and whether it was redeemed.
 */
package com.quatenex.znap.ui.offer.pagelisting;

import android.arch.paging.PagedList;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.data.response.offer.ProductsItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Offer cards (item_offer) for the paged offer list. submitList takes each new page list and
 * dispatchList a refreshed list; both diff against the shown rows with OfferDiffCallback. A tap on
 * the card reports the offer, a tap on the button reports it with the button's label.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {

    private OfflistClickManager offlistClickManager;
    /**
     * Starts empty, so getItemCount is 0 before the first list arrives. It is always an ArrayList
     * copy made here, so later changes to the caller's list do not reach the adapter.
     */
    private List<ProductsItem> productsItems = new ArrayList<>();

    public ItemAdapter(FragmentActivity activity, OfflistClickManager offlistClickManager) {
        this.offlistClickManager = offlistClickManager;
    }

    public interface OfflistClickManager {
        void onItemClick(ProductsItem productsItem, int itemPosition);

        /**
         * Besides the offer and its position, this gets the button's label at tap time, the button
         * itself and the row's progress bar.
         */
        void onCasbackClick(ProductsItem productsItem, int itemPosition, String text, TextView textView, ProgressBar progressBar);
    }

    /**
     * A null paged list clears the adapter. The copy holds only the items the PagedList has at
     * this moment, so items it loads later appear only with the next submitList.
     */
    public void submitList(PagedList<ProductsItem> pagedList) {
        List<ProductsItem> newList = pagedList == null ? new ArrayList<ProductsItem>() : new ArrayList<>(pagedList);
        // OfferDiffCallback takes the new list first. Example: if the old offer ids are A and B
        // and the new ones are B and C, the diff removes A and inserts C, and B is rebound only if
        // one of its compared fields changed.
        DiffUtil.calculateDiff(new OfferDiffCallback(newList, productsItems)).dispatchUpdatesTo(this);
        productsItems = newList;
    }

    /**
     * Shows the refreshed list and closes the loading dialog that waited for it.
     */
    public void dispatchList(List<ProductsItem> offerList, AlertDialog dialog) {
        // Unlike submitList, this needs a non-null offerList.
        List<ProductsItem> newList = new ArrayList<>(offerList);
        DiffUtil.calculateDiff(new OfferDiffCallback(newList, productsItems)).dispatchUpdatesTo(this);
        productsItems = newList;
        // The dialog is optional and is dismissed only after the new rows are dispatched.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemHolder holder, int position) {
        final ProductsItem productsItem = productsItems.get(position);

        // Picasso shows no_image until the load finishes and resizes the image to 250 by 250
        // pixels.
        Picasso.get().load(productsItem.getProductImage()).placeholder(R.drawable.no_image).resize(250, 250).into(holder.imgOffer);
        // Null or empty fields become empty text, so a recycled row never keeps the previous
        // offer's text.
        holder.tvProductName.setText(!TextUtils.isEmpty(productsItem.getBrand()) ? productsItem.getBrand() : "");
        holder.tvProductSub.setText(!TextUtils.isEmpty(productsItem.getProductName()) ? productsItem.getProductName() : "");
        holder.tvMl.setText(!TextUtils.isEmpty(productsItem.getVariation()) ? productsItem.getVariation() : "");
        // A null cashback prints as 0.00, and Locale.US keeps the decimal separator a dot.
        // Example: a cashback of 12.5 gives "AED 12.50".
        holder.tvAed.setText("AED " + String.format(Locale.US, "%.2f", productsItem.getCashback() == null ? 0d : productsItem.getCashback()));
        holder.tvCask.setText("CASH BACK");
        // Hidden on every bind, so a spinner shown for an earlier offer on this recycled row is
        // cleared.
        holder.prgCashBack.setVisibility(View.GONE);

        // A null redemption status counts as not redeemed.
        boolean redeemed = productsItem.isRedemptionStatus() != null && productsItem.isRedemptionStatus();
        String offerType = productsItem.getOfferType() == null ? "" : productsItem.getOfferType();
        // Same labels and colours as OfferListAdapter, so the click handlers read the same states.
        switch (offerType) {
            case "cashback":
                holder.tvGeneral.setText(redeemed ? "Offer Added" : "Add to Cashback List");
                holder.tvGeneral.setBackgroundResource(redeemed ? R.drawable.bg_offer_gray : R.drawable.bg_offer);
                // The cashback button stays enabled after the offer is added; the other types
                // disable the button once the offer is claimed.
                holder.tvGeneral.setEnabled(true);
                break;
            case "video":
                holder.tvGeneral.setText(redeemed ? "Claimed" : "View Video & Earn");
                holder.tvGeneral.setBackgroundResource(redeemed ? R.drawable.bg_offer_gray : R.drawable.bg_offer_red);
                holder.tvGeneral.setEnabled(!redeemed);
                break;
            case "quiz":
                holder.tvGeneral.setText(redeemed ? "Claimed" : "Take Quiz & Earn");
                holder.tvGeneral.setBackgroundResource(redeemed ? R.drawable.bg_offer_gray : R.drawable.bg_offer_violet);
                holder.tvGeneral.setEnabled(!redeemed);
                break;
            case "scan":
                holder.tvGeneral.setText(redeemed ? "Claimed" : "Scan Code & Earn");
                holder.tvGeneral.setBackgroundResource(redeemed ? R.drawable.bg_offer_gray : R.drawable.bg_offer_yellow);
                holder.tvGeneral.setEnabled(!redeemed);
                break;
            // Unknown or missing offer types get a blank, grey, disabled button.
            default:
                holder.tvGeneral.setText("");
                holder.tvGeneral.setBackgroundResource(R.drawable.bg_offer_gray);
                holder.tvGeneral.setEnabled(false);
                break;
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than at bind, because rows can move
                // after a diff without being rebound. A negative value means the row is being
                // removed or its position is pending an update, so the tap is dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition < 0) return;
                offlistClickManager.onItemClick(productsItems.get(adapterPosition), adapterPosition);
            }
        });
        holder.tvGeneral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition < 0) return;
                offlistClickManager.onCasbackClick(productsItems.get(adapterPosition), adapterPosition,
                        holder.tvGeneral.getText().toString(), holder.tvGeneral, holder.prgCashBack);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productsItems.size();
    }

    /**
     * Views of one offer card, each bound to its id in the inflated item_offer row.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_card)
        CardView cardView;
        @BindView(R.id.img_offer)
        ImageView imgOffer;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_sub)
        TextView tvProductSub;
        @BindView(R.id.tv_ml)
        TextView tvMl;
        @BindView(R.id.tv_aed)
        TextView tvAed;
        @BindView(R.id.tv_cask)
        TextView tvCask;
        @BindView(R.id.textView8)
        TextView tvGeneral;
        @BindView(R.id.prgCashback)
        ProgressBar prgCashBack;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
