/*
 * Runs the checkout screen for paying a store. It reads the offer, store and branch from its
 * arguments, then loads the wallet balance, store cash, cashback rules, saved cards and customer
 * data through getPayMeta. It splits the bill between store cash, the wallet and an amount left to
 * pay by card. The bill text watcher and the two checkbox listeners write each share into
 * TextViews, and AmountToPaid reads those texts back to work out the remainder and the cash
 * reward, so the texts themselves are the shared state and must hold plain numbers. Proceeding
 * either asks the OtpPresenter for an email code first, hands the split to PaymentMethodFragment
 * when money remains, or calls sendPay and then getApproval when nothing remains. The split
 * listeners parse values that getPayMeta fills, such as getWalletAmount and getVoucherAmount, so
 * they rely on its success response having arrived.
 */
package com.quatenex.znap.ui.supermarket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.otp.OtpResponse;
import com.quatenex.znap.data.response.otp.ResendOtpResponse;
import com.quatenex.znap.data.response.supermarket.GiftCard;
import com.quatenex.znap.data.response.supermarket.PromoCode;
import com.quatenex.znap.data.response.supermarket.PromoData;
import com.quatenex.znap.helper.DecimalDigitsInputFilter;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.newhome.SpecialFragment;
import com.quatenex.znap.ui.otp.OtpEditText;
import com.quatenex.znap.ui.otp.OtpPresenter;
import com.quatenex.znap.ui.otp.OtpView;
import com.quatenex.znap.ui.signup.WebActivity;
import com.quatenex.znap.ui.supermarket.buyproducts.ProcessAnimationActivity;
import com.quatenex.znap.ui.supermarket.paytabs.PayActivity;
import com.quatenex.znap.ui.supermarket.paytabs.PaymentMethodFragment;
import com.quatenex.znap.ui.supermarket.response.CashInfo;
import com.quatenex.znap.ui.supermarket.response.PayCustomer;
import com.quatenex.znap.ui.supermarket.response.PayInfoResponse;
import com.quatenex.znap.ui.supermarket.response.PayMerchant;
import com.quatenex.znap.ui.supermarket.response.PayMetaResponse;
import com.quatenex.znap.ui.supermarket.response.PayMetaToken;
import com.quatenex.znap.ui.supermarket.response.Payinfo;
import com.quatenex.znap.ui.supermarket.response.PromoCodeList;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OtpView so the OtpPresenter created in onViewCreated can report back. onResendOtp
 * opens the email code dialog and onUserProfileResponse resumes the payment; the remaining view
 * callbacks are left empty.
 */
public class PaymentFragment extends BaseFragment implements OtpView {

