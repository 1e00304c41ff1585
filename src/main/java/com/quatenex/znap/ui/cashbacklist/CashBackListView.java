package com.quatenex.znap.ui.cashbacklist;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.upload.UploadResponse;

/**
 * Presenter callbacks for this screen: the loading and error hooks inherited from LoadBaseView,
 * plus delivery of an upload result.
 */
public interface CashBackListView extends LoadBaseView {

    void onUploadResponse(UploadResponse response);
}
