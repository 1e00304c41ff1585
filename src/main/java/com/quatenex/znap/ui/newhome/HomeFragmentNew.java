/*
 * Builds the home screen: when first shown it checks the user and the app version with the server,
 * then asks for an update, signs a blocked user out, or goes on to load settings and the home
 * page. Control runs from onViewCreated to UserVerification, then OnViewCreateMethod, then
 * (through the presenters and OnAppSettingsResponse) to initiateUI. The AppPreference flags
 * onViewItem and initCall let later views skip the steps already done. initiateUI wires the click
 * handlers, then fetches one HomeSection response whose sections fill the info, banner, brand,
 * store and offer lists. Most taps call hideFragment("home") and add a new fragment to
 * R.id.frameLayout, and they toggle the static views that HomeActivity exposes, such as its bottom
 * bar and floating button.
 */
package com.quatenex.znap.ui.newhome;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.appsettings.AppSettingsResponse;
import com.quatenex.znap.data.response.appsettings.AppVersionUpdate;
import com.quatenex.znap.data.response.appsettings.Profile;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.otp.OtpResponse;
import com.quatenex.znap.data.response.otp.ResendOtpResponse;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.home.ReferPopupFragment;
import com.quatenex.znap.ui.home.SnapHelperOneByOne;
import com.quatenex.znap.ui.login.LoginActivity;
import com.quatenex.znap.ui.loyaltycards.LoyaltyFragment;
import com.quatenex.znap.ui.newbrand.BrandFragmentNew;
import com.quatenex.znap.ui.newhome.response.BannersNew;
import com.quatenex.znap.ui.newhome.response.HomeOffersNew;
import com.quatenex.znap.ui.newhome.response.HomeSection;
import com.quatenex.znap.ui.newhome.response.Information;
import com.quatenex.znap.ui.newhome.response.ProfileHome;
import com.quatenex.znap.ui.newhome.response.Specials;
import com.quatenex.znap.ui.newhome.response.StoreAdapter;
import com.quatenex.znap.ui.newhome.response.banners.AdBanner;
import com.quatenex.znap.ui.newhome.response.banners.BottomBanner;
import com.quatenex.znap.ui.newhome.response.banners.Sections;
import com.quatenex.znap.ui.newhome.response.banners.TopBanner;
import com.quatenex.znap.ui.newhome.response.trending.Brand;
import com.quatenex.znap.ui.newhome.response.trending.Store;
import com.quatenex.znap.ui.newhome.response.trending.Trending;
import com.quatenex.znap.ui.newstore.StoreFragmentNew;
import com.quatenex.znap.ui.notification.NotificationFragment;
import com.quatenex.znap.ui.offerdetails.OfferDetailsFragment;
import com.quatenex.znap.ui.otp.OtpPresenter;
import com.quatenex.znap.ui.otp.OtpView;
import com.quatenex.znap.ui.referfriend.ReferFriendFragment;
import com.quatenex.znap.ui.search.SearchCatFragment;
import com.quatenex.znap.ui.searchnew.SearchHomeFragment;
import com.quatenex.znap.ui.splash.SplashActivity;
import com.quatenex.znap.ui.supermarket.StoreDetailFragment;
import com.quatenex.znap.ui.supermarket.SuperMarketFragment;
import com.quatenex.znap.ui.supermarket.ViewAllStoresFragment;
import com.quatenex.znap.ui.supermarket.qrcode.QRCodeFragment;
import com.quatenex.znap.ui.video.VideoFragment;
import com.quatenex.znap.ui.viewall.ViewAllFragment;
import com.quatenex.znap.ui.withdrawmoney.UserDetailPresenter;
import com.quatenex.znap.ui.withdrawmoney.UserDetailsView;
import com.quatenex.znap.utils.TextUtils;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements UserDetailsView and OtpView so the presenters created in OnViewCreateMethod can call
 * back into it. Of the callbacks declared here, only OnAppSettingsResponse does any work; the
 * loading, error, OTP and profile callbacks are empty.
 */
public class HomeFragmentNew extends BaseFragment implements UserDetailsView, OtpView {

    /**
     * Horizontal row of trending brands. The adapter receives pages of up to four brands each,
     * built in initiateUI from the trending section.
     */
    @BindView(R.id.recycle_brands)
    RecyclerView brandRecycle;

    /**
     * Horizontal row of trending stores, paged in groups of four in the same way as the brand row.
     */
    @BindView(R.id.recy_stores)
    RecyclerView storeRecycle;

    /**
     * Vertical list of bottom banners. It is shown only when the home response carries at least
     * one bottom banner.
     */
    @BindView(R.id.bottomLayout)
    RecyclerView bottomRecycle;

    /**
     * Horizontal top-banner carousel. It is hidden unless the banners section has a non-empty top
     * list.
     */
    @BindView(R.id.recycle_top_banner)
    RecyclerView topBanner;

    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScrollView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Horizontal row of shortcut tiles whose labels come from gridList.
     */
    @BindView(R.id.recycle_horizontal)
    RecyclerView horizontalrecycle;

    @BindView(R.id.rlInformation)
    RelativeLayout rlIinformation;

    /**
     * Shortcut labels passed to NewGridAdapter. Each string is also the key the click switch in
     * initiateUI matches on, so a label and its case must stay identical, including case and
     * spacing.
     */
    List<String> gridList;

    @BindView(R.id.txtHello)
    TextView txtHello;

    /**
     * Information banners from the home response. The row is hidden when that list is empty.
     */
    @BindView(R.id.infoCycle)
    RecyclerView infoCycle;

    /**
     * Shows the profile cashback with two decimals, set in the home-page callback.
     */
    @BindView(R.id.txtAmount)
    TextView txtAmount;

    @BindView(R.id.btnVerify)
    TextView btnVerify;

    @BindView(R.id.txtVerify)
    TextView txtVerify;

    /**
     * Made visible in onViewCreated and hidden only when OnViewCreateMethod runs, so it stays up
     * while verification is pending and whenever that step does not lead on.
     */
    @BindView(R.id.bgView)
    View bgView;

    @BindView(R.id.imgNotify)
    ImageView imgNotify;

    @BindView(R.id.edtSearch)
    TextView txtSearch;

    /**
     * Shows only the first ad banner image. Its click always opens the lucky-draw search, whatever
     * that banner holds.
     */
    @BindView(R.id.imgAdBanner)
    ImageView imgAdBanner;

    @BindView(R.id.homeLayout)
    RecyclerView homeRecycle;

    /**
     * Shown when the app-settings profile reports an email verified value of "no". Nothing in this
     * class hides it again.
     */
    @BindView(R.id.verifyCons)
    ConstraintLayout verifyCons;

    /**
     * Fetched in onCreateView. The lifecycle runs that before onViewCreated, which reads it at
     * once.
     */
    private AppPreference appPreference;
    /**
     * Two proxies built from the same Retrofit instance: service carries the verification call,
     * and serviceInterface carries the home-page call.
     */
    private ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    /**
     * Reassigned with a dd/MM/yyyy pattern each time a login date is formatted or compared. It
     * uses the default locale, because no locale is passed.
     */
    SimpleDateFormat sdfD;

    @BindView(R.id.consSearch)
    ConstraintLayout consSearch;

    /**
     * Link and title of the specials entry from the last home response. The floating button's
     * click passes them to SpecialFragment, so a tap before that response arrives passes null for
     * both.
     */
    private String weburl, webTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs when the fragment's user-visible hint changes. Becoming visible hides HomeActivity's
     * shared status-bar layout; becoming hidden only logs, so the layout stays gone until other
     * code shows it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("newfrag", isVisibleToUser + "===");
        if (isVisibleToUser) {
            Log.v("newfrag", "visible");
            HomeActivity.statusBarlayout.setVisibility(View.GONE);
        } else {
            Log.v("newfrag", "hide");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_frag_new1, container, false);
        ButterKnife.bind(this, view);

