package com.quatenex.znap.helper.ezcam;

import android.media.Image;

/**
 * Events from EZCam, delivered on the main thread.
 */
public interface EZCamCallback {
    /**
     * The camera is open and its capture session is configured: settings can be applied and the
     * preview started.
     */
    void onCameraReady();

    /**
     * A JPEG taken by takePicture. The image is closed when this method returns, so save it here
     * (EZCam.saveImage).
     */
    void onPicture(Image image);

    void onError(String message);

    void onCameraDisconnected();
}
