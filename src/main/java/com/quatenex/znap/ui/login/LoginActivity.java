/*
 * Collects a mobile number and asks the server whether it can log in. The Login button stores the
 * trimmed number in the mobile field, hides the keyboard and calls LoginPresenter. onLoginResponse
 * then opens the OTP screen with that stored number or sends the user to signup. One loading
 * dialog is created on first use and reused; onDestroy dismisses it and detaches the presenter.
 */
package com.quatenex.znap.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.base.BaseActivity;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.login.LoginResponse;
import com.quatenex.znap.utils.TextUtils;
import com.quatenex.znap.utils.UiUtils;

/**
 * Mobile number entry. user/verify/mobile answers "success" for a registered number (and sends
 * it a one-time code), so the OTP screen follows; any other status means the number is not
 * registered, and signup opens after its message.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    private EditText edtMobile;
    private LoginPresenter loginPresenter;
    private Navigator navigator;
    private AlertDialog dialog;
    /**
     * Kept between the tap and the reply, so onLoginResponse sends on the number that was checked
     * even if the field has changed meanwhile.
     */
    private String mobile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edtMobile = findViewById(R.id.edtMobile);
        Button btnLogin = findViewById(R.id.btnLogin);
        TextView txtSignup = findViewById(R.id.txtSignup);
        navigator = AppController.getInstance().getNavigator();
        loginPresenter = new LoginPresenter();
        loginPresenter.setView(this);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming sends a number typed with surrounding spaces without them, and an entry
                // of only spaces becomes an empty string before the check.
                mobile = edtMobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    UiUtils.showToast(LoginActivity.this, "Please enter your mobile number");
                    return;
                }
                hideSoftInput();
                loginPresenter.getLogin(mobile);
            }
        });
        txtSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.navigateToSignupActivity(LoginActivity.this);
            }
        });
    }

    @Override
    public void onLoginResponse(LoginResponse loginResponse) {
        if ("success".equalsIgnoreCase(loginResponse.getStatus())) {
            // OtpActivity reads the number from "phone" and shows it after +971.
            navigator.navigateToOtpActivity(this, false, mobile, mobile);
        } else {
            // An empty server message falls back to a fixed sign-up prompt, and signup opens right
            // after the toast in both cases.
            UiUtils.showToast(this, TextUtils.isEmpty(loginResponse.getMessage())
                    ? "This number is not registered yet, please sign up" : loginResponse.getMessage());
            navigator.navigateToSignupActivity(this);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built once and shown again for later requests.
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
        // The dialog is dismissed before the activity is destroyed so a still-showing dialog does
        // not leak its window. destroyView then detaches this screen from the presenter.
        hideLoading();
        loginPresenter.destroyView();
        super.onDestroy();
    }
}
