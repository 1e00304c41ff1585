/*
 * Shows a two-column grid of offers for a brand, a category, the lucky-draw list or the scan list,
 * chosen by the "offertype" argument, and loads the rows page by page either with a direct
 * Retrofit call or through OfferPresenter. Row taps come back through the adapter click interfaces
 * and lead to a details page, a cashback add or remove, a profile-completion dialog, or a popup
 * that leads on to a scan. The replies arrive in the OfferListView and HomeView callbacks, which
 * update the row views that onCasbackClick stored, along with the claim count kept in
 * AppPreference. While the fragment is resumed, a timer checks preference flags set by other
 * screens every 3 seconds and rebinds or reloads the affected rows. Back navigation picks its
 * target from the static fromPage and txtHeadString, so onViewCreated must have read the arguments
 * before any back press.
 */
package com.quatenex.znap.ui.search;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.gson.Gson;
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
import com.quatenex.znap.helper.runtimepermission.PermissionHelper;
import com.quatenex.znap.popup.PopupFragment;
import com.quatenex.znap.ui.barcode.BarCodeFragment;
import com.quatenex.znap.ui.categorieslist.CategoriesFragment;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.home.HomeFragment;
import com.quatenex.znap.ui.home.HomePresenter;
import com.quatenex.znap.ui.home.HomeView;
import com.quatenex.znap.ui.newhome.HomeFragmentNew;
import com.quatenex.znap.ui.offer.CommonOfferItem;
import com.quatenex.znap.ui.offer.OfferListAdapter;
import com.quatenex.znap.ui.offer.OfferListView;
import com.quatenex.znap.ui.offer.OfferPresenter;
import com.quatenex.znap.ui.offer.OtherListAdapter;
import com.quatenex.znap.ui.offerdetails.OfferDetailsFragment;
import com.quatenex.znap.ui.sample.TimerSampleAdapter;
import com.quatenex.znap.ui.scan.ScanFragment;
import com.quatenex.znap.utils.UiUtils;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.OnCountryPickerListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the callbacks of two presenters (OfferListView for OfferPresenter, HomeView for
 * HomePresenter), the permission helper's result listener, and the click managers of both list
 * adapters. Only OtherListAdapter is attached to the grid here, so row clicks reach onItemClick
 * and onCasbackClick through that adapter.
 */
