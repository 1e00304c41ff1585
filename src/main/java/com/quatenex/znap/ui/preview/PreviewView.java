/*
 * Adds an upload-result callback to the loading and error methods of LoadBaseView; PreviewActivity
 * implements it.
 */
package com.quatenex.znap.ui.preview;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.upload.UploadResponse;

/**
 * Result callback for PreviewPresenter's upload.
 */
public interface PreviewView extends LoadBaseView {

    void onUploadResponse(UploadResponse uploadResponse);
}
