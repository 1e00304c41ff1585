/*
 * Lets the user choose how to pay for a store purchase (a saved card, a new card, or cash at the
 * store) and then registers that payment with the backend before handing off to the next screen.
 * The arguments bundle supplies the ids, amounts, customer and merchant JSON, allowed pay modes
 * and saved cards. Selection handlers write the shared token, customerEmail and customerPassword
 * fields, and the Pay click routes on them: the "storeCash" token goes to cashPayCheck, a first
 * transaction opens the inline billing form, and anything else calls sendPay with the customer's
 * stored address. sendPay either opens the card payment activity or, when nothing is left to
 * charge, calls getApproval directly.
 */
package com.quatenex.znap.ui.supermarket.paytabs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.ui.searchnew.SearchResult;
import com.quatenex.znap.ui.supermarket.PayTokenAdapter;
import com.quatenex.znap.ui.supermarket.PaymentFragment;
import com.quatenex.znap.ui.supermarket.StCashDetailFragment;
import com.quatenex.znap.ui.supermarket.buyproducts.ProcessAnimationActivity;
import com.quatenex.znap.ui.supermarket.response.PayCustomer;
import com.quatenex.znap.ui.supermarket.response.PayMerchant;
import com.quatenex.znap.ui.supermarket.response.PayMetaToken;
import com.quatenex.znap.utils.TextUtils;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.OnCountryPickerListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are bound by ButterKnife in onCreateView, so every bound field is null until that runs and
 * must not be touched before onViewCreated.
 */
public class PaymentMethodFragment extends BaseFragment {

