/*
 * Host stand-in, device side: what Android's phone stack would hand the app. Part of the host stand-in (AppHost).
 */
package host;

import android.content.Context;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class Device {

    private Device() {
    }

    /** Starts the local backend once per process and points the app's API base at it. */
    static void startBackend() throws Exception {
        if (System.getProperty("znap.api.base") == null) {
            localbackend.LocalBackend backend = new localbackend.LocalBackend().start(Integer.getInteger("backend.port", 0));
            System.setProperty("znap.api.base", backend.baseUrl());
        }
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
