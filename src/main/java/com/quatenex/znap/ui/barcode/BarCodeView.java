/*
 * Callbacks that BarCodePresenter uses to hand its three response types to the screen, on top of
 * the loading and error methods inherited from LoadBaseView.
 */
package com.quatenex.znap.ui.barcode;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.offerdetail.OfferDetailResponse;
import com.quatenex.znap.data.response.postsacn.PostScanResponse;
import com.quatenex.znap.data.response.scanupdate.ScanUpdateResponse;

public interface BarCodeView extends LoadBaseView {

    void onOfferDetailResponse(OfferDetailResponse loginResponse);

    void onScanUpdateResponse(ScanUpdateResponse loginResponse);

    void onPostScanResponse(PostScanResponse loginResponse);
}