    @BindView(R.id.cardPay)
    CardView cardPay;
    @BindView(R.id.saveCardsCycle)
    RecyclerView cardsCycle;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.edtCity)
    EditText edtCity;
    @BindView(R.id.edtState)
    EditText edtState;
    @BindView(R.id.spinState)
    Spinner spinState;


    private Dialog dialogBillAddress;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.cardCashStore)
    CardView cardCashStore;
    @BindView(R.id.consCashStore)
    ConstraintLayout consCashStore;
    @BindView(R.id.consPay)
    ConstraintLayout consPay;

    @BindView(R.id.txtStored)
    TextView txtStored;
    @BindView(R.id.txtStoredAmt)
    TextView txtStoredAmt;
    CountryPicker.Builder builder;
    @BindView(R.id.cardNew)
    LinearLayout cardNew;
    /**
     * Read from the "firstTrans" argument; when true the Pay button opens the inline new-card
     * billing form instead of paying with the profile's stored address.
     */
    private boolean firstTransaction=false;
    public static boolean useAnotherCard=false;

    @BindView(R.id.txtPay)
    TextView txtPay;
    @BindView(R.id.rdPayBtn)
    RadioButton rdPayBtn;
    @BindView(R.id.rdCashBtn)
    RadioButton rdCashBtn;



    /**
     * Both are created when the fragment object is built, so the app controller and the Retrofit
     * client must already be set up at that point.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    ArrayList<PayMetaToken> metaTokenArrayList;
    /**
     * token doubles as a mode flag: a saved card's token, an empty string for a new card, or the
     * literal "storeCash" for cash at the store; it is forwarded to the card payment screen by
     * sendPay.
     */
    private String token, customerEmail, customerPassword, storeId, storeBranchId, offerId, refId, amount, walletAmount, voucherAmount, amountToPaid, billAddress,
            jsonPayCustomer, billState, billCity, billPin,
            nationality, fromPage, giftCardId, jsonPayMerchant, getpayVia;
    /**
     * Defaults to 0 when the argument is missing, and sendPay and cashPayCheck only send a
     * promocode_id when it is above 0.
     */
    private int promoId;
    PayCustomer payCustomer;
    PayMerchant payMerchant;
    /**
     * Boxed because it comes from the bundle; sendPay takes a primitive double, so the value is
     * unboxed when passed there.
     */
    private Double storeCash;
    private boolean newCardClick=false;
    private long mLastClickTime = 0L;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_payment_method, container, false);
        // Binds the Java code to the view
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Assigned only inside billAddressDialog; the country picker listener writes the chosen
     * country's name into it.
     */
    private TextView edtNationality;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments()!=null){
            storeId = getArguments().getString("storeId");
            storeBranchId = getArguments().getString("branchId");
            offerId = getArguments().getString("offerId");
            refId = getArguments().getString("refId");
            amount = getArguments().getString("amount");
            walletAmount = getArguments().getString("wallamt");
            voucherAmount = getArguments().getString("vouamt");
            amountToPaid = getArguments().getString("amtpaid");
            // getBoolean, getInt and getDouble fall back to false, 0 and 0.0 when a key is absent,
            // so a missing promo or store-cash value is treated as none.
            firstTransaction = getArguments().getBoolean("firstTrans");
            jsonPayCustomer = getArguments().getString("customer");
            jsonPayMerchant = getArguments().getString("merchant");
            fromPage = getArguments().getString("from");
            giftCardId = getArguments().getString("giftcard_id");
            promoId = getArguments().getInt("promoId");
            storeCash = getArguments().getDouble("storeCash");
            getpayVia = getArguments().getString("payvia");
            // The saved-card list arrives as a Serializable and is handed unchanged to
            // PayTokenAdapter below.
            metaTokenArrayList = (ArrayList<PayMetaToken>) getArguments().getSerializable("cards");

        }
        Log.v("storebranchhIddd",storeBranchId+"*(*(*(*(*"+getpayVia+"====="+promoId);
        // HomeActivity's Back reads this page's origin here, so it is set for every origin.
        StCashDetailFragment.fromCashDetailPage=fromPage;
        Log.v("cashdetailp",StCashDetailFragment.fromCashDetailPage);
        // Both objects are used later: payCustomer supplies the name, contact and stored billing
        // fields, and payMerchant supplies the merchant email and key extras for the card payment
        // screen.
        payCustomer = new Gson().fromJson(jsonPayCustomer, PayCustomer.class);
        payMerchant = new Gson().fromJson(jsonPayMerchant, PayMerchant.class);
        // The pay mode decides which options appear: "app" shows only cards, "store" only cash at
        // the store, and "both" shows all; any other value leaves the visibilities as set in the
        // layout.
        switch (getpayVia) {
            case "app":
                cardsCycle.setVisibility(View.VISIBLE);
                cardPay.setVisibility(View.VISIBLE);
                cardCashStore.setVisibility(View.GONE);
                break;
            case "store":
                cardsCycle.setVisibility(View.GONE);
                cardPay.setVisibility(View.GONE);
                cardCashStore.setVisibility(View.VISIBLE);
                break;
            case "both":
                cardsCycle.setVisibility(View.VISIBLE);
                cardPay.setVisibility(View.VISIBLE);
                cardCashStore.setVisibility(View.VISIBLE);
                break;
        }
        txtHead.setText("Payment Methods");
        // Shows the raw amountToPaid string after the currency prefix, with no formatting, so
        // "12.5" is displayed as "AED 12.5".
        txtStoredAmt.setText("AED " + amountToPaid);
        txtHead.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        cardsCycle.setLayoutManager(linearLayoutManager);
        cardsCycle.setHasFixedSize(true);
        // Picking a saved card stores its token and credentials, hides the new-card form, clears
        // both radio buttons and enables Pay, so the next Pay click takes the stored-address
        // branch unless this is a first transaction.
        PayTokenAdapter payTokenAdapter = new PayTokenAdapter(mActivity, metaTokenArrayList, new PayTokenAdapter.PayTokenListener() {
            @Override
            public void tokenListener(String tk, String mail, String pass) {
                token = tk;
                customerEmail = mail;
                customerPassword = pass;
                Log.v("tokeniz","Saved card selected");
                // newCardClick is only ever reset here; no branch in this fragment reads it.
                newCardClick=false;
                cardNew.setVisibility(View.GONE);
                if (rdPayBtn.isChecked())
                    rdPayBtn.setChecked(false);
                if (rdCashBtn.isChecked())
                    rdCashBtn.setChecked(false);
                txtPay.setAlpha(1f);
                txtPay.setEnabled(true);
            }
        });

        cardsCycle.setAdapter(payTokenAdapter);



        //--------SPINNER ARRAY ------------------//
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mActivity,
                R.array.uae_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinState.setAdapter(adapter);
        spinState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the displayed text of the chosen entry, which is sent as the "state"
                // field of the billing address.
                billState = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
