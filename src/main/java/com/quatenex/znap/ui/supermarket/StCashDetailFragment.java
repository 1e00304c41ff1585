/*
 * Fragment that shows a store's cashback summary and its transaction history in tabs. When its
 * view is created it reads the store id and origin from its arguments and requests the details for
 * that store. When the response reports success, it fills the header and gives the all, earned and
 * redeemed lists to a tabbed ViewPager. The back button swaps this fragment for the page named by
 * the origin and restores the home screen's bottom bar, action button and badge counts from
 * AppPreference. Views come from ButterKnife, bound in onCreateView before onViewCreated uses
 * them.
 */
package com.quatenex.znap.ui.supermarket;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.supermarket.response.storecashdetails.AllList;
import com.quatenex.znap.ui.supermarket.response.storecashdetails.CashbackInfo;
import com.quatenex.znap.ui.supermarket.response.storecashdetails.EarnedList;
import com.quatenex.znap.ui.supermarket.response.storecashdetails.RedeemedList;
import com.quatenex.znap.ui.supermarket.response.storecashdetails.StCashDetailsList;
import com.quatenex.znap.ui.supermarket.response.storecashdetails.StoreCashDetailAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StCashDetailFragment extends BaseFragment {
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.availEarnings)
    TextView txtAvailEarnings;
    @BindView(R.id.totEarnings)
    TextView txtTotEarnings;
    @BindView(R.id.txtSub)
    TextView txtSub;
    @BindView(R.id.txtSub1)
    TextView txtSub1;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.consHead)
    ConstraintLayout consHead;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Both are resolved when the fragment object is constructed, not when its view is created.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    /**
     * Static, so every instance shares it: it holds the "from" argument of the last instance
     * created with arguments, and it decides where back navigation goes.
     */
    public static String fromCashDetailPage;
    /**
     * Stays null when the fragment has no arguments, and is then sent as store_id unchanged.
     */
    private String storeId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_stcash_new, container, false);
        // Binding here gives every @BindView field a value before onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            storeId = getArguments().getString("storeid");
            fromCashDetailPage = getArguments().getString("from");
        }

        // setPadding takes pixels, so the top offset of 70 is not scaled by screen density.
        consHead.setPadding(0, 70, 0, 0);

        // Request body for the details call: the user id from preferences and the store id from
        // the arguments.
        HashMap hashMap = new HashMap<>();
        hashMap.put("user_id", appPreference.getUserId());
        hashMap.put("store_id", storeId);

        // Retrofit runs the call off the main thread and delivers the callback on the main thread,
        // so the view updates in onResponse happen on the UI thread.
        serviceInterface.getStCashDetails("Bearer " + appPreference.getUserId(), hashMap).enqueue(new Callback<StCashDetailsList>() {
            @Override
            public void onResponse(Call<StCashDetailsList> call, Response<StCashDetailsList> response) {
                // Only a 2xx response whose status equals "success", ignoring case, updates the
                // screen. A non-2xx response is dropped without logging, and any other status is
                // only logged.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Log.v("stcashdetails", "success");
                        CashbackInfo cashbackInfo = response.body().getCashbackInfo();
                        txtHead.setText(cashbackInfo.getStoreName());
                        txtHead.setVisibility(View.VISIBLE);
                        txtSub1.setText(cashbackInfo.getMessage());
                        Log.v("cshbacksss", cashbackInfo.getTotAvailCashback() + "*****" + cashbackInfo.getTotStoreCashback());
                        // Locale.US keeps a dot as the decimal separator, so 12.5 becomes "AED
                        // 12.50". These getters must return floating-point values, or %.2f makes
                        // String.format throw.
                        txtAvailEarnings.setText("AED " + String.format(Locale.US, "%.2f", cashbackInfo.getTotAvailCashback()));
                        txtTotEarnings.setText("AED " + String.format(Locale.US, "%.2f", cashbackInfo.getTotStoreCashback()));
                        txtSub.setText(cashbackInfo.getExpiryMessage());
                        List<AllList> allList = response.body().getAllList();
                        List<EarnedList> earnedList = response.body().getEarnedList();
                        List<RedeemedList> redeemedList = response.body().getRedeemedList();
                        // The tab pages are managed by this fragment's child fragment manager.
                        StoreCashDetailAdapter adapter = new StoreCashDetailAdapter(getChildFragmentManager(), allList, earnedList, redeemedList, null);
                        pager.setAdapter(adapter);
                        // Tabs are created from the adapter's pages and page titles and stay in
                        // step with the pager.
                        tabLayout.setupWithViewPager(pager);
                    } else
                        Log.v("errrooroorr", "dgdkjgnkdjfngkdjng");
                }
            }

            @Override
            public void onFailure(Call<StCashDetailsList> call, Throwable t) {
                Log.v("errrooroorr", t.getLocalizedMessage() + "====" + t.getMessage() + "=====");
            }
        });


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null-safe check: an origin of "storecash", in any letter case, returns to the
                // store cash page. Anything else, including no argument, returns to the store
                // detail page.
                if (fromCashDetailPage != null && fromCashDetailPage.equalsIgnoreCase("storecash")) {
                    removeFragment("cashdetail");
                    showFragment("storecash");
                } else {
                    removeFragment("cashdetail");
                    showFragment("storedetail");
                }
                // The home screen's shared bottom bar and action button are shown again when this
                // page is left.
                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                HomeActivity.fabimage.setVisibility(View.VISIBLE);

                // A badge appears only for a count above zero, so a claim count of 3 shows "3". At
                // zero or below, the badge frame is hidden. The cart badge below follows the same
                // rule.
                if (appPreference.getClaimCount() > 0) {
                    HomeActivity.frameCash.setVisibility(View.VISIBLE);
                    HomeActivity.txtCashBadge.setText(String.valueOf(appPreference.getClaimCount()));
                } else
                    HomeActivity.frameCash.setVisibility(View.GONE);

                if (appPreference.getStoreCartCount() > 0) {
                    HomeActivity.frameCart.setVisibility(View.VISIBLE);
                    HomeActivity.txtCartBadge.setText(String.valueOf(appPreference.getStoreCartCount()));
                } else
                    HomeActivity.frameCart.setVisibility(View.GONE);
            }
        });
    }
}
