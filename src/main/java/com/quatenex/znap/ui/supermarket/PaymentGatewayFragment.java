/*
 * Shows approve and reject buttons for a store payment identified by a reference id passed in the
 * arguments. Either button posts the user id, the reference id, a fixed transaction id and the
 * chosen status to getStorePayUpdate, with a bearer header built from the stored user id. A
 * success status opens ProcessAnimationActivity with the reference and the amounts from the
 * response, then finishes the host activity; a non-success status or a failed call shows an error
 * toast. The back icon and the hardware back key both remove the fragment tagged gateway and show
 * payFrag or voucherFrag, depending on the from argument.
 */
package com.quatenex.znap.ui.supermarket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.ui.supermarket.buyproducts.ProcessAnimationActivity;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentGatewayFragment extends BaseFragment {


    @BindView(R.id.txtApproved)
    TextView txtApproved;
    @BindView(R.id.txtReject)
    TextView txtReject;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    private Navigator navigator;
    private AppPreference appPreference;
    /**
     * Both are read from the arguments in onViewCreated; from chooses the screen to return to,
     * with pay meaning payFrag and any other value voucherFrag.
     */
    private String referenceId, from;
    /**
     * The value "Bearer " followed by the stored user id, built once in onViewCreated, so it must
     * be set before getApproval runs.
     */
    private String authorization;
    /**
     * Created when the fragment is constructed, from the shared Retrofit instance returned by
     * ApiClient.
     */
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_payment_gateway, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preferences and navigator come from the application singleton; appPreference must be
        // read before the header below uses it.
        appPreference = AppController.getInstance().getAppPreference();
        navigator = AppController.getInstance().getNavigator();

        if (getArguments() != null) {
            referenceId = getArguments().getString("reference_id");
            from = getArguments().getString("from");
        }

        authorization = "Bearer " + appPreference.getUserId();

        txtApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Approve and reject differ only in the status string; both send the same literal
                // transaction id.
                getApproval(appPreference.getUserId(), referenceId, "TR1234000", "approved");
            }
        });

        txtReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getApproval(appPreference.getUserId(), referenceId, "TR1234000", "rejected");
            }
        });


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (from.equalsIgnoreCase("pay")) {
                    removeFragment("gateway");
                    showFragment("payFrag");
                } else {
                    removeFragment("gateway");
                    showFragment("voucherFrag");
                }
            }
        });

        // The root view must be focusable and hold focus, otherwise its key listener never
        // receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of back is consumed, so that press does not also reach the
                // activity; the up event and other keys return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (from.equalsIgnoreCase("pay")) {
                        removeFragment("gateway");
                        showFragment("payFrag");
                    } else {
                        removeFragment("gateway");
                        showFragment("voucherFrag");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void getApproval(String userId, String references, String transactionId, String status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("reference_id", references);
        map.put("transaction_id", transactionId);
        map.put("status", status);

        // enqueue runs the request off the main thread and calls back on the main thread, so the
        // toasts and the activity start below run on the UI thread.
        Call<DeleteResponse> paymentCall = serviceInterface.getStorePayUpdate(authorization, map);
        paymentCall.enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {

                // Only a 2xx response is examined; the status field, compared without regard to
                // case, decides between the success path and the error toast.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Toasty.success(mActivity, response.body().getMessage(), 0).show();
                        Intent in = new Intent(mActivity, ProcessAnimationActivity.class);
                        in.putExtra("refValue", references);
                        in.putExtra("status", response.body().getStatus());

                        // Each extra copies a response field as returned; nothing is converted or
                        // checked here.
                        in.putExtra("offerType", response.body().getOfferType());
                        in.putExtra("payAmount", response.body().getPaymentAmount());
                        in.putExtra("redeemvouch", response.body().getRedeemVoucherAmount());
                        in.putExtra("cashback", response.body().getCashback());
                        in.putExtra("st_cash", response.body().getStoreCash());

                        in.putExtra("zn_cash", response.body().getZnapCash());
                        in.putExtra("pr_cash", response.body().getPromoCash());
                        startActivity(in);
                        // Finishing the host activity after starting the next one removes it from
                        // the back stack.
                        mActivity.finish();
                    } else {
                        Toasty.error(mActivity, response.body().getMessage() + " Payment Failed", 0).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                // Network and parsing failures end here, and the cause in t is not shown.
                Toasty.error(mActivity, "Payment Failed", 0).show();
            }
        });
    }
}
