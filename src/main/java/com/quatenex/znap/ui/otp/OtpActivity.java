/*
 * Lets the user enter a six-digit one-time code sent to their phone and trades it, with a Firebase
 * instance-ID token and device details, for a session token through OtpPresenter, which answers
 * through the OtpView callbacks below. A code can be typed, filled in by the SmsListener bound to
 * OtpReceiver, or posted as an OtpEvent on the Otto bus; each of these sets the field text, so all
 * three reach the same TextWatcher. A 30-second CountDownTimer hides the resend link until it runs
 * out. Taps on the link then move through three steps: a resend by SMS, a resend with the user ID,
 * and finally ContactActivity. onCreate registers the bus and starts the timer, and onDestroy
 * cancels and unregisters them.
 */
package com.quatenex.znap.ui.otp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseActivity;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ApiConstants;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.appsettings.AppVersionUpdate;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.otp.OtpResponse;
import com.quatenex.znap.data.response.otp.ResendOtpResponse;
import com.quatenex.znap.utils.UiUtils;
import com.squareup.otto.Subscribe;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpActivity extends BaseActivity implements OtpView {
    /**
     * Request code passed to requestPermissions and compared against in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_READ_SMS_PERMISSION = 3004;
    private static final String APP_NAME = "ZNAP";
    public static final String READ_SMS_PERMISSION_NOT_GRANTED = "Please allow ZNAP to access your SMS from setting";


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
    @BindView(R.id.tv_mobile_number)
    TextView tvMobileNumber;


    /**
     * Session token from the last successful OTP response; the update dialog's later button stores
     * it as the user ID.
     */
    String token;
    private AppPreference appPreference;
    private Navigator navigator;
    private boolean login;
    private OtpPresenter otpPresenter;
    private AlertDialog dialog;
    private CountDownTimer countDownTimer;
    private int minutes = 1;
    /**
     * 1 × 30 × 1000 = 30,000 ms, so each countdown lasts 30 seconds. It is computed once, when the
     * field is initialised, so changing minutes afterwards does not change it.
     */
    private int milliseconds = minutes * 30 * 1000;
    /**
     * mobile and phone start as "" so the length check in onCreate does not throw when the intent
     * has no extras. last10digita stays null for numbers of ten characters or fewer.
     */
    private String email, mobile = "", phone = "", last10digita;
    private PackageInfo pInfo;
    /**
     * isEmailVisible is set by the first resend tap. isContactSupport is set by the second tap or
     * by a successful onResendOtp. onFinish reads both to choose the link label.
     */
    private boolean isEmailVisible = false, isContactSupport = false;
    /**
     * Stored by getReadSMSPermission and called back from onRequestPermissionsResult.
     */
    RequestPermissionAction onPermissionCallBack;


    /**
     * Retrofit service built when the field is initialised; UserVerification calls it directly
     * instead of going through the presenter.
     */
    ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_new);
        // Shows the keyboard at once and resizes the window so the code field stays above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this);

        appPreference = AppController.getInstance().getAppPreference();
        navigator = AppController.getInstance().getNavigator();
        otpPresenter = new OtpPresenter();
        otpPresenter.setView(this);
        // Subscribes getOtp to the bus. This must be matched by the unregister in onDestroy.
        AppController.getInstance().getBus().register(this);
        // A null callback means the grant or denial triggers no further action here.
        getReadSMSPermission(null);

        // pInfo stays null if the lookup fails, and its versionName is read when the code is
        // submitted.
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (this.getIntent().getExtras() != null) {

            // Both fields hold the same extra. phone goes to the presenter, while mobile is
            // displayed and handed to ContactActivity.
            mobile = this.getIntent().getStringExtra("phone");
            phone = this.getIntent().getStringExtra("phone");
            tvMobileNumber.setText("+971" + mobile);
            Log.v("mobilemo", mobile);


        }

        // A 12-character number, for example, keeps only its last 10 characters.
        if (mobile.length() > 10) {
            last10digita = mobile.substring(mobile.length() - 10);
        }

        // On KitKat only, the translucent status flag is set. From Lollipop on, the flag is
        // cleared and the status bar is painted transparent instead. On both, the layout extends
        // under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // The listener is bound statically on OtpReceiver. Setting the text fires the TextWatcher,
        // so an auto-read code is submitted like a typed one.
        OtpReceiver.bindListener(new SmsListener() {
            @Override
            public void otpReceived(String otp) {
                Log.v("otprece", "OTP received");
                passcodeView.setText(otp);

            }
        });
        tvEmailOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // First tap: request a resend by SMS and restart the countdown. Later taps either
                // open support when the label reads "Contact Support", or request a resend with
                // the stored user ID and mark the next timeout to offer support.
                if (!isEmailVisible) {
                    isEmailVisible = true;
                    countDownTimer.start();
                    tvResend.setVisibility(View.VISIBLE);
                    countDownTimerTextView.setVisibility(View.VISIBLE);
                    otpPresenter.getResendOtpBySMS(phone);
                    tvEmailOtp.setVisibility(View.GONE);
                    tvEmailOtp.setEnabled(false);


                } else if (tvEmailOtp.getText().equals("Contact Support")) {
                    // finish removes this screen, so Back from support does not return to code
                    // entry.
                    startActivity(new Intent(OtpActivity.this, ContactActivity.class).putExtra("mobile", mobile).putExtra("from", "otp"));
                    finish();
                } else {
                    Log.v("last", phone);
                    otpPresenter.getResendOtp(phone, appPreference.getUserId());
                    tvEmailOtp.setVisibility(View.GONE);
                    tvEmailOtp.setEnabled(false);
                    isContactSupport = true;
                    countDownTimer.start();
                    tvResend.setVisibility(View.VISIBLE);
                    countDownTimerTextView.setVisibility(View.VISIBLE);
                }
            }


        });


        if (getIntent() != null) {
            // The Signup extra defaults to false when absent.
            login = getIntent().getBooleanExtra("Signup", false);
        }
        passcodeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {

                // Submission fires each time the length reaches exactly 6, including after an
                // error clears the field and the user retypes. The token fetch is asynchronous,
                // and if it fails nothing is sent and the code stays in the field.
                if (s.length() == 6) {
                    FirebaseInstanceId.getInstance().getInstanceId()
                            .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                                @Override
                                public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                    if (!task.isSuccessful()) {
                                        Log.w("InstanceIdfailed", task.getException());
                                        return;
                                    }

                                    // Get new Instance ID token
                                    String token = Objects.requireNonNull(task.getResult()).getToken();
                                    // Model and product strings are joined with no separator to
                                    // form the device name.
                                    otpPresenter.getOtp(phone, Objects.requireNonNull(s.toString()), token, pInfo.versionName, Build.MODEL + Build.PRODUCT, String.valueOf(Build.VERSION.SDK_INT));
                                    EmailOtpActivity.hideKeyboardFrom(getApplicationContext(), topLayout);
                                }
                            });
                }

            }
        });
        // Ticks once a second over the 30,000 ms window.
        countDownTimer = new CountDownTimer(milliseconds, 1000) {

            public void onTick(long millisUntilFinished) {

                // Formats as mm:ss. For example, 25,400 ms gives 0 minutes and 25 seconds, shown
                // as "00:25".
                countDownTimerTextView.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // The two checks are independent. When both flags are set the second one wins, so
                // the label becomes "Contact Support".
                if (isEmailVisible) {
                    tvEmailOtp.setText("Send OTP by Email");
                }if (isContactSupport) {
                    tvEmailOtp.setText("Contact Support");
                }
                countDownTimerTextView.setVisibility(View.GONE);
                tvResend.setVisibility(View.GONE);
                tvEmailOtp.setVisibility(View.VISIBLE);
                tvEmailOtp.setEnabled(true);

            }
        };
        // The first countdown runs as soon as the screen opens. onFinish is what makes the resend
        // link visible and enabled.
        countDownTimer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.passcode_view)
    public void onViewClicked() {

    }

    /**
     * ORs the bits into the window flags when on is true, otherwise masks them out, then reapplies
     * the attributes so the change takes effect.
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

    @Override
    public void onOtpResponse(OtpResponse response) {

        // Status is matched case-sensitively here, unlike the other responses. A null response
        // falls to the error branch with an empty message.
        if (response != null && response.getStatus().equals("success")) {

            token = response.getToken();

            // If the email is unverified, the user goes to email-code entry with the address and
            // token. Otherwise the session starts directly.
            if (response.getEmailVerified().equalsIgnoreCase("no")) {
                navigator.navigateToEmailOtpActivity(this, response.getEmailId(), token);
                finish();
            } else {
                // Clearing first drops any earlier user's stored data before the new token is
                // saved as the user ID.
                appPreference.clearPreferences();
                appPreference.putUserId(token);
                otpPresenter.getuserProfile(appPreference.getUserId());
                navigator.navigateToHomeActivity(this);
                finish();
            }

        } else {
            Toasty.error(this, "" + (response != null ? response.getMessage() : ""), Toast.LENGTH_SHORT).show();
            // Emptying the field lets the user retype, and the watcher resubmits at six digits.
            passcodeView.setText("");


        }


    }

    /**
     * Posts user_id and app_version with a Bearer header. An error body of type "version" opens
     * the update dialog, and any other successful body starts the session and goes home. Non-2xx
     * replies show a toast only for 500 and then close the screen, and onFailure takes no action.
     */
    private void UserVerification(String token, String versionCode) {

        Map<String, String> jsonParams = new HashMap<String, String>();

        jsonParams.put("user_id", token);
        jsonParams.put("app_version", versionCode);
        service.userVerification("Bearer " + token, jsonParams).enqueue(new Callback<AppVersionUpdate>() {
            @Override
            public void onResponse(Call<AppVersionUpdate> call, Response<AppVersionUpdate> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("error")) {


                        if (response.body().getType().equalsIgnoreCase("version")) {
                            setVersioDialog(response.body().getTitle(), response.body().getMessage(), response.body().getUpdate());
                        }
                    } else {
                        appPreference.clearPreferences();
                        appPreference.putUserId(token);
                        otpPresenter.getuserProfile(appPreference.getUserId());
                        navigator.navigateToHomeActivity(OtpActivity.this);

                    }
                } else {

                    switch (response.code()) {
                        case 404:
                            break;
                        case 500:
                            Toasty.error(OtpActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                    finish();
                }

            }

            @Override
            public void onFailure(Call<AppVersionUpdate> call, Throwable t) {

            }
        });

    }

    /**
     * Connects the view's left and right edges to the parent with zero margin. With both sides
     * constrained, ConstraintLayout centres the view horizontally.
     */
    private void dynamicConstraint(TextView linearLayout, ConstraintLayout constraintLayout) {
        ConstraintSet cs = new ConstraintSet();
        cs.clone(constraintLayout);
        cs.connect(linearLayout.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        cs.connect(linearLayout.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);


        cs.applyTo(constraintLayout);
    }

    /**
     * Builds a dialog that cannot be dismissed by Back or an outside tap. "required" hides the
     * later button and centres the update button. "optional" shows both, and any other value
     * leaves the layout as inflated.
     */
    private void setVersioDialog(String title, String message, final String update) {
        final Dialog versionDialog = new Dialog(this, R.style.dialog_center);
        versionDialog.setContentView(R.layout.dialog_version);
        versionDialog.setCanceledOnTouchOutside(false);
        versionDialog.setCancelable(false);
        ConstraintLayout constraintLayout = versionDialog.findViewById(R.id.consLayout);
        Button btnCancel = versionDialog.findViewById(R.id.btnLater);
        Button btnUpdate = versionDialog.findViewById(R.id.btnPlays);
        TextView txtTitle = versionDialog.findViewById(R.id.txtTitle);
        txtTitle.setText(title);
        TextView tv_bardcode = versionDialog.findViewById(R.id.tv_bardcode);
        tv_bardcode.setText(message);
        switch (update) {
            case "required":
                btnCancel.setVisibility(View.GONE);
                dynamicConstraint(btnUpdate, constraintLayout);
                break;
            case "optional":
                btnCancel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Later follows the same session start as a verified OTP response.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
                versionDialog.cancel();
                appPreference.clearPreferences();
                appPreference.putUserId(token);
                otpPresenter.getuserProfile(appPreference.getUserId());
                navigator.navigateToHomeActivity(OtpActivity.this);

            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
                versionDialog.cancel();
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                // Tries the store app's market: scheme first. If no activity handles it,
                // ActivityNotFoundException is thrown and the web store page opens instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    finish();
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    finish();
                }

            }
        });
        versionDialog.show();
    }

    @Override
    public void onUserProfileResponse(GetUserProfileResponse response) {

        // On success, caches the profile-complete flag in preferences and keeps the email in
        // memory.
        if (response != null && response.getStatus().equalsIgnoreCase("success")) {
            appPreference.putProfileComplete(response.isProfileComplete());
            email = response.getEmail();
        }

    }

    @Override
    public void onResendOtp(ResendOtpResponse response) {
        // On success, sets isContactSupport, so the next timeout labels the link "Contact
        // Support".
        if (response != null && response.getStatus().equalsIgnoreCase("Success")) {
            isContactSupport = true;

        }
    }

    @Override
    public void onResendOtpBySMS(ResendOtpResponse response) {
        Log.v("resendSMS", response.toString());
    }

    @Override
    public void showError(String error) {


        // The presenter's error text is not shown; a fixed message is shown instead, and the field
        // is cleared for retyping.
        Toasty.warning(OtpActivity.this, ApiConstants.UNKNOWN_ERROR, Toast.LENGTH_SHORT).show();
        passcodeView.setText("");

    }

    @Override
    public void showLoading() {
        // The loading dialog is created once on first use and reused for every later call.
        if (dialog == null) {
            dialog = UiUtils.showLoadingAlertDialog(getContext());
            dialog.show();
        } else {
            dialog.show();
        }


    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }


    }

    /**
     * Otto delivers OtpEvent here. Filling the field triggers the same six-digit submission path.
     */
    @Subscribe
    public void getOtp(OtpEvent event) {
        passcodeView.setText(event.getOtpnumber());


    }

    private boolean checkReadSMSPermission() {
        // Below API 23, permissions are granted at install. From 23 on, both READ_SMS and
        // RECEIVE_SMS must be granted to return true.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else {
            return checkSelfPermission(android.Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(android.Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public interface RequestPermissionAction {
        void permissionGranted();

        void permissionDenied();
    }

    public void getReadSMSPermission(RequestPermissionAction permissionCallBack) {
        onPermissionCallBack = permissionCallBack;
        // Requests both permissions only on M or later when either one is missing. Otherwise the
        // callback is told "granted" immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkReadSMSPermission()) {
            requestPermissions(new String[]{android.Manifest.permission.READ_SMS, android.Manifest.permission.RECEIVE_SMS}, REQUEST_READ_SMS_PERMISSION);
        } else {
            if (permissionCallBack != null) permissionCallBack.permissionGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted request delivers empty results
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result, for READ_SMS, is inspected. The callback fires whatever the
        // request code is.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (REQUEST_READ_SMS_PERMISSION == requestCode) {
                System.out.println("REQUEST_READ_SMS_PERMISSION Permission Granted");
            }
            if (onPermissionCallBack != null) onPermissionCallBack.permissionGranted();
        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            if (onPermissionCallBack != null) onPermissionCallBack.permissionDenied();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating views after destruction.
        countDownTimer.cancel();
        AppController.getInstance().getBus().unregister(this);
        super.onDestroy();
    }
}
