/*
 * Sets up the Znapay payment screen. It hides HomeActivity's bottom bar, cart, camera and fab
 * buttons and its cart and cash frames, reads store, branch and offer ids plus several amounts
 * from the arguments, then requests the store's pay meta. A successful reply fills the logo, store
 * name and city/location, stores the first-transaction flag, wallet amount and store cash, and
 * underlines the terms text. offerType and fromPaymentFrag are static, so their last values are
 * shared by every instance and by other classes.
 */
package com.quatenex.znap.ui.supermarket.newpaystyle;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.supermarket.response.PayCustomer;
import com.quatenex.znap.ui.supermarket.response.PayMerchant;
import com.quatenex.znap.ui.supermarket.response.PayMetaResponse;
import com.quatenex.znap.ui.supermarket.response.PayMetaToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class ZnapayFragment extends BaseFragment {

    /**
     * Assigned in onViewCreated rather than at construction, so it is null until the view exists.
     */
    private AppPreference appPreference;
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);

    ArrayList<PayMetaToken> metaTokenList;

    /**
     * Static fields keep the last written values after the fragment is gone. A launch without
     * arguments leaves the previous values in place.
     */
    public static String offerType, fromPaymentFrag;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_znapay, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appPreference = AppController.getInstance().getAppPreference();
        txtResult.setText("Znapay");
        // These are static views on HomeActivity, so that activity must have set them before this
        // screen is shown.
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

        // getDouble returns 0.0 for a missing key, so any amount that is absent reads as zero.
        if (getArguments() != null) {
            offerId = getArguments().getString("offerId");
            storeId = getArguments().getString("storeId");
            storeBranchId = getArguments().getString("branchId");

            offerType = getArguments().getString("offerType");
            fromPaymentFrag = getArguments().getString("from");

            buyInfoTotal = getArguments().getDouble("total");
            pd_amount = getArguments().getDouble("amount");
            pd_paymentAmount = getArguments().getDouble("payment_amount");
            pd_walletAmount = getArguments().getDouble("wallet_amount");
            pd_voucherAmount = getArguments().getDouble("voucher_amount");

            Log.v("idsss", offerId + "==" + storeId + "===" + offerType + "===pd_amt" + pd_amount);
        }

        // getPayMeta reads this field when it builds the request, so it must be set before the
        // call.
        authorization = "Bearer " + appPreference.getUserId();
        getPayMeta(appPreference.getUserId(), offerType, storeId, storeBranchId);
    }

    private void getPayMeta(String userId, String offerType, String storeId, String branchId) {

        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("user_id", userId);
        jsonParams.put("offer_type", offerType);
        // parseInt throws NumberFormatException on null or non-digit text, so both ids must be
        // numeric strings. For example, "12" is sent as the number 12.
        jsonParams.put("store_id", Integer.parseInt(storeId));
        jsonParams.put("store_branch_id", Integer.parseInt(branchId));

        serviceInterface.getStorePayMeta(authorization, jsonParams).enqueue(new Callback<PayMetaResponse>() {
            @Override
            public void onResponse(Call<PayMetaResponse> call, Response<PayMetaResponse> response) {
                // An error status carries no body; the page then keeps its layout values.
                if (!response.isSuccessful()) {
                    return;
                }
                firstTransaction = response.body().isFirstTransaction();
                // ORing in the flag keeps the text's existing paint flags and adds the underline.
                txtTerms.setPaintFlags(txtTerms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                Glide.with(mActivity).load(response.body().getStoreLogo()).into(imgLogo);
                txtName.setText(response.body().getStoreName());
                txtLocation.setText(response.body().getStoreCity() + ", " + response.body().getStoreLocation());

                // getWalletAmount starts equal to the server value, while originalWalletAmount
                // keeps that starting value.
                originalWalletAmount = response.body().getWalletAmount();
                getWalletAmount = originalWalletAmount;
                storeCash = response.body().getStoreCash();

            }

            // A network failure leaves the layout's default texts and no store details.
            @Override
            public void onFailure(Call<PayMetaResponse> call, Throwable t) {
            }
        });
    }

    private String offerId, storeId, storeBranchId;
    private double buyInfoTotal;
    private String billAmount;

    private double resultCash;
    private double totalPayment;
    private double amountToPaid;

    private String walletAmount = "0";
    private String originalWalletAmount;
    private String getWalletAmount;

    private String voucherAmount = "0";
    private String getVoucherAmount;
    private String percentageString;

    private double remainingVoucherAmt;
    private double remainingWalletAmount;

    private double walletUseAmount;
    private double walletLimitAmount;
    private double voucherBalance;
    private double walletUseAmt;
    private double znapBalance;
    private double walletLimitAmt;
    private String paymentAmount;
    private double storeCash;
    private double cashPercent;
    private String cashUnit;
    private double cashLimit;
    private String token;
    private String getUserVoucherId;
    private PayCustomer payCustomer;
    private PayMerchant payMerchant;
    private String customerEmail, customerPassword;
    private String getRefernceId;
    private String webTerms;

    private String authorization;
    /**
     * Copied from the arguments in onViewCreated. Each is 0.0 when its key is missing.
     */
    private double pd_amount, pd_paymentAmount, pd_walletAmount, pd_voucherAmount;

    /**
     * Replaced by the pay meta reply's isFirstTransaction value when that call succeeds.
     */
    private boolean firstTransaction = false;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    @BindView(R.id.edtAmount)
    EditText edtAmount;

    @BindView(R.id.txtName)
    TextView txtName;

    @BindView(R.id.txtLocation)
    TextView txtLocation;

    @BindView(R.id.txtSubCash)
    TextView txtSubCash;

    @BindView(R.id.txtZnap)
    TextView txtZnap;

    @BindView(R.id.txtBillAmount)
    TextView txtBillAmount;

    @BindView(R.id.txtResult)
    TextView txtResult;

    @BindView(R.id.txtEnter)
    TextView txtEnter;

    /**
     * The field name and type differ from the id: a CardView is bound to the id txtAddNew.
     */
    @BindView(R.id.txtAddNew)
    CardView cardAddNew;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.consBill)
    ConstraintLayout consBill;

    @BindView(R.id.txtProceed)
    TextView txtProceed;

    /**
     * These three fields take more descriptive names than their ids: txtAedAmount is bound as
     * txtPayByWallet, txtAedAmount1 as txtPayByVoucher, and txtAedAmount2 as txtAmountToPaid.
     */
    @BindView(R.id.txtAedAmount)
    TextView txtPayByWallet;

    @BindView(R.id.txtAedAmount1)
    TextView txtPayByVoucher;

    @BindView(R.id.txtAedAmount2)
    TextView txtAmountToPaid;

    @BindView(R.id.txtAedAmount3)
    TextView txtAedAmount3;

    @BindView(R.id.txtBalance)
    TextView txtBalance;

    @BindView(R.id.txtVoucher)
    TextView txtVoucher;

    @BindView(R.id.chkBalance)
    CheckBox chkBalance;

    @BindView(R.id.chkVoucher)
    CheckBox chkVoucher;

    @BindView(R.id.terms)
    TextView txtTerms;

    @BindView(R.id.consVoucher)
    ConstraintLayout consVoucher;

    @BindView(R.id.txtVouBalance)
    TextView txtVouBalance;

}
