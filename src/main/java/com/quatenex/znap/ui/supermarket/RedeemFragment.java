/*
 * Lets a user enter a store bill and split it across a voucher, store cash and a wallet balance
 * before paying. onViewCreated reads the arguments and calls getPayMeta, whose response fills in
 * the balances, the wallet cap, the reference id and the payment data. The amount watcher and
 * three checkbox listeners then write each source's share into TextViews. Those views double as
 * the shared state that every recomputation and AmountToPaid read back. Proceed either opens
 * PaymentMethodFragment when something is still owed, or calls sendPay, which on success leads to
 * PayActivity or to getApproval and ProcessAnimationActivity.
 */
package com.quatenex.znap.ui.supermarket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.quatenex.znap.helper.DecimalDigitsInputFilter;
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
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Refers to itself by the tag redeemFrag whenever it hides or removes itself, and switches
 * HomeActivity's static views on and off directly, so it runs inside HomeActivity with those views
 * already created. Most screen state lives in TextViews: every share of the bill is written as
 * text and parsed back with Double.parseDouble, so each of those views must hold a plain number
 * such as 0.00.
 */
public class RedeemFragment extends BaseFragment {

    /**************Variables**************/
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    /**
     * walletUseAmt is the server's wallet-use percentage, divided by 100 wherever it is applied;
     * walletUseAmount is that percentage of the amount still unpaid; storeCash is the store
     * balance that caps the store share.
     */
    private double walletUseAmt, walletUseAmount, storeCash;
    private double buyInfoTotal, resultCash, cashPercent, amountToPaid, totalPayment;
    /**
     * authorization is the Bearer header built from the user id in onViewCreated and sent by
     * getPayMeta and sendPay.
     */
    private String token, authorization, cashUnit, znapCashBalanceAmount, storeBalanceAmount, voucherBalanceAmount;
    /**
     * getVoucherAmount and getWalletAmount hold the voucher balance and the capped wallet amount
     * as text; getWalletAmount starts as the full wallet balance and is lowered to walletLimitAmt
     * whenever that limit is positive and smaller. paymentOptionVia is app, store or both, taken
     * from the payment options list.
     */
    private String getPercentageString, storeId, offerId, getVoucherAmount, getWalletAmount,
            paymentOptionVia, storeBranchId, getRefernceId,
            paymentAmount, getRedeemAmount, getUserVoucherId, percentageString, payString = "";
    private String webTerms, customerEmail, customerPassword;
    private InputMethodManager imm;
    /**
     * Shares chosen by the amount watcher; they start as 0 so they parse even before a bill is
     * typed. voucherAmount is what sendPay sends as the voucher amount, while the wallet and store
     * values it sends are read from the TextViews.
     */
    private String walletAmount = "0", voucherAmount = "0", storeAmount = "0";
    private List<String> paymentOptionsList;
    ArrayList<PayMetaToken> metaTokenList;
    private PayMerchant payMerchant;
    private PayCustomer payCustomer;
    private CashInfo cashInfo;
    private double walletLimitAmount;
    private double remainingWalletAmount;
    /**
     * Wallet limit from getPayMeta; when it is zero or less no cap is applied and getWalletAmount
     * stays the full balance, since every other assignment to getWalletAmount sits inside a
     * limit-above-zero check.
     */
    private double walletLimitAmt;
    private boolean moreClick = false;
    /**
     * Wallet balance text from the pay-meta response, null until that response arrives; many paths
     * compare against it with Double.parseDouble, so it must be a number.
     */
    private String originalWalletAmount;
    private double znapBalance;
    private double voucherBalance;
    private double remainingVoucherAmt;
    /**
     * Last bill text read by a checkbox listener, or the amount sent once sendPay succeeds; the
     * amount watcher uses its own local of the same name instead.
     */
    private String billAmount;
    private double pd_amount;
    private double pd_paymentAmount;
    private double pd_walletAmount;
    private double pd_voucherAmount;
    private double cashLimit;
    private String offerWarning;
    private double minimumBill;

    private AppPreference appPreference;
    private long mLastClickTime = 0;
    /**
     * Static, so the values are shared by all instances and the most recently created fragment
     * sets them; the back handler reads both.
     */
    public static String offerType;
    public static String fromPaymentFrag;

    @BindView(R.id.txtResult)
    TextView txtResult;

