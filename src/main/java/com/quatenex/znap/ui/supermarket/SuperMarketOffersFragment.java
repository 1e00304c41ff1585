/*
 * Shows the offers of one supermarket, picked by the "id" and "name" arguments, in a two-column
 * grid, with a second grid for next week's offers. The first page is fetched straight through
 * Retrofit in offersPagination, and the pagination flag decides whether a reply replaces the list
 * or is treated as a later page. Presenter callbacks refill the same adapter. Taps on an offer's
 * action button are routed by offer type to cashback add or delete, a video or quiz fragment, or a
 * scan dialog gated by PermissionHelper. A Timer polls a stored offer-click value and reloads the
 * offers through the presenter, and many views it changes are static fields of HomeActivity shared
 * with other screens.
 */
package com.quatenex.znap.ui.supermarket;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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
import com.quatenex.znap.helper.KKViewPager;
import com.quatenex.znap.helper.runtimepermission.PermissionHelper;
import com.quatenex.znap.ui.barcode.BarCodeFragment;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.home.HomePresenter;
import com.quatenex.znap.ui.home.HomeView;
import com.quatenex.znap.ui.offer.CommonOfferItem;
import com.quatenex.znap.ui.offer.OfferListAdapter;
import com.quatenex.znap.ui.offer.OfferListView;
import com.quatenex.znap.ui.offer.OfferPresenter;
import com.quatenex.znap.ui.offerdetails.OfferDetailsFragment;
import com.quatenex.znap.ui.quiz.QuizFragment;
import com.quatenex.znap.ui.sample.TimerSampleAdapter;
import com.quatenex.znap.ui.scan.ScanFragment;
import com.quatenex.znap.ui.video.VideoFragment;
import com.quatenex.znap.utils.UiUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the view for two presenters (OfferPresenter and HomePresenter), as the click target of
 * OfferListAdapter and as the listener for permission results.
 */
public class SuperMarketOffersFragment extends BaseFragment implements OfferListView, OfferListAdapter.OfflistClickManager, HomeView, PermissionHelper.PermissionListener {

