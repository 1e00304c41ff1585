/*
 * Callbacks the offer detail presenter calls, one per request type, each receiving only non-null
 * responses; loading and error display come from LoadBaseView.
 */
package com.quatenex.znap.ui.offerdetails;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.addcashback.AddCashbackResponse;
import com.quatenex.znap.data.response.completeprofile.CompleteProfileResponse;
import com.quatenex.znap.data.response.count.CountResponse;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.data.response.offerdetail.OfferDetailResponse;

public interface OfferDetailView extends LoadBaseView {
    void onOfferDetailResponse(OfferDetailResponse response);

    /**
     * Receives the result of the presenter's getCashback request.
     */
    void onCashbackResponse(AddCashbackResponse response);


    void OnDeleteResponse(DeleteResponse response);

    void onCountResponse(CountResponse response);

    void onCompleteProfileResponse(CompleteProfileResponse response);
}
