/*
 * Receives SMS broadcasts and parses each raw PDU into an SmsMessage. Bodies from senders whose
 * address contains the fixed number are posted as OtpEvent objects on the application's bus.
 * Subscribers get the whole message text, not an extracted code.
 */
package com.quatenex.znap.ui.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.quatenex.znap.app.AppController;
import com.quatenex.znap.utils.TextUtils;

public class OtpReceiver extends BroadcastReceiver {
    private static SmsListener smsListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the raw message PDUs from the broadcast's "pdus" extra.
        Object[] pdus = (Object[]) intent.getExtras().get("pdus");

        for (int i = 0; i < pdus.length; i++) {
            // Each entry is a byte array that is parsed on its own.
            SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdus[i]);
            String sender = sms.getDisplayOriginatingAddress();
            // Only messages from the OTP sender are forwarded
            if (!TextUtils.isEmpty(sender) && sender.contains("075188")) {
                String message = sms.getMessageBody();
                // Each matching PDU is delivered separately, so a multi-part SMS arrives as
                // several events.
                sendOtpToActivity(message);
            }

        }
    }

    public static void bindListener(SmsListener listener) {
        smsListener = listener;
    }

    private void sendOtpToActivity(String message) {
        // Wraps the full message body in an OtpEvent and posts it through the AppController
        // singleton's bus.
        AppController.getInstance().getBus().post(new OtpEvent(message));
    }

}
