/*
 * Shows a timed checklist for one scan offer and sends the user to a barcode screen for each
 * product not yet scanned. onViewCreated copies the offer details and a GetScanResponse from the
 * arguments into static fields, marks the products already scanned and fills the adapter. It then
 * either starts a countdown from the response's scan time or, when there is none, reports the time
 * as elapsed at once. When the countdown ends, ElapsedTime posts to the server; on success it
 * stops the timer, may show an expiry dialog and records the offer in preferences. The back image
 * and the hardware back key both close the checklist and restore the home bottom bar, fab and
 * badge.
 */
package com.quatenex.znap.ui.scan;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.apprate.RateApp;
import com.quatenex.znap.data.response.getscan.GetScanResponse;
import com.quatenex.znap.data.response.getscan.ProductInfoItem;
import com.quatenex.znap.ui.barcode.BarCodeFragment;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.search.SearchCatFragment;
import com.quatenex.znap.utils.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanFragment extends BaseFragment implements ScanAdapter.ScanClickManager {
    /**
     * Static, so it outlives this instance and is shared with any later ScanFragment;
     * onViewCreated replaces it only when arguments are present.
     */
    public static GetScanResponse getScanResponse;
    @BindView(R.id.rv_scan_list)
    RecyclerView rvScanList;
    @BindView(R.id.textView33)
    TextView txtHead;
    @BindView(R.id.imageView6)
    ImageView imgBack;
    @BindView(R.id.txtCount)
    TextView txtCount;
    /**
     * These static fields keep the last offer's values, which the timer callback, the expiry
     * dialog and onScanClick read.
     */
    public static int offerid;
    public static String fromPage;
    public static String offeractionid;
    public static String scanTime;

    private List<ScanProductInfoItem> scanProductInfoItemList = new ArrayList<>();
    private ScanAdapter scanAdapter;

    /**
     * Static and shared by every instance; the success path of ElapsedTime also cancels it.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Milliseconds left, first set from the response's seconds and then updated on each tick.
     */
    private long mTimeLeftInMillis;
    private boolean scanned = false;
    private AppPreference appPreference;
    ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);
    ScanFragment test;
    private AlertDialog dialog;

    public ScanFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan, container, false);
        ButterKnife.bind(this, view);
        appPreference = AppController.getInstance().getAppPreference();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvScanList.setNestedScrollingEnabled(false);
        // On API 19 and 20 the status bar is made translucent. From API 19 the layout also extends
        // behind it. From API 21 the translucent flag is cleared and a transparent status bar
        // colour is used instead.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            mActivity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }


        // Without arguments, the static fields keep the values of the last instance that had them.
        if (getArguments() != null) {
            offerid = getArguments().getInt("offerid");
            offeractionid = getArguments().getString("offeraction");
            fromPage = getArguments().getString("fromPage");
            getScanResponse = (GetScanResponse) getArguments().getSerializable("scanResponse");
            Log.v("frominscan", fromPage);
        }
        rvScanList.setLayoutManager(new LinearLayoutManager(mActivity));
        scanAdapter = new ScanAdapter(getContext(), this);
        rvScanList.setAdapter(scanAdapter);
        scanProductInfoItemList.clear();

        // Holds the seconds left as a decimal string; Long.parseLong below throws
        // NumberFormatException if it is not a whole number.
        String scanTime = getScanResponse.getScanTime();
        Log.v("scanTime", "" + scanTime);

        // A positive value starts the countdown, for example "90" gives 90000 ms. An empty, zero
        // or negative value shows the item-count heading and reports expiry right away.
        if (!TextUtils.isEmpty(scanTime) && Long.parseLong(scanTime) > 0) {
            String lastUpdate = getScanResponse.getLastUpdate();
            Long scanCountTime = Long.parseLong(scanTime);
            mTimeLeftInMillis = scanCountTime * 1000;
            startTimer();

            Date date = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("E,dd MMM yyyy HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            String formatedDate = formatter.format(date);

        } else {
            String scannew = "Scan " + getScanResponse.getScanningItems() + " items";
            txtHead.setText(scannew);

            ElapsedTime();
        }

        // Mark each product as scanned if it already appears among the scanned items
        for (int i = 0; i < getScanResponse.getProductInfo().size(); i++) {
            ProductInfoItem productInfoItem = getScanResponse.getProductInfo().get(i);
            scanned = false;
            // The flag is reset for each product, and the inner loop stops at the first matching
            // id, so each product yields exactly one row, in response order.
            for (int j = 0; j < getScanResponse.getScannedItems().getProducts().size(); j++) {
                if (productInfoItem.getProductId() == getScanResponse.getScannedItems().getProducts().get(j).getProductId()) {
                    scanned = true;
                    break;
                }
            }
            scanProductInfoItemList.add(new ScanProductInfoItem(productInfoItem.getProductImage(),
                    productInfoItem.getProductId(), productInfoItem.getBrandName(), productInfoItem.getProductDescription(),
                    productInfoItem.getBarcode(), productInfoItem.getProductName(), productInfoItem.getVariation(),scanned));
        }
        scanAdapter.setList(scanProductInfoItemList);


        // Closes in this order: remove this fragment, record the offer through putScanItem, then
        // return to the search screen if a SearchCatFragment is registered under "searchcat", or
        // to home otherwise. Finally it restores the bottom bar, the fab and the claim badge.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("multiplescan");
                appPreference.putScanItem(String.valueOf(offerid));
                Fragment fragment = getFragmentManager().findFragmentByTag("searchcat");
                if (fragment instanceof SearchCatFragment) {
                    showFragment("searchcat");
                } else {
                    showFragment("home");
                }
                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                HomeActivity.fabimage.setVisibility(View.VISIBLE);
                getcount();
            }
        });

        // The root view must be focusable in touch mode and hold focus, or key events never reach
        // this listener.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean consumed = false;
                // Only the down event of BACK runs the close and returns true; its up event and
                // all other keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    removeFragment("multiplescan");
                    appPreference.putScanItem(String.valueOf(offerid));
                    Fragment fragment = getFragmentManager().findFragmentByTag("searchcat");
                    if (fragment instanceof SearchCatFragment) {
                        showFragment("searchcat");
                    } else {
                        showFragment("home");
                    }
                    HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                    HomeActivity.fabimage.setVisibility(View.VISIBLE);
                    getcount();
                    consumed = true;
                }
                return consumed;
            }
        });

    }


    /**
     * Shows the claim badge and rotateView with the stored count when it is above zero (a count of
     * 3 shows "3"), and hides both when it is zero or less.
     */
    public void getcount() {

        int claimCount = appPreference.getClaimCount();

        if (claimCount > 0) {
            HomeActivity.rotateView.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setText("" + claimCount);
        } else {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        }
    }


    private void startTimer() {
        // The timer is static: the one of an earlier checklist stops here, before it can post for this offer.
        if (countDownTimer != null) countDownTimer.cancel();
        // Ticks every 1000 ms from the remaining time. Each tick stores the milliseconds left and
        // redraws the text, and the finish reports expiry to the server.
        countDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                ElapsedTime();

            }
        }.start();
    }


    /**
     * Posts user_id and offer_id. Only a non-null body whose status equals "success", ignoring
     * case, changes anything; any other reply leaves the state unchanged.
     */
    private void ElapsedTime() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("user_id", appPreference.getUserId());
        parameters.put("offer_id", String.valueOf(offerid));
        Call<RateApp> call = service.postTimeElapsed("Bearer " + appPreference.getUserId(), parameters);
        call.enqueue(new Callback<RateApp>() {
            @Override
            public void onResponse(Call<RateApp> call, Response<RateApp> response) {
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    // Stops the shared static timer so that no further ticks or finish follow.
                    if (countDownTimer != null)
                        countDownTimer.cancel();

                    // The dialog appears only if a fragment tagged "multiplescan" exists and is
                    // visible, so a checklist the user has already left does not show it.
                    test = (ScanFragment) mActivity.getSupportFragmentManager().findFragmentByTag("multiplescan");
                    if (test != null && test.isVisible())
                        DialogTimeElapsed();

                    if (appPreference != null) {
                        // Records the offer id in both preference entries whether or not the
                        // dialog was shown.
                        appPreference.putDeleteItem(String.valueOf(offerid));
                        appPreference.putSearchCatItem(String.valueOf(offerid));
                    }

                }
            }

            @Override
            public void onFailure(Call<RateApp> call, Throwable t) {

            }
        });

    }


    /**
     * Reuses the rating dialog layout with its two images and subtitle hidden. The dialog cannot
     * be cancelled, so only its button closes it.
     */
    private void DialogTimeElapsed() {
        Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setContentView(R.layout.dialog_rating);
        dialog.setCancelable(false);
        ImageView lay1 = dialog.findViewById(R.id.imageView3);
        ImageView lay2 = dialog.findViewById(R.id.imageView4);
        TextView textView = dialog.findViewById(R.id.textView14);

        lay1.setVisibility(View.GONE);
        lay2.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);

        TextView textView1 = dialog.findViewById(R.id.textView);
        textView1.setText("Time expired to Scan \n Check other scan offers");
        textView1.setTextSize(15);
        Button button = dialog.findViewById(R.id.button);
        button.setText("CLOSE");

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Objects.requireNonNull throws if frameLayout holds no fragment; the class check
                // tells whether a checklist is still the fragment shown there.
                Class TabFragment = Objects.requireNonNull(mActivity.getSupportFragmentManager().findFragmentById(R.id.frameLayout)).getClass();

                if (TabFragment == ScanFragment.class) {
                    removeSupportFragment("multiplescan");
                    // Returns to home for "offersList" and to the search screen for "searchcat";
                    // any other fromPage only removes the checklist.
                    switch (fromPage) {
                        case "offersList": {
                            showSupportFragment("home");
                            break;
                        }
                        case "searchcat": {
                            showSupportFragment("searchcat");
                            break;
                        }
                    }
                } else {
                    switch (fromPage) {
                        case "offersList": {

                            break;
                        }
                        case "searchcat": {

                            break;

                        }
                    }
                }


                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                HomeActivity.fabimage.setVisibility(View.VISIBLE);
                // Applies the same badge rule as getcount, but also stores the count in
                // HomeActivity.count.
                HomeActivity.count = appPreference.getClaimCount();
                Log.v("claimCount1", "" + HomeActivity.count);
                if (HomeActivity.count > 0) {
                    HomeActivity.rotateView.setVisibility(View.VISIBLE);
                    HomeActivity.tvCount.setVisibility(View.VISIBLE);
                    HomeActivity.tvCount.setText(HomeActivity.count + "");
                } else {
                    HomeActivity.rotateView.setVisibility(View.GONE);
                    HomeActivity.tvCount.setVisibility(View.GONE);
                }

            }
        });

        dialog.show();


    }

    /**
     * Shows only minutes and seconds. For example, 3725000 ms is 3725 s, so mins = (3725 % 3600) /
     * 60 = 2 and secs = 3725 % 60 = 5, giving "02:05". The seconds left are then written back to
     * the static response's scan time.
     */
    private void updateCountDownText() {

        int hours = (int) (mTimeLeftInMillis / 1000) / 3600;
        int mins = (int) ((mTimeLeftInMillis / 1000) % 3600) / 60;
        int secs = (int) (mTimeLeftInMillis / 1000) % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(),
                "%02d:%02d", mins, secs);


        txtCount.setText(timeLeftFormatted);
        getScanResponse.setScanTime(String.valueOf(mTimeLeftInMillis / 1000));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Taps on rows already scanned are ignored. Otherwise the checklist is removed and a
     * BarCodeFragment is added to frameLayout under the tag "barcode".
     */
    @Override
    public void onScanClick(ScanProductInfoItem productInfoItem, int pos) {
        if (productInfoItem.isScanned()){
            return;
        }
        removeFragment("multiplescan");
        BarCodeFragment fragment1 = new BarCodeFragment();
        // fromPage is set to "scanFrag", while startPage carries the screen the checklist came
        // from; the offer, the product and the whole response travel with them.
        Bundle args = new Bundle();
        args.putSerializable("scanproduct", productInfoItem);
        args.putInt("offerid", offerid);
        args.putString("fromPage", "scanFrag");
        args.putString("startPage", fromPage);
        args.putString("offeraction", offeractionid);
        args.putString("cashback", getScanResponse.getActionValue()+"");
        args.putSerializable("scanResponse", getScanResponse);
        fragment1.setArguments(args);
        FragmentTransaction ft1 = getFragmentManager().beginTransaction();
        ft1.add(R.id.frameLayout, fragment1, "barcode");
        ft1.commit();
    }

    /**
     * For imageView6, closes the checklist, returns to home or search according to fromPage, and
     * hides HomeActivity.constraintLayout; tv_scan_multiple does nothing.
     */
    @OnClick({R.id.tv_scan_multiple, R.id.imageView6})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.tv_scan_multiple:
                break;

            case R.id.imageView6:
                removeFragment("multiplescan");

                switch (fromPage) {
                    case "offersList":
                        showFragment("home");
                        break;
                    case "searchcat":
                        showFragment("searchcat");
                        break;
                }


                HomeActivity.constraintLayout.setVisibility(View.GONE);

                break;
        }
    }
}
