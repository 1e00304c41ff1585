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
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

public final class Device {

    private Device() {
    }

    /** Answers the activity's pending camera (EXTRA_OUTPUT) or gallery request with the picture in the file. */
    static void pick(Activity activity, String file) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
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

    /** Taps the latest notification: sends its content intent. */
    static void tapNotification(Context context) throws PendingIntent.CanceledException {
        List<Notification> shown = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        shown.get(shown.size() - 1).contentIntent.send();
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