    /**
     * Built when the fragment instance is created, from the shared Retrofit instance. Every
     * request in this class goes through it, with a bearer header made from the stored user id.
     */
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    /**
     * ButterKnife fills these bound views in onCreateView, so none of them can be used before the
     * layout is inflated. Several of them hold amounts as text that later code parses back with
     * Double.parseDouble.
     */
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgInfo)
    LottieAnimationView imgInfo;
    @BindView(R.id.txtProceed)
    TextView txtProceed;
    @BindView(R.id.txtVouchProceed)
    TextView txtVouchProceed;
    @BindView(R.id.txtPromo)
    TextView txtPromo;
    @BindView(R.id.tv_promo)
    TextView tvPromo;
    @BindView(R.id.txtGiftSend)
    TextView txtSendGift;
    @BindView(R.id.txtMore)
    TextView txtMore;
    @BindView(R.id.txtAddNew)
    CardView cardAddNew;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtLocation)
    TextView txtLocation;
    @BindView(R.id.chkVoucher)
    CheckBox chkVoucher;
    @BindView(R.id.chkBalance)
    CheckBox chkBalance;
    @BindView(R.id.viewWarn)
    View viewWarn;
    /**
     * Bound to txtAedAmount1, but holds the store cash share of the bill as a two-decimal number
     * with no currency prefix. The checkbox listeners, AmountToPaid and the proceed paths all
     * parse this text, so any non-numeric content here would make Double.parseDouble throw.
     */
    @BindView(R.id.txtAedAmount1)
    TextView txtPayByVoucher;
    @BindView(R.id.txtBalance)
    TextView txtBalance;
    @BindView(R.id.txtVouBalance)
    TextView txtVouBalance;
    /**
     * Shows what is left after store cash and the wallet are taken off. proceedAfterEmailVerify
     * checks whether this value is above zero to choose between the card payment screen and
     * sending the payment at once.
     */
    @BindView(R.id.txtAedAmount2)
    TextView txtAmountToPaid;
    /**
     * Holds the wallet share of the bill. The store cash listener subtracts it from the bill
     * before deciding how much store cash to use, and sendPay forwards it as wallet_amount.
     */
    @BindView(R.id.txtAedAmount)
    TextView txtPayByWallet;
    @BindView(R.id.imgArrow)
    ImageView imgArrow;
    @BindView(R.id.consWarning)
    ConstraintLayout consWarning;
    @BindView(R.id.consPromo)
    ConstraintLayout consPromo;
    /**
     * Close icon of the applied promo. Besides clearing the promo, it acts as a flag: AmountToPaid
     * treats its visibility, together with a non-null promoMsg, as the sign that a listed promo is
     * active and its message must be recomputed.
     */
    @BindView(R.id.closoPromo)
    ImageView imgClosePromoOld;
    @BindView(R.id.txtPromoSub)
    TextView txtPromoSub;
    @BindView(R.id.giftCons)
    ConstraintLayout giftCons;
    @BindView(R.id.edtAmount)
    EditText edtAmount;
    @BindView(R.id.txtEnter)
    TextView txtEnter;
    @BindView(R.id.txtBillAmount)
    TextView txtBillAmount;
    @BindView(R.id.consVoucher)
    ConstraintLayout consVoucher;
    @BindView(R.id.consZnap)
    ConstraintLayout consZnap;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.consBill)
    ConstraintLayout consBill;
    @BindView(R.id.txtWarn)
    TextView txtWarn;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.terms)
    TextView txtTerms;
    @BindView(R.id.txtHead)
    TextView txtResult;
    @BindView(R.id.txtAedHead)
    TextView txtAedHead;
    @BindView(R.id.txtAedAmount3)
    TextView txtAedAmount3;
    @BindView(R.id.txtAedAmount4)
    TextView txtAedAmount4;
    @BindView(R.id.txtReward)
    TextView txtReward;
    @BindView(R.id.txtCash)
    TextView txtCash3;
    @BindView(R.id.txtCash4)
    TextView txtCash4;
    @BindView(R.id.txtAedAmountRew)
    TextView txtRewardAmt;
    @BindView(R.id.rlCashReward)
    RelativeLayout rlCashReward;
    @BindView(R.id.txtVoucher)
    TextView txtVoucher;
    @BindView(R.id.linearCash)
    LinearLayout linearCash;
    @BindView(R.id.txtZnap)
    TextView txtZnap;
    @BindView(R.id.consCash)
    ConstraintLayout consCash;
    @BindView(R.id.consZnapCash)
    ConstraintLayout consZnapCash;
    /**
     * For voucher offers this label shows the fixed voucher price after an HTML-formatted AED
     * prefix. Code that needs the number reads the label text and drops its first four characters.
     */
    @BindView(R.id.txtAmount)
    TextView getTxtBillAmount;
    /**
     * Timer shown in the email code dialog; a new one is created each time the dialog opens.
     */
    private CountDownTimer countDownTimer;
    StyleSpan boldStyle;
    private BottomSheetBehavior bottomSheetBehavior;
    private String customerPassword;
    private String emailVerified;
    private String getCustomerEmail;
    private String getCustomerPhone;
    /**
     * Voucher price passed in the arguments as text. It is used as the bill for voucher offers and
     * parsed wherever a number is needed.
     */
    private String vouchAmt;
    private double voucherBalance;
    private double znapBalance;
    private double totalPayment;
    private double amountToPaid;
    /**
     * Promo id forwarded to PaymentMethodFragment. Zero means no promo, and the bundle gets a
     * promoId entry only when this value is above zero.
     */
    private int promoId;
    /**
     * Id of the promo picked from the list dialog. Each time AmountToPaid refreshes the promo
     * message it copies this id into promoId, so a picked promo survives later recalculations.
     */
    private int promocodeIdd;
    /**
     * Optional request title from the arguments. When it is non-empty it replaces the screen title
     * and hides the store cash section, and the value Membership makes getPayMeta set store cash
     * to zero.
     */
    private String getRequest;
    private String promoMsg;
    private String getUserVoucherId;
    private InputMethodManager imm;
    /**
     * Store cash available to spend, kept as the String.valueOf text of storeCash from getPayMeta.
     * Every split compares the bill against its parsed value.
     */
    private String getVoucherAmount;
    /**
     * Static, so the value is shared by all instances and stays after this fragment is gone. The
     * code treats voucher and buy-product as special cases, and any other value as a bill the user
     * types in.
     */
    public static String offerType;
    private String offerWarning;

    /**
     * Wallet amount that may be used on the current bill. It starts as the full balance. The bill
     * watcher or the voucher setup then lowers it to the smaller of the percentage allowance and
     * the fixed limit, never above originalWalletAmount.
     */
    private String getWalletAmount;
    /**
     * Last store cash and wallet amounts the split chose. They are kept as text and start at zero,
     * and voucherAmount is passed to sendPay along with the view texts.
     */
    private String walletAmount = "0";
    private String voucherAmount = "0";
    /**
     * walletUseAmount is the bill times walletUseAmt percent, and walletLimitAmt caps it when the
     * limit is zero or more. Example: a bill of 200 with walletUseAmt 50 gives 100, and a limit of
     * 40 lowers the usable wallet to 40.
     */
    private double walletUseAmount;
    private double walletUseAmt;
    private double walletLimitAmt;
    private double walletLimitAmount;
    // for digital membership
    private double pd_paymentAmount;
    private double pd_walletAmount;
    private double pd_voucherAmount;
    /**
     * When pd_amount is above zero, getPayMeta prefills the bill with it and forces the cashback
     * unit to percent.
     */
    private double pd_amount;

    /**
     * Bill threshold for a cash reward. While the bill is below it, AmountToPaid shows a zero
     * reward and turns the minimum bill label red.
     */
    private double minimumBill;
    private String payString = "";
    private String storeId;
    private String storeBranchId;
    private String offerId;
    private String storeOfferId;
    private String getRefernceId;
    private String paymentAmount;
    private String billAmount;
    public static String fromPaymentFrag;
    private String getBillAmount;
    /**
     * Set from the payment options in getPayMeta. It becomes both when more than one option is
     * listed, otherwise store or app; an unrecognised single option leaves it null. It is
     * forwarded as payvia and as payment_method.
     */
    private String paymentOptionVia;
    List<String> paymentOptionsList;
    private String percentageString;
    private String getPercentageString;
    private String customerEmail;
    private AppPreference appPreference;

    /**
     * Whether the server marks this as the user's first transaction; passed on unchanged as
     * firstTrans.
     */
    private boolean firstTransaction = false;
    /**
     * Cashback settings. The reward is computed only when cashUnit equals percent: it is
     * cashPercent percent of the amount to pay, capped at cashLimit when that limit is above zero.
     */
    private double cashPercent;
    private double cashLimit;
    private String cashUnit;
    private String authorization;

    /**
     * storeCash is the store cash balance from the server. znapShare and storeShare are
     * percentages that split the capped cashback into two reward lines.
     */
    private double storeCash;
    private double znapShare;
    private double storeShare;
    private String rewardCashLabel;
    private String storeCashLabel;
    private String znapCashLabel;
    /**
     * Scratch results reused by the listeners for several different differences, such as bill
     * minus one share or balance minus spend. Their values only mean something inside the step
     * that just set them.
     */
    private double remainingWalletAmount;
    private double remainingVoucherAmt;
    private boolean moreClick = false;
    private CashInfo cashInfo;
    private double storeCashLimit;
    private double znapCashLimit;
    /**
     * Bill minus the store cash and wallet shares, as last computed by AmountToPaid.
     */
    double paidAmount;
    private double resultCash;
    /**
     * Cart total passed in for buy-product offers; it is used as the bill instead of the edit
     * field.
     */
    private double buyInfoTotal;
    /**
     * Set to the stored user id once the meta data arrives. After a correct email code it is
     * stored back as the user id, and it is sent to PayActivity.
     */
    private String token;
    private OtpPresenter otpPresenter;
    /**
     * Promo settings from the list dialog: the percentage already divided by 100, and the cap
     * applied to the promo value once that value is above zero.
     */
    private double cashbackPromoPercentage;
    private double cashPromoLimit;
    private String minimumBillLabel;

    //paytabs
    private String webTerms;
    /**
     * Saved-card tokens from getPayMeta, passed as a serializable list to PaymentMethodFragment.
     * The add-card button checks its size, so it depends on getPayMeta having succeeded.
     */
    ArrayList<PayMetaToken> metaTokenList;
    /**
     * Customer and merchant records from getPayMeta. The customer supplies the email, phone and
     * email-verified flag, and both records are serialised with Gson for the next screen.
     */
    private PayCustomer payCustomer;
    private PayMerchant payMerchant;
    /**
     * Full wallet balance as the server returned it. The splits never change it; they subtract
     * from it only to show the balance left after paying.
     */
    private String originalWalletAmount;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * inputs arrive through the arguments bundle.
     */
    public PaymentFragment() {

    }

    /**
     * Inflates the payment layout and binds the annotated views; the rest of the setup waits for
     * onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_payment_new, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Wires up the whole screen. It hides the host activity's bars, reads the arguments, picks
     * voucher or bill-entry mode, starts the meta request and attaches every listener. The
     * listeners read fields that getPayMeta fills, so their arithmetic depends on its answer
     * having arrived.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // HomeActivity exposes its bars and badges as static views. This screen hides them, and
        // the back button restores them through bottomBar.
        appPreference = AppController.getInstance().getAppPreference();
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

        // Bold span reused by setTextWithSpan for the reward labels.
        boldStyle = new StyleSpan(Typeface.BOLD);
        txtResult.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // Presenter that sends the OTP and profile requests and calls back into the OtpView
        // methods of this fragment.
        otpPresenter = new OtpPresenter();
        otpPresenter.setView(this);


        // Without arguments every field below keeps its default, and offerType, being static,
        // keeps whatever an earlier instance set.
        if (getArguments() != null) {
            offerId = getArguments().getString("offerId");
            Log.v("offerrIdddd",offerId+"****00000");
            storeId = getArguments().getString("storeId");
            storeBranchId = getArguments().getString("branchId");
            offerType = getArguments().getString("offerType");
            fromPaymentFrag = getArguments().getString("from");
            buyInfoTotal = getArguments().getDouble("total");
            getRequest = getArguments().getString("request");

            pd_amount = getArguments().getDouble("amount");
            pd_paymentAmount = getArguments().getDouble("payment_amount");
            pd_walletAmount = getArguments().getDouble("wallet_amount");
            pd_voucherAmount = getArguments().getDouble("voucher_amount");

            Log.v("idsss", offerId + "==" + storeId + "===" + offerType + "===pd_amt" + getRequest);

            // Voucher offers have a fixed price, so the bill field is hidden and the price is
            // shown in a label instead. The proceed button stays disabled until getPayMeta finds a
            // non-empty voucher price and enables it.
            if (offerType.equalsIgnoreCase("voucher")) {

                edtAmount.setVisibility(View.INVISIBLE);
                edtAmount.setEnabled(false);
                getTxtBillAmount.setVisibility(View.VISIBLE);
                vouchAmt = getArguments().getString("vouch_amt");
                getTxtBillAmount.setText(Html.fromHtml("<small>AED</small>" + "  <big>" + vouchAmt + "</big>", Html.FROM_HTML_MODE_LEGACY));
                txtResult.setText("Voucher");
                txtAedHead.setVisibility(View.GONE);
                txtEnter.setText("Pay Amount");
                giftCons.setVisibility(View.GONE);
                txtProceed.setVisibility(View.VISIBLE);
                txtProceed.setEnabled(false);
                txtLocation.setVisibility(View.GONE);
            } else {
                edtAmount.setVisibility(View.VISIBLE);
                edtAmount.setEnabled(true);
                getTxtBillAmount.setVisibility(View.GONE);
                txtResult.setText("Znapay");
                txtAedHead.setVisibility(View.VISIBLE);
                txtEnter.setText("Enter Bill Amount");
                giftCons.setVisibility(View.GONE);
                txtProceed.setVisibility(View.VISIBLE);
                txtProceed.setEnabled(true);

            }
            // A request title replaces the screen title and hides the location and the store cash
            // section.
            if (getRequest != null && !getRequest.isEmpty()) {
                txtResult.setText(getRequest);
                txtLocation.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                consVoucher.setVisibility(View.GONE);

            } else {
                view2.setVisibility(View.VISIBLE);
                consVoucher.setVisibility(View.VISIBLE);
            }
        }
        // Bearer header built from the stored user id and used by sendPay and the three info
        // requests. The promo, gift and email calls build the same header inline.
        authorization = "Bearer " + appPreference.getUserId();

        // Hidden until a promo is applied. The getPayMeta call that follows parses storeId and
        // storeBranchId as integers, so both must be numeric text.
        imgClosePromoOld.setVisibility(View.GONE);

        // fills data
        getPayMeta(appPreference.getUserId(), offerType, storeId, storeBranchId, offerId);

        // Recomputes the split whenever the wallet box changes, including changes made in code
        // with setChecked, which the text watcher and getPayMeta both do. When checked, the wallet
        // covers what store cash leaves, up to getWalletAmount. Example: a bill of 100, a store
        // cash share of 30, a usable wallet of 50 and a balance of 80 leave 70 to cover, so the
        // wallet pays 50.00 and 30.00 is shown as remaining. With the store cash box on, store
        // cash is then recomputed as 100 minus 50, limited to what is available.
        chkBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // The bill source depends on the offer: the cart total for buy-product, the
                // voucher price for vouchers, and the typed amount otherwise.
                if (offerType != null && offerType.equalsIgnoreCase("buy-product")) {
                    billAmount = String.valueOf(buyInfoTotal);

                } else if (offerType.equalsIgnoreCase("voucher")) {
                    billAmount = vouchAmt;
                } else {
                    billAmount = edtAmount.getText().toString().trim();
                }
                // An empty bill skips the split, but AmountToPaid still runs and handles the empty
                // case itself.
                if (billAmount.length() > 0) {

                    if (isChecked) {

                        remainingVoucherAmt = Double.parseDouble(billAmount) - Double.parseDouble(txtPayByVoucher.getText().toString());

                        if (remainingVoucherAmt < Double.parseDouble(getWalletAmount)) {
                            txtPayByWallet.setText(String.format(Locale.US, "%.2f", remainingVoucherAmt));

                            // The balance left is taken from the full balance, not from the capped
                            // getWalletAmount.
                            remainingWalletAmount = Double.parseDouble(originalWalletAmount) - remainingVoucherAmt;
                            txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", remainingWalletAmount));

                        } else {

                            txtPayByWallet.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getWalletAmount)));

                            // remainingVoucherAmt is reused here to hold the wallet balance left
                            // after spending the whole allowance.
                            remainingVoucherAmt = Double.parseDouble(originalWalletAmount) - Double.parseDouble(getWalletAmount);
                            txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", remainingVoucherAmt));

                            if (chkVoucher.isChecked()) {

                                // Second pass. With the wallet fixed at its allowance, store cash
                                // covers the rest up to what is available, so in this branch the
                                // two shares never add up to more than the bill.
                                remainingVoucherAmt = Double.parseDouble(billAmount) - Double.parseDouble(txtPayByWallet.getText().toString());

                                if (remainingVoucherAmt < Double.parseDouble(getVoucherAmount)) {
                                    txtPayByVoucher.setText(String.format(Locale.US, "%.2f", remainingVoucherAmt));

                                    remainingVoucherAmt = Double.parseDouble(getVoucherAmount) - remainingVoucherAmt;
                                    txtVouBalance.setText("Available AED " + String.format(Locale.US, "%.2f", remainingVoucherAmt));

                                } else {
                                    txtPayByVoucher.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getVoucherAmount)));
                                    txtVouBalance.setText("Available AED 0.00");
                                }
                            }
                        }

                    } else {

                        // Unchecked: the wallet share goes to zero and the full balance is shown
                        // again. If its box is on, store cash then covers the bill up to what is
                        // available. Example: a bill of 20 with 30 available gives 20.00 used and
                        // 10.00 left.
                        txtPayByWallet.setText("0.00");
                        txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", Double.parseDouble(originalWalletAmount)));

                        if (chkVoucher.isChecked()) {

                            if (Double.parseDouble(billAmount) < Double.parseDouble(getVoucherAmount)) { //if (amountToPay < voucher amount)
                                txtPayByVoucher.setText(String.format(Locale.US, "%.2f", Double.parseDouble(billAmount)));

                                remainingVoucherAmt = Double.parseDouble(getVoucherAmount) - Double.parseDouble(billAmount);
                                txtVouBalance.setText("Available AED " + String.format(Locale.US, "%.2f", remainingVoucherAmt));

                            } else { //if(amountToPay > voucher amount)
                                txtPayByVoucher.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getVoucherAmount)));
                                txtVouBalance.setText("Available AED 0.00");
                            }

                        }
                    }
                }
                // Recomputes the amount to pay and the reward from the texts just written.
                AmountToPaid();
            }
        });

        // Input passes through the project's decimal filter built with 5 and 2; the watcher still
        // parses whatever text results.
        edtAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 2)});

        edtAmount.addTextChangedListener(new TextWatcher() {

            // Main split driver, run on every edit of the bill. A positive bill caps the usable
            // wallet, turns on the boxes that have a balance, and lets store cash take as much of
            // the bill as it can. The wallet takes the next part and the rest is left to pay. Zero
            // or empty input resets every share to zero and dims the proceed button.
            public void onTextChanged(final CharSequence s, int start, int before,
                                      int count) {
                String value = s.toString();

                // A leading dot becomes 0. setText re-enters this watcher with 0, which falls into
                // the reset branch, and the outer call then continues with the value 0 and resets
                // again.
                if (value.startsWith(".")) {
                    edtAmount.setText("0");
                    value = "0";
                }

                // Example: a bill of 200, walletUseAmt 50, walletLimitAmt 40, a balance of 120 and
                // store cash of 30. The allowance is 100, capped to 40. Store cash pays 30.00 and
                // 170 remains. The wallet pays 40.00, the balance shows 80.00, and 130.00 is left
                // to pay.
                if (value.length() > 0 && Double.parseDouble(value) > 0) {

                    txtAmountToPaid.setText(s);
                    txtProceed.setClickable(true);
                    txtProceed.setEnabled(true);
                    txtProceed.setAlpha(1f);

                    // For voucher offers the voucher price wins over the typed text, even though
                    // the field is hidden in that mode.
                    if (offerType.equalsIgnoreCase("voucher")) {
                        getBillAmount = vouchAmt;
                    } else {
                        getBillAmount = edtAmount.getText().toString().trim();
                    }

                    // walletUseAmt is a percentage of the bill. A walletLimitAmt below zero skips
                    // the cap and leaves getWalletAmount as it was.
                    walletUseAmount = Double.parseDouble(getBillAmount) * (walletUseAmt / 100);
                    Log.v("walletuseAmount", walletUseAmount + "********" + walletLimitAmt);

                    if (walletLimitAmt >= 0) {
                        if (walletUseAmount > walletLimitAmt) {
                            getWalletAmount = String.valueOf(walletLimitAmt);
                            if (walletLimitAmt < Double.parseDouble(originalWalletAmount)) {
                                getWalletAmount = String.valueOf(walletLimitAmt);
                            } else {
                                getWalletAmount = originalWalletAmount;
                            }
                        } else {

                            getWalletAmount = String.valueOf(walletUseAmount);
                            if (walletUseAmount < Double.parseDouble(originalWalletAmount)) {
                                getWalletAmount = String.valueOf(walletUseAmount);
                            } else {
                                getWalletAmount = originalWalletAmount;
                            }
                        }
                        Log.v("walletussssss", getWalletAmount + "********" + walletLimitAmt);
                    }


                    // Rebuilt from the server's wallet label so the balance line keeps the same
                    // prefix everywhere.
                    percentageString = getPercentageString + " - Available AED ";
                    txtBalance.setText(percentageString + originalWalletAmount);

                    // setChecked fires the store cash listener, which computes its own split
                    // first. The lines below then overwrite the shares, so the final values come
                    // from this watcher and AmountToPaid.
                    if (!chkVoucher.isChecked()) {
                        chkVoucher.setChecked(true);
                    }

                    // With no store cash the row is dimmed, disabled and unchecked, so the store
                    // cash share stays out of the split.
                    if (Double.parseDouble(getVoucherAmount) == 0) {
                        chkVoucher.setChecked(false);
                        consVoucher.setAlpha(0.3f);
                        consVoucher.setEnabled(false);
                        chkVoucher.setEnabled(false);
                    } else {
                        chkVoucher.setChecked(true);
                        consVoucher.setAlpha(1f);
                        consVoucher.setEnabled(true);
                        chkVoucher.setEnabled(true);
                    }

                    Log.v("storeAmount", Double.parseDouble(getVoucherAmount) + "PPPP");

                    // Store cash alone covers the bill, so nothing is left for the wallet. Its box
                    // is unchecked and disabled, and that uncheck runs the wallet listener, which
                    // sets the wallet share to 0.00.
                    if (Double.parseDouble(getBillAmount) < Double.parseDouble(getVoucherAmount)) {

                        voucherAmount = getBillAmount;
                        txtPayByVoucher.setText(String.format(Locale.US, "%.2f", Double.parseDouble(voucherAmount)));

                        remainingVoucherAmt = Double.parseDouble(getVoucherAmount) - Double.parseDouble(getBillAmount);
                        txtVouBalance.setText("Available AED " + String.format(Locale.US, "%.2f", remainingVoucherAmt));
                        txtAmountToPaid.setText("0.00");
                        txtPayByWallet.setText("0.00");
                        txtBalance.setText(percentageString + originalWalletAmount);

                        chkBalance.setChecked(false);
                        consZnap.setAlpha(0.3f);
                        consZnap.setEnabled(false);
                        chkBalance.setEnabled(false);

                    } else {

                        // A zero wallet balance disables the wallet row. Otherwise the row is
                        // checked and enabled, which again runs the wallet listener.
                        if (Double.parseDouble(originalWalletAmount) == 0) {
                            chkBalance.setChecked(false);
                            consZnap.setAlpha(0.3f);
                            consZnap.setEnabled(false);
                            chkBalance.setEnabled(false);
                        } else {
                            chkBalance.setChecked(true);
                            consZnap.setAlpha(1f);
                            consZnap.setEnabled(true);
                            chkBalance.setEnabled(true);
                        }

                        // Store cash is used in full and the rest moves on to the wallet.
                        voucherAmount = getVoucherAmount;
                        txtPayByVoucher.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getVoucherAmount)));
                        txtVouBalance.setText("Available AED 0.00");
                        remainingVoucherAmt = Double.parseDouble(getBillAmount) - Double.parseDouble(getVoucherAmount);
                        txtAmountToPaid.setText(String.format(Locale.US, "%.2f", remainingVoucherAmt));

                        // When the rest fits inside the usable wallet, the wallet pays it and
                        // nothing remains to be paid by card.
                        if (remainingVoucherAmt < Double.parseDouble(getWalletAmount)) {

                            walletAmount = String.valueOf(remainingVoucherAmt);
                            txtPayByWallet.setText(String.format(Locale.US, "%.2f", remainingVoucherAmt));

                            remainingVoucherAmt = Double.parseDouble(getWalletAmount) - remainingVoucherAmt;
                            txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", remainingVoucherAmt));

                            txtAmountToPaid.setText("0.00");

                        } else {
                            walletAmount = getWalletAmount;
                            txtPayByWallet.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getWalletAmount)));

                            // The displayed balance drops to zero when the whole balance is spent
                            // and shows the difference when only part of it is; the last branch
                            // covers a spend above the balance.
                            if (Double.parseDouble(walletAmount) == Double.parseDouble(originalWalletAmount)) {
                                txtBalance.setText(percentageString + "0.00");
                            } else if (Double.parseDouble(walletAmount) < Double.parseDouble(originalWalletAmount)) {
                                remainingWalletAmount = Double.parseDouble(originalWalletAmount) - Double.parseDouble(walletAmount);
                                txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", remainingWalletAmount));
                            } else {

                                txtBalance.setText(percentageString + "0.00");
                            }

                            // Whatever neither store cash nor the wallet covers is left to be
                            // paid.
                            amountToPaid = remainingVoucherAmt - Double.parseDouble(getWalletAmount);
                            txtAmountToPaid.setText(String.format(Locale.US, "%.2f", amountToPaid));

                        }
                    }
                    AmountToPaid();

                } else {
                    // Reset branch for empty or zero bills. Both boxes are cleared, which runs
                    // their listeners, then every share and reward line is set to 0.00. Both rows
                    // are enabled again so the next bill starts clean.
                    if (chkBalance.isChecked()) {
                        chkBalance.setChecked(false);
                    }

                    if (chkVoucher.isChecked()) {
                        chkVoucher.setChecked(false);
                    }

                    txtProceed.setAlpha(0.3f);
                    txtProceed.setClickable(false);
                    // znappay
                    consZnap.setAlpha(1f);
                    consZnap.setEnabled(true);
                    chkBalance.setEnabled(true);

                    txtPayByWallet.setText("0.00");
                    txtBalance.setText(percentageString + originalWalletAmount);

                    // voucher
                    txtPayByVoucher.setText("0.00");
                    txtVouBalance.setText("Available AED " + getVoucherAmount);

                    txtAmountToPaid.setText("0.00");
                    txtRewardAmt.setText("0.00");

                    txtAedAmount3.setText("0.00");
                    txtAedAmount4.setText("0.00");

                    consVoucher.setEnabled(true);
                    consZnap.setEnabled(true);

                    consVoucher.setAlpha(1f);
                    consZnap.setAlpha(1f);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {

            }
        });


        // Mirror of the wallet listener for store cash. When checked, store cash covers what the
        // wallet leaves, up to the available store cash, and if store cash is used in full the
        // wallet is recomputed to cover the rest. Example: a bill of 100, a wallet share of 50 and
        // store cash of 30 leave 50. Store cash pays 30.00 and shows 0.00, then the wallet
        // recomputes against 70, capped at its allowance.
        chkVoucher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                Log.v("StoreChk", "Clickeddddd");

                // Same bill source rule as the wallet listener.
                if (offerType != null && offerType.equalsIgnoreCase("buy-product")) {
                    billAmount = String.valueOf(buyInfoTotal);

                } else if (offerType.equalsIgnoreCase("voucher")) {
                    billAmount = vouchAmt;
                } else {
                    billAmount = edtAmount.getText().toString().trim();
                }

                // Unlike the wallet listener, this one runs AmountToPaid only when the bill is not
                // empty.
                if (billAmount.length() > 0) {

                    if (isChecked) {

                        // Reads the wallet share from its text, so the share the wallet listener
                        // wrote last counts as already spent.
                        remainingWalletAmount = Double.parseDouble(billAmount) - Double.parseDouble(txtPayByWallet.getText().toString());
                        if (remainingWalletAmount < Double.parseDouble(getVoucherAmount)) {

                            txtPayByVoucher.setText(String.format(Locale.US, "%.2f", remainingWalletAmount));

                            remainingVoucherAmt = Double.parseDouble(getVoucherAmount) - remainingWalletAmount;
                            txtVouBalance.setText("Available AED " + String.format(Locale.US, "%.2f", remainingVoucherAmt));

                        } else {

                            txtPayByVoucher.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getVoucherAmount)));
                            txtVouBalance.setText("Available AED 0.00");

                            // Second pass for the wallet once store cash is fixed at its full
                            // amount; remainingVoucherAmt again ends up holding the wallet balance
                            // left.
                            if (chkBalance.isChecked()) {
                                remainingWalletAmount = Double.parseDouble(billAmount) - Double.parseDouble(txtPayByVoucher.getText().toString());

                                if (remainingWalletAmount < Double.parseDouble(getWalletAmount)) {
                                    txtPayByWallet.setText(String.format(Locale.US, "%.2f", remainingWalletAmount));

                                    remainingVoucherAmt = Double.parseDouble(originalWalletAmount) - remainingWalletAmount;
                                    txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", remainingVoucherAmt));

                                } else {

                                    txtPayByWallet.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getWalletAmount)));

                                    remainingVoucherAmt = Double.parseDouble(originalWalletAmount) - Double.parseDouble(getWalletAmount);
                                    txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", remainingVoucherAmt));

                                }
                            }
                        }

                    } else {
                        // Unchecked: store cash returns to zero, and if the wallet box is on, the
                        // wallet covers the bill up to its allowance. Example: a bill of 30, an
                        // allowance of 50 and a balance of 80 mean the wallet pays 30.00 and 50.00
                        // is shown as left.
                        txtPayByVoucher.setText("0.00");
                        txtVouBalance.setText("Available AED " + String.format(Locale.US, "%.2f", Double.parseDouble(getVoucherAmount)));

                        if (chkBalance.isChecked()) {

                            if (Double.parseDouble(billAmount) < Double.parseDouble(getWalletAmount)) {
                                txtPayByWallet.setText(String.format(Locale.US, "%.2f", Double.parseDouble(billAmount)));

                                remainingVoucherAmt = Double.parseDouble(originalWalletAmount) - Double.parseDouble(billAmount);
                                txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", remainingVoucherAmt));

                            } else {
                                txtPayByWallet.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getWalletAmount)));

                                remainingVoucherAmt = Double.parseDouble(originalWalletAmount) - Double.parseDouble(getWalletAmount);
                                txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", remainingVoucherAmt));
                            }
                        }
                    }
                    AmountToPaid();
                }
            }
        });

        // Clears a typed or listed promo. Setting promoId back to 0 keeps the promo out of the
        // next screen. A successful typed promo replaces this listener with one that also hides
        // the promo message.
        imgClosePromoOld.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                imgClosePromoOld.setVisibility(View.GONE);
                imgArrow.setVisibility(View.VISIBLE);
                txtPromo.setText("Apply Promo Code?");
                txtPromoSub.setVisibility(View.GONE);
                promoId = 0;

            }
        });

        // Shows or hides the reward breakdown.
        rlCashReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (linearCash.getVisibility() == View.GONE) {
                    linearCash.setVisibility(View.VISIBLE);
                } else {
                    linearCash.setVisibility(View.GONE);
                }
            }
        });

        // Opens the terms page only when a terms address has been set.
        txtTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(webTerms)) {
                    startActivity(new Intent(mActivity, WebActivity.class).putExtra("from", "payment").putExtra("terms", webTerms));
                }
            }
        });

        // Opens the promo dialog only when something is left to pay. The dialog offers both a
        // typed code and a list loaded from the server.
        consPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Double.parseDouble(txtAmountToPaid.getText().toString().trim()) > 0) {

                    final Dialog promoDialog = new Dialog(mActivity, R.style.dialog_center);
                    promoDialog.setContentView(R.layout.promo_dialog);
                    promoDialog.show();

                    AppCompatEditText edtPromo = promoDialog.findViewById(R.id.tv_are_you_sure);
                    TextView btnYes = promoDialog.findViewById(R.id.tv_yes);
                    TextView btnNo = promoDialog.findViewById(R.id.tv_no);

                    TextView txtBottom = promoDialog.findViewById(R.id.txtBottom);

                    btnNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promoDialog.dismiss();
                        }
                    });

                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Voucher bills are read from the label with the AED prefix dropped,
                            // other bills from the typed field.
                            if (offerType.equalsIgnoreCase("voucher")) {

                                billAmount = getTxtBillAmount.getText().toString().trim().substring(4);

                            } else {
                                billAmount = edtAmount.getText().toString().trim();
                            }

                            HashMap<String, Object> map = new HashMap<>();
                            map.put("user_id", appPreference.getUserId());
                            map.put("store_id", storeId);
                            map.put("store_branch_id", storeBranchId);
                            map.put("promocode", edtPromo.getText().toString().trim());
                            map.put("payment_amount", billAmount);

                            // Voucher offers and all other offers are sent with different
                            // offer_type strings; the list request further down sends offerType
                            // unchanged.
                            if (offerType.equalsIgnoreCase("voucher")) {
                                map.put("offer_type", "znap-voucher");
                            } else {
                                map.put("offer_type", "znapay");
                            }

                            serviceInterface.addPromoCode("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<PromoCode>() {
                                @Override
                                public void onResponse(Call<PromoCode> call, Response<PromoCode> response) {
                                    switch (response.code()) {

                                        case 200:


                                            // On success the first promo in the response is used.
                                            // With a percent unit its value is that percent of the
                                            // amount to pay, capped at the limit. Example: 10
                                            // percent of 130.00 is 13.00, and a limit of 10 puts
                                            // 10.00 in place of the @@@ marker.
                                            if (Objects.requireNonNull(response.body()).getStatus().equalsIgnoreCase("success")) {
                                                promoDialog.dismiss();
                                                txtBottom.setVisibility(View.GONE);

                                                List<PromoData> promoList = response.body().getPromoDataList();
                                                String msg = promoList.get(0).getMessage();
                                                String promoLimitUnit = promoList.get(0).getCashbackUnit();
                                                double promoPercent = promoList.get(0).getCashback();
                                                double promoLimitValue = promoList.get(0).getCashbackLimit();
                                                promoId = (promoList.get(0).getPromoCodeId());
                                                // promoMsg is cleared so AmountToPaid does not
                                                // overwrite the typed promo's text with a listed
                                                // promo's message.
                                                promoMsg = null;

                                                Log.v("storebranchpromo", promoId + "*****");

                                                if (promoLimitUnit.equalsIgnoreCase("percent")) {

                                                    double resultPercent = (promoPercent / 100) * (Double.parseDouble(txtAmountToPaid.getText().toString().trim()));

                                                    if (resultPercent > promoLimitValue) {
                                                        resultPercent = promoLimitValue;
                                                    }

                                                    tvPromo.setVisibility(View.VISIBLE);
                                                    tvPromo.setText(msg.replace("@@@", String.format(Locale.US, "%.2f", resultPercent)));

                                                    txtPromo.setText(edtPromo.getText().toString().trim());
                                                    imgClosePromoOld.setVisibility(View.VISIBLE);

                                                    // Replaces the first close listener; this one also
                                                    // hides the promo message and sets a different
                                                    // prompt text.
                                                    imgClosePromoOld.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            imgClosePromoOld.setVisibility(View.GONE);
                                                            txtPromo.setText("Have a promo code?");
                                                            tvPromo.setVisibility(View.GONE);
                                                            promoId = 0;
                                                        }
                                                    });
                                                }

                                            } else {
                                                txtBottom.setVisibility(View.VISIBLE);
                                                txtBottom.setText(response.body().getMessage());
                                            }
                                            break;
                                        // A 400 answer carries its reason in the JSON error body
                                        // under message, which is shown under the field. Other
                                        // status codes leave the dialog as it is, and parse or
                                        // read errors are only printed.
                                        case 400:
                                            if (!response.isSuccessful()) {

                                                try {
                                                    String error = new JSONObject(response.errorBody().string()).getString("message");
                                                    Log.v("responsessss", error);

                                                    txtBottom.setVisibility(View.VISIBLE);
                                                    txtBottom.setText(error);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                            break;
                                    }
                                }

                                @Override
                                public void onFailure(Call<PromoCode> call, Throwable t) {
                                    txtBottom.setVisibility(View.VISIBLE);
                                    txtBottom.setText("Something went wrong");
                                }
                            });
                        }
                    });
                    final View fullView = promoDialog.findViewById(R.id.view);
                    ImageView imgClosePromo = promoDialog.findViewById(R.id.imgClosePromo);
                    TextView txtCentre = promoDialog.findViewById(R.id.txtCentre);
                    RecyclerView recyclePromo = promoDialog.findViewById(R.id.recyclePromo);

                    recyclePromo.setLayoutManager(new LinearLayoutManager(mActivity));
                    recyclePromo.setHasFixedSize(true);

                    LinearLayout cardScroll = promoDialog.findViewById(R.id.cardScroll);
                    ImageView imgClose = promoDialog.findViewById(R.id.imgClose);
                    TextView txtMore = promoDialog.findViewById(R.id.txtMore);

                    imgClosePromo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promoDialog.dismiss();
                        }
                    });

                    // The promo list is a bottom sheet inside the dialog, opened fully at once.
                    // The close icon collapses and hides it together with its backdrop.
                    bottomSheetBehavior = BottomSheetBehavior.from(cardScroll);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                        @Override
                        public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        }

                        @Override
                        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        }
                    });

                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            cardScroll.setVisibility(View.GONE);
                            fullView.setVisibility(View.GONE);
                        }
                    });

                    // Requests the promos available for this store, branch and offer; an empty or
                    // failed list shows the centre message instead.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("user_id", appPreference.getUserId());
                    map.put("store_id", storeId);
                    map.put("store_branch_id", storeBranchId);
                    map.put("offer_type", offerType);


                    serviceInterface.getPromoCodeList("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<com.quatenex.znap.ui.supermarket.response.PromoCode>() {
                        @Override
                        public void onResponse(Call<com.quatenex.znap.ui.supermarket.response.PromoCode> call, Response<com.quatenex.znap.ui.supermarket.response.PromoCode> response) {

                            if (response.isSuccessful()) {
                                if (Objects.requireNonNull(response.body()).getStatus().equalsIgnoreCase("success")) {
                                    txtCentre.setVisibility(View.GONE);
                                    List<PromoCodeList> promoList = response.body().getPromoCodeLists();

                                    if (promoList.size() > 0) {
                                        // Picking a listed promo stores its percentage as a
                                        // fraction. The fraction is applied to the reward for
                                        // cashback promos and to the amount to pay otherwise, then
                                        // capped. Example: 20 on a reward of 8.00 gives 1.60, and
                                        // a limit of 1 shows 1.00.
                                        PromoCodeAdapter promoCodeAdapter = new PromoCodeAdapter(mActivity, promoList, new PromoCodeAdapter.PromoClickListener() {
                                            @Override
                                            public void OnClick(String promoPercentage, String offerLimit, String pomocodeMsg, String promocodeId, String offerType) {

                                                promocodeIdd = Integer.parseInt(promocodeId);
                                                cashPromoLimit = Double.parseDouble(offerLimit);
                                                cashbackPromoPercentage = Double.parseDouble(promoPercentage) / 100;

                                                double result;
                                                if (offerType.equalsIgnoreCase("cashback")) {
                                                    result = Double.parseDouble(txtRewardAmt.getText().toString()) * cashbackPromoPercentage;
                                                } else {
                                                    result = Double.parseDouble(txtAmountToPaid.getText().toString()) * cashbackPromoPercentage;
                                                }

                                                // The cap applies only to positive results, so a
                                                // zero result is shown as 0.00 and is not replaced
                                                // by the limit.
                                                if (result > 0) {
                                                    if (result > cashPromoLimit) {
                                                        result = cashPromoLimit;
                                                    }
                                                }

                                                // Keeping the message template lets AmountToPaid
                                                // refill the @@@ value whenever the amounts change.
                                                promoMsg = pomocodeMsg;
                                                String msg = pomocodeMsg.replace("@@@", String.format(Locale.US, "%.2f", result));
                                                txtPromo.setText(msg);
                                                imgArrow.setVisibility(View.GONE);
                                                imgClosePromoOld.setVisibility(View.VISIBLE);

                                                txtPromoSub.setVisibility(View.VISIBLE);

                                                promoId = Integer.parseInt(promocodeId);

                                                promoDialog.dismiss();
                                            }

                                            // Shows every condition of a promo as a grey bullet
                                            // line in the expanded sheet.
                                            @Override
                                            public void onMoreClick(boolean isMoreClicked, List<String> allMessage) {
                                                fullView.setVisibility(View.VISIBLE);
                                                cardScroll.setVisibility(View.VISIBLE);

                                                String msg = "";
                                                for (String str : allMessage) {
                                                    msg = msg + "<font color='#777777'>\u2022 " + str + "<br></font>";
                                                }
                                                String dataa = "<html><body>" + msg + "</body></html>";
                                                txtMore.setText(Html.fromHtml(dataa));

                                            }
                                        });

                                        recyclePromo.setAdapter(promoCodeAdapter);
                                    } else {
                                        txtCentre.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    Toasty.error(mActivity, response.body().getMessage()).show();
                                    txtCentre.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<com.quatenex.znap.ui.supermarket.response.PromoCode> call, Throwable t) {
                            txtCentre.setVisibility(View.VISIBLE);
                            recyclePromo.setVisibility(View.GONE);
                        }
                    });

                } else {
                    Toasty.info(mActivity, "Promo code can't apply for this").show();
                }
            }
        });

        // emailVerified is set only in getPayMeta, so taps before it succeeds do nothing.
        // Unverified users first get an OTP request. onResendOtp then opens the code dialog, and a
        // correct code leads back to proceedAfterEmailVerify through onUserProfileResponse.
        txtProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.v("emailllllverifyyy", emailVerified + " +++++");

                if (emailVerified == null) {
                    return;
                }

                if (emailVerified.equalsIgnoreCase("no")) {

                    txtProceed.setEnabled(false);
                    txtProceed.setAlpha(0.3f);
                    otpPresenter.getResendOtp(getCustomerPhone, appPreference.getUserId());
                    progressBar.setVisibility(View.VISIBLE);

                } else {

                    proceedAfterEmailVerify();
                }
            }
        });

        // Leaves the screen. It removes this fragment, restores the bottom bar, hides the
        // keyboard, and returns to where the user came from, chosen first by offer type and then
        // by the from argument.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("payFrag");
                bottomBar();

                imm = (InputMethodManager) Objects.requireNonNull(mActivity)
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);

                if (imm != null) {
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
                }
                Log.v("frompagePay", fromPaymentFrag);
                if (offerType != null && offerType.equalsIgnoreCase("buy-product")) {
                    showFragment("cartFrag");
                    HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                    HomeActivity.fabCheckout.setVisibility(View.VISIBLE);
                    HomeActivity.statusBarlayout.setVisibility(View.GONE);
                    HomeActivity.rotateView.setVisibility(View.GONE);
                    HomeActivity.tvCount.setVisibility(View.GONE);

                } else if (fromPaymentFrag.equalsIgnoreCase("storedetail")) {
                    showFragment("storedetail");
                    HomeActivity.statusBarlayout.setVisibility(View.GONE);
                } else if (appPreference.getPaymentFrom()) {
                    appPreference.clearPaymentFrom();
                    startActivity(new Intent(mActivity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    mActivity.finish();
                } else if (fromPaymentFrag.equalsIgnoreCase("storelist")) {
                    showFragment("storelist");
                    HomeActivity.statusBarlayout.setVisibility(View.GONE);
                } else if (fromPaymentFrag.equalsIgnoreCase("storedetail")) {
                    showFragment("storedetail");
                    HomeActivity.statusBarlayout.setVisibility(View.GONE);
                } else if (fromPaymentFrag.equalsIgnoreCase("znapdetailFrag")) {
                    showFragment("znapdetailFrag");
                    HomeActivity.statusBarlayout.setVisibility(View.GONE);

                } else {
                    startActivity(new Intent(mActivity, HomeActivity.class));
                    mActivity.finish();
                }

            }
        });

        // Opens PaymentMethodFragment with the card list and store details but no amounts; nothing
        // happens when the list is empty.
        cardAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (metaTokenList.size() > 0) {

                    hideFragment("payFrag");
                    PaymentMethodFragment paymentMethodFragment = new PaymentMethodFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cards", metaTokenList);
                    bundle.putString("storeId", storeId);
                    bundle.putString("branchId", storeBranchId);
                    bundle.putString("offerType", offerType);
                    bundle.putString("payvia",paymentOptionVia);
                    bundle.putString("from", "znapay");

                    paymentMethodFragment.setArguments(bundle);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.frameLayout, paymentMethodFragment, "paymethod");
                    transaction.commit();
                }
            }
        });

        // Gift flow. It shows the current split, and once name, email and message are all filled
        // it registers the gift card and opens the card payment screen with the returned gift card
        // id.
        txtSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
                dialog.setContentView(R.layout.layout_gift_voucher);
                dialog.show();

                ImageView imgClose = dialog.findViewById(R.id.img_close);
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                TextView textVoucher = dialog.findViewById(R.id.txtSub2);
                textVoucher.setText(Html.fromHtml("<small>AED</small>" + " <big>" + vouchAmt + "</big> Voucher from " + txtName.getText().toString().trim()));

                final EditText edtName = dialog.findViewById(R.id.txtName);
                final EditText edtEmail = dialog.findViewById(R.id.txtEmail);
                final EditText edtMessage = dialog.findViewById(R.id.txtMessage);

                final TextView txtGiftAmount = dialog.findViewById(R.id.txtGiftAmount);
                final TextView txtStoreAmount = dialog.findViewById(R.id.txtStoreAmount);
                final TextView txtZnapAmount = dialog.findViewById(R.id.txtZnapAmount);
                final TextView txtPaid = dialog.findViewById(R.id.txtPaid);

                // The dialog copies the split from the screen's texts, so those texts must hold
                // plain numbers.
                txtGiftAmount.setText(String.format(Locale.US, "%.2f", Double.parseDouble(vouchAmt)));
                txtZnapAmount.setText(String.format(Locale.US, "%.2f", Double.parseDouble(txtPayByWallet.getText().toString().trim())));
                txtStoreAmount.setText(String.format(Locale.US, "%.2f", Double.parseDouble(txtPayByVoucher.getText().toString().trim())));
                txtPaid.setText(String.format(Locale.US, "%.2f", Double.parseDouble(txtAmountToPaid.getText().toString().trim())));

                TextView txtSend = dialog.findViewById(R.id.txtSend);
                txtSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!TextUtils.isEmpty(edtName.getText().toString().trim()) && !TextUtils.isEmpty(edtEmail.getText().toString()) && !TextUtils.isEmpty(edtMessage.getText().toString())) {

                            final HashMap<String, Object> map = new HashMap<>();
                            map.put("user_id", appPreference.getUserId());
                            map.put("store_id", storeId);
                            map.put("store_branch_id", storeBranchId);
                            map.put("store_offer_id", offerId);
                            // The gift amount drops the first four characters of billAmount, the
                            // same prefix stripping used for the voucher label.
                            map.put("amount", billAmount.substring(4));
                            map.put("name", edtName.getText().toString().trim());
                            map.put("email", edtEmail.getText().toString().trim());
                            map.put("message", edtMessage.getText().toString().trim());

                            serviceInterface.addGiftCard("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<GiftCard>() {
                                @Override
                                public void onResponse(Call<GiftCard> call, Response<GiftCard> response) {
                                    // A failed or non-success answer leaves the dialog open
                                    // without a message.
                                    if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {

                                        String id = response.body().getGiftCard();
                                        Toasty.success(mActivity, "Gift Card Id :" + id).show();

                                        dialog.dismiss();

                                        hideFragment("payFrag");
                                        PaymentMethodFragment paymentMethodFragment = new PaymentMethodFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("cards", metaTokenList);
                                        bundle.putString("userId", appPreference.getUserId());
                                        bundle.putString("storeId", storeId);
                                        bundle.putString("branchId", storeBranchId);
                                        bundle.putString("offerId", offerId);
                                        bundle.putString("refId", getRefernceId);
                                        bundle.putString("amount", billAmount.substring(4));
                                        bundle.putString("wallamt", txtPayByWallet.getText().toString().trim());
                                        bundle.putString("vouamt", "0");
                                        bundle.putString("amtpaid", txtAmountToPaid.getText().toString().trim());
                                        bundle.putBoolean("firstTrans", firstTransaction);
                                        bundle.putDouble("storeCash", Double.parseDouble(txtPayByVoucher.getText().toString().trim()));
                                        bundle.putString("customer", new Gson().toJson(payCustomer));
                                        bundle.putString("merchant", new Gson().toJson(payMerchant));
                                        bundle.putString("from", "znapay");
                                        bundle.putString("giftcard_id", id);
                                        bundle.putString("payvia",paymentOptionVia);

                                        if (promoId > 0) {
                                            bundle.putInt("promoId", promoId);
                                        }

                                        paymentMethodFragment.setArguments(bundle);
                                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                        transaction.add(R.id.frameLayout, paymentMethodFragment, "paymethod");
                                        transaction.commit();

                                    }
                                }

                                @Override
                                public void onFailure(Call<GiftCard> call, Throwable t) {

                                }
                            });

                        } else {
                            Toasty.error(mActivity, "Give your Details").show();
                        }


                    }
                });

            }
        });

        // Sends the payment straight from the current split, without the email check or the card
        // screen used by the main proceed button.
        txtVouchProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (offerType.equalsIgnoreCase("buy-product")) {
                    billAmount = String.valueOf(buyInfoTotal);

                } else {
                    billAmount = edtAmount.getText().toString().trim();
                }

                znapBalance = Double.parseDouble(txtPayByWallet.getText().toString().trim());
                voucherBalance = Double.parseDouble(txtPayByVoucher.getText().toString().trim());
                amountToPaid = Double.parseDouble(txtAmountToPaid.getText().toString().trim());

                totalPayment = znapBalance + voucherBalance + amountToPaid;

                sendPay(appPreference.getUserId(), storeBranchId, storeId, offerId, getRefernceId, billAmount,
                        txtPayByWallet.getText().toString().trim(), voucherAmount, Double.parseDouble(txtPayByVoucher.getText().toString().trim()), txtAmountToPaid.getText().toString().trim(), paymentOptionVia);


            }
        });

        // Opens the cash info page from getPayMeta in a SpecialFragment added over this one, and
        // hides the host's bars and badges.
        consWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFragment("payFrag");
                SpecialFragment specialFragment = new SpecialFragment(new SpecialFragment.InfoComplete() {
                    @Override
                    public void OnClick(boolean status) {
                    }
                });

                Bundle bundle = new Bundle();
                bundle.putString("weburl", cashInfo.getLink());
                bundle.putString("webtitle", cashInfo.getTitle());
                bundle.putString("from", "pay");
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
    }

    /**
     * Shows the email code dialog. Entering six characters posts the code. On success the stored
     * user id is set to token, the profile is fetched and the email is marked verified, and
     * onUserProfileResponse continues the payment. Any failure just closes the dialog.
     */
    @SuppressLint("SetTextI18n")
    private void showDialogEmailVerification() {
        final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setContentView(R.layout.email_otp_dialog);
        dialog.setCancelable(true);
        TextView textView = dialog.findViewById(R.id.tv_mobile_number);
        textView.setText(getCustomerEmail);
        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        OtpEditText editText = dialog.findViewById(R.id.passcode_view);
        TextView textTimer = dialog.findViewById(R.id.countDownTimerTextView);
        TextView textResend = dialog.findViewById(R.id.tv_resend);
        TextView textNumber = dialog.findViewById(R.id.tv_email_otp);

        // Counts down from 3000 ms in 1000 ms steps, printed as minutes and seconds. Example: 2500
        // ms left gives 0 minutes and 2 seconds, shown as 00:02. Nothing happens when the timer
        // finishes.
        countDownTimer = new CountDownTimer(3000, 1000) {

            public void onTick(long millisUntilFinished) {
                String text = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),

                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))

                );

                textTimer.setText(text);
            }

            @Override
            public void onFinish() {
            }
        };

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        countDownTimer.start();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every edit that leaves exactly six characters sends a request, so deleting and
                // retyping a digit sends the code again.
                if (s.length() == 6) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("user_id", appPreference.getUserId());
                    map.put("otp", s.toString());

                    serviceInterface.getEmailOtp("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<DeleteResponse>() {
                        @Override
                        public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                            if (response.isSuccessful()) {
                                appPreference.putUserId(token);
                                otpPresenter.getuserProfile(appPreference.getUserId());
                                appPreference.putEmailVerify(true);
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<DeleteResponse> call, Throwable t) {

                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    /**
     * Final step before paying. It disables proceed, picks the bill by offer type and reads the
     * three shares from the screen. If anything remains to be paid it opens PaymentMethodFragment
     * with the split, customer and merchant; otherwise it calls sendPay, whose callbacks re-enable
     * the button.
     */
    private void proceedAfterEmailVerify() {

        txtProceed.setEnabled(false);
        txtProceed.setAlpha(0.3f);

        if (offerType.equalsIgnoreCase("buy-product")) {
            billAmount = String.valueOf(buyInfoTotal);

        } else {
            billAmount = edtAmount.getText().toString().trim();
        }

        // Voucher offers override the bill again with the label value, and use branch id 0 in both
        // the bundle and sendPay.
        if (offerType.equalsIgnoreCase("voucher")) {
            billAmount = getTxtBillAmount.getText().toString().trim().substring(4);
        }


        znapBalance = Double.parseDouble(txtPayByWallet.getText().toString().trim());
        voucherBalance = Double.parseDouble(txtPayByVoucher.getText().toString().trim());
        amountToPaid = Double.parseDouble(txtAmountToPaid.getText().toString().trim());

        totalPayment = znapBalance + voucherBalance + amountToPaid;

        if (offerType.equalsIgnoreCase("voucher")) {
            storeBranchId = "0";
        }

        // Card path. Store cash goes as a number under storeCash while vouamt is the text 0, and
        // the button is re-enabled right after the card screen is added.
        if (Double.parseDouble(txtAmountToPaid.getText().toString().trim()) > 0) {
            Log.v("payarguss", getWalletAmount + "===" + walletAmount + "===" + storeCash + "====" + voucherAmount);
            hideFragment("payFrag");
            PaymentMethodFragment paymentMethodFragment = new PaymentMethodFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("cards", metaTokenList);
            bundle.putString("payvia",paymentOptionVia);
            bundle.putString("userId", appPreference.getUserId());
            bundle.putString("storeId", storeId);
            if (offerType.equalsIgnoreCase("voucher")) {
                bundle.putString("branchId", "0");
            } else {
                bundle.putString("branchId", storeBranchId);
            }
            bundle.putString("offerId", offerId);
            bundle.putString("refId", getRefernceId);
            bundle.putString("amount", billAmount);
            bundle.putString("wallamt", txtPayByWallet.getText().toString().trim());
            bundle.putString("vouamt", "0");
            bundle.putString("amtpaid", txtAmountToPaid.getText().toString().trim());
            bundle.putBoolean("firstTrans", firstTransaction);
            bundle.putDouble("storeCash", Double.parseDouble(txtPayByVoucher.getText().toString().trim()));
            bundle.putString("customer", new Gson().toJson(payCustomer));
            bundle.putString("merchant", new Gson().toJson(payMerchant));
            bundle.putString("from", "znapay");
            bundle.putString("payvia",paymentOptionVia);

            if (promoId > 0) {
                bundle.putInt("promoId", promoId);
            }

            paymentMethodFragment.setArguments(bundle);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, paymentMethodFragment, "paymethod");
            transaction.commit();
            txtProceed.setEnabled(true);
            txtProceed.setAlpha(1f);
        } else {
            Log.v("amounttopaid", String.valueOf(amountToPaid) + "*****");
            if (offerType.equalsIgnoreCase("voucher")) {
                storeBranchId = "0";
            }
            sendPay(appPreference.getUserId(), storeBranchId, storeId, offerId, getRefernceId, billAmount,
                    txtPayByWallet.getText().toString().trim(), voucherAmount, Double.parseDouble(txtPayByVoucher.getText().toString().trim()), txtAmountToPaid.getText().toString().trim(), paymentOptionVia);
        }
    }

    /**
     * Recomputes the amount to pay and the cash reward from the current texts. The remainder is
     * the bill minus the store cash and wallet shares; for example 200 - (30 + 40) = 130.00. A
     * reward needs the bill at or above minimumBill, a positive remainder and a percent unit;
     * other units leave the reward lines as they were. Finally it tints the two rows by whether
     * their share is zero and refreshes an active listed promo.
     */
    @SuppressLint("SetTextI18n")
    private void AmountToPaid() {

        // Voucher offers read the label here, which still has its prefix. The remainder uses
        // vouchAmt instead, and the prefix is stripped further down before the minimum bill test.
        if (offerType.equalsIgnoreCase("voucher")) {
            billAmount = getTxtBillAmount.getText().toString().trim();
        } else {
            billAmount = edtAmount.getText().toString().trim();

        }

        if (billAmount.length() > 0) {

            if (offerType.equalsIgnoreCase("voucher")) {

                Log.v("billVuchAmunt", vouchAmt + "******");

                paidAmount = Double.parseDouble(vouchAmt) - (Double.parseDouble(txtPayByVoucher.getText().toString().trim()) + Double.parseDouble(txtPayByWallet.getText().toString().trim()));
                txtAmountToPaid.setText(String.format(Locale.US, "%.2f", paidAmount));

            } else {

                paidAmount = Double.parseDouble(edtAmount.getText().toString().trim()) - (Double.parseDouble(txtPayByVoucher.getText().toString().trim()) + Double.parseDouble(txtPayByWallet.getText().toString().trim()));
                txtAmountToPaid.setText(String.format(Locale.US, "%.2f", paidAmount));
            }
        }

        if (offerType.equalsIgnoreCase("voucher")) {
            billAmount = billAmount.substring(4);
            Log.v("cashValuess1", resultCash + "******" + cashLimit + "****billAMOUNT :" + billAmount);
        }

        // Below the minimum bill the reward lines read 0.00 and the minimum bill label turns red
        // as a hint.
        if (billAmount.length() > 0 && Double.parseDouble(billAmount) >= minimumBill) {
            txtMore.setTextColor(getResources().getColor(R.color.grey_pale, null));

            if (Double.parseDouble(txtAmountToPaid.getText().toString().trim()) > 0) {
                if (cashUnit.equalsIgnoreCase("percent")) {

                    // Both reward lines start from the same capped cashback and differ only in
                    // their share. Example: a remainder of 130, cashPercent 10, cashLimit 10,
                    // storeShare 60 and znapShare 40. The cashback of 13 is capped to 10, giving
                    // 6.00 and 4.00 and a total reward of 10.00.
                    resultCash = Double.parseDouble(txtAmountToPaid.getText().toString().trim()) * (cashPercent / 100);

                    Log.v("cashValuess1", resultCash + "******" + cashLimit + "****storeSharer :" + storeShare);

                    // A cashLimit of zero or less means no cap.
                    if (cashLimit > 0) {
                        if (resultCash > cashLimit) {
                            resultCash = cashLimit;
                        }
                    }

                    resultCash = resultCash * (storeShare / 100);

                    Log.v("cashValuess2", resultCash + "******");
                    txtAedAmount3.setText(String.format(Locale.US, "%.2f", resultCash));
                    txtRewardAmt.setText(String.format(Locale.US, "%.2f", resultCash));

                    double resultCash1 = Double.parseDouble(txtAmountToPaid.getText().toString().trim()) * (cashPercent / 100);

                    Log.v("cashVal", resultCash1 + " &&&&&&&");
                    //  cashLimit
                    if (cashLimit > 0) {
                        if (resultCash1 > cashLimit) {
                            resultCash1 = cashLimit;
                        }
                    }

                    resultCash1 = resultCash1 * (znapShare / 100);
                    txtAedAmount4.setText(String.format(Locale.US, "%.2f", resultCash1));

                    Log.v("cashValuess3", resultCash + resultCash1 + " *&*&*&*&*&*&");
                    // Overwrites the store-only figure written above with the sum of both shares.
                    txtRewardAmt.setText(String.format(Locale.US, "%.2f", resultCash + resultCash1));

                }

            } else {
                txtRewardAmt.setText("0.00");
                txtAedAmount3.setText("0.00");
                txtAedAmount4.setText("0.00");
            }

        } else {
            txtRewardAmt.setText("0.00");

            txtAedAmount3.setText("0.00");
            txtAedAmount4.setText("0.00");
            txtMore.setTextColor(Color.parseColor("#ED2939"));
        }

        // A zero share greys out its checkbox and amount; any other value uses the primary colour.
        if (Double.parseDouble(txtPayByVoucher.getText().toString().trim()) == 0) {
            chkVoucher.setButtonTintList(mActivity.getColorStateList(R.color.grey_pale));
            txtPayByVoucher.setTextColor(mActivity.getColorStateList(R.color.grey_pale));
        } else {
            chkVoucher.setButtonTintList(mActivity.getColorStateList(R.color.colorPrimaryDark));
            txtPayByVoucher.setTextColor(mActivity.getColorStateList(R.color.colorPrimaryDark));
        }

        if (Double.parseDouble(txtPayByWallet.getText().toString().trim()) == 0) {
            chkBalance.setButtonTintList(mActivity.getColorStateList(R.color.grey_pale));
            txtPayByWallet.setTextColor(mActivity.getColorStateList(R.color.grey_pale));
        } else {
            chkBalance.setButtonTintList(mActivity.getColorStateList(R.color.colorPrimaryDark));
            txtPayByWallet.setTextColor(mActivity.getColorStateList(R.color.colorPrimaryDark));
        }

        // A listed promo stays applied across recalculations. Its value is recomputed from the new
        // amount to pay with the same cap, and promoId is set from promocodeIdd again. This
        // happens only while the close icon is visible, so a cleared promo is not restored.
        if (imgClosePromoOld.getVisibility() == View.VISIBLE && promoMsg != null) {
            double result = Double.parseDouble(txtAmountToPaid.getText().toString()) * cashbackPromoPercentage;
            if (result > 0) {
                if (result > cashPromoLimit) {
                    result = cashPromoLimit;
                }
            }
            String msg = promoMsg.replace("@@@", String.format(Locale.US, "%.2f", result));
            txtPromo.setText(msg);
            imgArrow.setVisibility(View.GONE);
            imgClosePromoOld.setVisibility(View.VISIBLE);

            txtPromoSub.setVisibility(View.VISIBLE);

            promoId = promocodeIdd;
        }

    }

    /**
     * Called after the profile request that follows a correct email code. On success it stores the
     * profile-complete flag and continues the payment; other answers leave the screen as it is.
     */
    @Override
    public void onUserProfileResponse(GetUserProfileResponse response) {
        if (response != null && response.getStatus().equalsIgnoreCase("success")) {
            appPreference.putProfileComplete(response.isProfileComplete());
            proceedAfterEmailVerify();
        }
    }

    /**
     * Both outcomes hide the progress bar and re-enable proceed; only a success status, compared
     * ignoring case, opens the email code dialog.
     */
    @Override
    public void onResendOtp(ResendOtpResponse response) {

        if (response != null && response.getStatus().equalsIgnoreCase("Success")) {
            progressBar.setVisibility(View.GONE);
            txtProceed.setEnabled(true);
            txtProceed.setAlpha(1f);
            Toasty.success(mActivity, "Sms initated for mail").show();
            showDialogEmailVerification();
        } else {
            progressBar.setVisibility(View.GONE);
            txtProceed.setEnabled(true);
            txtProceed.setAlpha(1f);
        }
    }

    /**
     * The remaining OtpView callbacks are not needed by this screen and do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onOtpResponse(OtpResponse response) {

    }

    @Override
    public void onResendOtpBySMS(ResendOtpResponse response) {

    }

    @Override
    public void showError(String error) {

    }

    /**
     * Restores the home bottom bar, and shows the cash and cart badges only when their stored
     * counts are above zero.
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
     * Bolds the first occurrence of matchText inside allText. matchText must occur in allText:
     * when it is absent, indexOf gives -1 and setSpan rejects the range with an exception. The
     * inclusive flags make text typed at either edge take the bold style too.
     */
    public void setTextWithSpan(TextView textView, String allText, String matchText, StyleSpan style) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allText);

        // make the matched text bold
        int firstWordEndIndex = allText.indexOf(matchText);

        spannableStringBuilder.setSpan(style, firstWordEndIndex, firstWordEndIndex + matchText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(spannableStringBuilder);
    }

    /**
     * Posts the payment split to the server. On success the amount is kept in billAmount. A
     * positive paid amount then opens PayActivity for the card part, while zero means the split
     * already covers the bill, so the payment is confirmed at once with getApproval. Every other
     * outcome hides the progress bar and re-enables proceed.
     */
    private void sendPay(final String userId, final String storeBranchId, final String storeId, String storeOfferId, String referenceId, String amount, String walletAmount, String voucherAmount, double storeCash, String paidAmount, String paymentMethod) {

        progressBar.setVisibility(View.VISIBLE);

        final HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        // Store and branch ids are sent as integers, so both must be numeric text. voucher_amount
        // is sent as the fixed text 0, and store cash with two decimals.
        map.put("store_id", Integer.parseInt(storeId));
        map.put("store_branch_id", Integer.parseInt(storeBranchId));
        map.put("store_offer_id", storeOfferId);
        map.put("reference_id", referenceId);
        map.put("amount", amount);
        map.put("wallet_amount", walletAmount);
        map.put("voucher_amount", "0");
        map.put("payment_amount", paidAmount);
        map.put("storecash_amount", String.format(Locale.US, "%.2f", storeCash));
        map.put("payment_method", paymentMethod);


        serviceInterface.sendStorePay(authorization, map).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {

                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).getStatus().equalsIgnoreCase("success")) {
                        PaymentFragment.this.billAmount = amount;
                        if (Double.parseDouble(paidAmount) > 0) {
                            progressBar.setVisibility(View.GONE);
                            txtProceed.setEnabled(true);
                            txtProceed.setAlpha(1f);
                            removeFragment("payFrag");
                            // The payment-from flag is read by the back button of this screen,
                            // which then restarts the home activity.
                            appPreference.clearVoucherFrom();
                            appPreference.putPaymentFrom(true);

                            Intent intent = new Intent(mActivity, PayActivity.class);
                            intent.putExtra("amount",paidAmount);
                            intent.putExtra("refId",referenceId);
                            intent.putExtra("token",token);
                            intent.putExtra("token",token);
                            intent.putExtra("cusEmail",customerEmail);
                            intent.putExtra("cusPassword",customerPassword);
                            PayActivity.putPayerExtras(intent, payCustomer, payMerchant, offerType);

                            mActivity.startActivity(intent);

                        } else {
                            // A zero paid amount is confirmed with fixed approved values and empty
                            // transaction, token and customer fields.
                            getApproval(appPreference.getUserId(), referenceId, "", "approved", "Approved", "100", "", "0", "0");

                        }

                    } else {
                        progressBar.setVisibility(View.GONE);
                        txtProceed.setEnabled(true);
                        txtProceed.setAlpha(1f);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    txtProceed.setEnabled(true);
                    txtProceed.setAlpha(1f);
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                txtProceed.setEnabled(true);
                txtProceed.setAlpha(1f);
            }
        });

    }

    /**
     * Sends the payment result for the reference id. On success it opens ProcessAnimationActivity
     * with the totals from the response and finishes the host activity. A non-success answer shows
     * its message followed by Payment Failed, and any other outcome only restores the button.
     */
    private void getApproval(String userId, final String referenceId, String transactionId, String status, String message, String authCode, String token, String customerEmail, String customerPassword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("reference_id", referenceId);
        map.put("transaction_id", transactionId);
        map.put("status", status);
        map.put("message", message);
        map.put("auth_code", authCode);
        map.put("token", token);
        map.put("customer_email", customerEmail);
        map.put("customer_password", customerPassword);

        serviceInterface.getStorePayUpdate("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {

                if (response.isSuccessful()) {

                    if (Objects.requireNonNull(response.body()).getStatus().equalsIgnoreCase("success")) {

                        progressBar.setVisibility(View.GONE);
                        txtProceed.setEnabled(true);
                        txtProceed.setAlpha(1f);
                        removeFragment("payFrag");

                        Intent intent = new Intent(mActivity, ProcessAnimationActivity.class);
                        intent.putExtra("refValue", referenceId);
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
                        Toasty.error(mActivity, response.body().getMessage() + " Payment Failed").show();
                        progressBar.setVisibility(View.GONE);
                        txtProceed.setEnabled(true);
                        txtProceed.setAlpha(1f);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    txtProceed.setEnabled(true);
                    txtProceed.setAlpha(1f);
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                txtProceed.setEnabled(true);
                txtProceed.setAlpha(1f);
            }
        });
    }

    /**
     * Loads cashback rules for buy-product offers and sets the split for the cart total. It takes
     * the first entry of the list, computes the store reward on the total less any store cash
     * share, and checks both boxes. It then writes the shares in the same order as the bill
     * watcher: store cash first, then the wallet, then the rest.
     */
    private void getBuyInfo(final String userId, final String offerType, final String storeId, final String storeBranchId) {

        final HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("offer_type", offerType);
        map.put("store_id", Integer.parseInt(storeId));
        map.put("store_branch_id", Integer.parseInt(storeBranchId));

        serviceInterface.getStoreBuyInfo(authorization, map).enqueue(new Callback<PayInfoResponse>() {
            @Override
            public void onResponse(Call<PayInfoResponse> call, Response<PayInfoResponse> response) {
                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).getStatus().equalsIgnoreCase("success")) {

                        // Uses only the first entry, and offerId is replaced by that entry's offer
                        // id.
                        List<Payinfo> payInfoList = response.body().getBuyInfoList();
                        Log.v("payInfo", payInfoList.size() + "");
                        offerId = payInfoList.get(0).getOfferId();
                        cashPercent = payInfoList.get(0).getCashBack();
                        cashLimit = payInfoList.get(0).getCashBackLimit();
                        cashUnit = payInfoList.get(0).getCashBackUnit();

                        txtAmountToPaid.setText(String.format(Locale.US, "%.2f", buyInfoTotal));
                        txtProceed.setClickable(true);
                        txtProceed.setAlpha(1f);
                        if (cashUnit.equalsIgnoreCase("percent")) {

                            // Example: a total of 100, a store cash share of 30 and cashPercent 10
                            // give 7.00 before the cap; with no store cash share the reward would
                            // be 10.00.
                            if (Double.parseDouble(txtPayByVoucher.getText().toString().trim()) > 0) {
                                resultCash = (buyInfoTotal - Double.parseDouble(txtPayByVoucher.getText().toString().trim())) * (cashPercent / 100);
                            } else {
                                resultCash = buyInfoTotal * (cashPercent / 100);
                            }

                            if (cashLimit > 0) {
                                if (resultCash > cashLimit) {
                                    resultCash = cashLimit;
                                }
                            }

                            txtAedAmount3.setText(String.format(Locale.US, "%.2f", resultCash));
                        }


                        // Checking the boxes runs both listeners, which compute their own split;
                        // the assignments below then overwrite it.
                        if (!chkVoucher.isChecked()) {
                            chkVoucher.setChecked(true);
                        }

                        if (!chkBalance.isChecked()) {
                            chkBalance.setChecked(true);
                        }
                        billAmount = String.valueOf(buyInfoTotal); // with both boxes checked already, no listener replaces the label's "AED ..." text

                        // Example: a total of 50 with 80 in store cash means store cash pays 50,
                        // 30 stays available, the wallet pays 0.00 and nothing is left to pay.
                        // With a total of 150, store cash pays 80 and 70 remains; a wallet
                        // allowance of 50 then leaves 20.00 to pay.
                        if (Double.parseDouble(billAmount) < Double.parseDouble(getVoucherAmount)) { //if (amountToPay < voucher amount)

                            voucherAmount = billAmount;
                            // Some shares below are written as raw text, for example 50.0 from
                            // String.valueOf, rather than in two-decimal format; they still parse
                            // as numbers.
                            txtPayByVoucher.setText(billAmount);
                            remainingVoucherAmt = Double.parseDouble(getVoucherAmount) - Double.parseDouble(billAmount);
                            txtVouBalance.setText("Available AED " + String.format(Locale.US, "%.2f", remainingVoucherAmt));
                            txtAmountToPaid.setText("0.00");
                            txtPayByWallet.setText("0.00");
                            txtBalance.setText("Available AED " + String.format(Locale.US, "%.2f", Double.parseDouble(getWalletAmount)));

                        } else { //if(amountToPay > voucher amount)

                            voucherAmount = getVoucherAmount;
                            txtPayByVoucher.setText(getVoucherAmount);
                            txtVouBalance.setText("Available AED 0.00");

                            remainingVoucherAmt = Double.parseDouble(billAmount) - Double.parseDouble(getVoucherAmount);
                            txtAmountToPaid.setText(String.format(Locale.US, "%.2f", remainingVoucherAmt));

                            if (remainingVoucherAmt < Double.parseDouble(getWalletAmount)) {

                                walletAmount = String.valueOf(remainingVoucherAmt);
                                txtPayByWallet.setText(String.format(Locale.US, "%.2f", remainingVoucherAmt));

                                remainingVoucherAmt = Double.parseDouble(getWalletAmount) - remainingVoucherAmt;
                                txtBalance.setText("Available AED " + String.format(Locale.US, "%.2f", remainingVoucherAmt));

                                txtAmountToPaid.setText("0.00");

                            } else {
                                walletAmount = getWalletAmount;
                                txtPayByWallet.setText(getWalletAmount);
                                txtBalance.setText("Available AED 0.00");

                                remainingVoucherAmt = remainingVoucherAmt - Double.parseDouble(getWalletAmount);
                                txtAmountToPaid.setText(String.format(Locale.US, "%.2f", remainingVoucherAmt));
                            }
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<PayInfoResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the first pay info entry and updates offerId and the cashback settings without
     * touching the views.
     */
    private void getPayInfo(String userId, String offerType, String storeId, String storeBranchId) {

        final HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("offer_type", offerType);
        map.put("store_id", Integer.parseInt(storeId));
        map.put("store_branch_id", Integer.parseInt(storeBranchId));

        serviceInterface.getStorePayInfo(authorization, map).enqueue(new Callback<PayInfoResponse>() {
            @Override
            public void onResponse(Call<PayInfoResponse> call, Response<PayInfoResponse> response) {
                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).getStatus().equalsIgnoreCase("success")) {

                        List<Payinfo> payInfoList = response.body().getPayinfoList();
                        Log.v("payInfo", payInfoList.size() + "");
                        offerId = payInfoList.get(0).getOfferId();
                        cashPercent = payInfoList.get(0).getCashBack();
                        cashLimit = payInfoList.get(0).getCashBackLimit();
                        cashUnit = payInfoList.get(0).getCashBackUnit();

                        Log.v("cashuniPa", cashUnit + "0000");
                    }

                }
            }

            @Override
            public void onFailure(Call<PayInfoResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Loads everything the screen needs and fills it: the store header, wallet and store cash
     * balances, cashback and reward labels, payment options, wallet allowance, a new reference id,
     * saved cards and customer data. It then applies a membership prefill, a cart total or a
     * voucher price so the split is ready, and tints the two rows. The progress bar is hidden
     * after any response, and a network failure disables the inputs.
     */
    private void getPayMeta(String userId, final String offerType, final String storeId, final String storeBranchId, final String offerId) {

        final HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("offer_type", offerType);
        map.put("store_id", Integer.parseInt(storeId));
        map.put("store_branch_id", Integer.parseInt(storeBranchId));
        map.put("offer_id", offerId);
        serviceInterface.getStorePayMeta(authorization, map).enqueue(new Callback<PayMetaResponse>() {
            @Override
            public void onResponse(Call<PayMetaResponse> call, Response<PayMetaResponse> response) {
                if (response.isSuccessful()) {

                    // Only a success status fills the screen; other bodies leave the defaults in
                    // place.
                    if (Objects.requireNonNull(response.body()).getStatus().equalsIgnoreCase("success")) {

                        firstTransaction = response.body().isFirstTransaction();
                        txtTerms.setPaintFlags(txtTerms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        txtTerms.setVisibility(View.GONE);

                        Glide.with(mActivity).load(response.body().getStoreLogo()).into(imgLogo);
                        txtName.setText(response.body().getStoreName());
                        txtLocation.setText(response.body().getStoreCity() + ", " + response.body().getStoreLocation());
                        // The balance text is kept as returned, and getWalletAmount starts as the
                        // full balance until a bill caps it.
                        originalWalletAmount = response.body().getWalletAmount();
                        getWalletAmount = originalWalletAmount;
                        // For a Membership request store cash is forced to zero, which later
                        // disables the store cash row.
                        storeCash = response.body().getStoreCash();
                        if (getRequest!=null && getRequest.equalsIgnoreCase("Membership")){
                            storeCash = 0;
                        }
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

                        // An empty minimum bill label hides the line.
                        if (!TextUtils.isEmpty(minimumBillLabel)) {
                            txtMore.setText(minimumBillLabel);
                            txtMore.setVisibility(View.VISIBLE);
                            txtMore.setPadding(0, 0, 0, 25);

                        } else {
                            txtMore.setVisibility(View.GONE);
                        }

                        txtReward.setText(rewardCashLabel);
                        txtCash3.setText(storeCashLabel);
                        txtCash4.setText(znapCashLabel);

                        if (!TextUtils.isEmpty(rewardCashLabel)) {
                            setTextWithSpan(txtReward, rewardCashLabel, "Cash Rewards", boldStyle);
                        }

                        // cashInfo supplies the warning text here and the link opened by the
                        // warning row.
                        cashInfo = response.body().getCashInfo();
                        txtWarn.setText(cashInfo.getMessage());
                        viewWarn.setVisibility(View.VISIBLE);
                        imgInfo.setVisibility(View.VISIBLE);

                        // Example: the options store and app give both; app alone gives app.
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
                        // The allowance and limit arrive as text and are parsed here. They feed
                        // the cap in the bill watcher and in the voucher setup below.
                        walletUseAmt = Double.parseDouble(response.body().getWalletUse());
                        walletLimitAmt = Double.parseDouble(response.body().getWalletLimit());
                        percentageString = getPercentageString + " - " + "Available AED ";

                        Log.v("storeCashhhh", percentageString);

                        txtBalance.setText(percentageString + originalWalletAmount);
                        txtAedAmount3.setText("0.00");

                        // Store cash becomes the text form of storeCash, for example 25.0, which
                        // later parses back to 25.
                        getVoucherAmount = String.valueOf(storeCash);

                        Log.v("storeAmount", getVoucherAmount + "0000" + Double.parseDouble(getVoucherAmount));

                        Log.v("amountsss", "voucher amount : " + getVoucherAmount + "*****");
                        getUserVoucherId = response.body().getUserVoucherId();
                        txtVouBalance.setText("Available AED " + getVoucherAmount);

                        txtPayByWallet.setText("0.00");
                        txtPayByVoucher.setText("0.00");

                        // The reference id is replaced in preferences on every load, and the value
                        // read back is the one sent with the payment.
                        if (!TextUtils.isEmpty(appPreference.getRefId())) {
                            appPreference.clearRefId();
                        }

                        appPreference.putRefId(response.body().getReferenceId());
                        getRefernceId = appPreference.getRefId();


                        response.body().getStoreName();
                        metaTokenList = response.body().getPayMetaToken();
                        payCustomer = response.body().getPayCustomer();
                        payMerchant = response.body().getPayMerchant();
                        // token is set to the user id; after a correct email code this value is
                        // stored as the user id again.
                        token = appPreference.getUserId();
                        getCustomerEmail = payCustomer.getEmail();
                        getCustomerPhone = payCustomer.getPhone();

                        emailVerified = payCustomer.getEmailVerified();

                        // The button label reflects the email state, and the click handler checks
                        // the same flag.
                        if (emailVerified.equalsIgnoreCase("no")) {
                            txtProceed.setText("Verify Email & Proceed");
                        } else {
                            txtProceed.setText("Proceed to Pay");
                        }

                        //MembershipCard

                        if (pd_amount > 0) {
                            // Membership prefill. Setting the bill field runs the text watcher,
                            // which performs the whole split, and the unit is forced to percent
                            // first so that a reward is calculated.
                            cashUnit = "percent";
                            if (offerType.equalsIgnoreCase("buy-product")) {
                                txtBillAmount.setText(String.format(Locale.US, "%.2f", pd_amount));
                            } else {
                                edtAmount.setText(String.format(Locale.US, "%.2f", pd_amount));
                                billAmount = edtAmount.getText().toString().trim();
                            }

                        } else {
                            // Cart payments hide bill entry and show the total with an AED prefix;
                            // getBuyInfo then sets the cashback and the split.
                            if (offerType != null && offerType.equalsIgnoreCase("buy-product")) {

                                consBill.setVisibility(View.GONE);

                                txtBillAmount.setVisibility(View.VISIBLE);
                                txtBillAmount.setText("AED " + String.format(Locale.US, "%.2f", buyInfoTotal));
                                billAmount = txtBillAmount.getText().toString().trim();
                                getBuyInfo(userId, offerType, storeId, storeBranchId);

                            } else {
                                consBill.setVisibility(View.GONE);
                                txtBillAmount.setVisibility(View.GONE);

                            }
                        }

                        // The voucher setup repeats the bill watcher's logic for the fixed price:
                        // cap the wallet, let store cash take what it can, then the wallet, then
                        // the rest. Example: a price of 100, store cash of 30 and an allowance of
                        // 50 give store cash 30.00, wallet 50.00 and 20.00 left to pay.
                        if (offerType.equalsIgnoreCase("voucher")) {
                            if (vouchAmt.length() > 0) {
                                txtAmountToPaid.setText(vouchAmt);
                                txtProceed.setClickable(true);
                                txtProceed.setEnabled(true);
                                txtProceed.setAlpha(1f);

                                walletUseAmount = Double.parseDouble(vouchAmt.trim()) * (walletUseAmt / 100);
                                if (walletLimitAmt >= 0) {
                                    if (walletUseAmount > walletLimitAmt) {
                                        getWalletAmount = String.valueOf(walletLimitAmt);
                                        if (walletLimitAmt < Double.parseDouble(originalWalletAmount)) {
                                            getWalletAmount = String.valueOf(walletLimitAmt);
                                        } else {
                                            getWalletAmount = originalWalletAmount;
                                        }
                                    } else {
                                        getWalletAmount = String.valueOf(walletUseAmount);
                                        if (walletUseAmount < Double.parseDouble(originalWalletAmount)) {
                                            getWalletAmount = String.valueOf(walletUseAmount);
                                        } else {
                                            getWalletAmount = originalWalletAmount;
                                        }
                                    }
                                    Log.v("walletussssss", getWalletAmount + "********" + walletLimitAmt);
                                }

                                percentageString = getPercentageString + " - Available AED ";
                                txtBalance.setText(percentageString + originalWalletAmount);

                                if (offerType.equalsIgnoreCase("voucher")) {
                                    getBillAmount = vouchAmt;
                                } else {
                                    getBillAmount = edtAmount.getText().toString().trim();
                                }

                                if (Double.parseDouble(getBillAmount) < Double.parseDouble(getVoucherAmount)) {

                                    voucherAmount = getBillAmount;
                                    txtPayByVoucher.setText(String.format(Locale.US, "%.2f", Double.parseDouble(voucherAmount)));

                                    remainingVoucherAmt = Double.parseDouble(getVoucherAmount) - Double.parseDouble(getBillAmount);
                                    txtVouBalance.setText("Available AED " + String.format(Locale.US, "%.2f", remainingVoucherAmt));
                                    txtAmountToPaid.setText("0.00");
                                    txtPayByWallet.setText("0.00");
                                    txtBalance.setText(percentageString + originalWalletAmount);


                                } else {

                                    voucherAmount = getVoucherAmount;
                                    txtPayByVoucher.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getVoucherAmount)));
                                    txtVouBalance.setText("Available AED 0.00");

                                    remainingVoucherAmt = Double.parseDouble(getBillAmount) - Double.parseDouble(getVoucherAmount);

                                    txtAmountToPaid.setText(String.format(Locale.US, "%.2f", remainingVoucherAmt));

                                    // When the wallet covers the rest, this branch leaves the
                                    // balance line at the full balance set above.
                                    if (remainingVoucherAmt < Double.parseDouble(getWalletAmount)) {
                                        walletAmount = String.valueOf(remainingVoucherAmt);
                                        txtPayByWallet.setText(String.format(Locale.US, "%.2f", remainingVoucherAmt));

                                        txtAmountToPaid.setText("0.00");

                                    } else {
                                        walletAmount = getWalletAmount;
                                        txtPayByWallet.setText(String.format(Locale.US, "%.2f", Double.parseDouble(getWalletAmount)));


                                        if (Double.parseDouble(walletAmount) == Double.parseDouble(originalWalletAmount)) {
                                            txtBalance.setText(percentageString + "0.00");
                                        } else if (Double.parseDouble(walletAmount) < Double.parseDouble(originalWalletAmount)) {
                                            remainingWalletAmount = Double.parseDouble(originalWalletAmount) - Double.parseDouble(walletAmount);
                                            txtBalance.setText(percentageString + String.format(Locale.US, "%.2f", remainingWalletAmount));
                                        } else {

                                            txtBalance.setText(percentageString + "0.00");
                                        }

                                        amountToPaid = remainingVoucherAmt - Double.parseDouble(getWalletAmount);
                                        txtAmountToPaid.setText(String.format(Locale.US, "%.2f", amountToPaid));

                                    }
                                }


                                // result cash and total bill amount
                                if (cashUnit.equalsIgnoreCase("percent")) {
                                    // Computes both reward lines from the amount left to pay,
                                    // using the same cap and shares as AmountToPaid, and labels
                                    // them.
                                    if (cashUnit.equalsIgnoreCase("percent")) {
                                        resultCash = Double.parseDouble(txtAmountToPaid.getText().toString().trim()) * (cashPercent / 100);

                                        Log.v("cashValuess1", resultCash + "******" + cashLimit + "****storeSharer :" + storeShare);
                                        if (cashLimit > 0) {
                                            if (resultCash > cashLimit) {
                                                resultCash = cashLimit;
                                            }
                                        }

                                        resultCash = resultCash * (storeShare / 100);

                                        txtAedAmount3.setText(String.format(Locale.US, "%.2f", resultCash));

                                        txtCash3.setText(storeCashLabel);


                                        // Without a store cash label the store reward row is
                                        // hidden and the breakdown gets a fixed height of 160
                                        // pixels.
                                        if (storeCashLabel == null || storeCashLabel.isEmpty()) {
                                            consCash.setVisibility(View.GONE);

                                            ViewGroup.LayoutParams lp = linearCash.getLayoutParams();
                                            lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                                            lp.height = 160;
                                            linearCash.setLayoutParams(lp);

                                        } else {
                                            setTextWithSpan(txtCash3, storeCashLabel, "StoreCash", boldStyle);
                                        }

                                        // This local variable shadows the field, so the second
                                        // share does not overwrite the store share kept in the
                                        // field.
                                        double resultCash = Double.parseDouble(txtAmountToPaid.getText().toString().trim()) * (cashPercent / 100);

                                        if (cashLimit > 0) {
                                            if (resultCash > cashLimit) {
                                                resultCash = cashLimit;
                                            }
                                        }

                                        resultCash = resultCash * (znapShare / 100);
                                        txtAedAmount4.setText(String.format(Locale.US, "%.2f", resultCash));

                                        txtCash4.setText(znapCashLabel);
                                        setTextWithSpan(txtCash4, znapCashLabel, "ZnapCash", boldStyle);
                                    }
                                }

                                // Enabling or disabling the rows uses setChecked, which runs the
                                // listeners when the state changes and recomputes the split
                                // through AmountToPaid.
                                if (Double.parseDouble(originalWalletAmount) == 0) {
                                    chkBalance.setChecked(false);
                                    consZnap.setAlpha(0.3f);
                                    consZnap.setEnabled(false);
                                    chkBalance.setEnabled(false);
                                } else {
                                    chkBalance.setChecked(true);
                                    consZnap.setAlpha(1f);
                                    consZnap.setEnabled(true);
                                    chkBalance.setEnabled(true);

                                }

                                if (Double.parseDouble(getVoucherAmount) == 0) {
                                    chkVoucher.setChecked(false);
                                    consVoucher.setAlpha(0.3f);
                                    consVoucher.setEnabled(false);
                                    chkVoucher.setEnabled(false);
                                } else {
                                    chkVoucher.setChecked(true);
                                    consVoucher.setAlpha(1f);
                                    consVoucher.setEnabled(true);
                                    chkVoucher.setEnabled(true);
                                }

                            } else {
                                // An empty voucher price resets the shares and dims the proceed
                                // button.
                                if (chkBalance.isChecked()) {
                                    chkBalance.setChecked(false);
                                }

                                if (chkVoucher.isChecked()) {
                                    chkVoucher.setChecked(false);
                                }

                                txtProceed.setAlpha(0.3f);
                                txtProceed.setClickable(false);

                                txtPayByWallet.setText("0.00");
                                txtBalance.setText(percentageString + originalWalletAmount);

                                txtPayByVoucher.setText("0.00");
                                txtVouBalance.setText("Available AED " + getVoucherAmount);

                                txtAmountToPaid.setText("0.00");

                                txtAedAmount3.setText("0.00");
                                txtAedAmount4.setText("0.00");

                            }
                        }

                        if (Double.parseDouble(txtPayByVoucher.getText().toString().trim()) == 0) {
                            chkVoucher.setButtonTintList(mActivity.getColorStateList(R.color.grey_pale));
                            txtPayByVoucher.setTextColor(mActivity.getColorStateList(R.color.grey_pale));

                        } else {
                            chkVoucher.setButtonTintList(mActivity.getColorStateList(R.color.colorPrimaryDark));
                            txtPayByVoucher.setTextColor(mActivity.getColorStateList(R.color.colorPrimaryDark));

                        }

                        if (Double.parseDouble(txtPayByWallet.getText().toString().trim()) == 0) {
                            chkBalance.setButtonTintList(mActivity.getColorStateList(R.color.grey_pale));
                            txtPayByWallet.setTextColor(mActivity.getColorStateList(R.color.grey_pale));

                        } else {
                            chkBalance.setButtonTintList(mActivity.getColorStateList(R.color.colorPrimaryDark));
                            txtPayByWallet.setTextColor(mActivity.getColorStateList(R.color.colorPrimaryDark));

                        }

                    } else {
                        Log.v("apicall", "fails");
                    }
                }
                // Runs for every HTTP response, successful or not.
                progressBar.setVisibility(View.GONE);
            }

            // A network failure logs the message, disables the amount field and both boxes, and
            // shows a toast.
            @Override
            public void onFailure(Call<PayMetaResponse> call, Throwable t) {
                Log.v("apicall", "fails due to " + t.getMessage());
                progressBar.setVisibility(View.GONE);
                edtAmount.setEnabled(false);
                chkBalance.setEnabled(false);
                chkVoucher.setEnabled(false);
                Toasty.error(mActivity, "Something went wrong").show();

            }
        });
    }

    /**
     * Truncates a TextView to maxLine lines and appends a clickable expandText. The full text is
     * saved in the tag the first time, since later calls only see the truncated text. After the
     * next layout pass the listener removes itself and cuts the text at the end of the chosen
     * line, leaving room for expandText. Example: a line end of 40 with show more (9 characters)
     * keeps 32 characters, then adds a space and show more.
     */
    public static void makeTextViewResizable(final TextView tv, final int maxLine,
                                             final String expandText, final boolean viewMore) {

        if (tv.getTag() == null) {
            Log.v("viewmore", viewMore + "+++");
            tv.setTag(tv.getText());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                ViewTreeObserver obs = tv.getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);

                int lineEndIndex;
                String text;
                // A maxLine of 0 cuts at the first line, and a positive maxLine with enough lines
                // cuts at that line. Otherwise the whole text is kept and the label is simply
                // appended.
                if (maxLine == 0) {
                    lineEndIndex = tv.getLayout().getLineEnd(0);
                    text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                    lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                    text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                } else {
                    lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                    text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                }
                // The result is re-read as HTML and only then given its clickable part, so the
                // span positions match the displayed text.
                tv.setText(text);
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setText(
                        addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, lineEndIndex, expandText,
                                viewMore), TextView.BufferType.SPANNABLE);

            }
        });

    }

    /**
     * Applies margins only when the view's layout params support them; other views are left
     * unchanged.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Makes the first occurrence of spanableText clickable. A click restores the full text from
     * the tag and calls makeTextViewResizable again. From show more it switches to show less,
     * passing the text length as the line limit, which normally exceeds the line count and so
     * keeps every line; from show less it goes back to one line with show more.
     */
    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
                                                                            final int maxLine, final String spanableText, final boolean viewMore) {
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        if (str.contains(spanableText)) {

            ssb.setSpan(new MySpannable(false) {
                        @Override
                        public void onClick(@NonNull View widget) {
                            tv.setLayoutParams(tv.getLayoutParams());
                            tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                            tv.invalidate();
                            if (viewMore) {
                                makeTextViewResizable(tv, tv.getText().toString().length(), "show less", false);
                            } else {
                                makeTextViewResizable(tv, 1, "show more", true);
                            }
                        }
                    }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(),
                    0);

        }
        return ssb;

    }

    /**
     * Clickable span with a fixed link colour and optional underline. Its own onClick does
     * nothing, so callers override it, as addClickablePartTextViewResizable does.
     */
    public static class MySpannable extends ClickableSpan {

        private boolean isUnderline = false;

        public MySpannable(boolean isUnderline) {
            this.isUnderline = isUnderline;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(isUnderline);
            ds.setColor(Color.parseColor("#4C92E7"));
        }

        @Override
        public void onClick(@NonNull View widget) {

        }
    }

}
