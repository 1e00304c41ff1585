/*
 * Sign-up form that validates on the device and then sends the request. onCreate wires the fields,
 * the terms link and the button, and pre-fills the referral code. register trims and checks the
 * input, then waits for the asynchronous FCM token before calling SignupPresenter. The presenter's
 * reply arrives in onSignupResponse. On success, it clears the stored referral code and opens the
 * OTP screen with the mobile number captured in register. Otherwise, it shows the server's message
 * or a fallback.
 */
package com.quatenex.znap.ui.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseActivity;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.signup.SingupResponse;
import com.quatenex.znap.ui.splash.SplashActivity;
import com.quatenex.znap.utils.TextUtils;
import com.quatenex.znap.utils.UiUtils;

/**
 * Registration: name, email and mobile, plus the referral code from the link that opened the app
 * (editable), the FCM token and the device id. On "success" the OTP screen follows in signup mode.
 */
public class SignupActivity extends BaseActivity implements SignupView {

    /**
     * Static HTML handed to WebActivity as the "terms" extra, alongside "from" set to "signup".
     */
    private static final String TERMS_HTML = "<h3>Terms &amp; Conditions</h3>"
            + "<p>By signing up you agree to the Znap terms of use and privacy policy.</p>";

    private EditText edtName, edtEmail, edtMobile, edtReferral;
    private SignupPresenter signupPresenter;
    private AppPreference appPreference;
    private Navigator navigator;
    private AlertDialog dialog;
    /**
     * A field rather than a local, so onSignupResponse can pass the number that register read once
     * the asynchronous request returns.
     */
    private String mobile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        edtName = findViewById(R.id.edtName);
        edtEmail = findViewById(R.id.edtEmail);
        edtMobile = findViewById(R.id.edtMobile);
        edtReferral = findViewById(R.id.edtReferral);
        TextView txtTerms = findViewById(R.id.txtTerms);
        Button btnSignup = findViewById(R.id.btnSignup);
        appPreference = AppController.getInstance().getAppPreference();
        navigator = AppController.getInstance().getNavigator();
        signupPresenter = new SignupPresenter();
        signupPresenter.setView(this);

        // The code from SplashActivity's static referralCode wins when it is not empty. Otherwise,
        // the code saved in preferences is used. Either way, the user can still edit it.
        edtReferral.setText(!TextUtils.isEmpty(SplashActivity.referralCode)
                ? SplashActivity.referralCode : appPreference.getReferralSignup());

        txtTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SignupActivity.this, WebActivity.class)
                        .putExtra("from", "signup").putExtra("terms", TERMS_HTML));
            }
        });
        btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    /**
     * All values are trimmed first, so input made only of spaces counts as empty. The e-mail
     * format is checked only after the three fields are filled, and each failure shows a toast and
     * stops.
     */
    private void register() {
        final String name = edtName.getText().toString().trim();
        final String email = edtEmail.getText().toString().trim();
        final String referral = edtReferral.getText().toString().trim();
        mobile = edtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email) || TextUtils.isEmpty(mobile)) {
            UiUtils.showToast(this, "Please enter your name, email and mobile number");
            return;
        }
        // Uses Android's built-in e-mail pattern, so an input such as "a@b" without a dot in the
        // domain is rejected.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            UiUtils.showToast(this, "Please enter a valid email");
            return;
        }
        // Closes the keyboard before the asynchronous token request starts.
        hideSoftInput();
        // ANDROID_ID is sent as the device id, and its value can change after a factory reset.
        final String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The sign-up request is sent only from the completion listener, so nothing reaches the
        // server until the token task ends, whether it succeeds or fails.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // Without a fresh token the last one the messaging service stored is sent.
                        String token = task.isSuccessful() && task.getResult() != null
                                ? task.getResult().getToken() : appPreference.getDeviceToken();
                        // The arguments go in this order: email, mobile, name, token, referral and
                        // device id.
                        signupPresenter.signup(email, mobile, name, token, referral, deviceId);
                    }
                });
    }

    @Override
    public void onSignupResponse(SingupResponse singupResponse) {
        // The status is compared without regard to case. Any other status shows the server's
        // message, or a fixed text if the message is empty.
        if ("success".equalsIgnoreCase(singupResponse.getStatus())) {
            // The stored referral code is cleared only on success, so a failed attempt keeps it
            // for the next try.
            appPreference.clearReferralSignup();
            // Passes true and the mobile number captured at submit for both number arguments.
            // Finishing afterwards keeps the user from returning to this form with back.
            navigator.navigateToOtpActivity(this, true, mobile, mobile);
            finish();
        } else {
            UiUtils.showToast(this, TextUtils.isEmpty(singupResponse.getMessage())
                    ? "Signup failed, please try again" : singupResponse.getMessage());
        }
    }

    @Override
    public void showLoading() {
        // Creates the dialog once and shows it on each call.
        if (dialog == null) {
            dialog = UiUtils.showLoadingAlertDialog(this);
        }
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showError(String message) {
        UiUtils.showToast(this, message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away, and detaches the presenter so a late
        // reply finds no view.
        hideLoading();
        signupPresenter.destroyView();
        super.onDestroy();
    }
}
