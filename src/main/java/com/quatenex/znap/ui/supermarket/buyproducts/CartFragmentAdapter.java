/*
 * Shows the cart lines in a RecyclerView, one item_cart_items row per CartProducts, straight from
 * the list it was given. The plus and minus buttons change the shown quantity within 1 to 10 and
 * report the new value to CartFragListener.onItemCount. The delete button reports the line's id to
 * onItemDelete. The listener does the network calls and total changes, then calls removeItem to
 * drop a deleted line from the list and refresh the rows.
 */
package com.quatenex.znap.ui.supermarket.buyproducts;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.quatenex.znap.ui.supermarket.response.CartProducts;

import java.util.List;
import java.util.Locale;

public class CartFragmentAdapter extends RecyclerView.Adapter<CartFragmentAdapter.CartViewHolder> {
    private List<CartProducts> cartProductsList;
    private Context context;
    private CartFragListener clickListener;

    /**
     * Keeps the caller's list object itself, so changes the listener makes to it are what the rows
     * bind from.
     */
    public CartFragmentAdapter(Context context, List<CartProducts> cartProductsList, CartFragListener clickListener) {
        this.context = context;
        this.cartProductsList = cartProductsList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_items, parent, false);
        CartViewHolder cartViewHolder = new CartViewHolder(view);
        return cartViewHolder;
    }

    /**
     * Removes every line whose parsed cart item id matches and redraws all rows. Ids are parsed
     * from strings, so a non-numeric id throws NumberFormatException.
     */
    public void removeItem(int cartItemId) {
        for (int i = 0; i < cartProductsList.size(); i++) {
            if (cartItemId == (Integer.parseInt(cartProductsList.get(i).getCartItemId()))) {
                cartProductsList.remove(i);
                notifyDataSetChanged();

            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final CartViewHolder holder, int position) {
        final CartProducts cartProducts = cartProductsList.get(position);
        Glide.with(context).load(cartProducts.getProductImage()).into(holder.imgProduct);
        holder.txtProductName.setText(cartProducts.getProductName());
        holder.txtSub.setText(cartProducts.getBrandName());
        holder.txtMl.setText(cartProducts.getVariation());
        // Shows the unit sale price with two decimals, not the line total.
        holder.txtAed.setText("AED " + String.format(Locale.US, "%.2f", cartProducts.getSalePrice()));
        // This text is also the source of truth for the plus and minus buttons, which parse it
        // back to an int.
        holder.txtTotal.setText(String.valueOf(cartProducts.getQuantity()));

        holder.imgPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current count from the row's text, so repeated taps build on what is
                // shown even before the server answers.
                int plus = Integer.parseInt(holder.txtTotal.getText().toString().trim());
                int plusValue = plus + 1;
                // The count is capped at 10: a tap at 10 would give 11, so it is ignored and
                // nothing is reported.
                if (plusValue <= 10) {
                    holder.txtTotal.setText(String.valueOf(plusValue));
                    double amount = cartProducts.getSalePrice();
                    holder.txtAed.setText("AED " + String.format(Locale.US, "%.2f", cartProducts.getSalePrice()));
                    clickListener.onItemCount(Integer.parseInt(cartProducts.getCartItemId()), plusValue);
                }
            }
        });
        holder.imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int minus = Integer.parseInt(holder.txtTotal.getText().toString().trim());
                int minusValue = minus - 1;
                // The count never drops below 1. Going from 1 to 0 is ignored, and removing a line
                // is left to the delete button.
                if (minusValue > 0) {
                    holder.txtTotal.setText(String.valueOf(minusValue));
                    double amount = cartProducts.getSalePrice();
                    holder.txtAed.setText("AED " + String.format(Locale.US, "%.2f", cartProducts.getSalePrice()));
                    clickListener.onItemCount(Integer.parseInt(cartProducts.getCartItemId()), minusValue);
                }
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is passed on. The fragment's confirmation dialog decides whether
                // removal happens.
                clickListener.onItemDelete(Integer.parseInt(cartProducts.getCartItemId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return cartProductsList.size();
    }

    /**
     * Both callbacks take the cart item id already parsed to int. onItemCount also takes the new
     * quantity, within 1 to 10.
     */
    public interface CartFragListener {
        void onItemDelete(int id);

        void onItemCount(int id, int count);
    }

    class CartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView13)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView txtProductName;
        @BindView(R.id.tv_product_sub)
        TextView txtSub;
        @BindView(R.id.tv_mls)
        TextView txtMl;
        @BindView(R.id.txtAed)
        TextView txtAed;
        @BindView(R.id.img_mins)
        ImageView imgMinus;
        @BindView(R.id.tv_total)
        TextView txtTotal;
        @BindView(R.id.img_plus)
        ImageView imgPlus;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        public CartViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
