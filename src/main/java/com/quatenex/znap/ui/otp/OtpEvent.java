/*
 * Holds the text of one received SMS so it can be posted on the app's event bus.
 */
package com.quatenex.znap.ui.otp;

public class OtpEvent {

    String otpnumber;

    public String getOtpnumber() {
        return otpnumber;
    }

    public void setOtpnumber(String otpnumber) {
        this.otpnumber = otpnumber;
    }

    public OtpEvent(String otpnumber) {
        this.otpnumber = otpnumber;
    }

}
