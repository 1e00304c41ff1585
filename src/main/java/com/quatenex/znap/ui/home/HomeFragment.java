/*
 * Runs the home screen: it shows a blocking fetch dialog, checks the app version with the server
 * once, then loads user settings before building a three-page tabbed pager. A repeating timer
 * polls a stored banner-loaded flag and closes the fetch dialog once that flag is set. The
 * settings response fills shared views owned by HomeActivity and stores claim count, referral
 * amount and notification state in AppPreference. It then picks which pager page and colors to
 * show, and opens first-login, referral, promotional and rating dialogs. The page colors are kept
 * in fields and reapplied on page change, on resume and when the fragment is shown again.
 */
package com.quatenex.znap.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.apprate.AppRateCheck;
import com.quatenex.znap.data.response.apprate.RateApp;
import com.quatenex.znap.data.response.appsettings.AppSettingsResponse;
import com.quatenex.znap.data.response.appsettings.AppVersionUpdate;
import com.quatenex.znap.data.response.appsettings.Profile;
import com.quatenex.znap.data.response.banner.BannerResponse;
import com.quatenex.znap.data.response.cashout.CashOutResponse;
import com.quatenex.znap.data.response.completeprofile.CompleteProfileResponse;
import com.quatenex.znap.data.response.count.CountResponse;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.profile.ProfileResponse;
import com.quatenex.znap.data.response.search.AddSearchResponse;
import com.quatenex.znap.data.roomdb.offers.LoyaltyEnities;
import com.quatenex.znap.data.roomdb.offers.OffersEntitites;
import com.quatenex.znap.helper.AppSettings;
import com.quatenex.znap.ui.cashback.CashBackFragment;
import com.quatenex.znap.ui.notification.NotificationFragment;
import com.quatenex.znap.ui.offerdetails.OfferDetailsFragment;
import com.quatenex.znap.ui.search.SearchCatFragment;
import com.quatenex.znap.ui.search.SearchFragment;
import com.quatenex.znap.ui.video.VideoFragment;
import com.quatenex.znap.ui.welcome.WelcomeActivity;
import com.quatenex.znap.ui.withdrawmoney.UserDetailPresenter;
import com.quatenex.znap.ui.withdrawmoney.UserDetailsView;
import com.quatenex.znap.utils.TextUtils;
import com.quatenex.znap.utils.UiUtils;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the view for both HomePresenter and UserDetailPresenter. Many of its callbacks write
 * directly into static views and dialogs held by HomeActivity, so that activity must have created
 * them before these callbacks run.
 */
public class HomeFragment extends BaseFragment implements BottomNavigationView.OnNavigationItemSelectedListener, HomeView, UserDetailsView {

