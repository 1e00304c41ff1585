/*
 * Drives one camera through a fixed sequence: getCamerasList finds an id, selectCamera picks it
 * and sizes the JPEG output, and open starts a HandlerThread and opens the device once the
 * TextureView surface exists. setupPreview then builds a preview request and a still-capture
 * request and configures one session with both surfaces. Until onCameraReady fires, startPreview
 * and setCaptureSetting do nothing and takePicture reports an error. Captured frames flow from the
 * ImageReader through the background handler to the main thread, and close releases the session,
 * device, reader and thread in that order.
 */
package com.quatenex.znap.helper.ezcam;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;
import android.view.TextureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Small wrapper around the Camera2 API: list the cameras, pick one, open it onto a TextureView,
 * preview, and take a JPEG picture. Camera work runs on a background thread; EZCamCallback
 * events are delivered on the main thread.
 */
public class EZCam {

    private final CameraManager cameraManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Rebuilt on each getCamerasList call; it holds at most one id per facing value.
     */
    private SparseArray<String> camerasList;
    private EZCamCallback cameraCallback;

    /**
     * Set by selectCamera; open refuses to run unless both this field and cameraCharacteristics
     * are non-null.
     */
    private String currentCamera;
    private CameraCharacteristics cameraCharacteristics;
    /**
     * Largest JPEG output size of the selected camera, or 1280x720 when it lists none; the
     * ImageReader is created at this size.
     */
    private Size jpegSize;
    private ImageReader imageReader;
    /**
     * Set from callbacks on the background thread and cleared by close, by onDisconnected or by
     * onError.
     */
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    /**
     * The preview builder uses the template passed to open and targets the TextureView surface;
     * the second builder is a still-capture request aimed at the ImageReader.
     */
    private CaptureRequest.Builder captureRequestBuilder;
    private CaptureRequest.Builder captureRequestBuilderImageReader;
    /**
     * Created by startBackgroundThread and torn down in close; the device state callbacks, the
     * session callbacks and the image listener all run on its looper.
     */
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;