//-------------SAVE BILLING ADDRESS------------//
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled first so repeated taps cannot post the address twice while the request
                // is in flight; the callbacks re-enable it.
                btnSave.setEnabled(false);
                btnSave.setAlpha(0.3f);
                billAddress = edtAddress.getText().toString().trim();
                billCity = edtCity.getText().toString().trim();
                // The pin and country code are fixed values that overwrite anything set earlier,
                // including a nationality chosen in the country picker.
                billPin = "00971";
                nationality = "ARE";
                // billPin is always set just above, so in practice this checks address, city and
                // the spinner-chosen state; the address uses the project's TextUtils and the other
                // fields use Android's.
                if (!TextUtils.isEmpty(billAddress) && !android.text.TextUtils.isEmpty(billCity) && !android.text.TextUtils.isEmpty(billState) && !android.text.TextUtils.isEmpty(billPin)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("user_id",appPreference.getUserId());
                    map.put("type", "billing");
                    map.put("address", billAddress);
                    map.put("city", billCity);
                    map.put("state", billState);
                    map.put("country", nationality);
                    map.put("pincode",billPin);

                    serviceInterface.addBillAddress("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<SearchResult>() {
                        @Override
                        public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                            if (response.isSuccessful()) {
                                // Only a "success" status continues to sendPay; any other status
                                // just re-enables Save so the user can try again.
                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                    sendPay(appPreference.getUserId(), storeBranchId, storeId, offerId, refId, amount, walletAmount, voucherAmount, storeCash, amountToPaid,getpayVia);
                                    btnSave.setEnabled(true);
                                    btnSave.setAlpha(1f);
                                } else {
                                    btnSave.setEnabled(true);
                                    btnSave.setAlpha(1f);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<SearchResult> call, Throwable t) {
                            btnSave.setEnabled(true);
                            btnSave.setAlpha(1f);
                        }
                    });
                } else {
                    Toasty.info(mActivity, "Add your billing address", Toast.LENGTH_SHORT).show();
                    btnSave.setEnabled(true);
                    btnSave.setAlpha(1f);
                }
            }
        });



        // Pay is disabled on click; each path re-enables it in its own network callbacks, except
        // the first-transaction path, which leaves payment to the form's Save button.
        txtPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtPay.setEnabled(false);
                txtPay.setAlpha(0.3f);
              // The "storeCash" marker is cleared before the call, so a second Pay press without
              // tapping the cash option again no longer takes this branch.
              if (token.equalsIgnoreCase("storeCash")){
                  token="";
                  Log.v("storeCash","Selected");
                  cashPayCheck(appPreference.getUserId(), storeBranchId, storeId, offerId, refId, amount, walletAmount, voucherAmount, storeCash, amountToPaid,getpayVia);
              }else if (firstTransaction){
                  cardNew.setVisibility(View.VISIBLE);
              }else {
                  // Returning payers reuse the address, city and state from the customer record
                  // decoded from the "customer" argument.
                  billAddress=payCustomer.getAddress();
                  billCity=payCustomer.getCity();
                  billState=payCustomer.getState();
                  billPin = "00971";
                  nationality = "ARE";
                  cardNew.setVisibility(View.GONE);
                  sendPay(appPreference.getUserId(), storeBranchId, storeId, offerId, refId, amount, walletAmount, voucherAmount, storeCash, amountToPaid,getpayVia);
              }
            }
        });


        // Choosing a new card clears the adapter's selection via refershList and blanks the token
        // and credentials, so the card screen receives empty values and Pay can be pressed again.
        cardPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payTokenAdapter.refershList();
                if (rdCashBtn.isChecked())
                    rdCashBtn.setChecked(false);
                rdPayBtn.setChecked(true);
                token = "";
                customerEmail = "";
                customerPassword = "";
                txtPay.setAlpha(1f);
                txtPay.setEnabled(true);
            }
        });

        // Choosing cash at the store sets the "storeCash" marker that the Pay handler checks
        // first, and clears any saved-card credentials.
        cardCashStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payTokenAdapter.refershList();
                if (rdPayBtn.isChecked())
                    rdPayBtn.setChecked(false);
                rdCashBtn.setChecked(true);
                token = "storeCash";
                customerEmail = "";
                customerPassword = "";
                txtPay.setAlpha(1f);
                txtPay.setEnabled(true);
            }
        });
