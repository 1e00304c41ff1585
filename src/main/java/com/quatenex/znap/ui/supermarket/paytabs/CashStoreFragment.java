/*
 * Shows a pay-at-store screen with the reference id and amount taken from the fragment arguments,
 * then waits for the store payment to be confirmed. Confirmation can come two ways. While resumed,
 * a `Timer` polls a preference flag every three seconds. The user can also tap the check button to
 * ask the server. Both paths call `getApproval`, which posts an approved status to the store-pay
 * update endpoint. On success it removes "payFrag", opens `ProcessAnimationActivity` with the
 * returned figures and finishes the host activity. The back arrow and the back key both cancel the
 * timer and swap this fragment for "paymethod".
 */
package com.quatenex.znap.ui.supermarket.paytabs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.helper.services.FirebasePushNotificationService;
import com.quatenex.znap.ui.supermarket.buyproducts.ProcessAnimationActivity;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashStoreFragment extends BaseFragment {

    @BindView(R.id.txtStoredAmt)
    TextView txtStoredAmt;

    @BindView(R.id.txtRefId)
    TextView txtRefId;

    @BindView(R.id.imgBack)
    ImageView imgback;

    @BindView(R.id.txtChkPay)
    TextView txtChekPay;

    @BindView(R.id.txtHead)
    TextView txtHead;

    /**
     * Filled from the "refId" and "amt" arguments. `referenceId` is reused by the polling path,
     * the check path and the approval request.
     */
    private String referenceId,amtPaid;

    private AppPreference appPreference;

    private ServiceInterface serviceInterface;

    private CashStoreInteface cashStoreInteface;

    /**
     * Recreated in every `onResume` and cancelled in `onPause` and on back navigation, so polling
     * runs only while this screen is in front.
     */
    Timer timer;

   /**
    * Fetches the preference store and the Retrofit service once. This runs whenever the fragment
    * object is created, including when the system recreates it.
    */
   public CashStoreFragment() {
        appPreference = AppController.getInstance().getAppPreference();
        serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle save) {
        return inflater.inflate(R.layout.fragment_cashstore,group,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle save) {
        super.onViewCreated(view, save);
        ButterKnife.bind(this, view);
        // Without arguments, `referenceId` stays null and both text views keep whatever the layout
        // gave them.
        if(getArguments()!=null) {
            referenceId = getArguments().getString("refId");
            // Shows the reference without its first three characters. For example, "ABC12345"
            // displays as "12345". The reference therefore needs at least three characters.
            txtRefId.setText(referenceId.substring(3));
            amtPaid = getArguments().getString("amt");
            // Prefixes the raw amount string, so "25.00" shows as "AED 25.00".
            txtStoredAmt.setText("AED " + amtPaid);
        }
        txtHead.setVisibility(View.VISIBLE);
        txtHead.setText("Pay at Store");

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops polling before leaving, so no approval request fires after the screen is
                // gone.
                if(timer!=null)
                timer.cancel();

                removeFragment("cash@store");
                showFragment("paymethod");
            }
        });

        // The root view must be focusable in touch mode and hold focus, or the key listener below
        // never receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Navigation happens only on key-down. Returning true for both down and up
                    // consumes the back key, so the activity does not also handle it.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if(timer!=null)
                            timer.cancel();

                        removeFragment("cash@store");
                        showFragment("paymethod");
                    }
                    return true;
                }
                // Any other key passes through to normal handling.
                return false;
            }
        });

        txtChekPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPayment();
            }
        });
        new FirebasePushNotificationService(new CashStoreFragment.CashStoreInteface() {
            @Override
            public void OnClick() {
                Log.v("datapayyyy","accepted");
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The `Handler` is created on the main thread here. The timer thread only posts `Update`
        // to it, so the preference check and the UI work run on the main thread.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                Log.v("datapayyyy",appPreference.getCashAtStore()+" ppppppp");
                // Once the flag is set, the approval is sent once. The flag is then cleared and
                // the timer stopped, so later ticks do not repeat the request.
                if(appPreference.getCashAtStore()){
                    getApproval(appPreference.getUserId(), referenceId, "", "approved", "Approved", "100", "", "0", "0");
                    appPreference.clearCashAtStore();
                    timer.cancel();
                }
            }
        };
        // Cancelling any earlier timer before creating a new one stops repeated resumes from
        // leaving two pollers running.
        if (timer != null)
            timer.cancel();
        timer = new Timer(); // This will create a new Thread
        // The first check runs after 50 ms, then every 3000 ms.
        timer .schedule(
                new TimerTask() { // task to be scheduled
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, 50, 3000);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while paused; the next `onResume` starts a fresh timer.
        if (timer != null)
            timer.cancel();
    }

    /**
     * Sends the user id and reference id to the check endpoint. A "success" status, compared
     * without regard to case, leads to the same approval call the poller makes. Any other status
     * shows the server's message in a dialog. A non-2xx response does nothing, and a network
     * failure shows an error toast.
     */
    private void checkPayment() {

        HashMap<String, Object> map = new HashMap<>();

        map.put("user_id",appPreference.getUserId());
        map.put("reference_id",referenceId);

        serviceInterface.getCheckPay("Bearer "+appPreference.getUserId(),map).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
               if (response.isSuccessful()){
                   DeleteResponse approvalResponse = response.body();
                   if (approvalResponse.getStatus().equalsIgnoreCase("success")){
                       getApproval(appPreference.getUserId(), referenceId, "", "approved", "Approved", "100", "", "0", "0");
                   }else{
                       errorDialog(response);
                   }
               }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                Toasty.error(mActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Reuses the `dialog_video_back` layout as a one-button notice. The title and the yes button
     * are hidden, the warning icon is shown, the server message fills the body, and "Okay"
     * dismisses it. It reads `response.body()`, so callers pass only successful responses.
     */
    private void errorDialog(Response<DeleteResponse> response) {
        final Dialog signDialog = new Dialog(mActivity, R.style.dialog_center);
        signDialog.setContentView(R.layout.dialog_video_back);
        signDialog.setCanceledOnTouchOutside(true);
        TextView tvSignOut = (TextView) signDialog.findViewById(R.id.tv_signout);
        TextView tvAreYouSure = (TextView) signDialog.findViewById(R.id.tv_are_you_sure);
        TextView tvNo = (TextView) signDialog.findViewById(R.id.tv_no);
        TextView tvYes = (TextView) signDialog.findViewById(R.id.tv_yes);
        ImageView imgWarn = (ImageView) signDialog.findViewById(R.id.imgWarn);

        imgWarn.setVisibility(View.VISIBLE);
        tvSignOut.setVisibility(View.GONE);
        tvSignOut.setText("Info");
        tvAreYouSure.setText(response.body().getMessage());
        tvNo.setText("Okay");
        tvYes.setVisibility(View.GONE);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signDialog.dismiss();
            }
        });

        signDialog.show();
    }

    /**
     * Packs the nine arguments under the server's field names. Both callers pass `transId` and
     * `token` empty, `authCode` "100", and `email` and `password` "0".
     */
    private void getApproval(String userId, final String refId, String transId, String status, String message, String authCode, String token, String email, String password) {

        HashMap<String, Object> param = new HashMap<>();
        param.put("user_id", userId);
        param.put("reference_id", refId);
        param.put("transaction_id", transId);
        param.put("status", status);
        param.put("message", message);
        param.put("auth_code", authCode);
        param.put("token", token);
        param.put("customer_email", email);
        param.put("customer_password", password);

        serviceInterface.getStorePayUpdate("Bearer " + appPreference.getUserId(), param).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                if (response.isSuccessful()) {
                    DeleteResponse approvalResponse = response.body();
                    if (approvalResponse.getStatus().equalsIgnoreCase("success")) {
                        Toasty.success(mActivity, approvalResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        // `getFragmentManager()` is null once the fragment is detached. "payFrag"
                        // is removed only if that tag currently holds a `PaymentMethodFragment`.
                        if (getFragmentManager() != null && getFragmentManager().findFragmentByTag("payFrag") instanceof PaymentMethodFragment)
                        {
                            removeFragment("payFrag");
                        }
                        // Hands the reference id and the payment figures from the response to
                        // `ProcessAnimationActivity`. Finishing the host activity afterwards keeps
                        // back navigation from returning to this screen.
                        Intent paymentIntent = new Intent(mActivity, ProcessAnimationActivity.class);
                        paymentIntent.putExtra("refValue", refId);
                        paymentIntent.putExtra("status",response.body().getStatus());
                        paymentIntent.putExtra("offerType",response.body().getOfferType());
                        paymentIntent.putExtra("payAmount",response.body().getPaymentAmount());
                        paymentIntent.putExtra("redeemvouch",response.body().getRedeemVoucherAmount());
                        paymentIntent.putExtra("cashback",response.body().getCashback());
                        paymentIntent.putExtra("st_cash",response.body().getStoreCash());
                        paymentIntent.putExtra("zn_cash",response.body().getZnapCash());
                        paymentIntent.putExtra("pr_cash",response.body().getPromoCash());
                        mActivity.startActivity(paymentIntent);
                        mActivity.finish();
                    } else {
                        errorDialog(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                Toasty.error(mActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A single-method callback. The only instance shown is the one passed to
     * `FirebasePushNotificationService` in `onViewCreated`, and it just logs.
     */
    public interface CashStoreInteface{
        void OnClick();
    }

}