        appPreference = AppController.getInstance().getAppPreference();
        return view;
    }

    /**
     * Starts the home flow. It either runs the server verification or, if an earlier verification
     * already succeeded, goes straight to OnViewCreateMethod.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clears FLAG_TRANSLUCENT_STATUS through HomeActivity's helper and makes the status bar
        // transparent. setStatusBarColor exists only from API 21, which is why the SDK check is
        // needed.
        if (Build.VERSION.SDK_INT >= 21) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Only logs the name of each back-stack entry; it changes no state.
        FragmentManager fragmentManager = getFragmentManager();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            Log.i("TAG", "Found fragment: " + fragmentManager.getBackStackEntryAt(i).getName());
        }

        // The package's versionName is what UserVerification sends as app_version for the server's
        // version check.
        try {
            pInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            bgView.setVisibility(View.VISIBLE);

            // The bottom bar stays hidden until OnViewCreateMethod shows it again after
            // verification.
            HomeActivity.customBottomBar.setVisibility(View.GONE);
            Log.v("user-idddd", "*******" + appPreference.getOnviewItem());
            Log.v("background", AppController.wasInBackground + "******");
            // onViewItem becomes true on the first successful verification response and stays
            // stored. From then on every new view skips verification and goes straight to
            // OnViewCreateMethod.
            if (!appPreference.getOnviewItem()) {
                UserVerification(appPreference.getUserId(), pInfo.versionName);
            } else {
                OnViewCreateMethod();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the click handlers, sets up the seven list layouts, fills the shortcut grid, requests
     * the home page and installs the back-key handler. It is called either directly from
     * OnViewCreateMethod or from OnAppSettingsResponse. Both calls come after the view is bound,
     * which matters because it reads bound views and getView().
     */
    private void initiateUI() {

        // Opens notifications. It also resets the bell to notification_icon, the drawable
        // OnAppSettingsResponse uses when the profile has no pending notifications.
        imgNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFragment("home");
                final NotificationFragment notifi = new NotificationFragment();
                // Adds rather than replaces and never calls addToBackStack. Every navigation in
                // this class follows the same pattern.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frameLayout, notifi, "notification");
                fragmentTransaction.commit();
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                imgNotify.setImageResource(R.drawable.notification_icon);
            }
        });

        // Opens the search screen under the tag "searchome", leaving the activity header as it is.
        txtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFragment("home");
                final SearchHomeFragment search = new SearchHomeFragment();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frameLayout, search, "searchome");
                fragmentTransaction.commit();
            }
        });

        // HomeActivity.fabimage is a static view shared with the activity, so each run of
        // initiateUI replaces its listener. The click opens the specials page using weburl and
        // webTitle from the latest home response and hides the activity's header, button, bottom
        // bar, cash frame and cart frame.
        HomeActivity.fabimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFragment("home");
                // The completion callback is ignored on this path. In contrast, the info-banner
                // path restarts HomeActivity when its page reports completion.
                final SpecialFragment specialFragment = new SpecialFragment(new SpecialFragment.InfoComplete() {

                    @Override
                    public void OnClick(boolean complete) {
                    }
                });
                Bundle b = new Bundle();
                b.putString("weburl", weburl);
                b.putString("webtitle", webTitle);
                b.putString("from", "home");
                specialFragment.setArguments(b);
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frameLayout, specialFragment, "specialFrag");
                fragmentTransaction.commit();
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                HomeActivity.fabimage.setVisibility(View.GONE);
                HomeActivity.customBottomBar.setVisibility(View.GONE);
                HomeActivity.frameCash.setVisibility(View.GONE);
                HomeActivity.frameCart.setVisibility(View.GONE);
            }
        });

        // Brand, store, grid and banner rows scroll horizontally; the bottom-banner and offer
        // lists are vertical.
        LinearLayoutManager horizontalManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        topBanner.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        infoCycle.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        LinearLayoutManager brandManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        LinearLayoutManager storeManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        LinearLayoutManager cashManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        LinearLayoutManager offerManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        horizontalrecycle.setLayoutManager(horizontalManager);
        brandRecycle.setLayoutManager(brandManager);
        storeRecycle.setLayoutManager(storeManager);
        bottomRecycle.setLayoutManager(cashManager);
        homeRecycle.setLayoutManager(offerManager);
        // Nested scrolling is turned off on each inner list so that the enclosing NestedScrollView
        // carries the scrolling, not the lists one by one.
        horizontalrecycle.setNestedScrollingEnabled(false);
        infoCycle.setNestedScrollingEnabled(false);
        topBanner.setNestedScrollingEnabled(false);
        brandRecycle.setNestedScrollingEnabled(false);
        storeRecycle.setNestedScrollingEnabled(false);
        bottomRecycle.setNestedScrollingEnabled(false);
        homeRecycle.setNestedScrollingEnabled(false);
        // Tells these three RecyclerViews that adapter changes do not alter their own size, so
        // they can skip a full relayout on item updates.
        horizontalrecycle.setHasFixedSize(true);
        topBanner.setHasFixedSize(true);
        infoCycle.setHasFixedSize(true);
        // Two separate snap helpers are needed because a SnapHelper serves one RecyclerView at a
        // time; attaching one instance to a second list would detach it from the first.
        LinearSnapHelper snapHelper = new SnapHelperOneByOne();
        LinearSnapHelper snapHelper1 = new SnapHelperOneByOne();
        snapHelper.attachToRecyclerView(brandRecycle);
        snapHelper1.attachToRecyclerView(storeRecycle);

        // The order of the adds is the order the tiles appear in.
        gridList = new ArrayList<>();
        gridList.add("Grocery");
        gridList.add("Stores");
        gridList.add("Loyalty Cards");
        gridList.add("Znapay");
        gridList.add("Vouchers");
        gridList.add("Promotions");

        final NewGridAdapter newGridAdapter = new NewGridAdapter(mActivity, gridList, new NewGridAdapter.NewGridClickListener() {
            @Override
            public void OnClick(String name) {

                // Matches the tapped label case-sensitively. A label with no matching case does
                // nothing; each listed case adds its screen under a fixed tag and hides the
                // activity header.
                switch (name) {
                    case "Grocery": {
                        hideFragment("home");
                        final BrandFragmentNew brandFragmentNew = new BrandFragmentNew();
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.frameLayout, brandFragmentNew, "brandFrag");
                        fragmentTransaction.commit();
                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                    }
                    break;
                    case "Stores":
                        hideFragment("home");
                        final StoreFragmentNew storeFragment = new StoreFragmentNew();
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.frameLayout, storeFragment, "storeFrag");
                        fragmentTransaction.commit();
                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                        break;
                    case "Loyalty Cards":
                        hideFragment("home");
                        final LoyaltyFragment loyaltyFragment = new LoyaltyFragment();
                        FragmentTransaction fragmentTransaction1 = getFragmentManager().beginTransaction();
                        fragmentTransaction1.add(R.id.frameLayout, loyaltyFragment, "loyalty");
                        fragmentTransaction1.commit();
                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                        break;
                    // "Referrals" falls through to the Vouchers branch, so both open
                    // SuperMarketFragment with offer_type "znap-voucher".
                    case "Referrals":
                    case "Vouchers": {
                        hideFragment("home");
                        final SuperMarketFragment superMarketFragment = new SuperMarketFragment();
                        final Bundle bundle = new Bundle();
                        bundle.putString("from", "home");
                        bundle.putString("offer_type", "znap-voucher");
                        superMarketFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
                        fragmentTransaction2.add(R.id.frameLayout, superMarketFragment, "storelist");
                        fragmentTransaction2.commit();
                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                    }
                    break;
                    // "Lucky Draw" shares the Znapay branch and opens SuperMarketFragment with
                    // offer_type "znapay".
                    case "Lucky Draw":
                    case "Znapay": {
                        hideFragment("home");
                        final SuperMarketFragment superMarketFragment = new SuperMarketFragment();
                        final Bundle bundle = new Bundle();
                        bundle.putString("from", "home");
                        bundle.putString("offer_type", "znapay");
                        superMarketFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
                        fragmentTransaction2.add(R.id.frameLayout, superMarketFragment, "storelist");
                        fragmentTransaction2.commit();
                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                    }
                    break;
                    case "Buy Products": {
                        hideFragment("home");
                        final SuperMarketFragment superMarketFragment = new SuperMarketFragment();
                        final Bundle bundle = new Bundle();
                        bundle.putString("from", "home");
                        bundle.putString("offer_type", "buy-product");
                        superMarketFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
                        fragmentTransaction2.add(R.id.frameLayout, superMarketFragment, "storelist");
                        fragmentTransaction2.commit();
                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                    }
                    break;
                    // Promotions opens BrochureFragment. It is the only shortcut that also
                    // disables the bottom bar rather than only hiding the header.
                    case "Promotions": {
                        hideFragment("home");
                        final BrochureFragment brochureFragment = new BrochureFragment();
                        final Bundle bundle = new Bundle();
                        bundle.putString("from", "home");
                        bundle.putString("offer_type", "brochure");
                        brochureFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
                        fragmentTransaction2.add(R.id.frameLayout, brochureFragment, "brochure");
                        fragmentTransaction2.commit();
                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                        HomeActivity.customBottomBar.setEnabled(false);
                    }
                    break;
                }
            }
        });
        horizontalrecycle.setAdapter(newGridAdapter);

        // The spinner stays up until the home request finishes in either callback.
        progressBar.setVisibility(View.VISIBLE);
        // The body carries only user_id. The Authorization value is "Bearer " followed by the same
        // user id.
        final HashMap<String, String> bodyJson = new HashMap<>();
        bodyJson.put("user_id", appPreference.getUserId());
        serviceInterface.getNewHomePage("Bearer " + appPreference.getUserId(), bodyJson).enqueue(new Callback<HomeSection>() {
            @Override
            public void onResponse(Call<HomeSection> call, Response<HomeSection> response) {
                // Needs both an HTTP success code and a body status of "success" in any letter
                // case. Otherwise only the spinner is hidden and the lists keep whatever they held
                // before.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        final Sections sections = response.body().getSections();
                        final List<Information> informationList = sections.getInformationList();
                        // The info row is shown only for a non-empty list. Each tap then opens its
                        // URL and title in SpecialFragment with from set to "info".
                        if (informationList.size() > 0) {
                            infoCycle.setVisibility(View.VISIBLE);
                            InfoBannerAdapter infoAdapter = new InfoBannerAdapter(mActivity, informationList, new InfoBannerAdapter.InfoBannerClick() {
                                @Override
                                public void OnClick(String url, String title) {
                                    hideFragment("home");
                                    final SpecialFragment specialFragment = new SpecialFragment(new SpecialFragment.InfoComplete() {
                                        @Override
                                        public void OnClick(boolean complete) {
                                            Log.v("completeeee", complete + " opopop");
                                            // When the info page reports completion, a fresh
                                            // HomeActivity is started and this one is finished, so
                                            // the home screen reloads from scratch.
                                            if (complete) {
                                                startActivity(new Intent(mActivity, HomeActivity.class));
                                                mActivity.finish();
                                            }
                                        }
                                    });
                                    Bundle b = new Bundle();
                                    b.putString("weburl", url);
                                    b.putString("webtitle", title);
                                    b.putString("from", "info");
                                    specialFragment.setArguments(b);
                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.add(R.id.frameLayout, specialFragment, "specialFrag");
                                    fragmentTransaction.commit();
                                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                                    HomeActivity.fabimage.setVisibility(View.GONE);
                                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                                    HomeActivity.frameCash.setVisibility(View.GONE);
                                    HomeActivity.frameCart.setVisibility(View.GONE);
                                }
                            });
                            infoCycle.setAdapter(infoAdapter);
                            final CirclePagerIndicatorDecoration cirDecoration2 = new CirclePagerIndicatorDecoration();
                            infoCycle.addItemDecoration(cirDecoration2);
                        } else {
                            infoCycle.setVisibility(View.GONE);
                        }
                        final Specials specials = sections.getSpecials();
                        // A non-empty icon replaces the stored one and shows on the floating
                        // button at once. An empty icon keeps the previously stored icon, which is
                        // loaded again after the lists are bound.
                        if (!TextUtils.isEmpty(specials.getIcon())) {
                            appPreference.clearSpecialIcon();
                            appPreference.putSpecialIcon(specials.getIcon());
                            Glide.with(mActivity).load(appPreference.getSpecialIcon())
                                    .into(HomeActivity.fabimage);
                        }
                        weburl = specials.getLink();
                        webTitle = specials.getTitle();
                        // All three banner views are hidden first, then each is shown only if its
                        // list is non-null and non-empty. A missing banners object leaves all
                        // three hidden.
                        if (sections.getBanners() != null) {
                            final BannersNew bannersNews = sections.getBanners();
                            imgAdBanner.setVisibility(View.GONE);
                            topBanner.setVisibility(View.GONE);
                            bottomRecycle.setVisibility(View.GONE);
                            if (bannersNews.getAdBanners() != null && bannersNews.getAdBanners().size() > 0) {
                                final List<AdBanner> adBanners = bannersNews.getAdBanners();
                                // Only index 0 of the ad banners is loaded; any further entries
                                // are not shown.
                                Glide.with(mActivity).load(adBanners.get(0).getImage())
                                        .into(imgAdBanner);
                                imgAdBanner.setVisibility(View.VISIBLE);
                            } else {
                                imgAdBanner.setVisibility(View.GONE);
                            }
                            if (bannersNews.getTopBanners() != null && bannersNews.getTopBanners().size() > 0) {
                                final List<TopBanner> topBannerList = bannersNews.getTopBanners();
                                TopBannerAdapter topBannerAdapter = new TopBannerAdapter(mActivity, topBannerList, new TopBannerAdapter.TopBannerClickListener() {
                                    @Override
                                    public void OnClick(String id, String type) {
                                        // Type is matched ignoring case. product opens offer
                                        // details, default only logs, referral opens the refer
                                        // screen, loyalty-card opens loyalty cards, and store
                                        // opens store detail with the id as storeId. Any other
                                        // type opens the category search with the id as offer and
                                        // action id and the type as both offer type and name.
                                        if (type.equalsIgnoreCase("product")) {
                                            hideFragment("home");
                                            final OfferDetailsFragment offerDetailsFragment = new OfferDetailsFragment();
                                            final Bundle bundle = new Bundle();
                                            // The id must be a decimal integer string, for example
                                            // "42" gives 42; Integer.parseInt throws
                                            // NumberFormatException for anything else. The same
                                            // holds for every parseInt in the click handlers
                                            // below.
                                            bundle.putInt("offerid", Integer.parseInt(id));
                                            bundle.putString("offertype", type);
                                            bundle.putString("from", "offers");
                                            bundle.putString("fromPage", "offers");
                                            bundle.putString("name", type);
                                            bundle.putInt("actionid", Integer.parseInt(id));
                                            offerDetailsFragment.setArguments(bundle);
                                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                            fragmentTransaction.add(R.id.frameLayout, offerDetailsFragment, "offers");
                                            fragmentTransaction.commit();
                                            HomeActivity.constraintLayout.setVisibility(View.GONE);
                                        } else if (type.equalsIgnoreCase("default")) {
                                            Log.i("default", type);
                                        } else if (type.equalsIgnoreCase("referral")) {
                                            hideFragment("home");
                                            final ReferFriendFragment referFriendFragment = new ReferFriendFragment();
                                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                            fragmentTransaction.add(R.id.frameLayout, referFriendFragment, "refer");
                                            fragmentTransaction.commit();

                                        } else if (type.equalsIgnoreCase("loyalty-card")) {
                                            hideFragment("home");
                                            final LoyaltyFragment loyaltyFragment = new LoyaltyFragment();
                                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                            fragmentTransaction.add(R.id.frameLayout, loyaltyFragment, "loyalty");
                                            fragmentTransaction.commit();
                                            HomeActivity.constraintLayout.setVisibility(View.GONE);

                                        } else if (type.equalsIgnoreCase("store")) {
                                            hideFragment("home");
                                            final Bundle bundle = new Bundle();
                                            bundle.putString("storeId", id);
                                            bundle.putString("from", "home");
                                            final StoreDetailFragment storeDetailFragment = new StoreDetailFragment();
                                            storeDetailFragment.setArguments(bundle);
                                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                            fragmentTransaction.add(R.id.frameLayout, storeDetailFragment, "storedetail");
                                            fragmentTransaction.commit();
                                        } else {
                                            hideFragment("home");
                                            final SearchCatFragment searchFragment = new SearchCatFragment();
                                            final Bundle bundle = new Bundle();
                                            bundle.putInt("offerid", Integer.parseInt(id));
                                            bundle.putString("offertype", type);
                                            bundle.putString("from", "offers");
                                            bundle.putString("name", type);
                                            bundle.putInt("actionid", Integer.parseInt(id));
                                            searchFragment.setArguments(bundle);
                                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                            fragmentTransaction.add(R.id.frameLayout, searchFragment, "searchcat");
                                            fragmentTransaction.commit();
                                            HomeActivity.constraintLayout.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                topBanner.setAdapter(topBannerAdapter);
                                topBanner.setVisibility(View.VISIBLE);
                            } else {
                                topBanner.setVisibility(View.GONE);
                            }
                            if (bannersNews.getBottomBanners() != null && bannersNews.getBottomBanners().size() > 0) {
                                final List<BottomBanner> bottomBanners = bannersNews.getBottomBanners();
                                BottomLayoutAdapter bottomLayoutAdapter = new BottomLayoutAdapter(mActivity, bottomBanners, new BottomLayoutAdapter.BottomLayoutClickListener() {
                                    @Override
                                    public void OnClick(String id, String type) {
                                        Log.v("linksss", id + "======" + type);
                                        // Uses the same dispatch as the top banners, with one
                                        // added type, store-category, checked before store.
                                        if (type.equalsIgnoreCase("product")) {
                                            hideFragment("home");
                                            final OfferDetailsFragment offerDetailsFragment = new OfferDetailsFragment();
                                            final Bundle bundle = new Bundle();
                                            bundle.putInt("offerid", Integer.parseInt(id));
                                            bundle.putString("offertype", type);
                                            bundle.putString("from", "offers");
                                            bundle.putString("fromPage", "offers");
                                            bundle.putString("name", type);
                                            bundle.putInt("actionid", Integer.parseInt(id));
                                            offerDetailsFragment.setArguments(bundle);
                                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                            fragmentTransaction.add(R.id.frameLayout, offerDetailsFragment, "offers");
                                            fragmentTransaction.commit();
                                            HomeActivity.constraintLayout.setVisibility(View.GONE);
                                        } else if (type.equalsIgnoreCase("default")) {
                                            Log.i("default", type);
                                        } else if (type.equalsIgnoreCase("referral")) {
                                            hideFragment("home");
                                            final ReferFriendFragment referFriendFragment = new ReferFriendFragment();
                                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                            fragmentTransaction.add(R.id.frameLayout, referFriendFragment, "refer");
                                            fragmentTransaction.commit();

                                        } else if (type.equalsIgnoreCase("loyalty-card")) {
                                            hideFragment("home");
                                            final LoyaltyFragment loyaltyFragment = new LoyaltyFragment();
                                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                            fragmentTransaction.add(R.id.frameLayout, loyaltyFragment, "loyalty");
                                            fragmentTransaction.commit();
                                            HomeActivity.constraintLayout.setVisibility(View.GONE);

                                        } else if (type.equalsIgnoreCase("store-category")) {
                                            hideFragment("home");
                                            final SuperMarketFragment superMarketFragment = new SuperMarketFragment();
                                            final Bundle bundle = new Bundle();
                                            bundle.putString("from", "home");
                                            bundle.putString("catId", id);
                                            bundle.putString("catName", type);
                                            superMarketFragment.setArguments(bundle);
                                            FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
                                            fragmentTransaction2.add(R.id.frameLayout, superMarketFragment, "storelist");
                                            fragmentTransaction2.commit();
                                            HomeActivity.constraintLayout.setVisibility(View.GONE);
                                        } else if (type.equalsIgnoreCase("store")) {
                                            hideFragment("home");
                                            final Bundle bundle = new Bundle();
                                            bundle.putString("storeId", id);
                                            bundle.putString("from", "home");
                                            final StoreDetailFragment storeDetailFragment = new StoreDetailFragment();
                                            storeDetailFragment.setArguments(bundle);
                                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                            fragmentTransaction.add(R.id.frameLayout, storeDetailFragment, "storedetail");
                                            fragmentTransaction.commit();
                                        } else {
                                            hideFragment("home");
                                            final SearchCatFragment searchFragment = new SearchCatFragment();
                                            final Bundle bundle = new Bundle();
                                            bundle.putInt("offerid", Integer.parseInt(id));
                                            bundle.putString("offertype", type);
                                            bundle.putString("from", "offers");
                                            bundle.putString("name", type);
                                            bundle.putInt("actionid", Integer.parseInt(id));
                                            searchFragment.setArguments(bundle);
                                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                            fragmentTransaction.add(R.id.frameLayout, searchFragment, "searchcat");
                                            fragmentTransaction.commit();
                                            HomeActivity.constraintLayout.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                bottomRecycle.setHasFixedSize(true);
                                bottomRecycle.setAdapter(bottomLayoutAdapter);
                                bottomRecycle.setVisibility(View.VISIBLE);
                            } else {
                                bottomRecycle.setVisibility(View.GONE);
                            }
                        } else {
                            imgAdBanner.setVisibility(View.GONE);
                            topBanner.setVisibility(View.GONE);
                            bottomRecycle.setVisibility(View.GONE);
                        }
                        // These section getters are used without null checks, so the response must
                        // carry home offers, trending brands and stores, and a profile.
                        final List<HomeOffersNew> homeOffersNews = sections.getHomeOffers();
                        final Trending trending = sections.getTrending();
                        final List<Brand> brands = trending.getBrands();
                        final List<Store> stores = trending.getStores();
                        final ProfileHome profileHome = sections.getProfileHome();
                        // For a user name of Sam the greeting reads "Hi Sam!".
                        txtHello.setText("Hi " + profileHome.getUserName() + "!");
                        // Locale.US fixes a dot as the decimal separator whatever the device
                        // locale: a cashback of 12.5 shows as "12.50" followed by the currency
                        // suffix.
                        txtAmount.setText(String.format(Locale.US, "%.2f", profileHome.getCashback()) + " AED");
                        // Splits brands into pages of four. Ten brands give sublists [0,4), [4,8)
                        // and [8,10), so three pages of 4, 4 and 2; an empty list gives no pages.
                        // subList returns views backed by the original list.
                        List<List<Brand>> chunkBrand = new ArrayList<>();
                        for (int i = 0; i < brands.size(); i += 4) {
                            chunkBrand.add(brands.subList(i, Math.min(i + 4, brands.size())));
                        }
                        BrandAdapter trendingAdapter = new BrandAdapter(mActivity, chunkBrand, new BrandAdapter.TrendBrandClickListener() {
                            @Override
                            public void OnClick(String id, String name) {
                                hideFragment("home");
                                // hideFragment runs before this check, so both branches start from
                                // the same state. The id "viewall" is a sentinel for the full
                                // brand list; any other id is parsed as a brand id for the
                                // category search.
                                if (id.equalsIgnoreCase("viewall")) {
                                    final ViewAllFragment viewAllFragment = new ViewAllFragment();
                                    final Bundle bundle = new Bundle();
                                    bundle.putString("gridName", "Brands");
                                    bundle.putString("from", "home");
                                    viewAllFragment.setArguments(bundle);
                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.add(R.id.frameLayout, viewAllFragment, "viewall");
                                    fragmentTransaction.commit();
                                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                                } else {
                                    final SearchCatFragment searchCatFragment = new SearchCatFragment();
                                    final Bundle bundle = new Bundle();
                                    bundle.putInt("offerid", Integer.parseInt(id));
                                    bundle.putString("offertype", "brand");
                                    bundle.putString("from", "offers");
                                    bundle.putString("name", name);
                                    bundle.putInt("actionid", Integer.parseInt(id));
                                    searchCatFragment.setArguments(bundle);
                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.add(R.id.frameLayout, searchCatFragment, "searchcat");
                                    fragmentTransaction.commit();
                                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                                }
                            }
                        });
                        brandRecycle.setAdapter(trendingAdapter);
                        final CirclePagerIndicatorDecoration cirDecoration = new CirclePagerIndicatorDecoration();
                        brandRecycle.addItemDecoration(cirDecoration);
                        // The ad banner always opens the lucky-draw search with offer and action
                        // id 0 and the fixed name "Lucky Draw".
                        imgAdBanner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideFragment("home");
                                final SearchCatFragment searchCatFragment = new SearchCatFragment();
                                final Bundle bundle = new Bundle();
                                bundle.putInt("offerid", 0);
                                bundle.putString("offertype", "lucky-draw");
                                bundle.putString("from", "offers");
                                bundle.putString("name", "Lucky Draw");
                                bundle.putInt("actionid", 0);
                                searchCatFragment.setArguments(bundle);
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.add(R.id.frameLayout, searchCatFragment, "searchcat");
                                fragmentTransaction.commit();
                                HomeActivity.constraintLayout.setVisibility(View.GONE);
                            }
                        });

                        // Stores are paged in fours exactly as the brands above: seven stores give
                        // pages of 4 and 3.
                        List<List<Store>> chunkStore = new ArrayList<>();
                        for (int i = 0; i < stores.size(); i += 4) {
                            chunkStore.add(stores.subList(i, Math.min(i + 4, stores.size())));
                        }

                        StoreAdapter storeAdapter = new StoreAdapter(mActivity, chunkStore, new StoreAdapter.TrendStoreClickListener() {
                            @Override
                            public void OnClick(String storeId, String branchId, String type, String link) {

                                hideFragment("home");
                                // A non-empty link takes priority over the store id, so even a
                                // "viewall" entry with a link opens the web page titled
                                // "Subscription".
                                if (!TextUtils.isEmpty(link)) {
                                    final SpecialFragment specialFragment = new SpecialFragment(new SpecialFragment.InfoComplete() {

                                        @Override
                                        public void OnClick(boolean complete) {
                                        }
                                    });
                                    Bundle b = new Bundle();
                                    b.putString("weburl", link);
                                    b.putString("webtitle", "Subscription");
                                    b.putString("from", "home");
                                    specialFragment.setArguments(b);
                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.add(R.id.frameLayout, specialFragment, "specialFrag");
                                    fragmentTransaction.commit();
                                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                                    HomeActivity.fabimage.setVisibility(View.GONE);
                                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                                    HomeActivity.frameCash.setVisibility(View.GONE);
                                    HomeActivity.frameCart.setVisibility(View.GONE);
                                } else if (storeId.equalsIgnoreCase("viewall")) {
                                    final ViewAllStoresFragment viewAllStoresFragment = new ViewAllStoresFragment();
                                    final Bundle bundle = new Bundle();
                                    bundle.putString("from", "home");
                                    viewAllStoresFragment.setArguments(bundle);
                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.add(R.id.frameLayout, viewAllStoresFragment, "viewstore");
                                    fragmentTransaction.commit();
                                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                                } else {
                                    // The store-detail path hides the bottom bar, the floating
                                    // button and rotateView, but leaves the activity header
                                    // visible.
                                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                                    HomeActivity.fabimage.setVisibility(View.GONE);
                                    HomeActivity.rotateView.setVisibility(View.GONE);
                                    final Bundle bundle = new Bundle();
                                    bundle.putString("storeId", storeId);
                                    bundle.putString("branchId", branchId);
                                    bundle.putString("from", "home");
                                    final StoreDetailFragment storeDetailFragment = new StoreDetailFragment();
                                    storeDetailFragment.setArguments(bundle);
                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.add(R.id.frameLayout, storeDetailFragment, "storedetail");
                                    fragmentTransaction.commit();
                                }
                            }
                        });
                        storeRecycle.setAdapter(storeAdapter);
                        CirclePagerIndicatorDecoration cirDecoration1 = new CirclePagerIndicatorDecoration();
                        storeRecycle.addItemDecoration(cirDecoration1);
                        // The offer list reports three kinds of taps: store taps, which go to a
                        // link or store detail; offer taps, which go to offer details; and brand
                        // taps, which go to the brand category search.
                        HomeOfferListAdapter HomeOfferListAdapter = new HomeOfferListAdapter(mActivity, homeOffersNews, new HomeOfferListAdapter.GetStoreDatum() {
                            @Override
                            public void getIds(String storeId, String branchId, String link) {
                                hideFragment("home");
                                Log.v("storePageeee111", link + " *******");
                                if (!TextUtils.isEmpty(link)) {
                                    final SpecialFragment specialFragment = new SpecialFragment(new SpecialFragment.InfoComplete() {

                                        @Override
                                        public void OnClick(boolean complete) {
                                        }
                                    });
                                    Bundle b = new Bundle();
                                    b.putString("weburl", link);
                                    b.putString("webtitle", "Subscription");
                                    b.putString("from", "home");
                                    specialFragment.setArguments(b);
                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.add(R.id.frameLayout, specialFragment, "specialFrag");
                                    fragmentTransaction.commit();
                                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                                    HomeActivity.fabimage.setVisibility(View.GONE);
                                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                                    HomeActivity.frameCash.setVisibility(View.GONE);
                                    HomeActivity.frameCart.setVisibility(View.GONE);
                                } else {
                                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                                    HomeActivity.fabimage.setVisibility(View.GONE);
                                    HomeActivity.rotateView.setVisibility(View.GONE);
                                    final Bundle bundle = new Bundle();
                                    bundle.putString("storeId", storeId);
                                    bundle.putString("branchId", branchId);
                                    bundle.putString("from", "home");
                                    final StoreDetailFragment storeDetailFragment = new StoreDetailFragment();
                                    storeDetailFragment.setArguments(bundle);
                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.add(R.id.frameLayout, storeDetailFragment, "storedetail");
                                    fragmentTransaction.commit();
                                }
                            }
                        }, new HomeOfferListAdapter.GetOfferDatum() {
                            @Override
                            public void getIds(String offerId, String offerType) {
                                hideFragment("home");

                                final OfferDetailsFragment offerDetailsFragment = new OfferDetailsFragment();
                                final Bundle bundle = new Bundle();
                                bundle.putInt("offerid", Integer.parseInt(offerId));
                                // The offer type is passed as an empty string; only the parsed
                                // offer id identifies the offer.
                                bundle.putString("offertype", "");
                                bundle.putString("from", "offers");
                                bundle.putString("fromPage", "offers");
                                offerDetailsFragment.setArguments(bundle);
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.add(R.id.frameLayout, offerDetailsFragment, "offers");
                                fragmentTransaction.commit();
                                HomeActivity.constraintLayout.setVisibility(View.GONE);
                            }
                        }, new HomeOfferListAdapter.GetBrandDatum() {
                            @Override
                            public void getBrandIds(String brandId, String brandName) {
                                hideFragment("home");
                                final SearchCatFragment searchCatFragment = new SearchCatFragment();
                                final Bundle bundle = new Bundle();
                                bundle.putInt("offerid", Integer.parseInt(brandId));
                                bundle.putString("offertype", "brand");
                                bundle.putString("from", "offers");
                                bundle.putString("name", brandName);
                                bundle.putInt("actionid", Integer.parseInt(brandId));
                                searchCatFragment.setArguments(bundle);
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.add(R.id.frameLayout, searchCatFragment, "searchcat");
                                fragmentTransaction.commit();
                                HomeActivity.constraintLayout.setVisibility(View.GONE);
                            }
                        });

                        homeRecycle.setHasFixedSize(true);
                        homeRecycle.setAdapter(HomeOfferListAdapter);
                        // Shows the floating button with whatever icon is stored, which is either
                        // the one just saved or one kept from an earlier response.
                        HomeActivity.fabimage.setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load(appPreference.getSpecialIcon())
                                .into(HomeActivity.fabimage);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<HomeSection> call, Throwable t) {
                Log.v("throwError", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
            }
        });

        // requireNonNull throws NullPointerException if the fragment's view is already gone.
        // Making the root focusable in touch mode and requesting focus is what lets it receive key
        // events.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of the back key finishes the activity. Returning false for
                // other keys and for ACTION_UP lets them propagate.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mActivity.finish();
                    return true;
                }
                return false;
            }
        });
        nestedScrollView.setNestedScrollingEnabled(false);
    }

    /**
     * Second stage after verification. It removes a leftover VideoFragment, hides bgView, may open
     * the QR screen, and shows the bottom bar. It then loads the app settings on the first pass,
     * or builds the UI directly once initCall is stored.
     */
    private void OnViewCreateMethod() {
        if (getFragmentManager().findFragmentByTag("video") instanceof VideoFragment) {
            removeFragment("video");
        }
        bgView.setVisibility(View.GONE);
        // bannerLoad acts once: after the QR code screen is added the flag is cleared, so the next
        // pass shows the floating button instead.
        if (appPreference.getBannerLoad()) {
            HomeActivity.fabimage.setVisibility(View.GONE);
            hideFragment("home");
            final QRCodeFragment qrCodeFragment = new QRCodeFragment();
            final Bundle bundle = new Bundle();
            bundle.putString("from", "home");
            bundle.putString("offerType", "home");
            qrCodeFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frameLayout, qrCodeFragment, "qrcode");
            fragmentTransaction.commit();
            HomeActivity.constraintLayout.setVisibility(View.GONE);
            appPreference.clearBannerLoad();
        } else {
            HomeActivity.fabimage.setVisibility(View.VISIBLE);
        }

        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
        Log.v("lastlogdate", appPreference.getInitCall() + " uooioouo");
        // While initCall is false, initiateUI waits for OnAppSettingsResponse, which sets the
        // flag. If the settings call never reports success, this path never reaches initiateUI.
        if (!appPreference.getInitCall()) {
            final UserDetailPresenter userDetailsLoadPresenter = new UserDetailPresenter();
            userDetailsLoadPresenter.setView(this);
            userDetailsLoadPresenter.getAppSettings(appPreference.getUserId(), appPreference.getUserId());

            // The profile request reports to callbacks that are empty in this class.
            final OtpPresenter otpPresenter = new OtpPresenter();
            otpPresenter.setView(this);
            otpPresenter.getuserProfile(appPreference.getUserId());
        } else {
            initiateUI();
        }
    }

    /**
     * Builds a top-left to bottom-right linear gradient from the given colors with square corners
     * and sets it as the background of HomeActivity's status-bar layout.
     */
    private void pageStyle(int[] colors) {

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        gradientDrawable.setCornerRadius(0f);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        HomeActivity.statusBarlayout.setBackground(gradientDrawable);
    }

    /**
     * Posts user_id and app_version with a "Bearer " plus user id header. The result decides
     * whether the update dialog, the sign-out dialog or OnViewCreateMethod comes next.
     */
    private void UserVerification(String user_id, String app_version) {
        final HashMap<String, String> body = new HashMap<>();
        body.put("user_id", user_id);
        body.put("app_version", app_version);
        service.userVerification("Bearer " + user_id, body).enqueue(new Callback<AppVersionUpdate>() {
            @Override
            public void onResponse(Call<AppVersionUpdate> call, Response<AppVersionUpdate> response) {
                if (response.isSuccessful()) {
                    // Set on any HTTP success, before the status is read. Even an update or
                    // blocking result therefore marks verification done for later views.
                    appPreference.putOnViewItem(true);
                    // A status of "error" acts only when its type is "version"; any other type
                    // leaves the screen waiting with bgView up.
                    if (response.body().getStatus().equalsIgnoreCase("error")) {
                        if (response.body().getType().equalsIgnoreCase("version")) {
                            // Once the user has chosen Later in this process, further version
                            // errors skip the dialog and continue the flow.
                            if (!appUpdateDialog) {
                                setVersioDialog(response.body().getTitle(), response.body().getMessage(), response.body().getUpdate());
                            } else {
                                OnViewCreateMethod();
                            }
                        }
                    } else if (response.body().getStatus().equalsIgnoreCase("failure")) {
                        // A "failure" status shows a message with a single Okay button that signs
                        // the user out.
                        final Dialog signDialog = new Dialog(getActivity(), R.style.dialog_center);
                        signDialog.setContentView(R.layout.dialog_video_back);
                        signDialog.setCanceledOnTouchOutside(true);

                        TextView txt_tv_signout = (TextView) signDialog.findViewById(R.id.tv_signout);
                        TextView tv_are_you_sure = (TextView) signDialog.findViewById(R.id.tv_are_you_sure);
                        TextView txt_no = (TextView) signDialog.findViewById(R.id.tv_no);
                        TextView txt_yes = (TextView) signDialog.findViewById(R.id.tv_yes);
                        ImageView imgWarn = (ImageView) signDialog.findViewById(R.id.imgWarn);
                        imgWarn.setVisibility(View.VISIBLE);
                        imgWarn.setImageResource(R.drawable.ic_block_user);
                        txt_tv_signout.setVisibility(View.GONE);
                        txt_tv_signout.setText("Info");
                        tv_are_you_sure.setText(response.body().getMessage());
                        txt_no.setText("Okay");
                        txt_yes.setVisibility(View.GONE);
                        txt_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The device token is read before clearPreferences and written
                                // back afterwards, so it survives the sign-out.
                                final String deviceToken = appPreference.getDeviceToken();
                                appPreference.clearPreferences();
                                appPreference.setDeviceToken(deviceToken);
                                startActivity(new Intent(mActivity, LoginActivity.class));
                                signDialog.dismiss();
                                mActivity.finish();
                            }
                        });
                        signDialog.show();
                    } else {
                        OnViewCreateMethod();
                    }
                } else {
                    // No error code leads on to OnViewCreateMethod. Only 500 shows a toast; 404
                    // and all other codes do nothing.
                    switch (response.code()) {
                        case 404:
                            break;
                        case 500:
                            Toasty.error(mActivity, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                }
            }

            // A transport failure leaves the fragment in its pre-verification state with nothing
            // else run.
            @Override
            public void onFailure(Call<AppVersionUpdate> call, Throwable t) {
            }
        });
    }

    /**
     * Static, so the value lasts for the process across fragment instances. It is set true when
     * the user taps Later and false whenever a required update is shown.
     */
    public static boolean appUpdateDialog;
    /**
     * Shows a dialog that neither a back press nor an outside tap can close. The title is plain
     * text, the body is rendered from HTML, and the update mode controls whether Later is offered.
     */
    private void setVersioDialog(String title, String str, String update) {
        final Dialog versionDialog = new Dialog(mActivity, R.style.dialog_center);
        versionDialog.setContentView(R.layout.dialog_version);
        versionDialog.setCanceledOnTouchOutside(false);
        versionDialog.setCancelable(false);
        ConstraintLayout consLayout = (ConstraintLayout) versionDialog.findViewById(R.id.consLayout);
        Button btnLater = (Button) versionDialog.findViewById(R.id.btnLater);
        Button btnPlays = (Button) versionDialog.findViewById(R.id.btnPlays);
        TextView txtTitle = (TextView) versionDialog.findViewById(R.id.txtTitle);
        TextView txtPlay = (TextView) versionDialog.findViewById(R.id.tv_bardcode);
        txtTitle.setText(title);
        txtPlay.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
        // "optional" shows Later. "required" hides Later, resets the Later flag and re-centres the
        // Play button. Any other value leaves Later as the layout defines it.
        switch (update) {
            case "optional":
                btnLater.setVisibility(View.VISIBLE);
                break;
            case "required":
                appUpdateDialog = false;
                btnLater.setVisibility(View.GONE);
                dynamicConstraint(btnPlays, consLayout);
                break;
        }
        // Later closes the dialog, records the choice in appUpdateDialog and continues to
        // OnViewCreateMethod.
        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
                versionDialog.cancel();
                appUpdateDialog = true;
                OnViewCreateMethod();
            }
        });
        // Opens the store listing through the market: scheme. If no app handles that, it falls
        // back to the web listing; the activity finishes either way.
        btnPlays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
                versionDialog.cancel();
                final String appPackageName = mActivity.getPackageName(); // getPackageName() from Context or Activity object
                try {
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
     * Clones the layout's current constraints, pins the view's left and right edges to the parent
     * with no margin, and applies the set back. With both sides pinned the view sits centred,
     * unless the layout sets another horizontal bias.
     */
    private void dynamicConstraint(TextView mainView, ConstraintLayout conslayout) {
        ConstraintSet set = new ConstraintSet();
        set.clone(conslayout);
        set.connect(mainView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        set.connect(mainView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
        set.applyTo(conslayout);
    }

    /**
     * Written by the listeners in FirebaseDynamicLink: the full deep-link string, or an empty
     * string when there is none or the lookup fails.
     */
    String returnLink;
    /**
     * Filled in onViewCreated; its versionName feeds the verification request.
     */
    private PackageInfo pInfo;

    /**
     * The loading and error callbacks do nothing, so presenter failures leave the screen as it is.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    /**
     * Handles the settings result. A null or non-success response is ignored, which leaves
     * initiateUI uncalled on this path.
     */
    @Override
    public void OnAppSettingsResponse(AppSettingsResponse appSettingsResponse) {
        if (appSettingsResponse != null && appSettingsResponse.getStatus().equalsIgnoreCase("success")) {
            // A "blocked" message opens the non-cancelable blocked dialog, but the method still
            // goes on to build the UI behind it.
            if (appSettingsResponse.getMessage().equalsIgnoreCase("blocked")) {
                userBlockedDialog();
            }
            // initCall is stored before initiateUI so later passes through OnViewCreateMethod
            // build the UI without refetching settings.
            appPreference.putInitCall(true);
            initiateUI();
            if (appSettingsResponse.getProfile() != null) {
                final Profile profile = appSettingsResponse.getProfile();
                appPreference.putClaimCount(profile.getClaimCount());
                // The bell shows ic_notifications when the profile reports notifications and
                // notification_icon otherwise; the flag is stored either way.
                if (profile.isNotifications()) {
                    imgNotify.setImageResource(R.drawable.ic_notifications);
                    appPreference.putNotifications(profile.isNotifications());
                } else {
                    imgNotify.setImageResource(R.drawable.notification_icon);
                    appPreference.putNotifications(profile.isNotifications());
                }
                // With a stored login date, the popup shows at most once per calendar day. Without
                // one, it shows after a delay unless this is the user's first login.
                if (!TextUtils.isEmpty(appPreference.getLastLoginDate())) {
                    Calendar c = Calendar.getInstance();
                    Date currentDate1 = c.getTime();
                    sdfD = new SimpleDateFormat("dd/MM/yyyy");
                    String newDate = sdfD.format(currentDate1);
                    Log.v("currentDate1", newDate + "====" + appPreference.getLastLoginDate());
                    Date a;
                    try {
                        a = sdfD.parse(appPreference.getLastLoginDate());
                        Date b = sdfD.parse(newDate);
                        // Both dates are parsed from dd/MM/yyyy, so each falls at midnight. diff
                        // is 0 on the same day and 86,400,000 ms per day apart otherwise, so diff
                        // < 1 means the stored date is today or later. An unparsable stored date
                        // skips the popup and leaves the stored value unchanged.
                        long diff = b.getTime() - a.getTime();
                        Log.v("currentDate1", "" + diff);
                        if (diff < 1) {
                            appPreference.putLastLoginDate(newDate);
                        } else {
                            popupDialog(appSettingsResponse);
                            appPreference.putLastLoginDate(newDate);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.v("profilelogin", profile.isFirstLogin() + "");
                    // On a first login neither the popup nor a login date is stored, so the next
                    // settings response takes this branch again.
                    if (!profile.isFirstLogin()) {
                        final Handler handler = new Handler();
                        // Waits 2000 ms before showing the popup, then stores today's date so
                        // later responses use the once-a-day check.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                popupDialog(appSettingsResponse);
                                Calendar c1 = Calendar.getInstance();
                                Date currentDate11 = c1.getTime();
                                sdfD = new SimpleDateFormat("dd/MM/yyyy");
                                String newDate1 = sdfD.format(currentDate11);
                                Log.v("currentDate11", newDate1);
                                appPreference.putLastLoginDate(newDate1);
                            }
                        }, 2000);
                    }
                }

                appPreference.putReferralAmount(profile.getReferralAmont());
                final boolean cobrand = profile.getCobrandPopup();
                final Boolean referral = profile.getReferralPopup();
                // A true referral flag opens the referral popup and hides the bottom bar and
                // floating button.
                if (referral) {
                    Log.v("profilepop", profile.getReferralPopup() + "pppppp");
                    hideFragment("home");
                    final ReferPopupFragment referPopupFragment = new ReferPopupFragment();
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.frameLayout, referPopupFragment, "referpop");
                    fragmentTransaction.commit();
                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                    HomeActivity.fabimage.setVisibility(View.GONE);
                }
                if (profile.getEmailVerified().equalsIgnoreCase("no")) {
                    verifyCons.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Reuses the scan dialog layout to show HTML text. It hides the count, subtitle, terms parts
     * and quiz text, shows the title, and leaves only the works WebView with the message.
     */
    private void setMessageDialog(String str, String title) {

        final Dialog dialogScan = new Dialog(mActivity, R.style.dialog_center);
        dialogScan.setContentView(R.layout.dailog_scan);
        dialogScan.setCancelable(true);
        ConstraintLayout layout = (ConstraintLayout) dialogScan.findViewById(R.id.parentLayout);
        View view = dialogScan.findViewById(R.id.guide2);
        layout.setBackgroundColor(Color.WHITE);
        view.setBackgroundColor(Color.WHITE);
        TextView txtCount = (TextView) dialogScan.findViewById(R.id.txtCount);
        TextView txtHead = (TextView) dialogScan.findViewById(R.id.txtHead);
        TextView txtSub = (TextView) dialogScan.findViewById(R.id.txtSub);
        View viewBg = (View) dialogScan.findViewById(R.id.viewBg);
        txtCount.setVisibility(View.GONE);
        txtHead.setText(title);
        txtSub.setVisibility(View.GONE);
        viewBg.setBackgroundColor(Color.parseColor("#F97794"));
        WebView works = dialogScan.findViewById(R.id.webWorks);
        final WebView terms = dialogScan.findViewById(R.id.webTerms);
        TextView tvWorks = (TextView) dialogScan.findViewById(R.id.txtWorks);
        TextView tvTerms = (TextView) dialogScan.findViewById(R.id.txtTerms);
        tvWorks.setVisibility(View.INVISIBLE);
        tvTerms.setVisibility(View.GONE);
        terms.setVisibility(View.GONE);
        // A null base URL loads the HTML as inline data, with no page address for resolving
        // relative links.
        works.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);
        dialogScan.findViewById(R.id.tv_offer_quiz1).setVisibility(View.GONE);
        ImageView imgClose = (ImageView) dialogScan.findViewById(R.id.img_close1);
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
     * Shows the server's promotional popup: an image with a close button and an action caption.
     * Tapping the image closes it and then opens one of several screens, depending on the popup
     * fields.
     */
    private void popupDialog(AppSettingsResponse appSettings) {
        // With no popup in the settings, no dialog is built.
        if (appSettings.getPopUp() == null) return;
        final Dialog popDialog = new Dialog(mActivity, R.style.dialog_center);
        popDialog.setContentView(R.layout.dialog_popup);
        popDialog.setCanceledOnTouchOutside(true);
        popDialog.setCancelable(true);
        ImageView imgClose = (ImageView) popDialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(view -> popDialog.dismiss());
        ImageView imgAdded = (ImageView) popDialog.findViewById(R.id.img_added);
        TextView txtAre = (TextView) popDialog.findViewById(R.id.tv_are);

        // DiskCacheStrategy.RESOURCE makes Glide keep the decoded image on disk rather than the
        // original download.
        Glide.with(mActivity).load(appSettings.getPopUp().getImage()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imgAdded);
        txtAre.setText(appSettings.getPopUp().getAction());

        // The message takes priority and opens the message dialog. Otherwise an action of brand or
        // categories opens the category search with the target parsed as its id. Any other action
        // opens offer details for a non-empty target, and an empty target only closes the popup.
        imgAdded.setOnClickListener(view -> {
            popDialog.dismiss();
            final String message = appSettings.getPopUp().getMessage();
            final String target = appSettings.getPopUp().getTarget();
            final String action = appSettings.getPopUp().getAction();
            if (!TextUtils.isEmpty(message)) {
                setMessageDialog(appSettings.getPopUp().getMessage(), appSettings.getPopUp().getTitle());
            } else if (action.equalsIgnoreCase("brand") || action.equalsIgnoreCase("categories")) {
                Log.v("name&id", action + "===" + target);
                hideFragment("home");
                final SearchCatFragment profileSubFragment = new SearchCatFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("offerid", Integer.parseInt(target));
                bundle.putString("offertype", action);
                bundle.putString("from", "popup");
                bundle.putString("name", "Special Offer");
                bundle.putInt("actionid", Integer.parseInt(target));
                profileSubFragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frameLayout, profileSubFragment, "searchcat");
                fragmentTransaction.commit();
                HomeActivity.constraintLayout.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(target)) {
                    final Fragment detailsFragment = getFragmentManager().findFragmentById(R.id.frameLayout);
                    // Both branches add a new OfferDetailsFragment with the target as offer id,
                    // whether or not one already fills the frame.
                    if (detailsFragment != null && detailsFragment instanceof OfferDetailsFragment) {
                        final OfferDetailsFragment offerDetailsFragment = new OfferDetailsFragment();
                        final Bundle bundle = new Bundle();
                        bundle.putInt("offerid", Integer.parseInt(target));
                        bundle.putString("offertype", "");
                        bundle.putString("from", "offers");
                        bundle.putString("fromPage", "offers");
                        offerDetailsFragment.setArguments(bundle);
                        final FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.frameLayout, offerDetailsFragment, "offers");
                        fragmentTransaction.commit();
                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                    } else {
                        final OfferDetailsFragment offerDetailsFragment = new OfferDetailsFragment();
                        final Bundle bundle = new Bundle();
                        bundle.putInt("offerid", Integer.parseInt(target));
                        bundle.putString("offertype", "");
                        bundle.putString("from", "offers");
                        bundle.putString("fromPage", "offers");
                        offerDetailsFragment.setArguments(bundle);
                        final FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.frameLayout, offerDetailsFragment, "offers");
                        fragmentTransaction.commit();
                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        popDialog.show();
    }

    @Override
    public void OnUserProfileResponse(GetUserProfileResponse getUserProfileResponse) {

    }

    /**
     * Reads the dynamic link attached to the activity's intent. The activity-scoped listeners are
     * dropped when the activity stops. On success, the link's "ref" query parameter goes to
     * SplashActivity.referralCode and the full link to returnLink; with no link, both become empty
     * strings.
     */
    private String FirebaseDynamicLink() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(mActivity.getIntent())
                .addOnSuccessListener(mActivity, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        Uri link = null;
                        Log.i("SplashActivity", "We have a dynamic link");
                        if (pendingDynamicLinkData != null) {
                            link = pendingDynamicLinkData.getLink();
                        }
                        if (link != null) {
                            Log.i("SplashActivity", "Here's the deep link URL: \n" + link.toString());
                            SplashActivity.referralCode = link.getQueryParameter("ref");
                            Log.i("SplashActivity", SplashActivity.referralCode);
                            returnLink = link.toString();
                        } else {
                            SplashActivity.referralCode = "";
                            returnLink = "";
                        }
                    }
                })
                .addOnFailureListener(mActivity, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e("SplashActivity", "Oops, we couldn't retrieve dynamic link data");
                        returnLink = "";
                    }
                });
        return returnLink;
    }

    @Override
    public void onOtpResponse(OtpResponse otpResponse) {

    }

    @Override
    public void onResendOtp(ResendOtpResponse resendOtpResponse) {

    }

    @Override
    public void onResendOtpBySMS(ResendOtpResponse resendOtpResponse) {

    }

    @Override
    public void onUserProfileResponse(GetUserProfileResponse getUserProfileResponse) {

    }

    /**
     * Shows a non-cancelable dialog on a black background saying the account is unavailable. Its
     * single Okay button signs the user out, keeping the device token, and opens the login screen.
     */
    private void userBlockedDialog() {
        final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setContentView(R.layout.dailog_signout);
        dialog.setCancelable(false);
        ConstraintLayout mainLayout = (ConstraintLayout) dialog.findViewById(R.id.signLayout);
        mainLayout.setBackgroundResource(R.color.black);
        TextView titleText = (TextView) dialog.findViewById(R.id.tv_signout);
        TextView contentText = (TextView) dialog.findViewById(R.id.tv_are_you_sure);
        titleText.setText("Account");
        contentText.setText("User account not available. Contact Support");
        TextView yesText = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView noText = (TextView) dialog.findViewById(R.id.tv_no);
        yesText.setVisibility(View.VISIBLE);
        yesText.setText("Okay");
        noText.setVisibility(View.GONE);
        yesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String deviceToken = appPreference.getDeviceToken();
                appPreference.clearPreferences();
                appPreference.setDeviceToken(deviceToken);
                startActivity(new Intent(mActivity, LoginActivity.class));
                dialog.dismiss();
                mActivity.finish();
            }
        });
        dialog.show();
    }

}
