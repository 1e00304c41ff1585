/*
 * Shows the details of one past order. After the view is created, it reads an order id from the
 * fragment arguments and posts the user id and order id to the order-detail endpoint. On a 2xx
 * response whose status is "success", it fills the header text views from the summary and hands
 * the line items to an OrderItemAdapter. The back image and the hardware back key both call
 * removeFragment with the "orderdetail" tag.
 */
package com.quatenex.znap.ui.menuprofile.orders;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailFragment extends BaseFragment {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtResult)
    TextView txtResult;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.txtStore)
    TextView txtStore;
    /**
     * Declared as txtCity but bound to the R.id.txtVoucherCount view, the same id name the row
     * layouts use for their second text line.
     */
    @BindView(R.id.txtVoucherCount)
    TextView txtCity;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.imgDirection)
    ImageView imgDirection;
    @BindView(R.id.imgCall)
    ImageView imgCall;
    @BindView(R.id.txtOrderNo)
    TextView txtOrderNo;
    @BindView(R.id.txtItemsNo)
    TextView txtItemsNo;
    @BindView(R.id.txtSubTotal)
    TextView txtSubTotal;
    @BindView(R.id.txtWallet)
    TextView txtWallet;
    @BindView(R.id.txtVoucher)
    TextView txtVoucher;
    @BindView(R.id.txtPayment)
    TextView txtPayment;
    @BindView(R.id.itemCycle)
    RecyclerView itemCycle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtMiddle)
    TextView txtMiddle;

    /**
     * Resolved when the fragment instance is constructed, before any view exists; the preference
     * store supplies the user id used for the request and its header.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    /**
     * Retrofit proxy for the API interface, built once per fragment instance and used only by
     * GetOrderDetail.
     */
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_order_detail, container, false);
        // Fills every @BindView field through OrderDetailFragment_ViewBinding; the fields stay
        // null until this call, and onViewCreated relies on them being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtResult.setText("Order's Detail");
        // Vertical, non-reversed list; setHasFixedSize tells the RecyclerView that its own size
        // does not change with adapter content, so it can skip some layout passes.
        itemCycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        itemCycle.setHasFixedSize(true);
        // Without arguments no request is made and the views keep their layout defaults; a missing
        // "orderId" key makes getInt return 0, which is then sent as the order id.
        if (getArguments() != null) {
            GetOrderDetail(appPreference.getUserId(), getArguments().getInt("orderId"));
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("orderdetail");
            }
        });

        // The root view must be focusable in touch mode and hold focus, or the key listener below
        // receives no key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Every key-down event is consumed by returning true, but only the back key closes
                // the screen; key-up and other actions return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        removeFragment("orderdetail");
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Sends the request asynchronously and binds the result to the views inside the callback;
     * nothing is returned and the caller does not wait.
     */
    private void GetOrderDetail(String userId, int orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        // These two entries are the parameters handed to getOrderDetail; the user id goes both
        // here and, after "Bearer ", into the header argument.
        map.put("order_id", orderId);

        Call<OrderDetail> call = serviceInterface.getOrderDetail("Bearer " + appPreference.getUserId(), map);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the callback
        // on the main thread, so the views can be set directly in onResponse.
        call.enqueue(new Callback<OrderDetail>() {
            @Override
            public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
                // Only a 2xx response whose status equals "success", ignoring case, updates the
                // screen; any other status, an error code or a failure leaves the views unchanged.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Order_Summary summary = response.body().getOrderSummary();
                        List<Order_Items> itemsList = response.body().getOrderItemsList();

                        Glide.with(mActivity).load(summary.getStoreLogo()).into(imgLogo);
                        txtStore.setText(summary.getStoreName());
                        txtCity.setText(summary.getStoreLocation());
                        txtDate.setText(summary.getStoreLocation());
                        txtOrderNo.setText(summary.getRefNo());
                        // Shows the top-level item count from the response, not the size of
                        // itemsList.
                        txtItemsNo.setText(String.valueOf(response.body().getItemCount()));
                        // Amounts go through String.valueOf, so a double 12.5 shows as "12.5" and
                        // 8 as "8.0", unlike the two-decimal format in OrderItemAdapter.
                        txtSubTotal.setText(String.valueOf(summary.getBillAmount()));
                        txtWallet.setText(String.valueOf(summary.getWalletAmt()));
                        txtVoucher.setText(String.valueOf(summary.getVoucherAmt()));
                        txtPayment.setText(String.valueOf(summary.getPayAmount()));
                        // A new adapter is attached for each response and keeps a reference to the
                        // parsed list itself.
                        OrderItemAdapter adapter = new OrderItemAdapter(mActivity, itemsList);
                        itemCycle.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable t) {
            }
        });
    }

}