//----------------Back Action--------------//
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("paymethod");
                if (fromPage.equalsIgnoreCase("znapay"))
                    showFragment("payFrag");
                else if (fromPage.equalsIgnoreCase("redeem"))
                    showFragment("redeemFrag");
                else if (fromPage.equalsIgnoreCase("gift"))
                    showFragment("gift");
                else if (fromPage.equalsIgnoreCase("subsFrag"))
                    showFragment("subsFrag");
                else
                    showFragment("voucherFrag");
            }
        });

        // The root view must be focusable and focused, or the key listener below never receives
        // the hardware back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of a back press is handled and consumed; returning false
                // lets every other key and the key-up event pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    removeFragment("paymethod");
                    if (fromPage.equalsIgnoreCase("znapay"))
                        showFragment("payFrag");
                    else if (fromPage.equalsIgnoreCase("redeem"))
                        showFragment("redeemFrag");
                    else if (fromPage.equalsIgnoreCase("gift"))
                        showFragment("gift");
                    else if (fromPage.equalsIgnoreCase("subsFrag"))
                        showFragment("subsFrag");
                    else
                        showFragment("voucherFrag");
                    return true;
                }
                return false;
            }
        });


        // The picker listener is kept in builder; billAddressDialog calls builder.build() when it
        // opens, and a pick sets both the nationality field and the text view.
        builder = new CountryPicker.Builder().with(mActivity)
                .listener(new OnCountryPickerListener() {
                    @Override
                    public void onSelectCountry(Country country) {
                        edtNationality.setText(country.getName());
                        nationality = country.getName();
                    }
                });


    }


