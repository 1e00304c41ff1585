/*
 * Callbacks that OfferPresenter invokes after each repository request. They sit beside the loading
 * and error methods inherited from LoadBaseView, and each receives the parsed result of one kind
 * of request.
 */
package com.quatenex.znap.ui.offer;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.addcashback.AddCashbackResponse;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.data.response.getscan.GetScanResponse;
import com.quatenex.znap.data.response.nextweekoffer.NextWeekOfferResponse;
import com.quatenex.znap.data.response.offer.OfferResponse;

public interface OfferListView extends LoadBaseView {
    void OnOfferResponse(OfferResponse offerResponse);
    /**
     * OfferPresenter.loadMoreOffer reports here, while offer and getScanList both report to
     * OnOfferResponse, so the view can treat these results differently.
     */
    void OnLoadMoreResponse(OfferResponse offerResponse);
    void onCashbackResponse(AddCashbackResponse response);
    void onNextWeekOfferResponse(NextWeekOfferResponse response);
    void onGetScanResponse(GetScanResponse response);
    void OnDeleteResponse(DeleteResponse response);
    /**
     * Receives a CommonOfferItem that pairs an offer response with a next-week offer response.
     */
    void onCommonOfferResponse(CommonOfferItem response);


}
