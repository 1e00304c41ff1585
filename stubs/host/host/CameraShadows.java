/*
 * Host stand-in, device side: the parts of the phone's camera and picture reading that Robolectric does not play, for
 * apps that draw the preview themselves with Camera2. A TextureView has its surface (the display renders it); a
 * repeating request shows the preview; a still capture waits for the picture the host hands the camera
 * (Device.capture), which then goes to the ImageReader the request writes to. MediaStore.Images.Media.getBitmap and
 * ImageDecoder read the picture at a URI or file descriptor, as Android does.
 * Registered in src/test/resources/robolectric.properties.
 */
package host;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowNativeImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class CameraShadows {

    private CameraShadows() {
    }

    /** A TextureView has its SurfaceTexture from the start: the device renders it (Robolectric has no renderer). */
    @Implements(TextureView.class)
    public static class Preview extends org.robolectric.shadows.ShadowTextureView {
        @RealObject
        private TextureView view;

        @Implementation
        protected boolean isAvailable() {
            if (view.getSurfaceTexture() == null) view.setSurfaceTexture(new SurfaceTexture(0));
            return true;
        }
    }

    /** The preview runs; a still capture waits for its picture (Robolectric's session drops both). */
    @Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        static CaptureRequest pending;
        static boolean previewing;

        @Implementation
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            previewing = true;
            return 1;
        }

        @Implementation
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            pending = request;
            return 1;
        }

        @Resetter
        public static void reset() {
            pending = null;
            previewing = false;
        }
    }

    /** An ImageReader hands out the JPEGs the camera wrote to it. */
    @Implements(ImageReader.class)
    public static class Reader extends ShadowImageReader {
        static final List<ImageReader> open = new ArrayList<>();
        @RealObject
        private ImageReader reader;
        final Deque<Image> pictures = new ArrayDeque<>();

        @Implementation
        protected Surface nativeGetSurface() {
            open.add(reader);
            return super.nativeGetSurface();
        }

        @Implementation
        protected Image acquireLatestImage() {
            while (pictures.size() > 1) pictures.poll();
            return pictures.poll();
        }

        @Resetter
        public static void reset() {
            open.clear();
        }
    }

    /** getBitmap reads the picture at the URI (Robolectric answers a blank 100 x 100 bitmap). */
    @Implements(MediaStore.Images.Media.class)
    public static class Media {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** ImageDecoder reads a file descriptor (as ImageView.setImageURI hands it) in the legacy graphics mode too. */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 28, shadowPicker = Decoder.Picker.class)
    public static class Decoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source) {
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], source);
        }

        public static class Picker extends GraphicsShadowPicker<Object> {
            public Picker() {
                super(Decoder.class, ShadowNativeImageDecoder.class);
            }
        }
    }

    /** A JPEG as the camera delivers it: one plane holding the file's bytes. */
    static final class Jpeg extends Image {
        private final byte[] bytes;
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();

        Jpeg(byte[] bytes, int width, int height) {
            this.bytes = bytes;
            this.width = width;
            this.height = height;
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return new Plane[]{new Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(bytes);
                }
            }};
        }

        @Override
        public void close() {
        }
    }
}
