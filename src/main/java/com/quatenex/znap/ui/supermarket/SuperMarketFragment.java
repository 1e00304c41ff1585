/*
 * Shows a two-column grid of stores fetched from the server for one category and offer type. A
 * search box filters the grid by store name, and when the screen is opened from home (or with no
 * "from" argument) a horizontal strip of categories reloads the grid with the tapped category.
 * Location comes from the fused location provider: the last known location is tried first, and if
 * it is null a location request runs until its callback gets a fix and removes itself; the
 * latitude and longitude fields feed every store request. Taps on a store, its pay button, the
 * help icon or the cart button hide the "storelist" fragment and add another fragment into
 * R.id.frameLayout with "from" set to "storelist". The back button and back key remove this
 * fragment and show the screen named by the static fromStorePage, while the surrounding chrome
 * (bottom bar, floating images, badge) is shown and hidden through static views of HomeActivity.
 */
package com.quatenex.znap.ui.supermarket;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.banner.BannerResponse;
import com.quatenex.znap.data.response.cashout.CashOutResponse;
import com.quatenex.znap.data.response.completeprofile.CompleteProfileResponse;
import com.quatenex.znap.data.response.count.CountResponse;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.profile.ProfileResponse;
import com.quatenex.znap.data.response.stores.Stores;
import com.quatenex.znap.data.response.stores.StoresList;
import com.quatenex.znap.data.response.supermarket.SuperMarketList;
import com.quatenex.znap.helper.services.GpsUtils;
import com.quatenex.znap.popup.PopupWorksFragment;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.home.HomePresenter;
import com.quatenex.znap.ui.home.HomeView;
import com.quatenex.znap.ui.internetCheck.InternetCheckActivity;
import com.quatenex.znap.ui.login.LoginActivity;
import com.quatenex.znap.ui.newhome.HomeFragmentNew;
import com.quatenex.znap.ui.newhome.SpecialFragment;
import com.quatenex.znap.ui.newstore.StoreFragmentNew;
import com.quatenex.znap.ui.supermarket.buyproducts.BuyProductFragment;
import com.quatenex.znap.ui.supermarket.buyproducts.CartFragment;
import com.quatenex.znap.ui.supermarket.viewmodel.StoreListViewModel;
import com.quatenex.znap.ui.viewall.response.BrandCategories;
import com.quatenex.znap.ui.viewall.response.BrandCategoryAdapter;
import com.quatenex.znap.ui.viewall.response.CategoriesList;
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
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the view for SuperMarketPresenter and HomePresenter and as the GoogleApiClient
 * connection listener. Of the presenter callbacks implemented here, only showError and
 * onCompleteProfileResponse do any work; the others have empty bodies.
 */
