/*
 * Grid adapter that inflates one item_week_offer row for each product in its own list. setList
 * replaces that list's contents with a caller's items and redraws all rows.
 */
package com.quatenex.znap.ui.nextweekoffer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatenex.znap.R;
import com.quatenex.znap.data.response.nextweekoffer.ProductsItem;

import java.util.ArrayList;
import java.util.List;

public class NextWeekOfferAdapter extends RecyclerView.Adapter<NextWeekOfferAdapter.NewOfferHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Created in the constructor and never reassigned, so setList copies callers' items into it.
     * It starts empty, so getItemCount returns 0 before the first setList.
     */
    private List<ProductsItem> productsItems;

    public NextWeekOfferAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        productsItems = new ArrayList<>();
    }

    public void setList(List<ProductsItem> productsItems) {
        // A null argument is ignored and keeps the current items, while an empty list clears them.
        if (productsItems == null) return;
        this.productsItems.clear();
        this.productsItems.addAll(productsItems);
        // Full redraw, since the replacement may add, remove or change any number of items at
        // once.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewOfferHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the inflater built once from the constructor's context.
        return new NewOfferHolder(inflater.inflate(R.layout.item_week_offer,viewGroup,false));
    }

    @Override
    public int getItemCount() {
        return productsItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NewOfferHolder newOfferHolder, int i) {

    }

    public class NewOfferHolder extends RecyclerView.ViewHolder {

        public NewOfferHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