//----------------CASH PAYMENT WITOUT PAYTABS-------------//
    private void cashPayCheck(String userId, String branchId, String storeId, String offerId,String refId, String amount,
                                       String walletAmount, String voucherAmount, Double storeCash, String amountToPaid,String pay) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        // storeId must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException on anything else, null included.
        map.put("store_id", Integer.parseInt(storeId));
        map.put("store_offer_id", offerId);
        map.put("reference_id", refId);
        map.put("amount", amount);
        map.put("wallet_amount", walletAmount);
        map.put("voucher_amount", voucherAmount);
        map.put("payment_amount", amountToPaid);
        map.put("storecash_amount", storeCash);
        map.put("store_branch_id", branchId);
        map.put("payment_method",pay);
        // Optional fields are omitted rather than sent empty: giftcard_id only when a gift card id
        // is present and promocode_id only for a promo id above 0.
        if (!TextUtils.isEmpty(giftCardId))
            map.put("giftcard_id", giftCardId);
        if (promoId>0)
            map.put("promocode_id", promoId);
        serviceInterface.sendStorePay("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        txtPay.setEnabled(true);
                        txtPay.setAlpha(1f);
                        // This page is hidden, not removed, so it stays in the fragment manager
                        // under its "paymethod" tag while the cash page is added on top under
                        // "cash@store".
                        hideFragment("paymethod");
                        CashStoreFragment cashStoreFragment=new CashStoreFragment();
                        Bundle bundle=new Bundle();
                        bundle.putString("refId",refId);
                        bundle.putString("amt",amountToPaid);
                        cashStoreFragment.setArguments(bundle);
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.add(R.id.frameLayout, cashStoreFragment,"cash@store");
                        transaction.commit();
                    } else {
                        // Every non-success path only re-enables Pay; no message is shown to the
                        // user.
                        txtPay.setEnabled(true);
                        txtPay.setAlpha(1f);
                    }
                } else {
                    txtPay.setEnabled(true);
                    txtPay.setAlpha(1f);
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                txtPay.setEnabled(true);
                txtPay.setAlpha(1f);
            }
        });
    }

    //    ------------Billing Address----------//
    private void billAddressDialog() {
        dialogBillAddress = new Dialog(mActivity, R.style.dialog_center);
        dialogBillAddress.setContentView(R.layout.dialog_bill_address);
        // Not cancelable, so the back key and outside taps do not close it; only the close icon, a
        // request failure or a successful save dismiss it.
        dialogBillAddress.setCancelable(false);

        EditText edtAddress = dialogBillAddress.findViewById(R.id.edtAddress);
        EditText edtCity = dialogBillAddress.findViewById(R.id.edt_city);
        EditText edtState = dialogBillAddress.findViewById(R.id.edtState);
        EditText edtPin = dialogBillAddress.findViewById(R.id.edtPin);
        edtNationality = dialogBillAddress.findViewById(R.id.ed_number);
        RecyclerView recyclerView = dialogBillAddress.findViewById(R.id.rv_nationality);
        builder.build();
        edtNationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });
        edtNationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        ImageView imgBack = dialogBillAddress.findViewById(R.id.img_close);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBillAddress.dismiss();
            }
        });

        Button btSave = dialogBillAddress.findViewById(R.id.bt_save);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billAddress = edtAddress.getText().toString().trim();
                billCity = edtCity.getText().toString().trim();
                billState = edtState.getText().toString().trim();
                billPin = "00971";
                // Unlike the inline form, the country comes from the picker-filled text rather
                // than the fixed code.
                nationality = edtNationality.getText().toString().trim();
                if (!TextUtils.isEmpty(billAddress) && !android.text.TextUtils.isEmpty(billCity) && !android.text.TextUtils.isEmpty(billState) && !android.text.TextUtils.isEmpty(billPin)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("user_id",appPreference.getUserId());
                    map.put("type", "billing");
                    map.put("address", billAddress);
                    map.put("city", billCity);
                    map.put("state", billState);
                    map.put("country", nationality);
                    map.put("pincode", billPin);

                    serviceInterface.addBillAddress("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<SearchResult>() {
                        @Override
                        public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                            if (response.isSuccessful()) {
                                // On a "success" status the dialog closes before payment
                                // continues; a non-success status or HTTP error leaves it open
                                // with the entered values.
                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                    dialogBillAddress.dismiss();
                                    sendPay(appPreference.getUserId(), storeBranchId, storeId, offerId, refId, amount, walletAmount, voucherAmount, storeCash, amountToPaid,getpayVia);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<SearchResult> call, Throwable t) {
                            dialogBillAddress.dismiss();
                        }
                    });
                } else {
                    Toasty.error(mActivity, "Complete all the fields", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialogBillAddress.show();
    }


    /**
     * Registers the order with the backend, then either opens the card payment activity or, when
     * nothing is left to pay, reports an approved payment straight away.
     */
    private void sendPay(String userId, String branchId, String storeId, String offerId,String refId, String amount,
                         String walletAmount, String voucherAmount, double storeCash, String amountToPaid,String pay) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        // Builds the same payload as cashPayCheck; only what happens after a successful response
        // differs.
        map.put("store_id", Integer.parseInt(storeId));
        map.put("store_offer_id", offerId);
        map.put("reference_id", refId);
        map.put("amount", amount);
        map.put("wallet_amount", walletAmount);
        map.put("voucher_amount", voucherAmount);
        map.put("payment_amount", amountToPaid);
        map.put("storecash_amount", storeCash);
        map.put("store_branch_id", branchId);
        map.put("payment_method",pay);
        if (!TextUtils.isEmpty(giftCardId))
            map.put("giftcard_id", giftCardId);
        if (promoId>0)
            map.put("promocode_id", promoId);
        serviceInterface.sendStorePay("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                    // A positive remainder needs a card charge: for "25.00" the card payment
                    // activity opens, while "0" or "0.00" (the purchase fully covered by wallet,
                    // voucher or store cash) skips the card step and calls getApproval; a
                    // non-numeric string throws NumberFormatException here.
                    if (Double.parseDouble(amountToPaid)>0) {
                        // The voucher origin is cleared and the payment origin flag set in
                        // preferences before the card payment activity is started.
                        appPreference.clearVoucherFrom();
                        appPreference.putPaymentFrom(true);
                        // Pay is re-enabled before the activity starts, so it is usable again if
                        // the user returns to this page.
                        txtPay.setEnabled(true);
                        txtPay.setAlpha(1f);
                        Intent intent = new Intent(mActivity, PayActivity.class);
                        intent.putExtra("amount", amountToPaid);
                        intent.putExtra("refId", refId);
                        // The card screen gets the chosen token and credentials (empty for a new
                        // card), the customer's contact details, the billing fields set by
                        // whichever path ran, and the merchant's email and key.
                        intent.putExtra("token", token);
                        intent.putExtra("cusEmail", customerEmail);
                        intent.putExtra("cusPassword", customerPassword);
                        intent.putExtra("first", payCustomer.getFirstName());
                        intent.putExtra("last", payCustomer.getLastName());
                        intent.putExtra("transtit", payCustomer.getName());
                        intent.putExtra("phone", payCustomer.getPhone());
                        intent.putExtra("email", payCustomer.getEmail());
                        intent.putExtra("product", PaymentFragment.offerType);
                        intent.putExtra("address", billAddress);
                        intent.putExtra("city", billCity);
                        intent.putExtra("state", billState);
                        intent.putExtra("pin", billPin);
                        intent.putExtra("country", nationality);
                        intent.putExtra("mer_email", payMerchant.getEmail());
                        intent.putExtra("mer_key", payMerchant.getSecretKey());
                        mActivity.startActivity(intent);
                    }else {
                        // Fixed values describe a charge-free approval: no transaction id, status
                        // "approved", auth code "100", empty token and "0" for the email and
                        // password fields.
                        getApproval(appPreference.getUserId(), refId, "", "approved", "Approved", "100", "", "0", "0");
                   }

                    } else {
                        txtPay.setEnabled(true);
                        txtPay.setAlpha(1f);
                    }
                } else {
                    txtPay.setEnabled(true);
                    txtPay.setAlpha(1f);
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                txtPay.setEnabled(true);
                txtPay.setAlpha(1f);
            }
        });
    }


    private void getApproval(String userId,String referenceId, String transactionId, String status, String message, String authcode, String token, String email, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("reference_id", referenceId);
        map.put("transaction_id", transactionId);
        map.put("status", status);
        map.put("message", message);
        map.put("auth_code", authcode);
        map.put("token", token);
        map.put("customer_email", email);
        map.put("customer_password", password);
        // As with the other calls, the Authorization header is built from the stored user id.
        serviceInterface.getStorePayUpdate("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        txtPay.setEnabled(true);
                        txtPay.setAlpha(1f);
                        // "payFrag" is removed before the host activity is finished and replaced
                        // by the result animation screen.
                        removeFragment("payFrag");
                        Intent i = new Intent(mActivity, ProcessAnimationActivity.class);
                        i.putExtra("refValue",referenceId);
                        // All result extras come from the server response body, so the animation
                        // screen shows amounts as the backend computed them.
                        i.putExtra("status",response.body().getStatus());
                        i.putExtra("offerType",response.body().getOfferType());
                        i.putExtra("payAmount",response.body().getPaymentAmount());
                        i.putExtra("redeemvouch",response.body().getRedeemVoucherAmount());
                        i.putExtra("cashback",response.body().getCashback());
                        i.putExtra("pr_cash",response.body().getPromoCash());

                        mActivity.startActivity(i);
                        mActivity.finish();
                    } else {
                        // Shows the server's message with " Payment Failed" appended and
                        // re-enables Pay, keeping the user on this page so they can retry.
                        Toasty.error(mActivity, response.body().getMessage() + " Payment Failed", Toast.LENGTH_SHORT).show();
                        txtPay.setEnabled(true);
                        txtPay.setAlpha(1f);
                    }
                } else {
                    txtPay.setEnabled(true);
                    txtPay.setAlpha(1f);
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                txtPay.setEnabled(true);
                txtPay.setAlpha(1f);
            }
        });
    }


}
