/*
 * Shows a checkout screen for a subscription or bill. It loads payment data for the store and
 * offer from the server and splits the amount between the user's wallet balance and an outside
 * payment. onViewCreated reads the arguments, sets up the views and listeners, and then calls
 * getPayMeta. That response fills the wallet, cashback, label and reference fields that the
 * checkbox listener, AmountToPaid and the proceed button read later, so those handlers depend on a
 * successful getPayMeta first. On proceed, an outstanding amount above zero is handed to
 * PaymentMethodFragment. Otherwise sendPay records the payment and getApproval marks it approved
 * before opening the result animation screen.
 */
package com.quatenex.znap.ui.supermarket;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.newhome.SpecialFragment;
import com.quatenex.znap.ui.supermarket.buyproducts.ProcessAnimationActivity;
import com.quatenex.znap.ui.supermarket.paytabs.PayActivity;
import com.quatenex.znap.ui.supermarket.paytabs.PaymentMethodFragment;
import com.quatenex.znap.ui.supermarket.response.CashInfo;
import com.quatenex.znap.ui.supermarket.response.PayCustomer;
import com.quatenex.znap.ui.supermarket.response.PayMerchant;
import com.quatenex.znap.ui.supermarket.response.PayMetaResponse;
import com.quatenex.znap.ui.supermarket.response.PayMetaToken;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Assumes it sits inside HomeActivity. It hides and restores other fragments in the shared
 * frameLayout by tag ("subsFrag", "specialFrag", "paymethod") and toggles HomeActivity's static
 * views directly.
 */
