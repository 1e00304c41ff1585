/*
 * Starts app screens from a given Context, with one method per destination. Each method builds an
 * explicit Intent and calls startActivity. The fetch and home targets clear the task and start a
 * fresh one. The email OTP, OTP and preview targets pass data as extras, which the receiving
 * screens read under the same keys. The class keeps no state, so any instance behaves the same.
 */
package com.quatenex.znap.data.navigator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatenex.znap.ui.FetchOfffers.FetchOffersActivity;
import com.quatenex.znap.ui.cashbacklist.CashBackListActivity;
import com.quatenex.znap.ui.confirmation.ConfirmationActivity;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.loading.LoadingActivity;
import com.quatenex.znap.ui.login.LoginActivity;
import com.quatenex.znap.ui.otp.EmailOtpActivity;
import com.quatenex.znap.ui.otp.OtpActivity;
import com.quatenex.znap.ui.preview.PreviewActivity;
import com.quatenex.znap.ui.signup.SignupActivity;
import com.quatenex.znap.ui.supermarket.buyproducts.CartThankYouActivity;
import com.quatenex.znap.ui.thankyou.ThankYouActivity;
import com.quatenex.znap.ui.upload.UploadActivityNew;
import com.quatenex.znap.ui.uploadthankyou.UploadThankYouActivity;
import com.quatenex.znap.ui.welcome.WelcomeActivity;

public class Navigator {

    /**
     * CLEAR_TASK only takes effect together with NEW_TASK. Combined, they drop the existing back
     * stack, so back does not return to earlier screens.
     */
    public void navigateToFetchActivity(Context context) {
        Intent i = new Intent(context, FetchOffersActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * The keys "email_id" and "token" are the contract with the receiving screen. If either side
     * renames a key, the value goes unread.
     */
    public void navigateToEmailOtpActivity(Context context,String emailId,String token) {
        Intent i = new Intent(context, EmailOtpActivity.class)
                .putExtra("email_id",emailId).putExtra("token",token);
        context.startActivity(i);
    }

    /**
     * Uses the same task reset as the fetch screen, plus read and write URI permission grants.
     * These grants apply to content URIs carried by the intent, and this intent carries none
     * itself.
     */
    public void navigateToHomeActivity(Context context) {
        Intent i = new Intent(context, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        context.startActivity(i);
    }
    /**
     * Opens HomeActivity without flags, so it stacks on the current task and back returns to the
     * caller. Without NEW_TASK, starting from a non-Activity Context can throw, so plain methods
     * like this expect an Activity.
     */
    public void navigateToSampleActivity(Context context) {
        Intent i = new Intent(context, HomeActivity.class);
        context.startActivity(i);
    }
    public void navigateToWelcomeActivity(Context context) {
        Intent i = new Intent(context, WelcomeActivity.class);
        context.startActivity(i);
    }

    public void navigateToLoginActivity(Context context) {
        Intent i = new Intent(context, LoginActivity.class);
        context.startActivity(i);
    }

    /**
     * Sends three extras: the boolean under "Signup" and the two strings under "mobile" and
     * "phone". A null string is stored as a null extra.
     */
    public void navigateToOtpActivity(Context context, boolean isSignup, String mobile,String phone) {
        Intent i = new Intent(context, OtpActivity.class).putExtra("Signup", isSignup).putExtra("mobile",mobile).putExtra("phone",phone);
        context.startActivity(i);
    }
    public void navigateToSignupActivity(Context context) {
        Intent i = new Intent(context, SignupActivity.class);
        context.startActivity(i);
    }

    public void navigateToLoadingActivity(Context context) {
        Intent i = new Intent(context, LoadingActivity.class);
        context.startActivity(i);
    }

    public void navigateToCashBackListActivity(Context context) {
        Intent i = new Intent(context, CashBackListActivity.class);
        context.startActivity(i);
    }

    /**
     * The target is ConfirmationActivity, despite the method name.
     */
    public void navigateToClaimActivity(Context context) {
        Intent i = new Intent(context, ConfirmationActivity.class);
        context.startActivity(i);
    }
    /**
     * Differs from navigateToThankYouActivity below only in capitalization. This one opens
     * UploadThankYouActivity.
     */
    public void navigateToThankyouActivity(Context context) {
        Intent i = new Intent(context, UploadThankYouActivity.class);
        context.startActivity(i);
    }

    public void navigateToThankyouCartActivity(Context context) {
        Intent i = new Intent(context, CartThankYouActivity.class);
        context.startActivity(i);
    }
    public void navigateToUploadActivity(Context context) {
        Intent i = new Intent(context, UploadActivityNew.class);
        context.startActivity(i);
    }

    public void navigateToThankYouActivity(Context context) {
        Intent i = new Intent(context, ThankYouActivity.class);
        context.startActivity(i);
    }

    /**
     * putExtras copies the bundle's entries into the intent, so later changes to bundle do not
     * reach the launched screen.
     */
    public void navigateToPreviewActivity(Context context, Bundle bundle){
        Intent i = new Intent(context, PreviewActivity.class);
        i.putExtras(bundle);
        context.startActivity(i);
    }


}
