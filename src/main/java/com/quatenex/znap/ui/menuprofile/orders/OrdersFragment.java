/*
 * Shows the signed-in user's orders in a vertical list inside the home screen's container. When
 * its view is created it reuses the supermarket layout, hides the horizontal strip, sets the
 * header and starts a Retrofit request using the user id from app preferences. The callback builds
 * an adapter from the returned orders. Tapping an order adds a detail fragment tagged
 * "orderdetail" that carries the order id. The back image or the back key removes this fragment by
 * its "orders" tag and shows "profile", using the base class helpers.
 */
package com.quatenex.znap.ui.menuprofile.orders;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.ui.home.HomeActivity;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersFragment extends BaseFragment {

    /**
     * These views are filled in by the ButterKnife bind call in onCreateView, so none of them can
     * be used before that call.
     */
    @BindView(R.id.cycleLayout)
    RecyclerView recyclerView;
    @BindView(R.id.recycle_horizontal)
    RecyclerView horizontalView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtMiddle)
    TextView txtMiddle;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.imgHead)
    ImageView imgHead;


    /**
     * Both helpers are fetched once per fragment instance, when the object is constructed and
     * before onCreateView runs.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The fragment reuses the supermarket screen's layout. The bind call must happen here so
        // that onViewCreated can use the views. attachToRoot is false because the fragment manager
        // adds the view to the container itself.
        View view = inflater.inflate(R.layout.fragment_supermarket, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The reused layout has a horizontal list that this screen does not need, so it is hidden.
        horizontalView.setVisibility(View.GONE);

        // statusBarlayout is a static view on HomeActivity, so HomeActivity must have assigned it
        // before this runs.
        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
        txtHead.setText("Orders");
        txtHead.setVisibility(View.VISIBLE);
        imgHead.setVisibility(View.GONE);

        searchView.setHint("Search");

        // setHasFixedSize tells RecyclerView that changes to the adapter's content never change
        // the list's own size, so it can skip relayout of its parent.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        // Loading starts in onViewCreated, so every new view of this fragment triggers a fresh
        // request.
        GetOdersList(appPreference.getUserId());

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                removeFragment("orders");
                showFragment("profile");
            }
        });

        // The root view must be focusable and hold focus, or the key listener below never receives
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_DOWN navigates, and returning true for the back key consumes it. The
                // matching key-up returns false. For example, a back press gives DOWN, which
                // navigates and returns true, then UP, which returns false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        removeFragment("orders");
                        showFragment("profile");
                    }
                    return keyCode == KeyEvent.KEYCODE_BACK;
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * Shows the progress bar before the call and hides it in both callbacks, so it goes away once
     * the request ends. The user id goes into the request map under "user_id", and with a "Bearer
     * " prefix as the first argument of getOrders.
     */
    private void GetOdersList(String userId) {

        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", userId);

        Call<OrdersList> call = serviceInterface.getOrders("Bearer " + appPreference.getUserId(), map);

        call.enqueue(new Callback<OrdersList>() {
            @Override
            public void onResponse(Call<OrdersList> call, Response<OrdersList> response) {

                progressBar.setVisibility(View.GONE);
                // A non-2xx response, or any status other than "success" (case ignored), leaves
                // the list as it was and shows no message.
                if (response.isSuccessful()) {

                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        List<Orders> ordersList = response.body().getOrdersList();

                        // Every successful load builds a new adapter instead of updating an
                        // existing one.
                        OrdersAdapter adapter = new OrdersAdapter(mActivity, ordersList, new OrdersAdapter.OrderListener() {
                            @Override
                            public void OnClick(int order_Id) {

                                // The detail fragment is added on top in frameLayout, without
                                // replacing this one and without a back stack entry. The order id
                                // travels in its arguments under "orderId".
                                OrderDetailFragment supermrktFragment = new OrderDetailFragment();

                                Bundle bundle = new Bundle();
                                bundle.putInt("orderId", order_Id);

                                supermrktFragment.setArguments(bundle);

                                FragmentTransaction ft = getFragmentManager().beginTransaction();
                                ft.add(R.id.frameLayout, supermrktFragment, "orderdetail");
                                ft.commit();
                            }
                        });

                        recyclerView.setAdapter(adapter);

                        progressBar.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void onFailure(Call<OrdersList> call, Throwable t) {
                // A failure only hides the spinner, so the list stays empty or unchanged.
                progressBar.setVisibility(View.GONE);
            }
        });

    }
}