public class SearchCatFragment extends BaseFragment implements OfferListView, OfferListAdapter.OfflistClickManager,
        HomeView, PermissionHelper.PermissionListener, OtherListAdapter.OfflistClickManager {

    /**
     * The list kind from the "offertype" argument. It picks the request in onViewCreated, on
     * refresh, on load-more and in the resume poll, and it sets the "from" value passed to the
     * details page. A Java switch on a null String throws NullPointerException, so the arguments
     * must supply it.
     */
    private String offertypes;
    private TimerSampleAdapter nextWeekOfferAdapter;
    private Navigator navigator;
    /**
     * The rows that the resume poll searches by offer id. offersPagination and OnOfferResponse
     * replace it with the latest first page.
     */
    List<ProductsItem> searchProductsList;
    private String typeName;
    /**
     * The "offerid" argument. It is not sent in any request here and is only passed on as
     * "brandid" or "catid" when a details page opens.
     */
    private int offerid;
    private List<ProductsItem> productsItems = new ArrayList<>();
    /**
     * The page that was last requested. The load-more listener sets it to the listener's page
     * count; refresh and the offer-click poll set it back to 1.
     */
    private int pageNumber = 1;
    /**
     * Tells the offersPagination callback to append the page (true) or replace the list (false).
     * It is set by load-more and cleared by refresh, by reaching the last page or by an empty
     * page.
     */
    private boolean pagination = false;
    private AppPreference appPreference;
    int radioId;
    RadioButton rdoSelected;
    /**
     * Kept between openings of the profile dialog, so a gender chosen at an earlier save still
     * passes validation if no button is checked now.
     */
    String gender;
    /**
     * The nationality field of the current profile dialog. The country picker listener built in
     * onViewCreated writes into it, so it must be set by setProfileDialog before the picker is
     * shown.
     */
    EditText edtNationality;
    /**
     * The row last acted on through onCasbackClick. onCashbackResponse, onCompleteProfileResponse
     * and setVideoDialog read it, so it must be set before any of them runs.
     */
    private ProductsItem productsItem;
    /**
     * The row's cashback label and progress bar from onCasbackClick. The add and delete replies
     * show or hide them once the request finishes.
     */
    private TextView txtCashback1;
    private ProgressBar prgCashBack;
    private OfferPresenter offerListPresenter;
    private PermissionHelper permissionHelper;
    @BindView(R.id.btmImglayout)
    LinearLayout bottomLayout;
    private AlertDialog dialog;
    private HomePresenter homePresenter;
    /**
     * The latest request enqueued by offersPagination. Each call overwrites it.
     */
    Call<OfferResponse> offersCall;
    /**
     * A working copy of AppPreference's claim count. It is reloaded from the preference before
     * each change and written back afterwards.
     */
    int claimCount;
    private TextView getTxtCashbackFromAdapter;
    /**
     * Dismissed in onPermissionGranted if it is showing, before the scan request is sent.
     */
    private Dialog dialogScan;
    Dialog dialogProfile;
    private String header;

    private CountryPicker.Builder builder;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    /**
     * The offer id and action of the row sent to the scan popup. setScanDialog records them, and
     * onPermissionGranted and onGetScanResponse read them; onGetScanResponse parses the id with
     * Integer.parseInt, so it must be numeric.
     */
    String metaOfferId;
    String metaOfferAction;

    private static final int REQUEST_CAMERA_PERMISSION = 200;
    @BindView(R.id.rv_offer_list)
    RecyclerView rvOfferList;
    private GridLayoutManager gridLayoutManager;
    private OfferListAdapter offerListAdapter;
    private OtherListAdapter otherListAdapter;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    private boolean valueChange = false;
    /**
     * The "from" argument. The back key and the back image both switch on it to choose where to
     * return. It is static, so the last instance to read its arguments sets it for all instances.
     */
    public static String fromPage;
    /**
     * Set only for "cashback" rows. The add and delete replies change its text and background on
     * the UI thread.
     */
    private TextView txtCashbackFromAdapter;
    private boolean isChecked = false;
    /**
     * A Retrofit service created when the fragment is built; CheckVideoUrl uses it.
     * offersPagination creates its own service for each call.
     */
    ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);
    private CountDownTimer countDownTimer;
    /**
     * Created in onResume and cancelled in onPause. A cancelled java.util.Timer cannot schedule
     * again, so every resume builds a new one.
     */
    private Timer pollTimer;
    /**
     * START_TIME_IN_MILLIS is a compile-time constant, so this initializer sees 6000 even though
     * the constant is declared below it.
     */
    private long mTimeLeftInMillis = START_TIME_IN_MILLIS;
    private static final long START_TIME_IN_MILLIS = 6000;
    /**
     * The header shown when opened from "bottom": the "header" argument, or "Scan Offers" when
     * that is empty. Back handling compares it against "Scan Offers" and "Special Offer" to pick
     * the screen to return to.
     */
    public static String txtHeadString;
    @BindView(R.id.txtHead)
    TextView txtHead;
    /**
     * The "actionid" argument. It is sent as brand_id for brand lists and as category_id for the
     * category kinds.
     */
    private int actionid;
    /**
     * The product list from the most recent OnOfferResponse. offersPagination appends each later
     * page's items to it when it exists.
     */
    List<ProductsItem> newProductsItem;
    private SearchViewModel searchViewModel;

    /**
     * The host activity, cast in onAttach. Nothing in this class calls it.
     */
    private OnSearchcatItemChangeListener onSearchcatItemChangeListener;

    public interface OnSearchcatItemChangeListener {
        public void onSearchcatItemChange(int productList);
    }

    /**
     * Requires the host to implement OnSearchcatItemChangeListener. A failed cast is thrown again
     * with a message naming the context, so attaching to any other activity fails at once.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            onSearchcatItemChangeListener = (OnSearchcatItemChangeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement listener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchProductsList = new ArrayList<>();
        // The helper is built once per instance with request code 141, and
        // onRequestPermissionsResult hands the same code back to it.
        permissionHelper = new PermissionHelper(141, this, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_seacategory, container, false);
        // Binds the @BindView fields, which must happen before imgHead and txtHead are used below.
        // It also hides the activity's static status bar layout while this list is on screen.
        ButterKnife.bind(this, view);
        appPreference = AppController.getInstance().getAppPreference();
        HomeActivity.statusBarlayout.setVisibility(View.GONE);
        imgHead.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Only logs visibility and does not start or stop loading.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.v("isvis", "visible");

        } else
            Log.v("isvis", "invisible");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The home page under this list is hidden again.
        if (getFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
            hideFragment("home");
        }
        // Created on the main thread, so the posted Update runs on that thread's looper.
        final Handler handler = new Handler();
        // Polls the preference flags set by other screens and refreshes the affected items
        final Runnable Update = new Runnable() {
            public void run() {

                // A flag set elsewhere after a scan. The first row with the same offer id
                // (compared case-insensitively as text) has its index saved in
                // HomeActivity.scanItemPosition, and the flag is cleared so the work is done once;
                // offersPagination later scrolls to that index.
                if (!TextUtils.isEmpty(appPreference.getScanSearchItem())) {
                    Log.v("delScanSearch", appPreference.getScanSearchItem());
                    for (int i = 0; i < searchProductsList.size(); i++) {
                        if (appPreference.getScanSearchItem().equalsIgnoreCase(String.valueOf(searchProductsList.get(i).getOfferId()))) {
                            HomeActivity.scanItemPosition = i;
                            Log.v("delScan", offertypes);
                            appPreference.clearScanSearchItem();
                            // "single" rows are only rebound in place with notifyItemChanged and a
                            // payload; other subtypes reload the current page. Example: for a
                            // brand list on page 2, this requests page "2" with actionid as
                            // brand_id.
                            switch (offertypes) {
                                case "brand":
                                    if (searchProductsList.get(i).getOfferSubType().equalsIgnoreCase("single")) {
                                        otherListAdapter.notifyItemChanged(i, 4533);
                                    } else {
                                        HomeActivity.mainPrgbar.setVisibility(View.VISIBLE);
                                        HomeActivity.pageBar.setVisibility(View.GONE);
                                        offersPagination(String.valueOf(pageNumber), String.valueOf(actionid), "", "");
                                    }
                                    break;
                                case "category":
                                case "Category":
                                    if (searchProductsList.get(i).getOfferSubType().equalsIgnoreCase("single")) {
                                        otherListAdapter.notifyItemChanged(i, 4533);
                                    } else {
                                        HomeActivity.mainPrgbar.setVisibility(View.VISIBLE);
                                        HomeActivity.pageBar.setVisibility(View.GONE);
                                        offersPagination(String.valueOf(pageNumber), "", String.valueOf(actionid), "");
                                    }
                                    break;
                                // For scan and lucky-draw lists a non-single row reloads the scan
                                // list through the presenter, whose reply arrives in
                                // OnOfferResponse.
                                case "bottom":
                                case "lucky-draw":
                                    if (searchProductsList.get(i).getOfferSubType().equalsIgnoreCase("single")) {
                                        otherListAdapter.notifyItemChanged(i, 4533);
                                    } else {
                                        HomeActivity.mainPrgbar.setVisibility(View.VISIBLE);
                                        offerListPresenter.getScanList(appPreference.getUserId(), "", "", "0", "");
                                    }
                                    break;
                            }
                        }
                    }
                }

                // This flag is not cleared here, so each poll rebinds the matching rows again
                // until some other code clears it.
                if (!TextUtils.isEmpty(appPreference.getScanLastSearchItem())) {
                    for (int i = 0; i < searchProductsList.size(); i++) {
                        if (appPreference.getScanLastSearchItem().equalsIgnoreCase(String.valueOf(searchProductsList.get(i).getOfferId()))) {
                            otherListAdapter.notifyItemChanged(i, 4533);
                        }
                    }
                }
                // An offer was opened elsewhere: the first page is loaded again for brand,
                // category and lucky-draw lists (matched ignoring case). Other kinds load nothing,
                // but the flag is still cleared.
                if (!TextUtils.isEmpty(appPreference.getOfferClickItem())) {
                    pageNumber = 1;

                    if (offertypes.equalsIgnoreCase("brand")) {
                        HomeActivity.pageBar.setVisibility(View.GONE);

                        bottomLayout.setVisibility(View.GONE);
                        offersPagination(String.valueOf(pageNumber), String.valueOf(actionid), "", "");

                    } else if (offertypes.equalsIgnoreCase("category")) {
                        HomeActivity.pageBar.setVisibility(View.GONE);

                        bottomLayout.setVisibility(View.GONE);
                        offersPagination(String.valueOf(pageNumber), "", String.valueOf(actionid), "");
                    } else if (offertypes.equalsIgnoreCase("lucky-draw")) {
                        HomeActivity.pageBar.setVisibility(View.GONE);

                        bottomLayout.setVisibility(View.GONE);
                        offersPagination(String.valueOf(pageNumber), "", "", "lucky");
                    }
                    appPreference.clearOfferClickItem();
                }

                // The flag is cleared only when a row matches. An id that is not in the list is
                // checked again on every poll.
                if (!TextUtils.isEmpty(appPreference.getSearchCatItem())) {
                    Log.v("delItemsss", appPreference.getSearchCatItem());
                    if (searchProductsList != null) {
                        for (int i = 0; i < searchProductsList.size(); i++) {
                            if (appPreference.getSearchCatItem().equalsIgnoreCase(String.valueOf(searchProductsList.get(i).getOfferId()))) {
                                HomeActivity.mainPrgbar.setVisibility(View.VISIBLE);
                                Log.v("delItemsssize", searchProductsList.size() + "==" + searchProductsList.get(i).getOfferId());
                                otherListAdapter.notifyItemChanged(i, 4533);
                                HomeActivity.mainPrgbar.setVisibility(View.GONE);
                                appPreference.clearSearchCatItem();
                            }
                        }
                    }

                }


                // Like the flag above, this one is cleared only on a match, so the rebind happens
                // once per matching id.
                if (!TextUtils.isEmpty(appPreference.getQuizDetItem())) {

                    for (int i = 0; i < searchProductsList.size(); i++) {
                        if (appPreference.getQuizDetItem().equalsIgnoreCase(String.valueOf(searchProductsList.get(i).getOfferId()))) {
                            HomeActivity.mainPrgbar.setVisibility(View.VISIBLE);
                            appPreference.clearQuizDetItem();
                            otherListAdapter.notifyItemChanged(i, 4533);
                            HomeActivity.mainPrgbar.setVisibility(View.GONE);
                        }
                    }


                }

            }
        };

        // The Timer runs on its own background thread, so it only posts Update to the handler
        // rather than running it directly. The handler was created in onResume on the main thread,
        // so Update runs there and may touch the adapter and views. The first run comes after 50
        // ms, then one every 3000 ms, until the fragment pauses.
        pollTimer = new Timer();
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 50, 3000);


    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops new posts; a run of Update that was already posted to the handler is not removed
        // by this.
        pollTimer.cancel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigator = AppController.getInstance().getNavigator();
        // The presenter must exist before the switch below, because the "bottom" case calls it
        // right away.
        offerListPresenter = new OfferPresenter();
        offerListPresenter.setView(this);
        if (getArguments() != null) {
            // Each argument is read only when a bundle exists. Without one, offertypes stays null
            // and the switch below throws.
            fromPage = getArguments().getString("from");
            offerid = getArguments().getInt("offerid");
            offertypes = getArguments().getString("offertype");
            typeName = getArguments().getString("name");
            header = getArguments().getString("header");
            actionid = getArguments().getInt("actionid");

            Log.v("headddddd", typeName + "======");
            // Scan-list origins show the "header" argument or "Scan Offers" and keep that text for
            // back handling. Other origins show typeName with its first letter capitalised, e.g.
            // "shoes" becomes "Shoes"; charAt(0) needs typeName to be non-empty.
            if ("bottom".equals(fromPage)) {
                if (header != null && !TextUtils.isEmpty(header))
                    txtHead.setText(header);
                else
                    txtHead.setText("Scan Offers");

                txtHeadString = txtHead.getText().toString().trim();
            } else {
                txtHead.setText(Character.toUpperCase(typeName.charAt(0)) + typeName.substring(1));
            }

            // Clears every bottom bar check, because this list is not one of the bar's tabs.
            for (int x = 0; x < HomeActivity.customBottomBar.getMenu().size(); x++) {
                HomeActivity.customBottomBar.getMenu().getItem(x).setChecked(false);
            }
        }
        HomeActivity.mainPrgbar.setVisibility(View.GONE);
        Log.v("offertypesss", "" + offertypes);
        // Starts the first page load. Brand lists send actionid as brand_id; the four category
        // spellings send it as category_id; "bottom" asks the presenter for the scan list;
        // "lucky-draw" passes "lucky" to pick the lucky-draw endpoint. Any other kind starts no
        // load.
        switch (offertypes) {
            case "brand":
                HomeActivity.mainPrgbar.setVisibility(View.VISIBLE);
                HomeActivity.pageBar.setVisibility(View.GONE);
                offersPagination(String.valueOf(pageNumber), String.valueOf(actionid), "", "");
                break;
            case "category":
            case "categories":
            case "Category":
            case "store-category":
                HomeActivity.mainPrgbar.setVisibility(View.VISIBLE);
                HomeActivity.pageBar.setVisibility(View.GONE);
                offersPagination(String.valueOf(pageNumber), "", String.valueOf(actionid), "");
                break;
            case "bottom": //Scan Offer List//
                HomeActivity.mainPrgbar.setVisibility(View.VISIBLE);
                offerListPresenter.getScanList(appPreference.getUserId(), "", "", "0", "");
                break;
            case "lucky-draw":
                HomeActivity.mainPrgbar.setVisibility(View.VISIBLE);
                HomeActivity.pageBar.setVisibility(View.GONE);
                offersPagination(String.valueOf(pageNumber), "", "", "lucky");
                break;
        }
        // The replies to getCompleteProfile, requested from the profile dialog, arrive through
        // this presenter in onCompleteProfileResponse.
        homePresenter = new HomePresenter();
        homePresenter.setView(this);
        // The requests started above are asynchronous, and Retrofit delivers their replies on the
        // main thread after this method returns, by then otherListAdapter below is set.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // When the page goes, its rows are recycled, which stops their countdowns and shines.
        gridLayoutManager.setRecycleChildrenOnDetach(true);
        rvOfferList.setLayoutManager(gridLayoutManager);
        // The "search" tag is passed through to the adapter; what it changes is up to the adapter.
        otherListAdapter = new OtherListAdapter(getContext(), this, "search");
        rvOfferList.setAdapter(otherListAdapter);
        // Near the grid's end the next page is asked for, and offersPagination appends it.
        rvOfferList.addOnScrollListener(new EndlessRecyclerviewScrollListner(gridLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                pagination = true;
                pageNumber = current_page;
                // The "bottom" scan list has no further pages. Any kind other than brand and
                // lucky-draw, including unknown ones, asks for the category endpoint. Example:
                // reaching page 3 of a brand list sends page "3" with actionid as brand_id and
                // sets pagination so the reply is appended.
                if (offertypes.equals("brand"))
                    offersPagination(String.valueOf(pageNumber), String.valueOf(actionid), "", "");
                else if (offertypes.equals("lucky-draw"))
                    offersPagination(String.valueOf(pageNumber), "", "", "lucky");
                else if (!offertypes.equals("bottom"))
                    offersPagination(String.valueOf(pageNumber), "", String.valueOf(actionid), "");
            }
        });


        // The root view must be focusable and focused, or the key listener below never receives
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Every back key-down returns true, including origins the switch does not list, so
                // the activity's own back handling never runs while this view has focus. Other
                // keys, and the back key-up, return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.v("fromPageSear", fromPage);

                    // A switch on fromPage, so a null origin throws here. Most cases remove this
                    // fragment by its "searchcat" tag and show or add the screen the user came
                    // from.
                    switch (fromPage) {
                        case "categories":
                            removeFragment("searchcat");
                            // Reuses the categories screen if it is the fragment in the frame, or
                            // adds a new one under the same tag. Then it marks bottom bar item 1
                            // as the checked tab.
                            if (getFragmentManager().findFragmentById(R.id.frameLayout).getClass() == CategoriesFragment.class) {
                                showFragment("categories");
                            } else {
                                CategoriesFragment newFrag = new CategoriesFragment();
                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                transaction.add(R.id.frameLayout, newFrag, "categories");
                                transaction.commit();
                            }
                            HomeActivity.constraintLayout.setVisibility(View.GONE);
                            HomeActivity.customBottomBar.getMenu().getItem(2).setChecked(false);
                            HomeActivity.customBottomBar.getMenu().getItem(1).setChecked(true);
                            HomeActivity.customBottomBar.getMenu().getItem(1).setCheckable(true);
                            return true;
                        case "searchome":
                            removeFragment("searchcat");
                            showFragment("searchome");
                            return true;
                        case "brandFrag":
                            removeFragment("searchcat");
                            showFragment("brandFrag");
                            HomeActivity.statusBarlayout.setVisibility(View.GONE);
                            HomeActivity.customBottomBar.getMenu().setGroupCheckable(0, true, true);
                            return true;
                        case "storeFrag":
                            removeFragment("searchcat");
                            showFragment("storeFrag");
                            HomeActivity.statusBarlayout.setVisibility(View.GONE);
                            HomeActivity.customBottomBar.getMenu().setGroupCheckable(0, true, true);
                            return true;
                        case "viewall":
                            removeFragment("searchcat");
                            showFragment("viewall");
                            return true;
                        // Adds a new HomeFragment tagged "home" instead of showing an existing
                        // one. The break falls through to the return true below.
                        case "homeActivity":
                        case "search":
                            removeFragment("searchcat");
                            HomeFragment newFrag2 = new HomeFragment();
                            FragmentTransaction transaction2 = getFragmentManager().beginTransaction();
                            transaction2.add(R.id.frameLayout, newFrag2, "home");
                            transaction2.commit();
                            HomeActivity.constraintLayout.setVisibility(View.GONE);
                            HomeActivity.customBottomBar.getMenu().getItem(0).setCheckable(true);
                            break;
                        // For scan origins the kept header decides the target: home if a
                        // HomeFragmentNew is present (else the activity restarts in a new task), a
                        // fresh HomeActivity for "Special Offer", or the "search" screen
                        // otherwise.
                        case "bottom":
                            if (txtHeadString.equalsIgnoreCase("Scan Offers")) {

                                Log.v("catback", "scan offers");
                                removeFragment("searchcat");
                                if (HomeActivity.fragmentManager.findFragmentByTag("home") instanceof HomeFragmentNew) {
                                    showFragment("home");
                                    HomeActivity.customBottomBar.getMenu().getItem(2).setChecked(false);
                                    HomeActivity.customBottomBar.getMenu().getItem(0).setChecked(true);
                                    HomeActivity.customBottomBar.getMenu().getItem(0).setCheckable(true);
                                } else {
                                    startActivity(new Intent(mActivity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                }
                            } else if (txtHeadString.equalsIgnoreCase("Special Offer")) {
                                Log.v("catback", "special offer");
                                removeFragment("searchcat");
                                startActivity(new Intent(mActivity, HomeActivity.class));
                                mActivity.finish();
                            } else {
                                Log.v("catback", "search");
                                removeFragment("searchcat");
                                showFragment("search");
                            }
                            return true;
                        case "offers":
                            removeFragment("searchcat");
                            if (HomeActivity.fragmentManager.findFragmentByTag("home") instanceof HomeFragmentNew) {
                                showFragment("home");
                                HomeActivity.customBottomBar.getMenu().getItem(2).setChecked(false);
                                HomeActivity.customBottomBar.getMenu().getItem(0).setChecked(true);
                                HomeActivity.customBottomBar.getMenu().getItem(0).setCheckable(true);
                            } else {
                                startActivity(new Intent(mActivity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }
                            return true;
                        case "popup":
                            removeFragment("searchcat");
                            startActivity(new Intent(mActivity, HomeActivity.class));
                            mActivity.finish();
                            return true;
                        // Opened from notifications, this fragment is removed by the
                        // "searchcatnotify" tag rather than "searchcat", and the activity is
                        // replaced.
                        case "notifications":
                            Log.v("catback", "notifi");
                            removeFragment("searchcatnotify");
                            startActivity(new Intent(mActivity, HomeActivity.class));
                            mActivity.finish();
                            return true;
                    }
                    return true;
                }

                return false;
            }
        });

        // The header's back image follows the same routes as the back key case for case. A change
        // to one should be made in the other as well.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("fromPageSear", fromPage);
                switch (fromPage) {
                    case "categories":
                        removeFragment("searchcat");
                        if (getFragmentManager().findFragmentById(R.id.frameLayout).getClass() == CategoriesFragment.class) {
                            showFragment("categories");
                        } else {
                            CategoriesFragment newFrag = new CategoriesFragment();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.add(R.id.frameLayout, newFrag, "categories");
                            transaction.commit();
                        }
                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                        HomeActivity.customBottomBar.getMenu().getItem(2).setChecked(false);
                        HomeActivity.customBottomBar.getMenu().getItem(1).setChecked(true);
                        HomeActivity.customBottomBar.getMenu().getItem(1).setCheckable(true);
                        break;
                    case "searchome":
                        removeFragment("searchcat");
                        showFragment("searchome");
                        break;
                    case "brandFrag":
                        removeFragment("searchcat");
                        showFragment("brandFrag");
                        HomeActivity.statusBarlayout.setVisibility(View.GONE);
                        HomeActivity.customBottomBar.getMenu().setGroupCheckable(0, true, true);
                        break;
                    case "storeFrag":
                        removeFragment("searchcat");
                        showFragment("storeFrag");
                        HomeActivity.statusBarlayout.setVisibility(View.GONE);
                        HomeActivity.customBottomBar.getMenu().setGroupCheckable(0, true, true);
                        break;
                    case "viewall":
                        removeFragment("searchcat");
                        showFragment("viewall");
                        break;
                    case "homeActivity":
                    case "search":
                        removeFragment("searchcat");
                        HomeFragment newFrag2 = new HomeFragment();
                        FragmentTransaction transaction2 = getFragmentManager().beginTransaction();
                        transaction2.add(R.id.frameLayout, newFrag2, "home");
                        transaction2.commit();
                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                        HomeActivity.customBottomBar.getMenu().getItem(0).setCheckable(true);
                        break;
                    case "bottom":
                        if (txtHeadString.equalsIgnoreCase("Scan Offers")) {
                            Log.v("catback", "scan offers");
                            removeFragment("searchcat");
                            if (HomeActivity.fragmentManager.findFragmentByTag("home") instanceof HomeFragmentNew) {
                                showFragment("home");
                                HomeActivity.customBottomBar.getMenu().getItem(2).setChecked(false);
                                HomeActivity.customBottomBar.getMenu().getItem(0).setChecked(true);
                                HomeActivity.customBottomBar.getMenu().getItem(0).setCheckable(true);
                            } else {
                                startActivity(new Intent(mActivity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }
                        } else if (txtHeadString.equalsIgnoreCase("Special Offer")) {
                            Log.v("catback", "special offer");
                            removeFragment("searchcat");
                            startActivity(new Intent(mActivity, HomeActivity.class));
                            mActivity.finish();
                        } else {
                            Log.v("catback", "search");
                            removeFragment("searchcat");
                            showFragment("search");
                        }
                        break;
                    case "offers":
                        removeFragment("searchcat");
                        if (HomeActivity.fragmentManager.findFragmentByTag("home") instanceof HomeFragmentNew) {
                            showFragment("home");
                            HomeActivity.customBottomBar.getMenu().getItem(2).setChecked(false);
                            HomeActivity.customBottomBar.getMenu().getItem(0).setChecked(true);
                            HomeActivity.customBottomBar.getMenu().getItem(0).setCheckable(true);
                        } else {
                            startActivity(new Intent(mActivity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                        break;
                    case "popup":
                        removeFragment("searchcat");
                        startActivity(new Intent(mActivity, HomeActivity.class));
                        mActivity.finish();
                        break;
                    case "notifications":
                        Log.v("catback", "notifi");
                        removeFragment("searchcatnotify");
                        startActivity(new Intent(mActivity, HomeActivity.class));
                        mActivity.finish();
                        break;
                }
            }
        });

        // Pull-to-refresh goes back to page 1 with pagination off, so the reply replaces the grid
        // instead of appending to it. The scan list reloads through the presenter.
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                pagination = false;
                switch (offertypes) {
                    case "brand":
                        HomeActivity.pageBar.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.GONE);
                        offersPagination(String.valueOf(pageNumber), String.valueOf(actionid), "", "");
                        break;
                    case "category":
                    case "categories":
                    case "Category":
                    case "store-category":
                        HomeActivity.pageBar.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.GONE);
                        offersPagination(String.valueOf(pageNumber), "", String.valueOf(actionid), "");
                        break;
                    case "bottom":
                        offerListPresenter.getScanList(appPreference.getUserId(), "", "", "0", "");
                        break;
                    case "lucky-draw":
                        HomeActivity.pageBar.setVisibility(View.GONE);
                        offersPagination(String.valueOf(pageNumber), "", "", "lucky");
                        break;
                }
            }
        });
        // The picker is built once per view. Its listener writes the chosen country into both the
        // visible field and nationality, which the profile save then checks.
        builder = new CountryPicker.Builder().with(mActivity)
                .listener(new OnCountryPickerListener() {
                    @Override
                    public void onSelectCountry(Country country) {
                        edtNationality.setText(country.getName());
                        nationality = country.getName();
                    }
                });
    }

    /**
     * The nationality sent with the profile. It starts as the spinner's first entry and is
     * overwritten by a spinner choice or a country pick.
     */
    String nationality;

    /**
     * The presenter's reply for the scan list. A successful, non-empty reply replaces the grid.
     * After the assignments below, newProductsItem and searchProductsList refer to one list
     * object, which offersPagination appends later pages to. An empty or failed reply leaves the
     * rows as they were.
     */
    @Override
    public void OnOfferResponse(OfferResponse offerResponse) {
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }

        if (offerResponse != null && offerResponse.getStatus().equals("success")) {
            if (offerResponse.getProducts() != null && offerResponse.getProducts().size() > 0) {
                newProductsItem = offerResponse.getProducts();
                otherListAdapter.setList(newProductsItem, "");
                searchProductsList = newProductsItem;
                otherListAdapter.notifyDataSetChanged();
                if (HomeActivity.mainPrgbar.getVisibility() == View.VISIBLE) {
                    HomeActivity.mainPrgbar.setVisibility(View.GONE);
                }
            } else {
                if (HomeActivity.mainPrgbar.getVisibility() == View.VISIBLE) {
                    HomeActivity.mainPrgbar.setVisibility(View.GONE);
                }

            }
        } else {
            if (HomeActivity.mainPrgbar.getVisibility() == View.VISIBLE) {
                HomeActivity.mainPrgbar.setVisibility(View.GONE);
            }
        }
        // Reached on success and on failure alike, so the page loader hides and the bottom layout
        // shows once the reply is handled.
        HomeActivity.pageBar.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Loads one page of a brand, category or lucky-draw list. All four map keys are always sent,
     * with unused ones empty, e.g. page 1 of category 12 sends brand_id "" , category_id "12" and
     * page "1". A "lucky" value (any case) picks the lucky-draw endpoint; anything else picks the
     * general offer endpoint. The user id is sent as the bearer token.
     */
    private void offersPagination(String page, String id, String cateId, String luckDraw) {

        // The refresh spinner stops when the request starts, not when the reply arrives.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", appPreference.getUserId());
        map.put("brand_id", id);
        map.put("category_id", cateId);
        map.put("page", page);
        if (luckDraw.equalsIgnoreCase("lucky"))
            offersCall = serviceInterface.getOfferByLuckyDraw("Bearer " + appPreference.getUserId(), map);
        else
            offersCall = serviceInterface.getOfferByRetro("Bearer " + appPreference.getUserId(), map);
        offersCall.enqueue(new Callback<OfferResponse>() {
            @Override
            public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {
                if (HomeActivity.mainPrgbar.getVisibility() == View.VISIBLE) {
                    HomeActivity.mainPrgbar.setVisibility(View.GONE);
                }
                // An HTTP error has no body and is handled as a status other than "success".
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    List<ProductsItem> productsItems = response.body().getProducts();
                    String headerResp = response.body().getHeadLabel();
                    if (headerResp != null && !TextUtils.isEmpty(headerResp))
                        txtHead.setText(headerResp);
                    else if (!TextUtils.isEmpty(typeName))
                        txtHead.setText(typeName);
                    else
                        txtHead.setText("Znap");

                    // Appended only when a presenter reply set this list earlier. When
                    // OnOfferResponse has also set searchProductsList, the same rows are added to
                    // that shared list.
                    if (newProductsItem != null)
                        newProductsItem.addAll(productsItems);
                    // searchProductsList is the adapter's own list: a first page becomes it, and
                    // later pages are appended to it below. The preference polls in onResume match
                    // offer ids against it, so an index there is the row's adapter position.
                    if (!pagination) searchProductsList = productsItems;
                    if (pagination) {
                        // getTotalPages is text and is parsed here, so it must be numeric.
                        // Example: with total "3", requesting page 4 stops paging and shows the
                        // bottom layout, while page 3 appends its items one by one through the
                        // adapter.
                        if (pageNumber > Integer.parseInt(response.body().getTotalPages())) {
                            HomeActivity.pageBar.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.VISIBLE);
                            pagination = false;
                        } else {
                            pagination = true;
                            if (productsItems.size() > 0) {
                                for (ProductsItem pd : productsItems
                                ) {
                                    otherListAdapter.addOfferOneByOne(pd);
                                }
                                HomeActivity.pageBar.setVisibility(View.GONE);
                                bottomLayout.setVisibility(View.GONE);
                            } else {
                                HomeActivity.pageBar.setVisibility(View.GONE);
                                bottomLayout.setVisibility(View.VISIBLE);
                                setMargins(bottomLayout, 0, 0, 0, 50);
                                pagination = false;
                            }
                        }
                    } else {
                        // Setting the adapter again makes the RecyclerView drop its current row
                        // views and bind fresh ones from the new list.
                        otherListAdapter.setList(productsItems, "");
                        rvOfferList.setAdapter(otherListAdapter);
                        HomeActivity.pageBar.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.VISIBLE);
                    }

                    // Position 0 is the reset value, so only a saved position above 0 scrolls the
                    // grid. It is set back to 0 after one use.
                    if (HomeActivity.scanItemPosition > 0) {
                        Log.v("scanPosi", "" + HomeActivity.scanItemPosition);
                        rvOfferList.scrollToPosition(HomeActivity.scanItemPosition);
                        HomeActivity.scanItemPosition = 0;
                    }
                } else {
                    HomeActivity.pageBar.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<OfferResponse> call, Throwable t) {
                // Network failures hide both loaders and show a generic error toast; the grid
                // keeps its rows.
                HomeActivity.mainPrgbar.setVisibility(View.GONE);
                HomeActivity.pageBar.setVisibility(View.GONE);
                Toasty.error(mActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
        // Runs right after the call is enqueued, before any reply, and unchecks bottom bar item 2.
        HomeActivity.customBottomBar.getMenu().getItem(2).setChecked(false);
    }

    /**
     * Margins are in pixels, and nothing changes unless the view's layout params support margins.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * The reply to adding the stored row to the cashback list. On success the row reads "Offer
     * Added" and the saved claim count goes up by one, e.g. 2 becomes 3, shown in tvCount and the
     * cash badge. The offer id is saved with putDeleteItem. Either way CashBadgeCount refreshes
     * the badge at the end.
     */
    @Override
    public void onCashbackResponse(AddCashbackResponse addCashbackResponse) {
        if (addCashbackResponse != null && addCashbackResponse.getStatus().equals("success")) {
            txtCashback1.setVisibility(View.VISIBLE);
            prgCashBack.setVisibility(View.GONE);
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
            isChecked = true;

            // runOnUiThread runs the block at once when already on the UI thread, or posts it
            // otherwise.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    txtCashbackFromAdapter.setText("Offer Added");
                    txtCashbackFromAdapter.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_offer_gray));
                }
            });
            claimCount = appPreference.getClaimCount();
            ++claimCount;
            HomeActivity.tvCount.setText(String.valueOf(claimCount));
            appPreference.putClaimCount(claimCount);
            Toasty.success(mActivity, "Added in Cashback List", Toast.LENGTH_SHORT).show();
            appPreference.putDeleteItem(String.valueOf(productsItem.getOfferId()));
            if (HomeActivity.mainPrgbar.getVisibility() == View.VISIBLE) {
                HomeActivity.mainPrgbar.setVisibility(View.GONE);
            }

        } else {
            // On a non-success reply the row offers the add again, and no offer id is recorded.
            Toasty.info(mActivity, addCashbackResponse.getMessage(), Toast.LENGTH_SHORT).show();
            txtCashback1.setVisibility(View.VISIBLE);
            txtCashback1.setText("Add to Cashback List");
            txtCashback1.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_offer));
            prgCashBack.setVisibility(View.GONE);
            if (HomeActivity.mainPrgbar.getVisibility() == View.VISIBLE) {
                HomeActivity.mainPrgbar.setVisibility(View.GONE);
            }
        }
        CashBadgeCount();
    }

    /**
     * Hides the counter views and shows the cash badge with the saved claim count when it is above
     * zero, e.g. 3 shows "3"; a count of 0 hides the badge frame.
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
     * Paints the activity's status bar layout with a linear gradient from top-left to bottom-right
     * through the given colours, with square corners.
     */
    private void pageStyle(int[] colors) {
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        gd.setCornerRadius(0f);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        HomeActivity.statusBarlayout.setBackground(gd);
    }

    /**
     * Builds the same gradient as pageStyle but returns it, so the caller can decide where to
     * apply it.
     */
    private GradientDrawable popupStyle(int[] colors) {
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        gd.setCornerRadius(0f);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gd;
    }

    /**
     * The reply to the scan request from onPermissionGranted. "single" and "multiple" scan types
     * hide this list and add a BarCodeFragment tagged "barcode". Other successful types add a
     * ScanFragment tagged "multiplescan". Both get the stored offer id and action, so
     * setScanDialog must have run first. A failed reply shows its message in a dialog.
     */
    @Override
    public void onGetScanResponse(GetScanResponse getScanResponse) {
        if (getScanResponse != null && getScanResponse.getStatus().equalsIgnoreCase("success")) {
            if (getScanResponse.getScanType().equalsIgnoreCase("single") || getScanResponse.getScanType().equalsIgnoreCase("multiple")) {
                HomeActivity.constraintLayout.setVisibility(View.VISIBLE);
                hideFragment("searchcat");
                Log.v("scannnnnn", "yesssssssss");
                BarCodeFragment newFrag = new BarCodeFragment();
                Bundle args = new Bundle();
                args.putInt("offerid", Integer.parseInt(metaOfferId));
                args.putString("offeraction", metaOfferAction);
                args.putSerializable("scanResponse", getScanResponse);

                // Origins missing from this switch add no "fromPage" to the barcode page's
                // arguments.
                switch (fromPage) {
                    case "bottom":
                        args.putString("fromPage", "bottom");
                        break;
                    case "categories":
                        args.putString("fromPage", "categories");
                        break;
                    case "searchcat":
                        args.putString("fromPage", "searchcat");
                        args.putString("fromPage", "popup");
                        break;
                    case "popup":
                        args.putString("fromPage", "popup");
                        break;
                }
                // The response is also saved as JSON under "set" in the "SCANRES" preferences.
                // apply() saves to memory at once and writes to disk in the background.
                String json = new Gson().toJson(getScanResponse);
                SharedPreferences sharedpreferences = mActivity.getSharedPreferences("SCANRES", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("set", json);
                editor.apply();
                newFrag.setArguments(args);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, newFrag, "barcode");
                transaction.commit();
            } else {

                Log.v("scan", "yes1");
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                ScanFragment newFrag = new ScanFragment();
                Bundle args = new Bundle();
                args.putInt("offerid", Integer.parseInt(metaOfferId));
                args.putString("offeraction", metaOfferAction);
                args.putSerializable("scanResponse", getScanResponse);
                args.putString("fromPage", "searchcat");
                newFrag.setArguments(args);
                FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, newFrag, "multiplescan");
                transaction.commit();
            }
        } else {

            new AlertDialog.Builder(mActivity)
                    .setPositiveButton("OKAY", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setTitle("Info")
                    .setMessage(getScanResponse.getMessage())
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * The reply to removing the stored row from the cashback list. On success the row goes back to
     * "Add to Cashback List", and the saved claim count drops by one only when it is above zero,
     * e.g. 1 becomes 0, so it never goes below 0. A non-success reply changes nothing here.
     */
    @Override
    public void OnDeleteResponse(DeleteResponse deleteResponse) {
        if (deleteResponse != null && deleteResponse.getStatus().equals("success")) {
            txtCashback1.setVisibility(View.VISIBLE);
            prgCashBack.setVisibility(View.GONE);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    txtCashbackFromAdapter.setText("Add to Cashback List");
                    txtCashbackFromAdapter.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_offer));
                }
            });
            claimCount = appPreference.getClaimCount();
            if (claimCount > 0) {
                claimCount = --claimCount;
                appPreference.putClaimCount(claimCount);
                HomeActivity.rotateView.setVisibility(View.GONE);
                HomeActivity.tvCount.setVisibility(View.GONE);
                HomeActivity.tvCount.setText("" + claimCount);
                if (claimCount == 0) {
                    HomeActivity.rotateView.setVisibility(View.GONE);
                    HomeActivity.tvCount.setVisibility(View.GONE);
                }
            } else {
                HomeActivity.rotateView.setVisibility(View.GONE);
                HomeActivity.tvCount.setVisibility(View.GONE);
            }
            CashBadgeCount();

            Toasty.error(mActivity, "Removed from Cashback List", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only hides the main loader; the error code is not shown.
     */
    @Override
    public void showError(String errorCode) {
        if (HomeActivity.mainPrgbar.getVisibility() == View.VISIBLE) {
            HomeActivity.mainPrgbar.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the offer's details over this list: the details fragment is added, not replaced, under
     * the "offers" tag, so this fragment stays below it. Brand and category lists pass offerid as
     * "brandid" or "catid"; list kinds the switch does not name, such as "store-category", pass no
     * "from" value.
     */
    @Override
    public void onItemClick(ProductsItem productsItem, int position) {
        OfferDetailsFragment newFrag = new OfferDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("offerid", productsItem.getOfferId());
        args.putString("offertype", productsItem.getOfferType());
        args.putString("name", typeName);
        args.putString("fromPage", "searchcat");
        switch (offertypes) {
            case "brand":
                args.putString("from", "brand");
                args.putString("brandid", String.valueOf(offerid));
                break;
            case "category":
            case "Category":
                args.putString("from", "category");
                args.putString("catid", String.valueOf(offerid));
                break;
            case "bottom":
                args.putString("from", "bottom");
                break;
            case "lucky-draw":
                args.putString("from", "lucky-draw");
                break;
        }
        newFrag.setArguments(args);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayout, newFrag, "offers");
        transaction.commit();
        HomeActivity.constraintLayout.setVisibility(View.GONE);
    }

    /**
     * Routes a row's action by offer type. "bulk-offer" (any case) opens details. "cashback",
     * "video" and "quiz" must match exactly. Every other type takes the scan path. Video, quiz and
     * scan first require a completed profile; if it is not complete, the profile dialog is shown
     * and onCompleteProfileResponse picks the action up again.
     */
    @Override
    public void onCasbackClick(ProductsItem productsItem, int position, String cashbacks, TextView txtCashback, final ProgressBar prgCashback) {
        this.productsItem = productsItem;
        txtCashback1 = txtCashback;
        prgCashBack = prgCashback;
        Log.d("offertypeeee", productsItem.getOfferType() + "======");
        if (productsItem.getOfferType().equalsIgnoreCase("bulk-offer")) {
            OfferDetailsFragment newFrag = new OfferDetailsFragment();
            Bundle args = new Bundle();
            args.putInt("offerid", productsItem.getOfferId());
            args.putString("offertype", productsItem.getOfferType());
            args.putString("name", typeName);
            args.putString("fromPage", "searchcat");
            args.putString("from", "lucky-draw");
            newFrag.setArguments(args);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, newFrag, "offers");
            transaction.commit();
            HomeActivity.constraintLayout.setVisibility(View.GONE);
        } else if (productsItem.getOfferType().equals("cashback")) {
            txtCashbackFromAdapter = txtCashback;
            // The label stays hidden while a request is pending; the add and delete replies show
            // it again, and Cancel in the dialog shows it at once.
            txtCashback.setVisibility(View.INVISIBLE);
            // The row's current label decides the action: "Offer Added" (any case) asks to confirm
            // removal, and any other label sends an add request.
            if (cashbacks.equalsIgnoreCase("Offer Added")) {
                final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
                dialog.setContentView(R.layout.dailog_delete_offer);
                dialog.setCancelable(false);
                final TextView retry = dialog.findViewById(R.id.tvRetry);
                TextView cancel = dialog.findViewById(R.id.tvCancel);
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        prgCashback.setVisibility(View.VISIBLE);
                        // The offer id is saved with putDeleteItem as soon as the removal is
                        // confirmed, before the server has replied.
                        offerListPresenter.getDelete(appPreference.getUserId(), String.valueOf(productsItem.getOfferId()));
                        appPreference.putDeleteItem(String.valueOf(productsItem.getOfferId()));
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        txtCashback.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
                dialog.show();
            } else {
                offerListPresenter.getCashback(appPreference.getUserId(), String.valueOf(productsItem.getOfferId()));
            }
        } else if (productsItem.getOfferType().equals("video")) {
            if (!appPreference.getProfileComplete()) {
                setProfileDialog();
            } else {
                setVideoDialog();
            }
        } else if (productsItem.getOfferType().equals("quiz")) {
            if (!appPreference.getProfileComplete()) {
                setProfileDialog();
            } else {
                setQuizDialog(productsItem);
            }
        } else {
            if (!appPreference.getProfileComplete()) {
                setProfileDialog();
            } else {
                setScanDialog(productsItem);
            }
        }
    }

    /**
     * Asks the server about an offer's video for the given user. Only a reply whose status is not
     * "success" is shown, as a dialog. A reply with no body, a network failure and a successful
     * reply do nothing here.
     */
    private void CheckVideoUrl(ProductsItem productsItem, String user, int offerId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user);
        map.put("offer_id", String.valueOf(offerId));
        service.getVideoUrl("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<GetVideoUrl>() {
            @Override
            public void onResponse(Call<GetVideoUrl> call, Response<GetVideoUrl> response) {
                if (response.body() == null) {
                    return;
                }
                if (!response.body().getStatus().equalsIgnoreCase("success")) {

                    new AlertDialog.Builder(mActivity)
                            .setPositiveButton("OKAY", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setTitle("Info")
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
     * Records the offer id and action that the later permission grant and scan reply depend on,
     * then adds a PopupFragment tagged "popups" that is told it came from "searchcat".
     */
    private void setScanDialog(ProductsItem productsItem) {
        metaOfferId = String.valueOf(productsItem.getOfferId());
        metaOfferAction = productsItem.getOfferAction();
        PopupFragment newFrag2 = new PopupFragment();
        Bundle args = new Bundle();
        args.putString("offerId", String.valueOf(productsItem.getOfferId()));
        args.putString("fromPage", "searchcat");
        args.putString("offerType", productsItem.getOfferType());
        newFrag2.setArguments(args);
        FragmentTransaction transaction2 = getFragmentManager().beginTransaction();
        transaction2.add(R.id.frameLayout, newFrag2, "popups");
        transaction2.commit();
    }

    /**
     * Same popup as the scan path, plus the offer's cashback amount as a double. The stored scan
     * id and action are left unchanged.
     */
    private void setQuizDialog(ProductsItem productDetails) {
        PopupFragment newFrag2 = new PopupFragment();
        Bundle args = new Bundle();
        args.putString("offerId", String.valueOf(productDetails.getOfferId()));
        args.putString("fromPage", "searchcat");
        args.putString("offerType", productDetails.getOfferType());
        args.putDouble("cashback", productDetails.getCashback());
        newFrag2.setArguments(args);
        FragmentTransaction transaction2 = getFragmentManager().beginTransaction();
        transaction2.add(R.id.frameLayout, newFrag2, "popups");
        transaction2.commit();
    }

    /**
     * Reads the productsItem field rather than a parameter, so it opens the popup for the row last
     * passed to onCasbackClick.
     */
    private void setVideoDialog() {
        PopupFragment newFrag2 = new PopupFragment();
        Bundle args = new Bundle();
        args.putString("offerId", String.valueOf(productsItem.getOfferId()));
        args.putString("fromPage", "searchcat");
        args.putString("offerType", productsItem.getOfferType());
        newFrag2.setArguments(args);
        FragmentTransaction transaction2 = getFragmentManager().beginTransaction();
        transaction2.add(R.id.frameLayout, newFrag2, "popups");
        transaction2.commit();
    }

    /**
     * Builds and shows the profile-completion dialog. Nationality can come from the spinner or the
     * country picker, and the birth date comes from a date picker. Save sends gender, birth date
     * and nationality through HomePresenter, and the reply in onCompleteProfileResponse closes the
     * dialog and resumes the interrupted action.
     */
    private void setProfileDialog() {
        dialogProfile = new Dialog(mActivity, R.style.dialog_center);
        dialogProfile.setContentView(R.layout.dailog_profile);
        dialogProfile.setCancelable(false);
        edtNationality = dialogProfile.findViewById(R.id.ed_number);
        RecyclerView rvNationality = dialogProfile.findViewById(R.id.rv_nationality);
        RadioGroup rdoGpGender = dialogProfile.findViewById(R.id.rd_pro_gender);
        // Built from the builder made in onViewCreated, so this dialog must not open before the
        // view is created.
        final CountryPicker picker = builder.build();
        // Opens the picker when the field gains focus.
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
        Spinner spnPlaces = dialogProfile.findViewById(R.id.spnPlaces);
        spnPlaces.setPrompt("Select Your Nationality");
        spnPlaces.setAdapter(ArrayAdapter.createFromResource(mActivity, R.array.places_array, R.layout.spinner_item));
        // Starts with the spinner's first entry. Save rejects the "Your Nationality" placeholder,
        // so the user has to choose.
        nationality = spnPlaces.getItemAtPosition(0).toString();
        spnPlaces.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                nationality = parent.getItemAtPosition(position).toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        final TextView edtDob = dialogProfile.findViewById(R.id.ed_birth_day);
        RadioGroup rdoGender = dialogProfile.findViewById(R.id.rd_pro_gender);
        ImageView imgClose = dialogProfile.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogProfile.dismiss();
            }
        });
        Button btnSave = dialogProfile.findViewById(R.id.bt_save);
        edtDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                // The latest date the picker allows is today minus 13 years, so a user must be at
                // least 13.
                final Date today = new Date();
                final Calendar minAdultAge = Calendar.getInstance();
                minAdultAge.setTime(today);
                minAdultAge.add(Calendar.YEAR, -13);
                long datePickerDate = minAdultAge.getTime().getTime();

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {

                            @SuppressLint("DefaultLocale")
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months start at 0, so one is added. Only the month is
                                // padded with a zero, e.g. 5 March 2005 arrives as month 2 and
                                // becomes "5/03/2005".
                                monthOfYear += 1;
                                String datePick, monthpik;
                                monthpik = monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear;
                                datePick = String.format("%d/%s/%d", dayOfMonth, monthpik, year);
                                edtDob.setText(datePick);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(datePickerDate);
                datePickerDialog.show();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A RadioGroup returns -1 when no button is checked. In that case gender keeps its
                // earlier value, or stays null.
                radioId = rdoGpGender.getCheckedRadioButtonId();
                rdoSelected = dialogProfile.findViewById(rdoGpGender.getCheckedRadioButtonId());
                if (rdoGpGender.getCheckedRadioButtonId() == -1) {
                    Log.v("rdo", "unchecked");
                } else {
                    Log.v("rdo", "checked");
                    gender = rdoSelected.getText().toString();
                }
                String strDob = edtDob.getText().toString();
                Log.v("nationality", nationality + "-" + gender + "-" + strDob);
                // All three values must be present and the nationality must not be the
                // placeholder, or only a toast is shown and nothing is sent.
                if (com.quatenex.znap.utils.TextUtils.isEmpty(nationality)
                        || com.quatenex.znap.utils.TextUtils.isEmpty(strDob)
                        || nationality.equalsIgnoreCase("Your Nationality")
                        || com.quatenex.znap.utils.TextUtils.isEmpty(gender)) {
                    UiUtils.showToast(mActivity, "Plese enter required Fields");
                } else {
                    // The user id is sent twice, once in each of the first two parameters.
                    homePresenter.getCompleteProfile(appPreference.getUserId(), appPreference.getUserId(), gender, strDob, nationality);
                }
            }

        });

        dialogProfile.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on under the helper's own code 141, whatever code the system
        // reported. The helper then calls onPermissionGranted or onPermissionDenied.
        permissionHelper.onRequestPermissionsResult(141, permissions, grantResults);
    }

    @Override
    public void onCountResponse(CountResponse countResponse) {
        if (countResponse != null && countResponse.getStatus().equals("success")) {
            HomeActivity.tvCount.setText("" + countResponse.getCount());
        } else {
            UiUtils.showToast(mActivity, countResponse.getMessage());
        }
    }

    @Override
    public void onProfileResponse(ProfileResponse profileResponse) {

    }

    @Override
    public void onBannerResponse(BannerResponse bannerResponse) {

    }

    /**
     * Marks the profile as complete, then continues the action the profile dialog interrupted: a
     * quiz opens its popup, a video does nothing more, and any other type opens the scan popup.
     * Only a successful reply closes the dialog; otherwise it stays open for another try.
     */
    @Override
    public void onCompleteProfileResponse(CompleteProfileResponse completeProfileResponse) {
        if (completeProfileResponse != null && completeProfileResponse.getStatus().equalsIgnoreCase("success")) {
            appPreference.putProfileComplete(true);
            if (!productsItem.getOfferType().equals("video")) {
                if (productsItem.getOfferType().equals("quiz")) {
                    setQuizDialog(productsItem);
                } else {
                    setScanDialog(productsItem);
                }
            }
            dialogProfile.dismiss();
        }
    }

    @Override
    public void onUserProfileResponse(GetUserProfileResponse getUserProfileResponse) {

    }

    @Override
    public void OnLoadMoreResponse(OfferResponse offerResponse) {

    }

    /**
     * Camera access is available, so the scan request goes out with the offer id and action that
     * setScanDialog recorded; the reply arrives in onGetScanResponse.
     */
    @Override
    public void onPermissionGranted() {
        if (dialogScan != null && dialogScan.isShowing()) {
            dialogScan.dismiss();
        }
        offerListPresenter.getScan(appPreference.getUserId(), metaOfferId, metaOfferAction);
    }

    /**
     * On denial the helper's own dialog is shown, and no scan request is sent.
     */
    @Override
    public void onPermissionDenied() {
        permissionHelper.openPermissionDialog();
    }

    /**
     * Loading is shown by setting HomeActivity.mainPrgbar directly, so the presenter's loading
     * hooks do nothing here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCashOutResponse(CashOutResponse cashOutResponse) {

    }

    @Override
    public void onCommonOfferResponse(CommonOfferItem productsItem) {

    }

    @Override
    public void onBannerClick(int id, String bannerUrl, String offerType) {

    }

    @Override
    public void onNextWeekOfferResponse(NextWeekOfferResponse nextWeekOfferResponse) {

    }
}
