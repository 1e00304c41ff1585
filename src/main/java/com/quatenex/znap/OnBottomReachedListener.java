package com.quatenex.znap;

/**
 * Set on the offer list adapters (OfferListAdapter, OtherListAdapter) by the screens that show
 * them; receives the position of the last row when the list's bottom is reached.
 */
public interface OnBottomReachedListener {

    void onBottomReached(int position);
}
