/*
 * Shows a list of ProductInfo as offer cards in a RecyclerView and tracks whether each product is
 * in the cart. onCreateViewHolder inflates one card per holder, and the holder binds its views and
 * hides the parts this screen never uses. onBindViewHolder fills in brand, image, name, variation,
 * prices, cashback and the cart button. A tap on a card reaches the listener only while that
 * button still reads "Add to Cart". cartAdded and filterList change the backing list and tell the
 * RecyclerView to redraw the affected rows.
 */
package com.quatenex.znap.ui.supermarket.buyproducts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.quatenex.znap.ui.supermarket.response.ProductInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BuyProductsAdapter extends RecyclerView.Adapter<BuyProductsAdapter.BuyProductsViewHolder> {

    private Context context;
    /**
     * Held by reference rather than copied, so cartAdded changes the caller's ProductInfo objects
     * in place; filterList swaps in a different list.
     */
    private List<ProductInfo> productInfoList;
    private ProductClickListener clickListener;

    public BuyProductsAdapter(Context context, List<ProductInfo> productInfoList, ProductClickListener clickListener) {
        this.context = context;
        this.productInfoList = productInfoList;
        this.clickListener = clickListener;
    }


    /**
     * When user add a product to cart
     *
     * @param storeProdId Add particular product based on store_product id
     * @param cartStatus  Replace 'Add to Cart' text to 'Added to Cart'
     */
    public void cartAdded(String storeProdId, boolean cartStatus) {
        // Walks the whole list instead of stopping at the first hit, so every item whose store
        // product id matches ignoring case is updated and redrawn.
        for (int position = 0; position < productInfoList.size(); position++) {
            if (productInfoList.get(position).getStoreProdId().equalsIgnoreCase(storeProdId)) {
                if (cartStatus) {
                    productInfoList.get(position).setCartStatus(true);
                } else {
                    productInfoList.get(position).setCartStatus(false);
                }

                // The rebind that follows reads the new cart status and switches the button
                // between its add and added states.
                notifyItemChanged(position);
            }
        }
    }


    @NonNull
    @Override
    public BuyProductsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_offer, parent, false);
        BuyProductsViewHolder storeViewHolder = new BuyProductsViewHolder(view);

        return storeViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BuyProductsViewHolder holder, int position) {
        // The item is captured by the click listener below, so a tap reports the product this
        // holder was last bound to.
        ProductInfo offers = productInfoList.get(position);

        holder.txtHead.setText(offers.getBrandName());
        // Glide loads the image asynchronously into the recycled ImageView, using the adapter's
        // context.
        Glide.with(context).load(offers.getProdImage()).into(holder.imgOffer);
        holder.txtProductName.setText(offers.getProdName());
        holder.txtSub.setText(offers.getVariation());
        holder.cashView.setBackgroundColor(Color.parseColor("#62DDBD"));

        // When the two prices differ, the list price is shown struck through beside the sale
        // price; for example 10.0 against 8.5 shows "AED 10.00" crossed out. Equal prices hide it.
        if (!offers.getProdPrice().equals(offers.getSalePrice())) {
            holder.txtMl.setVisibility(View.VISIBLE);
            holder.txtMl.setText("AED " + String.format(Locale.US, "%.2f", offers.getProdPrice()));
            holder.txtMl.setTextColor(ContextCompat.getColor(context, R.color.grey_300));
            // The strike-through flag is OR-ed into the existing paint flags so that any other
            // flags already set are kept.
            holder.txtMl.setPaintFlags(holder.txtMl.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // INVISIBLE rather than GONE keeps the space in the layout, so the card does not shift
            // between rows.
            holder.txtMl.setVisibility(View.INVISIBLE);
        }

        //Set sale price
        holder.txtSalePrice.setText("AED " + String.format(Locale.US, "%.2f", offers.getSalePrice()));


        //Set offer cashBack
        double cashBack = offers.getOfferCashback();

        // Any positive cashback is shown with two decimals; for example 2.5 becomes "AED 2.50 Cash
        // back", while zero or a negative value hides the text.
        if (cashBack > 0L) {
            holder.txtAdditional.setVisibility(View.VISIBLE);
            holder.txtAdditional.setText("AED "+String.format(Locale.US, "%.2f", offers.getOfferCashback()) + " Cash back");
        } else {
            holder.txtAdditional.setVisibility(View.INVISIBLE);
        }

        //Cart status of product
        if (offers.getCartStatus()) {
            // Added state: a different background, new text, and the button is disabled.
            holder.txtAddCart.setBackgroundResource(R.drawable.bg_asking);
            holder.txtAddCart.setText("Added to Cart");
            holder.txtAddCart.setEnabled(false);
        } else {
            // Restores the background captured when the holder was built, because a recycled
            // holder may still show the added style from an earlier row.
            holder.txtAddCart.setBackground(holder.addCartBackground);
            holder.txtAddCart.setText("Add to Cart");
            holder.txtAddCart.setEnabled(true);
        }

        // The card, not the button, takes the tap, and a new listener replaces the old one on
        // every bind. It checks the button's current text rather than the stored cart status, then
        // reports the id, the sale price and true.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.txtAddCart.getText().toString().equalsIgnoreCase("Add to Cart")) {

                    clickListener.OnClick(offers.getStoreProdId(), offers.getSalePrice(), true);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return productInfoList.size();
    }

    /**
     * Replaces the list reference and redraws everything; later cartAdded calls search only this
     * filtered list.
     */
    public void filterList(ArrayList<ProductInfo> filteredList) {
        productInfoList = filteredList;
        notifyDataSetChanged();
    }

    class BuyProductsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.my_card)
        CardView cardView;
        @BindView(R.id.img_offer)
        ImageView imgOffer;
        @BindView(R.id.shine)
        ImageView imgShine;
        @BindView(R.id.tv_product_name)
        TextView txtProductName;
        @BindView(R.id.tv_product_sub)
        TextView txtSub;
        @BindView(R.id.imgsub)
        ImageView imgSub;
        @BindView(R.id.img_clock)
        ImageView imgClock;
        @BindView(R.id.tv_end)
        TextView txtEnd;
        @BindView(R.id.tv_day)
        TextView txtDay;
        @BindView(R.id.imageView5)
        ImageView imgStock;
        @BindView(R.id.textView6)
        TextView txtStock;
        @BindView(R.id.textView7)
        TextView txtStockDays;
        @BindView(R.id.textView8)
        TextView txtView8;
        @BindView(R.id.txtAddCart)
        TextView txtAddCart;
        @BindView(R.id.txtHead)
        TextView txtHead;

        @BindView(R.id.tv_aed)
        TextView txtAed;
        @BindView(R.id.tv_cask)
        TextView txtCash;
        @BindView(R.id.tv_ml)
        TextView txtMl;
        @BindView(R.id.tv_salePrice)
        TextView txtSalePrice;
        @BindView(R.id.txtAdditional)
        TextView txtAdditional;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_cask_back)
        View cashView;
        /**
         * The button's original background, kept so onBindViewHolder can restore the add-to-cart
         * look.
         */
        Drawable addCartBackground;


        public BuyProductsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read immediately after binding, before any bind has changed the button's background.
            addCartBackground = txtAddCart.getBackground();


            // These views are hidden once per holder and onBindViewHolder never touches them
            // again, so they stay hidden however the holder is reused.
            imgSub.setVisibility(View.GONE);
            imgClock.setVisibility(View.GONE);
            txtEnd.setVisibility(View.GONE);
            txtDay.setVisibility(View.GONE);
            imgStock.setVisibility(View.GONE);
            txtStock.setVisibility(View.GONE);
            txtStockDays.setVisibility(View.GONE);
            txtAed.setVisibility(View.GONE);
            txtCash.setVisibility(View.GONE);
            txtView8.setVisibility(View.GONE);
            imgShine.setVisibility(View.GONE);
            view.setVisibility(View.INVISIBLE);

            txtHead.setVisibility(View.VISIBLE);
            txtAddCart.setVisibility(View.VISIBLE);
            txtSalePrice.setVisibility(View.VISIBLE);
            txtAdditional.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Receives the store product id, the sale price and a cart flag; this adapter only ever passes
     * true.
     */
    public interface ProductClickListener {
        void OnClick(String storeProdId, double price, boolean cartStatus);
    }
}