public class SuperMarketFragment extends BaseFragment implements SuperMarketView, GoogleApiClient.ConnectionCallbacks, GoogleApiClient
        .OnConnectionFailedListener, HomeView {

    @BindView(R.id.cycleLayout)
    RecyclerView recyclerView;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.txtHead1)
    TextView txtHead1;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtMiddle)
    TextView txtMiddle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgWatch)
    ImageView imgWatch;
    /**
     * Horizontal category strip; it gets a layout manager and an adapter only when "from" is
     * "home" or is absent or empty.
     */
    @BindView(R.id.recycle_horizontal)
    RecyclerView horizontalView;
    /**
     * State of the profile dialog built in setProfileDialog. The spinner and the country picker
     * both write nationality, so the last one used sets the value that is submitted.
     */
    RadioButton rdoSelected;
    EditText edtNationality;
    String nationality, gender;
    int radioId;
    private InputMethodManager imm;
    private GoogleApiClient mGoogleApiClient;
    private SuperMarketPresenter superMarketPresenter;
    private HomePresenter homePresenter;
    private Navigator navigator;
    private AppPreference appPreference;
    private SuperMarketNewAdapter superMarketNewAdapter;
    private SuperMarketAdapter adapter;
    private List<Stores> storesList;
    private StoreListViewModel viewModel;
    private FusedLocationProviderClient mFusedLocation;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * Both start at 0.0 and are overwritten by every location callback in this class. GetStoreList
     * reads them when it is called, so a request sent before the first fix carries 0.0 for both.
     */
    private double latitude, longitude;
    /**
     * Written by the GpsUtils callback registered in onCreate.
     */
    private boolean isGPS = false;
    /**
     * Created when the field is initialised, so the Retrofit service exists before onCreate runs.
     */
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    /**
     * Filled in onPermissionDenied from shouldShowRequestPermissionRationale, one flag per
     * requested permission.
     */
    private boolean fineLocationRationale, coarseLocationRationale, cameraRationale, writestorageRationale, readStorageRationale;
    PermissionListener permissionListener;
    /**
     * onCreate sets this to true before any permission check runs, so onViewCreated loads stores
     * on first display. A denial sets it back to false.
     */
    private boolean permissions = false;
    /**
     * Static, so every instance shares the "from" value of the most recently created view. Both
     * back handlers switch on it, and a switch on a null String throws NullPointerException, so it
     * has to be non-null when back is pressed.
     */
    public static String fromStorePage;
    private String offerType;
    private String catId;
    private boolean openingFirst = false;
    /**
     * Set when the pay button is tapped on a "receipt-upload" store, and later passed to
     * BillReviewDialog once the profile is saved.
     */
    private String billStoreId, billBranchId;
    Dialog dialogProfile;
    private String catName;
    /**
     * Keeps only the most recent store request, which onDestroyView unsubscribes so that results
     * cannot reach views that no longer exist.
     */
    private Subscription storesSubscription;
    /**
     * Reads LOCATION_MODE through mActivity's content resolver; the context argument is not used.
     * When the setting is missing the method returns 0, which equals LOCATION_MODE_OFF, so the
     * permission listener handles that case like location off.
     */
    public int getLocationMode(Context context) {
        int locationProviders = 0;
        try {
            locationProviders = Settings.Secure.getInt(mActivity.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return locationProviders;
    }
    private final int interval = 1000;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Both come from the application singleton and must be set before onViewCreated, which
        // reads appPreference for every request.
        appPreference = AppController.getInstance().getAppPreference();
        navigator = AppController.getInstance().getNavigator();

        mFusedLocation = LocationServices.getFusedLocationProviderClient(mActivity);

        // Balanced power accuracy, with a 10,000 ms interval and a 5,000 ms fastest interval.
        // Because locationCallback removes itself after handling a result, the request usually
        // yields a single fix.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(1000 * 10);
        locationRequest.setFastestInterval(1000 * 5);
        // Set before any permission result arrives, so the first store load in onViewCreated is
        // not blocked.
        permissions=true;
        new GpsUtils(mActivity).turnGPSOn(new GpsUtils.onGpsListener() {
            @Override
            public void gpsStatus(boolean isGPSEnable) {
                isGPS = isGPSEnable;
            }
        });

        // For each non-null location in a result, stores the coordinates, runs the TedPermission
        // check and removes itself from the provider. If one result holds several locations, the
        // last non-null one sets the coordinates and the check runs once for each of them.
        locationCallback = new LocationCallback() {

            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // A null result is ignored and the callback stays registered.
                if (locationResult == null) {
                    return;
                }

                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();

                        // permissionListener is assigned later in this method, but location
                        // updates are only requested from GetFusedLocation or onConnected, after
                        // onCreate has returned, so the field is set by the time this runs.
                        TedPermission.with(mActivity)
                                .setPermissionListener(permissionListener)
                                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                .check();
                            // Removing the callback here makes the request effectively one-shot;
                            // updates restart only if GetFusedLocation or onConnected finds no
                            // last location.
                            mFusedLocation.removeLocationUpdates(locationCallback);

                    } else {
                        Toast.makeText(mActivity, "location updates null", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        // On grant, the outcome depends on the system location mode. Sensors-only sends the user
        // to location settings and closes the activity. Off, battery saving and high accuracy
        // allow the fix to be read. Any other value matches no case and nothing happens.
        permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // A missing setting returns 0 and so takes the LOCATION_MODE_OFF branch below.
                int mode = getLocationMode(mActivity);
                switch (mode) {
                    case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
                        Toasty.error(mActivity, "Please change Mode to High Accuracy or Battery Saving", Toast.LENGTH_SHORT).show();
                        // The settings screen is started before "barcode" is removed and the
                        // activity finishes, so the user lands in location settings.
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        removeFragment("barcode");
                        mActivity.finish();
                        break;
                    case Settings.Secure.LOCATION_MODE_OFF:
                    case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
                    case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
                        permissions = true;
                        // GetFusedLocation may request updates again, which leads back through
                        // locationCallback and another permission check.
                        GetFusedLocation();
                        break;
                }

            }

            // A denial clears permissions and records the rationale flag of each requested
            // permission before deciding whether to show the Settings dialog.
            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                permissions = false;
                fineLocationRationale = shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION);
                coarseLocationRationale = shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION);
                writestorageRationale = shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                readStorageRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                cameraRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);

                // The dialog is skipped only for one combination: all four location and storage
                // flags true and the camera flag false. Example: if all five flags are true, the
                // camera test fails and the dialog is shown; a granted permission reports false,
                // so any granted location or storage permission also leads to the dialog.
                if (fineLocationRationale == true && coarseLocationRationale == true && writestorageRationale == true && readStorageRationale == true && cameraRationale == false) {

                } else {
                    // Not cancelable, so the user must choose "ok" (open this app's settings page)
                    // or "cancel".
                    new AlertDialog.Builder(mActivity)
                            .setCancelable(false)
                            .setTitle("Permission needed")
                            .setMessage("Znap needs location, camera and storage permissions to scan and validate barcodes. \nPlease go to Settings and enable these permissions to scan barcodes.\n" +
                                    "Settings -> Apps -> Znap -> Permissions")
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A "package" URI with this app's package name makes
                                    // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own
                                    // details page.
                                    Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    dialog.cancel();
                                }
                            })
                            .create()
                            .show();
                }
            }
        };
        // The client delivers onConnected and onConnectionFailed to this fragment. It is only
        // built here; the connect and disconnect calls are in the lifecycle methods below.
        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Connect runs in onStart and onResume, disconnect in onPause.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Built in onCreate, so the client is not null by the time the fragment pauses.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribed before super.onDestroyView so that an in-flight response cannot touch the
        // progress bar or grid after the views are gone.
        if (storesSubscription != null) {
            storesSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops any pending location request so locationCallback cannot fire after the fragment is
        // destroyed.
        mFusedLocation.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supermarket, container, false);
        // Binds every @BindView field to the inflated layout; all later view access depends on
        // this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mGoogleApiClient != null) {
            // onPause disconnects, so each resume connects again, and each connection makes
            // onConnected re-read the last location.
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the checked state of every bottom bar item so no tab looks selected while the
        // store list is open.
        for (int i = 0; i < HomeActivity.customBottomBar.getMenu().size(); i++) {
            HomeActivity.customBottomBar.getMenu().getItem(i).setChecked(false);
        }
        HomeActivity.customBottomBar.getMenu().findItem(R.id.cash_back).setChecked(false);

        searchView.setHint("Search By Stores");

        // Presenter for this screen, with this fragment as its view; HomePresenter below is used
        // for the profile update.
        superMarketPresenter = new SuperMarketPresenter();
        superMarketPresenter.setView(this);

        if (HomeActivity.statusBarlayout.getVisibility() == View.VISIBLE) {
            HomeActivity.statusBarlayout.setVisibility(View.GONE);
        }

        // The bar hidden here is made visible again a few lines below, so after onViewCreated it
        // is shown while the status bar layout stays hidden.
        HomeActivity.customBottomBar.setVisibility(View.GONE);
        HomeActivity.fabimage.setVisibility(View.VISIBLE);
        HomeActivity.rotateView.setVisibility(View.GONE);
        HomeActivity.tvCount.setVisibility(View.GONE);
        txtMiddle.setVisibility(View.GONE);
        homePresenter = new HomePresenter();
        homePresenter.setView(SuperMarketFragment.this);
        if (HomeActivity.customBottomBar.getVisibility() != View.VISIBLE) {
            HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
        }
        // With no arguments, fromStorePage, offerType, catId and catName keep their earlier values
        // (null for a new instance), so the first load uses category "0" and the category strip is
        // not loaded.
        if (getArguments() != null) {
            fromStorePage = getArguments().getString("from");
            offerType = getArguments().getString("offer_type");
            Log.v("storeList", fromStorePage + "====" + offerType);
            catId = getArguments().getString("catId");
            catName = getArguments().getString("catName");
            Log.v("catNameeee",catName+"+++++++++"+catId);
            // Opened from home (or with no "from") the horizontal category strip is loaded; other
            // origins such as storeFrag have already chosen the category.
            if (!TextUtils.isEmpty(fromStorePage) && !fromStorePage.equalsIgnoreCase("home")) {
                // For "storeFrag" the category fields are read again from the same keys and keep
                // the values set above; other origins that are not "home" leave them unchanged.
                if (fromStorePage.equalsIgnoreCase("storeFrag")) {
                    catId = getArguments().getString("catId");
                    catName = getArguments().getString("catName");
                    Log.v("catNameeee",catName+"+++++++++"+catId);
                }
            } else {
                horizontalView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                horizontalView.setHasFixedSize(true);
                // The request body carries only user_id, and the Authorization header is "Bearer "
                // followed by the same user id.
                HashMap<String, String> map = new HashMap<>();
                map.put("user_id", appPreference.getUserId());
                serviceInterface.getAllStoresCategories("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<BrandCategories>() {
                    @Override
                    public void onResponse(Call<BrandCategories> call, Response<BrandCategories> response) {
                        // Both the HTTP status and a body status equal to "success"
                        // (case-insensitive) are needed; body() is only dereferenced after
                        // isSuccessful() has passed.
                        if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                            List<CategoriesList> categoriesList = response.body().getCategoriesList();
                            // Tapping a category shows its name as the sub-heading and reloads the
                            // grid with that category id, the current coordinates and the offer
                            // type taken from the arguments.
                            BrandCategoryAdapter categoryAdapter = new BrandCategoryAdapter(mActivity, categoriesList, new BrandCategoryAdapter.BrandCatClickListener() {
                                @Override
                                public void OnClick(String categoryId, String categoryName, String status) {
                                    txtHead1.setText(categoryName);
                                    GetStoreList(latitude, longitude, appPreference.getUserId(), categoryId, offerType);
                                }
                            });
                            horizontalView.setAdapter(categoryAdapter);
                        }
                    }

                    // A failed call is ignored, and the category strip stays empty.
                    @Override
                    public void onFailure(Call<BrandCategories> call, Throwable t) {

                    }
                });
            }
        }

        // Two columns; the adapter is attached later, when the first non-empty store list arrives.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
            }
        });
        // catId must be a decimal integer when it is non-empty, or Integer.parseInt throws
        // NumberFormatException. Example: "7" loads category 7, while null, "" or "0" load "0",
        // and "-3" also falls back to "0".
        if (permissions) {
            if (catId != null && !TextUtils.isEmpty(catId) && Integer.parseInt(catId) > 0) {
                GetStoreList(latitude, longitude, appPreference.getUserId(), catId, offerType);
            } else
                GetStoreList(latitude, longitude, appPreference.getUserId(), "0", offerType);

        }
        // Removes this fragment, restores the status bar and bottom bar, hides the keyboard, then
        // maps fromStorePage to an index: "home" is 0, "storeFrag" is 1 and "cashout" is 2. Any
        // other value gives -1, and no fragment is shown.
        imgBack.setOnClickListener(view12 -> {
            removeFragment("storelist");
            HomeActivity.statusBarlayout.setVisibility(View.GONE);
            HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
            Log.v("frompagedddddd", fromStorePage);
            // The InputMethodManager is kept in a field; hiding uses the window token of the
            // fragment's root view.
            imm = (InputMethodManager) Objects.requireNonNull(mActivity).getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
            }
            int index = -1;
            switch (fromStorePage) {
                case "home":
                    index = 0;
                    break;
                case "cashout":
                    index = 2;
                    break;
                case "storeFrag":
                    index = 1;
                    break;
            }
            switch (index) {
                case 0:
                    // If a HomeFragmentNew is registered under "home", it is shown. Otherwise
                    // HomeActivity is started anew and the current activity finishes.
                    Fragment homeFragTest = HomeActivity.fragmentManager.findFragmentByTag("home");
                    if (homeFragTest instanceof HomeFragmentNew) {
                        showFragment("home");

                    } else {
                        startActivity(new Intent(mActivity, HomeActivity.class));
                        mActivity.finish();
                    }

                    break;
                case 1:
                    Fragment storeFrag = HomeActivity.fragmentManager.findFragmentByTag("storeFrag");
                    if (storeFrag instanceof StoreFragmentNew) {
                        showFragment("storeFrag");

                    }  StoreProdCount();
                    break;
                case 2:
                    showFragment("cashout");
                    break;
            }
        });
        // Hides this fragment rather than removing it, then adds PopupWorksFragment on top with
        // the current offer type and "from" set to "storelist", and hides the surrounding chrome.
        imgWatch.setOnClickListener(view1 -> {
            hideFragment("storelist");
            PopupWorksFragment popupWorksFragment = new PopupWorksFragment();
            Bundle offerTypeBundle = new Bundle();
            offerTypeBundle.putString("offerType", offerType);
            offerTypeBundle.putString("from", "storelist");
            popupWorksFragment.setArguments(offerTypeBundle);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frameLayout, popupWorksFragment, "works");
            fragmentTransaction.commit();
            HomeActivity.statusBarlayout.setVisibility(View.GONE);
            HomeActivity.fabimage.setVisibility(View.GONE);
            HomeActivity.customBottomBar.setVisibility(View.GONE);
            HomeActivity.frameCash.setVisibility(View.GONE);
            HomeActivity.frameCart.setVisibility(View.GONE);

        });
        // The root view must be focusable in touch mode and hold focus, or the key listener below
        // never receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Does the same as the back button except that "storeFrag" is shown without the instanceof
        // check or the badge refresh. It returns true for every key, so this view consumes all key
        // events it receives, not only back.
        getView().setOnKeyListener((view13, i, keyEvent) -> {
            // Only ACTION_DOWN is handled, so a single back press navigates once rather than once
            // for down and once for up.
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                removeFragment("storelist");
                HomeActivity.statusBarlayout.setVisibility(View.GONE);
                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                Log.v("frompage", fromStorePage);
                imm = (InputMethodManager) Objects.requireNonNull(mActivity).getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
                }
                int index = -1;
                switch (fromStorePage) {
                    case "home":
                        index = 0;
                        break;
                    case "cashout":
                        index = 2;
                        break;
                    case "storeFrag":
                        index = 1;
                        break;
                }
                switch (index) {
                    case 0:
                        Fragment homeFrag1 = HomeActivity.fragmentManager.findFragmentByTag("home");
                        if (homeFrag1 instanceof HomeFragmentNew) {
                            showFragment("home");

                        } else {
                            startActivity(new Intent(mActivity, HomeActivity.class));
                            mActivity.finish();
                        }

                        break;
                    case 1:
                        showFragment("storeFrag");
                        break;
                    case 2:
                        showFragment("cashout");
                        break;
                }

            }

            return true;
        });
        // fabCart is a static view shared across the activity, so this listener replaces any
        // earlier one and stays in place until another is set. The cart always opens with offer
        // type "buy-product".
        HomeActivity.fabCart.setOnClickListener(view14 -> {
            hideFragment("storelist");

            CartFragment cartFragment = new CartFragment();
            Bundle bundle = new Bundle();
            bundle.putString("from", "storelist");
            bundle.putString("offerType", "buy-product");
            cartFragment.setArguments(bundle);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frameLayout, cartFragment, "cartFrag");
            fragmentTransaction.commit();
        });
        // Only afterTextChanged does any work; every edit re-filters the current list.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                filter(editable.toString());

            }

        });

        // Built here and used by setProfileDialog, so the profile dialog can only open after
        // onViewCreated. The selected country's name is written into edtNationality, which
        // setProfileDialog assigns.
        countryBuilder = new CountryPicker.Builder().with(mActivity)
                .listener(new OnCountryPickerListener() {
                    @Override
                    public void onSelectCountry(Country country) {
                        edtNationality.setText(country.getName());
                        nationality = country.getName();
                    }
                });
    }

    /**
     * Keeps the stores whose name contains the text, ignoring case; empty text matches every
     * store. Example: "mart" keeps "SuperMart". When storesList is null or empty nothing happens,
     * and since the adapter is only created for a non-empty list, it exists whenever filteredList
     * is called.
     */
    private void filter(String text) {
        ArrayList<Stores> filteredList = new ArrayList<>();
        if (storesList != null && storesList.size() > 0) {

            for (Stores stores : storesList) {
                if (stores.getName().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(stores);
                }
            }
            adapter.filteredList(filteredList);
        }
    }

    /**
     * Shows the cart badge when the stored store-cart count is positive, hiding and disabling
     * fabimage in its place. Otherwise it hides the badge and leaves fabimage as it is.
     */
    private void StoreProdCount() {
        if (appPreference.getStoreCartCount() > 0) {
            HomeActivity.fabimage.setVisibility(View.INVISIBLE);
            HomeActivity.fabimage.setEnabled(false);
            HomeActivity.rotateView.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setText(String.valueOf(appPreference.getStoreCartCount()));
        } else {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Claim-count variant: hides fabCart, shows and enables fabimage, and shows the badge only
     * when the stored claim count is above 0.
     */
    public void getcount() {
        int count = appPreference.getClaimCount();
        Log.v("claimCount1", "" + count);
        HomeActivity.fabCart.setVisibility(View.GONE);
        HomeActivity.fabimage.setVisibility(View.VISIBLE);
        HomeActivity.fabimage.setEnabled(true);

        if (count > 0) {
            HomeActivity.rotateView.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setText("" + count);
        } else {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * The view model comes from the activity scope, so it is shared with other fragments of the
     * same activity. The grid is hidden until a non-empty response arrives. Coordinates are sent
     * as String.valueOf of the doubles, so no fix yet gives "0.0", and offer_type is put into the
     * body even when it is null.
     */
    private void GetStoreList(double latitude, double longitude, String userId, String categoryId, String offerType) {
        viewModel = ViewModelProviders.of(mActivity).get(StoreListViewModel.class);
        recyclerView.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("latitude", String.valueOf(latitude));
        map.put("longitude", String.valueOf(longitude));
        map.put("category_id", categoryId);
        map.put("offer_type", offerType);
        // The heading image is hidden and the text heading and progress bar are shown while the
        // request runs.
        imgHead.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // onCompleted does nothing. After an error the progress bar is hidden and a message is
        // shown, and the grid stays hidden.
        storesSubscription = serviceInterface.getStoresObservable("Bearer " + appPreference.getUserId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StoresList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        Toasty.error(mActivity, "Unable to load stores", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(StoresList storesModel) {

                        // A "blocked" message opens the blocking dialog, but the store list in the
                        // same response is still shown.
                        if (storesModel.getStatus().equalsIgnoreCase("success")) {
                            if (storesModel.getMessage().equalsIgnoreCase("blocked")) {
                                userBlockedDialog();
                            }

                            storesList = storesModel.getStores();
                            Log.d("storesssss", storesList.size() + "***(*(((**(((((****");
                            // An empty list leaves the grid hidden and the heading unchanged; only
                            // the progress bar is hidden below.
                            if (storesList.size() > 0) {

                                // A new adapter is built for every response, so filter always
                                // works on the latest list.
                                adapter = new SuperMarketAdapter(mActivity, storesList, new SuperMarketAdapter.SuperMarketListener() {
                                    @Override
                                    public void OnClickItem(String storeId, String storeBranchId, String weburl) {
                                        hideFragment("storelist");
                                        HomeActivity.customBottomBar.setVisibility(View.GONE);
                                        HomeActivity.fabimage.setVisibility(View.GONE);
                                        HomeActivity.rotateView.setVisibility(View.GONE);
                                        Log.v("storepagee", weburl+"*****");
                                        if (!TextUtils.isEmpty(weburl)) {
                                            // The completion callback passed to SpecialFragment
                                            // has an empty body.
                                            SpecialFragment specialFragment = new SpecialFragment(new SpecialFragment.InfoComplete() {
                                                @Override
                                                public void OnClick(boolean isComplete) {

                                                }
                                            });
                                            Bundle bundle = new Bundle();
                                            bundle.putString("weburl", weburl);
                                            bundle.putString("webtitle","Subscription");
                                            bundle.putString("from", "storelist");
                                            specialFragment.setArguments(bundle);
                                            final FragmentManager fragmentManager = getFragmentManager();
                                            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.add(R.id.frameLayout, specialFragment, "specialFrag");
                                            fragmentTransaction.commit();
                                            HomeActivity.constraintLayout.setVisibility(View.GONE);
                                            HomeActivity.fabimage.setVisibility(View.GONE);
                                            HomeActivity.customBottomBar.setVisibility(View.GONE);
                                            HomeActivity.frameCash.setVisibility(View.GONE);
                                            HomeActivity.frameCart.setVisibility(View.GONE);
                                        } else {
                                            StoreDetailFragment storeDetailFragment = new StoreDetailFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("storeId", storeId);
                                            bundle.putString("branchId", storeBranchId);
                                            bundle.putString("from", "storelist");
                                            storeDetailFragment.setArguments(bundle);
                                            final FragmentManager fragmentManager = getFragmentManager();
                                            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.add(R.id.frameLayout, storeDetailFragment, "storedetail");
                                            fragmentTransaction.commit();
                                        }

                                    }

                                    @Override
                                    public void OnPayClick(String storeId, String storeBranchId, String offerType, String storeName, String logo) {
                                        int index = -1;
                                        switch (offerType) {
                                            case "znapay":
                                                index = 0;
                                                break;
                                            case "znap-voucher":
                                                index = 1;
                                                break;
                                            case "buy-product":
                                                index = 2;
                                                break;
                                            case "receipt-upload":
                                                index = 3;
                                                break;
                                        }
                                        switch (index) {
                                            case 0:
                                            case 1:
                                                hideFragment("storelist");
                                                HomeActivity.customBottomBar.setVisibility(View.GONE);
                                                HomeActivity.fabimage.setVisibility(View.GONE);
                                                HomeActivity.rotateView.setVisibility(View.GONE);
                                                StoreDetailFragment storeDetailFragment = new StoreDetailFragment();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("storeId", storeId);
                                                bundle.putString("branchId", storeBranchId);
                                                bundle.putString("offerType", offerType);
                                                bundle.putString("from", "storelist");
                                                storeDetailFragment.setArguments(bundle);
                                                final FragmentManager fragmentManager1 = getFragmentManager();
                                                final FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                                                fragmentTransaction1.add(R.id.frameLayout, storeDetailFragment, "storedetail");
                                                fragmentTransaction1.commit();

                                                break;
                                            case 2:
                                                hideFragment("storelist");
                                                BuyProductFragment buyProductFragment = new BuyProductFragment();
                                                Bundle bundle1 = new Bundle();
                                                bundle1.putString("storeId", storeId);
                                                bundle1.putString("branchId", storeBranchId);
                                                bundle1.putString("offerType", offerType);
                                                bundle1.putString("from", "storelist");
                                                bundle1.putString("logo", logo);
                                                bundle1.putString("storeName", storeName);
                                                buyProductFragment.setArguments(bundle1);
                                                FragmentManager fragmentManager = getFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.add(R.id.frameLayout, buyProductFragment, "productFrag");
                                                fragmentTransaction.commit();
                                                HomeActivity.statusBarlayout.setVisibility(View.GONE);
                                                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                                                HomeActivity.fabimage.setVisibility(View.VISIBLE);
                                                HomeActivity.constraintLayout.setVisibility(View.GONE);
                                                break;
                                            case 3:
                                                // Stored so onCompleteProfileResponse can pass them
                                                // to BillReviewDialog.
                                                billStoreId = storeId;
                                                billBranchId = storeBranchId;
                                                hideFragment("storelist");
                                                HomeActivity.customBottomBar.setVisibility(View.GONE);
                                                HomeActivity.fabimage.setVisibility(View.GONE);
                                                HomeActivity.rotateView.setVisibility(View.GONE);
                                                StoreDetailFragment storeDetailFragment2 = new StoreDetailFragment();
                                                Bundle bundle2 = new Bundle();
                                                bundle2.putString("storeId", storeId);
                                                bundle2.putString("branchId", storeBranchId);
                                                bundle2.putString("from", "storelist");
                                                storeDetailFragment2.setArguments(bundle2);
                                                final FragmentManager fragmentManager2 = getFragmentManager();
                                                final FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                                                fragmentTransaction2.add(R.id.frameLayout, storeDetailFragment2, "storedetail");
                                                fragmentTransaction2.commit();
                                                break;
                                        }
                                    }
                                });

                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                                // Only the first store's offer type decides the help icon and the
                                // heading; this local also hides the field. The index order
                                // differs from OnPayClick: "buy-product" is 3 and "receipt-upload"
                                // is 2. Example: a first store of "buy-product" loads the green
                                // icon and the heading "Products".
                                String offerType = storesList.get(0).getOfferType();
                                if (offerType != null && !TextUtils.isEmpty(offerType)) {
                                    int index = -1;
                                    switch (offerType) {
                                        case "znapay":
                                            index = 0;
                                            break;
                                        case "znap-voucher":
                                            index = 1;
                                            break;
                                        case "buy-product":
                                            index = 3;
                                            break;
                                        case "receipt-upload":
                                            index = 2;
                                            break;
                                    }
                                    // A non-empty offer type that matches none of the four strings
                                    // gives -1, leaving the icon and the heading as they were.
                                    switch (index) {
                                        case 0:
                                            Glide.with(mActivity).load(R.raw.orange_question_mark).into(imgWatch);
                                            txtHead.setText(storesModel.getHeadingLabel());
                                            break;
                                        case 1:
                                            Glide.with(mActivity).load(R.raw.red_question_mark).into(imgWatch);
                                            txtHead.setText(storesModel.getHeadingLabel());
                                            break;
                                        case 2:
                                            Glide.with(mActivity).load(R.raw.blue_question_mark).into(imgWatch);
                                            txtHead.setText(storesModel.getHeadingLabel());
                                            break;
                                        case 3:
                                            Glide.with(mActivity).load(R.raw.green_question_mark).into(imgWatch);
                                            txtHead.setText("Products");
                                            break;
                                    }
                                }else {

                                    // A null or empty offer type hides the help icon and uses the
                                    // server's heading label.
                                    imgWatch.setVisibility(View.GONE);
                                    txtHead.setText(storesModel.getHeadingLabel());
                                }
                                openingFirst = true;
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                            // Reached for both empty and non-empty lists once the status is
                            // "success".
                            progressBar.setVisibility(View.GONE);

                        } else {
                            // Any other status shows the server's message, and the grid stays
                            // hidden.
                            Toasty.error(mActivity, storesModel.getMessage(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * Not cancelable, and only "Okay" is shown. Tapping it signs the user out locally, opens
     * LoginActivity and closes this activity.
     */
    private void userBlockedDialog() {
        Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setContentView(R.layout.dailog_signout);
        dialog.setCancelable(false);
        ConstraintLayout constraintLayout = dialog.findViewById(R.id.signLayout);
        constraintLayout.setBackgroundResource(R.color.black);

        TextView tvText = dialog.findViewById(R.id.tv_signout);
        TextView title = dialog.findViewById(R.id.tv_are_you_sure);

        tvText.setText("Account");
        title.setText("User account not available. Contact Support");

        TextView txtYes = dialog.findViewById(R.id.tv_yes);
        txtYes.setText("Okay");

        TextView noText = dialog.findViewById(R.id.tv_no);
        txtYes.setVisibility(View.VISIBLE);
        noText.setVisibility(View.GONE);
        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The device token is read before the preferences are cleared and written back
                // afterwards, so it is the only stored value that survives.
                final String token = appPreference.getDeviceToken();
                appPreference.clearPreferences();
                appPreference.setDeviceToken(token);
                startActivity(new Intent(mActivity, LoginActivity.class));
                dialog.dismiss();
                mActivity.finish();

            }
        });
        dialog.show();
    }

    /**
     * "Cancel" just closes the dialog. "Confirm" shows home, puts "stores", the store id and the
     * branch id into the static StoreDetailFragment.parmsList, in that order, then opens the
     * cash-back list.
     */
    private void BillReviewDialog(String storeId, String storeBranchId) {
        Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dailog_signout);
        TextView tvText = dialog.findViewById(R.id.tv_signout);
        TextView title = dialog.findViewById(R.id.tv_are_you_sure);
        TextView noText = dialog.findViewById(R.id.tv_no);
        noText.setText("Cancel");
        TextView txtYes = dialog.findViewById(R.id.tv_yes);
        tvText.setText("Please Review");
        title.setText("Bill to be uploaded to Znap within 2 days from date of purchase.");
        title.setTextSize(20);
        txtYes.setText("Confirm");

        noText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txtYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showFragment("home");
                // A new list is created each time, so values from an earlier confirmation are not
                // carried over.
                StoreDetailFragment.parmsList=new ArrayList<>();
                StoreDetailFragment.parmsList.add("stores");
                StoreDetailFragment.parmsList.add(storeId);
                StoreDetailFragment.parmsList.add(storeBranchId);

                navigator.navigateToCashBackListActivity(mActivity);
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public void OnMarketResponse(SuperMarketList response) {
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Any error reported by either presenter opens InternetCheckActivity and finishes this
     * activity; the message text is not used.
     */
    @Override
    public void showError(String errorMsg) {
        startActivity(new Intent(mActivity, InternetCheckActivity.class));
        mActivity.finish();
    }

    @Override
    public void onProfileResponse(ProfileResponse profileResponse) {

    }

    @Override
    public void onCashOutResponse(CashOutResponse cashOutResponse) {

    }

    @Override
    public void onCountResponse(CountResponse countResponse) {
    }

    @Override
    public void onUserProfileResponse(GetUserProfileResponse getUserProfileResponse) {

    }

    @Override
    public void onBannerResponse(BannerResponse bannerResponse) {

    }

    /**
     * Assigned in onViewCreated and read in setProfileDialog.
     */
    private CountryPicker.Builder countryBuilder;

    /**
     * Collects nationality, date of birth and gender and sends them through HomePresenter. The
     * dialog stays open until onCompleteProfileResponse gets "success" or the close icon is
     * tapped.
     */
    private void setProfileDialog() {
        dialogProfile = new Dialog(mActivity, R.style.dialog_center);
        dialogProfile.setContentView(R.layout.dailog_profile);
        dialogProfile.setCancelable(false);
        edtNationality = dialogProfile.findViewById(R.id.ed_number);
        RecyclerView rv_nationality = dialogProfile.findViewById(R.id.rv_nationality);
        RadioGroup rdoGpGender = dialogProfile.findViewById(R.id.rd_pro_gender);

        // One picker is built per dialog and shared by the focus and click listeners below.
        final CountryPicker countryPicker = countryBuilder.build();

        // The focus listener handles the first tap, which gives the field focus; the click
        // listener handles later taps, when the field already has focus.
        edtNationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    countryPicker.showDialog(mActivity);
                }

            }
        });
        edtNationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countryPicker.showDialog(mActivity);
            }
        });
        Spinner spinnerNationality = dialogProfile.findViewById(R.id.spnPlaces);
        spinnerNationality.setPrompt("Select Your Nationality");
        spinnerNationality.setAdapter(
                ArrayAdapter.createFromResource(mActivity,
                        R.array.places_array, R.layout.spinner_item));
        // nationality starts as the spinner's first entry. Submit rejects the literal "Your
        // Nationality", so it passes only if the first entry differs from that text or another
        // entry or a country is chosen.
        nationality = spinnerNationality.getItemAtPosition(0).toString();
        spinnerNationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                nationality = adapterView.getItemAtPosition(i).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        final TextView edtDob = dialogProfile.findViewById(R.id.ed_birth_day);
        final RadioGroup rdGround = dialogProfile.findViewById(R.id.rd_pro_gender);

        ImageView imgClose = dialogProfile.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogProfile.dismiss();
            }
        });
        Button btnSubmit = dialogProfile.findViewById(R.id.bt_save);

        edtDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, while the maximum date set below is 13 years
                // earlier.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);


                Date date = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.YEAR, -13);
                Date todate1 = cal.getTime(); // 13 years before today
                long msDiff = todate1.getTime(); // latest selectable date of birth

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based, so 1 is added. Single-digit months
                                // get a leading "0" and days do not. Example: day 2, monthOfYear
                                // 2, year 2001 gives "2/03/2001".
                                String month = "";
                                if (monthOfYear + 1 < 10) {
                                    month += 0;
                                }
                                edtDob.setText(String.format("%d" + "/" + "%s" + "/" + "%d", dayOfMonth, month + (monthOfYear + 1), year));
                            }
                        }, mYear, mMonth, mDay);
                // Dates after the point 13 years before now cannot be chosen.
                datePickerDialog.getDatePicker().setMaxDate(msDiff);
                datePickerDialog.show();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // getCheckedRadioButtonId returns -1 when nothing is checked. In that case gender
                // keeps its previous value, which is null if it was never set, and the check below
                // rejects it.
                radioId = rdoGpGender.getCheckedRadioButtonId();
                rdoSelected = dialogProfile.findViewById(rdoGpGender.getCheckedRadioButtonId());
                if (rdoGpGender.getCheckedRadioButtonId() == -1) {
                    Log.v("rdo", "unchecked");
                } else {
                    Log.v("rdo", "checked");
                    gender = rdoSelected.getText().toString();
                }
                String dob = edtDob.getText().toString();
                Log.v("nationality",nationality + "-" + gender + "-" + dob);
                // All four fields must be non-empty according to the app's TextUtils. The user id
                // is passed twice, as the first two arguments.
                if (!com.quatenex.znap.utils.TextUtils.isEmpty(nationality) && !com.quatenex.znap.utils.TextUtils.isEmpty(dob) && !nationality.equalsIgnoreCase("Your Nationality") && !com.quatenex.znap.utils.TextUtils.isEmpty(gender)) {
                    homePresenter.getCompleteProfile(appPreference.getUserId(), appPreference.getUserId(), gender, dob, nationality);

                } else
                    UiUtils.showToast(mActivity, "Plese enter required Fields");

            }
        });
        dialogProfile.show();
    }

    /**
     * On "success", marks the profile complete, opens the bill review with the ids saved by a
     * "receipt-upload" pay tap, and closes the profile dialog. A null response or any other status
     * leaves the dialog open. dialogProfile must already exist, which means setProfileDialog has
     * run.
     */
    @Override
    public void onCompleteProfileResponse(CompleteProfileResponse completeProfileResponse) {

        if (completeProfileResponse != null && completeProfileResponse.getStatus().equalsIgnoreCase("success")) {
            appPreference.putProfileComplete(true);
            BillReviewDialog(billStoreId, billBranchId);
            dialogProfile.dismiss();
        }

    }
    /**
     * Reads the last known location, with listeners tied to mActivity's lifecycle. If it is null,
     * updates are requested; the first fix reaches locationCallback, which stores it, runs the
     * permission check again and, on grant, calls this method again.
     */
    private void GetFusedLocation() {
                mFusedLocation.getLastLocation().addOnSuccessListener(mActivity, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            Log.e("locationlist", location.getLatitude() + "");
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        } else {
                            // A null Looper delivers results on the calling thread's looper, here
                            // the main thread, where this success listener runs.
                            mFusedLocation.requestLocationUpdates(locationRequest, locationCallback, null);
                        }
                    }
                }).addOnFailureListener(mActivity, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e("locationlist", e.toString());
                        // A failed lookup resets the coordinates to 0.0, so later store requests
                        // send "0.0".
                        latitude = 0.0;
                        longitude = 0.0;
                    }
                });

            }




    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Repeats the last-location lookup each time the client connects, using a new client instance
     * and no failure listener; a null location starts the same update request. It refreshes the
     * coordinates but does not reload the store list.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(@Nullable Bundle bundle) {

        FusedLocationProviderClient locationProviderClient = LocationServices.getFusedLocationProviderClient(mActivity);
        locationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {

                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                } else {
                    mFusedLocation.requestLocationUpdates(locationRequest, locationCallback, null);
                }
            }
        });

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * When the fragment becomes visible to the user, shows fabimage and loads the special icon URL
     * from preferences into it with Glide. mActivity and appPreference must already be set when
     * this is called with true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.v("loyalFrag", "visi");
            HomeActivity.fabimage.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(appPreference.getSpecialIcon()).into(HomeActivity.fabimage);

        }
    }
}
