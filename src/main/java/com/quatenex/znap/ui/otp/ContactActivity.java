/*
 * Contact-support screen that sends a subject and message to a support endpoint and then routes
 * the user back either by closing the screen or by opening LoginActivity. The "from" extra decides
 * both the request shape and every exit path: "home" means a signed-in user identified by the
 * stored user id with a Bearer header, and any other value means a caller identified only by the
 * "mobile" extra with no header. The send button is disabled while a request is in flight and is
 * re-enabled on every outcome except success. A layout listener hides the artwork while the soft
 * keyboard is open.
 */
package com.quatenex.znap.ui.otp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseActivity;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.search.AddSearchResponse;
import com.quatenex.znap.ui.login.LoginActivity;
import com.quatenex.znap.utils.TextUtils;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactActivity extends BaseActivity {


    /**
     * Holds the "from" extra; it must be present, because the back icon, the back key, the send
     * handler and the success dialog all call equalsIgnoreCase on it, and any value other than
     * "home" counts as the signed-out path.
     */
    String fromPage;
    /**
     * Remembers the last keyboard state so the layout listener changes imgArt only on an open or
     * close transition, not on every layout pass.
     */
    boolean isKeyboardShowing = false;
    /**
     * Retrofit service built once per activity instance and shared by both support calls.
     */
    ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);
    @BindView(R.id.imgBack)
    ImageView imgback;

    @BindView(R.id.txtHead)
    TextView txtHead;

    @BindView(R.id.imgHead)
    ImageView imgHead;

    @BindView(R.id.mainPrgbar)
    ProgressBar prgBar;

    @BindView(R.id.imgArt)
    ImageView imgArt;

    @BindView(R.id.edtSubject)
    EditText edtSubject;

    @BindView(R.id.edtMessage)
    EditText edtMessage;

    @BindView(R.id.btnSend)
    Button btnSend;

    @BindView(R.id.contactLayout)
    ConstraintLayout contactlayout;

    private AppPreference appPreference;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_contact);
        // Must run after setContentView, because the binding looks its views up in the window's
        // decor view, which holds the inflated layout only after that call.
        ButterKnife.bind(this);
        txtHead.setVisibility(View.VISIBLE);
        imgHead.setVisibility(View.GONE);
        txtHead.setText("Contact Us");
        appPreference = AppController.getInstance().getAppPreference();
        // On API 19 and 20 only, the status bar is made translucent through the window flag, since
        // setStatusBarColor does not exist before API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);

        }
        // Lets the layout draw behind the status bar while keeping insets stable when system bars
        // change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
        // From API 21 the translucent flag set above is cleared again and a fully transparent
        // status bar colour is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }
        // Assumes the intent always carries extras; "mobile" is used only on the signed-out path,
        // where it identifies the sender.
        Bundle extras = getIntent().getExtras();
        final String mobile = extras.getString("mobile");
        fromPage = extras.getString("from");
        // Back icon: a "home" caller just finishes, any other caller is sent to LoginActivity
        // before this screen finishes.
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromPage.equalsIgnoreCase("home")) {
                    finish();
                } else {
                    Intent intent = new Intent(ContactActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        // Called on every global layout of the root layout, which is how keyboard show and hide
        // are detected without a dedicated callback.
        contactlayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contactlayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = contactlayout.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                Log.d("keypadHeight = ", "" + keypadHeight);

                // Treats the keyboard as open when more than 15% of the root height is hidden; for
                // a 2000 px root with r.bottom at 1200, keypadHeight is 800, above 300, so the art
                // hides, while a 100 px navigation bar stays under the threshold.
                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    if (!isKeyboardShowing) {
                        isKeyboardShowing = true;
                        // keyboard is shown
                        imgArt.setVisibility(View.GONE);
                    }
                } else {
                    if (isKeyboardShowing) {
                        isKeyboardShowing = false;
                        // keyboard is hidden

                        imgArt.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled and faded before validation, so every branch below has to
                // restore it or leave the screen.
                btnSend.setEnabled(false);
                btnSend.setAlpha(.3f);
                prgBar.setVisibility(View.VISIBLE);
                String subject = edtSubject.getText().toString();
                String message = edtMessage.getText().toString();
                // The request is built only when both fields pass the app's own TextUtils.isEmpty
                // check; otherwise the else branch restores the button and shows a toast.
                if (!TextUtils.isEmpty(subject) && !TextUtils.isEmpty(message)) {
                    final HashMap<String, String> map = new HashMap<String, String>();
                    // The identifying key differs by path: "user_id" for home callers and "mobile"
                    // for others, next to the shared "subject" and "message" keys.
                    if (fromPage.equalsIgnoreCase("home")) {
                        map.put("user_id", appPreference.getUserId());
                    } else {
                        map.put("mobile", mobile);
                    }
                    map.put("subject", subject);
                    map.put("message", message);
                    Call<AddSearchResponse> call;
                    // Home callers send the stored user id as the Bearer token; other callers use
                    // the endpoint variant that takes no authorization header.
                    if (fromPage.equalsIgnoreCase("home")) {
                        call = service.postSupport("Bearer " + appPreference.getUserId(), map);
                    } else {
                        call = service.postSupportWithoutBearer(map);
                    }
                    // Asynchronous call; Retrofit on Android delivers onResponse and onFailure on
                    // the main thread, so views can be touched directly in them.
                    call.enqueue(new Callback<AddSearchResponse>() {
                        @Override
                        public void onResponse(Call<AddSearchResponse> call, Response<AddSearchResponse> response) {
                            AddSearchResponse body = response.body();
                            if (body == null) {
                                // error responses carry no body; handle them like a failed request
                                prgBar.setVisibility(View.GONE);
                                btnSend.setEnabled(true);
                                btnSend.setAlpha(1.0f);
                                finish();
                                return;
                            }
                            Log.d("contactResp", body.getStatus());
                            // Only a "success" status (any letter case) shows the confirmation
                            // dialog; the button stays disabled here because the dialog's OK
                            // always leaves this screen.
                            if (body.getStatus().equalsIgnoreCase("success")) {
                                prgBar.setVisibility(View.GONE);

                                // Tapping outside dismisses the dialog without running the OK
                                // routing, which leaves this screen open with the button still
                                // disabled.
                                final Dialog contactDialog = new Dialog(ContactActivity.this, R.style.dialog_center);
                                contactDialog.setCanceledOnTouchOutside(true);
                                contactDialog.setContentView(R.layout.dialog_contact);


                                TextView textView = contactDialog.findViewById(R.id.txtHead);
                                RelativeLayout spinLayout = contactDialog.findViewById(R.id.spinLayout);
                                ImageView imgNotify = contactDialog.findViewById(R.id.imgNotify);
                                ConstraintLayout constLayout=contactDialog.findViewById(R.id.constLayout);
                                // The shared dialog layout carries a heading, spinner and icon
                                // that this confirmation does not use, so they are hidden.
                                textView.setVisibility(View.GONE);
                                spinLayout.setVisibility(View.GONE);
                                imgNotify.setVisibility(View.GONE);
                                TextView tvOk = contactDialog.findViewById(R.id.tv_ok);
                                // Re-centres the OK label horizontally in the dialog before it is
                                // shown.
                                dynamicConstraint(tvOk,constLayout);
                                tvOk.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        // OK mirrors the back icon: dismiss and finish for "home",
                                        // otherwise dismiss, open LoginActivity and finish.
                                        if (fromPage.equalsIgnoreCase("home")) {
                                            contactDialog.dismiss();
                                            finish();
                                        } else {
                                            contactDialog.dismiss();
                                            Intent intent = new Intent(ContactActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                            finish();

                                        }

                                    }
                                });


                                contactDialog.show();

                            } else {

                                // A non-"success" status restores the button and closes the screen
                                // without any message.
                                prgBar.setVisibility(View.GONE);
                                btnSend.setEnabled(true);
                                btnSend.setAlpha(1.0f);
                                finish();

                            }
                        }

                        @Override
                        public void onFailure(Call<AddSearchResponse> call, Throwable t) {


                            // A transport failure keeps the screen open with the typed text so the
                            // user can send again.
                            prgBar.setVisibility(View.GONE);
                            btnSend.setEnabled(true);
                            btnSend.setAlpha(1.0f);
                            Toasty.error(ContactActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                        }
                    });
                } else {

                    prgBar.setVisibility(View.GONE);
                    btnSend.setEnabled(true);
                    btnSend.setAlpha(1.0f);
                    Toasty.error(ContactActivity.this, "Please fill your subject and message", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Cloning copies every current constraint of constLayout, so only tvOk's left and right edges
     * change; tying both to the parent with zero margin centres it horizontally.
     */
    private void dynamicConstraint(TextView tvOk, ConstraintLayout constLayout) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constLayout);
        constraintSet.connect(tvOk.getId(),ConstraintSet.LEFT,ConstraintSet.PARENT_ID,ConstraintSet.LEFT,0);
        constraintSet.connect(tvOk.getId(),ConstraintSet.RIGHT,ConstraintSet.PARENT_ID,ConstraintSet.RIGHT,0);
        constraintSet.applyTo(constLayout);
    }


    /**
     * Follows the same routing as the back icon: "home" returns to the previous screen, anything
     * else opens LoginActivity first.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (fromPage.equalsIgnoreCase("home")) {
            finish();
        } else {
            Intent intent = new Intent(ContactActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        finish();
    }



    /**
     * Sets or clears only the given bits in the window flags and leaves the rest alone; for
     * example clearing FLAG_TRANSLUCENT_STATUS ANDs the flags with its complement, then
     * setAttributes applies the change.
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

}
