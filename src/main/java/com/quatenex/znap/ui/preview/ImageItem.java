package com.quatenex.znap.ui.preview;

/**
 * Bus event posted once the receipt pictures have been uploaded.
 */
public class ImageItem {

    private final boolean uploaded;

    public ImageItem(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean isUploaded() {
        return uploaded;
    }
}
