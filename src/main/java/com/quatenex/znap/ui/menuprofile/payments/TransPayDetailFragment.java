/*
 * Shows the detail of one payment transaction, fetched by id from the server, inside the home
 * screen. onCreateView inflates the layout and binds the views. onViewCreated hides HomeActivity's
 * status bar, reads the transId argument, starts the request, and wires the back arrow, the
 * hardware back key and the help link. The response callback fills the views from the first entry
 * of the returned list and stores its reference id in referenceId, which the help link later
 * passes to PaymentSupportActivity. Leaving through the back arrow or the back key removes the
 * fragment tagged transdetail and shows the status bar again.
 */
package com.quatenex.znap.ui.menuprofile.payments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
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

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransPayDetailFragment extends BaseFragment {

    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * Bound to the txtHead id and used here as the screen title.
     */
    @BindView(R.id.txtHead)
    TextView txtResult;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    @BindView(R.id.txtReference)
    TextView txtReference;

    @BindView(R.id.txtDate)
    TextView txtDate;

    @BindView(R.id.txtBill)
    TextView txtBill;

    @BindView(R.id.txtBillAmount)
    TextView txtBillAmount;

    @BindView(R.id.txtStore)
    TextView txtStore;

    @BindView(R.id.txtVoucher)
    TextView txtVoucher;

    @BindView(R.id.txtWallet)
    TextView txtWallet;

    @BindView(R.id.txtPayment)
    TextView txtPayment;

    @BindView(R.id.txtCashback)
    TextView txtCashback;

    @BindView(R.id.txtOfferType)
    TextView txtOfferType;

    /**
     * Shown only for the redeem-voucher type, together with voucherLine.
     */
    @BindView(R.id.voucherRow)
    TableRow voucherRow;

    @BindView(R.id.cashbackRow)
    TableRow cashbackRow;

    @BindView(R.id.cashEarned)
    TextView txtCashEarned;

    @BindView(R.id.stCashRow)
    TableRow stCashRow;

    @BindView(R.id.voucherLine)
    View voucherLine;

    /**
     * Bound to the txtVouchCash id. It is relabelled only for redeem-voucher.
     */
    @BindView(R.id.txtVouchCash)
    TextView txtSecondRow;

    @BindView(R.id.stcashEarned)
    TextView txtStCashEarned;

    @BindView(R.id.stCashback)
    TextView txtStCashback;

    @BindView(R.id.txtHelp)
    TextView txtHelp;

    /**
     * Both are created when the fragment object is constructed, before any view exists.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    /**
     * Set only by a successful response. Until then the help link passes null under the refId
     * extra.
     */
    String referenceId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_transpay, container, false);

        // Binding must happen here, before onViewCreated, which uses the bound fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The status bar stays hidden while this screen is shown. The two exit paths below make it
        // visible again.
        HomeActivity.statusBarlayout.setVisibility(View.GONE);

        // Without arguments no request is sent and the detail views keep their layout contents,
        // while the title and listeners are still set up.
        if (getArguments() != null) {
            int transId = getArguments().getInt("transId");
            // The request is asynchronous, so the detail views are filled only later, when the
            // callback runs.
            GetTransPayment(appPreference.getUserId(), transId);
        }

        txtResult.setVisibility(View.VISIBLE);
        txtResult.setText("Transaction Detail");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                removeFragment("transdetail");
                HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
            }
        });

        // The root view must be focusable in touch mode and hold focus to receive key events.
        // Without these two calls the back key would not reach the listener below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a back key-down is consumed, and it removes the fragment. Other keys and
                // key-up events pass through.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        removeFragment("transdetail");
                        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
                    }
                    // Returning true for back marks the event as handled, so the activity does not
                    // also act on it.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                } else {
                    return false;
                }
            }
        });

        txtHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reference id is read when the link is tapped, not when the listener is set
                // up.
                Intent intent = new Intent(mActivity, PaymentSupportActivity.class);
                intent.putExtra("refId", referenceId);
                startActivity(intent);
            }
        });
    }


    /**
     * Posts user_id, transaction_id and the fixed transaction_type payment to the detail endpoint,
     * and fills the views when the answer comes. The progress bar is shown first and hidden again
     * on each outcome: a non-success status, an unsuccessful HTTP code, or a network failure.
     */
    private void GetTransPayment(String userId, int transId) {

        progressBar.setVisibility(View.VISIBLE);

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("user_id", userId);
        parameters.put("transaction_id", transId);
        parameters.put("transaction_type", "payment");

        serviceInterface.getTransDetail("Bearer " + appPreference.getUserId(), parameters)
                .enqueue(new Callback<PaymentDetail>() {
                    @Override
                    public void onResponse(@NonNull Call<PaymentDetail> call, @NonNull Response<PaymentDetail> response) {

                        // Retrofit on Android runs these callbacks on the main thread, which is
                        // why views are touched directly here.
                        if (response.isSuccessful()) {

                            // The status check ignores case, so success, Success and SUCCESS all
                            // pass.
                            if (response.body().getStatus().equalsIgnoreCase("success")) {

                                progressBar.setVisibility(View.GONE);

                                // Only the first entry is read, and any further entries are
                                // ignored.
                                List<DetailTrans> transLists = response.body().getTransList();

                                Glide.with(mActivity).load(transLists.get(0).getStore_logo()).into(imgLogo);

                                referenceId = transLists.get(0).getReference_id();
                                txtReference.setText(referenceId);

                                txtDate.setText(transLists.get(0).getDate());

                                txtBill.setText(String.format(Locale.US, "%.2f", transLists.get(0).getAmount()));

                                // Store cash, voucher and wallet amounts are shown as deductions,
                                // while bill and payment amounts carry no sign. For example, a
                                // store cash amount of 5 becomes - 5.00.
                                txtStore.setText("- " + String.format(Locale.US, "%.2f", transLists.get(0).getStoreCashAmount()));

                                txtVoucher.setText("- " + String.format(Locale.US, "%.2f", transLists.get(0).getVoucherAmount()));

                                txtWallet.setText("- " + String.format(Locale.US, "%.2f", transLists.get(0).getWalletAmount()));

                                txtPayment.setText(String.format(Locale.US, "%.2f", transLists.get(0).getPaymentAmount()));

                                // Each cash row is shown only when its earned value is non-null,
                                // and then takes its label and value from the same entry.
                                if (transLists.get(0).getZnapCashEarned() != null) {
                                    cashbackRow.setVisibility(View.VISIBLE);
                                    txtCashEarned.setText(transLists.get(0).getZnapCashLabel());
                                    txtCashback.setText(transLists.get(0).getZnapCashEarned());
                                } else {
                                    cashbackRow.setVisibility(View.GONE);
                                }

                                if (transLists.get(0).getStCashEarned() != null) {
                                    stCashRow.setVisibility(View.VISIBLE);
                                    txtStCashEarned.setText(transLists.get(0).getStCashLabel());
                                    txtStCashback.setText(transLists.get(0).getStCashEarned());
                                } else {
                                    stCashRow.setVisibility(View.GONE);
                                }

                                // Logs the offer type at verbose level under the tag transType.
                                Log.v("transType", transLists.get(0).getOfferType() + "  oooo");

                                txtOfferType.setVisibility(View.VISIBLE);
                                txtOfferType.setTextColor(Color.WHITE);

                                // String switch matching is exact and case-sensitive, unlike the
                                // status check. A type with no case leaves voucherRow,
                                // voucherLine, txtBillAmount and txtSecondRow as the layout or an
                                // earlier step set them. txtOfferType still stays visible with
                                // white text but keeps its layout text and background.
                                switch (transLists.get(0).getOfferType()) {
                                    case "znapay":
                                        txtOfferType.setText(transLists.get(0).getOffer_type_label());
                                        txtOfferType.setBackgroundResource(R.drawable.bg_offer_yellow);
                                        voucherRow.setVisibility(View.GONE);
                                        voucherLine.setVisibility(View.GONE);
                                        txtBillAmount.setText("Bill Amount");
                                        break;

                                    case "znap-voucher":
                                        txtOfferType.setText(transLists.get(0).getOffer_type_label());
                                        txtOfferType.setBackgroundResource(R.drawable.bg_offer_red);
                                        voucherRow.setVisibility(View.GONE);
                                        voucherLine.setVisibility(View.GONE);
                                        txtBillAmount.setText("Voucher Purchased");
                                        break;

                                    case "redeem-voucher":
                                        txtOfferType.setText(transLists.get(0).getOffer_type_label());
                                        txtOfferType.setBackgroundResource(R.drawable.bg_offer_green);
                                        // Only this type shows the voucher row and line, relabels
                                        // the second row, and titles the bill amount Amount Paid.
                                        voucherRow.setVisibility(View.VISIBLE);
                                        voucherLine.setVisibility(View.VISIBLE);
                                        txtBillAmount.setText("Amount Paid");
                                        txtSecondRow.setText("Voucher Redeemed");
                                        // These two lines must stay after the cash-row checks
                                        // above. They hide both cash rows for a redeemed voucher
                                        // even when earned values were present.
                                        stCashRow.setVisibility(View.GONE);
                                        cashbackRow.setVisibility(View.GONE);
                                        break;

                                    case "membership":
                                        txtOfferType.setText(transLists.get(0).getOffer_type_label());
                                        txtOfferType.setBackgroundResource(R.drawable.bg_offer_purple);
                                        voucherRow.setVisibility(View.GONE);
                                        voucherLine.setVisibility(View.GONE);
                                        txtBillAmount.setText("Membership Purchased");
                                        break;

                                    case "subscription":
                                        txtOfferType.setText(transLists.get(0).getOffer_type_label());
                                        txtOfferType.setBackgroundResource(R.drawable.bg_offer_orange);
                                        voucherRow.setVisibility(View.GONE);
                                        voucherLine.setVisibility(View.GONE);
                                        txtBillAmount.setText("Subscription Purchased");
                                        break;

                                }

                            } else {
                                // A non-success status only hides the progress bar, and the detail
                                // views keep their layout contents.
                                progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PaymentDetail> call, @NonNull Throwable t) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }
}
