/*
 * Runs the payment step of a supermarket purchase. onCreate reads payer, billing and merchant
 * details from the launching Intent's extras. It then either charges a saved card token through
 * TokenInterface, or starts PayTabActivity for card entry and waits for the result in
 * onActivityResult. Both paths end in getApproval, which reports the outcome, transaction id and
 * any newly issued token to the store backend and, on an HTTP success, opens
 * ProcessAnimationActivity. Network and HTTP failures go through showPaymentError, which hides the
 * spinner, shows a toast and closes the screen.
 */
package com.quatenex.znap.ui.supermarket.paytabs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.api.TokenApiClient;
import com.quatenex.znap.data.api.TokenInterface;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.ui.supermarket.buyproducts.ProcessAnimationActivity;
import com.quatenex.znap.ui.supermarket.response.PayCustomer;
import com.quatenex.znap.ui.supermarket.response.PayMerchant;
import com.quatenex.znap.utils.TextUtils;
import com.paytabs.paytabs_sdk.payment.ui.activities.PayTabActivity;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayActivity extends AppCompatActivity
{
    private String amount;
    private String billAdress;
    private String billCity;
    private String billCountry;
    private String billPin;
    private String billState;
    private String firstName;
    private String getCustomerEmail;
    private String getCustomerPassword;
    private String getToken;
    ImageView imgBack;
    private String lastName;
    private String merchantEmail;
    ImageView progressBar;
    private String refId;
    private String secretKey;
    private String titleEmail;
    private String titlePhone;
    private String titleProduct;
    private String transactionTitle;
    TextView txtBottom;
    TextView txtHead;
    /**
     * These start as empty strings and only change when the card screen returns a token, so
     * getApproval receives "" for them on every other outcome.
     */
    String token = "";
    String customerEmail = "";
    String customerPassword = "";
    /**
     * All three are created when the activity object is built, so AppController's instance and
     * both Retrofit clients must be ready before this activity is launched.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    private TokenInterface tokenInterface = TokenApiClient.getTokenRetrofit().create(TokenInterface.class);

    /**
     * Puts the payer, billing and merchant extras that onCreate reads, taken from the pay-meta
     * customer and merchant, as PaymentMethodFragment does for a customer with a saved address.
     */
    public static void putPayerExtras(Intent intent, PayCustomer payCustomer, PayMerchant payMerchant, String product) {
        // The "amount" and "refId" extras that onCreate also needs are not put here, so the caller
        // must add them separately.
        intent.putExtra("first", payCustomer.getFirstName());
        intent.putExtra("last", payCustomer.getLastName());
        intent.putExtra("transtit", payCustomer.getName());
        intent.putExtra("phone", payCustomer.getPhone());
        intent.putExtra("email", payCustomer.getEmail());
        intent.putExtra("product", product);
        intent.putExtra("address", payCustomer.getAddress());
        intent.putExtra("city", payCustomer.getCity());
        intent.putExtra("state", payCustomer.getState());
        // The "pin" extra is a fixed value rather than one taken from payCustomer; onCreate uses
        // it as both the billing and the shipping postal code.
        intent.putExtra("pin", "00971");
        intent.putExtra("mer_email", payMerchant.getEmail());
        intent.putExtra("mer_key", payMerchant.getSecretKey());
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_telr);
        this.progressBar = findViewById(R.id.progressBar);
        this.txtBottom = findViewById(R.id.txtBottom);
        this.imgBack = findViewById(R.id.imgBack);
        this.imgBack.setVisibility(View.GONE);
        this.txtHead = findViewById(R.id.txtHead);
        this.txtHead.setVisibility(View.VISIBLE);
        this.txtHead.setText("Processing Payment");
        // The loading animation is a raw resource that Glide plays into the ImageView, and it
        // stays visible during the whole wait for either payment path.
        Glide.with(this).load(Integer.valueOf((int) R.raw.loading_circle)).into(this.progressBar);
        this.progressBar.setVisibility(View.VISIBLE);
        this.txtBottom.setText("Please stay on this page until the payment process completed. \nDo not refresh and go back");
        // If there are no extras, every field stays null. "amount" must be present and parse as a
        // double, because both payment paths call Double.parseDouble on it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.amount = extras.getString("amount");
            this.refId = extras.getString("refId");
            this.transactionTitle = extras.getString("transtit");
            this.titlePhone = extras.getString("phone");
            this.titleEmail = extras.getString("email");
            this.titleProduct = extras.getString("product");
            this.billAdress = extras.getString("address");
            this.billCity = extras.getString("city");
            this.billState = extras.getString("state");
            this.billPin = extras.getString("pin");
            // The country is fixed to "AE" whatever the extras hold, and both paths pair it with
            // the currency code "AED".
            this.billCountry = "AE";
            this.getToken = extras.getString("token");
            this.getCustomerEmail = extras.getString("cusEmail");
            this.getCustomerPassword = extras.getString("cusPassword");
            this.firstName = extras.getString("first");
            this.lastName = extras.getString("last");
            this.merchantEmail = extras.getString("mer_email");
            this.secretKey = extras.getString("mer_key");
        }
        Log.v("tokeniz1", this.transactionTitle + "===" + this.titlePhone + "===" + this.titleProduct);
        // A saved card token pays directly; otherwise the PayTabs card screen is opened
        if (!TextUtils.isEmpty(this.getToken)) {
            // The billing fields are passed twice, the second run filling the shipping slots, as
            // the card-screen intent below also does. The customer email and password come from
            // "cusEmail" and "cusPassword" rather than the "email" extra.
            this.tokenInterface.getExistingCardDetails(this.merchantEmail, this.secretKey, this.transactionTitle, this.firstName, this.lastName, this.refId, this.titleProduct, this.getCustomerEmail, this.titlePhone, Double.parseDouble(this.amount), "AED", this.billAdress, this.billState, this.billCity, this.billPin, this.billCountry, this.billAdress, this.billState, this.billCity, this.billPin, this.billCountry, this.getToken, this.getCustomerEmail, this.getCustomerPassword, "no").enqueue(new Callback<TokenResponse>() {
                @Override
                public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                    // When the response is not 2xx or has no body, getApproval is never called, so
                    // the backend gets no status update for this attempt.
                    if (!response.isSuccessful() || response.body() == null) {
                        PayActivity.this.showPaymentError("Payment Failed");
                        return;
                    }
                    response.body().getResponseCode();
                    String result = response.body().getResult();
                    String transactionId = response.body().getTransactionId();
                    // Only a response code of "100" is reported as approved. Any other code is
                    // reported as denied, with the same transaction id and result text. On this
                    // path the auth code, token and customer credential slots are all sent as
                    // empty strings.
                    if (response.body().getResponseCode().equalsIgnoreCase("100")) {
                        PayActivity payActivity = PayActivity.this;
                        payActivity.getApproval(payActivity.appPreference.getUserId(), PayActivity.this.refId, transactionId, "approved", result, "", "", "", "");
                        return;
                    }
                    PayActivity payActivity = PayActivity.this;
                    payActivity.getApproval(payActivity.appPreference.getUserId(), PayActivity.this.refId, transactionId, "denied", result, "", "", "", "");
                }

                @Override
                public void onFailure(Call<TokenResponse> call, Throwable throwable) {
                    Log.v("errorThrow", String.valueOf(throwable.getMessage()));
                    PayActivity.this.showPaymentError("Payment Failed");
                }
            });
            // Returning here keeps the card-entry screen from opening as well while the token
            // charge is in flight.
            return;
        }
        // Without a saved token, the card-entry screen collects the card details. Its answer comes
        // back to onActivityResult under request code 1000.
        Intent intent = new Intent(this, PayTabActivity.class);
        intent.putExtra("pt_merchant_email", this.merchantEmail);
        intent.putExtra("pt_secret_key", this.secretKey);
        intent.putExtra("language", "en");
        intent.putExtra("pt_transaction_title", this.transactionTitle);
        intent.putExtra("pt_amount", Double.parseDouble(this.amount));
        intent.putExtra("pt_order_id", this.refId);
        intent.putExtra("pt_currency_code", "AED");
        intent.putExtra("pt_customer_phone_number", this.titlePhone);
        intent.putExtra("pt_customer_email", this.titleEmail);
        intent.putExtra("pt_product_name", this.titleProduct);
        intent.putExtra("pt_address_billing", this.billAdress);
        intent.putExtra("pt_city_billing", this.billCity);
        intent.putExtra("pt_state_billing", this.billState);
        intent.putExtra("pt_country_billing", this.billCountry);
        intent.putExtra("pt_postal_code_billing", this.billPin);
        intent.putExtra("pt_address_shipping", this.billAdress);
        intent.putExtra("pt_city_shipping", this.billCity);
        intent.putExtra("pt_state_shipping", this.billState);
        intent.putExtra("pt_country_shipping", this.billCountry);
        intent.putExtra("pt_postal_code_shipping", this.billPin);
        intent.putExtra("pay_button_color", "#2474bc");
        intent.putExtra("region", "emirates");
        // Tokenization asks the card screen to return a token and customer credentials, which
        // onActivityResult stores and getApproval forwards to the backend.
        intent.putExtra("pt_is_tokenization", true);
        intent.putExtra("pt_is_preauth", false);
        // The request code 1000 must match the check in onActivityResult, or the result is
        // ignored.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The spinner is hidden for every result before the result is checked. A result code other
        // than -1 or 0 leaves the activity open with no spinner.
        this.progressBar.setVisibility(View.GONE);
        Log.v("ResultCode", resultCode + "*****");
        // -1 is Activity.RESULT_OK. Both the code and the request code must match before the
        // extras are read.
        if (resultCode == -1 && requestCode == 1000) {
            String responseCode = intent.getStringExtra("pt_response_code");
            String transactionId = intent.getStringExtra("pt_transaction_id");
            Log.e("Tag122", responseCode + "===" + transactionId);
            // An empty or missing response code falls through to the denied branch. For example,
            // "100" gives "approved" and "481" gives "denied", and both pass the code along as the
            // auth code.
            if (!TextUtils.isEmpty(responseCode) && responseCode.equalsIgnoreCase("100")) {
                Log.e("Tag111", responseCode);
                Log.e("Tag222", transactionId);
                Toasty.success(this, "Transaction Id : " + intent.getStringExtra("pt_result"), 0).show();
                // A token and its customer credentials are captured only when a non-empty token
                // came back. Otherwise the fields keep their empty defaults.
                if (intent.hasExtra("pt_token") && !intent.getStringExtra("pt_token").isEmpty()) {
                    Log.e("Tag", intent.getStringExtra("pt_customer_email"));
                    this.token = intent.getStringExtra("pt_token");
                    this.customerEmail = intent.getStringExtra("pt_customer_email");
                    this.customerPassword = intent.getStringExtra("pt_customer_password");
                }
                // The static useAnotherCard flag shared with PaymentMethodFragment is cleared on
                // both the approved and the denied outcome.
                PaymentMethodFragment.useAnotherCard = false;
                getApproval(this.appPreference.getUserId(), this.refId, transactionId, "approved", intent.getStringExtra("pt_result"), responseCode, this.token, this.customerEmail, this.customerPassword);
            } else {
                PaymentMethodFragment.useAnotherCard = false;
                getApproval(this.appPreference.getUserId(), this.refId, transactionId, "denied", intent.getStringExtra("pt_result"), responseCode, this.token, this.customerEmail, this.customerPassword);
            }
        } else if (resultCode == 0) {
            onBackPressed();
        }
    }

    /**
     * Builds an untyped form map of the payment outcome and posts it with getStorePayUpdate. The
     * status argument ("approved" or "denied") decides the status extra passed on to
     * ProcessAnimationActivity, and referenceId is carried there as "refValue".
     */
    private void getApproval(String userId, final String referenceId, String transactionId, final String status, String message, String authCode, String token, String customerEmail, String customerPassword) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", userId);
        hashMap.put("reference_id", referenceId);
        hashMap.put("transaction_id", transactionId);
        hashMap.put("status", status);
        hashMap.put("message", message);
        hashMap.put("auth_code", authCode);
        hashMap.put("token", token);
        hashMap.put("customer_email", customerEmail);
        hashMap.put("customer_password", customerPassword);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they can touch views and start activities directly.
        this.serviceInterface.getStorePayUpdate("Bearer " + this.appPreference.getUserId(), hashMap).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                if (response.isSuccessful()) {
                    // A backend status of "success" passes the full cashback and wallet breakdown
                    // to the animation screen. Its status extra comes from the local payment
                    // status, not from the backend, so "denied" still shows as "failed".
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Intent intent = new Intent(PayActivity.this, ProcessAnimationActivity.class);
                        intent.putExtra("refValue", referenceId);
                        if (status.equalsIgnoreCase("approved")) {
                            intent.putExtra("status", "success");
                        } else {
                            intent.putExtra("status", "failed");
                        }
                        intent.putExtra("offerType", response.body().getOfferType());
                        intent.putExtra("payAmount", response.body().getPaymentAmount());
                        intent.putExtra("cashback", response.body().getCashback());
                        intent.putExtra("redeemvouch", response.body().getRedeemVoucherAmount());
                        intent.putExtra("cashback", response.body().getCashback());
                        intent.putExtra("st_cash", response.body().getStoreCash());
                        intent.putExtra("zn_cash", response.body().getZnapCash());
                        intent.putExtra("zn_message", response.body().getMessage());
                        intent.putExtra("pr_cash", response.body().getPromoCash());
                        // The gift-card flag is passed on as a boolean extra so the next screen
                        // can tell gift-card purchases apart.
                        boolean isGiftCardId = response.body().isGiftCardId();
                        Log.v("processAnimm", isGiftCardId + "=========");
                        intent.putExtra("giftCard", isGiftCardId);
                        PayActivity.this.startActivity(intent);
                        PayActivity.this.progressBar.setVisibility(View.GONE);
                        // The activity finishes after the hand-off, so going back from the
                        // animation screen does not return to this payment page.
                        PayActivity.this.finish();
                        return;
                    }
                    // The backend answered but did not report success. Its message is shown with "
                    // Payment Failed" appended, and the animation screen opens with a failed
                    // status and the store id in place of the amount breakdown.
                    Toasty.error(PayActivity.this, response.body().getMessage() + " Payment Failed", 0).show();
                    Intent intent2 = new Intent(PayActivity.this, ProcessAnimationActivity.class);
                    intent2.putExtra("refValue", referenceId);
                    if (status.equalsIgnoreCase("approved")) {
                        intent2.putExtra("status", "success");
                    } else {
                        intent2.putExtra("status", "failed");
                    }
                    intent2.putExtra("status", "failed");
                    intent2.putExtra("offerType", response.body().getOfferType());
                    intent2.putExtra("storeId", response.body().getStoreId());
                    PayActivity.this.startActivity(intent2);
                    PayActivity.this.progressBar.setVisibility(View.GONE);
                    PayActivity.this.finish();
                } else {
                    // A non-2xx update response and a network failure both end here with the same
                    // generic message, so the user does not see which of the two occurred.
                    PayActivity.this.showPaymentError("Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable throwable) {
                PayActivity.this.showPaymentError("Something went wrong");
            }
        });
    }

    /**
     * This is the single exit for errors: the spinner is hidden, a short toast is shown (0 is
     * Toast.LENGTH_SHORT) and the activity finishes without opening any result screen.
     */
    private void showPaymentError(String message) {
        this.progressBar.setVisibility(View.GONE);
        Toasty.error(this, message, 0).show();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
