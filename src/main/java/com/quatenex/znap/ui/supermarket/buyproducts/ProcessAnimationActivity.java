/*
 * Shows an interim payment-result screen chosen by the status extra. A status of "success", in any
 * letter case, plays the success animation and, after 3000 ms, forwards the payment extras to
 * CartThankYouActivity and finishes. Any other status shows the rejection animation and a store
 * link that restarts home in a cleared task. GetEditPay posts the user and reference to the
 * pay-edit endpoint and opens home with either the first payment record or a failed store id.
 */
package com.quatenex.znap.ui.supermarket.buyproducts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.supermarket.response.PayEdit;
import com.quatenex.znap.ui.supermarket.response.PaymentData;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProcessAnimationActivity extends AppCompatActivity {

  @BindView(R.id.successView)
  LottieAnimationView successView;
  @BindView(R.id.failedView)
  LottieAnimationView failedView;
  @BindView(R.id.txtHead1)
  TextView txtHead;
  @BindView(R.id.txtBottom)
  TextView txtBottom;
  @BindView(R.id.imgBack)
  ImageView imgBack;
  @BindView(R.id.txtStore)
  TextView txtStore;
  /**
   * These values are copied from the intent in onCreate; getFailStoreId holds the storeId extra.
   */
  private String payStatus, referenceId, offerType, payAmount, znapCashback, storeCashback, cashback, promoCash, redeemVouch, getFailStoreId;
  private boolean giftCard;
  private String znapMessage;
  /**
   * Both fields are resolved during field initialisation, before onCreate runs, so AppController's
   * instance must already exist when the activity object is created.
   */
  private AppPreference appPreference = AppController.getInstance().getAppPreference();
  private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    giftCard = false;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_animation);

    // Binding has to come after setContentView so the views are found in the window.
    ButterKnife.bind(ProcessAnimationActivity.this);

    // The back image is hidden, so leaving the screen depends on the timed redirect, the store
    // link or the system back key.
    imgBack.setVisibility(View.GONE);

    Bundle bundle = getIntent().getExtras();

    if (bundle != null) {
      referenceId = bundle.getString("refValue");
      payStatus = bundle.getString("status");
      offerType = bundle.getString("offerType");
      payAmount = bundle.getString("payAmount");
      giftCard = bundle.getBoolean("giftCard");
      cashback = bundle.getString("cashback");
      redeemVouch = bundle.getString("redeemvouch");
      storeCashback = bundle.getString("st_cash");
      znapCashback = bundle.getString("zn_cash");
      promoCash = bundle.getString("pr_cash");
      getFailStoreId = bundle.getString("storeId");
      znapMessage = bundle.getString("zn_message");
    }

    Log.v("statusAnim", payStatus + "=======" + giftCard + "====" + redeemVouch + "===" + storeCashback + "===" + getFailStoreId + "=====" + promoCash);

    // The comparison ignores case, so "Success" also takes this branch; any other value, including
    // an empty string, is treated as rejected.
    if (payStatus.equalsIgnoreCase("success")) {
      txtHead.setText("Confirming Payment...");
      txtHead.setTextColor(ContextCompat.getColor(this, R.color.green));
      txtBottom.setText("Confirming your order....");
      successView.setVisibility(View.VISIBLE);
      failedView.setVisibility(View.GONE);
      txtStore.setVisibility(View.GONE);

      // The Runnable is posted on the main thread after 3000 ms, and finish() removes this screen
      // so pressing back on the thank-you screen does not return here.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          Intent intent = new Intent(ProcessAnimationActivity.this, CartThankYouActivity.class);

          // These use the same keys that CartThankYouActivity reads; storeId is not forwarded.
          intent.putExtra("refValue", referenceId);
          intent.putExtra("status", payStatus);
          intent.putExtra("offerType", offerType);
          intent.putExtra("payAmount", payAmount);
          intent.putExtra("cashback", cashback);
          intent.putExtra("giftCard", giftCard);
          intent.putExtra("redeemvouch", redeemVouch);
          intent.putExtra("st_cash", storeCashback);
          intent.putExtra("zn_cash", znapCashback);
          intent.putExtra("pr_cash", promoCash);
          intent.putExtra("zn_message", znapMessage);
          startActivity(intent);
          finish();
        }
      }, 3000);

    } else {

      txtHead.setText("Payment Rejected!");
      txtHead.setTextColor(Color.RED);
      txtBottom.setText("Your transaction is declined at the Bank. Please check your card & make payment again.");
      successView.setVisibility(View.GONE);
      failedView.setVisibility(View.VISIBLE);
      txtStore.setVisibility(View.VISIBLE);

      // Only the failure branch sets up this click. It starts home with CLEAR_TASK and NEW_TASK,
      // which discards the existing task stack.
      txtStore.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(ProcessAnimationActivity.this, HomeActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
          finish();
        }
      });
    }
  }

  /**
   * Sends user_id and reference_id through Retrofit's enqueue, so the call runs off the main
   * thread and the callback is delivered on the Android main thread.
   */
  private void GetEditPay(String userId, String refValue) {
    HashMap params = new HashMap<>();
    params.put("user_id", userId);
    params.put("reference_id", refValue);


    // The Authorization value is "Bearer " followed by appPreference.getUserId().
    serviceInterface.getPayEdit("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<PayEdit>() {
      @Override
      public void onResponse(Call<PayEdit> call, Response<PayEdit> response) {
        // For a non-2xx response no navigation happens.
        if (response.isSuccessful()) {
          if (response.body().getStatus().equalsIgnoreCase("success")) {
            // Only the first payment record is forwarded, and payEdit is passed as the string
            // "true", not a boolean.
            List<PaymentData> list = response.body().getDataList();

            Intent intent = new Intent(ProcessAnimationActivity.this, HomeActivity.class);
            intent.putExtra("payEdit", "true");
            intent.putExtra("amount", list.get(0).getAmount());
            intent.putExtra("branch_id", list.get(0).getBranchId());
            intent.putExtra("offer_id", list.get(0).getOfferId());
            intent.putExtra("offer_type", list.get(0).getOfferType());
            intent.putExtra("payment_amount", list.get(0).getPaymentAmount());
            intent.putExtra("store_id", list.get(0).getStoreId());
            intent.putExtra("voucher_amount", list.get(0).getVoucherAmount());
            intent.putExtra("wallet_amount", list.get(0).getWalletAmount());
            startActivity(intent);
            finish();

          } else {
            // When the body status is not "success", home receives payEdit "false" and the store
            // id from getFailStoreId.
            Intent intent = new Intent(ProcessAnimationActivity.this, HomeActivity.class);
            intent.putExtra("payEdit", "false");
            intent.putExtra("storeId", response.body().getFailStoreId());
            startActivity(intent);
            finish();
          }
        }
      }

      @Override
      public void onFailure(Call<PayEdit> call, Throwable t) {

      }
    });
  }

  /**
   * This is the same read, modify and write of the window flag as in
   * CartThankYouActivity.setWindowFlag.
   */
  public static void setWindowFlag(Activity activity, final int flag, boolean on) {
    Window win = activity.getWindow();
    WindowManager.LayoutParams winParams = win.getAttributes();
    if (on) {
      winParams.flags |= flag;
    } else {
      winParams.flags &= ~flag;
    }
    win.setAttributes(winParams);
  }


  @Override
  protected void onStart() {
    super.onStart();
  }
}
