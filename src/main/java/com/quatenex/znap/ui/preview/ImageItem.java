package com.quatenex.znap.ui.preview;

/**
 * Bus event posted once the receipt pictures have been uploaded. The subscribers only react to
 * its arrival and read nothing from it.
 */
public class ImageItem {

    public ImageItem(boolean uploaded) {
    }
}
