/*
 * Shows the vouchers a store branch offers and lets the user pick one, optionally covering part of
 * it from the wallet balance, before handing over to the payment-method screen. Once the view
 * exists, two requests run at the same time: getPayMeta fills the store header, wallet figures,
 * reference id and payer details, and getStoreVouchers fills the voucher list. Picking a voucher
 * stores its amount and offer id and enables Proceed. The wallet checkbox recomputes the split
 * shown on screen, and Proceed computes the same split again and sends it to
 * PaymentMethodFragment. The back button and the hardware back key share one path that returns
 * either to a fresh HomeActivity or to the store list or store detail fragment.
 */
package com.quatenex.znap.ui.supermarket;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.quatenex.znap.ui.signup.WebActivity;
import com.quatenex.znap.ui.supermarket.buyproducts.ProcessAnimationActivity;
import com.quatenex.znap.ui.supermarket.paytabs.PayActivity;
import com.quatenex.znap.ui.supermarket.paytabs.PaymentMethodFragment;
import com.quatenex.znap.ui.supermarket.response.PayCustomer;
import com.quatenex.znap.ui.supermarket.response.PayInfoResponse;
import com.quatenex.znap.ui.supermarket.response.PayMerchant;
import com.quatenex.znap.ui.supermarket.response.PayMetaResponse;
import com.quatenex.znap.ui.supermarket.response.PayMetaToken;
import com.quatenex.znap.ui.supermarket.response.Payinfo;
import com.quatenex.znap.ui.supermarket.response.VoucherResponse;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment hosted inside HomeActivity's frame layout; it hides and later restores HomeActivity's
 * static bottom bar, badges and floating buttons.
 */
public class VoucherFragment extends BaseFragment {


    //Service Initialization
    private ServiceInterface serviceInterface;
    /**
     * Filled by getPayMeta from the response but not read anywhere else in this class.
     */
    private String getUserVoucherId;
    /**
     * Wallet balance as text; stays null until getPayMeta succeeds, which is why Proceed checks it
     * before doing anything.
     */
    private String getWalletAmount;
    private String authorization;
    private AppPreference appPreference;
    private String storeId, storeBranchId, logo, description, from;
    private String offerType;
    /**
     * Amount of the voucher the user selected; stays 0 until the adapter's click callback sets it.
     */
    private double getVoucherAmount;
    private double storeCash;
    private String walletAmount;
    private String offerId;
    private double walletUseAmount;
    private boolean firstTransaction;
    /**
     * Saved payment tokens from the pay-meta response, passed to PaymentMethodFragment under the
     * key "cards".
     */
    ArrayList<PayMetaToken> metaTokenList;
    PayMerchant payMerchant;
    PayCustomer payCustomer;
    private double walletUse;
    private double walletLimit;
    private String getRefernceId;
    /**
     * Wallet balance exactly as the server sent it; the checkbox logic works out the remaining
     * balance from this value.
     */
    private String originalWalletAmount;
    /**
     * Prefix for the balance label, built in getPayMeta; the amount is appended to it, so every
     * setText on txtBalance needs it to be set first.
     */
    private String percentageString;
    @BindView(R.id.terms)TextView txtTerms;
    @BindView(R.id.txtName)TextView txtName;
    @BindView(R.id.txtLocation)TextView txtLocation;
    @BindView(R.id.txtResult)TextView txtResult;
    @BindView(R.id.txtProceed)TextView txtProceed;
    @BindView(R.id.txtAedAmount)TextView txtAedAmount;
    @BindView(R.id.txtAedAmount2)TextView txtAedAmount2;
    @BindView(R.id.txtAedAmount3)TextView txtAedAmount3;
    @BindView(R.id.txtSubCash)TextView txtSubCash;
    @BindView(R.id.txtBalance)TextView txtBalance;
    @BindView(R.id.imgLogo)ImageView imgLogo;
    @BindView(R.id.voucherCycle)RecyclerView voucherCycle;
    @BindView(R.id.imgBack)ImageView imgBack;
    @BindView(R.id.chkBalance)CheckBox chkBalance;
    @BindView(R.id.progressBar)ProgressBar progressBar;
    @BindView(R.id.webView)WebView webView;
    @BindView(R.id.view3)View view3;
    @BindView(R.id.consZnap)ConstraintLayout consZnap;
    /**
     * Link for the terms screen; the terms click only opens WebActivity when this is non-empty.
     */
    private String webTerms;
    private String token,customerEmail,customerPassword;