    @BindView(R.id.txtName)
    TextView txtName;

    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.edtAmount)
    EditText edtAmount;

    @BindView(R.id.txtStoreBalance)
    TextView txtStoreBalance;

    @BindView(R.id.txtVouBalance)
    TextView txtVouBalance;

    @BindView(R.id.txtBillAmount)
    TextView txtBillAmount;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.consBill)
    ConstraintLayout consBill;

    @BindView(R.id.txtVoucher)
    TextView txtVoucher;

    @BindView(R.id.consVoucher)
    ConstraintLayout consVoucher;

    @BindView(R.id.chkVoucher)
    CheckBox chkVoucher;

    @BindView(R.id.txtAedAmount1)
    TextView txtPayByVoucher;

    @BindView(R.id.chkBalance)
    CheckBox chkBalance;

    @BindView(R.id.txtAedAmount)
    TextView txtPayByWallet;

    @BindView(R.id.txtBalance)
    TextView txtBalance;

    @BindView(R.id.consZnap)
    ConstraintLayout consZnap;

    @BindView(R.id.txtEnter)
    TextView txtEnter;

    @BindView(R.id.txtStore)
    TextView txtStore;

    @BindView(R.id.consStore)
    ConstraintLayout consStore;

    @BindView(R.id.chkStore)
    CheckBox chkStore;

    @BindView(R.id.txtAedAmount0)
    TextView txtPayByStore;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.txtAedAmount2)
    TextView txtAmountToPaid;

    @BindView(R.id.txtAedAmount3)
    TextView txtAedAmount3;

    @BindView(R.id.txtProceed)
    TextView txtProceed;

    @BindView(R.id.terms)
    TextView txtTerms;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.view0)
    View view0;

    @BindView(R.id.txtMore)
    TextView txtMore;

    @BindView(R.id.txtSubCash)
    TextView txtSubCash;

    @BindView(R.id.consWarning)
    ConstraintLayout consWarning;

    @BindView(R.id.txtWarn)
    TextView txtWarn;

    @BindView(R.id.viewWarn)
    View viewWarn;

    @BindView(R.id.imgInfo)
    LottieAnimationView imgInfo;

    @BindView(R.id.txtZnap)
    TextView txtZnap;

    @BindView(R.id.txtAddNew)
    CardView cardAddNew;

    /**
     * First-transaction flag from the pay-meta response, false until it arrives, forwarded as
     * firstTrans to PaymentMethodFragment.
     */
    private boolean firstTransaction = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_redeem, container, false);

        // Binding here fills every @BindView field from this inflated layout, so onViewCreated and
        // the network callbacks can use them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fetched before anything else because the Bearer header, the pay-meta request and the
        // back handler all read from it.
        appPreference = AppController.getInstance().getAppPreference();

        txtResult.setText("Redeem Voucher");

        // Hides HomeActivity's bottom bar, cart and cash badges and floating buttons while this
        // screen is shown; the back handler and bottomBar() turn the needed ones back on.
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

        // Every key is optional in the Bundle, but later code parses storeId and branchId with
        // Integer.parseInt and back navigation calls equalsIgnoreCase on offerType and from. A
        // caller must therefore supply numeric ids and both strings.
        if (getArguments() != null) {
            offerId = getArguments().getString("offerId");
            storeId = getArguments().getString("storeId");
            storeBranchId = getArguments().getString("branchId");
            offerType = getArguments().getString("offerType");
            fromPaymentFrag = getArguments().getString("from");
            buyInfoTotal = getArguments().getDouble("total");
            getRedeemAmount = getArguments().getString("vouch_amt");
            pd_amount = getArguments().getDouble("amount");
            pd_paymentAmount = getArguments().getDouble("payment_amount");
            pd_walletAmount = getArguments().getDouble("wallet_amount");
            pd_voucherAmount = getArguments().getDouble("voucher_amount");

            Log.v("idsss", offerId + "==" + storeId + "===" + offerType + "===pd_amtredeeeemmmm" + fromPaymentFrag);
        }

        // Must be set before getPayMeta, which sends this field as its Authorization header.
        authorization = "Bearer " + appPreference.getUserId();

        // Starts the only load of balances; until its success callback runs, getVoucherAmount and
        // originalWalletAmount stay null, yet the watcher and checkbox listeners parse them.
        getPayMeta(appPreference.getUserId(), offerType, storeId, storeBranchId, offerId);

        // Opens the cash-info page from the pay-meta response in a SpecialFragment on top of this
        // one; cashInfo is only set by getPayMeta, so this click relies on that response having
        // arrived.
        consWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden rather than removed, so this fragment, its typed amount and its split
                // stay in the fragment manager behind the new page.
                hideFragment("redeemFrag");
                SpecialFragment specialFragment = new SpecialFragment(new SpecialFragment.InfoComplete() {
                    @Override
                    public void OnClick(boolean isOn) {

                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString("weburl", cashInfo.getLink());
                bundle.putString("webtitle", cashInfo.getTitle());
                bundle.putString("from", "redeem");
                specialFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, specialFragment, "specialFrag");
                transaction.commit();

                HomeActivity.constraintLayout.setVisibility(View.GONE);
                HomeActivity.fabimage.setVisibility(View.GONE);
                HomeActivity.customBottomBar.setVisibility(View.GONE);
                HomeActivity.frameCash.setVisibility(View.GONE);
                HomeActivity.frameCart.setVisibility(View.GONE);
            }
        });

        // Back navigation removes this screen, restores the bottom bar, closes the keyboard and
        // then shows whichever screen opened it.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("redeemFrag");
                bottomBar();

                // view here is the onViewCreated parameter captured by the listener, so its window
                // token belongs to this fragment's layout.
                imm = (InputMethodManager) Objects.requireNonNull(mActivity).getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
                }
                Log.v("frompagePay", fromPaymentFrag);
                // The first matching branch wins. A buy-product offer always returns to the cart,
                // whatever from says. Next, the from value picks storedetail or voucherList, then
                // the payment-from flag is checked, and storelist comes last. Any other from value
                // shows no screen.
                if (offerType.equalsIgnoreCase("buy-product")) {
                    showFragment("cartFrag");
                    HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                    HomeActivity.fabCheckout.setVisibility(View.VISIBLE);
                    HomeActivity.statusBarlayout.setVisibility(View.GONE);
                    HomeActivity.rotateView.setVisibility(View.GONE);
                    HomeActivity.tvCount.setVisibility(View.GONE);
                } else if (fromPaymentFrag.equalsIgnoreCase("storedetail")) {
                    showFragment("storedetail");
                    HomeActivity.fabimage.setVisibility(View.VISIBLE);
                    HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                    HomeActivity.statusBarlayout.setVisibility(View.GONE);
                } else if (fromPaymentFrag.equalsIgnoreCase("voucherList")) {
                    showFragment("voucherList");
                } else if (appPreference.getPaymentFrom()) {
                    appPreference.clearPaymentFrom();
                    startActivity(new Intent(mActivity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    mActivity.finish();
                } else if (fromPaymentFrag.equalsIgnoreCase("storelist")) {
                    showFragment("storelist");
                    HomeActivity.statusBarlayout.setVisibility(View.GONE);
                }
            }
        });

        edtAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 2)});

        // Recomputes the whole split each time the bill changes: voucher first, then store cash,
        // then the capped wallet, and finally AmountToPaid for the remainder. Example: bill 120,
        // voucher 50, store cash 30, wallet 80, limit 50. The voucher's 50 leaves 70 and store's
        // 30 leaves 40. The cap is 50.0, so the wallet pays 40 and its label shows 40.00, and the
        // amount to pay is 0.00.
        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String billAmount = s.toString();
                // A leading dot is replaced by 0; setText re-enters this watcher with 0, and this
                // outer call then carries on with 0 as well, so both take the reset branch below.
                if (billAmount.startsWith(".")) {
                    edtAmount.setText("0");
                    billAmount = "0";
                }
                // Only a positive amount splits the bill; an empty field or 0 resets every share.
                // The text is parsed as a double, so the field must hold a number here.
                if (billAmount.length() > 0 && Double.parseDouble(billAmount) > 0) {
                    if (!chkVoucher.isChecked()) {
                        chkVoucher.setChecked(true);
                    }
                    // The voucher is applied as soon as a bill exists and cannot be unticked.
                    // setChecked calls here and below fire the checkbox listeners at once, and the
                    // writes that follow in this method overwrite what those listeners put into
                    // the TextViews.
                    chkVoucher.setEnabled(false);

                    if (!chkBalance.isChecked()) {
                        chkBalance.setChecked(true);
                    }

                    if (!chkStore.isChecked()) {
                        chkStore.setChecked(true);
                    }

                    // Proceed becomes usable for any positive bill, including one fully covered by
                    // balances, which then goes to sendPay.
                    txtProceed.setClickable(true);
                    txtProceed.setEnabled(true);
                    txtProceed.setAlpha(1.0f);

                    // Placeholder only; AmountToPaid at the end replaces it with the bill minus
                    // all three shares.
                    txtAmountToPaid.setText(s);

                    // Wallet usage is capped by the wallet limit and the available wallet balance
                    walletUseAmount = (Double.parseDouble(edtAmount.getText().toString().trim())) * (walletUseAmt / 100.00);
                    if (walletLimitAmt > 0) {
                        if (walletUseAmount > walletLimitAmt) {
                            if (walletLimitAmt < Double.parseDouble(originalWalletAmount)) {
                                getWalletAmount = String.valueOf(walletLimitAmt);
                            } else {
                                getWalletAmount = originalWalletAmount;
                            }
                        } else {
                            if (walletLimitAmt < Double.parseDouble(originalWalletAmount)) {
                                getWalletAmount = String.valueOf(walletLimitAmt);
                            } else {
                                getWalletAmount = originalWalletAmount;
                            }
                        }
                    }

                    // Label prefix reused by every wallet balance line; it is rebuilt here because
                    // getPercentageString comes from the pay-meta response.
                    percentageString = getPercentageString + " - Available AED ";
                    txtBalance.setText(percentageString + originalWalletAmount);

                    // Strictly less: a bill below the voucher balance is paid by the voucher
                    // alone. A bill equal to it takes the else path, where the voucher share
                    // equals the bill and nothing is left for store or wallet. Example: bill 30
                    // and voucher 50 give a voucher share of 30.00 and a voucher balance of 20.00.
                    if (Double.parseDouble(edtAmount.getText().toString().trim()) < Double.parseDouble(getVoucherAmount)) {
                        voucherAmount = edtAmount.getText().toString().trim();
                        txtPayByVoucher.setText(String.format(Locale.US, "%.2f", Double.parseDouble(voucherAmount)));

                        double remainingBalance = Double.parseDouble(getVoucherAmount) - Double.parseDouble(edtAmount.getText().toString().trim());
                        txtVouBalance.setText("Available AED " + String.format(Locale.US, "%.2f", remainingBalance));

                        txtPayByWallet.setText("0.00");

                        txtPayByStore.setText("0.00");
                        txtStoreBalance.setText("Available AED " + String.format(Locale.US, "%.2f", storeCash));
                        // With the voucher covering everything, store and wallet are unticked,
                        // dimmed and disabled so the user cannot add them; their share views were
                        // zeroed just above.
                        chkStore.setChecked(false);
                        consStore.setAlpha(0.3f);
                        consStore.setEnabled(false);
                        chkStore.setEnabled(false);

                        chkBalance.setChecked(false);
                        consZnap.setAlpha(0.3f);
                        consZnap.setEnabled(false);
                        chkBalance.setEnabled(false);

                    } else {
                        // The store row is re-enabled first, then disabled again when storeCash is
                        // exactly zero, since there is nothing to spend.
                        chkStore.setChecked(true);
                        consStore.setAlpha(1.0f);
                        consStore.setEnabled(true);
                        chkStore.setEnabled(true);

                        if (storeCash == 0) {
                            chkStore.setChecked(false);
                            consStore.setAlpha(0.3f);
                            consStore.setEnabled(false);
                            chkStore.setEnabled(false);
                        } else {
                            chkStore.setChecked(true);
                            consStore.setAlpha(1.0f);
                            consStore.setEnabled(true);
                            chkStore.setEnabled(true);
                        }

                        // Same rule for the wallet: a zero balance from the server leaves its row
                        // dimmed, unticked and disabled.
                        if (Double.parseDouble(originalWalletAmount) == 0) {
                            chkBalance.setChecked(false);
                            consZnap.setAlpha(0.3f);
                            consZnap.setEnabled(false);
                            chkBalance.setEnabled(false);
                        } else {
                            chkBalance.setChecked(true);
                            consZnap.setAlpha(1.0f);
                            consZnap.setEnabled(true);
                            chkBalance.setEnabled(true);
                        }

                        /* SHOWING ONLY VOUCHER AMOUNT AND REMAINING BALANCE */
                        voucherAmount = getVoucherAmount;
                        // From here the voucher balance is spent in full, so its remaining-balance
                        // label shows 0.00.
                        txtPayByVoucher.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getVoucherAmount)));

                        // What is left after the voucher; the store share and then the wallet
                        // share are cut from it.
                        double remainingVoucherBal = Double.parseDouble(edtAmount.getText().toString().trim()) - Double.parseDouble(voucherAmount);

                        txtVouBalance.setText("Available AED 0.00");

                        // Store cash covers the rest, so the wallet pays nothing and its row is
                        // disabled. Example: bill 70 and voucher 50 leave 20; with store cash 30
                        // the store pays 20.00 and shows 10.00 left.
                        if (remainingVoucherBal < storeCash) {
                            storeAmount = String.valueOf(remainingVoucherBal);
                            txtPayByStore.setText(String.format(Locale.US, "%.2f", Double.parseDouble(storeAmount)));

                            double remaining = storeCash - Double.parseDouble(storeAmount);
                            txtStoreBalance.setText("Available AED " + String.format(Locale.US, "%.2f", remaining));

                            /* WALLET AMOUNT */
                            txtPayByWallet.setText("0.00");

                            chkBalance.setChecked(false);
                            consZnap.setAlpha(0.3f);
                            consZnap.setEnabled(false);
                            chkBalance.setEnabled(false);

                        } else {
                            // Store cash is used up, so the wallet row is enabled only if the
                            // wallet balance is nonzero.
                            if (Double.parseDouble(originalWalletAmount) == 0) {
                                chkBalance.setChecked(false);
                                consZnap.setAlpha(0.3f);
                                consZnap.setEnabled(false);
                                chkBalance.setEnabled(false);
                            } else {
                                chkBalance.setChecked(true);
                                consZnap.setAlpha(1.0f);
                                consZnap.setEnabled(true);
                                chkBalance.setEnabled(true);
                            }

                            // storeAmount keeps String.valueOf(storeCash), for example 30.0, while
                            // the view shows 30.00.
                            storeAmount = String.valueOf(storeCash);
                            txtPayByStore.setText(String.format(Locale.US, "%.2f", Double.parseDouble(storeAmount)));

                            txtStoreBalance.setText("Available AED 0.00");

                            // The part still unpaid after voucher and store, which is the most the
                            // wallet could pay.
                            double remainingwallet = remainingVoucherBal - Double.parseDouble(storeAmount);


                            // Recomputes the wallet cap for this remainder before choosing the
                            // wallet share; as above, the cap is the smaller of walletLimitAmt and
                            // the balance when the limit is positive.
                            walletUseAmount = walletUseAmt / 100.00 * remainingwallet;
                            if (walletLimitAmt > 0) {
                                if (walletUseAmount > walletLimitAmt) {
                                    if (walletLimitAmt < Double.parseDouble(originalWalletAmount)) {
                                        getWalletAmount = String.valueOf(walletLimitAmt);
                                    } else {
                                        getWalletAmount = originalWalletAmount;
                                    }
                                } else {
                                    if (walletLimitAmt < Double.parseDouble(originalWalletAmount)) {
                                        getWalletAmount = String.valueOf(walletLimitAmt);
                                    } else {
                                        getWalletAmount = originalWalletAmount;
                                    }
                                }
                            }
                            percentageString = getPercentageString + " - Available AED ";
                            txtBalance.setText(percentageString + originalWalletAmount);

                            // The wallet share is the smaller of the remainder and the cap. When
                            // the cap is smaller, the rest of the bill stays unpaid and shows up
                            // in AmountToPaid. Example: remainder 70 and cap 50 give a wallet
                            // share of 50 and 20.00 left to pay.
                            if (remainingwallet < Double.parseDouble(getWalletAmount)) {

                                walletAmount = String.valueOf(remainingwallet);

                                txtPayByWallet.setText(String.format(Locale.US, "%.2f", remainingwallet));

                                txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", Double.parseDouble(walletAmount)));

                            } else {

                                walletAmount = getWalletAmount;

                                txtPayByWallet.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getWalletAmount)));

                                txtBalance.setText(percentageString + "0.00");

                            }

                            // The balance label shows wallet balance minus wallet share, or 0.00
                            // when the share equals or exceeds the balance. Example: balance 80
                            // and share 50 show 30.00.
                            if (Double.parseDouble(walletAmount) == Double.parseDouble(originalWalletAmount)) {
                                txtBalance.setText(percentageString + "0.00");
                            } else if (Double.parseDouble(walletAmount) < Double.parseDouble(originalWalletAmount)) {
                                double finalAmount = Double.parseDouble(originalWalletAmount) - Double.parseDouble(walletAmount);
                                txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", finalAmount));
                            } else {
                                txtBalance.setText(percentageString + "0.00");
                            }
                        }
                    }

                    // Runs last so it reads the shares as this branch left them, after any
                    // checkbox listener fired by setChecked.
                    AmountToPaid();

                } else {
                    // Unticking fires the listeners too, and for a bill of 0 they still run
                    // because the text is not empty; the resets below come after them so every
                    // share ends at 0.00.
                    if (chkBalance.isChecked()) {
                        chkBalance.setChecked(false);
                    }
                    if (chkVoucher.isChecked()) {
                        chkVoucher.setChecked(false);
                    }
                    if (chkStore.isChecked()) {
                        chkStore.setChecked(false);
                    }

                    // Proceed is dimmed and made unclickable until a positive bill is typed again.
                    txtProceed.setAlpha(0.3f);
                    txtProceed.setClickable(false);

                    consStore.setAlpha(1.0f);
                    consStore.setEnabled(true);
                    chkStore.setEnabled(true);

                    consZnap.setAlpha(1.0f);
                    consZnap.setEnabled(true);
                    chkBalance.setEnabled(true);

                    txtAmountToPaid.setText("0.00");

                    txtPayByWallet.setText("0.00");
                    txtPayByVoucher.setText("0.00");
                    txtPayByStore.setText("0.00");

                    // These labels use plain string concatenation, so store cash of 30 shows as
                    // Available AED 30.0 rather than a two-decimal figure.
                    txtStoreBalance.setText("Available AED " + storeCash);
                    txtVouBalance.setText("Available AED " + getVoucherAmount);

                    txtBalance.setText(percentageString + originalWalletAmount);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Toggling store cash reassigns the store and wallet shares while keeping the voucher
        // share; it does nothing while the bill field is empty.
        chkStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                billAmount = edtAmount.getText().toString().trim();
                if (billAmount.length() > 0) {
                    if (isChecked) {
                        // The wallet share is zeroed first, so the remainder below counts only the
                        // voucher and any current store share, letting store cash be spent before
                        // the wallet.
                        txtPayByWallet.setText("0.00");
                        txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", Double.parseDouble(originalWalletAmount)));

                        /* CHECKBOX - CHECKED */
                        double remainingBillAmt = Double.parseDouble(billAmount) - (Double.parseDouble(txtPayByVoucher.getText().toString().trim())
                                + Double.parseDouble(txtPayByStore.getText().toString()) + Double.parseDouble(txtPayByWallet.getText().toString().trim()));

                        // Store pays the remainder when store cash exceeds it; otherwise it pays
                        // all of storeCash and the wallet may take what is still left. Example:
                        // bill 120, voucher 50, store share 0, store cash 30. Since 70 is not
                        // below 30, store pays 30.00 and 40 remains for the wallet.
                        if (remainingBillAmt < storeCash) {
                            txtPayByStore.setText(String.format(Locale.US, "%.2f", remainingBillAmt));

                            double remainingStoreCash = storeCash - remainingBillAmt;
                            txtStoreBalance.setText("Available AED " + String.format(Locale.US, "%.2f", remainingStoreCash));
                        } else {
                            txtPayByStore.setText(String.format(Locale.US, "%.2f", storeCash));
                            txtStoreBalance.setText("Available AED 0.00");

                            // Remainder after the voucher and the full store cash; the wallet is
                            // then capped as in the watcher.
                            double remainingBillAmtShopping = Double.parseDouble(billAmount) - (Double.parseDouble(txtPayByVoucher.getText().toString().trim())
                                    + Double.parseDouble(txtPayByStore.getText().toString()));

                            walletUseAmount = walletUseAmt / 100.00 * remainingBillAmtShopping;
                            if (walletLimitAmt > 0) {
                                if (walletUseAmount > walletLimitAmt) {
                                    if (walletLimitAmt < Double.parseDouble(originalWalletAmount)) {
                                        getWalletAmount = String.valueOf(walletLimitAmt);
                                    } else {
                                        getWalletAmount = originalWalletAmount;
                                    }
                                } else {
                                    if (walletLimitAmt < Double.parseDouble(originalWalletAmount)) {
                                        getWalletAmount = String.valueOf(walletLimitAmt);
                                    } else {
                                        getWalletAmount = originalWalletAmount;
                                    }
                                }
                            }
                            percentageString = getPercentageString + " - Available AED ";
                            txtBalance.setText(percentageString + originalWalletAmount);

                            // The wallet pays only when its box is ticked, taking the smaller of
                            // the remainder and the cap; otherwise its share stays 0.00 and the
                            // label shows the whole balance.
                            if (chkBalance.isChecked()) {
                                if (remainingBillAmtShopping < Double.parseDouble(getWalletAmount)) {

                                    txtPayByWallet.setText(String.format(Locale.US, "%.2f", remainingBillAmtShopping));

                                    double finalResult = Double.parseDouble(originalWalletAmount) - remainingBillAmtShopping;
                                    txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", finalResult));

                                } else {
                                    txtPayByWallet.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getWalletAmount)));

                                    txtBalance.setText(percentageString + "0.00");

                                    if (Double.parseDouble(getWalletAmount) == Double.parseDouble(originalWalletAmount)) {
                                        txtBalance.setText(percentageString + "0.00");
                                    } else if (Double.parseDouble(getWalletAmount) < Double.parseDouble(originalWalletAmount)) {
                                        double finalAmount = Double.parseDouble(originalWalletAmount) - Double.parseDouble(getWalletAmount);
                                        txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", finalAmount));
                                    } else {
                                        txtBalance.setText(percentageString + "0.00");
                                    }
                                }
                            } else {
                                txtPayByWallet.setText("0.00");
                                txtBalance.setText(percentageString + originalWalletAmount);
                            }
                        }

                    } else {
                        // Store unticked: its share becomes 0.00, its full balance is shown again,
                        // and the wallet is offered bill minus voucher.
                        txtPayByStore.setText("0.00");
                        txtStoreBalance.setText("Available AED " + String.format(Locale.US, "%.2f", storeCash));

                        double remainingBillAmtShopping = Double.parseDouble(billAmount) - (Double.parseDouble(txtPayByVoucher.getText().toString().trim())
                                + Double.parseDouble(txtPayByStore.getText().toString()));

                        walletUseAmount = walletUseAmt / 100.00 * remainingBillAmtShopping;
                        if (walletLimitAmt > 0) {
                            if (walletUseAmount > walletLimitAmt) {
                                if (walletLimitAmt < Double.parseDouble(originalWalletAmount)) {
                                    getWalletAmount = String.valueOf(walletLimitAmt);
                                } else {
                                    getWalletAmount = originalWalletAmount;
                                }
                            } else {
                                if (walletLimitAmt < Double.parseDouble(originalWalletAmount)) {
                                    getWalletAmount = String.valueOf(walletLimitAmt);
                                } else {
                                    getWalletAmount = originalWalletAmount;
                                }
                            }
                        }
                        percentageString = getPercentageString + " - Available AED ";
                        txtBalance.setText(percentageString + originalWalletAmount);

                        if (chkBalance.isChecked()) {
                            if (remainingBillAmtShopping < Double.parseDouble(getWalletAmount)) {

                                txtPayByWallet.setText(String.format(Locale.US, "%.2f", remainingBillAmtShopping));

                                double finalResult = Double.parseDouble(originalWalletAmount) - remainingBillAmtShopping;
                                txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", finalResult));

                            } else {
                                txtPayByWallet.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getWalletAmount)));

                                txtBalance.setText(percentageString + "0.00");

                                if (Double.parseDouble(getWalletAmount) == Double.parseDouble(originalWalletAmount)) {
                                    txtBalance.setText(percentageString + "0.00");
                                } else if (Double.parseDouble(getWalletAmount) < Double.parseDouble(originalWalletAmount)) {
                                    double finalAmount = Double.parseDouble(originalWalletAmount) - Double.parseDouble(getWalletAmount);
                                    txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", finalAmount));
                                } else {
                                    txtBalance.setText(percentageString + "0.00");
                                }
                            }
                        } else {
                            txtPayByWallet.setText("0.00");
                            txtBalance.setText(percentageString + originalWalletAmount);
                        }
                    }

                    // Refreshes the amount to pay and the row tints after either branch.
                    AmountToPaid();
                }
            }
        });

        // Ticking or unticking the voucher recomputes the voucher share from what store and wallet
        // already pay, then may push the rest onto store and wallet.
        chkVoucher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                billAmount = edtAmount.getText().toString().trim();
                if (billAmount.length() > 0) {
                    if (isChecked) {
                        Log.v("voucherr", "checkeddd");

                        // Remainder not yet covered by store and wallet; the voucher pays all of
                        // it when the voucher balance exceeds it.
                        double remainingAmt = Double.parseDouble(billAmount) - (Double.parseDouble(txtPayByStore.getText().toString().trim()) + Double.parseDouble(txtPayByWallet.getText().toString()));

                        if (remainingAmt < Double.parseDouble(getVoucherAmount)) {
                            txtPayByVoucher.setText(String.format(Locale.US, "%.2f", remainingAmt));

                            double remainingVoucherAmt = Double.parseDouble(getVoucherAmount) - Double.parseDouble(billAmount);
                            txtVouBalance.setText("Available AED " + String.format(Locale.US, "%.2f", remainingVoucherAmt));
                        } else {
                            txtPayByVoucher.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getVoucherAmount)));

                            txtVouBalance.setText("Available AED 0.00");

                            // Voucher used up: when store is ticked it pays bill minus the whole
                            // voucher, up to storeCash. If that is not enough and the wallet is
                            // ticked, the wallet pays what is left only when that is below
                            // getWalletAmount; otherwise its share is left as it was.
                            if (chkStore.isChecked()) {
                                double remainingStoreCashAmt = Double.parseDouble(billAmount) - Double.parseDouble(getVoucherAmount);
                                if (remainingStoreCashAmt < storeCash) {
                                    txtPayByStore.setText(String.format(Locale.US, "%.2f", remainingStoreCashAmt));

                                    double remainingblnc = storeCash - remainingStoreCashAmt;
                                    txtStoreBalance.setText("Available AED " + String.format(Locale.US, "%.2f", remainingblnc));
                                } else {
                                    txtPayByStore.setText(String.format(Locale.US, "%.2f", storeCash));

                                    txtStoreBalance.setText(percentageString + "0.00");

                                    if (chkBalance.isChecked()) {
                                        double amtLeft = Double.parseDouble(billAmount) - (Double.parseDouble(txtPayByVoucher.getText().toString()) + Double.parseDouble(txtPayByStore.getText().toString()));
                                        if (amtLeft < Double.parseDouble(getWalletAmount)) {
                                            txtPayByWallet.setText(String.format(Locale.US, "%.2f", amtLeft));

                                            double finalAmt = Double.parseDouble(originalWalletAmount) - amtLeft;
                                            txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", finalAmt));
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        Log.v("voucherr", "uncheckeddd");
                        // Voucher unticked: its share becomes 0.00 and the full voucher balance is
                        // shown. The store share is then recomputed from bill minus the store and
                        // wallet shares as they stand.
                        txtPayByVoucher.setText("0.00");

                        txtVouBalance.setText("Available AED " + String.format(Locale.US, "%.2f", Double.parseDouble(getVoucherAmount)));

                        if (chkStore.isChecked()) {
                            double remainingAmount = Double.parseDouble(billAmount) - (Double.parseDouble(txtPayByStore.getText().toString().trim()) + Double.parseDouble(txtPayByWallet.getText().toString().trim()));
                            if (remainingAmount < storeCash) {
                                txtPayByStore.setText(String.format(Locale.US, "%.2f", remainingAmount));

                                double remainingbalance = storeCash - remainingAmount;
                                txtStoreBalance.setText("Available AED " + String.format(Locale.US, "%.2f", remainingbalance));
                            } else {
                                txtPayByStore.setText(String.format(Locale.US, "%.2f", storeCash));

                                txtStoreBalance.setText(percentageString + "0.00");

                                if (chkBalance.isChecked()) {
                                    double amountLeft = Double.parseDouble(billAmount) - (Double.parseDouble(txtPayByVoucher.getText().toString()) + Double.parseDouble(txtPayByStore.getText().toString()));
                                    if (amountLeft < Double.parseDouble(getWalletAmount)) {
                                        txtPayByWallet.setText(String.format(Locale.US, "%.2f", amountLeft));

                                        double finalAmount = Double.parseDouble(originalWalletAmount) - amountLeft;
                                        txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", finalAmount));
                                    }
                                }
                            }
                        }

                    }
                    // Called on every toggle while a bill is present, whichever branch ran.
                    AmountToPaid();
                }
            }
        });

        // Ticking the wallet lets it pay what voucher and store leave; unticking clears its share
        // and lets store cash take up the slack.
        chkBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                billAmount = edtAmount.getText().toString().trim();
                if (billAmount.length() > 0) {
                    if (isChecked) {
                        // The current wallet share is part of the sum, so the remainder is what no
                        // source covers yet.
                        double remainingAmount = Double.parseDouble(billAmount) - (Double.parseDouble(txtPayByStore.getText().toString().trim())
                                + Double.parseDouble(txtPayByVoucher.getText().toString()) + Double.parseDouble(txtPayByWallet.getText().toString().trim()));

                        walletUseAmount = walletUseAmt / 100.00 * remainingAmount;
                        if (walletLimitAmt > 0) {
                            if (walletUseAmount > walletLimitAmt) {
                                if (walletLimitAmt < Double.parseDouble(originalWalletAmount)) {
                                    getWalletAmount = String.valueOf(walletLimitAmt);
                                } else {
                                    getWalletAmount = originalWalletAmount;
                                }
                            } else {
                                if (walletLimitAmt < Double.parseDouble(originalWalletAmount)) {
                                    getWalletAmount = String.valueOf(walletLimitAmt);
                                } else {
                                    getWalletAmount = originalWalletAmount;
                                }
                            }
                        }
                        percentageString = getPercentageString + " - Available AED ";
                        txtBalance.setText(percentageString + originalWalletAmount);

                        // Nothing is assigned when the remainder is zero or negative, so the
                        // wallet share keeps its current value.
                        if (remainingAmount > 0.00) {
                            if (remainingAmount < Double.parseDouble(getWalletAmount)) {
                                txtPayByWallet.setText(String.format(Locale.US, "%.2f", remainingAmount));

                                double finalResult = Double.parseDouble(originalWalletAmount) - remainingAmount;
                                txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", finalResult));

                            } else {
                                txtPayByWallet.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getWalletAmount)));

                                txtBalance.setText(percentageString + "0.00");

                                if (Double.parseDouble(getWalletAmount) == Double.parseDouble(originalWalletAmount)) {
                                    txtBalance.setText(percentageString + "0.00");
                                } else if (Double.parseDouble(getWalletAmount) < Double.parseDouble(originalWalletAmount)) {
                                    double finalAmount = Double.parseDouble(originalWalletAmount) - Double.parseDouble(getWalletAmount);
                                    txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", finalAmount));
                                } else {
                                    txtBalance.setText(percentageString + "0.00");
                                }
                            }
                        }

                    } else {
                        // Wallet unticked: its share becomes 0.00 and the full balance is shown;
                        // if store is ticked, it pays bill minus voucher up to storeCash.
                        txtPayByWallet.setText("0.00");

                        txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", Double.parseDouble(originalWalletAmount)));

                        if (chkStore.isChecked()) {
                            double remainingAmt = Double.parseDouble(billAmount) - Double.parseDouble(txtPayByVoucher.getText().toString());

                            if (remainingAmt < storeCash) {
                                txtPayByStore.setText(String.format(Locale.US, "%.2f", remainingAmt));

                                double remainingblnc = storeCash - remainingAmt;
                                txtStoreBalance.setText("Available AED" + String.format(Locale.US, "%.2f", remainingblnc));
                            } else {
                                txtPayByStore.setText(String.format(Locale.US, "%.2f", storeCash));

                                txtStoreBalance.setText("Available AED 0.00");
                            }
                        }

                    }
                    AmountToPaid();
                }
            }
        });

        // Proceed either hands off to payment-method selection when money is still owed, or
        // settles the bill directly through sendPay when the balances cover it.
        txtProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Disabled at once so repeated taps cannot start a second hand-off or request;
                // each path below re-enables it, sendPay's callbacks doing so when the request
                // ends.
                txtProceed.setEnabled(false);
                txtProceed.setAlpha(0.3f);

                // txtAmountToPaid, as written by AmountToPaid, decides the path; a value of 0.00
                // or below goes to sendPay.
                if (Double.parseDouble(txtAmountToPaid.getText().toString().trim()) > 0) {
                    hideFragment("redeemFrag");

                    PaymentMethodFragment paymentMethodFragment = new PaymentMethodFragment();
                    Bundle bundle = new Bundle();
                    // Card tokens, ids, amounts, customer and merchant data from the pay-meta
                    // response all go to PaymentMethodFragment.
                    bundle.putSerializable("cards", metaTokenList);
                    bundle.putString("userId", appPreference.getUserId());
                    bundle.putString("storeId", storeId);
                    bundle.putString("branchId", storeBranchId);
                    bundle.putString("offerId", offerId);
                    bundle.putString("refId", getRefernceId);
                    bundle.putString("amount", edtAmount.getText().toString());
                    bundle.putString("wallamt", walletAmount);
                    bundle.putString("vouamt", voucherAmount);
                    bundle.putDouble("storeCash", storeCash);
                    bundle.putString("amtpaid", txtAmountToPaid.getText().toString().trim());
                    bundle.putBoolean("firstTrans", firstTransaction);
                    // A Bundle keeps only the last value for a key, so wallamt, vouamt and
                    // storeCash are sent as the shares shown in the TextViews, replacing the field
                    // values put above.
                    bundle.putString("wallamt", txtPayByWallet.getText().toString().trim());
                    bundle.putString("vouamt", txtPayByVoucher.getText().toString().trim());
                    bundle.putDouble("storeCash", Double.parseDouble(txtPayByStore.getText().toString().trim()));
                    // Customer and merchant objects are passed as JSON strings made by Gson.
                    bundle.putString("customer", new Gson().toJson(payCustomer));
                    bundle.putString("merchant", new Gson().toJson(payMerchant));
                    bundle.putString("from", "redeem");
                    Log.v("giftIdddd3", paymentOptionVia + "++++++");
                    bundle.putString("payvia", paymentOptionVia);
                    paymentMethodFragment.setArguments(bundle);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.frameLayout, paymentMethodFragment, "paymethod");
                    transaction.commit();

                    // Re-enabled straight away because this fragment is only hidden, so the button
                    // is ready if the user comes back.
                    txtProceed.setEnabled(true);
                    txtProceed.setAlpha(1.0f);
                } else {
                    Log.v("amounttt", edtAmount.getText().toString().trim() + " ====== " + walletAmount + " ====== " + voucherAmount + " ====== " + txtAmountToPaid.getText().toString().trim());
                    Log.v("cashesss", "Amount : " + txtAmountToPaid.getText().toString().trim() + "\n StoreCash : " + storeCash + "\n VoucherCash : " + voucherAmount + "\n ZnapCash : " + walletAmount);

                    // Sends the wallet and store shares as shown in their views, but the voucher
                    // share from voucherAmount, which the amount watcher set.
                    sendPay(appPreference.getUserId(), storeBranchId, storeId, offerId, getRefernceId, edtAmount.getText().toString().trim(),
                            txtPayByWallet.getText().toString().trim(), voucherAmount, Double.parseDouble(txtPayByStore.getText().toString().trim()), txtAmountToPaid.getText().toString().trim(), paymentOptionVia);
                }

            }
        });
    }

    /**
     * The amount to pay is the bill minus the store, voucher and wallet shares read back from
     * their views, formatted to two decimals. Callers make sure the bill field is not empty, and
     * all three views must hold numbers. Example: bill 120 with shares 30, 50 and 40 gives 0.00;
     * with a wallet share of 20 it gives 20.00.
     */
    private void AmountToPaid() {
        double amountToPay = Double.parseDouble(edtAmount.getText().toString().trim()) - (
                Double.parseDouble(txtPayByStore.getText().toString().trim()) +
                        Double.parseDouble(txtPayByVoucher.getText().toString().trim()) +
                        Double.parseDouble(txtPayByWallet.getText().toString().trim()));

        txtAmountToPaid.setText(String.format(Locale.US, "%.2f", amountToPay));

        // A zero share greys the store or wallet checkbox and amount; any other share shows them
        // in the dark primary colour. The voucher row keeps its colours.
        if (Double.parseDouble(txtPayByStore.getText().toString().trim()) == 0.0) {
            chkStore.setButtonTintList(mActivity.getColorStateList(R.color.grey_pale));
            txtPayByStore.setTextColor(mActivity.getColorStateList(R.color.grey_pale));
        } else {
            chkStore.setButtonTintList(mActivity.getColorStateList(R.color.colorPrimaryDark));
            txtPayByStore.setTextColor(mActivity.getColorStateList(R.color.colorPrimaryDark));
        }
        if (Double.parseDouble(txtPayByWallet.getText().toString().trim()) == 0.0) {
            chkBalance.setButtonTintList(mActivity.getColorStateList(R.color.grey_pale));
            txtPayByWallet.setTextColor(mActivity.getColorStateList(R.color.grey_pale));
        } else {
            chkBalance.setButtonTintList(mActivity.getColorStateList(R.color.colorPrimaryDark));
            txtPayByWallet.setTextColor(mActivity.getColorStateList(R.color.colorPrimaryDark));
        }
    }

    /**
     * Loads the store's pay metadata: balances, wallet cap, payment options, reference id, and the
     * customer, merchant and card data later sent onward. storeId is parsed as an int, so a
     * missing or non-numeric storeId throws NumberFormatException before any request is made.
     */
    private void getPayMeta(String userId, String offerType, String storeId, String branchId, String offerId) {
        HashMap<String, Object> request = new HashMap<>();
        request.put("user_id", userId);
        request.put("offer_type", offerType);
        request.put("store_id", Integer.parseInt(storeId));
        request.put("offer_id", offerId);

        serviceInterface.getStorePayMeta(authorization, request).enqueue(new Callback<PayMetaResponse>() {
            @Override
            public void onResponse(Call<PayMetaResponse> call, Response<PayMetaResponse> response) {
                // Any other status, or a non-success HTTP response, leaves the screen with its
                // defaults and no balances.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        firstTransaction = response.body().isFirstTransaction();

                        txtTerms.setPaintFlags(txtTerms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        txtTerms.setVisibility(View.GONE);

                        Glide.with(mActivity).load(response.body().getStoreLogo()).into(imgLogo);
                        txtName.setText(response.body().getStoreName());

                        // getWalletAmount starts as the full balance and is only narrowed by the
                        // cap below.
                        originalWalletAmount = response.body().getWalletAmount();
                        getWalletAmount = originalWalletAmount;

                        storeCash = response.body().getStoreCash();
                        getVoucherAmount = response.body().getVoucherAmount();

                        Log.v("amounttt", originalWalletAmount + "===" + getVoucherAmount + "=====" + storeCash);

                        offerWarning = response.body().getOfferWarning();

                        // More than one option gives both, and a single app or store option gives
                        // that value; an empty or null list, or any other single value, leaves
                        // paymentOptionVia unchanged.
                        paymentOptionsList = response.body().getPaymentOptions();
                        getPercentageString = response.body().getWalletLabel();
                        minimumBill = response.body().getMinimumBill();
                        cashInfo = response.body().getCashInfo();
                        // cashInfo is read right away, so the response must include it.
                        txtWarn.setText(cashInfo.getMessage());
                        viewWarn.setVisibility(View.VISIBLE);
                        if (paymentOptionsList != null && paymentOptionsList.size() > 0) {
                            if (paymentOptionsList.size() > 1) {
                                paymentOptionVia = "both";
                            } else {
                                switch (paymentOptionsList.get(0)) {
                                    case "app":
                                        paymentOptionVia = "app";
                                        break;
                                    case "store":
                                        paymentOptionVia = "store";
                                        break;
                                }
                            }
                        }

                        txtMore.setVisibility(View.GONE);

                        // Wallet use and limit arrive as strings and are parsed as doubles;
                        // walletUseAmount still holds any earlier value here, but both branches
                        // give the same cap either way.
                        walletUseAmt = Double.parseDouble(response.body().getWalletUse());

                        walletLimitAmt = Double.parseDouble(response.body().getWalletLimit());
                        if (walletLimitAmt > 0) {
                            if (walletUseAmount > walletLimitAmt) {
                                if (walletLimitAmt < Double.parseDouble(originalWalletAmount)) {
                                    getWalletAmount = String.valueOf(walletLimitAmt);
                                } else {
                                    getWalletAmount = originalWalletAmount;
                                }
                            } else {
                                if (walletLimitAmt < Double.parseDouble(originalWalletAmount)) {
                                    getWalletAmount = String.valueOf(walletLimitAmt);
                                } else {
                                    getWalletAmount = originalWalletAmount;
                                }
                            }
                        }

                        percentageString = getPercentageString + " - Available AED ";
                        txtBalance.setText(percentageString + originalWalletAmount);

                        txtAedAmount3.setText("0.00");

                        getUserVoucherId = response.body().getUserVoucherId();

                        // Resets all three shares to 0.00 and shows the full voucher and store
                        // balances, the state the watcher expects before a bill is typed.
                        txtVouBalance.setText("Available AED " + String.format(Locale.US, "%.2f", Double.parseDouble(getVoucherAmount)));

                        txtPayByStore.setText("0.00");
                        txtPayByVoucher.setText("0.00");
                        txtPayByWallet.setText("0.00");

                        txtStoreBalance.setText("Available AED " + storeCash);

                        // Any stored reference id is cleared and replaced by the new one, then
                        // read back, so getRefernceId and the preference hold the same value.
                        if (!TextUtils.isEmpty(appPreference.getRefId()))
                            appPreference.clearRefId();
                        appPreference.putRefId(response.body().getReferenceId());

                        getRefernceId = appPreference.getRefId();

                        response.body().getStoreName();

                        // The card tokens are kept for the cards entry of the
                        // PaymentMethodFragment bundle, and payCustomer and payMerchant for both
                        // that bundle and PayActivity.
                        metaTokenList = response.body().getPayMetaToken();

                        payCustomer = response.body().getPayCustomer();
                        payMerchant = response.body().getPayMerchant();

                        // Same tinting as AmountToPaid; with every share just reset to 0.00, this
                        // greys the store and wallet rows.
                        if (Double.parseDouble(txtPayByStore.getText().toString().trim()) == 0.0) {
                            chkStore.setButtonTintList(mActivity.getColorStateList(R.color.grey_pale));
                            txtPayByStore.setTextColor(mActivity.getColorStateList(R.color.grey_pale));
                        } else {
                            chkStore.setButtonTintList(mActivity.getColorStateList(R.color.colorPrimaryDark));
                            txtPayByStore.setTextColor(mActivity.getColorStateList(R.color.colorPrimaryDark));
                        }
                        if (Double.parseDouble(txtPayByWallet.getText().toString().trim()) == 0.0) {
                            chkBalance.setButtonTintList(mActivity.getColorStateList(R.color.grey_pale));
                            txtPayByWallet.setTextColor(mActivity.getColorStateList(R.color.grey_pale));
                        } else {
                            chkBalance.setButtonTintList(mActivity.getColorStateList(R.color.colorPrimaryDark));
                            txtPayByWallet.setTextColor(mActivity.getColorStateList(R.color.colorPrimaryDark));
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<PayMetaResponse> call, Throwable t) {
                Log.v("errrorrrr", String.valueOf(t.getMessage()));
                edtAmount.setEnabled(false);
                Toasty.error(mActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Restores HomeActivity's bottom bar and shows the cash and cart badges only when their stored
     * counts are above zero, with those counts as the badge text.
     */
    private void bottomBar() {
        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
        if (appPreference.getClaimCount() > 0) {
            HomeActivity.frameCash.setVisibility(View.VISIBLE);
            HomeActivity.txtCashBadge.setText(String.valueOf(appPreference.getClaimCount()));
        } else {
            HomeActivity.frameCash.setVisibility(View.GONE);
        }

        if (appPreference.getStoreCartCount() > 0) {
            HomeActivity.frameCart.setVisibility(View.VISIBLE);
            HomeActivity.txtCartBadge.setText(String.valueOf(appPreference.getStoreCartCount()));
        } else {
            HomeActivity.frameCart.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the split bill to the store-pay endpoint. Store and branch ids are parsed as ints and
     * amounts are sent as strings, with the store share sent as String.valueOf of a double, for
     * example 30.0.
     */
    private void sendPay(String userId, String storebranch, String storeid, String offerId, String refId, String amount,
                         String amt_wallet, String amt_vou, double amt_store, String pamount, String paymentMethod) {
        // Progress stays visible through this request and, on the zero-payment path, through
        // getApproval, which hides it.
        progressBar.setVisibility(View.VISIBLE);

        HashMap<String, Object> request = new HashMap<>();
        request.put("user_id", userId);
        request.put("store_id", Integer.parseInt(storeid));
        request.put("store_branch_id", Integer.parseInt(storebranch));
        request.put("store_offer_id", offerId);
        request.put("reference_id", refId);
        request.put("amount", amount);
        request.put("wallet_amount", amt_wallet);
        request.put("voucher_amount", amt_vou);
        request.put("payment_amount", pamount);
        request.put("storecash_amount", String.valueOf(amt_store));
        request.put("payment_method", paymentMethod);

        serviceInterface.sendStorePay(authorization, request).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        billAmount = amount;
                        // A positive payment amount opens PayActivity to pay it; zero or less is
                        // settled at once through getApproval.
                        if (Double.parseDouble(pamount) > 0) {
                            txtProceed.setEnabled(true);
                            txtProceed.setAlpha(1.0f);

                            progressBar.setVisibility(View.GONE);

                            removeFragment("redeemFrag");

                            // Clears the voucher-from flag and sets payment-from, which the back
                            // handler of this screen checks to restart HomeActivity.
                            appPreference.clearVoucherFrom();
                            appPreference.putPaymentFrom(true);

                            // token, customerEmail and customerPassword are passed as they stand
                            // in the fields; PayActivity.putPayerExtras adds the customer,
                            // merchant and offer type.
                            Intent intent = new Intent(mActivity, PayActivity.class);
                            intent.putExtra("amount", pamount);
                            intent.putExtra("refId", refId);
                            intent.putExtra("token", token);
                            intent.putExtra("cusEmail", customerEmail);
                            intent.putExtra("cusPassword", customerPassword);
                            PayActivity.putPayerExtras(intent, payCustomer, payMerchant, offerType);
                            mActivity.startActivity(intent);

                        } else {
                            // Settles a fully covered bill by posting an approved status for the
                            // reference id, with fixed values in the other fields.
                            getApproval(appPreference.getUserId(), refId, "", "approved", "Approved", "100", "", "0", "0");
                        }
                    } else {
                        // Non-success status or HTTP error: hides progress and re-enables proceed
                        // so the user can try again.
                        progressBar.setVisibility(View.GONE);
                        txtProceed.setEnabled(true);
                        txtProceed.setAlpha(1.0f);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    txtProceed.setEnabled(true);
                    txtProceed.setAlpha(1.0f);
                }
            }

            // Network failure: progress is hidden and proceed re-enabled without any message.
            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                txtProceed.setEnabled(true);
                txtProceed.setAlpha(1.0f);
            }
        });
    }

    /**
     * Posts the payment status for a reference id. The parameters map one to one onto the request
     * keys, so responseFail is sent as auth_code and apiStatusCode as message. Its header is built
     * from the preference here rather than from authorization, in the same format.
     */
    private void getApproval(String userId, String refId, String transId,
                             String stat, String apiStatusCode, String responseFail, String tokens,
                             String custEmail, String custPassword) {
        HashMap<String, Object> updates = new HashMap<>();
        updates.put("user_id", userId);
        updates.put("reference_id", refId);
        updates.put("transaction_id", transId);
        updates.put("status", stat);
        updates.put("message", apiStatusCode);
        updates.put("auth_code", responseFail);
        updates.put("token", tokens);
        updates.put("customer_email", custEmail);
        updates.put("customer_password", custPassword);

        serviceInterface.getStorePayUpdate("Bearer " + appPreference.getUserId(), updates).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        txtProceed.setEnabled(true);
                        txtProceed.setAlpha(1.0f);
                        progressBar.setVisibility(View.GONE);

                        // findFragmentByTag returns null when the tag is gone, and instanceof is
                        // false for null, so removal only happens while this fragment is still
                        // registered.
                        if (getFragmentManager() != null && getFragmentManager().findFragmentByTag("redeemFrag") instanceof RedeemFragment) {
                            removeFragment("redeemFrag");
                        }
                        // Passes the server's summary of the settled payment to
                        // ProcessAnimationActivity and finishes the host activity, so back does
                        // not return here.
                        Intent intent = new Intent(mActivity, ProcessAnimationActivity.class);
                        intent.putExtra("refValue", refId);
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
                        mActivity.finish();
                    } else {
                        // Server refused: shows its message followed by Payment Failed and lets
                        // the user retry.
                        Toasty.error(mActivity, response.body().getMessage() + " Payment Failed", Toast.LENGTH_SHORT).show();

                        progressBar.setVisibility(View.GONE);
                        txtProceed.setEnabled(true);
                        txtProceed.setAlpha(1.0f);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    txtProceed.setEnabled(true);
                    txtProceed.setAlpha(1.0f);
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                // Network failure only hides progress and re-enables proceed; no message is shown.
                progressBar.setVisibility(View.GONE);

                txtProceed.setEnabled(true);
                txtProceed.setAlpha(1.0f);
            }
        });
    }
}