public class SubscriptionFragment extends BaseFragment {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.imgBack1)
    ImageView imgBack;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.txtResult)
    TextView txtResult;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtAedAmount)
    TextView txtPayByWallet;
    @BindView(R.id.txtCash4)
    TextView txtCash4;
    @BindView(R.id.txtSubCash)
    TextView txtSubCash;
    @BindView(R.id.txtReward)
    TextView txtReward;
    @BindView(R.id.txtZnap)
    TextView txtZnap;
    @BindView(R.id.txtBalance)
    TextView txtBalance;
    @BindView(R.id.txtAedAmount4)
    TextView txtAedAmount4;
    @BindView(R.id.viewWarn)
    View viewWarn;
    @BindView(R.id.consWarning)
    ConstraintLayout consWarning;
    @BindView(R.id.txtWarn)
    TextView txtWarn;
    @BindView(R.id.imgInfo)
    LottieAnimationView imgInfo;
    @BindView(R.id.imgPromo)
    ImageView imgPromo;
    @BindView(R.id.closoPromo)
    ImageView imgClosePromo;
    @BindView(R.id.txtAedHead)
    TextView txtAedHead;
    @BindView(R.id.txtEnter)
    TextView txtEnter;
    @BindView(R.id.txtPromo)
    TextView txtPromo;
    @BindView(R.id.tv_promo)
    TextView tvPromo;
    @BindView(R.id.txtProceed)
    TextView txtProceed;
    @BindView(R.id.consPromo)
    ConstraintLayout consPromo;
    @BindView(R.id.rlCashReward)
    RelativeLayout rlCashReward;
    @BindView(R.id.giftCons)
    ConstraintLayout giftCons;
    /**
     * Saved card tokens from the pay meta response. They are forwarded unchanged to
     * PaymentMethodFragment under the "cards" key.
     */
    ArrayList<PayMetaToken> metaTokenList;


    @BindView(R.id.txtAddNew)
    CardView cardAddNew;
    @BindView(R.id.consZnap)
    ConstraintLayout consZnap;
    @BindView(R.id.txtMore)
    TextView txtMore;
    @BindView(R.id.consBill)
    ConstraintLayout consBill;
    @BindView(R.id.linearCash)
    LinearLayout linearCash;
    @BindView(R.id.chkBalance)
    CheckBox chkBalance;
    @BindView(R.id.txtBillAmount)
    TextView txtBillAmount;
    @BindView(R.id.txtAmount)
    TextView getTxtBillAmount;
    @BindView(R.id.txtAedAmount2)
    TextView txtAmountToPaid;
    @BindView(R.id.txtAedAmountRew)
    TextView txtRewardAmt;
    @BindView(R.id.edtAmount)
    EditText edtAmount;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.terms)
    TextView txtTerms;
    /**
     * One StyleSpan instance, created in onViewCreated and passed to both setTextWithSpan calls in
     * the pay meta response.
     */
    private StyleSpan boldStyle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Built once per fragment instance from the shared Retrofit client. All three network calls
     * (pay meta, store pay and pay update) go through it.
     */
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    /**
     * Holds "Bearer " plus the stored user id. It is set in onViewCreated before getPayMeta runs
     * and is reused by sendPay. getApproval builds the same value inline.
     */
    private String authorization;

    private AppPreference appPreference;
    private String webTerms, offerWarning;
    List<String> offerWarningDetails;
    /**
     * Wallet amount this payment may use. It starts equal to originalWalletAmount and, for
     * subscriptions, is narrowed to the smaller of the balance and the offer's percent or limit
     * share. It is kept as a String and parsed on every use.
     */
    private String getWalletAmount;
    /**
     * Prefix text for txtBalance; the available amount is appended after it each time the balance
     * line is redrawn.
     */
    private String percentageString;
    private String getPercentageString;
    private String getRefernceId;
    private String paymentAmount;
    private String getBillAmount;
    private double walletUseAmount;
    /**
     * Wallet share chosen when the pay meta response arrives: either the whole bill or
     * getWalletAmount, still as text.
     */
    private String walletAmount = "0";
    /**
     * Full wallet balance exactly as the server returned it. Remaining-balance figures are
     * computed by subtracting from this value.
     */
    private String originalWalletAmount;
    /**
     * Stays "0" here. The proceed button passes it to sendPay, which sends it as storecash_amount.
     */
    private String voucherAmount = "0";
    private String token, customerEmail, customerPassword;
    private String payString = "";

    private String rewardCashLabel, storeCashLabel, znapCashLabel, minimumBillLabel;
    /**
     * First-transaction flag from the pay meta response, forwarded to PaymentMethodFragment as
     * "firstTrans".
     */
    private boolean firstTransaction = false;

    private CashInfo cashInfo;
    /**
     * Cashback settings copied from the pay meta response (percent, cap, minimum bill and the
     * ZnapCash and store shares). Also holds resultCash, computed in AmountToPaid, and the wallet,
     * outside and total amounts read back from the views when proceed is tapped.
     */
    private double cashPercent, cashLimit, minimumBill, totalPayment, znapShare, storeShare, resultCash, storeCash, znapBalance, amountToPaid, storeCashLimit, znapCashLimit;
    private String cashUnit;
    /**
     * Wallet-use percent and wallet-use cap, parsed from strings in the pay meta response.
     */
    private double walletUseAmt, walletLimitAmt;
    /**
     * Static, so every instance shares them and the most recently created fragment's arguments
     * win. offerType decides the layout branch, the bill source and whether amounts are filled
     * after pay meta loads.
     */
    public static String offerType, fromPaymentFrag;

    private String offerId;
    private String storeId;
    private String storeBranchId;
    private String storeOfferId;
    private String billAmount;
    private boolean moreClick = false;
    /**
     * Fixed amount from the "vouch_amt" argument, read only when offerType is voucher or
     * subscription. It is used as the bill amount by the proceed button and AmountToPaid.
     */
    private String vouchAmt;
    private double pd_amount, pd_paymentAmount, pd_walletAmount, pd_voucherAmount;
    /**
     * Set from the payment options list to "both", "store" or "app" and sent as payment_method or
     * payvia.
     */
    private String paymentOptionVia;
    /**
     * Forwarded to PaymentMethodFragment only when it is above zero.
     */
    private int promoId;
    private List<String> paymentOptionsList;
    private PayCustomer payCustomer;
    private PayMerchant payMerchant;
    private double remainingWalletAmount, walletLimitAmount;
    private double remainingVoucherAmt, voucherBalance, buyInfoTotal;
    private String getVoucherAmount, getUserVoucherId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_subscription, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Prepares the screen and starts the pay meta request. Amounts and the proceed button stay
     * unusable until that response arrives.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appPreference = AppController.getInstance().getAppPreference();

        // Hides the host's bottom bar and floating controls so they do not overlap this
        // full-screen checkout.
        HomeActivity.customBottomBar.setVisibility(View.GONE);
        if (HomeActivity.fabCart.getVisibility() == View.VISIBLE) {
            HomeActivity.fabCart.setVisibility(View.GONE);
        }
        if (HomeActivity.cameraImage.getVisibility() == View.VISIBLE) {
            HomeActivity.cameraImage.setVisibility(View.GONE);
        }
        if (HomeActivity.fabimage.getVisibility() == View.VISIBLE) {
            HomeActivity.fabimage.setVisibility(View.GONE);
        }
        HomeActivity.frameCart.setVisibility(View.GONE);
        HomeActivity.frameCash.setVisibility(View.GONE);
        // All offer data comes from the arguments. getDouble returns 0 for any missing key, and
        // getString returns null.
        if (getArguments() != null) {
            offerId = getArguments().getString("offerId");
            storeId = getArguments().getString("storeId");
            offerType = getArguments().getString("offerType");
            fromPaymentFrag = getArguments().getString("from");
            pd_amount = getArguments().getDouble("amount");
            pd_paymentAmount = getArguments().getDouble("payment_amount");
            pd_walletAmount = getArguments().getDouble("wallet_amount");
            pd_voucherAmount = getArguments().getDouble("voucher_amount");
            Log.v("idsss", offerId + "==" + storeId + "===" + offerType + "===pd_amt" + pd_amount);
            // Offer types other than voucher and subscription take a typed bill amount, so the
            // edit field is shown and proceed stays enabled.
            if (!offerType.equalsIgnoreCase("voucher") && !offerType.equalsIgnoreCase("subscription")) {
                edtAmount.setVisibility(View.VISIBLE);
                edtAmount.setEnabled(true);
                getTxtBillAmount.setVisibility(View.GONE);
                txtResult.setText("Znapay");
                txtAedHead.setVisibility(View.VISIBLE);
                txtEnter.setText("Enter Bill Amount");
                giftCons.setVisibility(View.GONE);
                txtProceed.setVisibility(View.VISIBLE);
                txtProceed.setEnabled(true);

            } else {
                // Voucher and subscription offers pay the fixed vouch_amt. Proceed stays disabled
                // until the pay meta response enables it for subscriptions.
                edtAmount.setVisibility(View.INVISIBLE);
                edtAmount.setEnabled(false);
                getTxtBillAmount.setVisibility(View.VISIBLE);
                vouchAmt = getArguments().getString("vouch_amt");
                // AmountToPaid reads the amount back by dropping the first four characters of this
                // rendered text, so changing the prefix changes what it parses.
                // FROM_HTML_MODE_LEGACY needs API 24.
                getTxtBillAmount.setText(Html.fromHtml("<small>AED</small>" + "  <big>" + vouchAmt + "</big>", Html.FROM_HTML_MODE_LEGACY));
                txtResult.setText("Voucher");
                txtAedHead.setVisibility(View.GONE);
                txtEnter.setText("Pay Amount");
                giftCons.setVisibility(View.GONE);
                txtProceed.setVisibility(View.VISIBLE);
                txtProceed.setEnabled(false);
            }
        }
        boldStyle = new StyleSpan(Typeface.BOLD);

        authorization = "Bearer " + appPreference.getUserId();

        imgClosePromo.setVisibility(View.GONE);
        // Replaces the title that either branch above set, so the header always reads
        // "Subscription".
        txtResult.setText("Subscription");

        // Everything that fills the amounts and enables proceed happens in this call's response.
        getPayMeta(appPreference.getUserId(), offerType, storeId, offerId);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back removes this fragment by tag and re-shows the "specialFrag" fragment
                // beneath it.
                removeFragment("subsFrag");
                showFragment("specialFrag");
            }
        });
        rlCashReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the cash reward breakdown each time the row is tapped.
                if (linearCash.getVisibility() == View.GONE) {
                    linearCash.setVisibility(View.VISIBLE);
                } else {
                    linearCash.setVisibility(View.GONE);
                }
            }
        });
        // Opens the cash info page in a SpecialFragment. It needs cashInfo from a successful pay
        // meta response, and it hides this fragment instead of removing it so the fragment can be
        // shown again.
        consWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFragment("subsFrag");
                SpecialFragment fragmentCart = new SpecialFragment(new SpecialFragment.InfoComplete() {
                    @Override
                    public void OnClick(boolean flag) {

                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString("weburl", cashInfo.getLink());
                bundle.putString("webtitle", cashInfo.getTitle());
                bundle.putString("from", "subs");
                fragmentCart.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frameLayout, fragmentCart, "specialFrag");
                fragmentTransaction.commit();
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                HomeActivity.fabimage.setVisibility(View.GONE);
                HomeActivity.customBottomBar.setVisibility(View.GONE);
                HomeActivity.frameCash.setVisibility(View.GONE);
                HomeActivity.frameCart.setVisibility(View.GONE);
            }
        });
        // Recomputes the wallet part whenever the box changes. Example: bill 50, usable wallet 20
        // and balance 80 show 20.00 when checked (balance 60.00) and 0.00 when unchecked (balance
        // 80.00). A bill of 10 would show 10.00 and 70.00.
        chkBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                double balanceAmount;
                if (offerType.equalsIgnoreCase("subscription")) {
                    billAmount = vouchAmt;
                } else {
                    billAmount = edtAmount.getText().toString().trim();
                }
                // With an empty bill the wallet and balance text keep their old values, but
                // AmountToPaid below still runs.
                if (billAmount.length() > 0) {
                    if (isChecked) {
                        balanceAmount = Double.parseDouble(billAmount);
                        // A bill equal to the usable wallet amount takes the else branch, which
                        // shows the same figure.
                        if (balanceAmount < Double.parseDouble(getWalletAmount)) {
                            txtPayByWallet.setText(String.format(Locale.US, "%.2f", balanceAmount));
                            double walleBalancetAmount = Double.parseDouble(originalWalletAmount) - balanceAmount;
                            txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", walleBalancetAmount));
                        } else {
                            txtPayByWallet.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getWalletAmount)));
                            double walleBalancetAmount = Double.parseDouble(originalWalletAmount) - Double.parseDouble(getWalletAmount);
                            txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", walleBalancetAmount));
                        }
                    } else {
                        txtPayByWallet.setText("0.00");
                        txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", Double.parseDouble(originalWalletAmount)));
                    }
                }
                // Refreshes the outside amount and reward from the text just set, so it must run
                // after the wallet text changes.
                AmountToPaid();
            }
        });
        // Proceed is disabled and dimmed first so a second tap cannot start another payment while
        // this one is handled.
        txtProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtProceed.setEnabled(false);
                txtProceed.setAlpha(0.3f);
                progressBar.setVisibility(View.VISIBLE);

                // Always takes the fixed vouch_amt as the bill, whatever the offer type.
                billAmount = vouchAmt;
                znapBalance = Double.parseDouble(txtPayByWallet.getText().toString().trim());
                amountToPaid = Double.parseDouble(txtAmountToPaid.getText().toString().trim());
                // Reads the wallet and outside amounts back from the formatted views, so those
                // views must hold plain numbers.
                totalPayment = znapBalance + amountToPaid;
                // An outside amount above zero goes to the payment method screen. For example,
                // 30.00 opens it, while 0.00 means the wallet covers everything and sendPay is
                // called directly.
                if (Double.parseDouble(txtAmountToPaid.getText().toString().trim()) > 0) {
                    Log.v("payarguss", getWalletAmount + "===" + walletAmount + "===" + storeCash + "====" + voucherAmount);
                    hideFragment("subsFrag");
                    PaymentMethodFragment payFragment = new PaymentMethodFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cards", metaTokenList);
                    bundle.putString("userId", appPreference.getUserId());
                    bundle.putString("storeId", storeId);
                    bundle.putString("branchId", storeBranchId);
                    bundle.putString("offerId", offerId);
                    bundle.putString("refId", getRefernceId);
                    bundle.putString("amount", billAmount);
                    bundle.putString("wallamt", txtPayByWallet.getText().toString().trim());
                    // No voucher or store cash is applied on this screen, so both are sent as
                    // zero.
                    bundle.putString("vouamt", "0");
                    bundle.putString("amtpaid", txtAmountToPaid.getText().toString().trim());
                    bundle.putBoolean("firstTrans", firstTransaction);
                    bundle.putDouble("storeCash", 0);
                    // The payer and merchant objects are passed as JSON strings made with Gson,
                    // not as Serializable extras.
                    bundle.putString("customer", new Gson().toJson(payCustomer));
                    bundle.putString("merchant", new Gson().toJson(payMerchant));


                    bundle.putString("from", "subsFrag");
                    bundle.putString("payvia", paymentOptionVia);
                    if (promoId > 0) {
                        bundle.putInt("promoId", promoId);
                    }
                    payFragment.setArguments(bundle);
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.add(R.id.frameLayout, payFragment, "paymethod");
                    ft.commit();
                    // This fragment is only hidden, so the button and progress bar are restored
                    // now, ready for when it is shown again.
                    txtProceed.setEnabled(true);
                    txtProceed.setAlpha(1.0f);
                    progressBar.setVisibility(View.GONE);
                } else {
                    Log.v("amounttopaid", String.valueOf(amountToPaid) + "*****");
                    sendPay(appPreference.getUserId(), storeBranchId, storeId, offerId, getRefernceId, billAmount, txtPayByWallet.getText().toString().trim(), voucherAmount, 0, txtAmountToPaid.getText().toString().trim(), paymentOptionVia);
                }
            }
        });
    }

    /**
     * Posts the payment record for this reference id. storeId must be numeric because it is parsed
     * to an int, and voucher_amount is always sent as "0".
     */
    private void sendPay(String userId, String branchId, String storeId, String offerId, String getRefernceId, String billAmount, String
            txtPayByWallet, String storeCashAmount, double storeCash, String txtAmountToPaid, String payvia) {
        progressBar.setVisibility(View.VISIBLE);
        final HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("store_id", Integer.parseInt(storeId));
        map.put("store_offer_id", offerId);
        map.put("reference_id", getRefernceId);
        map.put("amount", billAmount);
        map.put("wallet_amount", txtPayByWallet);
        map.put("voucher_amount", "0");
        map.put("payment_amount", txtAmountToPaid);
        map.put("storecash_amount", storeCashAmount);
        map.put("payment_method", payvia);

        Call<DeleteResponse> call = serviceInterface.sendStorePay(authorization, map);
        call.enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                // Any HTTP error shows a failure toast and re-enables proceed so the user can
                // retry.
                if (!response.isSuccessful()) {
                    Toasty.error(mActivity, "Payment Failed", Toast.LENGTH_SHORT).show();
                    txtProceed.setEnabled(true);
                    txtProceed.setAlpha(1.0f);
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                SubscriptionFragment.this.billAmount = billAmount;
                // A positive outside amount removes this screen and opens PayActivity with the
                // amount, reference and payer details. A zero amount is approved straight away
                // through getApproval.
                if (Double.parseDouble(txtAmountToPaid) > 0) {
                    removeFragment("subsFrag");
                    appPreference.clearVoucherFrom();
                    appPreference.putPaymentFrom(true);
                    txtProceed.setEnabled(true);
                    txtProceed.setAlpha(1.0f);
                    progressBar.setVisibility(View.GONE);
                    Intent intent = new Intent(mActivity, PayActivity.class);
                    intent.putExtra("amount", txtAmountToPaid);
                    intent.putExtra("refId", getRefernceId);
                    intent.putExtra("token", token);
                    intent.putExtra("cusEmail", customerEmail);
                    intent.putExtra("cusPassword", customerPassword);
                    PayActivity.putPayerExtras(intent, payCustomer, payMerchant, offerType);
                    mActivity.startActivity(intent);
                } else {
                    // Wallet-only payments send fixed approval values with an empty transaction id
                    // and token, and "0" as the customer email and password.
                    getApproval(appPreference.getUserId(), getRefernceId, "", "approved", "Approved", "100", "", "0", "0");
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                txtProceed.setEnabled(true);
                txtProceed.setAlpha(1.0f);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts the payment status for the reference id. When the server's body status is "success",
     * it opens ProcessAnimationActivity with the returned amounts and finishes the host activity.
     */
    private void getApproval(String userId, String getRefernceId, String transactionId, String status, String message, String authCode, String payToken, String cusEmail, String cusPassword) {
        final HashMap<String, Object> arg = new HashMap<>();
        arg.put("user_id", userId);
        arg.put("reference_id", getRefernceId);
        arg.put("transaction_id", transactionId);
        arg.put("status", status);
        arg.put("message", message);
        arg.put("auth_code", authCode);
        arg.put("token", payToken);
        arg.put("customer_email", cusEmail);
        arg.put("customer_password", cusPassword);
        // Copied to a final local so the callback can pass the same reference to the result
        // screen.
        final String refValue = getRefernceId;
        Call<DeleteResponse> call = serviceInterface.getStorePayUpdate("Bearer " + this.appPreference.getUserId(), arg);
        call.enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                if (response.isSuccessful()) {
                    // Reads the body without a null check, so a successful HTTP response is
                    // expected to carry a body.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Toasty.success(mActivity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        removeFragment("subsFrag");
                        txtProceed.setEnabled(true);
                        txtProceed.setAlpha(1.0f);
                        progressBar.setVisibility(View.GONE);

                        Intent intent = new Intent(mActivity, ProcessAnimationActivity.class);
                        intent.putExtra("refValue", refValue);
                        intent.putExtra("status", response.body().getStatus());
                        intent.putExtra("offerType", response.body().getOfferType());
                        intent.putExtra("payAmount", response.body().getPaymentAmount());
                        intent.putExtra("redeemvouch", response.body().getRedeemVoucherAmount());
                        intent.putExtra("cashback", response.body().getCashback());
                        intent.putExtra("st_cash", response.body().getStoreCash());
                        intent.putExtra("zn_cash", response.body().getZnapCash());
                        intent.putExtra("pr_cash", response.body().getPromoCash());
                        intent.putExtra("zn_message", response.body().getMessage());
                        mActivity.startActivity(intent);
                        // Finishing the host activity means back from the result screen does not
                        // return to this checkout.
                        mActivity.finish();

                    } else {
                        // A non-success body status shows the server's message with " Payment
                        // Failed" appended and re-enables proceed.
                        Toasty.error(mActivity, response.body().getMessage() + " Payment Failed", Toast.LENGTH_SHORT).show();
                        txtProceed.setEnabled(true);
                        txtProceed.setAlpha(1.0f);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    Toasty.error(mActivity, "Payment Failed", Toast.LENGTH_SHORT).show();
                    txtProceed.setEnabled(true);
                    txtProceed.setAlpha(1.0f);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                Toasty.error(mActivity, "Payment Failed", Toast.LENGTH_SHORT).show();
                txtProceed.setEnabled(true);
                txtProceed.setAlpha(1.0f);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads store, wallet, cashback and payment option data for this offer. storeId is parsed to
     * an int, so it must be numeric.
     */
    private void getPayMeta(String userId, String offerType, String storeId, String offerId) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("offer_type", offerType);
        map.put("store_id", Integer.parseInt(storeId));
        map.put("offer_id", offerId);
        Call<PayMetaResponse> call = serviceInterface.getStorePayMeta(authorization, map);
        call.enqueue(new Callback<PayMetaResponse>() {
            @Override
            public void onResponse(Call<PayMetaResponse> call, Response<PayMetaResponse> response) {
                // Only an HTTP success with body status "success" updates the screen. Any other
                // response leaves it as set up, with no message.
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                    firstTransaction = response.body().isFirstTransaction();
                    // The terms link is underlined but then hidden, so it stays out of view.
                    txtTerms.setPaintFlags(txtTerms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    txtTerms.setVisibility(View.GONE);

                    Glide.with(mActivity).load(response.body().getStoreLogo()).into(imgLogo);
                    txtName.setText(response.body().getStoreName());
                    originalWalletAmount = response.body().getWalletAmount();
                    // Starts as the full balance; the subscription branch below may narrow it to
                    // the allowed share.
                    getWalletAmount = originalWalletAmount;
                    offerWarning = response.body().getOfferWarning();
                    paymentOptionsList = response.body().getPaymentOptions();
                    getPercentageString = response.body().getWalletLabel();
                    cashPercent = response.body().getCashback();
                    cashLimit = response.body().getCashbackLimit();
                    cashUnit = response.body().getCashbackUnit();
                    znapShare = response.body().getZnapCashShare();
                    storeShare = response.body().getStoreCashShare();
                    storeCashLimit = response.body().getStoreCashLimit();
                    znapCashLimit = response.body().getZnapCashLimit();
                    rewardCashLabel = response.body().getCashrewardLabel();
                    storeCashLabel = response.body().getCashbackLabel().getStoreCash();
                    znapCashLabel = response.body().getCashbackLabel().getZnapCash();
                    minimumBill = response.body().getMinimumBill();
                    minimumBillLabel = response.body().getMinimumBillLabel();
                    if (!TextUtils.isEmpty(minimumBillLabel)) {
                        txtMore.setText(minimumBillLabel);
                        txtMore.setVisibility(View.VISIBLE);
                    } else txtMore.setVisibility(View.GONE);
                    txtReward.setText(rewardCashLabel);
                    txtCash4.setText(znapCashLabel);
                    // Replaces the plain text set just above with a copy whose "ZnapCash" and
                    // "Cash Rewards" parts are bold. Each label must contain its phrase.
                    setTextWithSpan(txtCash4, znapCashLabel, "ZnapCash", boldStyle);
                    setTextWithSpan(txtReward, rewardCashLabel, "Cash Rewards", boldStyle);
                    cashInfo = response.body().getCashInfo();
                    txtWarn.setText(cashInfo.getMessage());
                    viewWarn.setVisibility(View.VISIBLE);
                    imgInfo.setVisibility(View.VISIBLE);
                    Log.v("storeCashhhh", storeCash + "cashpercent :" + cashPercent + "cashLimit :" + cashLimit + "cashUnit :" + cashUnit);
                    // Two or more options give "both". A single "store" or "app" option is copied.
                    // Any other single value or an empty list leaves paymentOptionVia unchanged.
                    if (paymentOptionsList != null && paymentOptionsList.size() > 0) {
                        if (paymentOptionsList.size() > 1) {
                            paymentOptionVia = "both";
                        } else {
                            switch (paymentOptionsList.get(0)) {
                                case "store":
                                    paymentOptionVia = "store";
                                    break;
                                case "app":
                                    paymentOptionVia = "app";
                                    break;
                            }
                        }
                    }

                    // Wallet use and limit arrive as strings and are parsed here, so non-numeric
                    // values throw.
                    walletUseAmt = Double.parseDouble(response.body().getWalletUse());
                    walletLimitAmt = Double.parseDouble(response.body().getWalletLimit());
                    if (walletLimitAmt > 0) {
                        percentageString = walletUseAmt + "% upto AED " + walletLimitAmt + ". - Available AED ";
                    } else
                        percentageString = walletUseAmt + "%. - Available AED ";
                    // The prefix that stays in use is the response's wallet label followed by the
                    // available-balance text.
                    percentageString = getPercentageString + " - Available AED ";
                    Log.v("storeCashhhh", percentageString);
                    txtBalance.setText(percentageString + originalWalletAmount);
                    txtAedAmount4.setText("0.00");
                    // The stored reference id is replaced with the new one, and getRefernceId is
                    // read back from preferences so both match.
                    if (!TextUtils.isEmpty(appPreference.getRefId())) {
                        appPreference.clearRefId();
                    }
                    appPreference.putRefId(response.body().getReferenceId());
                    getRefernceId = appPreference.getRefId();
                    response.body().getStoreName();
                    metaTokenList = response.body().getPayMetaToken();
                    payCustomer = response.body().getPayCustomer();
                    payMerchant = response.body().getPayMerchant();
                    // Only subscriptions get their amounts filled here. Other offer types keep the
                    // defaults until the checkbox or bill input changes.
                    if (offerType.equalsIgnoreCase("subscription")) {
                        Log.v("originalwallet", vouchAmt + " ====");
                        if (vouchAmt.length() > 0) {
                            txtAmountToPaid.setText(vouchAmt);
                            txtProceed.setClickable(true);
                            txtProceed.setEnabled(true);
                            txtProceed.setAlpha(1.0f);

                            // Allowed wallet use is the amount times the use percent. Example: 200
                            // at 25% gives 50. With a limit of 40 and a balance of 80, usable
                            // becomes "40.0"; with a balance of 30, usable becomes the full "30".
                            walletUseAmount = Double.parseDouble(vouchAmt.trim()) * (walletUseAmt / 100);
                            if (walletLimitAmt >= 0) {
                                if (walletUseAmount > walletLimitAmt) {
                                    Log.v("walletuseAmountererere", walletUseAmount + "********" + walletLimitAmt);
                                    if (walletLimitAmt < Double.parseDouble(originalWalletAmount)) {
                                        getWalletAmount = String.valueOf(walletLimitAmt);
                                    } else {
                                        getWalletAmount = originalWalletAmount;
                                    }
                                } else {
                                    Log.v("walletuseAmountyyyyyyy", walletUseAmount + "********" + walletLimitAmt);
                                    if (walletUseAmount < Double.parseDouble(originalWalletAmount)) {
                                        getWalletAmount = String.valueOf(walletUseAmount);
                                    } else {
                                        getWalletAmount = originalWalletAmount;
                                    }
                                }
                                percentageString = walletUseAmt + "% upto AED " + walletLimitAmt + ". - Available AED ";
                            } else percentageString = walletUseAmt + "%. - Available AED ";
                            percentageString = getPercentageString + " - Available AED ";
                            txtBalance.setText(percentageString + originalWalletAmount);
                            if (offerType.equalsIgnoreCase("subscription")) {
                                getBillAmount = vouchAmt;
                            } else
                                getBillAmount = edtAmount.getText().toString().trim();
                            // If the bill is below the usable wallet, the wallet pays all of it
                            // and the outside amount is 0.00. Otherwise the wallet pays the usable
                            // amount, and the outside amount is recomputed by AmountToPaid when
                            // the checkbox listener fires.
                            if (Double.parseDouble(getBillAmount) < Double.parseDouble(getWalletAmount)) {
                                walletAmount = getBillAmount;
                                txtPayByWallet.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getBillAmount)));
                                txtAmountToPaid.setText("0.00");

                            } else {
                                walletAmount = getWalletAmount;

                                txtPayByWallet.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getWalletAmount)));
                                // Example: balance 80 with a wallet part of 40 shows 40.00
                                // remaining. Using the whole balance, or more than it, shows 0.00.
                                if (Double.parseDouble(walletAmount) == Double.parseDouble(originalWalletAmount)) {
                                    txtBalance.setText(percentageString + "0.00");
                                } else if (Double.parseDouble(walletAmount) < Double.parseDouble(originalWalletAmount)) {
                                    double walleBalancetAmount = Double.parseDouble(originalWalletAmount) - Double.parseDouble(walletAmount);
                                    txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", walleBalancetAmount));
                                } else {
                                    txtBalance.setText(percentageString + "0.00");
                                }
                            }
                        } else {
                            // With no amount, the wallet box is cleared and every figure is reset
                            // to 0.00 with proceed dimmed.
                            if (chkBalance.isChecked()) {
                                chkBalance.setChecked(false);
                            }
                            txtProceed.setAlpha(0.3f);
                            txtProceed.setClickable(false);
                            txtPayByWallet.setText("0.00");
                            txtBalance.setText(percentageString + originalWalletAmount);
                            txtAmountToPaid.setText("0.00");
                            txtAedAmount4.setText("0.00");
                        }
                        Log.i("originalwallet", originalWalletAmount + " *****");
                        if (Double.parseDouble(originalWalletAmount) == 0) {
                            chkBalance.setChecked(false);
                            consZnap.setAlpha(0.3f);
                            consZnap.setEnabled(false);
                            // an empty wallet cannot be used, so the checkbox stays off
                            chkBalance.setEnabled(false);
                        } else {
                            // Checking the box runs its listener when the state changes, which
                            // sets the wallet split and calls AmountToPaid.
                            chkBalance.setChecked(true);
                            consZnap.setAlpha(1.0f);
                            consZnap.setEnabled(true);
                            chkBalance.setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PayMetaResponse> call, Throwable t) {
                // The callback can arrive after the fragment is detached, so it returns before
                // touching mActivity or the fragment manager.
                if (!isAdded()) return;
                Toasty.error(mActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
                removeFragment("subsFrag");
                showFragment("specialFrag");
            }
        });
    }

    /**
     * Bolds the first occurrence of specialText. The phrase must be present, because indexOf
     * returns -1 otherwise and setSpan rejects a negative start.
     */
    public void setTextWithSpan(TextView textView, String
            text, String specialText, StyleSpan style) {
        final SpannableStringBuilder sb = new SpannableStringBuilder(text);
        final int startPos = text.indexOf(specialText);
        final int endPos = startPos + specialText.length();
        // With INCLUSIVE_INCLUSIVE, text inserted at either edge of the bold phrase would also be
        // bold.
        sb.setSpan(style, startPos, endPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(sb);
    }

    /**
     * Recomputes the outside amount and the cash reward from the current view text. Example: vouch
     * 200 with wallet 40.00 gives 160.00; at 10% with a cap of 12 and a 50% share, 16 is capped to
     * 12 and gives 6.00.
     */
    private void AmountToPaid() {
        if (offerType.equalsIgnoreCase("subscription")) {
            String amountString = getTxtBillAmount.getText().toString().trim();
            // Drops the four-character prefix of the rendered voucher text to leave just the
            // number.
            billAmount = amountString.substring(4);
            Log.v("cashValuess1", billAmount + "******");
        } else {
            billAmount = edtAmount.getText().toString().trim();
        }
        if (billAmount.length() > 0) {
            // The outside amount is always vouchAmt minus the wallet part shown, formatted to two
            // decimals.
            double amountTopay = Double.parseDouble(vouchAmt) - Double.parseDouble(txtPayByWallet.getText().toString().trim());
            txtAmountToPaid.setText(String.format(Locale.US, "%.2f", amountTopay));
        }
        // Below the minimum bill the reward is 0.00 and the minimum-bill label is recolored with
        // the given color string. At or above it, the label turns grey.
        if (billAmount.length() > 0 && Double.parseDouble(billAmount) >= minimumBill) {
            txtMore.setTextColor(getResources().getColor(R.color.grey_pale, null));
            if (Double.parseDouble(txtAmountToPaid.getText().toString().trim()) > 0) {
                // Only the "percent" cashback unit computes a reward. Other units leave the
                // previous reward text in place.
                if (cashUnit.equalsIgnoreCase("percent")) {
                    resultCash = Double.parseDouble(txtAmountToPaid.getText().toString().trim()) * (cashPercent / 100);
                    Log.v("cashValuess1", resultCash + "******" + cashLimit);
                    if (cashLimit > 0 && resultCash > cashLimit) {
                        resultCash = cashLimit;
                    }
                    // The share is applied after the cap, so the cap limits total cashback before
                    // it is split.
                    resultCash = resultCash * (znapShare / 100);

                    Log.v("cashValuess2", resultCash + "******");
                    txtAedAmount4.setText(String.format(Locale.US, "%.2f", resultCash));
                }
            } else txtAedAmount4.setText("0.00");
        } else {
            txtAedAmount4.setText("0.00");
            txtMore.setTextColor(Color.parseColor("#ED2939"));
        }
        // The reward text is parsed back and mirrored into the reward row with two decimals.
        double resultCashAmount = Double.parseDouble(txtAedAmount4.getText().toString());
        txtRewardAmt.setText(String.format(Locale.US, "%.2f", resultCashAmount));
        // A zero wallet part greys the checkbox tint and the amount, and any other value uses the
        // primary dark color. Context.getColorStateList needs API 23.
        if (Double.parseDouble(txtPayByWallet.getText().toString().trim()) == 0.00) {
            chkBalance.setButtonTintList(mActivity.getColorStateList(R.color.grey_pale));
            txtPayByWallet.setTextColor(mActivity.getColorStateList(R.color.grey_pale));
        } else {
            chkBalance.setButtonTintList(mActivity.getColorStateList(R.color.colorPrimaryDark));
            txtPayByWallet.setTextColor(mActivity.getColorStateList(R.color.colorPrimaryDark));
        }
    }
}
