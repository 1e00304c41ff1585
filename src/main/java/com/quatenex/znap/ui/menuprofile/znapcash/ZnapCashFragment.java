/*
 * Shows the ZnapCash screen: once the view exists, it asks the server for the user's cash details.
 * It then fills the summary text views and hands the earned, redeemed and cashed-out lists to a
 * pager, with one tab per page. The request is asynchronous, so the summary and tabs stay empty
 * until onResponse runs. A failed call is only logged, and a non-success status changes nothing.
 * Views are bound in onCreateView, which runs before onViewCreated uses them.
 */
package com.quatenex.znap.ui.menuprofile.znapcash;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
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

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZnapCashFragment extends BaseFragment {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    private ServiceInterface serviceInterface;
    private AppPreference appPreference;
    @BindView(R.id.totEarnings)
    TextView txtTotEarnings;
    @BindView(R.id.availEarnings)
    TextView txtAvailEarnings;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.txtSub)
    TextView txtSub;
    @BindView(R.id.txtSub1)
    TextView txtSub1;
    public static String fromCashDetailPage;
    private String storeId;

    /**
     * The service and preferences are fetched at construction, so they are ready before any
     * lifecycle callback needs them.
     */
    public ZnapCashFragment() {
        appPreference = AppController.getInstance().getAppPreference();
        serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_stcash_new, container, false);
        // Binding here fills every @BindView field before onViewCreated reads imgBack, pager and
        // the text views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request body holds a single user_id entry taken from appPreference.
        HashMap<String, Object> cashList = new HashMap<>();
        cashList.put("user_id", appPreference.getUserId());
        // enqueue returns at once. Retrofit on Android delivers the callback on the main thread,
        // which lets onResponse touch views directly.
        serviceInterface.getZnapCashDetails("Bearer " + appPreference.getUserId(), cashList).enqueue(new Callback<ZnapCashDetail>() {
            @Override
            public void onResponse(Call<ZnapCashDetail> call, Response<ZnapCashDetail> response) {
                // isSuccessful covers HTTP codes 200 to 299. The body's status is then compared
                // ignoring case, so "SUCCESS" passes too.
                if (response.isSuccessful()) {

                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Log.v("cashListssssss", "successsssss=====&&&&&");

                        ZnapCashInfo znapCashInfo = response.body().getZnapCashInfo();

                        txtHead.setText("ZnapCash");
                        txtHead.setVisibility(View.VISIBLE);

                        txtSub1.setText(znapCashInfo.getMessage());
                        // Locale.US formatting gives two decimals with a dot; for example 150.0
                        // becomes "AED 150.00".
                        txtAvailEarnings.setText("AED " + String.format(Locale.US, "%.2f", znapCashInfo.getAvailableZnapcash()));
                        txtTotEarnings.setText("AED " + String.format(Locale.US, "%.2f", znapCashInfo.getTotalZnapcash()));
                        txtSub.setText(znapCashInfo.getExpiryMessage());
                        txtSub.setVisibility(View.GONE);

                        List<ZnapEarnedList> znapEarnedLists = response.body().getZnapEarnedLists();
                        List<ZnapRedeemedList> znapRedeemedLists = response.body().getZnapRedeemedLists();
                        List<CashedOutList> cashedOutLists = response.body().getCashedOutList();
                        // The adapter gets mActivity's support fragment manager and all three
                        // lists. setupWithViewPager then builds the tab strip from that adapter's
                        // pages.
                        ZnapCashDetailAdapter znapCashDetailAdapter = new ZnapCashDetailAdapter(mActivity.getSupportFragmentManager(), znapEarnedLists, znapRedeemedLists, cashedOutLists);
                        pager.setAdapter(znapCashDetailAdapter);
                        tabLayout.setupWithViewPager(pager);
                    }
                }
            }

            @Override
            public void onFailure(Call<ZnapCashDetail> call, Throwable t) {
                Log.v("cashListssssss", t.getMessage() + "=====&&&&&" + t.getLocalizedMessage());
            }
        });

        // The listener is set right away, so back works even while the request is still pending.
        imgBack.setOnClickListener(v -> {
            removeFragment("znapcashdt");
            showFragment("profile");
        });
    }
}