    /**
     * Static, so it holds the pager of whichever instance last ran onCreateView.
     */
    public static ViewPager homePager;
    /**
     * The host activity, set in onAttach; onHiddenChanged uses it to report a stored item number.
     */
    public OnItemChangeListener onItemChangeListener;
    Dialog concernDialog;
    ConstraintLayout consLayout;
    /**
     * Hex color strings without a leading '#': pair color1/color2 is for page 0, color11/color12
     * for page 1 and color21/color22 for page 2. They stay null until callHomeMethod runs.
     */
    String color1, color11, color12, color2, color21, color22;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.my_toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    Timer timer;
    @BindView(R.id.imageView8)
    ImageView imgNotify;
    /**
     * Runnable posted once per timer tick; it closes the fetch dialog once the banner-loaded flag
     * appears.
     */
    Runnable Update;
    boolean isShow = false;
    int scrollRange = -1;
    @BindView(R.id.imageView6)
    ImageView imgSlide;
    private AlertDialog dialog;
    private int currentPage;
    private String frompage;
    private BannerResponse bannerResponse;
    private HomePagerAdapter homePagerAdapter;
    private int NUM_PAGES;
    private HomePresenter homePresenter;
    private ListView lsitmenu;
    private List<AppSettings> settingsList;
    Calendar cal2;
    private int getCurrentPage;
    PackageInfo pInfo;
    private AppPreference appPreference;
    private List<OffersEntitites> localOfferSettings;
    private List<LoyaltyEnities> loyaltyEntities;
    /**
     * Static flag set in onHiddenChanged: true while this fragment is shown, false while it is
     * hidden.
     */
    public static boolean showHomeragment = false;
    SimpleDateFormat sdfD;
    /**
     * Created on the main thread during fragment construction, so anything posted to it runs on
     * the UI thread.
     */
    final Handler handler = new Handler();
    /**
     * Wait before the first timer tick, in milliseconds.
     */
    final long DELAY_MS = 10;
    final long PERIOD_MS = 1000;   // time in milliseconds between successive task executions.
    long currentMillis;
    /**
     * Retrofit service built once per fragment instance; UserVerification and the rating calls
     * share it.
     */
    ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);
    private Profile profile;
    /**
     * Set by callHomeMethod once the color fields are filled; onResume restyles only after this,
     * so it never builds a color from a null string.
     */
    private boolean getColor = false;
    /**
     * Copy of the server claim count that is also saved to preferences; getcount reads the saved
     * value, not this field.
     */
    private int claimCount = 0;

    /**
     * Casts the context to OnItemChangeListener. If the host does not implement it, attaching
     * fails at once with a ClassCastException that names the context, rather than failing later in
     * onHiddenChanged.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            onItemChangeListener = (OnItemChangeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement listener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPreference = AppController.getInstance().getAppPreference();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_banner, container, false);
        // Locks the host activity to portrait whenever this view is created.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Assigns the static pager before ButterKnife binds the annotated fields from the same
        // view.
        homePager = view.findViewById(R.id.home_pager);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Shows the claim badge on HomeActivity from the saved claim count: any value above zero shows
     * the count (for example 3 shows "3"); zero or less hides both badge views.
     */
    public void getcount() {
        int claimCount = appPreference.getClaimCount();
        Log.v("claimCount1", claimCount + "");
        if (claimCount > 0) {
            HomeActivity.rotateView.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setText("" + claimCount);
        } else {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the non-cancelable fetch dialog first, and later steps dismiss it. The first time,
     * UserVerification runs; after any successful verification the stored flag skips straight to
     * OnViewCreateMethod.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        HomeActivity.fetchDialog = new Dialog(mActivity, R.style.dialog_center);
        HomeActivity.fetchDialog.setContentView(R.layout.activity_fetch_offers);
        HomeActivity.fetchDialog.setCancelable(false);
        HomeActivity.fetchDialog.show();

        try {
            // Looks up the app's own package to get its version name for the version check; if the
            // package cannot be found, neither setup path runs.
            pInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            Log.v("onview", appPreference.getOnviewItem() + "");
            if (appPreference.getOnviewItem()) {
                OnViewCreateMethod();
            } else {
                UserVerification(appPreference.getUserId(), pInfo.versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
    }

    /**
     * Main setup: hides the pager and app bar until the settings response arrives. It starts the
     * poll that closes the fetch dialog, requests app settings, wires page-change styling and
     * checks whether the rating prompt is due. Both the verification callback and the version
     * dialog's Later button call it.
     */
    private void OnViewCreateMethod() {
        imgSlide.setVisibility(View.GONE);
        imgLogo.setVisibility(View.VISIBLE);
        homePager.setVisibility(View.GONE);
        appbar.setVisibility(View.GONE);

        // If the fragment currently in frameLayout is the video screen, it is removed before the
        // home content shows. If frameLayout is empty, findFragmentById returns null and getClass
        // throws.
        Fragment myFragment = getFragmentManager().findFragmentById(R.id.frameLayout);
        if (myFragment.getClass() == VideoFragment.class) {
            removeFragment("video");
        }

        // Local handler shadowing the field; Update is posted to and removed from this one.
        final Handler handler = new Handler();
        // On each tick, if the stored banner-loaded flag is set, it clears the flag so a later
        // load sets it afresh, then dismisses the fetch dialog if it is still showing.
        Update = new Runnable() {
            public void run() {
                if (appPreference.getBannerLoad()) {
                    appPreference.clearBannerLoad();
                    if (HomeActivity.fetchDialog.isShowing()) {
                        HomeActivity.fetchDialog.dismiss();
                        // Removes only Update posts still queued; the timer keeps posting until
                        // onDestroyView cancels it.
                        handler.removeCallbacks(Update);
                    }

                }
            }
        };

        // Timer threads cannot touch views, so each tick only posts Update to the main-thread
        // handler: first after DELAY_MS (10 ms), then every PERIOD_MS (1000 ms).
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);


        UserDetailPresenter userDetailPresenter = new UserDetailPresenter();
        userDetailPresenter.setView(this);
        // The user id is passed as both arguments; the result arrives in OnAppSettingsResponse,
        // which builds the pager.
        userDetailPresenter.getAppSettings(appPreference.getUserId(), appPreference.getUserId());


        // A "from" argument of "market" or "affiliate" makes callHomeMethod open page 1 or 2
        // instead of page 0.
        if (getArguments() != null) {
            frompage = getArguments().getString("from");

        }

        tabLayout.setTabTextColors(getResources().getColor(R.color.tab_postion_top_default), getResources().getColor(R.color.tab_postion_top_selected));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        homePresenter = new HomePresenter();
        homePresenter.setView(this);


        // On API 21 and above it clears the translucent status flag and makes the status bar
        // transparent, so HomeActivity's status bar layout behind it shows the page colors.
        if (Build.VERSION.SDK_INT >= 21) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        homePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }


            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        appbar.setBackground(getResources().getDrawable(R.drawable.bg_login_toobar));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            pageStyle(new int[]{Color.parseColor("#" + color1), Color.parseColor("#" + color2)});
                        } else {
                            toolbar.setBackgroundResource(R.drawable.offers_top_bg);
                            tabLayout.setBackgroundResource(R.drawable.offers_top_bg);
                            HomeActivity.statusBarlayout.setBackgroundResource(R.drawable.offers_top_bg);
                        }

                        break;

                    case 1:
                        appbar.setBackground(getResources().getDrawable(R.drawable.bg_market_toolbar));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            pageStyle(new int[]{Color.parseColor("#" + color11), Color.parseColor("#" + color12)});
                        } else {
                            toolbar.setBackgroundResource(R.drawable.super_top_bg);
                            tabLayout.setBackgroundResource(R.drawable.super_top_bg);
                            HomeActivity.statusBarlayout.setBackgroundResource(R.drawable.super_top_bg);
                        }

                        break;
                    case 2:
                        appbar.setBackground(getResources().getDrawable(R.drawable.bg_online_bar));
                        pageStyle(new int[]{Color.parseColor("#" + color21), Color.parseColor("#" + color22)});
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // Also runs every time the fragment is shown again (see onHiddenChanged), so the rating
        // prompt can reappear while the server reports the app as not rated.
        RateAppCheck();


    }

    /**
     * Sends the user id and app version name, with the user id as the bearer token. Any HTTP
     * success stores the verified flag first. An "error" status of type "version" opens the
     * version dialog; any other status continues setup.
     */
    private void UserVerification(String userId, String appVersion) {
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", userId);
        param.put("app_version", appVersion);
        service.userVerification("Bearer " + userId, param).

                enqueue(new Callback<AppVersionUpdate>() {
                    @Override
                    public void onResponse(Call<AppVersionUpdate> call, Response<AppVersionUpdate> response) {
                        if (response.isSuccessful()) {
                            appPreference.putOnViewItem(true);
                            // An "error" status whose type is not "version" neither shows a dialog
                            // nor continues setup.
                            if (response.body().getStatus().equalsIgnoreCase("error")) {
                                if (response.body().getType().equalsIgnoreCase("version")) {
                                    setVersioDialog(response.body().getTitle(), response.body().getMessage(), response.body().getUpdate());

                                }

                            } else {
                                OnViewCreateMethod();
                            }
                        } else {
                            // On an HTTP error the fetch dialog closes. Only 500 shows a message;
                            // 404 and other codes end silently.
                            HomeActivity.fetchDialog.dismiss();
                            switch (response.code()) {
                                case 404:

                                    break;
                                case 500:
                                    Toasty.error(mActivity, "server broken", Toast.LENGTH_SHORT).show();

                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AppVersionUpdate> call, Throwable t) {
                        HomeActivity.fetchDialog.dismiss();
                    }
                });
    }


    /**
     * Builds the pager with all three pages kept alive, stores the six colors and picks the start
     * page from frompage. It ends by setting getColor so that onResume can restyle later.
     * Parameters are six-digit hex strings without '#'.
     */
    private void callHomeMethod(String color1, String color2, String color11, String color12, String color21, String color22) {

        Log.v("homeFrag", "called");

        appbar.setVisibility(View.VISIBLE);
        homePager.setVisibility(View.VISIBLE);
        // An offscreen limit of 3 keeps all three pages in memory when switching tabs.
        homePager.setOffscreenPageLimit(3);
        homePagerAdapter = new HomePagerAdapter(getFragmentManager(), "");
        homePager.setAdapter(homePagerAdapter);
        // Linking the tabs after setAdapter gives one tab per adapter page.
        tabLayout.setupWithViewPager(homePager);

        this.color1 = color1;
        this.color2 = color2;
        this.color11 = color11;
        this.color12 = color12;
        this.color21 = color21;
        this.color22 = color22;

        // Matching ignores case, so "Market" also opens page 1; a null or empty frompage falls
        // through to page 0.
        if (!TextUtils.isEmpty(frompage) && frompage.equalsIgnoreCase("market")) {
            homePager.setCurrentItem(1);
            appbar.setBackground(getResources().getDrawable(R.drawable.bg_market_toolbar));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pageStyle(new int[]{Color.parseColor("#" + color11), Color.parseColor("#" + color12)});
            } else {
                toolbar.setBackgroundResource(R.drawable.super_top_bg);
                tabLayout.setBackgroundResource(R.drawable.super_top_bg);
                HomeActivity.statusBarlayout.setBackgroundResource(R.drawable.super_top_bg);
            }


        } else if (!TextUtils.isEmpty(frompage) && frompage.equalsIgnoreCase("affiliate")) {
            homePager.setCurrentItem(2);
            appbar.setBackground(getResources().getDrawable(R.drawable.bg_online_bar));
            pageStyle(new int[]{Color.parseColor("#" + color21), Color.parseColor("#" + color22)});


        } else {
            homePager.setCurrentItem(0);
            appbar.setBackground(getResources().getDrawable(R.drawable.bg_login_toobar));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pageStyle(new int[]{Color.parseColor("#" + color1), Color.parseColor("#" + color2)});
            } else {
                toolbar.setBackgroundResource(R.drawable.offers_top_bg);
                tabLayout.setBackgroundResource(R.drawable.offers_top_bg);
                HomeActivity.statusBarlayout.setBackgroundResource(R.drawable.offers_top_bg);
            }


        }

        getColor = true;
    }


    /**
     * Applies a single drawable resource to the toolbar, tab strip and status bar layout.
     */
    private void offerStyle(int resource) {
        toolbar.setBackground(getResources().getDrawable(resource));
        tabLayout.setBackgroundResource(resource);
        HomeActivity.statusBarlayout.setBackgroundResource(resource);
    }

    /**
     * Builds one gradient running top-left to bottom-right from the palette colors and sets that
     * same drawable on the toolbar, tab layout and HomeActivity's status bar layout. For example,
     * palette {color1, color2} gives the page-0 gradient.
     */
    private void pageStyle(int[] palette) {

        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, palette);
        gd.setCornerRadius(0f);
        gd.setGradientType(GradientDrawable.RECTANGLE);
        toolbar.setBackground(gd);
        tabLayout.setBackground(gd);
        HomeActivity.statusBarlayout.setBackground(gd);

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.d("onResume", "yes1");
            showHomeragment = false;

        } else {
            Log.d("onResume", "yes2");
            showHomeragment = true;
            // Makes the first bottom-bar item checkable again so it can show as selected.
            HomeActivity.customBottomBar.getMenu().getItem(0).setCheckable(true);


            currentPage = homePager.getCurrentItem();
            switch (currentPage) {
                case 0:
                    appbar.setBackground(getResources().getDrawable(R.drawable.bg_login_toobar));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Before settings arrive, color1 is null, so fixed fallback colors are
                        // used for page 0 (and likewise color11 for page 1).
                        if (color1 != null) {
                            pageStyle(new int[]{Color.parseColor("#" + color1), Color.parseColor("#" + color2)});
                        } else {
                            pageStyle(new int[]{Color.parseColor("#FF4A90E8"), Color.parseColor("#FF09D9E0")});

                        }
                    } else {
                        toolbar.setBackgroundResource(R.drawable.offers_top_bg);
                        tabLayout.setBackgroundResource(R.drawable.offers_top_bg);
                        HomeActivity.statusBarlayout.setBackgroundResource(R.drawable.offers_top_bg);
                    }
                    break;

                case 1:
                    appbar.setBackground(getResources().getDrawable(R.drawable.bg_market_toolbar));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (color11 != null) {
                            pageStyle(new int[]{Color.parseColor("#" + color11), Color.parseColor("#" + color12)});
                        } else {
                            pageStyle(new int[]{Color.parseColor("#FF6035FF"), Color.parseColor("#FFC560E0")});

                        }
                    } else {
                        toolbar.setBackgroundResource(R.drawable.super_top_bg);
                        tabLayout.setBackgroundResource(R.drawable.super_top_bg);
                        HomeActivity.statusBarlayout.setBackgroundResource(R.drawable.super_top_bg);
                    }

                    break;
                case 2:
                    appbar.setBackground(getResources().getDrawable(R.drawable.bg_online_bar));
                    pageStyle(new int[]{Color.parseColor("#" + color21), Color.parseColor("#" + color22)});
                    break;
            }

            // Notification icon follows the flag saved by OnAppSettingsResponse.
            if (!appPreference.getNotifications()) {
                imgNotify.setImageResource(R.drawable.ic_notifi_none);
            } else {
                imgNotify.setImageResource(R.drawable.ic_notifications);
            }

            // A stored delete item is a number held as a string and is passed to the host; a value
            // that is not a number makes Integer.parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(appPreference.getDeleteItem())) {
                Log.v("delItemsss", appPreference.getDeleteItem());
                onItemChangeListener.onItemChange(Integer.parseInt(appPreference.getDeleteItem()));
            }

            RateAppCheck();

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getColor) {
            getCurrentPage = homePager.getCurrentItem();

            switch (getCurrentPage) {
                case 0:
                    appbar.setBackground(getResources().getDrawable(R.drawable.bg_login_toobar));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        pageStyle(new int[]{Color.parseColor("#" + color1), Color.parseColor("#" + color2)});

                    } else {
                        toolbar.setBackgroundResource(R.drawable.offers_top_bg);
                        tabLayout.setBackgroundResource(R.drawable.offers_top_bg);
                        HomeActivity.statusBarlayout.setBackgroundResource(R.drawable.offers_top_bg);
                    }
                    break;

                case 1:
                    appbar.setBackground(getResources().getDrawable(R.drawable.bg_market_toolbar));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        pageStyle(new int[]{Color.parseColor("#" + color11), Color.parseColor("#" + color12)});


                    } else {
                        toolbar.setBackgroundResource(R.drawable.super_top_bg);
                        tabLayout.setBackgroundResource(R.drawable.super_top_bg);
                        HomeActivity.statusBarlayout.setBackgroundResource(R.drawable.super_top_bg);
                    }

                    break;
                case 2:
                    appbar.setBackground(getResources().getDrawable(R.drawable.bg_online_bar));
                    pageStyle(new int[]{Color.parseColor("#" + color21), Color.parseColor("#" + color22)});
                    break;
            }
        }

        if (!appPreference.getNotifications()) {
            imgNotify.setImageResource(R.drawable.ic_notifi_none);
        } else {
            imgNotify.setImageResource(R.drawable.ic_notifications);
        }


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.v("loyalFrag", "visi");
            HomeActivity.fabimage.setVisibility(View.VISIBLE);
            HomeActivity.fabimage.setImageResource(R.drawable.ic_cash_back);

            getcount();
            // fragment is visible


        } else {
            Log.v("loyalFrag", "invisi");
            // fragment is no longer visible
            HomeActivity.fabimage.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {


            case R.id.categories_normal:

                CashBackFragment cashBackFragment = new CashBackFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, cashBackFragment, "cashback");
                transaction.commit();

                break;

        }
        return true;
    }

    @Override
    public void onBannerResponse(BannerResponse bannerResponse) {


        if (bannerResponse != null) {
            if (bannerResponse.getStatus().equals("success")) {
                this.bannerResponse = bannerResponse;
            }
        }
    }


    @Override
    public void showLoading() {
        if (dialog == null) {
            dialog = UiUtils.showLoadingAlertDialog(getContext());
            dialog.show();
        } else {
            dialog.show();
        }

    }

    @Override
    public void hideLoading() {

        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void showError(String error) {
        HomeActivity.fetchDialog.dismiss();

    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }


    /**
     * Search (imageView7) and notifications (imageView8) follow the same steps: hide the
     * HomeActivity header views and badge, set the translucent status flag, hide this fragment
     * under tag "home", and add the target fragment to frameLayout under its own tag.
     */
    @OnClick({R.id.imageView7, R.id.imageView8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView7:
                HomeActivity.imageView4.setVisibility(View.GONE);
                HomeActivity.imageView7.setVisibility(View.GONE);
                HomeActivity.imageView8.setVisibility(View.GONE);
                HomeActivity.imageView6.setVisibility(View.GONE);
                HomeActivity.imageView20.setVisibility(View.VISIBLE);
                HomeActivity.textView19.setVisibility(View.VISIBLE);
                HomeActivity.rotateView.setVisibility(View.GONE);
                HomeActivity.tvCount.setVisibility(View.GONE);


                HomeActivity.fabimage.setImageResource(R.drawable.ic_cash_back);
                HomeActivity.setWindowFlag(getActivity(), WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
                hideFragment("home");


                SearchFragment searchFragment = new SearchFragment();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frameLayout, searchFragment, "search");
                fragmentTransaction.commit();
                HomeActivity.constraintLayout.setVisibility(View.GONE);

                break;
            case R.id.imageView8:

                HomeActivity.imageView4.setVisibility(View.GONE);
                HomeActivity.imageView7.setVisibility(View.GONE);
                HomeActivity.imageView8.setVisibility(View.GONE);
                HomeActivity.imageView6.setVisibility(View.GONE);
                HomeActivity.imageView20.setVisibility(View.VISIBLE);
                HomeActivity.textView19.setVisibility(View.VISIBLE);
                HomeActivity.rotateView.setVisibility(View.GONE);
                HomeActivity.tvCount.setVisibility(View.GONE);

                HomeActivity.fabimage.setImageResource(R.drawable.ic_cash_back);

                hideFragment("home");
                HomeActivity.setWindowFlag(getActivity(), WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
                NotificationFragment notificationFragment = new NotificationFragment();
                FragmentTransaction transaction2 = getFragmentManager().beginTransaction();
                transaction2.add(R.id.frameLayout, notificationFragment, "notification");
                transaction2.commit();
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                break;

        }
    }


    @Override
    public void onUserProfileResponse(GetUserProfileResponse userProfileResponse) {

    }

    @Override
    public void OnUserProfileResponse(GetUserProfileResponse userProfileResponse) {

    }

    @Override
    public void OnAppSettingsResponse(AppSettingsResponse appSettingsResponse) {
        if (appSettingsResponse != null && appSettingsResponse.getStatus().equalsIgnoreCase("success")) {
            profile = appSettingsResponse.getProfile();
            if (appSettingsResponse.getPopUp() != null) {
                // With a saved last-login date, the popup shows only when more than 7 days have
                // passed. For example, a gap of 8 days gives diff 8, so the popup shows; a gap of
                // 7 gives diff 7, so it does not. The date is saved again either way.
                if (!TextUtils.isEmpty(appPreference.getLastLoginDate())) {
                    Date date1 = Calendar.getInstance().getTime();
                    // Both dates go through the same "dd/MM/yyyy" format, so each is midnight and
                    // the difference counts whole days.
                    sdfD = new SimpleDateFormat("dd/MM/yyyy");
                    String currentDate = sdfD.format(date1);
                    Log.v("currentDate1", currentDate + "====" + appPreference.getLastLoginDate());

                    try {
                        Date oldDate = sdfD.parse(appPreference.getLastLoginDate());
                        Date currentDate1 = sdfD.parse(currentDate);

                        long diff = TimeUnit.MILLISECONDS.toDays(currentDate1.getTime() - oldDate.getTime());
                        Log.v("currentDate1", diff + "");
                        if (diff <= 7) {
                            appPreference.putLastLoginDate(currentDate);
                        } else {
                            popupDialog(appSettingsResponse);
                            appPreference.putLastLoginDate(currentDate);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.v("profilelogin", profile.isFirstLogin() + "");
                    // With no saved date, a user past first login sees the popup after 10000 ms,
                    // and that run also saves today's date; a first-login user saves no date here.
                    if (!profile.isFirstLogin()) {

                        new Handler().postDelayed(new Runnable() {

                            public void run() {
                                popupDialog(appSettingsResponse);


                                Date date1 = Calendar.getInstance().getTime();
                                sdfD = new SimpleDateFormat("dd/MM/yyyy");
                                String curDate = sdfD.format(date1);
                                Log.v("currentDate11", curDate);
                                appPreference.putLastLoginDate(curDate);

                            }
                        }, 10000);

                    }
                }
            }
            appPreference.putReferralAmount(profile.getReferralAmont());

            HomeActivity.tvUserName.setText(profile.getName());
            // Locale.US forces a dot decimal separator; for example a balance of 12.5 shows as
            // "12.50" followed by a tab and the currency.
            HomeActivity.tvCashBalance.setText(String.format(Locale.US, "%.2f", profile.getAvailableCashback()) + "\t" + "AED");

            // Avatar loads into HomeActivity.imgProfile; see loadProfileImage for why it is not
            // served from cache.
            loadProfileImage(profile.getUserPhoto());


            // Saves the server's notification flag so onResume and onHiddenChanged can choose the
            // icon without a new request.
            if (profile.isNotifications()) {
                imgNotify.setImageResource(R.drawable.ic_notifications);
                appPreference.putNotifications(profile.isNotifications());
            } else {
                imgNotify.setImageResource(R.drawable.ic_notifi_none);
                appPreference.putNotifications(profile.isNotifications());
            }
            // First login shows the permission explainer; its button leads to the runtime
            // permission request.
            if (profile.isFirstLogin()) {
                permissionDialog();
            }

            if (profile.getCobrandPopup()) {
                CobrandDialog();

            }

            if (profile.getReferralPopup()) {
                ReferralDialog();

            }
            // Saved so getcount can show the badge whenever the page becomes visible.
            claimCount = profile.getClaimCount();
            appPreference.putClaimCount(claimCount);
            // The six fixed hex strings become the page colors used by every later restyle.
            callHomeMethod("4A90E8", "09DAE1", "C560E0", "6035FF", "FEB894", "FF2965");

        } else {
            if (HomeActivity.fetchDialog.isShowing()) {
                HomeActivity.fetchDialog.dismiss();
            }
            startActivity(new Intent(mActivity, WelcomeActivity.class));
            mActivity.finish();

        }
    }

    /**
     * Non-cancelable explainer dialog: the only way out is the button, which closes it and starts
     * the permission request.
     */
    private void permissionDialog() {
        final Dialog dialogPerm = new Dialog(mActivity, R.style.dialog_center);
        dialogPerm.setContentView(R.layout.dialog_permission);
        dialogPerm.setCancelable(false);
        Button btnGo = dialogPerm.findViewById(R.id.btnGo);
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPerm.dismiss();
                permissionsEnable();
            }
        });
        dialogPerm.show();
    }


    /**
     * Requests location, storage and camera permissions through TedPermission; the listener only
     * shows a toast listing any denied permissions.
     */
    private void permissionsEnable() {

        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Toast.makeText(mActivity, "Permission Granted", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                Toast.makeText(mActivity, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();

            }

        };
        TedPermission.with(mActivity)
                .setPermissionListener(permissionlistener)
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .check();

    }

    /**
     * The update string decides the layout. "optional" shows Later, which closes the dialog and
     * continues setup. "required" hides Later and centers the store button. Other values leave
     * Later as the layout defines it. The dialog cannot be cancelled by back or outside taps.
     */
    private void setVersioDialog(String title, String message, String update) {
        final Dialog versionDialog = new Dialog(mActivity, R.style.dialog_center);
        versionDialog.setContentView(R.layout.dialog_version);
        versionDialog.setCanceledOnTouchOutside(false);
        versionDialog.setCancelable(false);

        ConstraintLayout consLayout = versionDialog.findViewById(R.id.consLayout);
        Button btnLater = versionDialog.findViewById(R.id.btnLater);
        Button btnPlay = versionDialog.findViewById(R.id.btnPlays);

        TextView txtTitle = versionDialog.findViewById(R.id.txtTitle);
        txtTitle.setText(title);
        TextView txtSubTitle = versionDialog.findViewById(R.id.tv_bardcode);
        txtSubTitle.setText(message);

        switch (update) {
            case "optional":
                btnLater.setVisibility(View.VISIBLE);
                break;
            case "required":
                btnLater.setVisibility(View.GONE);
                dynamicConstraint(btnPlay, consLayout);
                break;
        }
        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
                versionDialog.cancel();
                OnViewCreateMethod();
            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
                versionDialog.cancel();
                final String appPackageName = mActivity.getPackageName();
                try {
                    // Tries the store app's market URI first; if no activity handles it, the web
                    // store page opens instead. Either way the host activity finishes.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    mActivity.finish();
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    mActivity.finish();
                }
            }
        });
        versionDialog.show();
    }

    /**
     * Clones the layout's current constraints, then ties the view's left and right edges to the
     * parent with zero margin, which centers it horizontally once the button beside it is gone.
     */
    private void dynamicConstraint(TextView textView, ConstraintLayout constraintLayout) {
        ConstraintSet set = new ConstraintSet();
        set.clone(constraintLayout);

        set.connect(textView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        set.connect(textView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);

        set.applyTo(constraintLayout);

    }


    /**
     * Shows the server popup image and action text. Tapping the image closes the dialog and
     * follows the first rule that applies: a non-empty message opens the HTML message dialog;
     * action "brand" or "categories" opens a category search; otherwise a non-empty target opens
     * offer details.
     */
    private void popupDialog(AppSettingsResponse appSettingsResponse) {

        Dialog popDialog = new Dialog(mActivity, R.style.dialog_center);
        popDialog.setContentView(R.layout.dialog_popup);
        popDialog.setCanceledOnTouchOutside(true);
        popDialog.setCancelable(true);
        ImageView img_close = popDialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDialog.dismiss();
            }
        });

        ImageView imgAdd = (ImageView) popDialog.findViewById(R.id.img_added);
        TextView tvAre = popDialog.findViewById(R.id.tv_are);

        // Glide caches the decoded resource on disk, so reopening the popup reuses the image.
        Glide.with(mActivity)
                .load(appSettingsResponse.getPopUp().getImage())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(imgAdd);
        tvAre.setText(appSettingsResponse.getPopUp().getAction());

        imgAdd.setOnClickListener(view -> {
            popDialog.dismiss();

            String message = appSettingsResponse.getPopUp().getMessage();
            String action = appSettingsResponse.getPopUp().getAction();
            String target = appSettingsResponse.getPopUp().getTarget();

            if (!TextUtils.isEmpty(message)) {
                setMessageDialog(appSettingsResponse.getPopUp().getMessage(), appSettingsResponse.getPopUp().getTitle());

            } else {

                // Action matching ignores case. The target must be a decimal integer, because
                // Integer.parseInt throws NumberFormatException otherwise; the same value is sent
                // as both offerid and actionid.
                if (action.equalsIgnoreCase("brand") || action.equalsIgnoreCase("categories")) {

                    Log.v("name&id", action + "===" + target);
                    hideFragment("home");

                    SearchCatFragment searchCatFragment = new SearchCatFragment();
                    Bundle args1 = new Bundle();
                    args1.putInt("offerid", Integer.parseInt(target));
                    args1.putString("offertype", action);
                    args1.putString("from", "popup");
                    args1.putString("name", "Special Offer");
                    args1.putInt("actionid", Integer.parseInt(target));
                    searchCatFragment.setArguments(args1);
                    FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
                    transaction1.add(R.id.frameLayout, searchCatFragment, "searchcat");
                    transaction1.commit();
                    HomeActivity.constraintLayout.setVisibility(View.GONE);


                } else {

                    // An empty target ends here with only the dialog closed.
                    if (!TextUtils.isEmpty(target)) {
                        // Both branches add an identical offer details fragment tagged "offers",
                        // whether or not offer details is already on top.
                        Fragment myFragment = getFragmentManager().findFragmentById(R.id.frameLayout);
                        if (myFragment != null && myFragment instanceof OfferDetailsFragment) {

                            OfferDetailsFragment offerDetailsFragment = new OfferDetailsFragment();
                            final Bundle args = new Bundle();
                            args.putInt("offerid", Integer.parseInt(target));
                            args.putString("offertype", "");
                            args.putString("from", "offers");
                            args.putString("fromPage", "offers");
                            offerDetailsFragment.setArguments(args);
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.add(R.id.frameLayout, offerDetailsFragment, "offers");
                            transaction.commit();
                            HomeActivity.constraintLayout.setVisibility(View.GONE);


                        } else {
                            OfferDetailsFragment offerDetailsFragment = new OfferDetailsFragment();
                            final Bundle args = new Bundle();
                            args.putInt("offerid", Integer.parseInt(target));
                            args.putString("offertype", "");
                            args.putString("from", "offers");
                            args.putString("fromPage", "offers");
                            offerDetailsFragment.setArguments(args);
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.add(R.id.frameLayout, offerDetailsFragment, "offers");
                            transaction.commit();
                            HomeActivity.constraintLayout.setVisibility(View.GONE);
                        }
                    }
                }

            }


        });
        popDialog.show();


    }

    /**
     * Reuses the scan dialog layout as a plain message box: most of its parts are hidden and the
     * HTML string is rendered in the first WebView.
     */
    private void setMessageDialog(String htmlFile, String title) {
        final Dialog dialogScan = new Dialog(mActivity, R.style.dialog_center);
        dialogScan.setContentView(R.layout.dailog_scan);
        dialogScan.setCancelable(true);
        ConstraintLayout parentLayout = dialogScan.findViewById(R.id.parentLayout);
        View guideLine = dialogScan.findViewById(R.id.guide2);
        parentLayout.setBackgroundColor(Color.WHITE);
        guideLine.setBackgroundColor(Color.WHITE);

        TextView tvTxtCount = dialogScan.findViewById(R.id.txtCount);
        tvTxtCount.setVisibility(View.GONE);
        TextView tvTxtHead = dialogScan.findViewById(R.id.txtHead);
        tvTxtHead.setText(title);
        TextView tvTxtSub = dialogScan.findViewById(R.id.txtSub);
        tvTxtSub.setVisibility(View.GONE);
        View viewBg = dialogScan.findViewById(R.id.viewBg);
        viewBg.setBackgroundColor(Color.parseColor("#F97794"));
        WebView webWorks = dialogScan.findViewById(R.id.webWorks);
        WebView webTerms = dialogScan.findViewById(R.id.webTerms);
        TextView tvTxtWorks = dialogScan.findViewById(R.id.txtWorks);
        TextView tvTxtTerms = dialogScan.findViewById(R.id.txtTerms);
        tvTxtWorks.setVisibility(View.INVISIBLE);
        tvTxtTerms.setVisibility(View.GONE);
        webTerms.setVisibility(View.GONE);
        // A null base URL means the HTML is rendered with no page address, so relative links and
        // resources in it do not resolve.
        webWorks.loadDataWithBaseURL(null, htmlFile, "text/html", "UTF-8", null);

        View tvTxtOffers = dialogScan.findViewById(R.id.tv_offer_quiz1);
        tvTxtOffers.setVisibility(View.GONE);
        ImageView imgClose = dialogScan.findViewById(R.id.img_close1);
        imgClose.setImageResource(R.drawable.ic_close_white);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogScan.dismiss();
                dialogScan.cancel();
            }
        });
        dialogScan.show();

    }


    private void CobrandDialog() {

    }

    /**
     * Shows the stored referral code and bonus text; the share button opens a chooser with the
     * text built by getValue. Back cannot close it, only the close icon.
     */
    private void ReferralDialog() {

        Log.v("dialog", "referral");
        Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setContentView(R.layout.dialog_referralpop);
        dialog.setCancelable(false);
        TextView tvCode = dialog.findViewById(R.id.txtCode);
        TextView tvTerms = dialog.findViewById(R.id.tv_bardcode_txt);
        // The stored referral amount is converted to a double and shown with two decimals in US
        // format, so 5 becomes "5.00".
        tvTerms.setText("Make your first successful claim \n and get Referral Bonus of AED " + String.format(Locale.US, "%.2f", Double.valueOf(appPreference.getReferralAmount())));
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        Button btnShare = dialog.findViewById(R.id.btnShare);
        tvCode.setText(appPreference.getReferralCode());
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Get Cashback on Groceries with Znap");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getValue());
                sharingIntent.setType("text/plain");
                startActivity(Intent.createChooser(sharingIntent, "Send via.."));
            }
        });
        dialog.show();
    }

    /**
     * Builds the share message with the stored referral code added as the "ref" query value of the
     * signup address.
     */
    private String getValue() {

        return "Hey did you know you could save upto AED 100 on weekly Grocery Shopping?" + "\n" + "\n" +
                " Get your Cash Rewards on the Brands you buy on Znap." + "\n" + "\n" +
                "Signup with https://rewards.example/register?" +
                "ref=" + appPreference.getReferralCode() + " and get a bonus AED 5.00 cash on your first successful claim";
    }

    private void loadProfileImage(String url) {

        // A signature of the current time gives every call a new cache key, so the avatar is
        // fetched again instead of served from cache. The placeholder shows while loading and on
        // error.
        RequestOptions requestOptions = new RequestOptions().centerCrop().apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.signatureOf(new ObjectKey(System.currentTimeMillis())))
                .placeholder(R.drawable.ic_user_svg)
                .error(R.drawable.ic_user_svg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this).load(url).apply(requestOptions)
                .into(HomeActivity.imgProfile);
    }

    /**
     * Asks the server whether this user has rated the app; the rating dialog opens only on an HTTP
     * success, non-null body, "success" status and an app-rated value of "no". Failures are
     * ignored.
     */
    private void RateAppCheck() {
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", appPreference.getUserId());

        service.rateAppCheck("Bearer " + appPreference.getUserId(), param).enqueue(new Callback<AppRateCheck>() {
            @Override
            public void onResponse(@NonNull Call<AppRateCheck> call, @NonNull Response<AppRateCheck> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    if (response.body().getAppRated().equalsIgnoreCase("no")) {
                        setRatinguserDialog();

                    }
                }
            }

            @Override
            public void onFailure(Call<AppRateCheck> call, Throwable t) {

            }
        });
    }

    /**
     * Posts the user id to the rate-app endpoint when the user goes to the store from the rating
     * dialog.
     */
    private void GetRateApp() {
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", appPreference.getUserId());
        service.getRateApp("Bearer " + appPreference.getUserId(), param).enqueue(new Callback<RateApp>() {
            @Override
            public void onResponse(@NonNull Call<RateApp> call, @NonNull Response<RateApp> response) {
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {

                }
            }

            @Override
            public void onFailure(Call<RateApp> call, Throwable t) {

            }
        });
    }

    /**
     * Asks whether the user likes the app: "yes" leads to the store prompt and "no" leads to the
     * feedback dialog.
     */
    private void setRatinguserDialog() {
        Dialog dialogRate = new Dialog(mActivity, R.style.dialog_center);
        dialogRate.setContentView(R.layout.dialog_rating_user);
        dialogRate.setCancelable(true);
        dialogRate.setCanceledOnTouchOutside(true);

        TextView textYes = dialogRate.findViewById(R.id.tv_yes);
        TextView textNo = dialogRate.findViewById(R.id.tv_no);
        ImageView imageClose = dialogRate.findViewById(R.id.imageView4);
        textYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogRate.dismiss();
                setRateYesDialog();

            }
        });
        textNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogRate.dismiss();
                setNoConcernDialog();

            }
        });

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRate.dismiss();

            }
        });
        dialogRate.show();
    }

    /**
     * Feedback dialog; it and its layout are stored in fields so the sendConcern callback can
     * reach the layout after the request returns.
     */
    private void setNoConcernDialog() {
        concernDialog = new Dialog(mActivity, R.style.dialog_center);
        concernDialog.setContentView(R.layout.dialog_concern);
        concernDialog.setCancelable(true);
        consLayout = concernDialog.findViewById(R.id.consLayout);

        EditText editMessage = concernDialog.findViewById(R.id.edtMessage);
        ImageView imageClose = concernDialog.findViewById(R.id.imageView4);
        Button btnSend = concernDialog.findViewById(R.id.button);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty message does not send; it shows a warning and leaves the dialog open.
                if (!TextUtils.isEmpty(editMessage.getText().toString())) {
                    concernDialog.dismiss();


                    sendConcern(editMessage.getText().toString());

                } else {
                    Toasty.warning(mActivity, "Please leave your message", Toast.LENGTH_SHORT).show();
                }

            }
        });


        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                concernDialog.dismiss();

            }
        });
        concernDialog.show();
    }

    /**
     * Posts the message as a support request with a fixed subject. A non-success HTTP response or
     * null body is ignored; only a "success" status shows the thank-you toast.
     */
    private void sendConcern(String message) {
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", appPreference.getUserId());
        param.put("subject", "App Rating Issue - Android");
        param.put("message", message);
        ServiceInterface serviceInterface = ApiClient.getRetrofit().create((ServiceInterface.class));
        serviceInterface.postSupport("Bearer " + appPreference.getUserId(), param).enqueue(new Callback<AddSearchResponse>() {
            @Override
            public void onResponse(Call<AddSearchResponse> call, Response<AddSearchResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                Log.d("contactResp", response.body().getStatus());
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    consLayout.setVisibility(View.GONE);
                    Toasty.success(mActivity, "Thanks for your Concern", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<AddSearchResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Store prompt: the main button reports the rating through GetRateApp, closes the dialog and
     * opens the store page; the Later text and close icon only close the dialog.
     */
    private void setRateYesDialog() {
        Dialog dialogRate = new Dialog(mActivity, R.style.dialog_center);
        dialogRate.setContentView(R.layout.dialog_rating);
        dialogRate.setCancelable(true);
        Button btnPlay = dialogRate.findViewById(R.id.button);
        ImageView imageClose = dialogRate.findViewById(R.id.imageView4);
        TextView textLater = dialogRate.findViewById(R.id.textView14);
        textLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRate.dismiss();
            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetRateApp();
                dialogRate.dismiss();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mActivity.getPackageName())));

            }
        });

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRate.dismiss();

            }
        });
        dialogRate.show();

    }


    @Override
    public void onCashOutResponse(CashOutResponse cashOutResponse) {

    }

    @Override
    public void onCountResponse(CountResponse countResponse) {

    }

    @Override
    public void onProfileResponse(ProfileResponse profileResponse) {

    }

    @Override
    public void onCompleteProfileResponse(CompleteProfileResponse completeProfileResponse) {

    }

    /**
     * The host activity must implement this, as onAttach enforces; onHiddenChanged passes it the
     * stored delete item as an int.
     */
    public interface OnItemChangeListener {
        void onItemChange(int Searchlen);
    }


}
