/*
 * Drives the offers home screen: a two-column grid of offer cards fetched page by page with
 * Retrofit, a banner pager moved forward by a Timer, and the actions behind each offer.
 * OfferPresenter and HomePresenter call back into the view methods here. Those methods update the
 * grid, the banners and widgets held in static fields of HomeActivity. A tap on a card stores that
 * offer and its label and spinner views, and later responses act on those stored values, so a tap
 * must come first. Video, quiz and scan actions need a complete profile, and each action screen is
 * added to R.id.frameLayout after hiding "home".
 */
package com.quatenex.znap.ui.offer;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.paging.PagedList;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.addcashback.AddCashbackResponse;
import com.quatenex.znap.data.response.banner.BannerResponse;
import com.quatenex.znap.data.response.cashout.CashOutResponse;
import com.quatenex.znap.data.response.completeprofile.CompleteProfileResponse;
import com.quatenex.znap.data.response.count.CountResponse;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.data.response.getscan.GetScanResponse;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.nextweekoffer.NextWeekOfferResponse;
import com.quatenex.znap.data.response.offer.OfferResponse;
import com.quatenex.znap.data.response.offer.ProductsItem;
import com.quatenex.znap.data.response.profile.ProfileResponse;
import com.quatenex.znap.data.response.video.GetVideoUrl;
import com.quatenex.znap.helper.EndlessRecyclerviewScrollListner;
import com.quatenex.znap.helper.KKViewPager;
import com.quatenex.znap.helper.runtimepermission.PermissionHelper;
import com.quatenex.znap.ui.barcode.BarCodeFragment;
import com.quatenex.znap.ui.home.BannerItemAdapter;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.home.HomeFragment;
import com.quatenex.znap.ui.home.HomePresenter;
import com.quatenex.znap.ui.home.HomeView;
import com.quatenex.znap.ui.offer.pagelisting.ItemAdapter;
import com.quatenex.znap.ui.offer.pagelisting.ItemViewModel;
import com.quatenex.znap.ui.offerdetails.OfferDetailsFragment;
import com.quatenex.znap.ui.quiz.QuizFragment;
import com.quatenex.znap.ui.referfriend.ReferFriendFragment;
import com.quatenex.znap.ui.sample.TimerSampleAdapter;
import com.quatenex.znap.ui.scan.ScanFragment;
import com.quatenex.znap.ui.search.SearchCatFragment;
import com.quatenex.znap.ui.video.VideoFragment;
import com.quatenex.znap.utils.TextUtils;
import com.quatenex.znap.utils.UiUtils;
import com.mukesh.countrypicker.CountryPicker;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home Fragment.
 */

