// Stand-in for the edmodo Android-Image-Cropper entry point (com.theartofdev.edmodo.cropper, not served):
// activity().start(activity) opens CropImageActivity, which lets the user pick a picture, crops it and returns
// the cropped file's Uri as the result data under request code 2011, the code the app checks.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;

public final class CropImage {

    private static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 2011;

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    public static final class ActivityBuilder {

        private ActivityBuilder() {
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class),
                    CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
