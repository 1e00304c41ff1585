/*
 * Callbacks through which SearchPresenter hands each finished request to its view: search results,
 * popular searches, popular offers and the reply to recording a chosen result, on top of the
 * loading and error calls from LoadBaseView.
 */
package com.quatenex.znap.ui.search;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.popularoffers.PopularOffersResponse;
import com.quatenex.znap.data.response.popularsearch.PopularSearchResponse;
import com.quatenex.znap.data.response.search.AddSearchResponse;

public interface SearchInterface extends LoadBaseView {
    void onSearchResponse(SearchOffers offers);
    void onPopularSearchResponse(PopularSearchResponse searchResponse);
    void onPopularOfferResponse(PopularOffersResponse offersResponse);
    void onAddSearchResponse(AddSearchResponse searchResponse);

}
