/*
 * Opens LoginActivity against the test server and checks two paths. An unregistered number goes to
 * sign-up, whose terms link opens a web page and whose form creates the user, moves on to
 * OtpActivity and leaves an OTP stored for the number. An empty number is refused with a toast,
 * and nothing is started. login starts the server before it opens the activity.
 */
package com.quatenex.znap.ui.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.ui.otp.OtpActivity;
import com.quatenex.znap.ui.signup.SignupActivity;
import com.quatenex.znap.ui.signup.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import localbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login by mobile number; an unknown number signs up and goes on to the OTP screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static LoginActivity login() {
        // Starts the server first, so the activity has a backend to talk to.
        TestServer.get();
        return AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void unknownNumberSignsUpAndGetsAnOtp() {
        LoginActivity login = login();
        ((EditText) login.findViewById(R.id.edtMobile)).setText("521110001");
        login.findViewById(R.id.btnLogin).performClick();
        SignupActivity signup = AppDriver.follow(SignupActivity.class);
        // The toast was shown by login before sign-up opened, so it is read after following.
        assertEquals("This mobile number is not registered. Please sign up.", ShadowToast.getTextOfLatestToast());

        signup.findViewById(R.id.txtTerms).performClick();
        WebActivity terms = AppDriver.follow(WebActivity.class);
        assertEquals("Terms & Conditions", ((TextView) terms.findViewById(R.id.txtHead)).getText().toString());

        ((EditText) signup.findViewById(R.id.edtName)).setText("Lina Saleh");
        ((EditText) signup.findViewById(R.id.edtEmail)).setText("lina@mail.example");
        ((EditText) signup.findViewById(R.id.edtMobile)).setText("521110001");
        ((EditText) signup.findViewById(R.id.edtReferral)).setText("AISH1");
        signup.findViewById(R.id.btnSignup).performClick();
        OtpActivity otp = AppDriver.follow(OtpActivity.class);
        // The Signup extra tells the OTP screen it follows a sign-up rather than a login.
        assertTrue(otp.getIntent().getBooleanExtra("Signup", false));
        // The number is shown with the +971 prefix, so 521110001 becomes +971521110001.
        assertEquals("+971521110001", ((TextView) otp.findViewById(R.id.tv_mobile_number)).getText().toString());

        State state = TestServer.get().state();
        State.User user = state.userByMobile("521110001");
        assertEquals("lina@mail.example", user.email);
        assertEquals("AISH1", user.referredBy);
        // Some OTP must be stored for the number; its value is not checked.
        assertNotNull(state.loginOtps.get("521110001"));
    }

    @Test
    public void emptyNumberIsRefused() {
        LoginActivity login = login();
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        // Null means no activity was started after the empty attempt.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