public class OfferListFragment extends BaseFragment implements OfferListView, OfferListAdapter.OfflistClickManager, HomeView, PermissionHelper.PermissionListener, ItemAdapter.OfflistClickManager {
    private static final int REQUEST_CAMERA_PERMISSION = 200;
    /**
     * Retrofit proxy built when the instance is created. onCreateView, FirstPageLoading,
     * performPagination and CheckVideoUrl call it directly rather than through a presenter.
     */
    ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);
    /**
     * Static, so it outlives any one fragment instance. Each onCreateView replaces it with a new
     * adapter bound to the newest fragment.
     */
    public static OfferListAdapter offerListAdapter;
    @BindView(R.id.rv_offer_list)
    RecyclerView rvOfferList;

    @BindView(R.id.rv_next_week)
    RecyclerView rvNextWeekList;
    @BindView(R.id.txtThatsall)
    TextView txtThatsAll;
    @BindView(R.id.tv_next_week)
    TextView tvNextWeek;
    @BindView(R.id.btmImglayout)
    LinearLayout bottomLayout;

    @BindView(R.id.bannerlist)
    KKViewPager bannerlst;

    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    private GridLayoutManager gridLayoutManager;
    /**
     * The offer behind the last card action. Set in onCasbackClick and later read by the quiz and
     * video dialogs, onCompleteProfileResponse and onGetScanResponse.
     */
    private ProductsItem productsItem;
    /**
     * Label and spinner of the card last tapped for cashback, handed over by the adapter.
     * onCashbackResponse and OnDeleteResponse show or hide them.
     */
    private TextView txtCashback1;
    private ProgressBar prgCashBack;
    /**
     * Static list that OnOfferResponse replaces with a fresh first page and OnLoadMoreResponse
     * appends to.
     */
    public static List<ProductsItem> productsItems = new ArrayList<>();
    private static List<ProductsItem> savedOfferList;

    public static boolean onItemChanged = false;
    final long DELAY_MS = 250;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 3000; // time in milliseconds between successive task executions.
    /**
     * Banner page index used by the timer task. Each tick shows this page and then increments it,
     * and a new banner adapter starts at the value reached so far.
     */
    private int currentPage;
    /**
     * Created by each successful banner response and cancelled before it is replaced or when the
     * view is destroyed, so at most one banner timer from this fragment runs at a time.
     */
    Timer timer;
    private boolean isChecked = false;
    @BindView(R.id.determinateBar)
    ProgressBar loadMoreBar;
    private boolean firstTime = false;
    private CountryPicker.Builder builder;
    private AlertDialog dialog;
    private PermissionHelper permissionHelper;
    private Dialog dialogScan;
    private AppPreference appPreference;
    private Navigator navigator;
    /**
     * Held in a field because onCompleteProfileResponse dismisses it once the server accepts the
     * profile.
     */
    private Dialog dialogProfile;
    private OfferPresenter offerListPresenter;
    private HomePresenter homePresenter;
    private boolean isLoadingNew = false;
    private OfferTopReachListener offerTopReachListener;

    private BannerResponse bannerResponse;
    private ItemAdapter itemAdapter;
    private ItemViewModel itemViewModel;
    private TimerSampleAdapter nextWeekOfferAdapter;
    private int totalItemCount, visibleItemCount, pastVisisbleItems;
    private boolean isLoading = true;
    private int offerPage = 1;
    SharedPreferences offerPreferences;
    EditText edtNationality;
    private int milliseconds = 10000;
    /**
     * Written by the profile dialog's country picker, spinner and gender radio group. As fields,
     * they keep their values between openings of that dialog.
     */
    String gender, nationality;
    /**
     * Page sent with every offer request. FirstPageLoading resets it to 1, and performPagination
     * sends whatever value it holds.
     */
    private int pageNumber = 1;
    /**
     * Products of the latest first-page load, with later pages appended by performPagination. The
     * banner timer searches it to find the grid position of a removed offer.
     */
    List<ProductsItem> newProductsItems;
    Trace myTrace;
    private boolean isPageLoading = false;
    private int previous_total = 0;
    /**
     * Page count parsed from the last OfferResponse delivered by the presenter.
     */
    private int totalPages;
    private int view_threshold = 10;
    private CountDownTimer countDownTimer;
    List<com.quatenex.znap.data.response.nextweekoffer.ProductsItem> nextWeekItemList = new ArrayList<>();
    private OnLoadMoreListener onLoadMoreListener;
    private EndlessRecyclerviewScrollListner endlessRecyclerviewScrollListner;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.onLoadMoreListener = (OnLoadMoreListener) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement listener");
        }
    }

    /**
     * Implemented by the host activity. Called with true after a first page is loaded, after the
     * paged list is set up and after a successful presenter response.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(boolean loadMore);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with request code 141. isPermissionGranted and onRequestPermissionsResult pass the
        // same code, so the three must stay equal.
        permissionHelper = new PermissionHelper(141, this, this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.frag_offers_new1, container, false);
        // Must run before any bound view is touched, because it fills every @BindView field from
        // the inflated layout.
        ButterKnife.bind(this, mView);
        Log.v("homeFrag","called1");
        // Starts a Firebase Performance trace named "test_trace" each time the view is built.
        myTrace = FirebasePerformance.getInstance().newTrace("test_trace");
        myTrace.start();
        navigator = AppController.getInstance().getNavigator();
        appPreference = AppController.getInstance().getAppPreference();
        offerListPresenter = new OfferPresenter();
        // The presenter reports back through OnOfferResponse, onCashbackResponse, OnDeleteResponse
        // and the other OfferListView methods below.
        offerListPresenter.setView(this);
        offerPreferences = mActivity.getSharedPreferences("App_settings", Context.MODE_PRIVATE);
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setAutoMeasureEnabled(false);

        // the item at position 6 spans both columns
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Worked example with two columns: positions 0 to 5 fill three rows of two,
                // position 6 takes a row alone, and positions 7 and 8 share the next row.
                if (position == 6) {
                    return 2;

                } else {
                    return 1;
                }
            }
        });
        rvOfferList.setLayoutManager(gridLayoutManager);
        // Fixed size is off because pages append items and change the list height.
        rvOfferList.setHasFixedSize(false);

        // Keeps up to 20 off-screen item views bound, so scrolling back over them needs no
        // rebinding.
        rvOfferList.setItemViewCacheSize(20);
        rvOfferList.setDrawingCacheEnabled(true);
        rvOfferList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Its banners have their own pager (onBannerResponse), so the list holds offer cards only.
        offerListAdapter = new OfferListAdapter(getContext(), OfferListFragment.this, "offerlist");

        // The shared progress bar stays visible until this first request answers with a success
        // status, its status check fails or the call fails.
        HomeActivity.pageBar.setVisibility(View.VISIBLE);
        homePresenter = new HomePresenter();
        homePresenter.setView(this);
        // Banner request. Its answer arrives in onBannerResponse, which builds the banner adapter
        // and starts the auto-advance timer.
        homePresenter.banner(appPreference.getUserId(), appPreference.getUserId());

        // Empty brand, category and supermarket values ask for unfiltered offers. pageNumber is 1
        // here.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", appPreference.getUserId());
        params.put("brand_id", "");
        params.put("category_id", "");
        params.put("page", String.valueOf(pageNumber));
        params.put("supermarket_id", "");

        // The Authorization header value is the user id with "Bearer " in front. Every request in
        // this class builds it the same way.
        service.getOfferByRetro("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<OfferResponse>() {
            @Override
            public void onResponse(@NonNull Call<OfferResponse> call, @NonNull Response<OfferResponse> response) {
                if (response.isSuccessful()) {
                    // Runs for any 2xx reply, before the status field is checked, so the host is
                    // notified even when status is not "success".
                    onLoadMoreListener.onLoadMore(true);
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        newProductsItems = response.body().getProducts();
                        // The list is filled before the adapter is attached. Until the first page
                        // arrives the grid has no adapter at all.
                        offerListAdapter.setList(newProductsItems, "");
                        rvOfferList.setAdapter(offerListAdapter);
                        HomeActivity.pageBar.setVisibility(View.GONE);
                    } else {
                        HomeActivity.pageBar.setVisibility(View.GONE);
                    }


                } else {
                    // HTTP errors get a toast chosen by status code: 404 and 500 have their own
                    // text, and any other code gets a generic one.
                    switch (response.code()) {
                        case 404:
                            Toasty.info(mActivity, "not found, please try again later", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toasty.info(mActivity, "server broken, please try again later", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toasty.info(mActivity, "unknown error, please try again later", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<OfferResponse> call, Throwable t) {
                // A network or parsing failure only hides the progress bar and shows no message.
                HomeActivity.pageBar.setVisibility(View.GONE);
            }
        });
        HomeActivity.Event mEvent = new HomeActivity.Event();
        // Registers a listener that logs any non-empty message, then calls doEvent on the same
        // Event object.
        mEvent.setOnEventListener(message -> {
            if (!TextUtils.isEmpty(message)) {
                Log.v("delItem", message);
            }
        });
        mEvent.doEvent();
        // Pull to refresh reloads page 1. The spinner is stopped in FirstPageLoading's callbacks.
        swipeView.setOnRefreshListener(() -> {
            isChecked = true;
            FirstPageLoading();
        });
        // The bottom-reached callback only logs the position. Pages are appended by
        // performPagination, not from here.
        offerListAdapter.setOnBottomReachedListener(position -> {
            Log.v("yessss", "bottom viewed" + position);
        });
        // The picker builder is kept for setProfileDialog. Its listener writes into
        // edtNationality, so that field must already point at the profile dialog's input when a
        // country is picked.
        builder = new CountryPicker.Builder().with(mActivity)
                .listener(country -> {
                    edtNationality.setText(country.getName());
                    nationality = country.getName();
                });
        return mView;
    }

    /**
     * Reloads the first page for a refresh. Unlike the onCreateView request, it does not check the
     * status field and replaces the grid with whatever product list the body holds.
     */
    private void FirstPageLoading() {
        pageNumber = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", appPreference.getUserId());
        params.put("brand_id", "");
        params.put("category_id", "");
        params.put("page", String.valueOf(pageNumber));
        params.put("supermarket_id", "");

        service.getOfferByRetro("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<OfferResponse>() {
            @Override
            public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {
                // Retrofit returns a null body for non-2xx replies, so this stops the spinner and
                // leaves the current grid unchanged.
                if (response.body() == null) {
                    swipeView.setRefreshing(false);
                    return;
                }
                onLoadMoreListener.onLoadMore(true);
                newProductsItems = response.body().getProducts();
                offerListAdapter.setList(newProductsItems, "");
                // Setting the adapter again makes the grid rebind all visible items from the new
                // list.
                rvOfferList.setAdapter(offerListAdapter);

                if (swipeView.isRefreshing()) {
                    swipeView.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<OfferResponse> call, Throwable t) {
                swipeView.setRefreshing(false);
                Toasty.info(mActivity, "unknown error, please try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Alternative listing built on the Paging library. It reads itemPagedList from itemViewModel,
     * so that field must hold a view model when this runs.
     */
    private void PagingLib() {
        itemAdapter = new ItemAdapter(mActivity, this);
        // The activity is the lifecycle owner, so this observer stays registered for as long as
        // the activity lives, not just while this fragment's view exists.
        itemViewModel.itemPagedList.observe(mActivity, new Observer<PagedList<ProductsItem>>() {
            @Override
            public void onChanged(@Nullable PagedList<ProductsItem> productsItems) {
                itemAdapter.submitList(productsItems);
                if (swipeView.isRefreshing()) {
                    swipeView.setRefreshing(false);
                }
            }
        });

        // Replaces the OfferListAdapter on the grid, so only one of the two listings is shown at a
        // time.
        rvOfferList.setAdapter(itemAdapter);
        onLoadMoreListener.onLoadMore(true);
        homePresenter = new HomePresenter();
        homePresenter.setView(this);
        homePresenter.banner(appPreference.getUserId(), appPreference.getUserId());
    }

    /**
     * Requests page pageNumber and appends it to the grid. It does not change pageNumber itself,
     * so the caller must set the page to fetch first.
     */
    private void performPagination() {
        HomeActivity.pageBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", appPreference.getUserId());
        params.put("brand_id", "");
        params.put("category_id", "");
        params.put("page", String.valueOf(pageNumber));
        params.put("supermarket_id", "");

        service.getOfferByRetro("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<OfferResponse>() {
            @Override
            public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    // totalPages comes as a string. Example: with pageNumber 2 and "5", 2 < 5
                    // holds and the products are appended. With pageNumber 5 and "5", the else
                    // branch shows the end-of-list footer instead.
                    if (pageNumber < Integer.parseInt(response.body().getTotalPages())) {
                        List<ProductsItem> productsItems = response.body().getProducts();
                        int newProductSize = productsItems.size();
                        if (newProductSize > 0) {
                            offerListAdapter.addOffers(productsItems, newProductSize);
                            HomeActivity.pageBar.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.GONE);
                            // The same items also go into newProductsItems, so the banner timer's
                            // removed-offer search also covers offers from later pages.
                            newProductsItems.addAll(productsItems);
                            Log.v("productssize", "" + newProductsItems.size());
                        } else {
                            HomeActivity.pageBar.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.VISIBLE);
                            // setMargins takes pixels, so the footer gets an 80 px bottom margin.
                            setMargins(bottomLayout, 0, 0, 0, 80);
                        }
                    } else {
                        HomeActivity.pageBar.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.VISIBLE);
                        setMargins(bottomLayout, 0, 0, 0, 80);
                    }


                } else {
                    HomeActivity.pageBar.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                // Cleared once any response arrives, whatever its status.
                isLoadingNew = false;
            }

            @Override
            public void onFailure(Call<OfferResponse> call, Throwable t) {
                HomeActivity.pageBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Changes margins only when the view's layout params support margins. Otherwise it does
     * nothing. requestLayout is needed for the new margins to take effect.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.v("offersdel", "visi");
        } else {
            Log.v("offersdel", "invisi");

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("offersdel", "resume");

        // Makes the first bottom menu item checkable again each time the fragment resumes.
        HomeActivity.customBottomBar.getMenu().getItem(0).setCheckable(true);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.v("offersdel", "hide");

            HomeActivity.customBottomBar.getMenu().setGroupCheckable(0, false, true);

        } else {
            Log.v("offersdel", "visible");

            HomeActivity.customBottomBar.getMenu().setGroupCheckable(0, true, true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeActivity.customBottomBar.getMenu().setGroupCheckable(0, true, true);
        if (HomeFragment.showHomeragment) {
            HomeActivity.customBottomBar.getMenu().setGroupCheckable(0, true, true);
        }
    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void OnOfferResponse(OfferResponse OfferResponse) {

        if (OfferResponse == null || !OfferResponse.getStatus().equals("success")) {
            if (swipeView.isRefreshing()) {
                swipeView.setRefreshing(false);
            }
            if (HomeActivity.mainPrgbar.getVisibility() == View.VISIBLE) {
                HomeActivity.mainPrgbar.setVisibility(View.GONE);
            }

        } else {
            onLoadMoreListener.onLoadMore(true);
            homePresenter = new HomePresenter();
            homePresenter.setView(this);
            homePresenter.banner(appPreference.getUserId(), appPreference.getUserId());
            // Integer.parseInt throws NumberFormatException if the total pages string is not a
            // plain integer.
            totalPages = Integer.parseInt(OfferResponse.getTotalPages());
            loadMoreBar.setVisibility(View.GONE);
            swipeView.setRefreshing(false);
            if (OfferResponse.getProducts() != null && OfferResponse.getProducts().size() > 0) {


                productsItems = OfferResponse.getProducts();
                offerListAdapter.setList(productsItems, "");
                rvOfferList.setAdapter(offerListAdapter);

                if (HomeActivity.mainPrgbar.getVisibility() == View.VISIBLE) {
                    HomeActivity.mainPrgbar.setVisibility(View.GONE);
                }
                if (swipeView.isRefreshing()) {
                    swipeView.setRefreshing(false);
                }
            } else {
                // An empty or missing product list keeps the current grid and only shows a toast.
                Toast.makeText(mActivity, "No more Offers", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCashbackResponse(AddCashbackResponse cashbackResponse) {
        if (cashbackResponse == null || !cashbackResponse.getStatus().equals("success")) {
            Toasty.info(mActivity, cashbackResponse.getMessage(), Toast.LENGTH_SHORT).show();
            txtCashback1.setVisibility(View.VISIBLE);
            txtCashback1.setText("Add to Cashback List");
            txtCashback1.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_offer));
            prgCashBack.setVisibility(View.GONE);
        } else {
            txtCashback1.setVisibility(View.VISIBLE);
            prgCashBack.setVisibility(View.GONE);
            HomeActivity.rotateView.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setVisibility(View.VISIBLE);
            isChecked = true;
            // runOnUiThread runs the block immediately when already on the UI thread and posts it
            // otherwise, so the label is always changed on the UI thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    txtCashbackFromAdapter.setText("Offer Added");
                    txtCashbackFromAdapter.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_offer_gray));
                }
            });
            // Example: a stored claim count of 2 becomes 3, which is shown on tvCount and saved
            // back to appPreference.
            claimCount = appPreference.getClaimCount() + 1;
            HomeActivity.tvCount.setText(String.valueOf(claimCount));
            appPreference.putClaimCount(claimCount);
            Toasty.success(mActivity, "Added in Cashback List", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scratch value shared by the add and delete responses. Both reload it from appPreference
     * before changing it.
     */
    int claimCount;

    @Override
    public void onCashOutResponse(CashOutResponse cashOutResponse) {
    }

    @Override
    public void onCommonOfferResponse(CommonOfferItem
                                              commonOfferItem) {

    }

    @Override
    public void onNextWeekOfferResponse(NextWeekOfferResponse nextWeekOfferResponse) {
        if (nextWeekOfferResponse != null && nextWeekOfferResponse.getStatus().equals("success")) {
            loadMoreBar.setVisibility(View.GONE);
            if (nextWeekOfferResponse.getProducts() != null && nextWeekOfferResponse.getProducts().size() > 0) {
                nextWeekItemList = nextWeekOfferResponse.getProducts();
                nextWeekOfferAdapter.setList(nextWeekItemList);

                nextWeekOfferAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(ProductsItem productsItem, int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        firstTime = true;
        // The details screen is added on top rather than replacing this fragment, so this fragment
        // stays in the manager, hidden, with its grid and timer intact.
        hideFragment("home");
        OfferDetailsFragment offerDetailsFragment = new OfferDetailsFragment();
        Bundle bundle = new Bundle();
        // Details get the offer id and type, with "offers" as both origin keys, and the "offers"
        // tag is used for the transaction.
        bundle.putInt("offerid", productsItem.getOfferId());
        bundle.putString("offertype", productsItem.getOfferType());
        bundle.putString("from", "offers");
        bundle.putString("fromPage", "offers");
        offerDetailsFragment.setArguments(bundle);
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayout, offerDetailsFragment, "offers");
        transaction.commit();

        HomeActivity.constraintLayout.setVisibility(View.GONE);
    }

    /**
     * Label of the last cashback card tapped. The add and delete responses rewrite its text and
     * background.
     */
    private TextView txtCashbackFromAdapter;

    @Override
    public void onCasbackClick(ProductsItem productsItem, int position, String cashbackStatus, TextView txtCashback, ProgressBar prgCashBack) {
        this.productsItem = productsItem;
        txtCashback1 = txtCashback;
        this.prgCashBack = prgCashBack;
        Log.v("cbtnclick", productsItem.getOfferType() + " = " + cashbackStatus + " = " + productsItem.getOfferId());
        firstTime = true;

        if (productsItem.getOfferType().equals("cashback")) {

            txtCashbackFromAdapter = txtCashback;
            // INVISIBLE keeps the label's space in the card while the request runs. The add and
            // delete responses make it visible again.
            txtCashback.setVisibility(View.INVISIBLE);

            // "Offer Added" is the same text onCashbackResponse writes on the label, so a card
            // already added asks before removing.
            if (cashbackStatus.equalsIgnoreCase("Offer Added")) {
                // ask before removing an already added offer
                Dialog dailog_delete = new Dialog(mActivity, R.style.dialog_center);
                dailog_delete.setContentView(R.layout.dailog_delete_offer);
                // Back cannot dismiss this dialog, so the user must choose. "No" is the path that
                // makes the hidden label visible again.
                dailog_delete.setCancelable(false);
                TextView btnYes = dailog_delete.findViewById(R.id.tvRetry);
                TextView btnNo = dailog_delete.findViewById(R.id.tvCancel);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Spinner of the tapped card. OnDeleteResponse hides it when the answer
                        // arrives.
                        OfferListFragment.this.prgCashBack.setVisibility(View.VISIBLE);
                        offerListPresenter.getDelete(appPreference.getUserId(), String.valueOf(productsItem.getOfferId()));
                        dailog_delete.dismiss();
                    }
                });
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        txtCashback.setVisibility(View.VISIBLE);
                        dailog_delete.dismiss();
                        dailog_delete.cancel();
                    }
                });

                dailog_delete.show();
            } else {
                // Add request. Its answer arrives in onCashbackResponse.
                offerListPresenter.getCashback(appPreference.getUserId(), String.valueOf(productsItem.getOfferId()));
            }
        } else if (productsItem.getOfferType().equals("video")) {
            if (!appPreference.getProfileComplete()) {
                setProfileDialog();
            } else {
                CheckVideoUrl(appPreference.getUserId(), productsItem.getOfferId());
            }
        } else if (productsItem.getOfferType().equals("quiz")) {
            if (!appPreference.getProfileComplete()) {
                setProfileDialog();
            } else {
                setQuizDialog();
            }
        } else {
            if (!appPreference.getProfileComplete()) {
                setProfileDialog();
            } else {

                // With camera permission (code 141) the scan dialog opens at once. Otherwise
                // permission is requested, and onPermissionGranted opens the dialog later.
                if (permissionHelper.isPermissionGranted(141)) {
                    setScanDialog();

                } else {
                    permissionHelper.openPermissionDialog();
                }

            }
        }

    }

    /**
     * Asks the server for the offer's video URL. Success opens the video dialog with that URL, and
     * another status shows the server's message in an alert. A null body or network failure shows
     * nothing.
     */
    private void CheckVideoUrl(String user_id, int offer_id) {

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("offer_id", String.valueOf(offer_id));
        service.getVideoUrl("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<GetVideoUrl>() {
            @Override
            public void onResponse(Call<GetVideoUrl> call, Response<GetVideoUrl> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    setVideoDialog(response.body().getVideoUrl());

                } else {
                    new AlertDialog.Builder(mActivity)
                            .setPositiveButton("OKAY", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setTitle("Info").setMessage(response.body().getMessage()).setCancelable(false)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<GetVideoUrl> call, Throwable t) {

            }
        });
    }

    private void setScanDialog() {
        // This local variable hides the field of the same name, so the field is not set here.
        Dialog dialogScan = new Dialog(mActivity, R.style.dialog_center);
        dialogScan.setContentView(R.layout.dailog_scan);
        dialogScan.setCancelable(false);
        // setCanceledOnTouchOutside(true) also turns cancelable back on when it comes after
        // setCancelable(false). So this dialog closes on back or an outside touch, unlike the quiz
        // and video dialogs, which call the two methods in the other order.
        dialogScan.setCanceledOnTouchOutside(true);
        ImageView img_wrong1 = dialogScan.findViewById(R.id.img_wrong);
        // Glide plays the R.raw.pre_scan animation into the dialog's image.
        Glide.with(mActivity).load(R.raw.pre_scan).into(img_wrong1);
        // Both buttons only close the dialog.
        View tv_got_it = dialogScan.findViewById(R.id.tv_offer_quiz);
        ImageView img_close = dialogScan.findViewById(R.id.img_close);

        tv_got_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogScan.dismiss();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogScan.dismiss();
            }
        });
        dialogScan.show();
    }

    private void setQuizDialog() {

        Dialog dialogQuiz = new Dialog(mActivity, R.style.dialog_center);
        dialogQuiz.setContentView(R.layout.dailog_quiz);
        dialogQuiz.setCanceledOnTouchOutside(true);
        // Called after setCanceledOnTouchOutside, so neither back nor an outside touch closes this
        // dialog. Only its two buttons do.
        dialogQuiz.setCancelable(false);
        ImageView img_wrong1 = dialogQuiz.findViewById(R.id.img_wrong);
        Glide.with(mActivity).load(R.raw.qa_animation).into(img_wrong1);
        View mTextView6 = dialogQuiz.findViewById(R.id.tv_offer_quiz);
        ImageView img_close = dialogQuiz.findViewById(R.id.img_close);

        mTextView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                    getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
                HomeActivity.imageView20.setVisibility(View.VISIBLE);
                HomeActivity.imageView6.setVisibility(View.GONE);
                HomeActivity.customBottomBar.setVisibility(View.GONE);
                HomeActivity.fabimage.setVisibility(View.GONE);
                HomeActivity.tvCount.setVisibility(View.GONE);
                HomeActivity.rotateView.setVisibility(View.GONE);
                HomeActivity.constraintLayout.setVisibility(View.GONE);

                QuizFragment quizFragment = new QuizFragment();
                Bundle bundle = new Bundle();
                // The quiz gets the id as a String under "offerId", while the other screens get an
                // int under "offerid".
                bundle.putString("offerId", String.valueOf(productsItem.getOfferId()));

                quizFragment.setArguments(bundle);
                final FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, quizFragment, "quiz");
                transaction.commit();
                dialogQuiz.dismiss();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogQuiz.dismiss();
            }
        });
        dialogQuiz.show();

    }

    private void setVideoDialog(String videoUrl) {

        Dialog dialogVideo = new Dialog(mActivity, R.style.dialog_center);
        dialogVideo.setContentView(R.layout.dailog_video_popup);
        dialogVideo.setCanceledOnTouchOutside(true);
        dialogVideo.setCancelable(false);
        ImageView img_wrong1 = dialogVideo.findViewById(R.id.img_wrong);
        View mTextView6 = dialogVideo.findViewById(R.id.tv_offer_quiz);
        ImageView img_close = dialogVideo.findViewById(R.id.img_close);

        mTextView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.customBottomBar.setVisibility(View.GONE);
                HomeActivity.fabimage.setVisibility(View.GONE);
                HomeActivity.tvCount.setVisibility(View.GONE);
                HomeActivity.rotateView.setVisibility(View.GONE);
                VideoFragment videoFragment = new VideoFragment();
                Bundle bundle = new Bundle();
                bundle.putString("offerAction", videoUrl);
                bundle.putInt("offerid", productsItem.getOfferId());
                bundle.putString("fromPage", "homeactivity");
                // Home is hidden before the video screen is added above it, as in onItemClick.
                hideFragment("home");

                videoFragment.setArguments(bundle);
                final FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, videoFragment, "video");
                transaction.commit();
                dialogVideo.dismiss();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogVideo.dismiss();
            }
        });
        dialogVideo.show();

    }

    @Override
    public void onPermissionGranted() {
        setScanDialog();
    }

    @Override
    public void onPermissionDenied() {
        permissionHelper.openPermissionDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result with code 141, the code the helper was built with, whatever
        // requestCode arrived.
        permissionHelper.onRequestPermissionsResult(141, permissions, grantResults);
    }

    @Override
    public void onBannerResponse(BannerResponse searchBannerResponse) {

        if (searchBannerResponse == null || !searchBannerResponse.getStatus().equals("success")) {
            HomeActivity.firstLogin = false;
        } else {
            bannerResponse = searchBannerResponse;
            BannerItemAdapter bannerAdapterone = new BannerItemAdapter(getContext(), searchBannerResponse.getBanners(), new BannerItemAdapter.OnBannerClickListener() {
                @Override
                public void onBannerClick(int position, String offerType, String offerId) {
                    // Banner types: "product" opens offer details, "default" only logs, "referral"
                    // opens ReferFriendFragment, "scan" opens or reshows the scan category screen,
                    // and any other type opens SearchCatFragment. The product branch and the last
                    // branch parse offerId with Integer.parseInt, which throws
                    // NumberFormatException for a non-integer id.
                    if (offerType.equalsIgnoreCase("product")) {
                        hideFragment("home");
                        OfferDetailsFragment offerdetailsFragment = new OfferDetailsFragment();
                        Bundle bundlesearch = new Bundle();
                        bundlesearch.putInt("offerid", Integer.parseInt(offerId));
                        bundlesearch.putString("offertype", offerType);
                        bundlesearch.putString("from", "offers");
                        bundlesearch.putString("fromPage", "offers");
                        bundlesearch.putString("name", offerType);
                        bundlesearch.putInt("actionid", Integer.parseInt(offerId));
                        offerdetailsFragment.setArguments(bundlesearch);
                        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.add(R.id.frameLayout, offerdetailsFragment, "offers");
                        transaction.commit();
                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                    } else if (offerType.equalsIgnoreCase("default")) {
                        Log.i("default", offerType);
                    } else if (offerType.equalsIgnoreCase("referral")) {
                        hideFragment("home");
                        ReferFriendFragment referFriendFragment = new ReferFriendFragment();
                        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.add(R.id.frameLayout, referFriendFragment, "refer");
                        transaction.commit();

                    } else if (offerType.equalsIgnoreCase("scan")) {
                        hideFragment("home");
                        // findFragmentById returns the latest added fragment in the container.
                        // requireNonNull throws when the container is empty. If that fragment is a
                        // SearchCatFragment, it is shown again rather than added a second time.
                        if (Objects.requireNonNull(getFragmentManager().findFragmentById(R.id.frameLayout)).getClass() == SearchCatFragment.class) {
                            showFragment("searchcat");
                            // Checks the third bottom menu item so the bar marks the scan section.
                            HomeActivity.customBottomBar.getMenu().getItem(2).setChecked(true);
                            HomeActivity.customBottomBar.getMenu().getItem(2).setCheckable(true);
                        } else {

                            // No search screen is on top, so a new one is added with fixed
                            // "bottom" arguments and ids of 0, and the bottom bar and floating
                            // icon are switched to the scan look.
                            SearchCatFragment searchCatFragment = new SearchCatFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "bottom");
                            bundle.putInt("actionid", 0);
                            bundle.putString("offertype", "bottom");
                            bundle.putString("name", "Scan Products");
                            bundle.putInt("offerid", 0);

                            searchCatFragment.setArguments(bundle);

                            final FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.add(R.id.frameLayout, searchCatFragment, "searchcat");
                            transaction.commit();

                            HomeActivity.constraintLayout.setVisibility(View.GONE);
                            HomeActivity.imageView7.setVisibility(View.GONE);
                            HomeActivity.fabimage.setImageResource(R.drawable.ic_cash_back);
                            HomeActivity.customBottomBar.getMenu().getItem(2).setChecked(true);
                            HomeActivity.customBottomBar.getMenu().getItem(2).setCheckable(true);
                        }

                    } else {

                        hideFragment("home");

                        SearchCatFragment searchCatFragment = new SearchCatFragment();
                        Bundle bundlesearch1 = new Bundle();
                        bundlesearch1.putInt("offerid", Integer.parseInt(offerId));
                        bundlesearch1.putString("offertype", offerType);
                        bundlesearch1.putString("from", "offers");
                        bundlesearch1.putString("name", offerType);
                        bundlesearch1.putInt("actionid", Integer.parseInt(offerId));
                        searchCatFragment.setArguments(bundlesearch1);

                        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.add(R.id.frameLayout, searchCatFragment, "searchcat");
                        transaction.commit();
                        HomeActivity.constraintLayout.setVisibility(View.GONE);

                    }
                }
            });
            bannerlst.setAdapter(bannerAdapterone);
            // Starts the new adapter at the page the timer had reached, so a repeat banner
            // response does not jump back to the first banner.
            bannerlst.setCurrentItem((currentPage));
            bannerlst.setAnimationEnabled(false);
            bannerlst.setFadeEnabled(true);
            bannerlst.setFadeFactor(0.4f);
            bannerlst.setPageMargin(0);

            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", appPreference.getUserId());
            params.put("brand_id", "");
            params.put("category_id", "");
            params.put("page", "0");
            params.put("supermarket_id", "");

            //Auto start of viewpager
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                public void run() {
                    // Resetting at Integer.MAX_VALUE keeps currentPage++ from overflowing to a
                    // negative page.
                    if (currentPage == Integer.MAX_VALUE) {
                        currentPage = 0;
                    }
                    // Post-increment: with currentPage 4 the pager moves to page 4 with smooth
                    // scrolling, and currentPage becomes 5 for the next tick.
                    bannerlst.setCurrentItem(currentPage++, true);

                    // refresh the list item of an offer that was removed elsewhere
                    if (!TextUtils.isEmpty(appPreference.getDeleteItem()) && newProductsItems != null) {
                        Log.v("delItemsss", appPreference.getDeleteItem());
                        // The loop index is the field k, not a local variable.
                        for (k = 0; k < newProductsItems.size(); k++) {
                            if (appPreference.getDeleteItem().equalsIgnoreCase(String.valueOf(newProductsItems.get(k).getOfferId()))) {
                                Log.v("offerkey", appPreference.getDeleteItem() + "=="
                                        + newProductsItems.get(k).getOfferId() + "===" + k);
                                offerListAdapter.notifyItemChanged(k, new Integer(4533));
                                appPreference.clearDeleteItem();
                            }
                        }
                    }
                }

            };
            // Every successful banner response replaces the previous timer. It first fires after
            // DELAY_MS (250 ms) and then every PERIOD_MS (3000 ms).
            if (timer != null) {
                timer.cancel();
            }
            // The Timer owns a background thread. The task only posts Update to the handler, so no
            // view is touched from the Timer thread.
            timer = new Timer(); // This will create a new Thread
            timer.schedule(new TimerTask() { // task to be scheduled
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);
        }

        HomeActivity.firstLogin = true;
    }

    /**
     * Loop index used by the banner timer task.
     */
    int k;

    @Override
    public void onCompleteProfileResponse(CompleteProfileResponse body) {
        if (body != null && body.getStatus().equalsIgnoreCase("success")) {
            appPreference.putProfileComplete(true);
            if (!productsItem.getOfferType().equals("video")) {
                if (productsItem.getOfferType().equals("quiz")) {
                    setQuizDialog();
                } else {
                    setScanDialog();
                }
            }
            dialogProfile.dismiss();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onBannerClick(int position, String offerType, String offerId) {

    }

    @Override
    public void onProfileResponse(ProfileResponse body) {

    }

    @Override
    public void onCountResponse(CountResponse cr) {

    }

    @Override
    public void onUserProfileResponse(GetUserProfileResponse userProfileResponse) {

    }

    @Override
    public void onGetScanResponse(GetScanResponse body) {
        if (body == null || !body.getStatus().equalsIgnoreCase("success")) {
            new AlertDialog.Builder(mActivity)
                    .setPositiveButton("OKAY", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setTitle("Info").setMessage(body.getMessage()).setCancelable(false)
                    .show();
        } else {
            if (body.getScanType().equalsIgnoreCase("single") || body.getScanType().equalsIgnoreCase("multiple")) {
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                hideFragment("home");
                BarCodeFragment barCodeFragment = new BarCodeFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("offerid", productsItem.getOfferId());
                bundle.putString("fromPage", "offersList");
                bundle.putSerializable("scanResponse", body);
                barCodeFragment.setArguments(bundle);
                final FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, barCodeFragment, "barcode");
                transaction.commit();
            } else {
                hideFragment("home");
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                ScanFragment scanFragment = new ScanFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("offerid", productsItem.getOfferId());
                bundle.putString("fromPage", "offersList");
                bundle.putSerializable("scanResponse", body);
                scanFragment.setArguments(bundle);
                final FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, scanFragment, "multiplescan");
                transaction.commit();
            }
        }
    }

    private void setProfileDialog() {

        dialogProfile = new Dialog(mActivity, R.style.dialog_center);
        dialogProfile.setContentView(R.layout.dailog_profile);
        dialogProfile.setCancelable(false);
        edtNationality = (EditText) dialogProfile.findViewById(R.id.ed_number);
        RecyclerView recyclerNationality = (RecyclerView) dialogProfile.findViewById(R.id.rv_nationality);
        RadioGroup rdoGpGender = (RadioGroup) dialogProfile.findViewById(R.id.rd_pro_gender);

        CountryPicker picker = builder.build();
        edtNationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override

            public void onFocusChange(View v, boolean hasFocus) {
                // Focus opens the picker as a dialog, and a tap opens it as a bottom sheet.
                if (hasFocus) {
                    picker.showDialog(mActivity);
                }
            }
        });
        edtNationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.showBottomSheet(mActivity);
            }
        });

        Spinner spnPlace = (Spinner) dialogProfile.findViewById(R.id.spnPlaces);
        spnPlace.setPrompt("Select Your Nationality");
        //Creating the ArrayAdapter instance having the country list
        ArrayAdapter aa = ArrayAdapter.createFromResource(mActivity, R.array.places_array, R.layout.spinner_item);
        spnPlace.setAdapter(aa);
        // nationality starts as the spinner's first entry. The country picker or a later spinner
        // choice overwrites it, and the last one wins.
        nationality = spnPlace.getItemAtPosition(0).toString();

        //Performing action onItemSelected and onNothing selected
        spnPlace.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                nationality = arg0.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        TextView edt_dob = dialogProfile.findViewById(R.id.ed_birth_day);
        RadioGroup radioGpgender = dialogProfile.findViewById(R.id.rd_pro_gender);

        ImageView img_close = dialogProfile.findViewById(R.id.img_close);
        Button bt_save = dialogProfile.findViewById(R.id.bt_save);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogProfile.dismiss();
            }
        });


        edt_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day


                Date currentDate = new Date();

