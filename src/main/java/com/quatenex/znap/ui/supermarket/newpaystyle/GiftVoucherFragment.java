/*
 * Collects a recipient's name, email and message for a gift voucher, posts them with the store,
 * branch, offer ids and gift amount to addGiftCard, and on a success status opens
 * PaymentMethodFragment in the frameLayout container. The payment context that arrives in the
 * arguments is held in fields and copied into the next fragment's bundle: saved cards, reference
 * id, bill, wallet, voucher and due amounts, first-transaction flag, customer and merchant JSON
 * and store cash. The new bundle also carries the returned gift card id. The back image and the
 * hardware back key both call removeFragment with tag "gift", then showFragment with "payFrag".
 */
package com.quatenex.znap.ui.supermarket.newpaystyle;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.quatenex.znap.data.response.supermarket.GiftCard;
import com.quatenex.znap.ui.supermarket.paytabs.PaymentMethodFragment;
import com.quatenex.znap.ui.supermarket.response.PayMetaToken;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftVoucherFragment extends BaseFragment {
    /**
     * Both are read when the fragment object is constructed, so AppController's instance must
     * already exist at that point.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    @BindView(R.id.txtSub2)
    TextView txtSub2;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.txtName)
    EditText txtName;
    @BindView(R.id.txtEmail)
    EditText txtEmail;
    @BindView(R.id.txtMessage)
    EditText txtMessage;
    @BindView(R.id.txtSend)
    TextView txtSend;
    @BindView(R.id.txtGiftAmount)
    TextView txtGiftAmount;
    @BindView(R.id.txtStoreAmount)
    TextView txtStoreAmount;
    @BindView(R.id.txtZnapAmount)
    TextView txtZnapAmount;
    @BindView(R.id.txtPaid)
    TextView txtPaid;

    /**
     * All stay null when no arguments were given. amount (key "vouccheramt") is the gift value
     * sent to the server, while billAmount (key "amount") is only passed on.
     */
    private String storeId, storeBranchId, storeOfferId, billAmount, amount;
    private ArrayList<PayMetaToken> metaTokenArrayList;
    private String refId,walletAmount,voucherAmount,amountToPaid,jsonPayCustomer,jsonPayMerchant;
    /**
     * Bundle.getBoolean returns false for a missing key, so a caller that omits "firstTrans" gets
     * the same value as this default.
     */
    private boolean firstTransaction = false;
    /**
     * Not sent to addGiftCard; it is only read back from this field when the next bundle is built.
     */
    private double storeCash;
    private String fromPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_gift_voucher, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header shows a larger "AED 1000" followed by a smaller "Voucher" through the inline
        // big and small tags.
        txtSub2.setText(Html.fromHtml("<big>"+"AED " + "1000" + "</big>"+"<small>"+"Voucher"+"</small>"));
        txtHead.setText("Gift Voucher");
        txtHead.setVisibility(View.VISIBLE);

        // These keys must match the ones the opening screen puts in. The outgoing bundle in
        // SaveGiftVoucher reuses the same keys, so PaymentMethodFragment reads them under
        // identical names.
        if (getArguments() != null) {
            storeId = getArguments().getString("storeId");
            storeBranchId = getArguments().getString("branchId");
            storeOfferId = getArguments().getString("offerId");
            amount = getArguments().getString("vouccheramt");

            Log.v("storebrachIdd",storeBranchId+"********");
            storeCash = getArguments().getDouble("storeCash");
            metaTokenArrayList = (ArrayList<PayMetaToken>) getArguments().getSerializable("cards");
            refId = getArguments().getString("refId");
            billAmount= getArguments().getString("amount");
            walletAmount = getArguments().getString("wallamt");
            voucherAmount = getArguments().getString("vouamt");
            amountToPaid = getArguments().getString("amtpaid");
            firstTransaction = getArguments().getBoolean("firstTrans");
            jsonPayCustomer = getArguments().getString("customer");
            jsonPayMerchant = getArguments().getString("merchant");
            fromPage = getArguments().getString("from");
        }

        txtGiftAmount.setText("1000.00");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("gift");
                showFragment("payFrag");
            }
        });

        // The root view has to be focusable and focused to receive key events. Without this the
        // OnKeyListener below never sees the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on ACTION_DOWN runs the navigation once per press, not again on the
                // key's ACTION_UP.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    removeFragment("gift");
                    showFragment("payFrag");
                }
                // Returning true for both the down and the up event of back consumes the key, so
                // the activity does not also handle it.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        txtSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is trimmed before this check. An email or message made only of
                // spaces passes here and is then sent as an empty string, because SaveGiftVoucher
                // trims it.
                if (!TextUtils.isEmpty(txtName.getText().toString().trim()) && !TextUtils.isEmpty(txtEmail.getText().toString()) && !TextUtils.isEmpty(txtMessage.getText().toString())) {
                    SaveGiftVoucher(appPreference.getUserId(), storeId, storeBranchId, storeOfferId, amount,metaTokenArrayList,refId,billAmount,walletAmount,voucherAmount,amountToPaid,
                            firstTransaction,jsonPayCustomer,jsonPayMerchant,fromPage);
                } else {
                    Toasty.error(mActivity, "Give your Details", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * The parameters shadow the fields of the same names. storeCash is not a parameter, so the
     * bundle below reads it from the field.
     */
    private void SaveGiftVoucher(String userId, String storeId, String storeBranchId, String storeOfferId, String amount, ArrayList<PayMetaToken> metaTokenArrayList,
                                 String refId,String billAmount,String walletAmount,String voucherAmount,String amountToPaid, boolean firstTransaction,String jsonPayCustomer,
                                 String jsonPayMerchant,String from) {

        // The body is built fresh on each tap, with the three text values read from the inputs at
        // the moment of sending.
        HashMap<String,Object> jsonParams = new HashMap<>();

        jsonParams.put("user_id", userId);
        jsonParams.put("store_id", storeId);
        jsonParams.put("store_branch_id", storeBranchId);
        jsonParams.put("store_offer_id", storeOfferId);
        jsonParams.put("amount", amount);
        jsonParams.put("name", txtName.getText().toString().trim());
        jsonParams.put("email", txtEmail.getText().toString().trim());
        jsonParams.put("message", txtMessage.getText().toString().trim());

        // The Bearer header is built from the stored user id. The call is asynchronous and the
        // callback runs later, on the main thread.
        serviceInterface.addGiftCard("Bearer " + appPreference.getUserId(), jsonParams).enqueue(new Callback<GiftCard>() {
            @Override
            public void onResponse(Call<GiftCard> call, Response<GiftCard> response) {
                // The response can arrive after the fragment is detached. Returning here avoids
                // using mActivity or getFragmentManager, which returns null once the fragment is
                // no longer added.
                if (!isAdded()) return;
                // An HTTP error or any status other than "success" (compared ignoring case) leaves
                // the form open with no message.
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {

                    String giftId = response.body().getGiftCard();

                    Toasty.success(mActivity, "Gift Card Id :" + giftId, Toast.LENGTH_SHORT).show();

                    // The form is passed to hideFragment here, whereas the back paths pass it to
                    // removeFragment.
                    hideFragment("gift");
                    PaymentMethodFragment paymentMethodFragment = new PaymentMethodFragment();
                    Bundle bundle = new Bundle();
                    // The length check keeps get(0) from failing on an empty card list.
                    if (metaTokenArrayList != null && !metaTokenArrayList.isEmpty()) Log.v("giftId1",metaTokenArrayList.get(0).getCardBrand()+"*****");
                    bundle.putSerializable("cards", metaTokenArrayList);
                    bundle.putString("userId", appPreference.getUserId());
                    bundle.putString("storeId",storeId);
                    bundle.putString("branchId",storeBranchId);
                    bundle.putString("offerId",storeOfferId);
                    bundle.putString("refId",refId);
                    bundle.putString("amount",billAmount);
                    bundle.putString("wallamt",walletAmount);
                    bundle.putString("vouamt",voucherAmount);
                    bundle.putString("amtpaid",amountToPaid);
                    bundle.putBoolean("firstTrans",firstTransaction);
                    bundle.putDouble("storeCash",storeCash);
                    bundle.putString("customer",jsonPayCustomer);
                    bundle.putString("merchant",jsonPayMerchant);
                    // "from" is always "gift" here, not the fromPage value this screen received.
                    bundle.putString("from","gift");
                    bundle.putString("giftcard_id",giftId);
                    bundle.putString("payvia", "app");

                    paymentMethodFragment.setArguments(bundle);
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    // add places the payment screen into the container under tag "paymethod".
                    // commit schedules the transaction rather than running it at once.
                    ft.add(R.id.frameLayout, paymentMethodFragment, "paymethod");
                    ft.commit();
                }
            }

            // A network failure shows nothing and leaves the form as it was.
            @Override
            public void onFailure(Call<GiftCard> call, Throwable t) {

            }
        });
    }
}
