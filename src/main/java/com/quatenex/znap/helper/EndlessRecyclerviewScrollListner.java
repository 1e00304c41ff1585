package com.quatenex.znap.helper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore once the list is within visibleThreshold items of its end. It then waits until
 * the item count grows before firing again.
 */
public abstract class EndlessRecyclerviewScrollListner extends RecyclerView.OnScrollListener {
    int firstVisibleItem, visibleItemCount, totalItemCount;

    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;
    /**
     * Page 1 counts as already loaded, so the first onLoadMore call receives 2.
     */
    private int current_page = 1;
    public static String TAG= EndlessRecyclerviewScrollListner.class.getSimpleName();

    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerviewScrollListner(LinearLayoutManager linearLayoutManager) {

        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // A list that has fewer items than before was loaded again from its first page (a pull to
        // refresh), so the pages are counted again from there.
        if (totalItemCount < previousTotal) {
            previousTotal = 0;
            loading = true;
            current_page = 1;
        }

        // A load counts as finished only when the item count rises. If a load adds no items,
        // onLoadMore is not called again until the list is loaded again from its first page.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Example: with 20 items, 8 visible and the first visible at 7, 20 - 8 = 12 and 7 + 5 =
        // 12, so the next page is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            current_page++;

            onLoadMore(current_page);

            loading = true;
        }
    }

    public abstract void onLoadMore(int current_page);
}
