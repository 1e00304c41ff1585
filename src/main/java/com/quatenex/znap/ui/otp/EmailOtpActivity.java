/*
 * Verifies an emailed six-digit code: when the code field reaches six characters it posts the code
 * with the "token" extra, and on a successful HTTP response it resets stored preferences, saves
 * the token as the user id, asks OtpPresenter for the profile, marks email as verified and opens
 * the home screen. The activity is the presenter's view, but only onUserProfileResponse acts on
 * presenter results. A 30-second countdown runs from onCreate, and when it ends the countdown and
 * resend views hide and tvEmailOtp is shown and enabled. onDestroy cancels the countdown.
 */
package com.quatenex.znap.ui.otp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.otp.OtpResponse;
import com.quatenex.znap.data.response.otp.ResendOtpResponse;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailOtpActivity extends AppCompatActivity implements OtpView {

    @BindView(R.id.topLayout)
    ConstraintLayout topLayout;

    @BindView(R.id.passcode_view)
    OtpEditText passcodeView;

    @BindView(R.id.tv_resend)
    TextView tvResend;

    @BindView(R.id.tv_email_otp)
    TextView tvEmailOtp;

    @BindView(R.id.countDownTimerTextView)
    TextView countDownTimerTextView;

    private AppPreference appPreference;
    private Navigator navigator;
    private AlertDialog dialog;
    private boolean login;
    /**
     * minutes times 30 times 1000 gives 30,000 ms, so the countdown lasts 30 seconds; the product
     * is fixed when the field is initialised, so changing minutes later has no effect.
     */
    private int minutes = 1;
    private int milliseconds = minutes * 30 * 1000;

    /**
     * mobile holds the "email_id" extra and is shown in tvMobileNumber.
     */
    private String mobile = "", phone = "";
    private String token;
    private String last10digita;

    private CountDownTimer countDownTimer;
    private PackageInfo pInfo;

    private OtpPresenter otpPresenter;
    private boolean isEmailVisible = false;
    private boolean isContactSupport = false;
    private String email;

    @BindView(R.id.tv_mobile_number)
    TextView tvMobileNumber;

    ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_otp);
        // Opens the soft keyboard on entry and resizes the window so the code field stays visible
        // above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this);
        appPreference = AppController.getInstance().getAppPreference();
        navigator = AppController.getInstance().getNavigator();
        otpPresenter = new OtpPresenter();
        // The presenter reports back through this activity's OtpView methods, so it must be given
        // the view before getuserProfile is called.
        otpPresenter.setView(this);
        hideKeyboardFrom(getApplicationContext(), topLayout);

        try {
            pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Both values are read only when extras exist; without them token stays null and the
        // verification request goes out with that null token.
        if (getIntent().getExtras() != null) {
            mobile = getIntent().getStringExtra("email_id");
            token = getIntent().getStringExtra("token");
            tvMobileNumber.setText(mobile);
            Log.v("mobilemo", mobile);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }
        passcodeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Fires each time the text length becomes exactly six, so deleting one digit and
                // typing another sends a fresh request.
                if (editable.length() == 6) {
                    final HashMap<String, Object> map = new HashMap<String, Object>();
                    // Both the body's user_id and the header carry the token extra.
                    map.put("user_id", token);
                    map.put("otp", editable.toString());
                    Call<DeleteResponse> call = service.getEmailOtp("Bearer " + token, map);

                    call.enqueue(new Callback<DeleteResponse>() {
                        @Override
                        public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                            // Only a 2xx response continues; a non-2xx response and onFailure both
                            // do nothing, leaving the user on this screen.
                            if (response.isSuccessful()) {
                                // Clearing must come before putUserId, or the freshly stored token
                                // would be wiped with the old preferences.
                                appPreference.clearPreferences();
                                appPreference.putUserId(token);
                                // The profile request is not awaited: navigation happens right
                                // away, and onUserProfileResponse updates preferences whenever the
                                // result arrives.
                                otpPresenter.getuserProfile(appPreference.getUserId());

                                appPreference.putEmailVerify(true);
                                navigator.navigateToHomeActivity(EmailOtpActivity.this);

                            }
                        }

                        @Override
                        public void onFailure(Call<DeleteResponse> call, Throwable t) {
                        }
                    });


                }

            }

        });

        // Ticks every 1000 ms over the 30,000 ms window.
        countDownTimer = new CountDownTimer(milliseconds, 1000) {
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as MM:SS; for 25,000 ms left, minutes is 0 and
                // seconds is 25 minus 0, giving "00:25".
                countDownTimerTextView.setText(String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // When the countdown ends its label and the resend label hide, and tvEmailOtp becomes
            // visible and enabled.
            public void onFinish() {
                countDownTimerTextView.setVisibility(View.GONE);
                tvResend.setVisibility(View.GONE);
                tvEmailOtp.setVisibility(View.VISIBLE);
                tvEmailOtp.setEnabled(true);
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from reaching views after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Same bitwise set-or-clear of window flags as in ContactActivity, applied through
     * setAttributes.
     */
    public void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Hides the soft keyboard attached to the window of the given view; it has an effect only
     * while that view belongs to a window.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public void onOtpResponse(OtpResponse response) {

    }

    @Override
    public void onResendOtp(ResendOtpResponse resendOtpResponse) {

    }

    @Override
    public void onResendOtpBySMS(ResendOtpResponse resendOtpResponse) {
    }


    /**
     * Stores the profile-complete flag and keeps the email only for a non-null response whose
     * status is "success" in any letter case.
     */
    @Override
    public void onUserProfileResponse(GetUserProfileResponse response) {
        if (response != null && response.getStatus().equalsIgnoreCase("success")) {
            appPreference.putProfileComplete(response.isProfileComplete());
            email = response.getEmail();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public Context getContext() {
        return null;
    }
}
