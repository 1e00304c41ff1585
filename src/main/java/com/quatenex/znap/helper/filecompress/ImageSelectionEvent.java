/*
 * Immutable event that wraps one SelectedImage, which in turn wraps one file path. Both are fixed
 * in their constructors, have no setters, and neither constructor checks for null.
 */
package com.quatenex.znap.helper.filecompress;

/**
 * Bus event: a picture was chosen; its file is in getItem().getFilePath().
 */
public class ImageSelectionEvent {

    public static class SelectedImage {
        private final String filePath;

        public SelectedImage(String filePath) {
            this.filePath = filePath;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    private final SelectedImage item;

    public ImageSelectionEvent(SelectedImage item) {
        this.item = item;
    }

    public SelectedImage getItem() {
        return item;
    }
}