    /**
     * Read from the amount, payment_amount, wallet_amount and voucher_amount arguments; missing
     * keys read as 0.0 through Bundle.getDouble.
     */
    private double pd_paymentAmount,pd_walletAmount,pd_voucherAmount,pd_amount;

    /**
     * Builds the Retrofit service once per fragment instance, so every request below uses the same
     * interface.
     */
    public VoucherFragment() {
        serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_voucher,container,false);
        // Binds the @BindView fields to this inflated view; none of them can be used before this
        // call.
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preference store has to be read here, before the arguments, because authorization
        // and the back handling depend on it.
        appPreference=AppController.getInstance().getAppPreference();
        txtResult.setText("Vouchers");
        // This screen takes over the whole frame, so HomeActivity's bottom bar, cart and cash
        // badges and floating buttons are hidden; bottomBar() shows them again on the way back.
        HomeActivity.customBottomBar.setVisibility(View.GONE);
        if (HomeActivity.fabCart.getVisibility()==View.VISIBLE){
            HomeActivity.fabCart.setVisibility(View.GONE);
        }
        if (HomeActivity.cameraImage.getVisibility()== View.VISIBLE){
            HomeActivity.cameraImage.setVisibility(View.GONE);
        }
        if (HomeActivity.fabimage.getVisibility()==View.VISIBLE){
            HomeActivity.fabimage.setVisibility(View.GONE);
        }
        HomeActivity.frameCart.setVisibility(View.GONE);
        HomeActivity.frameCash.setVisibility(View.GONE);

        // Without arguments, storeId, storeBranchId and offerType stay null, and getPayMeta's
        // Integer.parseInt calls below require numeric store and branch ids.
        if (getArguments() != null) {
            storeId = getArguments().getString("storeId");
            storeBranchId = getArguments().getString("branchId");
            offerType = getArguments().getString("offerType");
            from=getArguments().getString("from");
            Log.v("voucherFrom1",from+" &&&&&");
            logo = getArguments().getString("logo");
            description = getArguments().getString("description");
            pd_amount=getArguments().getDouble("amount");
            pd_paymentAmount=getArguments().getDouble("payment_amount");
            pd_walletAmount=getArguments().getDouble("wallet_amount");
            pd_voucherAmount=getArguments().getDouble("voucher_amount");
            Log.v("idsss",offerId+"=="+storeId+"==="+offerType + "===pd_amt"+pd_amount);


        }
        // The bearer token is the user id from preferences; every request in this class sends this
        // header.
        authorization = "Bearer " + appPreference.getUserId();
        // Both requests are asynchronous and run side by side, so the voucher list can arrive
        // before or after the wallet data.
        getPayMeta(appPreference.getUserId(), offerType, storeId, storeBranchId);
        getStoreVouchers();


        voucherCycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Fixed size lets the RecyclerView skip re-measuring itself when adapter contents change.
        voucherCycle.setHasFixedSize(true);

        txtTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(webTerms)){
                    startActivity(new Intent(mActivity, WebActivity.class).putExtra("from","payment")
                            .putExtra("terms",webTerms));
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.v("voucherFrom", from + " &&&&&");
                // The voucherFrom flag is set by sendPay before it opens PayActivity; when it is
                // set, back clears the flag and restarts HomeActivity in a new task instead of
                // going back through the fragment stack.
                if (appPreference.getVoucherFrom()){
                    appPreference.clearVoucherFrom();
                    startActivity(new Intent(mActivity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    mActivity.finish();
                }else {
                    // Chooses which hidden fragment to reveal again, based on the "from" argument
                    // that the screen which opened this one passed in.
                    if (from.equalsIgnoreCase("storelist")) {
                        removeFragment("voucherFrag");
                        showFragment("storelist");
                        HomeActivity.statusBarlayout.setVisibility(View.GONE);
                        bottomBar();
                    } else {
                        removeFragment("voucherFrag");
                        showFragment("storedetail");
                        HomeActivity.statusBarlayout.setVisibility(View.GONE);
                        bottomBar();
                    }
                }
            }
        });
        // The root view has to be focusable and hold focus, or it would never receive the back key
        // through the listener below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override

            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                Log.v("voucherFrom", from + " &&&&&");
                // Acting only on ACTION_DOWN makes navigation happen once per press, even though
                // the key also sends an ACTION_UP event.
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN )
                {
                    if (appPreference.getVoucherFrom()){
                        appPreference.clearVoucherFrom();
                        startActivity(new Intent(mActivity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        mActivity.finish();
                    }else {
                        if (from.equalsIgnoreCase("storelist")) {
                            removeFragment("voucherFrag");
                            showFragment("storelist");
                            HomeActivity.statusBarlayout.setVisibility(View.GONE);
                            bottomBar();
                        } else {
                            removeFragment("voucherFrag");
                            showFragment("storedetail");
                            HomeActivity.statusBarlayout.setVisibility(View.GONE);
                            bottomBar();
                        }
                    }
                }
                // Returns true for both the down and up events of the back key, so the activity's
                // own back handling never runs while this view has focus; other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK ;
            }
        });


        txtProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Guards against pressing Proceed before getPayMeta has delivered the wallet
                // balance.
                if (getWalletAmount == null) {
                    Toasty.error(mActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Wallet share is the smaller of the voucher amount and the balance: with voucher
                // 30 and wallet 50 it is "30.0", with voucher 80 and wallet 50 it is "50";
                // unchecked it is "0".
                if (!chkBalance.isChecked()) {
                    walletAmount = "0";
                } else if (getVoucherAmount < Double.parseDouble(getWalletAmount)){
                    walletAmount= String.valueOf(getVoucherAmount);
                }else {
                    walletAmount=getWalletAmount;
                }

                // The voucher fragment is only hidden, not removed, so it comes back unchanged if
                // the payment-method screen is closed.
                hideFragment("voucherFrag");
                PaymentMethodFragment paymentMethodFragment = new PaymentMethodFragment();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("cards", metaTokenList);
                mBundle.putString("userId", appPreference.getUserId());
                mBundle.putString("storeId", storeId);
                mBundle.putString("branchId", storeBranchId);
                mBundle.putString("offerId", offerId);
                mBundle.putString("refId", getRefernceId);
                // amount is the full voucher price, wallamt the wallet share, and amtpaid the
                // remaining card amount read back from the label that the checkbox logic last
                // formatted.
                mBundle.putString("amount", String.valueOf(getVoucherAmount));
                mBundle.putString("wallamt", walletAmount);
                mBundle.putString("vouamt", "0");
                mBundle.putString("amtpaid", txtAedAmount2.getText().toString().trim());
                mBundle.putBoolean("firstTrans", firstTransaction);
                mBundle.putString("customer", new Gson().toJson(payCustomer));
                mBundle.putString("merchant", new Gson().toJson(payMerchant));
                mBundle.putString("from", "voucher");
                mBundle.putString("payvia", "app");
                paymentMethodFragment.setArguments(mBundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // Added on top of the existing fragments under the tag "paymethod" instead of
                // replacing them.
                transaction.add(R.id.frameLayout, paymentMethodFragment, "paymethod");
                transaction.commit();
            }
        });

        chkBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checked case: the wallet covers as much of the voucher as it can and the rest is
                // shown as the amount to pay.
                if (isChecked) {

                    // Voucher below balance, for example voucher 30 and wallet 50: wallet used
                    // 30.00, to pay 0.00, balance left 20.00.
                    if (getVoucherAmount < Double.parseDouble(getWalletAmount)) {
                        txtAedAmount.setText(String.format(Locale.US, "%.2f",getVoucherAmount));
                        txtAedAmount2.setText("0.00");
                        double newAmount2 = Double.parseDouble(getWalletAmount) - getVoucherAmount;
                        txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", newAmount2));
                    } else {
                        // Voucher at or above balance, for example voucher 80 and wallet 50:
                        // wallet used 50.00, to pay 30.00, balance left 0.00.
                        txtAedAmount.setText(String.format(Locale.US, "%.2f",Double.parseDouble(getWalletAmount)));
                        txtBalance.setText(percentageString + "0.00");
                        double remain1 = getVoucherAmount - Double.parseDouble(getWalletAmount);
                        txtAedAmount2.setText(String.format(Locale.US, "%.2f", remain1));
                    }
                    // The balance label is set again here and once more below; the last
                    // assignment, which subtracts the displayed wallet share from
                    // originalWalletAmount, decides the final text.
                    if (getVoucherAmount < Double.parseDouble(originalWalletAmount)){
                        double newAmount = Double.parseDouble(originalWalletAmount) - getVoucherAmount;
                        txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", newAmount));
                    }else {
                        txtBalance.setText(percentageString + "0.00");
                    }

                    // Works from the formatted two-decimal text in txtAedAmount, so the balance
                    // shown matches the wallet share on screen to the cent.
                    if (Double.parseDouble(txtAedAmount.getText().toString().trim()) < Double.parseDouble(originalWalletAmount)) {
                        double newAmount = Double.parseDouble(originalWalletAmount) - Double.parseDouble(txtAedAmount.getText().toString().trim());
                        txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", newAmount));
                    } else {
                        txtBalance.setText(percentageString + "0.00");

                    }
                } else {

                    // Unchecked: nothing from the wallet, the whole voucher amount is to be paid,
                    // and the full original balance is shown.
                    txtAedAmount.setText("0.00");
                    txtAedAmount2.setText(String.format(Locale.US, "%.2f",getVoucherAmount));
                    txtBalance.setText(percentageString + String.format(Locale.US, "%.2f",Double.parseDouble(originalWalletAmount)));

                }
            }

        });

    }

    /**
     * Shows the bottom bar again and shows each badge only when its count from preferences is
     * above zero, writing that count into it.
     */
    private void bottomBar() {
        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
        if (appPreference.getClaimCount()>0) {
            HomeActivity.frameCash.setVisibility(View.VISIBLE);
            HomeActivity.txtCashBadge.setText(String.valueOf(appPreference.getClaimCount()));
        }else {
            HomeActivity.frameCash.setVisibility(View.GONE);

        }
        if (appPreference.getStoreCartCount()>0) {
            HomeActivity.frameCart.setVisibility(View.VISIBLE);
            HomeActivity.txtCartBadge.setText(String.valueOf(appPreference.getStoreCartCount()));
        }else {
            HomeActivity.frameCart.setVisibility(View.GONE);

        }
    }


    /**
     * The progress bar is shown here and hidden on every outcome: success, non-success status,
     * HTTP error and network failure.
     */
    private void getStoreVouchers() {
        progressBar.setVisibility(View.VISIBLE);
        final HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("user_id", appPreference.getUserId());
        // Store and branch ids are sent as the original strings here, while the pay requests parse
        // them to integers.
        stringObjectHashMap.put("store_id", storeId);
        stringObjectHashMap.put("store_branch_id", storeBranchId);
        serviceInterface.getStoreVouchers(authorization, stringObjectHashMap).enqueue(new Callback<VoucherResponse>() {
            @Override
            public void onResponse(@NonNull Call<VoucherResponse> call, @NonNull Response<VoucherResponse> response) {
                // A body whose status is not "success" leaves the list empty and only hides the
                // progress bar.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        final List<Payinfo> payinfos = response.body().getVouchersList();
                        // Only the first amount and the offer id passed to the click callback are
                        // used; the other values the adapter supplies are ignored.
                        final VoucherAdapter voucherAdapter = new VoucherAdapter(mActivity, payinfos, new VoucherAdapter.OnclickListener() {
                            @Override
                            public void OnClick(double getInfoAmount, double getVoucherAmount, double getPaymentAmount, String getInfoType, String getInfoSave, String getOfferId) {
                                // Displays the amount after selecting a voucher
                                txtAedAmount2.setText(String.format(Locale.US, "%.2f",getInfoAmount));
                                Log.v("voucherAmttt",getInfoAmount+"=====");
                                // Written to the fragment field, not the callback parameter of the
                                // same name, so Proceed and the checkbox see the selected amount.
                                VoucherFragment.this.getVoucherAmount = getInfoAmount;
                                txtProceed.setEnabled(true);
                                txtProceed.setAlpha(1f);
                                // Offer id of the chosen voucher, sent on to PaymentMethodFragment
                                // as "offerId".
                                offerId = getOfferId;

                                    txtAedAmount2.setText(String.format(Locale.US, "%.2f",VoucherFragment.this.getVoucherAmount));

                            }
                        });
                        voucherCycle.setAdapter(voucherAdapter);
                        progressBar.setVisibility(View.GONE);

                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<VoucherResponse> call, @NonNull Throwable t) {
                // A network failure only hides the progress bar; no message is shown and the list
                // stays empty.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts the same user, offer type, store and branch fields as getPayMeta and, on success, only
     * logs how many pay-info entries came back.
     */
    private void getPayInfo(String userId, String offerType, String storeId, String branchId) {
        final HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("user_id", userId);
        stringObjectHashMap.put("offer_type", offerType);
        // Integer.parseInt throws on a null or non-numeric id, so storeId and branchId must be
        // numeric strings.
        stringObjectHashMap.put("store_id", Integer.parseInt(storeId));
        stringObjectHashMap.put("store_branch_id", Integer.parseInt(branchId));
        serviceInterface.getStorePayInfo(authorization, stringObjectHashMap).enqueue(new Callback<PayInfoResponse>() {
            @Override
            public void onResponse(@NonNull Call<PayInfoResponse> call, @NonNull Response<PayInfoResponse> response) {
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                    Log.v("payInfo", response.body().getPayinfoList().size()+"==="+offerId);


                }
            }

            @Override
            public void onFailure(@NonNull Call<PayInfoResponse> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Loads the store header, wallet figures, reference id, saved cards and payer and merchant
     * details that the rest of the screen and Proceed depend on; a non-success status changes
     * nothing.
     */
    private void getPayMeta(String userId, String offerType, String storeId, String branchId) {
        final HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("user_id", userId);
        stringObjectHashMap.put("offer_type", offerType);
        stringObjectHashMap.put("store_id", Integer.parseInt(storeId));
        stringObjectHashMap.put("store_branch_id", Integer.parseInt(branchId));
        serviceInterface.getStorePayMeta(authorization, stringObjectHashMap).enqueue(new Callback<PayMetaResponse>() {
            @Override
            public void onResponse(@NonNull Call<PayMetaResponse> call, @NonNull Response<PayMetaResponse> response) {
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {

                    // Forwarded unchanged to PaymentMethodFragment as "firstTrans".
                    firstTransaction = response.body().isFirstTransaction();
                    txtTerms.setPaintFlags(txtTerms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    Glide.with(mActivity).load(response.body().getStoreLogo()).into(imgLogo);
                    txtName.setText(response.body().getStoreName());
                    txtLocation.setText(response.body().getStoreCity() + ", " + response.body().getStoreLocation());
                    // Both wallet fields start equal; the checkbox reads getWalletAmount for the
                    // split and originalWalletAmount for the balance left.
                    originalWalletAmount = response.body().getWalletAmount();
                    getWalletAmount = originalWalletAmount;
                    storeCash = response.body().getStoreCash();

                    // The wallet section and its divider are shown only for a positive balance, so
                    // a zero balance leaves no checkbox to tick.
                    if (Double.parseDouble(originalWalletAmount) > 0.0) {
                        consZnap.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    } else {
                        consZnap.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    }


                    getUserVoucherId = response.body().getUserVoucherId();
                    // The stored reference id is cleared and replaced with the one from this
                    // response, so later steps read the id of the current payment.
                    if (!TextUtils.isEmpty(appPreference.getRefId())) {
                        appPreference.clearRefId();
                    }
                    appPreference.putRefId(response.body().getReferenceId());
                    getRefernceId = appPreference.getRefId();
                    metaTokenList = response.body().getPayMetaToken();
                    payCustomer = response.body().getPayCustomer();
                    payMerchant = response.body().getPayMerchant();
                    // Both values are parsed as doubles and concatenated as such, so walletUse 10
                    // and walletLimit 50 give "10.0% upto AED 50.0. - Available AED ".
                    walletUse = Double.parseDouble(response.body().getWalletUse());
                    walletLimit = Double.parseDouble(response.body().getWalletLimit());
                    // A limit of 0 or less drops the "upto AED" part and shows only the
                    // percentage.
                    if (walletLimit > 0.0) {
                        percentageString = walletUse + "% upto AED " + walletLimit + ". - Available AED ";

                    } else {
                        percentageString = walletUse + "%. - Available AED ";
                    }
                    txtBalance.setText(percentageString + originalWalletAmount);
                }
            }

            @Override
            public void onFailure(@NonNull Call<PayMetaResponse> call, @NonNull Throwable t) {
                // Only a network failure shows the error toast; an unsuccessful HTTP reply or
                // non-success status is silently ignored.
                Toasty.error(mActivity, "Something went wrong", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Records the payment split with the server: valueOf2 is sent as amount, walletAmount as
     * wallet_amount, Voucher_amt as voucher_amount and amount as payment_amount.
     */
    private void sendPay(String userId, String branchId, String storeId, String offerId, String getRefernceId,
                         String valueOf2, String walletAmount, String Voucher_amt, String amount) {

        // The progress bar is hidden after a success status or a network failure, but stays
        // visible after an unsuccessful HTTP reply.
        progressBar.setVisibility(View.VISIBLE);
        final HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("user_id", userId);
        stringObjectHashMap.put("store_id", Integer.parseInt(storeId));
        stringObjectHashMap.put("store_branch_id", Integer.parseInt(branchId));
        stringObjectHashMap.put("store_offer_id", offerId);
        stringObjectHashMap.put("reference_id", getRefernceId);
        stringObjectHashMap.put("amount", valueOf2);
        stringObjectHashMap.put("wallet_amount", walletAmount);
        stringObjectHashMap.put("voucher_amount", Voucher_amt);
        stringObjectHashMap.put("payment_amount", amount);
        serviceInterface.sendStorePay(authorization, stringObjectHashMap).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {


                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        progressBar.setVisibility(View.GONE);
                        // A positive card amount, for example "30.00", goes to PayActivity; zero,
                        // for example "0.00", skips the card step and approves directly through
                        // getApproval.
                        if (Double.parseDouble(amount) > 0.0) {
                            removeFragment("voucherFrag");
                            appPreference.clearPaymentFrom();
                            // Sets the flag that makes back on this screen restart HomeActivity
                            // once the user returns from PayActivity.
                            appPreference.putVoucherFrom(true);
                            Intent intent = new Intent(mActivity, PayActivity.class);
                            intent.putExtra("amount", amount);
                            intent.putExtra("refId", getRefernceId);
                            intent.putExtra("token", token);
                            intent.putExtra("cusEmail", customerEmail);
                            intent.putExtra("cusPassword", customerPassword);
                            PayActivity.putPayerExtras(intent, payCustomer, payMerchant, offerType);
                            mActivity.startActivity(intent);
                        } else {
                            // Fixed values for a payment with nothing left for the card: empty
                            // transaction id and token, status "approved", message "Approved",
                            // auth code "100", and "0" for email and password.
                            getApproval(appPreference.getUserId(), getRefernceId, "", "approved",
                                    "Approved", "100", "", "0", "0");
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts the final payment status for the reference id; on success it shows the server message,
     * opens ProcessAnimationActivity with the result and finishes the host activity.
     */
    private void getApproval(String userId, String getRefernceId, String s, String approved, String s1, String s2, String token, String customerEmail, String customerPassword) {
        final HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // Local header with the same value as the authorization field, built again from
        // preferences when the call is made.
        final String authorization = "Bearer " + appPreference.getUserId();
        stringObjectHashMap.put("user_id", userId);
        stringObjectHashMap.put("reference_id", getRefernceId);
        stringObjectHashMap.put("transaction_id", s);
        stringObjectHashMap.put("status", approved);
        stringObjectHashMap.put("message", s1);
        stringObjectHashMap.put("auth_code", s2);
        stringObjectHashMap.put("token", token);
        stringObjectHashMap.put("customer_email", customerEmail);
        stringObjectHashMap.put("customer_password", customerPassword);
        serviceInterface.getStorePayUpdate(authorization, stringObjectHashMap).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(@NonNull Call<DeleteResponse> call, @NonNull Response<DeleteResponse> response) {
                if (response.isSuccessful()) {
                    // On success the host activity is finished after starting the result screen,
                    // so back cannot return to the voucher flow.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Toasty.success(mActivity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        removeFragment("voucherFrag");
                        Intent intent = new Intent(mActivity, ProcessAnimationActivity.class);
                        intent.putExtra("refValue", getRefernceId);
                        intent.putExtra("status", response.body().getStatus());
                        intent.putExtra("offerType", response.body().getOfferType());
                        intent.putExtra("payAmount", response.body().getPaymentAmount());
                        mActivity.startActivity(intent);
                        mActivity.finish();
                    } else {
                        // A non-success status shows the server message followed by " Payment
                        // Failed" and leaves the user on this screen.
                        Toasty.error(mActivity, response.body().getMessage() + " Payment " +
                                "Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // A network failure is ignored: no message, no navigation.
            @Override
            public void onFailure(@NonNull Call<DeleteResponse> call, @NonNull Throwable t) {
            }
        });
    }
}
