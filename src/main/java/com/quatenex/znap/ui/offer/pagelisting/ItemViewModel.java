package com.quatenex.znap.ui.offer.pagelisting;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.paging.PagedList;

import com.quatenex.znap.data.response.offer.ProductsItem;

/**
 * Holds the paged offer list that OfferListFragment's paged path observes and hands to
 * ItemAdapter.submitList.
 */
public class ItemViewModel extends ViewModel {

    public LiveData<PagedList<ProductsItem>> itemPagedList;
}
