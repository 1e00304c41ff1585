/*
 * Host stand-in, device side: what Android's phone stack would hand the app. Part of the host stand-in (AppHost).
 */
package host;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.location.LocationManager;
import android.media.ImageReader;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.client.android.R;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.Decoder;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

public final class Device {

    /** The URL each web view last finished loading and that page's visible text (null: the host could not fetch it). */
    private static final Map<WebView, String[]> loaded = new WeakHashMap<>();

    private Device() {
    }

    /**
     * Answers the activity's pending camera (EXTRA_OUTPUT) or gallery request with the picture in the file; with none
     * pending, the camera that the app drives itself takes the picture.
     */
    static void pick(Activity activity, String file) throws IOException {
        ShadowActivity.IntentForResult request;
        do request = shadowOf(activity).getNextStartedActivityForResult(); // not plain starts, nor permission requests
        while (request != null && (request.requestCode < 0 || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction())));
        if (request == null) {
            capture(file);
            return;
        }
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent answer = new Intent();
        if (output != null) {
            try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
                Files.copy(Paths.get(file), out);
            }
        } else {
            answer.setData(Uri.fromFile(new File(file).getAbsoluteFile()));
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
    }

    /** The device has no Play Store: binding to its services (the in-app review) fails, as on a phone without Google Play. */
    public static void withoutPlayStore(Context context) {
        shadowOf((android.app.Application) context.getApplicationContext())
                .declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
    }

    /** The phone has a back camera (Camera2 id "0"). */
    public static void cameraOn(Context context) {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", back);
    }

    /** The camera shows the app a preview (its capture session runs a repeating request). */
    public static boolean cameraPreviewing() {
        return CameraShadows.Session.previewing;
    }

    /**
     * The camera takes the still picture the app asked for: the picture in the file, as a JPEG, goes to the
     * ImageReader that the capture request writes to, whose listener is told as the camera service tells it.
     */
    public static void capture(String file) throws IOException {
        CaptureRequest request = CameraShadows.Session.pending;
        if (request == null) throw new IllegalStateException("no camera is taking a picture");
        CameraShadows.Session.pending = null;
        BufferedImage picture = ImageIO.read(new File(file));
        BufferedImage rgb = new BufferedImage(picture.getWidth(), picture.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.getGraphics().drawImage(picture, 0, 0, null);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(rgb, "jpg", jpeg);
        for (ImageReader reader : CameraShadows.Reader.open) {
            if (!request.getTargets().contains(reader.getSurface())) continue;
            ((CameraShadows.Reader) Shadow.extract(reader)).pictures.add(
                    new CameraShadows.Jpeg(jpeg.toByteArray(), rgb.getWidth(), rgb.getHeight()));
            ReflectionHelpers.callStaticMethod(ImageReader.class, "postEventFromNative",
                    ReflectionHelpers.ClassParameter.from(Object.class, new WeakReference<>(reader)));
            return;
        }
        throw new IllegalStateException("the picture request has no image reader to write to");
    }

    /** Location is on in high-accuracy mode (GPS and network), as on most phones; Robolectric's default is GPS only. */
    public static void locationOn(Context context) {
        shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // the mode setting apps read is kept apart from the providers here: it stays "sensors only" unless set too
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    /**
     * The camera sees a code: a picture of TEXT in FORMAT goes through the decoder of the barcode view that is decoding
     * on screen, and what it reads reaches the view's result handler, as zxing-android-embedded's decoder thread
     * hands it on. A format the view does not decode is not read.
     */
    public static void scan(List<View> roots, String text, String format) throws WriterException {
        BarcodeView view = null;
        for (View root : roots) {
            for (BarcodeView v : all(root, BarcodeView.class, new ArrayList<>())) {
                Object mode = ReflectionHelpers.getField(v, "decodeMode");
                if (view == null && v.isShown() && !mode.toString().equals("NONE")) view = v;
            }
        }
        if (view == null) throw new IllegalStateException("no barcode view is decoding on screen");
        BarcodeFormat type = BarcodeFormat.valueOf(format);
        BitMatrix code = new MultiFormatWriter().encode(text, type, 400, type == BarcodeFormat.QR_CODE ? 400 : 160);
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) pixels[y * code.getWidth() + x] = code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
        Decoder decoder = ReflectionHelpers.callInstanceMethod(view, "createDecoder");
        Result read = decoder.decode(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels));
        if (read == null) throw new IllegalStateException("the scanner does not read this " + format + " code");
        Handler results = ReflectionHelpers.getField(view, "resultHandler");
        Message.obtain(results, R.id.zxing_decode_succeeded, new BarcodeResult(read, null)).sendToTarget();
    }

    /** The video on screen is ready and plays to its end: its prepared, then its completion listener runs. */
    public static void videoEnd(List<View> roots) {
        for (View root : roots) {
            for (VideoView v : all(root, VideoView.class, new ArrayList<>())) {
                if (!v.isShown()) continue;
                ShadowVideoView video = shadowOf(v);
                MediaPlayer player = new MediaPlayer();
                if (video.getOnPreparedListener() != null) video.getOnPreparedListener().onPrepared(player);
                if (video.getOnCompletionListener() != null) video.getOnCompletionListener().onCompletion(player);
                return;
            }
        }
        throw new IllegalStateException("no video on screen");
    }

    /**
     * The web page on screen (the last one its web view loaded) sends its form as a browser would, with these
     * NAME=VALUE fields besides its hidden ones; what the answer page calls on the app's JavaScript bridge
     * (OBJECT.method("text"), or OBJECT.method('{...}') with JSON) then reaches the object the app added under that name.
     */
    public static void submit(List<View> roots, String words) throws Exception {
        for (View root : roots) {
            for (WebView web : all(root, WebView.class, new ArrayList<>())) {
                String url = shadowOf(web).getLastLoadedUrl();
                if (!web.isShown() || url == null || !url.startsWith("http")) continue;
                String page = http(new URL(url), null);
                Matcher action = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(page);
                if (!action.find()) throw new IllegalStateException("the page has no form");
                StringBuilder form = new StringBuilder();
                Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(page);
                while (hidden.find()) form.append('&').append(hidden.group(1)).append('=').append(URLEncoder.encode(hidden.group(2), "UTF-8"));
                for (String pair : words.trim().split("\\s+")) form.append('&').append(pair);
                String answer = http(new URL(new URL(url), action.group(1)), form.substring(1));
                Matcher call = Pattern.compile("(\\w+)\\.(\\w+)\\((?:\"([^\"]*)\"|'([^']*)')\\)").matcher(answer);
                while (call.find()) {
                    Object bridge = shadowOf(web).getJavascriptInterface(call.group(1));
                    if (bridge == null) throw new IllegalStateException("the app added no JavaScript object " + call.group(1));
                    Method method = bridge.getClass().getMethod(call.group(2), String.class);
                    method.setAccessible(true); // the app's bridge classes need not be public
                    method.invoke(bridge, call.group(3) != null ? call.group(3) : call.group(4));
                }
                return;
            }
        }
        throw new IllegalStateException("no web page on screen");
    }

    /**
     * The web views on screen finish loading a new page that the host can fetch: the page's visible text is kept
     * (pageText) and the web view's client gets onPageFinished, as Android's web view tells it once the page is in.
     */
    public static void finishLoads(List<View> roots) {
        for (View root : roots) {
            for (WebView web : all(root, WebView.class, new ArrayList<>())) {
                String url = shadowOf(web).getLastLoadedUrl();
                String[] last = loaded.get(web);
                if (!web.isShown() || url == null || last != null && last[0].equals(url)) continue;
                String text = null;
                try {
                    if (url.startsWith("http")) text = visibleText(http(new URL(url), null));
                } catch (IOException e) {
                    // not served: the page stays loading
                }
                loaded.put(web, new String[]{url, text});
                if (text != null && shadowOf(web).getWebViewClient() != null) shadowOf(web).getWebViewClient().onPageFinished(web, url);
            }
        }
    }

    /**
     * The visible text of the page the web view finished loading, a line per block, each form control that submit can
     * send shown as [NAME=VALUE]; null while none has.
     */
    public static String pageText(WebView web) {
        String[] last = loaded.get(web);
        return last == null ? null : last[1];
    }

    private static String visibleText(String html) {
        return html.replaceAll("(?is)<(script|style|head)\\b.*?</\\1>", "")
                .replaceAll("(?i)<(?:input|button)(?![^>]*type=\"hidden\")(?=[^>]*\\bname=\"([^\"]*)\")(?=[^>]*\\bvalue=\"([^\"]*)\")[^>]*>", "\n[$1=$2] ")
                .replaceAll("(?i)</?(p|div|h[1-6]|li|br|tr|form|label|button)\\b[^>]*>", "\n").replaceAll("<[^>]*>", "")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&")
                .replaceAll("[ \t]+", " ").replaceAll(" ?\n[ \n]*", "\n").trim();
    }

    /** GET, or POST of a form when there is one; the answer as text. */
    private static String http(URL url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static <T> List<T> all(View v, Class<T> type, List<T> found) {
        if (type.isInstance(v)) found.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, found);
        }
        return found;
    }

    /** Delivers a data message (KEY=VALUE words; a value runs to the next KEY=) to the app's messaging service. */
    @SuppressWarnings("unchecked")
    static void push(Context context, String words) throws ClassNotFoundException {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        String service = context.getPackageManager().queryIntentServices(message, 0).get(0).serviceInfo.name;
        for (String pair : words.trim().split("\\s+(?=[A-Za-z_]+=)")) {
            int eq = pair.indexOf('=');
            if (eq > 0) message.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        Robolectric.buildService((Class<? extends Service>) Class.forName(service), message).create().startCommand(0, 1);
    }

    /** Taps the latest posted notification (the largest posting time, its when): sends its content intent. */
    static void tapNotification(Context context) throws PendingIntent.CanceledException {
        List<Notification> shown = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        Collections.max(shown, Comparator.comparingLong(n -> n.when)).contentIntent.send();
    }

    /** Broadcasts SMS_RECEIVED with one 3GPP SMS-DELIVER PDU (UCS-2 text), as the telephony stack does. */
    public static void deliverSms(Context context, String sender, String text) {
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[]{pdu(sender, text)});
        intent.putExtra("format", "3gpp");
        context.sendBroadcast(intent);
    }

    static byte[] pdu(String sender, String text) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0x00);                       // no SMSC address
        b.write(0x04);                       // SMS-DELIVER
        String digits = sender.replaceAll("[^0-9]", "");
        b.write(digits.length());
        b.write(0x81);                       // unknown numbering, ISDN plan
        for (int i = 0; i < digits.length(); i += 2) {
            int lo = digits.charAt(i) - '0';
            int hi = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            b.write(hi << 4 | lo);
        }
        b.write(0x00);                       // protocol id
        b.write(0x08);                       // UCS-2
        byte[] time = {0x62, 0x21, 0x71, 0x21, 0x00, 0x00, 0x00};
        b.write(time, 0, time.length);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        b.write(body.length);
        b.write(body, 0, body.length);
        return b.toByteArray();
    }
}
