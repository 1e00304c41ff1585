/*
 * Callback that takes a message's text; OtpReceiver stores one statically.
 */
package com.quatenex.znap.ui.otp;

public interface SmsListener {
    public void otpReceived(String messageText);
}
