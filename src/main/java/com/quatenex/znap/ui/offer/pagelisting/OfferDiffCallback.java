package com.quatenex.znap.ui.offer.pagelisting;

import android.support.v7.util.DiffUtil;

import com.quatenex.znap.data.response.offer.ProductsItem;

import java.util.List;
import java.util.Objects;

/**
 * Compares two offer lists for DiffUtil: rows are the same offer when their offer ids match (the
 * placeholder rows without an id match each other), and unchanged when the fields a card shows
 * are equal. Argument order is (new list, old list).
 */
public class OfferDiffCallback extends DiffUtil.Callback {

    private final List<ProductsItem> newList;
    private final List<ProductsItem> oldList;

    public OfferDiffCallback(List<ProductsItem> newList, List<ProductsItem> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldList.get(oldItemPosition).getOfferId(), newList.get(newItemPosition).getOfferId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ProductsItem oldItem = oldList.get(oldItemPosition);
        ProductsItem newItem = newList.get(newItemPosition);
        return Objects.equals(oldItem.isRedemptionStatus(), newItem.isRedemptionStatus())
                && Objects.equals(oldItem.getClaim(), newItem.getClaim())
                && Objects.equals(oldItem.getStock(), newItem.getStock())
                && Objects.equals(oldItem.getCashback(), newItem.getCashback())
                && Objects.equals(oldItem.getOfferType(), newItem.getOfferType())
                && Objects.equals(oldItem.getProductName(), newItem.getProductName())
                && Objects.equals(oldItem.getProductImage(), newItem.getProductImage())
                && Objects.equals(oldItem.getExpiry(), newItem.getExpiry())
                && Objects.equals(oldItem.getLastUpdate(), newItem.getLastUpdate());
    }
}
