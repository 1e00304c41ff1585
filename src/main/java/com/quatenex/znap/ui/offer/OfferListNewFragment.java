/*
 * Shows offers in a two-column grid whose first row spans both columns, loads them page by page
 * over Retrofit as the user scrolls, and lets the user open offer details, follow banners, and add
 * or remove cashback offers. OfferListAdapter reports clicks here, and the offer type picks the
 * path: cashback actions go through OfferPresenter, while video, quiz and scan offers open a
 * PopupFragment, but only after a completed profile, collected through a dialog that HomePresenter
 * submits. The clicked item, its text view and its progress bar are kept in fields so the
 * asynchronous presenter callbacks update that same row. While the fragment is resumed, a timer
 * checks AppPreference every three seconds for offers scanned or deleted elsewhere, then refreshes
 * those rows or reloads the list; onPause stops the timer. Many screen-wide views and flags are
 * statics on HomeActivity and are changed directly from here.
 */
package com.quatenex.znap.ui.offer;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcelable;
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
import android.widget.AbsListView;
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

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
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
import com.quatenex.znap.helper.runtimepermission.PermissionHelper;
import com.quatenex.znap.popup.PopupFragment;
import com.quatenex.znap.ui.barcode.BarCodeFragment;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.home.HomeFragment;
import com.quatenex.znap.ui.home.HomePresenter;
import com.quatenex.znap.ui.home.HomeView;
import com.quatenex.znap.ui.offerdetails.OfferDetailsFragment;
import com.quatenex.znap.ui.referfriend.ReferFriendFragment;
import com.quatenex.znap.ui.scan.ScanFragment;
import com.quatenex.znap.ui.search.SearchCatFragment;
import com.quatenex.znap.utils.TextUtils;
import com.quatenex.znap.utils.UiUtils;
import com.mukesh.countrypicker.CountryPicker;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's click listener and as the view for both HomePresenter and OfferPresenter,
 * so presenter results arrive through the callbacks below; many of those callbacks are empty
 * because this screen does not use them.
 */
public class OfferListNewFragment extends BaseFragment implements OfferListAdapter.OfflistClickManager, HomeView, OfferListView, PermissionHelper.PermissionListener {
    private static final long START_TIME_IN_MILLIS = 6000;
    @BindView(R.id.rv_offer_list)
    RecyclerView rvOfferList;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    /**
     * Working copy of the claim count stored in AppPreference; it is read, changed by one and
     * written back on each cashback add or delete.
     */
    int claimCount;
    /**
     * Recomputed on every scroll event from the grid layout manager and used only for the
     * load-more test.
     */
    int currentItems, totalItems, scrolledOutItems;
    RadioButton rdoSelected;
    /**
     * Zero-based index of the last page requested; offersAPI resets it to 0 and the scroll
     * listener increments it before each load-more call.
     */
    private int pageNumber = 0;
    EditText edtNationality;
    /**
     * Set when a drag begins and cleared as soon as a page load fires, so one drag gesture
     * requests at most one extra page.
     */
    Boolean isScrolling = false;
    /**
     * Filled by the profile dialog, from the checked radio button and from either the country
     * picker or the spinner, whichever was used last.
     */
    String gender, nationality;
    private boolean isChecked = false;
    private OfferListAdapter offerListAdapter;
    private GridLayoutManager gridLayoutManager;
    private Dialog dialogProfile;

    private int firstVisibleInListview;
    private boolean firstTime = false;
    private Dialog dialogScan1;
    int radioId;
    /**
     * Both hold the button text of the row last clicked; txtCashbackFromAdapter is set only for
     * cashback offers and is the one relabelled after add or delete.
     */
    private TextView txtCashbackFromAdapter, txtCashback1;
    private PermissionHelper permissionHelper;
    private CountryPicker.Builder builder;
    public AppPreference appPreference;

