/*
 * Shows the failed-payment screen and can report a card payment's outcome to the store payment
 * endpoint. onCreate only sets the layout, and closeWindow leaves for the home screen. getApproval
 * packs the gateway fields into a map and sends it asynchronously with a bearer header. When the
 * reply's status is "success", it passes the reference, a fixed "failed" status, the offer type
 * and the amount to ProcessAnimationActivity, then closes this screen.
 */
package com.quatenex.znap.ui.supermarket.telr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.supermarket.buyproducts.ProcessAnimationActivity;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FailedTransistionActivity extends Activity {

    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failed_transation);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void getApproval(String user_id, String reference_id, String transaction_id, String status,
                             String message, String auth_code, String card_code, String card_last4, String card_cvv) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("reference_id", reference_id);
        params.put("transaction_id", transaction_id);
        params.put("status", status);
        params.put("message", message);
        params.put("auth_code", auth_code);
        params.put("card_code", card_code);
        params.put("card_last4", card_last4);
        params.put("card_cvv", card_cvv);

        // The header is the stored user id after the "Bearer " prefix, so an id of 42 gives
        // "Bearer 42".
        String authToken = "Bearer " + appPreference.getUserId();
        serviceInterface.getStorePayUpdate(authToken, params).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                // A non-2xx reply falls through with no message; only a successful HTTP reply has
                // its body checked.
                if (response.isSuccessful()) {
                    // The comparison ignores case, so a status of "SUCCESS" or "Success" also
                    // takes this branch.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Intent intent = new Intent(FailedTransistionActivity.this, ProcessAnimationActivity.class);
                        intent.putExtra("refValue", reference_id);
                        // The status extra is always "failed" here, whatever the server returned,
                        // so the next screen treats this flow as a failed payment even when the
                        // update was accepted.
                        intent.putExtra("status", "failed");
                        intent.putExtra("offerType", response.body().getOfferType());
                        intent.putExtra("payAmount", response.body().getPaymentAmount());
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so pressing back on
                        // the animation screen does not return here.
                        finish();
                    } else {
                        // The server message gets " Payment Failed" appended, so "Card declined"
                        // is shown as "Card declined Payment Failed". The screen stays open so the
                        // user can close it.
                        Toasty.error(FailedTransistionActivity.this, response.body().getMessage() + " Payment Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {

            }
        });
    }

    public void closeWindow(View view) {
        // Opens HomeActivity and finishes this screen so it is not left under the home screen.
        startActivity(new Intent(FailedTransistionActivity.this, HomeActivity.class));
        finish();
    }
}
