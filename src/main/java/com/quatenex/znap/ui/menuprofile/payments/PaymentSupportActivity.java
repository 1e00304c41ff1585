/*
 * Contact form for asking about one payment, identified by the reference id passed in the
 * launching intent. onCreate binds the views, makes the status bar transparent according to API
 * level, and puts the reference id in the header. It also watches layout changes so the
 * illustration is hidden while the soft keyboard is up. Send disables the button, checks that both
 * fields are filled, and posts the user id, reference id, subject and message through
 * helpTransaction. A "success" status shows a one-button dialog whose Okay closes the activity;
 * every other outcome re-enables the button so the user can try again.
 */
package com.quatenex.znap.ui.menuprofile.payments;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.utils.TextUtils;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentSupportActivity extends AppCompatActivity {

    @BindView(R.id.contactLayout)
    ConstraintLayout contactlayout;
    @BindView(R.id.imgBack)
    ImageView imgback;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.imgArt)
    ImageView imgArt;
    @BindView(R.id.edtSubject)
    EditText edtSubject;
    @BindView(R.id.edtMessage)
    EditText edtMessage;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.mainPrgbar)
    ProgressBar prgBar;

    /**
     * Holds the last keyboard state seen by the layout listener, so the illustration's visibility
     * changes only when that state flips, not on every layout pass.
     */
    boolean isKeyboardShowing = false;
    private AppPreference appPreference;
    ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);

    String fromPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_contact);
        ButterKnife.bind(this);


        txtHead.setVisibility(View.VISIBLE);
        imgHead.setVisibility(View.GONE);
        // This title is overwritten by the reference id text further down; only the visibility
        // changes here have a lasting effect.
        txtHead.setText("Contact Us");

        // This must be assigned before the send handler runs, because the request reads the user
        // id from it.
        appPreference = AppController.getInstance().getAppPreference();

        // On API 19 and 20 the status bar is made translucent with the window flag. From 21 on,
        // that flag is cleared again and the status bar colour is set to transparent instead. For
        // example, SDK 19 gets the flag plus the fullscreen layout, while SDK 23 gets the
        // fullscreen layout, no flag and a transparent colour.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            setWindowFlag(PaymentSupportActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // Lets the layout draw beneath the status bar on API 19 and above.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        //make fully Android Transparent Status bar
        if (Build.VERSION.SDK_INT >= 21) {
            setWindowFlag(PaymentSupportActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // refId comes from the starting intent's extras and is final so the send listener can
        // capture it.
        Bundle bundle = getIntent().getExtras();
        final String refId = bundle.getString("refId");
        txtHead.setText("Refernce ID : " + refId);

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentSupportActivity.this.finish();
            }
        });

        contactlayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                contactlayout.getWindowVisibleDisplayFrame(rect);
                final int screenHeight = contactlayout.getRootView().getHeight();

                // rect.bottom is the position above soft keypad or device button.
                // if keypad is shown, the rect.bottom is smaller than that before.
                int keypadHeight = screenHeight - rect.bottom;

                Log.d("keypadHeight = ", "" + keypadHeight);

                // Example: a 2000 px root view with rect.bottom at 1200 gives 800 px, which is
                // above the 300 px threshold, so the keyboard counts as open and the artwork is
                // hidden. With rect.bottom at 1900 the gap is 100 px, which counts as closed.
                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    if (!isKeyboardShowing) {
                        isKeyboardShowing = true;
                        imgArt.setVisibility(View.GONE);
                    }
                } else {
                    // keyboard is closed
                    if (isKeyboardShowing) {
                        isKeyboardShowing = false;
                        imgArt.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button is disabled and dimmed before validation, so a double tap cannot send
                // twice. Every path below restores it except a successful send, which leaves it
                // disabled.
                btnSend.setEnabled(false);
                btnSend.setAlpha(0.3f);
                prgBar.setVisibility(View.VISIBLE);

                String subject = edtSubject.getText().toString();
                String message = edtMessage.getText().toString();

                // TextUtils here is the app's own class from com.quatenex.znap.utils, not
                // android.text.TextUtils. The request is built only when its isEmpty check is
                // false for both texts.
                if (!TextUtils.isEmpty(subject) && !TextUtils.isEmpty(message)) {

                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("user_id", appPreference.getUserId());
                    hashMap.put("reference_id", refId);
                    hashMap.put("subject", subject);
                    hashMap.put("message", message);

                    // The user id goes into the body map, and with a "Bearer " prefix as the first
                    // argument of helpTransaction.
                    Call<DeleteResponse> call = service.helpTransaction("Bearer " + appPreference.getUserId(), hashMap);

                    call.enqueue(new Callback<DeleteResponse>() {
                        @Override
                        public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {

                            if (response.isSuccessful()) {

                                // Only a "success" status, compared without regard to case, opens
                                // the dialog. Any other status or an HTTP error quietly re-enables
                                // sending.
                                if (response.body().getStatus().equalsIgnoreCase("success")) {

                                    prgBar.setVisibility(View.GONE);

                                    // Reuses a shared dialog layout: the warning icon, title and
                                    // second button are hidden, the message text comes from the
                                    // server, and the remaining button is relabelled Okay.
                                    // Touching outside dismisses the dialog but leaves the
                                    // activity open with the send button still disabled.
                                    final Dialog userDialog = new Dialog(PaymentSupportActivity.this, R.style.dialog_center);
                                    userDialog.setContentView(R.layout.dialog_video_back);
                                    userDialog.setCanceledOnTouchOutside(true);

                                    final TextView tv_signout = userDialog.findViewById(R.id.tv_signout);
                                    TextView txtMsg = userDialog.findViewById(R.id.tv_are_you_sure);
                                    TextView tv_no = userDialog.findViewById(R.id.tv_no);
                                    TextView tv_yes = userDialog.findViewById(R.id.tv_yes);
                                    ImageView imgWarn = userDialog.findViewById(R.id.imgWarn);

                                    imgWarn.setVisibility(View.GONE);
                                    imgWarn.setImageResource(R.drawable.ic_block_user);
                                    tv_signout.setVisibility(View.GONE);
                                    tv_signout.setText("Info");

                                    txtMsg.setText(response.body().getMessage());
                                    tv_no.setText("Okay");
                                    tv_yes.setVisibility(View.GONE);

                                    tv_no.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            PaymentSupportActivity.this.finish();
                                        }
                                    });

                                    userDialog.show();
                                } else {

                                    btnSend.setEnabled(true);
                                    btnSend.setAlpha(1);
                                    prgBar.setVisibility(View.GONE);
                                }
                            } else {

                                btnSend.setEnabled(true);
                                btnSend.setAlpha(1);
                                prgBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<DeleteResponse> call, Throwable t) {
                            // let the user retry after a network failure
                            btnSend.setEnabled(true);
                            btnSend.setAlpha(1);
                            prgBar.setVisibility(View.GONE);
                        }
                    });
                } else {
                    prgBar.setVisibility(View.GONE);

                    btnSend.setEnabled(true);
                    btnSend.setAlpha(1);
                    // An empty subject or message shows a Toasty error toast and never reaches the
                    // network.
                    Toasty.error(PaymentSupportActivity.this, "Please fill your subject and message", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Sets or clears the given bits in the window's layout flags and writes the attributes back;
     * the change takes effect only through setAttributes. With on set to true the bits are ORed
     * in; with false the flags are ANDed with their complement, so other flags are unchanged.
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