    /**
     * Retrofit proxy for the direct offer-list calls made here; the other requests go through the
     * presenters.
     */
    ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);
    /**
     * The item from the latest onCasbackClick; the popup launchers and onCompleteProfileResponse
     * read it, so they depend on a click having happened first.
     */
    private ProductsItem productsItem;
    private HomePresenter homePresenter;
    private OfferPresenter offerListPresenter;
    private String metaOfferId;
    private String metaOfferAction;
    private ProgressBar prgCashBack;
    private CountDownTimer countDownTimer;
    private long mTimeLeftInMillis = START_TIME_IN_MILLIS;
    private static final String BUNDLE_RECYCLER_LAYOUT = "recyclerLayout";
    private Parcelable recyclerViewState;
    /**
     * The list handed to the adapter: index 0 holds an empty placeholder and the server's products
     * follow. Each full reload replaces it, and the onResume poll searches it by offer id.
     */
    private List<ProductsItem> newProductsItems;
    /**
     * Created in onResume and cancelled in onPause, so at most one polling timer runs at a time.
     */
    private Timer updateTimer;
    @BindView(R.id.btmImglayout)
    LinearLayout btmLayout;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the grid's scroll state under the "recyclerLayout" key; onCreateView always sets a
        // layout manager, so requireNonNull does not fail here.
        outState.putParcelable(BUNDLE_RECYCLER_LAYOUT,
                Objects.requireNonNull(rvOfferList.getLayoutManager()).onSaveInstanceState());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on first creation, and then nothing is restored.
        if (savedInstanceState != null) {
            Parcelable savedRecyclerLayoutState = savedInstanceState.getParcelable(BUNDLE_RECYCLER_LAYOUT);
            rvOfferList.getLayoutManager().onRestoreInstanceState(savedRecyclerLayoutState);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(141, permissions, grantResults);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before any of the fields below are touched.
        View view = inflater.inflate(R.layout.fragment_offers_new, container, false);
        ButterKnife.bind(this, view);
        appPreference = AppController.getInstance().getAppPreference();
        homePresenter = new HomePresenter();
        homePresenter.setView(this);
        // The banner request goes out before the adapter exists, but its result comes back
        // asynchronously in onBannerResponse after onCreateView has returned, by which time
        // offerListAdapter is set.
        homePresenter.banner(appPreference.getUserId(), appPreference.getUserId());

        offerListPresenter = new OfferPresenter();
        offerListPresenter.setView(this);
        HomeActivity.pageBar.setVisibility(View.GONE);
        // Two columns; the span rule that widens the first and last rows is installed only once
        // the first page arrives.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvOfferList.setLayoutManager(gridLayoutManager);
        rvOfferList.setHasFixedSize(true);
        firstVisibleInListview = gridLayoutManager.findFirstVisibleItemPosition();
        recyclerViewState = rvOfferList.getLayoutManager().onSaveInstanceState();
        // The adapter is created here but attached to the RecyclerView only when the first page
        // loads successfully.
        offerListAdapter = new OfferListAdapter(getContext(), this, "offers");
        offersAPI();
        rvOfferList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The dragging state starts the gesture; plain fling or settle events never arm a
                // page load.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = gridLayoutManager.getChildCount();
                totalItems = gridLayoutManager.getItemCount();
                // Load more when the last visible row reaches the end; for example, with 21 items,
                // a first visible position of 15 and 6 children on screen, 6 + 15 >= 21, so
                // pageNumber goes from 0 to 1 and page 1 is requested.
                scrolledOutItems = gridLayoutManager.findFirstVisibleItemPosition();
                if (isScrolling && currentItems + scrolledOutItems >= totalItems) {
                    isScrolling = false;
                    pageNumber++;
                    loadMoreData(pageNumber);
                }
            }
        });
        // The picker listener writes into edtNationality, which exists only once setProfileDialog
        // has built the dialog; the picker is shown only from that dialog.
        builder = new CountryPicker.Builder()
                .with(mActivity)
                .listener(country -> {
                    edtNationality.setText(country.getName());
                    nationality = country.getName();
                });

        // Pull to refresh reloads from the first page; offersAPI stops the spinner at once,
        // without waiting for the request to finish.
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offersAPI();
            }
        });
        return view;
    }

    /**
     * Reloads the list from page 0 and rebuilds it entirely: on success it replaces
     * newProductsItems, re-attaches the adapter, installs the span rule and, if the scan watcher
     * asked for it, scrolls back to the offer that was scanned.
     */
    private void offersAPI() {
        // The spinner is cleared before the call, so it never stays up while the request is
        // pending.
        if (swipeView.isRefreshing())
            swipeView.setRefreshing(false);

        HomeActivity.pageBar.setVisibility(View.GONE);
        HashMap<String, String> offersListParam = new HashMap<>();
        offersListParam.put("user_id", appPreference.getUserId());
        offersListParam.put("brand_id", "");
        offersListParam.put("category_id", "");
        // Resetting the page index keeps the scroll listener's next request at page 1 after any
        // reload.
        pageNumber = 0;
        offersListParam.put("page", String.valueOf(pageNumber));
        offersListParam.put("supermarket_id", "");
        // The header value is "Bearer " followed by the stored user id; the empty brand, category
        // and supermarket ids send an unfiltered request.
        service.getOfferByRetro("Bearer " + appPreference.getUserId(), offersListParam).enqueue(new Callback<OfferResponse>() {
            @Override
            public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {
                // An HTTP 500 closes the whole host activity after the toast, not only this
                // fragment.
                if (response.code() == 500) {
                    Toasty.error(mActivity, "Server Error, Please try later", Toast.LENGTH_SHORT).show();
                    mActivity.finish();
                } else {
                    if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        // The empty ProductsItem at index 0 reserves the full-width first row, so
                        // each server product sits one position later in the adapter than in the
                        // response.
                        newProductsItems = new ArrayList<>();
                        newProductsItems.add(0, new ProductsItem());
                        newProductsItems.addAll(response.body().getProducts());
                        offerListAdapter.setList(newProductsItems, "");
                        // Setting the adapter again on each reload makes the grid rebind to the
                        // new list.
                        rvOfferList.setAdapter(offerListAdapter);

                        HomeActivity.pageBar.setVisibility(View.GONE);
                        // fetchDialog belongs to HomeActivity; every outcome of this call, success
                        // or failure, dismisses it if showing.
                        if (HomeActivity.fetchDialog.isShowing()) {
                            HomeActivity.fetchDialog.dismiss();
                        }
                        // Positions 0 and the last index take both columns and the rest take one;
                        // with 11 entries (the placeholder plus 10 products), positions 1 to 9
                        // fill the grid in pairs and position 10 spans the full width. The size is
                        // read on each call, so rows appended by load-more move the wide last row.
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                if (position == 0)
                                    return 2;
                                if (position == newProductsItems.size() - 1)
                                    return 2;
                                return 1;
                            }
                        });
                        // A positive scanItemPosition is set only by the onResume poll before it
                        // triggers this reload; scrolling there, restoring opacity and zeroing it
                        // returns the user to the scanned offer once.
                        if (HomeActivity.scanItemPosition > 0) {
                            Log.v("scanPosi", HomeActivity.scanItemPosition + "");
                            rvOfferList.scrollToPosition(HomeActivity.scanItemPosition);
                            rvOfferList.setAlpha(1.0f);
                            HomeActivity.scanItemPosition = 0;
                        }
                        if (rvOfferList.getAlpha() == 0.2f) {
                            rvOfferList.setAlpha(0.0f);
                        }
                    } else {
                        if (HomeActivity.fetchDialog.isShowing()) {
                            HomeActivity.fetchDialog.dismiss();
                        }
                        // An alpha of 0.2 marks a reload started by the scan watcher; the error
                        // paths restore full opacity so the list is not left dimmed.
                        if (rvOfferList.getAlpha() == 0.2f) {
                            rvOfferList.setAlpha(1.0f);
                        }
                        Toasty.error(mActivity, "Try later", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OfferResponse> call, Throwable t) {
                if (HomeActivity.fetchDialog.isShowing()) {
                    HomeActivity.fetchDialog.dismiss();
                }
                if (rvOfferList.getAlpha() == 0.2f) {
                    rvOfferList.setAlpha(1.0f);
                }
            }
        });
    }

    /**
     * Requests one extra page and appends its products to the adapter; the parameter shadows the
     * field, so the value used is the one passed by the scroll listener.
     */
    private void loadMoreData(int pageNumber) {
        HashMap<String, String> offerListParam = new HashMap<>();
        offerListParam.put("user_id", appPreference.getUserId());
        offerListParam.put("brand_id", "");
        offerListParam.put("category_id", "");
        // pageNumber counts from 0, as offersAPI's first request does; the server counts from 1.
        offerListParam.put("page", String.valueOf(pageNumber + 1));
        offerListParam.put("supermarket_id", "");
        service.getOfferByRetro("Bearer " + appPreference.getUserId(), offerListParam).enqueue(new Callback<OfferResponse>() {
            @Override
            public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    // Pages past the server's total are dropped after the request: with totalPages
                    // "3", pageNumber 1 and 2 are appended, while pageNumber 3 asks for page 4 and
                    // its result is ignored.
                    if (pageNumber < Integer.parseInt(response.body().getTotalPages())) {
                        List<ProductsItem> offerStatusItem = response.body().getProducts();
                        int position = offerStatusItem.size();
                        // An empty page adds nothing and leaves the list as it was.
                        if (position > 0) {
                            // The adapter holds newProductsItems itself, so this appends to it.
                            offerListAdapter.addOffers(offerStatusItem, position);
                            HomeActivity.pageBar.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // A failed load-more call changes nothing on screen.
            @Override
            public void onFailure(Call<OfferResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onItemClick(ProductsItem productsItem, int position) {
        // On API 19 and 20 the status bar is made translucent; from API 21 that flag is cleared
        // and the bar is coloured transparent, while the layout flags from 19 up let the detail
        // screen draw beneath it.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        firstTime = true;
        Log.v("offerid", productsItem.getOfferId() + "==");
        // The home fragment is hidden before the detail screen is added over it.
        hideFragment("home");
        OfferDetailsFragment offerDetailsFragment = new OfferDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("offerid", productsItem.getOfferId());
        bundle.putString("offertype", productsItem.getOfferType());
        bundle.putString("from", "offers");
        bundle.putString("fromPage", "offers");

        offerDetailsFragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Uses add rather than replace, so this fragment and its loaded list stay in the
        // FragmentManager beneath the detail screen, which is tagged "offers".
        transaction.add(R.id.frameLayout, offerDetailsFragment, "offers");
        transaction.commit();
        HomeActivity.constraintLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCasbackClick(ProductsItem productsItem, int position, String action, TextView textView, ProgressBar progressBar) {
        // The clicked item, text view and progress bar are kept so the presenter callbacks, which
        // carry only the response, can update the same row.
        this.productsItem = productsItem;
        txtCashback1 = textView;
        this.prgCashBack = progressBar;
        Log.v("cbtnclick", productsItem.getOfferType() + " = " + action + " = " + productsItem.getOfferId());
        // Cashback offers need no profile; video, quiz and every other type first require a
        // completed profile.
        if (productsItem.getOfferType().equals("cashback")) {
            txtCashbackFromAdapter = textView;
            // The button text is hidden while a choice or request is pending; each response
            // handler and the cancel button make it visible again.
            textView.setVisibility(View.INVISIBLE);
            // "Offer Added" is the label the row shows once the offer is already in the list, so
            // clicking it asks to remove it; any other label adds it.
            if (action.equalsIgnoreCase("Offer Added")) {
                Dialog dialogDelete = new Dialog(mActivity, R.style.dialog_center);
                dialogDelete.setContentView(R.layout.dailog_delete_offer);
                dialogDelete.setCancelable(false);
                TextView tvRetry = dialogDelete.findViewById(R.id.tvRetry);
                TextView tvCancel = dialogDelete.findViewById(R.id.tvCancel);
                // Confirming shows the row's progress bar and sends the delete; the result comes
                // back in OnDeleteResponse.
                tvRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        prgCashBack.setVisibility(View.VISIBLE);
                        offerListPresenter.getDelete(appPreference.getUserId(), String.valueOf(productsItem.getOfferId()));
                        dialogDelete.dismiss();
                    }
                });
                // Cancelling only restores the hidden button text; nothing is sent.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textView.setVisibility(View.VISIBLE);
                        dialogDelete.dismiss();
                        dialogDelete.cancel();
                    }
                });
                dialogDelete.show();
            } else {
                // The add result comes back in onCashbackResponse, which makes the text visible
                // again.
                offerListPresenter.getCashback(appPreference.getUserId(), String.valueOf(productsItem.getOfferId()));
            }
        } else if (productsItem.getOfferType().equals("video")) {
            if (!appPreference.getProfileComplete()) {
                // The profile dialog stands in for the offer; after a successful save,
                // onCompleteProfileResponse opens the offer's popup itself, except for video.
                setProfileDialog();
            } else {
                setVideoDialog();
            }
        } else if (productsItem.getOfferType().equals("quiz")) {
            if (!appPreference.getProfileComplete()) {
                setProfileDialog();
            } else {
                setQuizDialog();
            }
        } else {
            Log.v("scanclick", "clicked" + appPreference.getProfileComplete());
            if (!appPreference.getProfileComplete()) {
                setProfileDialog();
            } else {
                setScanDialog();
            }
        }
    }

    @Override
    public void onBannerClick(int position, String offerTye, String offerId) {
        // Banner types are matched without case: product opens details, default does nothing,
        // referral opens the referral screen, scan opens the scan category screen, and any other
        // type opens a category search for the given id.
        if (offerTye.equalsIgnoreCase("product")) {
            hideFragment("home");
            OfferDetailsFragment OfferDetailsFragment = new OfferDetailsFragment();
            Bundle bundle = new Bundle();
            // The id arrives as a string and is parsed here; an id that is not a number makes
            // Integer.parseInt throw NumberFormatException.
            bundle.putInt("offerid", Integer.parseInt(offerId));
            bundle.putString("offertype", offerTye);
            bundle.putString("from", "offers");
            bundle.putString("fromPage", "offers");
            bundle.putString("name", offerTye);
            bundle.putInt("actionid", Integer.parseInt(offerId));

            OfferDetailsFragment.setArguments(bundle);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, OfferDetailsFragment, "offers");
            transaction.commit();
            HomeActivity.constraintLayout.setVisibility(View.GONE);
        } else if (offerTye.equalsIgnoreCase("default")) {
            Log.i("default", offerTye);
        } else if (offerTye.equalsIgnoreCase("referral")) {
            hideFragment("home");
            ReferFriendFragment ReferFriendFragment = new ReferFriendFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, ReferFriendFragment, "refer");
            transaction.commit();
        } else if (offerTye.equalsIgnoreCase("scan")) {
            hideFragment("home");
            // If the fragment currently in frameLayout is already a SearchCatFragment, it is shown
            // again instead of stacking a second one.
            if (Objects.requireNonNull(getFragmentManager().findFragmentById(R.id.frameLayout)).getClass() == SearchCatFragment.class) {
                showFragment("searchcat");
                // Menu item 2 of the bottom bar is marked as the current tab in both branches.
                HomeActivity.customBottomBar.getMenu().getItem(2).setChecked(true);
                HomeActivity.customBottomBar.getMenu().getItem(2).setCheckable(true);
            } else {
                SearchCatFragment SearchCatFragment = new SearchCatFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", "bottom");

                // Zero ids and the "bottom" source open the general scan list rather than one
                // offer.
                bundle.putInt("actionid", 0);
                bundle.putString("offertype", "bottom");
                bundle.putString("name", "Scan Products");
                bundle.putInt("offerid", 0);
                SearchCatFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, SearchCatFragment, "searchcat");
                transaction.commit();

                HomeActivity.constraintLayout.setVisibility(View.GONE);
                HomeActivity.imageView7.setVisibility(View.GONE);
                HomeActivity.fabimage.setImageResource(R.drawable.ic_cash_back);
                HomeActivity.customBottomBar.getMenu().getItem(2).setChecked(true);
                HomeActivity.customBottomBar.getMenu().getItem(2).setCheckable(true);
            }
        } else {
            // The banner type itself is passed on as both the offer type and the screen title.
            hideFragment("home");
            SearchCatFragment SearchCatFragment = new SearchCatFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("offerid", Integer.parseInt(offerId));
            bundle.putString("offertype", offerTye);
            bundle.putString("from", "offers");
            bundle.putString("name", offerTye);
            bundle.putInt("actionid", Integer.parseInt(offerId));
            SearchCatFragment.setArguments(bundle);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, SearchCatFragment, "searchcat");
            transaction.commit();
            HomeActivity.constraintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the scan popup for the stored productsItem; it passes fromPage "offersList", whereas
     * the quiz and video launchers pass "offerList".
     */
    private void setScanDialog() {
        PopupFragment popupFragment = new PopupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("offerId", String.valueOf(productsItem.getOfferId()));
        bundle.putString("fromPage", "offersList");
        bundle.putString("offerType", productsItem.getOfferType());
        popupFragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayout, popupFragment, "popups");
        transaction.commit();
    }

    /**
     * Same as the scan launcher but with the quiz source string; the popup reads the offer id and
     * type from its arguments.
     */
    private void setQuizDialog() {
        PopupFragment popupFragment = new PopupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("offerId", String.valueOf(productsItem.getOfferId()));
        bundle.putString("fromPage", "offerList");
        bundle.putString("offerType", productsItem.getOfferType());
        popupFragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayout, popupFragment, "popups");
        transaction.commit();
    }

    private void CheckVideoUrl(String userId, int offerId) {
        HashMap<String, String> videoUrlParam = new HashMap<>();
        videoUrlParam.put("user_id", userId);
        videoUrlParam.put("offer_id", String.valueOf(offerId));
        service.getVideoUrl("Bearer " + appPreference.getUserId(), videoUrlParam).enqueue(new Callback<GetVideoUrl>() {
            @Override
            public void onResponse(Call<GetVideoUrl> call, Response<GetVideoUrl> response) {
                if (response.body() == null) {
                    return;
                }
                if (!response.body().getStatus().equalsIgnoreCase("success")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setPositiveButton("OKAY", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setTitle("Info")
                            .setMessage(response.body().getMessage())
                            .setCancelable(false)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<GetVideoUrl> call, Throwable t) {

            }
        });
    }

    /**
     * Opens the popup for a video offer; it is reached only from onCasbackClick with a completed
     * profile.
     */
    private void setVideoDialog() {
        PopupFragment popupFragment = new PopupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("offerId", String.valueOf(productsItem.getOfferId()));
        bundle.putString("fromPage", "offerList");
        bundle.putString("offerType", productsItem.getOfferType());
        popupFragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayout, popupFragment, "popups");
        transaction.commit();
    }

    /**
     * Builds a modal dialog asking for gender, birth date and nationality; Save submits through
     * HomePresenter, and the dialog is dismissed only when onCompleteProfileResponse sees success,
     * so a failed save leaves it open.
     */
    private void setProfileDialog() {
        dialogProfile = new Dialog(mActivity, R.style.dialog_center);
        dialogProfile.setContentView(R.layout.dailog_profile);
        dialogProfile.setCancelable(false);
        edtNationality = dialogProfile.findViewById(R.id.ed_number);
        RecyclerView rvNationList = dialogProfile.findViewById(R.id.rv_nationality);
        RadioGroup rdoGpGender = dialogProfile.findViewById(R.id.rd_pro_gender);
        // The builder was set up in onCreateView with a listener that fills edtNationality and
        // nationality.
        CountryPicker picker = builder.build();

        // Both focus and click open the picker, so the first tap, which focuses the field, and any
        // later tap, on a field that already has focus, each show it.
        edtNationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    picker.showDialog(mActivity);
                }
            }
        });
        edtNationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.showDialog(mActivity);
            }
        });
        Spinner spinner = dialogProfile.findViewById(R.id.spnPlaces);
        spinner.setPrompt("Select Your Nationality");
        spinner.setAdapter(ArrayAdapter.createFromResource(mActivity, R.array.places_array, R.layout.spinner_item));
        // Nationality starts as the spinner's first entry, so the field is never empty when Save
        // is pressed; the "Your Nationality" check below rejects that default.
        nationality = spinner.getItemAtPosition(0).toString();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                nationality = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        TextView edtDob = dialogProfile.findViewById(R.id.ed_birth_day);
        RadioGroup rdoGeneder = dialogProfile.findViewById(R.id.rd_pro_gender);
        ImageView imgClose = dialogProfile.findViewById(R.id.img_close);
        // Closing also hides the row's progress bar, in case the row's action left it visible.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogProfile.dismiss();
                if (prgCashBack.getVisibility() == View.VISIBLE) {
                    prgCashBack.setVisibility(View.GONE);
                }
            }
        });
        Button btnSave = dialogProfile.findViewById(R.id.bt_save);

        edtDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
                // Latest selectable birth date is 13 years ago
                Date newDate = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(newDate);
                // Example: on 10 June 2024 the latest selectable birth date is 10 June 2011; the
                // picker still opens on today's date.
                calendar.add(Calendar.YEAR, -13);
                long maxDate = calendar.getTime().getTime();
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months run 0 to 11, so one is added; only the month is
                        // zero-padded, so 5 March 2005 arrives as month 2 and becomes "5/03/2005".
                        month = month + 1;
                        String monthString;
                        if (month < 10)
                            monthString = "0" + month;
                        else
                            monthString = String.valueOf(month);
                        edtDob.setText(String.format("%d/%s/%d", dayOfMonth, monthString, year));
                    }
                }, year, month, dayOfMonth);
                datePickerDialog.getDatePicker().setMaxDate(maxDate);
                datePickerDialog.show();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RadioGroup returns -1 when nothing is checked; then gender keeps its earlier
                // value and the check below may reject it.
                radioId = rdoGpGender.getCheckedRadioButtonId();
                rdoSelected = dialogProfile.findViewById(rdoGpGender.getCheckedRadioButtonId());
                if (rdoGpGender.getCheckedRadioButtonId() == -1) {
                    Log.v("rdo", "unchecked");
                } else {
                    Log.v("rdo", "checked");
                    gender = rdoSelected.getText().toString();
                }
                String dob = edtDob.getText().toString();
                Log.v("nationality", nationality + "-" + gender + "-" + dob);
                // All three values are required and the nationality placeholder counts as missing;
                // any gap only shows a toast.
                if (TextUtils.isEmpty(nationality) || TextUtils.isEmpty(dob) || nationality.equalsIgnoreCase("Your Nationality") || TextUtils.isEmpty(gender)) {
                    UiUtils.showToast(mActivity, "Plese enter required Fields");
                } else
                    homePresenter.getCompleteProfile(appPreference.getUserId(), appPreference.getUserId(), gender, dob, nationality);
            }
        });
        dialogProfile.show();
    }

    @Override
    public void onCommonOfferResponse(CommonOfferItem commonOfferItem) {

    }

    @Override
    public void onCountResponse(CountResponse countResponse) {

    }

    @Override
    public void OnOfferResponse(OfferResponse response) {

    }

    @Override
    public void onProfileResponse(ProfileResponse profileResponse) {

    }

    @Override
    public void onUserProfileResponse(GetUserProfileResponse getUserProfileResponse) {

    }

    @Override
    public void onBannerResponse(BannerResponse bannerResponse) {
        // Banners are handed to the adapter separately from the product list; the adapter decides
        // where they appear.
        offerListAdapter.dispatchBannerList(mActivity, bannerResponse);
    }

    @Override
    public void onCashOutResponse(CashOutResponse cashOutResponse) {

    }

    @Override
    public void onNextWeekOfferResponse(NextWeekOfferResponse nextWeekOfferResponse) {

    }

    /**
     * On success it records the completed profile and continues with the offer the user had
     * clicked: quiz opens the quiz popup, video opens nothing here, and every other type opens the
     * scan popup.
     */
    @Override
    public void onCompleteProfileResponse(CompleteProfileResponse completeProfileResponse) {
        if (completeProfileResponse != null) {
            if (completeProfileResponse.getStatus().equalsIgnoreCase("success")) {
                appPreference.putProfileComplete(true);
                if (!productsItem.getOfferType().equals("video")) {
                    if (productsItem.getOfferType().equals("quiz")) {
                        setQuizDialog();
                    } else {
                        setScanDialog();
                    }
                }
                // The dialog closes only on a success status.
                dialogProfile.dismiss();
            }
        }
    }

    @Override
    public void OnLoadMoreResponse(OfferResponse offerResponse) {

    }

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

        // Marks the first bottom-bar item as checkable when this screen comes back.
        HomeActivity.customBottomBar.getMenu().getItem(0).setCheckable(true);
        // Created on the main thread, so the runnable posted from the timer thread runs on the
        // main thread, where touching views is allowed.
        final Handler handler = new Handler();
        // Periodically refreshes items whose scan or delete state was changed elsewhere
        final Runnable Update = new Runnable() {
            public void run() {
                // Three independent checks run on each tick: a scanned offer, the last scanned
                // offer, and a deleted offer, each matched against the loaded items by offer id.
                if (!android.text.TextUtils.isEmpty(appPreference.getScanItem())) {
                    Log.v("delScanOffer", appPreference.getScanItem());
                    if (newProductsItems != null && newProductsItems.size() > 0) {
                        for (int i = 0; i < newProductsItems.size(); i++) {
                            if (appPreference.getScanItem().equalsIgnoreCase(String.valueOf(newProductsItems
                                    .get(i).getOfferId()))) {
                                // Single-scan offers are only rebound with payload 4533; any other
                                // subtype clears the scan mark, dims the list to 0.2 and reloads
                                // from page 0, and offersAPI later scrolls back to index i.
                                if (newProductsItems
                                        .get(i).getOfferSubType().equalsIgnoreCase("single")) {
                                    offerListAdapter.notifyItemChanged(i, 4533);
                                } else {
                                    HomeActivity.scanItemPosition = i;
                                    rvOfferList.setAlpha(0.2f);
                                    appPreference.clearScanItem();
                                    offersAPI();
                                }
                            }
                        }
                    }
                }
                if (!android.text.TextUtils.isEmpty(appPreference.getScanLastItem()) && newProductsItems != null && newProductsItems.size() > 0) {
                    for (int i = 0; i < newProductsItems.size(); i++) {
                        if (appPreference.getScanLastItem().equalsIgnoreCase(String.valueOf(newProductsItems
                                .get(i).getOfferId()))) {
                            // The last scanned offer is rebound with the same payload as a single
                            // scan, without a reload.
                            offerListAdapter.notifyItemChanged(i, 4533);
                        }
                    }
                }
                if (!android.text.TextUtils.isEmpty(appPreference.getDeleteItem()) && newProductsItems != null && newProductsItems.size() > 0) {

                    for (int i = 0; i < newProductsItems.size(); i++) {
                        if (appPreference.getDeleteItem().equalsIgnoreCase(String.valueOf(newProductsItems
                                .get(i).getOfferId()))) {
                            Log.v("delItemOffer", appPreference.getDeleteItem());
                            // The delete mark is cleared at its first match, so later ticks do not
                            // rebind that row again.
                            appPreference.clearDeleteItem();
                            offerListAdapter.notifyItemChanged(i, 4544);
                        }
                    }
                }
            }
        };
        updateTimer = new Timer();
        // First run after 50 ms, then every 3000 ms; the TimerTask runs on the timer's own thread
        // and only posts the runnable to the handler.
        updateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 50, 3000);
    }

    @Override
    public void onPause() {
        // Cancelling here stops the polling while the screen is in the background, and onResume
        // creates a fresh timer.
        super.onPause();
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer = null;
        }
    }

    /**
     * Hides the rotating view and count text, then shows the cash badge with the stored claim
     * count only when it is above zero; with a count of 2 the badge reads "2", and with 0 it is
     * hidden.
     */
    private void CashBadgeCount() {
        if (HomeActivity.rotateView.getVisibility() == View.VISIBLE) {
            HomeActivity.rotateView.setVisibility(View.GONE);
        }
        if (HomeActivity.tvCount.getVisibility() == View.VISIBLE) {
            HomeActivity.tvCount.setVisibility(View.GONE);
        }
        if (appPreference.getClaimCount() > 0) {
            HomeActivity.frameCash.setVisibility(View.VISIBLE);
            HomeActivity.txtCashBadge.setText(String.valueOf(appPreference.getClaimCount()));
        } else {
            HomeActivity.frameCash.setVisibility(View.GONE);
        }
    }

    /**
     * Other screens are added on top of this one, so hiding and showing it toggles whether menu
     * group 0 of the bottom bar can show a checked item.
     */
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
        // Each newly created view makes menu group 0 checkable again.
        HomeActivity.customBottomBar.getMenu().setGroupCheckable(0, true, true);
        if (HomeFragment.showHomeragment) {
            HomeActivity.customBottomBar.getMenu().setGroupCheckable(0, true, true);
        }
    }


    /**
     * On success the row switches to the gray "Offer Added" state, the claim count goes up by one,
     * and the badge is redrawn; otherwise the server's message is shown and the row returns to its
     * add label.
     */
    @Override
    public void onCashbackResponse(AddCashbackResponse addCashbackResponse) {
        if (addCashbackResponse != null && addCashbackResponse.getStatus().equals("success")) {
            txtCashback1.setVisibility(View.VISIBLE);
            this.prgCashBack.setVisibility(View.GONE);
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
            isChecked = true;
            // runOnUiThread runs the block at once when already on the main thread and otherwise
            // posts it there.
            mActivity.runOnUiThread(new Runnable() {
                @SuppressLint("SetTextI18n")
                public void run() {
                    txtCashbackFromAdapter.setText("Offer Added");
                    txtCashbackFromAdapter.setBackground(mActivity.getResources()
                            .getDrawable(R.drawable.bg_offer_gray));
                }
            });
            // Example: a stored count of 4 becomes 5 and is written back before CashBadgeCount
            // reads it.
            claimCount = appPreference.getClaimCount() + 1;
            appPreference.putClaimCount(claimCount);
            Toasty.success(mActivity, "Added in Cashback List", Toast.LENGTH_SHORT).show();
            CashBadgeCount();

        } else {
            Toasty.info(mActivity, addCashbackResponse.getMessage(), Toast.LENGTH_SHORT).show();
            txtCashback1.setVisibility(View.VISIBLE);
            txtCashback1.setText("Add to Cashback List");
            txtCashback1.setBackground(mActivity.getResources()
                    .getDrawable(R.drawable.bg_offer));
            this.prgCashBack.setVisibility(View.GONE);
        }
    }

    /**
     * On success the scan type chooses the screen: "single" or "multiple" opens the barcode screen
     * over a hidden home screen, and any other type opens the scan screen tagged "multiplescan";
     * both receive the whole response as a serializable argument.
     */
    @Override
    public void onGetScanResponse(GetScanResponse getScanResponse) {
        if (getScanResponse != null && getScanResponse.getStatus().equalsIgnoreCase("success")) {
            if (getScanResponse.getScanType().equalsIgnoreCase("single") || getScanResponse.getScanType().equalsIgnoreCase("multiple")) {
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                hideFragment("home");
                BarCodeFragment barCodeFragment = new BarCodeFragment();
                Bundle bundle = new Bundle();

                bundle.putInt("offerid", Integer.parseInt(metaOfferId));
                bundle.putString("offeraction", metaOfferAction);
                bundle.putString("fromPage", "offersList");
                bundle.putSerializable("scanResponse", getScanResponse);
                barCodeFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, barCodeFragment, "barcode");
                transaction.commit();
                if (dialogScan1.isShowing()) {
                    dialogScan1.dismiss();
                    dialogScan1.cancel();
                }
            } else {
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                ScanFragment SearchScanQRFragment = new ScanFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("offerid", Integer.parseInt(metaOfferId));
                bundle.putString("offeraction", metaOfferAction);
                bundle.putString("fromPage", "offersList");
                bundle.putSerializable("scanResponse", getScanResponse);
                SearchScanQRFragment.setArguments(bundle);
                FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, SearchScanQRFragment, "multiplescan");
                transaction.commit();
                if (dialogScan1.isShowing()) {
                    dialogScan1.dismiss();
                    dialogScan1.cancel();
                }
            }
        } else {
            // A failed scan check shows the server's message in a dialog that only its button can
            // close.
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setPositiveButton("OKAY", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).setTitle("Info")
                    .setMessage(getScanResponse.getMessage())
                    .setCancelable(false)
                    .show();
        }
    }


    /**
     * On success the row returns to its add label and the stored claim count drops by one, never
     * below zero; on failure a toast is shown, and the row is relabelled only when the server
     * reports "Redemption Not Found".
     */
    @Override
    public void OnDeleteResponse(DeleteResponse deleteResponse) {
        if (deleteResponse != null && deleteResponse.getStatus().equals("success")) {
            txtCashback1.setVisibility(View.VISIBLE);
            this.prgCashBack.setVisibility(View.GONE);
            mActivity.runOnUiThread(new Runnable() {
                @SuppressLint("SetTextI18n")
                public void run() {
                    txtCashbackFromAdapter.setText("Add to Cashback List");
                    txtCashbackFromAdapter.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_offer));
                }
            });

            // Example: a stored count of 3 becomes 2 and is saved; at 0 nothing is subtracted, and
            // only the indicators are hidden.
            claimCount = appPreference.getClaimCount();
            if (claimCount > 0) {
                claimCount = claimCount - 1;
                appPreference.putClaimCount(claimCount);
                HomeActivity.rotateView.setVisibility(View.GONE);
                HomeActivity.tvCount.setVisibility(View.GONE);
                HomeActivity.tvCount.setText(claimCount + "");
                if (claimCount == 0) {
                    HomeActivity.rotateView.setVisibility(View.GONE);
                    HomeActivity.tvCount.setVisibility(View.GONE);
                }
            }else {
                HomeActivity.rotateView.setVisibility(View.GONE);
                HomeActivity.tvCount.setVisibility(View.GONE);
            }
            // The badge is redrawn from the updated preference value, so it hides when the count
            // reaches zero.
            CashBadgeCount();
            Toasty.error(mActivity, "Removed from Cashback List", Toast.LENGTH_SHORT).show();
        } else {
            txtCashback1.setVisibility(View.VISIBLE);
            this.prgCashBack.setVisibility(View.GONE);
            Toasty.info(mActivity, "Offer deleted already", Toast.LENGTH_SHORT).show();
            // This message means the offer is not in the user's cashback list, so the row goes
            // back to its add label.
            if (deleteResponse.getMessage().equalsIgnoreCase("Redemption Not Found")) {
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        txtCashbackFromAdapter.setText("Add to Cashback List");
                        txtCashbackFromAdapter.setBackground(mActivity.getResources()
                                .getDrawable(R.drawable.bg_offer));
                    }
                });
            }
        }
    }

    @Override
    public void onPermissionGranted() {
        setScanDialog();
    }

    @Override
    public void onPermissionDenied() {
        permissionHelper.openPermissionDialog();
    }

    private GradientDrawable popupStyle(int[] intArray) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, intArray);
        gradientDrawable.setCornerRadius(0f);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        return gradientDrawable;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorCode) {

    }
}