    @BindView(R.id.rv_offer_list)
    RecyclerView rvOfferList;
    @BindView(R.id.txtResult)
    TextView txtResult;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.bannerlist)
    KKViewPager banner;
    @BindView(R.id.rv_next_week)
    RecyclerView rvNextWeekList;
    @BindView(R.id.tv_next_week)
    TextView tvNextWeek;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.my_toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    /**
     * Action-button label of the row last tapped in the cashback branch of onCasbackClick; the add
     * and delete replies relabel this view, so it is null until such a tap happens.
     */
    private TextView txtCashbackFromAdapter;
    private OfferPresenter offerListPresenter;
    private HomePresenter homePresenter;
    /**
     * Offer last passed to onCasbackClick; onGetScanResponse reads its offer id, so a scan reply
     * needs an earlier tap to have set it.
     */
    private ProductsItem productsItem;
    private OfferListAdapter offerListAdapter;
    private TimerSampleAdapter nextWeekOfferAdapter;
    private Navigator navigator;
    private AppPreference appPreference;
    private String typeName;
    private String marketName;
    private String superMarketId;
    @BindView(R.id.btmImglayout)
    LinearLayout bottomLayout;
    /**
     * Page index sent to the server; the refresh listener resets it to 1.
     */
    private int pageNumber = 1;
    /**
     * False means the next offersPagination reply replaces the list. A successful replacing reply
     * sets it true, so later replies either end paging or are appended.
     */
    private boolean pagination = false;
    private java.util.List<ProductsItem> productsItems = new ArrayList<>();
    private static final int REQUEST_CAMERA_PERMISSION = 200;
    private PermissionHelper permissionHelper;
    private AlertDialog dialog;
    /**
     * Kept as a field, unlike the other dialogs, so that onPermissionGranted can close it after
     * the permission prompt returns.
     */
    private Dialog dialogScan;
    private int offerid;
    private int actionid;
    private String offertypes;
    /**
     * Started in onViewCreated and cancelled in onDestroyView so that the polling lives only as
     * long as the view.
     */
    private Timer offerClickTimer;

    /**
     * The permission helper is built once per fragment instance, not per view. The same code 141
     * is used later in isPermissionGranted and onRequestPermissionsResult, so all three must
     * match.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionHelper = new PermissionHelper(141, this, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The views must be bound here, before onViewCreated reads any @BindView field.
        View view = inflater.inflate(R.layout.fragment_seacategory, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initialisation.

        banner.setVisibility(View.GONE);
        // Sets the shared status bar background of HomeActivity and makes bottom-menu group 0
        // non-checkable, so no tab shows as selected while this screen is open.
        HomeActivity.statusBarlayout.setBackground(getResources().getDrawable(R.drawable.bg_login_toobar));
        HomeActivity.customBottomBar.getMenu().setGroupCheckable(0, false, true);
        navigator = AppController.getInstance().getNavigator();
        appPreference = AppController.getInstance().getAppPreference();
        offerListPresenter = new OfferPresenter();
        offerListPresenter.setView(this);

        // Without arguments, superMarketId and marketName stay null, and the heading text is not
        // set.
        if (getArguments() != null) {
            superMarketId = getArguments().getString("id");
            marketName = getArguments().getString("name");
            txtResult.setText(marketName + " Offers");
        }
        Log.v("supermarid", superMarketId);
        // The shared page bar is shown before the first request; every branch of the
        // offersPagination callback hides it again.
        HomeActivity.pageBar.setVisibility(View.VISIBLE);
        // The request is sent before the adapter is created a few lines below. Retrofit delivers
        // the reply later on the main thread, after this method has returned, so offerListAdapter
        // is set by the time the callback uses it.
        offersPagination(String.valueOf(pageNumber), "", "", superMarketId);
        homePresenter = new HomePresenter();
        homePresenter.setView(this);
        // Turning off nested scrolling lets both grids scroll together with the enclosing
        // NestedScrollView instead of each scrolling alone.
        rvOfferList.setNestedScrollingEnabled(false);
        rvNextWeekList.setNestedScrollingEnabled(false);
        rvOfferList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvNextWeekList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        offerListAdapter = new OfferListAdapter(getContext(), SuperMarketOffersFragment.this, "supermarket");
        rvOfferList.setAdapter(offerListAdapter);
        nextWeekOfferAdapter = new TimerSampleAdapter(mActivity);
        rvNextWeekList.setAdapter(nextWeekOfferAdapter);
        // Reaching the end of the list only writes a log line; no further page is requested from
        // this listener.
        offerListAdapter.setOnBottomReachedListener(position -> {
            Log.v("recycle", "bottom viewed");
        });
        // A pull to refresh resets to page 1 with pagination false, so the reply replaces the list
        // instead of being appended. The swipe spinner is stopped at once, and the page bar shows
        // progress instead.
        swipeView.setOnRefreshListener(() -> {
            pageNumber = 1;
            pagination = false;
            HomeActivity.pageBar.setVisibility(View.VISIBLE);
            if (swipeView.isRefreshing()) {
                swipeView.setRefreshing(false);
            }
            offersPagination(String.valueOf(pageNumber), "", "", superMarketId);
        });

        imgBack.setOnClickListener(v -> {
            mActivity.onBackPressed();
        });


        // Create the Handler object (on the main thread by default)
        Handler handler = new Handler();

// Reload the offers once an offer click has been recorded
        Runnable Update = () -> {
            // The stored offer-click value works as a flag. When it is non-empty, one reload is
            // requested and the value is cleared, so each stored value triggers a single reload
            // rather than one on every tick.
            if (!TextUtils.isEmpty(appPreference.getOfferClickItem())) {
                offerListPresenter.offer(appPreference.getUserId(), appPreference.getUserId(), "", "", "0", superMarketId);
                appPreference.clearOfferClickItem();
            }
        };

// Set the initial delay time (in milliseconds)
        int delay = 500;

// Set the repeating interval time (in milliseconds)
        int period = 2000;

// Schedule the task to run repeatedly
        offerClickTimer = new Timer();
        // schedule with a period uses fixed delay, so each run is timed from the start of the
        // previous one, and a late run pushes back the following ticks.
        offerClickTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, delay, period);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops new ticks before the views go away; the field is nulled so a
        // second destroy does not cancel again.
        if (offerClickTimer != null) {
            offerClickTimer.cancel();
            offerClickTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Presenter reply for the offer list. A successful reply with at least one product replaces
     * the grid, while a successful empty reply leaves the previous items on screen. Any other
     * status shows the server message; the status check here is case-sensitive.
     */
    @Override
    public void OnOfferResponse(OfferResponse offerListResponse) {
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        if (offerListResponse != null && offerListResponse.getStatus().equals("success")) {
            if (offerListResponse.getProducts() != null && offerListResponse.getProducts().size() > 0) {
                offerListAdapter.setList(offerListResponse.getProducts(),
                        "");
                offerListAdapter.notifyDataSetChanged();

            }
        } else {
            UiUtils.showToast(mActivity, offerListResponse.getMessage());
        }
    }

    /**
     * Applies margins in pixels, not dp. When the view's layout params carry no margins, the call
     * does nothing.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Posts a form map with the keys user_id, brand_id, category_id, page and supermarket_id. This
     * class always passes empty brand and category values. The reply is handled on the main thread
     * and either replaces the grid or ends or extends paging, depending on the pagination flag.
     */
    private void offersPagination(String page, String brand_id, String category_id, String supermarket_id) {
        ServiceInterface api = ApiClient.getRetrofit().create(ServiceInterface.class);
        HashMap<String, String> parms = new HashMap<>();
        parms.put("user_id", appPreference.getUserId());
        parms.put("brand_id", brand_id);
        parms.put("category_id", category_id);
        parms.put("page", page);
        parms.put("supermarket_id", supermarket_id);
        api.getOfferByRetro("Bearer " + appPreference.getUserId(), parms).enqueue(new Callback<OfferResponse>() {
            @Override
            public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {
                // Unlike OnOfferResponse, the status here is compared ignoring case.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    java.util.List<ProductsItem> list = response.body().getProducts();
                    // Later-page branch. If pageNumber is at or past the server's total, paging
                    // ends: for example, pageNumber 1 with getTotalPages "1" gives 1 >= 1, which
                    // shows the bottom layout with a 60 px bottom margin and clears the flag.
                    // Otherwise each product is appended, and an empty page also ends paging.
                    if (pagination) {

                        if (pageNumber >= Integer.parseInt(response.body().getTotalPages())) {
                            HomeActivity.pageBar.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.VISIBLE);
                            setMargins(bottomLayout, 0, 0, 0, 60);
                            pagination = false;
                        } else {
                            // Items are added one at a time through the adapter rather than by
                            // replacing its list, so rows already shown stay in place.
                            if (list.size() > 0) {
                                for (ProductsItem bean : list) {
                                    offerListAdapter.addOfferOneByOne(bean);
                                }
                                HomeActivity.pageBar.setVisibility(View.GONE);
                                bottomLayout.setVisibility(View.GONE);
                            } else {
                                HomeActivity.pageBar.setVisibility(View.GONE);
                                bottomLayout.setVisibility(View.VISIBLE);
                                setMargins(bottomLayout, 0, 0, 0, 60);
                                pagination = false;
                            }
                        }
                    } else {
                        // First-page branch: replaces the adapter's list, sets the adapter on the
                        // RecyclerView again, and sets the flag so the next reply is handled as a
                        // later page.
                        offerListAdapter.setList(list, "");
                        rvOfferList.setAdapter(offerListAdapter);

                        HomeActivity.pageBar.setVisibility(View.GONE);
                        pagination = true;
                    }
                } else {
                    // A null body or a non-success status only hides the page bar and leaves the
                    // list and the flag unchanged.
                    HomeActivity.pageBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<OfferResponse> call, Throwable t) {
                HomeActivity.pageBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * On success, the tapped button is relabelled "Offer Added". onCasbackClick compares against
     * that exact text to choose delete over add, so the two strings must stay equal. A fresh count
     * is then requested from HomePresenter, and its reply arrives in onCountResponse.
     */
    @Override
    public void onCashbackResponse(AddCashbackResponse addCashbackResponse) {
        if (addCashbackResponse != null && addCashbackResponse.getStatus().equals("success")) {
            HomeActivity.rotateView.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setVisibility(View.VISIBLE);
            // runOnUiThread runs the block immediately when already on the UI thread; otherwise it
            // posts the block there.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    txtCashbackFromAdapter.setText("Offer Added");
                    txtCashbackFromAdapter.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_offer_gray));
                }
            });

            homePresenter.count(appPreference.getUserId(), appPreference.getUserId());

            // A custom toast is built from the poplayout view, which is inflated without being
            // attached to the showCustom parent.
            LayoutInflater inflaterone = getLayoutInflater();
            View view_layout = inflaterone.inflate(R.layout.poplayout,
                    (ViewGroup) mActivity.findViewById(R.id.showCustom));

            Toast toast = new Toast(mActivity);

            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view_layout);

            TextView text = view_layout.findViewById(R.id.txtToast);
            text.setText("Added in Cashback List");

            // finally display it
            toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 700);
            toast.show();

        } else {
            Toast.makeText(mActivity, "" + addCashbackResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles a combined reply holding both the next-week and the current offer responses, each
     * checked on its own. The next-week grid is filled, and its heading shown, only when products
     * are present; the offer grid is replaced only when it has products. Each part that fails
     * shows its own message.
     */
    @Override
    public void onCommonOfferResponse(CommonOfferItem commonOfferItem) {
        if (commonOfferItem != null) {

            if (commonOfferItem.getNextWeekOfferResponse().getStatus().equalsIgnoreCase("Success")) {
                if (commonOfferItem.getNextWeekOfferResponse().getProducts() != null &&
                        commonOfferItem.getNextWeekOfferResponse().getProducts().size() > 0) {
                    nextWeekOfferAdapter.setList(commonOfferItem.getNextWeekOfferResponse().getProducts());
                    tvNextWeek.setVisibility(View.VISIBLE);
                }
            } else {
                UiUtils.showToast(mActivity, commonOfferItem.getNextWeekOfferResponse().getMessage());
            }

            if (commonOfferItem.getOfferResponse().getStatus().equalsIgnoreCase("Success")) {
                if (commonOfferItem.getOfferResponse().getProducts() != null && commonOfferItem.getOfferResponse().getProducts().size() > 0) {
                    offerListAdapter.setList(commonOfferItem.getOfferResponse().getProducts(), "");
                }
            } else {
                UiUtils.showToast(mActivity, commonOfferItem.getOfferResponse().getMessage());
            }
        }
    }

    /**
     * A scan type of "multiple" or "single" (any case) opens BarCodeFragment with the shared
     * constraintLayout visible; any other type opens ScanFragment with it hidden. Both fragments
     * are added on top of frameLayout rather than replacing it, and both receive the offer id of
     * the last tapped item and the full reply.
     */
    @Override
    public void onGetScanResponse(GetScanResponse getScanResponse) {
        if (getScanResponse != null && getScanResponse.getStatus().equalsIgnoreCase("success")) {
            if (!getScanResponse.getScanType().equalsIgnoreCase("multiple")
                    && !getScanResponse.getScanType().equalsIgnoreCase("single")) {
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                ScanFragment scanQuestionFragment = new ScanFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("offerid", productsItem.getOfferId());
                bundle.putSerializable("scanResponse", getScanResponse);
                bundle.putString("fromPage", "superoffers");
                scanQuestionFragment.setArguments(bundle);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, scanQuestionFragment, "multiplescan");
                ft.commit();
            } else {
                HomeActivity.constraintLayout.setVisibility(View.VISIBLE);
                BarCodeFragment scanQuestionFragment = new BarCodeFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("offerid", productsItem.getOfferId());
                bundle.putSerializable("scanResponse", getScanResponse);
                bundle.putString("fromPage", "superoffers");
                scanQuestionFragment.setArguments(bundle);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, scanQuestionFragment, "barcode");
                ft.commit();
            }
        }
    }

    /**
     * Updates the badge from the claim count stored in preferences, without a server call. For
     * example, a count of 3 shows the badge with "3", while 0 or a negative count hides both the
     * badge and its rotating view.
     */
    public void getcount() {


        int claimCount = appPreference.getClaimCount();
        Log.v("claimCount1", "" + claimCount);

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
     * On success, the button is set back to "Add to Cashback List". That text differs from "Offer
     * Added", so the next tap adds the offer again. The badge is refreshed from the stored count
     * through getcount, and a non-success reply does nothing.
     */
    @Override
    public void OnDeleteResponse(DeleteResponse deleteResponse) {
        if (deleteResponse != null && deleteResponse.getStatus().equals("success")) {
            Toast.makeText(mActivity, "Offer deleted", Toast.LENGTH_SHORT).show();
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    txtCashbackFromAdapter.setText("Add to Cashback List");
                    txtCashbackFromAdapter.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_offer));
                }
            });
            getcount();
            Toasty.error(mActivity, "Removed from Cashback List", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Shows presenter errors as a short toast.
     */
    @Override
    public void showError(String errorMessage) {
        Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();

    }

    /**
     * Presenter loading states show nothing; progress for paging is shown only by
     * HomeActivity.pageBar.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Opens the details of the tapped offer. On API 19 and 20 the status bar is made translucent.
     * From API 19 the layout extends under it. From API 21 the translucent flag is cleared again
     * and the bar colour is set to transparent. The details fragment is added on top of
     * frameLayout after hideFragment is called with this screen's tag, and it gets the market id
     * and name along with the offer.
     */
    @Override
    public void onItemClick(ProductsItem productsItem, int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        hideFragment("superoffers");
        OfferDetailsFragment buyOfferDetailsFragment = new OfferDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("offerid", productsItem.getOfferId());
        bundle.putString("offertype", productsItem.getOfferType());
        bundle.putString("from", "market");
        bundle.putString("id", superMarketId);
        bundle.putString("name", marketName);
        bundle.putString("fromPage", "superoffers");
        buyOfferDetailsFragment.setArguments(bundle);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(R.id.frameLayout, buyOfferDetailsFragment, "offers");
        ft.commit();

        HomeActivity.constraintLayout.setVisibility(View.GONE);
    }

    /**
     * Routes a tap on an offer's action button by offer type, compared case-sensitively:
     * "cashback" toggles list membership, "video" and "quiz" show a dialog that opens their
     * fragment, and any other type shows the scan dialog. The item is stored before branching so
     * that later replies can use it.
     */
    @Override
    public void onCasbackClick(ProductsItem productsItem, int pos, String CashbackStatus, TextView txtcashback, ProgressBar progressBar) {
        this.productsItem = productsItem;
        if (productsItem.getOfferType().equals("cashback")) {
            this.txtCashbackFromAdapter = txtcashback;
            // CashbackStatus is the button's current label; "Offer Added", in any case, means the
            // offer is already in the list, so a delete confirmation appears, while any other
            // label adds at once.
            if (CashbackStatus.equalsIgnoreCase("Offer Added")) {
                final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
                dialog.setContentView(R.layout.dailog_delete_offer);
                // The dialogs here cannot be cancelled by tapping outside or pressing back; only
                // their own buttons close them.
                dialog.setCancelable(false);
                TextView btnDelete = dialog.findViewById(R.id.tvRetry);
                TextView btnCancel = dialog.findViewById(R.id.tvCancel);
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete call runs before the dialog is dismissed; its outcome arrives
                        // in OnDeleteResponse.
                        offerListPresenter.getDelete(appPreference.getUserId(), String.valueOf(productsItem.getOfferId()));
                        dialog.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

            } else {
                offerListPresenter.getCashback(appPreference.getUserId(), String.valueOf(productsItem.getOfferId()));
            }
        } else if (productsItem.getOfferType().equals("video")) {
            final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
            dialog.setContentView(R.layout.dailog_video_popup);
            dialog.setCancelable(false);
            ImageView img = dialog.findViewById(R.id.img_wrong);
            // Glide loads a raw animation resource into the dialog image.
            Glide.with(mActivity).load(R.raw.video_anim).into(img);
            View linearLayout = dialog.findViewById(R.id.tv_offer_quiz);
            ImageView imgClose = dialog.findViewById(R.id.img_close);

            linearLayout.setOnClickListener(v -> {
                // The shared bottom bar, floating image and count badge are hidden before the
                // video fragment is added over the frame.
                HomeActivity.customBottomBar.setVisibility(View.GONE);
                HomeActivity.fabimage.setVisibility(View.GONE);
                HomeActivity.tvCount.setVisibility(View.GONE);
                HomeActivity.rotateView.setVisibility(View.GONE);
                VideoFragment videoFragment = new VideoFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("offerid", productsItem.getOfferId());
                bundle.putString("fromPage", "superoffers");
                videoFragment.setArguments(bundle);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, videoFragment, "video");
                ft.commit();
                dialog.dismiss();
            });

            imgClose.setOnClickListener(v -> {
                dialog.dismiss();
            });

            dialog.show();

        } else if (productsItem.getOfferType().equals("quiz")) {
            final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
            dialog.setContentView(R.layout.dailog_quiz);
            dialog.setCancelable(false);
            ImageView img = dialog.findViewById(R.id.img_wrong);
            Glide.with(mActivity).load(R.raw.qa_animation).into(img);
            View linearLayout = dialog.findViewById(R.id.tv_offer_quiz);
            ImageView imgClose = dialog.findViewById(R.id.img_close);

            // Applies the same API-dependent status bar steps as onItemClick, then hides the
            // shared chrome before adding the quiz.
            linearLayout.setOnClickListener(v -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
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
                QuizFragment quizAnsFragment = new QuizFragment();
                Bundle bundle = new Bundle();
                // The quiz fragment gets an empty bundle, while the video fragment above receives
                // the offer id.
                quizAnsFragment.setArguments(bundle);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, quizAnsFragment, "quiz");
                ft.commit();
                dialog.dismiss();
            });

            imgClose.setOnClickListener(v -> {
                dialog.dismiss();
            });

            dialog.show();

        } else {

            dialogScan = new Dialog(mActivity, R.style.dialog_center);
            dialogScan.setContentView(R.layout.dailog_scan);
            dialogScan.setCancelable(false);
            ImageView img = dialogScan.findViewById(R.id.img_wrong);
            Glide.with(mActivity).load(R.raw.pre_scan).into(img);
            View linearLayout = dialogScan.findViewById(R.id.tv_offer_quiz);
            ImageView imgClose = dialogScan.findViewById(R.id.img_close);

            // When permission 141 is already granted, the tap only closes the dialog; otherwise
            // the helper's permission dialog opens, and the result comes back through
            // onPermissionGranted or onPermissionDenied.
            linearLayout.setOnClickListener(v -> {
                        if (permissionHelper.isPermissionGranted(141)) {
                            dialogScan.dismiss();
                        } else {
                            permissionHelper.openPermissionDialog();
                        }
                    }
            );

            imgClose.setOnClickListener(v -> {
                dialogScan.dismiss();
            });

            dialogScan.show();
        }
    }

    /**
     * The result is forwarded with the fixed code 141 rather than the requestCode argument, so the
     * helper always treats it as its own request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(141, permissions, grantResults);

    }

    /**
     * Closes the scan dialog only if it exists and is still showing, since the grant can arrive
     * after the user has closed it.
     */
    @Override
    public void onPermissionGranted() {
        if (dialogScan != null && dialogScan.isShowing()) {
            dialogScan.dismiss();
        }
    }

    /**
     * Each denial opens the permission dialog again, so the user is asked repeatedly until
     * permission is granted.
     */
    @Override
    public void onPermissionDenied() {
        permissionHelper.openPermissionDialog();
    }

    /**
     * Only sets the badge text; onCashbackResponse makes the badge visible before it asks for the
     * count.
     */
    @Override
    public void onCountResponse(CountResponse countResponse) {
        if (countResponse != null && countResponse.getStatus().equals("success")) {
            HomeActivity.tvCount.setText("" + countResponse.getCount());

        } else {
            UiUtils.showToast(mActivity, countResponse.getMessage());
        }
    }

    /**
     * The remaining HomeView and OfferListView callbacks have empty bodies, so this screen ignores
     * load-more, banner, profile and cash-out replies.
     */
    @Override
    public void OnLoadMoreResponse(OfferResponse offerListResponse) {

    }

    @Override
    public void onBannerResponse(BannerResponse bannerResponse) {

    }

    @Override
    public void onBannerClick(int pos, String imageUrl, String externalUrl) {

    }

    @Override
    public void onProfileResponse(ProfileResponse profileResponse) {

    }

    @Override
    public void onUserProfileResponse(GetUserProfileResponse getUserProfileResponse) {

    }

    @Override
    public void onCompleteProfileResponse(CompleteProfileResponse completeProfileResponse) {

    }

    @Override
    public void onCashOutResponse(CashOutResponse cashOutResponse) {

    }

    /**
     * A separate next-week reply is ignored here; the next-week grid is filled only from
     * onCommonOfferResponse.
     */
    @Override
    public void onNextWeekOfferResponse(NextWeekOfferResponse nextWeekOfferResponse) {

    }
}
