/*
 * Robolectric tests that drive the login and OTP screens against the local test server, whose
 * State holds each user's generated login and email codes. Each test creates a user, and otpScreen
 * walks it from the login screen to OtpActivity. The test then supplies a code by SMS, by typing
 * or through the resend path, and follows whichever activity starts next. The server state is read
 * directly to fetch the right code and to compare the app's stored user id with the server's
 * tokens. The resend test advances the main looper past each 31-second wait before the resend link
 * changes.
 */
package com.quatenex.znap.ui.otp;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import host.Device;
import localbackend.State;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The OTP screen signs in with the server's code, resends it, and leads to support. */
@RunWith(RobolectricTestRunner.class)
public class OtpTest {

    /**
     * Fetched once per test instance; tests both read it (codes, flags, messages) and change it,
     * as when a login code is removed.
     */
    private final State state = TestServer.get().state();

    /** A user of the server's with this mobile, logged in on the login screen up to the OTP screen. */
    private OtpActivity otpScreen(String mobile, boolean emailVerified) {
        // Set on the server's user before login, so the correct SMS code leads either to home or
        // to the email check.
        AppDriver.newUser(mobile).emailVerified = emailVerified;
        // Granted up front so no permission request interrupts the flow;
        // smsCodeSignsInAndOpensHome delivers its code as an incoming SMS.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        LoginActivity login = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.edtMobile)).setText(mobile);
        // The click asks the server for a code, which it records in state.loginOtps under this
        // mobile; follow returns the OtpActivity that was started.
        login.findViewById(R.id.btnLogin).performClick();
        return AppDriver.follow(OtpActivity.class);
    }

    private EmailOtpActivity emailOtpScreen(String mobile) {
        OtpActivity otp = otpScreen(mobile, false);
        ((EditText) otp.findViewById(R.id.passcode_view)).setText(state.loginOtps.get(mobile));
        EmailOtpActivity email = AppDriver.follow(EmailOtpActivity.class);
        assertEquals(mobile + "@mail.example", ((TextView) email.findViewById(R.id.tv_mobile_number)).getText().toString());
        return email;
    }

    /**
     * Empty when no one has signed in; otherwise the token the server issued, which userByToken
     * maps back to a user.
     */
    private static String storedUserId() {
        return AppController.getInstance().getAppPreference().getUserId();
    }

    @Test
    public void smsCodeSignsInAndOpensHome() {
        OtpActivity otp = otpScreen("521110003", true);
        // The code comes first in the message body, followed by other text, so the screen must
        // extract it and submit without typing.
        Device.deliverSms(otp, "AD-075188", state.loginOtps.get("521110003") + " is your ZNAP code");
        AppDriver.follow(HomeActivity.class);
        // assertSame proves the stored id is the token issued to this very user and not to another
        // one.
        assertSame(state.userByMobile("521110003"), state.userByToken(storedUserId()));
    }

    @Test
    public void unverifiedEmailIsCheckedBeforeHome() {
        EmailOtpActivity email = emailOtpScreen("521110004");
        State.User user = state.userByMobile("521110004");
        ((EditText) email.findViewById(R.id.passcode_view)).setText(user.emailOtp);
        AppDriver.follow(HomeActivity.class);
        // The server flips this flag only after the correct email code is checked.
        assertTrue(user.emailVerified);
        assertSame(user, state.userByToken(storedUserId()));
    }

    @Test
    public void resendBySmsThenByEmailThenContactSupport() {
        String mobile = "521110005";
        OtpActivity otp = otpScreen(mobile, true);
        TextView resend = otp.findViewById(R.id.tv_email_otp);
        // Two rounds, SMS then email. Each waits out the countdown, checks the label for that
        // stage, drops the old code and clicks; a third stage offers support instead.
        for (String label : new String[]{"Resend OTP by SMS", "Send OTP by Email"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            assertEquals(View.VISIBLE, resend.getVisibility());
            assertEquals(label, resend.getText().toString());
            // Removing the code first makes the containsKey wait meaningful; otherwise the old
            // code would satisfy it at once.
            state.loginOtps.remove(mobile);
            resend.performClick();
            AppDriver.waitUntil(() -> state.loginOtps.containsKey(mobile)); // a new code was made
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("Contact Support", resend.getText().toString());
        resend.performClick();

        ContactActivity contact = AppDriver.follow(ContactActivity.class);
        ((EditText) contact.findViewById(R.id.edtSubject)).setText("No code");
        ((EditText) contact.findViewById(R.id.edtMessage)).setText("The OTP never arrives");
        contact.findViewById(R.id.btnSend).performClick();
        // The OK button appears only in the thanks dialog, which shows after the server accepted
        // the message.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        // get() throws if no message for this mobile arrived; userId is null because no one has
        // signed in at this point.
        State.SupportMessage sent = state.supportMessages.stream().filter(m -> mobile.equals(m.mobile)).findFirst().get();
        assertNull(sent.userId);
        assertEquals("The OTP never arrives", sent.message);

        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        thanks.findViewById(R.id.tv_ok).performClick();
        // OK on the thanks dialog returns the user to the login screen.
        AppDriver.follow(LoginActivity.class);
    }

    @Test
    public void wrongOtpIsRefused() {
        OtpActivity otp = otpScreen("521110006", true);
        EditText code = otp.findViewById(R.id.passcode_view);
        // Picks a code that always differs from the server's: 000000, or 111111 when 000000 is the
        // real one.
        code.setText(state.loginOtps.get("521110006").equals("000000") ? "111111" : "000000");
        AppDriver.waitUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code clears the field, and the screen stays open with no activity started.
        assertEquals("", code.getText().toString());
        assertFalse(otp.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wrongEmailOtpIsRefused() {
        EmailOtpActivity email = emailOtpScreen("521110007");
        State.User user = state.userByMobile("521110007");
        ((EditText) email.findViewById(R.id.passcode_view)).setText(user.emailOtp.equals("000000") ? "111111" : "000000");
        OkHttpClient client = (OkHttpClient) ApiClient.getRetrofit().callFactory();
        // There is no toast to wait on here. An idle OkHttp dispatcher means the check's response
        // came back, and idle() then runs its callbacks on the main thread before the checks.
        AppDriver.waitUntil(() -> client.dispatcher().runningCallsCount() == 0); // the check was answered
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(user.emailVerified);
        // An empty stored id shows that the refused email code signed no one in.
        assertEquals("", storedUserId());
    }
}