// convert date to calendar
                Calendar c1 = Calendar.getInstance();
                c1.setTime(currentDate);

// Subtract no of years

                c1.add(Calendar.YEAR, -13);

                long maxDate = c1.getTime().getTime();

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {

                            @SuppressLint("DefaultLocale")
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months start at 0. Example: 5 March 2000 arrives as
                                // month 2, becomes 3, is padded to "03" and is shown as
                                // "5/03/2000". The day is not padded.
                                monthOfYear = monthOfYear + 1;
                                // set day of month , month and year value in the edit text

                                int arrval = monthOfYear;
                                String formattedValue = (arrval < 10 ? "0" : "") + Integer.toString(arrval);
                                edt_dob.setText(
                                        String.format("%d/%s/%d", dayOfMonth, formattedValue, year));

                            }
                        }, mYear, mMonth, mDay);

                datePickerDialog.getDatePicker().setMaxDate(maxDate);
                datePickerDialog.show();
            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // get selected radio button from radioGroup
                radioId = radioGpgender.getCheckedRadioButtonId();

// find the radiobutton by returned id
                rdoSelected = (RadioButton) dialogProfile.findViewById(radioGpgender.getCheckedRadioButtonId());

                if (radioGpgender.getCheckedRadioButtonId() == -1) {
                    Log.v("rdo", "unchecked");
                } else {
                    Log.v("rdo", "checked");
                    gender = rdoSelected.getText().toString();
                }

                String dob = edt_dob.getText().toString();
                Log.v("nationality", nationality + "-" + gender + "-" + dob);
                // Blocks saving when nationality, birth date or gender is empty or nationality
                // still equals "Your Nationality". A gender from an earlier opening of the dialog
                // still counts, because gender is a field.
                if (TextUtils.isEmpty(nationality) || TextUtils.isEmpty(dob) || nationality.equalsIgnoreCase("Your Nationality") || TextUtils.isEmpty(gender)) {
                    UiUtils.showToast(mActivity, "Plese enter required Fields");
                } else {
                    homePresenter.getCompleteProfile(appPreference.getUserId(), appPreference.getUserId(), gender, dob, nationality);
                }
            }
        });
        dialogProfile.show();
    }

    /**
     * Written by the save click in setProfileDialog.
     */
    int radioId;
    RadioButton rdoSelected;

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void OnDeleteResponse(DeleteResponse deleteResponse) {
        if (deleteResponse == null || !deleteResponse.getStatus().equals("success")) {
            txtCashback1.setVisibility(View.VISIBLE);
            prgCashBack.setVisibility(View.GONE);
            Toasty.info(mActivity, "Offer deleted already", Toast.LENGTH_SHORT).show();
            if (deleteResponse.getMessage().equalsIgnoreCase("Redemption Not Found")) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        txtCashbackFromAdapter.setText("Add to Cashback List");
                        txtCashbackFromAdapter.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_offer));
                    }
                });
            }
        } else {
            txtCashback1.setVisibility(View.VISIBLE);
            prgCashBack.setVisibility(View.GONE);

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    txtCashbackFromAdapter.setText("Add to Cashback List");
                    txtCashbackFromAdapter.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_offer));
                }
            });
            // The count never goes below 0. Example: 1 becomes 0, which is saved, and the badge is
            // hidden. A stored 0 stays 0 and the badge is hidden as well.
            claimCount = appPreference.getClaimCount();
            if (claimCount > 0) {
                claimCount = claimCount - 1;
                appPreference.putClaimCount(claimCount);
                HomeActivity.rotateView.setVisibility(View.VISIBLE);
                HomeActivity.tvCount.setVisibility(View.VISIBLE);
                HomeActivity.tvCount.setText(claimCount + "");
                if (claimCount == 0) {
                    HomeActivity.rotateView.setVisibility(View.GONE);
                    HomeActivity.tvCount.setVisibility(View.GONE);
                }
            } else {
                HomeActivity.rotateView.setVisibility(View.GONE);
                HomeActivity.tvCount.setVisibility(View.GONE);
            }
            Toasty.error(mActivity, "Removed from Cashback List", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Callback contract with a single method that receives a list position.
     */
    public interface OfferTopReachListener {
        public void onTopReached(int position);
    }

    @Override
    public void OnLoadMoreResponse(OfferResponse loadMoreResponse) {
        if (loadMoreResponse.getStatus().equalsIgnoreCase("Success")) {
            List<ProductsItem> productsItems = loadMoreResponse.getProducts();
            if (!TextUtils.isEmpty(appPreference.getDeleteItem())) {
                itemAdapter.dispatchList(productsItems, dialog);
            }
            OfferListFragment.productsItems.addAll(productsItems);
            loadMoreBar.setVisibility(View.GONE);
        }
    }
}