    public EZCam(Context context) {
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public void setCameraCallback(EZCamCallback cameraCallback) {
        this.cameraCallback = cameraCallback;
    }

    /**
     * Camera ids keyed by lens facing: CameraCharacteristics.LENS_FACING_FRONT (0),
     * LENS_FACING_BACK (1), LENS_FACING_EXTERNAL (2).
     */
    public SparseArray<String> getCamerasList() {
        // A fresh array each time, so a camera that has disappeared since the last call is not
        // kept.
        camerasList = new SparseArray<>();
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // When two cameras share a facing, the first id in getCameraIdList order wins; a
                // camera that reports no LENS_FACING is skipped.
                if (facing != null && camerasList.get(facing) == null) {
                    camerasList.put(facing, id);
                }
            }
        } catch (CameraAccessException e) {
            // The cameras found before the failure are still returned; the error reaches the
            // callback later through the main handler.
            notifyError(e.getMessage());
        }
        return camerasList;
    }

    /**
     * Chooses the camera to open and prepares the largest JPEG size it offers.
     */
    public void selectCamera(String id) {
        // A null id, such as getCamerasList().get(facing) returns for a facing with no camera, is
        // reported here instead of failing inside getCameraCharacteristics.
        if (id == null) {
            notifyError("No camera found");
            return;
        }
        currentCamera = id;
        try {
            cameraCharacteristics = cameraManager.getCameraCharacteristics(id);
            StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Cleared first so that a size left over from a previously selected camera never
            // carries over.
            jpegSize = null;
            if (map != null && map.getOutputSizes(ImageFormat.JPEG) != null) {
                for (Size size : map.getOutputSizes(ImageFormat.JPEG)) {
                    // Areas are compared as long so the product cannot overflow int; for example
                    // 4032x3024 (12,192,768) beats 3840x2160 (8,294,400).
                    if (jpegSize == null || (long) size.getWidth() * size.getHeight()
                            > (long) jpegSize.getWidth() * jpegSize.getHeight()) {
                        jpegSize = size;
                    }
                }
            }
            if (jpegSize == null) {
                // Used when the configuration map or its JPEG size list is absent, so openCamera
                // still has a size for the ImageReader.
                jpegSize = new Size(1280, 720);
            }
        } catch (CameraAccessException e) {
            notifyError(e.getMessage());
        }
    }

    /**
     * Opens the selected camera. templateType is a CameraDevice.TEMPLATE_* value (1 = preview);
     * the preview goes to textureView, once its surface is available.
     */
    public void open(final int templateType, final TextureView textureView) {
        if (currentCamera == null || cameraCharacteristics == null) {
            notifyError("No camera selected");
            return;
        }
        // Started before the device is opened because its handler receives the state callbacks; a
        // second open reuses the thread that is already running.
        startBackgroundThread();
        // If the surface already exists the camera opens now; otherwise opening waits for
        // onSurfaceTextureAvailable.
        if (textureView.isAvailable()) {
            openCamera(templateType, textureView);
        } else {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    openCamera(templateType, textureView);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    private void openCamera(final int templateType, final TextureView textureView) {
        // maxImages of 2 lets one JPEG be held while the next arrives; the reader's surface
        // becomes the session's second output.
        imageReader = ImageReader.newInstance(jpegSize.getWidth(), jpegSize.getHeight(), ImageFormat.JPEG, 2);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // acquireLatestImage drops any older queued image and can return null when none is
                // ready.
                final Image image = reader.acquireLatestImage();
                if (image == null) return;
                // The image is handed to the main thread and closed there after onPicture returns,
                // which frees its slot in the reader's two-image queue.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (cameraCallback != null) cameraCallback.onPicture(image);
                        } finally {
                            image.close();
                        }
                    }
                });
            }
        }, backgroundHandler);

        try {
            // openCamera returns at once; the outcome arrives in this StateCallback on the
            // background thread.
            cameraManager.openCamera(currentCamera, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice camera) {
                    // Stored before setupPreview, which builds both requests and the session from
                    // this device.
                    cameraDevice = camera;
                    setupPreview(templateType, textureView);
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    // Clearing the field after closing means a later close() call skips the device
                    // instead of closing it again.
                    camera.close();
                    cameraDevice = null;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (cameraCallback != null) cameraCallback.onCameraDisconnected();
                        }
                    });
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                    notifyError("Camera device error " + error);
                }
            }, backgroundHandler);
        } catch (CameraAccessException | SecurityException e) {
            // SecurityException is caught because CameraManager.openCamera throws it when the
            // CAMERA permission is not held.
            notifyError(e.getMessage());
        }
    }

    private void setupPreview(int templateType, TextureView textureView) {
        // Null if the TextureView lost its surface between open and onOpened.
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture == null) {
            notifyError("Preview surface is gone");
            return;
        }
        Surface previewSurface = new Surface(texture);
        try {
            captureRequestBuilder = cameraDevice.createCaptureRequest(templateType);
            captureRequestBuilder.addTarget(previewSurface);
            // The picture request always uses TEMPLATE_STILL_CAPTURE, whatever templateType the
            // preview was given.
            captureRequestBuilderImageReader = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureRequestBuilderImageReader.addTarget(imageReader.getSurface());
            // Only the sensor's own mounting angle is written into the JPEG; the device's current
            // rotation is not added.
            Integer orientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            if (orientation != null) {
                captureRequestBuilderImageReader.set(CaptureRequest.JPEG_ORIENTATION, orientation);
            }

            // Both surfaces must be listed here because a capture request may only target surfaces
            // that the session was configured with.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession session) {
                            // The session is stored before onCameraReady is posted, so that
                            // callback can start the preview and take pictures.
                            captureSession = session;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (cameraCallback != null) cameraCallback.onCameraReady();
                                }
                            });
                        }

                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                            notifyError("Could not configure capture session.");
                        }
                    }, backgroundHandler);
        } catch (CameraAccessException e) {
            notifyError(e.getMessage());
        }
    }

    /**
     * Applies a setting to both the preview and the picture requests; call it after onCameraReady.
     */
    public <T> void setCaptureSetting(CaptureRequest.Key<T> key, T value) {
        // Ignored until setupPreview has built both builders. The preview only picks up a change
        // when startPreview runs again, because the repeating request is built from the builder at
        // that moment.
        if (captureRequestBuilder != null && captureRequestBuilderImageReader != null) {
            captureRequestBuilder.set(key, value);
            captureRequestBuilderImageReader.set(key, value);
        }
    }

    public void startPreview() {
        // Does nothing before the session is configured, unlike takePicture, which reports an
        // error.
        if (captureSession == null || captureRequestBuilder == null) return;
        try {
            // build() takes a snapshot of the builder, so later setCaptureSetting calls need
            // another startPreview before they reach the preview.
            captureSession.setRepeatingRequest(captureRequestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            notifyError(e.getMessage());
        }
    }

    public void stopPreview() {
        if (captureSession == null) return;
        try {
            captureSession.stopRepeating();
        } catch (CameraAccessException | IllegalStateException e) {
            notifyError(e.getMessage());
        }
    }

    /**
     * The JPEG arrives in EZCamCallback.onPicture.
     */
    public void takePicture() {
        if (captureSession == null || captureRequestBuilderImageReader == null) {
            notifyError("Camera is not ready");
            return;
        }
        try {
            // A single capture on the still request; the preview's repeating request goes on
            // around it.
            captureSession.capture(captureRequestBuilderImageReader.build(), null, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            notifyError(e.getMessage());
        }
    }

    /**
     * Each step is skipped when its field is already null, so close can be called more than once
     * or before the camera ever opened.
     */
    public void close() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        // stopBackgroundThread joins the thread, so close blocks until the background work already
        // queued has run.
        stopBackgroundThread();
    }

    /**
     * Writes a JPEG Image (as delivered to onPicture) to file.
     */
    public static void saveImage(Image image, File file) throws IOException {
        // A JPEG Image has a single plane holding the whole compressed file, so its remaining
        // bytes are written unchanged.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        FileOutputStream output = new FileOutputStream(file);
        try {
            output.write(bytes);
        } finally {
            // Closed in finally so the file handle is released even when the write fails.
            output.close();
        }
    }

    private void startBackgroundThread() {
        // Keeps repeated open calls from starting extra threads.
        if (backgroundThread != null) return;
        backgroundThread = new HandlerThread("EZCam");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        if (backgroundThread == null) return;
        // quitSafely lets messages already queued run before the looper stops; join then waits for
        // them to finish.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up can still see it.
            Thread.currentThread().interrupt();
        }
        // Clearing both fields lets a later open start a fresh thread.
        backgroundThread = null;
        backgroundHandler = null;
    }

    private void notifyError(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The callback field is read when the message runs on the main thread, not when it
                // is posted.
                if (cameraCallback != null) cameraCallback.onError(message);
            }
        });
    }
}
