/*
 * Callbacks the OTP presenter uses to deliver results. Loading and error display come from
 * LoadBaseView.
 */
package com.quatenex.znap.ui.otp;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.otp.OtpResponse;
import com.quatenex.znap.data.response.otp.ResendOtpResponse;

public interface OtpView  extends LoadBaseView{

    void onOtpResponse(OtpResponse OtpResponse);

    void onUserProfileResponse(GetUserProfileResponse GetUserProfileResponse);

    /**
     * Receives the result of a resend requested by id and mobile number.
     */
    void onResendOtp(ResendOtpResponse resendOtpResponse);

    /**
     * Takes the same response type as onResendOtp, but only for the resend that is requested by id
     * alone.
     */
    void onResendOtpBySMS(ResendOtpResponse resendOtpResponse);

}
