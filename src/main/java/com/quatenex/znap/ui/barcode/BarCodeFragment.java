/*
 * Scans one product barcode with the camera and checks it against the barcode the offer expects,
 * then reports the result through BarCodePresenter with the last known coordinates. The fragment
 * arguments pick one of two paths. With no "scanproduct" item, the expected product comes from
 * getScanResponse; otherwise it comes from scanProductInfoItem, with scan counts taken from
 * getScanRespNew. The flags singleScan, multipleScan and bundleScan, set during decoding, decide
 * when the offer's action key runs (cashback post, image popup, video or web link). scanResult is
 * then read in onPostScanResponse to choose the follow-up dialog. onCreate asks for location,
 * camera and storage permissions through TedPermission, and a grant reads the fused location and
 * arms the decoder. For "multiple" offers, a countdown hides the scanner until the repeat interval
 * ends.
 */
package com.quatenex.znap.ui.barcode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.addcashback.AddCashbackResponse;
import com.quatenex.znap.data.response.apprate.RateApp;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.data.response.getscan.GetScanResponse;
import com.quatenex.znap.data.response.getscan.ProductsItem;
import com.quatenex.znap.data.response.nextweekoffer.NextWeekOfferResponse;
import com.quatenex.znap.data.response.offer.OfferResponse;
import com.quatenex.znap.data.response.offerdetail.OfferDetailResponse;
import com.quatenex.znap.data.response.postsacn.PostScanResponse;
import com.quatenex.znap.data.response.scanupdate.ScanUpdateResponse;
import com.quatenex.znap.helper.runtimepermission.PermissionHelper;
import com.quatenex.znap.helper.services.GpsUtils;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.newhome.HomeFragmentNew;
import com.quatenex.znap.ui.offer.CommonOfferItem;
import com.quatenex.znap.ui.offer.OfferListView;
import com.quatenex.znap.ui.offer.OfferPresenter;
import com.quatenex.znap.ui.offerdetails.OfferDetailsFragment;
import com.quatenex.znap.ui.scan.ScanFragment;
import com.quatenex.znap.ui.scan.ScanProductInfoItem;
import com.quatenex.znap.ui.search.SearchCatFragment;
import com.quatenex.znap.utils.TextUtils;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the view for two presenters: BarCodePresenter (post, failed-scan, offer-detail and
 * scan-update results) and OfferPresenter (cashback and get-scan results). It also receives
 * PermissionHelper, location-manager and GoogleApiClient callbacks. It also shows and hides views
 * owned by HomeActivity through that class's static fields.
 */
public class BarCodeFragment extends BaseFragment implements BarCodeView,OfferListView,
        PermissionHelper.PermissionListener, LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private static final long START_TIME_IN_MILLIS = 60000;
    private CodeScanner mCodeScanner;
    @BindView(R.id.scanner_view)
    CodeScannerView scannerView;
    private LocationManager locationManager;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    private FusedLocationProviderClient mFusedLocation;
    /**
     * Set true when the decoded text equals the expected barcode and false on a mismatch, just
     * before the matching post or failed-scan request. onPostScanResponse reads it to choose
     * between a result dialog and the retry controls.
     */
    boolean scanResult = false;
    private AlertDialog dialog;
    private Navigator navigator;
    private AppPreference appPreference;
    /**
     * Static, so every instance shares the value, and the most recent onViewCreated that had
     * arguments decides it. It is read by all the navigation branches ("searchcat", "bottom",
     * "popup", "scanFrag", "home", "offersList", "offerDetail"). It must be non-null before any
     * dialog button that compares or switches on it is pressed.
     */
    public static String fromPageBarcode;
    private CaptureManager captureManager;
    private String startPage;
    @BindView(R.id.txt_code)
    TextView txtBarcode;
    @BindView(R.id.barcode_view)
    DecoratedBarcodeView barcodeView;
    @BindView(R.id.tv_aed)
    TextView tvAed;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.web_qr)
    WebView webQr;
    @BindView(R.id.img_qrpro)
    ImageView imgQrpro;
    @BindView(R.id.tv_qrproduct)
    TextView tvQrproduct;
    @BindView(R.id.tv_qrbrond)
    TextView tvQrbrond;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.cardView9)
    CardView cardView9;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.dialogLayout)
    ConstraintLayout dialogLayout;
    @BindView(R.id.tv_qrdetail)
    TextView tvQrdetail;
    @BindView(R.id.tv_qrpro_sub)
    TextView tvQrproSub;
    @BindView(R.id.tv_qr_cashback)
    TextView tvQrCashback;
    @BindView(R.id.view16)
    View view16;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.bt_scan)
    Button btnScan;
    @BindView(R.id.rv_scanned_list)
    RecyclerView rvScannedList;
    private BarCodePresenter barCodePresenter;
    String toast;
    private OfferPresenter offerPresenter;
    private OfferDetailResponse offerDetailResponse;
    /**
     * offerid comes from the "offerid" argument and is sent as a string in every presenter
     * request. It is also the key written to the scan preference lists.
     */
    private int productId, offerid,locationMode;
    /**
     * cashback comes from the arguments and is only displayed on the product path. offeractionid
     * is sent as the action id in scan requests and as "scan_id" in scanNotification.
     */
    private String cashback, offeractionid;
    /**
     * Filled in onCreate and handed to the DefaultDecoderFactory in singleBarcodeScan, so the
     * decoder only reports QR, UPC-A, EAN-8 and EAN-13 codes.
     */
    private List<BarcodeFormat> formats;
    /**
     * Request code passed to the Play Services error dialog. onActivityResult matches it to decide
     * whether to reconnect the API client or finish the activity.
     */
    private static int REQUEST_CODE_RECOVER_PLAY_SERVICES = 200;
    boolean isScanDone;

    /**
     * Both are read from the same "scanResponse" argument. getScanResponse is assigned only when
     * no "scanproduct" item was passed, so its being null marks the product path in
     * singleBarcodeScan and popupDialog. getScanRespNew is assigned whenever arguments exist, and
     * the product path uses it for counts and the action key.
     */
    private GetScanResponse getScanResponse,getScanRespNew;
    private boolean isContinue = false;
    private boolean isGPS = false;
    /**
     * Start at 0.0 and are overwritten by the fused last location, by a location update, or by
     * onConnected. A scan posted before any fix sends "0.0" for both.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    /**
     * Set in singleBarcodeScan when the current scan completes the offer's requirement. Any one of
     * them being true makes the action-key switch run. singleScan also picks which preference
     * lists ShowDialogAfterScan writes.
     */
    private boolean singleScan = false;
    private boolean multipleScan = false;
    private boolean bundleScan = false;
    private int scanItemPosition = -1;
    private Location mLastLocation;
    private GoogleApiClient mGoogleApiClient;
    private PermissionHelper permissionHelper;
    private ScanProductInfoItem scanProductInfoItem;
    private String getBarCode;
    PermissionListener permissionListener,locationPermListener;
    /**
     * frequencyMeta holds the unit word ("minute", "hour", "day", or anything else, read as
     * seconds) and itemFrequency the count. Both come from getScanResponse, and both feed the
     * cooldown timer and the texts in onViewCreated and ShowTimingDialog.
     */
    private String frequencyMeta;
    private String itemFrequency;
    private boolean cameraRationale,coarseLocationRationale,fineLocationRationale,writestorageRationale,readStorageRationale;
    private ScanItemAdapter scanItemAdapter;

    /**
     * Retrofit service built when the field is initialised. In this class only scanNotification
     * uses it, bypassing the presenters.
     */
    ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);
    /**
     * Passed to ActivityCompat.requestPermissions in requestPermission. Its value matches
     * REQUEST_CODE_RECOVER_PLAY_SERVICES, but the two arrive through different callbacks.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 200;
    @BindView(R.id.txtCountDown)
    TextView txtCountDown;
    private CountDownTimer countDownTimer;
    /**
     * In onViewCreated this first holds the interval in seconds. It is then replaced by the
     * remaining milliseconds before startTimer reads it. From then on each onTick overwrites it
     * with millisUntilFinished for updateCountDownText.
     */
    public long mTimeLeftInMillis;
    private boolean mTimerRunnung;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The decoder factory in singleBarcodeScan reads this list, so any format left out here is
        // never reported.
        formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.UPC_A);
        formats.add(BarcodeFormat.EAN_8);
        formats.add(BarcodeFormat.EAN_13);
        // The fused client is created before the callback and the permission check below because
        // GetFusedLocation, the callback and onDestroy all use this one instance.
        mFusedLocation = LocationServices.getFusedLocationProviderClient(mActivity);

        // Balanced accuracy, with a 10,000 ms interval and a 5,000 ms fastest interval. The
        // request is only used when no last location is available, and the callback removes it
        // after the first non-null fix.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(5 * 1000);

        // Stores GpsUtils' reported state in isGPS. onActivityResult also sets isGPS true for
        // request code 1001 with RESULT_OK.
        new GpsUtils(mActivity).turnGPSOn(new GpsUtils.onGpsListener() {
            @Override
            public void gpsStatus(boolean isGPSEnable) {
                isGPS = isGPSEnable;
            }
        });

        /* Location Update Call Back */
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Returns early on a null result, so the loop below only runs on a delivered
                // batch.
                if (locationResult == null) {
                    Log.v("lats", "" + locationResult.getLocations());
                    return;
                }
                // Each non-null location sets the coordinates and runs the same TedPermission
                // check again. Once granted, that check calls
                // permissionListener.onPermissionGranted, which reads the location and arms the
                // decoder again now that a fix exists.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        TedPermission.with(mActivity)
                                .setPermissionListener(permissionListener)
                                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                .check();
                        // Removing the updates here makes the request one-shot. Without it, the
                        // callback would keep firing every 5 to 10 seconds and re-arm the scanner
                        // each time.
                        mFusedLocation.removeLocationUpdates(locationCallback);
                    } else
                        Toast.makeText(mActivity, "location updates null", Toast.LENGTH_SHORT).show();
                }
            }
        };


        // Must be assigned before the check at the end of onCreate, which passes it by reference.
        // The location callback above also passes it to TedPermission.
        permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {

                Log.v("LocationMode", "" + getLocationMode(mActivity));

                // Settings.Secure.LOCATION_MODE_OFF has the value 0, the same value
                // getLocationMode returns when the setting is missing. A failed read therefore
                // takes the OFF branch and still reads the location and starts scanning. Any other
                // mode value matches no case and does nothing.
                switch (getLocationMode(mActivity)) {
                    case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
                        GetFusedLocation();
                        singleBarcodeScan();
                        break;

                    case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
                        GetFusedLocation();

                        singleBarcodeScan();
                        break;

                    case Settings.Secure.LOCATION_MODE_OFF:
                        GetFusedLocation();

                        singleBarcodeScan();
                        break;

                    // With sensors-only mode, the fragment sends the user to the location source
                    // settings, removes itself and finishes the host activity. No scan is armed in
                    // this case.
                    case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:

                        Toasty.error(mActivity, "Please change Mode to High Accuracy or Battery Saving", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        removeFragment("barcode");
                        mActivity.finish();
                        break;
                }

            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                fineLocationRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                coarseLocationRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION);
                writestorageRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                readStorageRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                cameraRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);

                Log.v("booleanres", fineLocationRationale + "==" + coarseLocationRationale + "==" + writestorageRationale + "==" + readStorageRationale);


                if (!fineLocationRationale || !coarseLocationRationale || !writestorageRationale || !readStorageRationale || cameraRationale) {

                    // The dialog cannot be cancelled by touching outside it, so the user must pick
                    // one of two buttons. Both remove the barcode fragment, restore the home bar
                    // and the cash-back button, and refresh the claim badge; "ok" also opens this
                    // app's settings page.
                    AlertDialog dailog = new AlertDialog.Builder(mActivity)
                            .setCancelable(false)
                            .setTitle("Permission needed")
                            .setMessage("Znap needs location, camera and storage permissions to scan and validate barcodes. \n" +
                                    "Please go to Settings and enable these permissions to scan barcodes.\n" +
                                    "Settings -> Apps -> Znap -> Permissions")
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A "package" URI with this app's package name makes
                                    // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own
                                    // permission page.
                                    Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);

                                    removeFragment("barcode");
                                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                                    HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                                    HomeActivity.fabimage.setVisibility(View.VISIBLE);
                                    HomeActivity.fabimage.setImageResource(R.drawable.ic_cash_back);
                                    getcount();

                                    // The category search screen is restored first if it exists.
                                    // Otherwise the home screen is restored. If neither fragment
                                    // exists, nothing is shown.
                                    if (getFragmentManager().findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                                        showFragment("searchcat");

                                    } else if (getFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                                        showFragment("home");

                                    }

                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    dialog.cancel();
                                    removeFragment("barcode");
                                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                                    HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                                    HomeActivity.fabimage.setVisibility(View.VISIBLE);
                                    HomeActivity.fabimage.setImageResource(R.drawable.ic_cash_back);
                                    getcount();

                                    if (getFragmentManager().findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                                        showFragment("searchcat");

                                    } else if (getFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                                        showFragment("home");

                                    }

                                }
                            })
                            .create();
                    dailog.show();
                }
            }
        };

        // Runs on every onCreate. The outcome reaches permissionListener asynchronously, so the
        // decoder is only armed after the grant callback, never directly from here.
        TedPermission.with(mActivity)
                .setPermissionListener(permissionListener)
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .check();


        /* Create a GoogleApiClient instance */
        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * The Context parameter is not read; the setting always comes from mActivity's content
     * resolver. Returns 0 when the setting cannot be found.
     */
    public int getLocationMode(Context context) {
        try {
            return Settings.Secure.getInt(mActivity.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shows the Play Services error dialog when the services are unavailable. The dialog's result
     * comes back to onActivityResult with request code 200, and the method returns false in that
     * case.
     */
    private boolean checkGooglePlayServices() {
        int checkGooglePlayServices = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mActivity);
        if (checkGooglePlayServices != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(checkGooglePlayServices, mActivity, REQUEST_CODE_RECOVER_PLAY_SERVICES).show();
            return false;
        }
        return true;
    }

    /**
     * Builds the same client as onCreate, with this fragment as both connection and failure
     * listener and the LocationServices API added.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_qrcode, container, false);

        HomeActivity.imageView7.setVisibility(View.GONE);
        HomeActivity.imageView8.setVisibility(View.GONE);
        HomeActivity.fabimage.setVisibility(View.GONE);
        HomeActivity.tvCount.setVisibility(View.GONE);
        HomeActivity.rotateView.setVisibility(View.GONE);
        HomeActivity.customBottomBar.setVisibility(View.GONE);

        ButterKnife.bind(this, v);

        offerPresenter = new OfferPresenter();
        offerPresenter.setView(this);

        ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);

        return v;
    }

    /**
     * Asks the fused client for the cached last location. A non-null result sets the coordinates
     * at once. A null result starts the one-shot update request, whose callback fills them in
     * later. A failed task resets both to 0.0.
     */
    private void GetFusedLocation() {

        // Passing mActivity scopes the listeners to the activity's lifecycle, so they are not
        // called after it is destroyed.
        mFusedLocation.getLastLocation().addOnSuccessListener(mActivity, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {

                if (location != null) {
                    Log.e("locationlist", location.getLatitude() + "");
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                } else {

                    mFusedLocation.requestLocationUpdates(locationRequest, locationCallback, null);
                }

            }
        }).addOnFailureListener(mActivity, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e("locationlist", e.toString());
                latitude = 0.0;
                longitude = 0.0;
            }
        });
    }

    /**
     * Connects the API client each time the fragment starts; onConnected then tries the last
     * location again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Stops the camera preview so the camera is released while the fragment is not in the
     * foreground. The API client is only disconnected when it is connected.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.v("Fragment","pause");
        pauseScanner();
        /* Disconnect the Google API client */

        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.v("Fragment","stop");
    }

    /**
     * Removes any pending one-shot location request, so the callback cannot run after the fragment
     * is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mFusedLocation.removeLocationUpdates(locationCallback);

    }

    /**
     * Restarts the camera preview that onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();

        resumeScanner();


    }

    /**
     * Resolves the navigator, preferences and BarCodePresenter before reading the arguments,
     * because the argument branch calls barCodePresenter and appPreference straight away.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigator = AppController.getInstance().getNavigator();
        appPreference = AppController.getInstance().getAppPreference();

        barCodePresenter = new BarCodePresenter();
        barCodePresenter.setView(this);

        // A horizontal list showing the progress of a "multiple" offer; it is filled later in this
        // method by scanItemAdapter.setList.
        rvScannedList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        scanItemAdapter = new ScanItemAdapter();
        rvScannedList.setAdapter(scanItemAdapter);

        // Without arguments none of the scan state is loaded, and both getScanResponse and
        // scanProductInfoItem stay null.
        if (getArguments() != null) {

            // The argument keys read here are "scanproduct", "offerid", "offeraction", "cashback",
            // "fromPage", "startPage" and "scanResponse". The caller must supply whichever of them
            // the chosen path uses.
            scanProductInfoItem = (ScanProductInfoItem) getArguments().getSerializable("scanproduct");
            Log.v("scanproduct", "" + scanProductInfoItem);
            offerid = getArguments().getInt("offerid");
            offeractionid = getArguments().getString("offeraction");
            cashback = getArguments().getString("cashback");
            fromPageBarcode = getArguments().getString("fromPage");
            startPage = getArguments().getString("startPage");
            Log.v("frompagebar", fromPageBarcode + "===" + startPage);


            HomeActivity.constraintLayout.setVisibility(View.GONE);
            HomeActivity.imageView4.setVisibility(View.GONE);
            HomeActivity.textView19.setVisibility(View.VISIBLE);
            HomeActivity.textView19.setText("Scan Product");
            HomeActivity.imageView6.setVisibility(View.GONE);
            HomeActivity.imageView20.setVisibility(View.VISIBLE);
            HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
            getScanRespNew=(GetScanResponse) getArguments().getSerializable("scanResponse");


            // A null scanProductInfoItem selects the offer path: the offer details are fetched,
            // and the expected barcode later comes from getScanResponse.
            if (scanProductInfoItem == null) {

                getScanResponse = (GetScanResponse) getArguments().getSerializable("scanResponse");
                // Asynchronous; onOfferDetailResponse fills the product card when the reply
                // arrives.
                barCodePresenter.offerDetail(appPreference.getUserId(), String.valueOf(offerid));
                Log.v("scanresp", getScanResponse.getScanType());
                itemFrequency = getScanResponse.getFrequency();
                frequencyMeta = getScanResponse.getFrequencyMeta();

                // Only "multiple" offers show the progress list and the repeat-interval text, and
                // only they may start the cooldown timer.
                if (getScanResponse.getScanType().equalsIgnoreCase("multiple")) {

                    tvAed.setVisibility(View.INVISIBLE);
                    tvQrCashback.setVisibility(View.INVISIBLE);
                    tvWeek.setVisibility(View.GONE);
                    tvWeek.setText(getScanResponse.getItems() + " times");

                    // The cooldown is only computed once at least one product has been scanned,
                    // because lastUpdate marks the previous scan.
                    if (getScanResponse.getScannedItems().getProducts().size() > 0) {

                        String storedDateTime = getScanResponse.getLastUpdate();
                        Date currentDate = new Date();
                        // getLastUpdate must use this exact English day-month pattern in GMT, for
                        // example "Mon,05 Feb 2024 10:00:00". Any other text throws
                        // ParseException, which skips the timer.
                        SimpleDateFormat sdf = new SimpleDateFormat("E,dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                        System.out.println("" + sdf.format(new Date()));
                        Log.v("compareDate", sdf.format(currentDate) + "==" + storedDateTime);
                        // The current time is formatted and parsed again so that both dates have
                        // whole-second precision before they are subtracted.
                        String currentDateTime = sdf.format(currentDate);

                        try {
                            Date storedDateFormat = sdf.parse(storedDateTime);
                            Date currentDateFormat = sdf.parse(currentDateTime);
                            long duration = currentDateFormat.getTime() - storedDateFormat.getTime();
                            long second = TimeUnit.MILLISECONDS.toSeconds(duration);

                            long minute = TimeUnit.MILLISECONDS.toMinutes(duration);
                            long hour = TimeUnit.MILLISECONDS.toHours(duration);
                            long day = TimeUnit.MILLISECONDS.toDays(duration);

                            Log.v("compareDate", "" + day + "days : " + hour + " hours : " + minute + " minutes : " + second + " seconds");

                            // itemFrequency must be a decimal integer. A non-number throws
                            // NumberFormatException, which the ParseException catch does not
                            // handle.
                            long compareTimeInSecond = Long.parseLong(itemFrequency);

                            // frequencyMeta must not be null, because switching on a null String
                            // throws. The unit word turns the count into seconds. Example:
                            // itemFrequency "2" with "hour" gives 7200; an unrecognised unit
                            // leaves 2.
                            switch (frequencyMeta) {

                                case "minute":
                                    mTimeLeftInMillis = compareTimeInSecond * 60;
                                    break;

                                case "hour":
                                    mTimeLeftInMillis = compareTimeInSecond * 3600;
                                    break;

                                case "day":
                                    mTimeLeftInMillis = compareTimeInSecond * 24 * 3600;
                                    break;

                                default:
                                    mTimeLeftInMillis = compareTimeInSecond;
                                    break;
                            }

                            Log.v("compareMillis", mTimeLeftInMillis + "");

                            // Seconds still left in the interval. Example: 7200 seconds allowed
                            // with 1800 elapsed gives 5400, and the timer then starts at 5,400,000
                            // ms.
                            long timeDiff = mTimeLeftInMillis - second;
                            Log.v("timeDiff", timeDiff + "");

                            // still inside the scan interval: block scanning until it ends
                            if (timeDiff > 0) {
                                mTimeLeftInMillis = timeDiff * 1000;
                                Log.v("compareFreq",""+timeDiff);
                                startTimer();
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    rvScannedList.setVisibility(View.VISIBLE);
                    tvOne.setVisibility(View.VISIBLE);
                    tvOne.setText("Once every " + itemFrequency + " " + frequencyMeta);
                    // Passes the total number of scans the offer needs and the number already
                    // made, both taken from getScanResponse.
                    scanItemAdapter.setList(Integer.parseInt(getScanResponse.getItems()), getScanResponse.getScannedItems().getProducts().size());


                } else {

                    tvAed.setVisibility(View.VISIBLE);
                    tvQrCashback.setVisibility(View.VISIBLE);
                    tvWeek.setVisibility(View.GONE);
                    rvScannedList.setVisibility(View.GONE);
                    tvOne.setVisibility(View.GONE);
                }
                // The status written here is "2" on the offer path and "1" on the product path.
                appPreference.setStatus("2");

                Log.d("barcodes", offerid + "==" + offeractionid + "==" + cashback + "===" + getScanResponse.getScanType());

            } else {
                // Product path: the card is filled from the passed item instead of a detail
                // request, and the product description is loaded as an HTML string.
                tvAed.setVisibility(View.INVISIBLE);
                tvQrCashback.setVisibility(View.INVISIBLE);
                tvWeek.setVisibility(View.GONE);
                rvScannedList.setVisibility(View.GONE);
                tvOne.setVisibility(View.GONE);

                Glide.with(mActivity).load(scanProductInfoItem.getProductImage()).apply(RequestOptions.placeholderOf(R.drawable.no_image)).into(imgQrpro);
                tvQrproduct.setText(scanProductInfoItem.getBrandName());
                tvQrbrond.setText(scanProductInfoItem.getProductName() + "\t-" + scanProductInfoItem.getVariation());
                webQr.loadDataWithBaseURL(null, scanProductInfoItem.getProductDescription(), "text/html", "UTF-8", null);
                appPreference.setStatus("1");
                tvAed.setText("AED  " + cashback);

            }
        }

        // On KitKat only, the status bar is made translucent; from Lollipop on, that flag is
        // cleared and the bar colour set to transparent. Both also ask for layout under the status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mActivity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);

        }

        // Back delegates to the activity, so the activity's own back handling decides which
        // fragment appears.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mActivity.onBackPressed();

            }
        });

    }

    private void setMargins (View view, int left, int top, int right, int bottom) {
        // Changes only views whose layout params support margins; other views are left as they
        // are.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * decodeSingle delivers one result and then stops decoding. Scanning only starts again when
     * this method is called again, from the permission grant, from the "scan again" button wired
     * in setWrongDialog, or from PermissionHelper's grant.
     */
    private void singleBarcodeScan() {

        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                txtBarcode.setText(result.getText());

                isScanDone = true;

                // The result handling touches views and starts network calls, so it is posted to
                // the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getScanResponse != null) {

                            Log.v("bundlescan", "1");
                            getBarCode = result.getText();
                            isContinue = true;
                            Log.v("bundlescan", "3==" + getBarCode);

                            // Only the barcode of the first entry in getProductInfo is compared;
                            // the list must not be empty.
                            if (getScanResponse.getProductInfo().get(0).getBarcode().equals(result.getText())) {

                                scanResult = true;
                                dialogLayout.setVisibility(View.INVISIBLE);
                                // On a match the scan type decides whether this scan completes the
                                // offer. If it does, a flag is set and the action key runs below.
                                // If not, the scan is posted right away as an intermediate step.
                                switch (getScanResponse.getScanType()) {

                                    case "single":

                                        singleScan = true;
                                        break;

                                    case "multiple":

                                        int items = Integer.parseInt(getScanResponse.getItems());
                                        List<ProductsItem> listItems = getScanResponse.getScannedItems().getProducts();

                                        // last scan of the series triggers the offer action
                                        if (items == listItems.size() + 1) {

                                            multipleScan = true;

                                        } else {

                                            barCodePresenter.getPostScan(appPreference.getUserId(), String.valueOf(offerid), offeractionid, String.valueOf(getScanResponse.getProductInfo().get(0).getProductId()),
                                                    String.valueOf(latitude), String.valueOf(longitude));

                                        }

                                        break;
                                    case "product":
                                    case "brand":

                                        // Product, brand and category offers count against
                                        // getScanningItems rather than getItems. Example: 4
                                        // required and 3 already in the list sets bundleScan.
                                        int scan_items = Integer.parseInt(getScanResponse.getScanningItems());
                                        List<ProductsItem> itemList = getScanResponse.getScannedItems().getProducts();

                                        if (scan_items - 1 == itemList.size()) {

                                            bundleScan = true;

                                        } else {

                                            barCodePresenter.getPostScan(appPreference.getUserId(), String.valueOf(offerid), offeractionid,
                                                    String.valueOf(getScanResponse.getProductInfo().get(0).getProductId()), String.valueOf(latitude),
                                                    String.valueOf(longitude));

                                        }

                                        break;

                                    case "category":

                                        int noItems = Integer.parseInt(getScanResponse.getScanningItems());
                                        List<ProductsItem> noListItems = getScanResponse.getScannedItems().getProducts();

                                        if (noItems - 1 == noListItems.size()) {

                                            bundleScan = true;

                                        } else {

                                            barCodePresenter.getPostScan(appPreference.getUserId(), String.valueOf(offerid), offeractionid,
                                                    String.valueOf(getScanResponse.getProductInfo().get(0).getProductId()), String.valueOf(latitude),
                                                    String.valueOf(longitude));


                                        }

                                        break;
                                }

                                if (singleScan || multipleScan || bundleScan) {

                                    // For a completing scan, "cashback" posts straight away.
                                    // "popup", "video" and "link" open popupDialog, which posts
                                    // later from its own buttons or when the video finishes. Any
                                    // other key posts nothing for this scan.
                                    switch (getScanResponse.getActionKey()) {
                                        case "cashback":
                                            barCodePresenter.getPostScan(appPreference.getUserId(), String.valueOf(offerid), offeractionid,
                                                    String.valueOf(getScanResponse.getProductInfo().get(0).getProductId()), String.valueOf(latitude), String.valueOf(longitude));

                                            break;
                                        case "popup":
                                        case "video":
                                        case "link":
                                            popupDialog();
                                            break;
                                    }
                                }

                            } else {

                                Log.v("bundlescan", "5");


                                // A mismatch reports the expected product, the expected barcode
                                // and the scanned text, then shows the in-layout retry panel.
                                scanResult = false;
                                barCodePresenter.getFailedScan(appPreference.getUserId(), String.valueOf(offerid), offeractionid,
                                        String.valueOf(getScanResponse.getProductInfo().get(0).getProductId()), String.valueOf(getScanResponse.getProductInfo().get(0).getBarcode()), result.getText());


                                setWrongDialog();
                                dialogLayout.setVisibility(View.VISIBLE);

                            }
                        } else {

                            Log.v("bundlescan", "6");

                            // Product path: the barcode comes from scanProductInfoItem, but the
                            // counts and action key come from getScanRespNew, which must be
                            // present in the arguments.
                            if (scanProductInfoItem.getBarcode().equals(result.getText())) {

                                Log.v("bundlescan", "7");


                                scanResult = true;
                                dialogLayout.setVisibility(View.INVISIBLE);

                                int items = Integer.parseInt(getScanRespNew.getScanningItems());
                                List<ProductsItem> listItems = getScanRespNew.getScannedItems().getProducts();

                                Log.v("itemnos1","items : "+items+", listItems : "+listItems.size());

                                if (items - 1 == listItems.size()) {
                                    Log.v("itemnos2","items : "+items+", listItems : "+listItems.size());

                                    bundleScan = true;

                                } else {
                                    Log.v("itemnos3","items : "+items+", listItems : "+listItems.size());

                                    barCodePresenter.getPostScan(appPreference.getUserId(), String.valueOf(offerid), offeractionid,
                                            String.valueOf(scanProductInfoItem.getProductId()), String.valueOf(latitude),
                                            String.valueOf(longitude));

                                }

                                if (bundleScan) {

                                    // Same action-key handling as the offer path, but the popup
                                    // variants go to popupBundleDialog, which posts
                                    // scanProductInfoItem's product id.
                                    switch (getScanRespNew.getActionKey()) {
                                        case "cashback":
                                            barCodePresenter.getPostScan(appPreference.getUserId(), String.valueOf(offerid), offeractionid,
                                                    String.valueOf(scanProductInfoItem.getProductId()), String.valueOf(latitude), String.valueOf(longitude));

                                            break;
                                        case "popup":
                                        case "video":
                                        case "link":
                                            popupBundleDialog();
                                            break;
                                    }
                                }

                            } else {

                                Log.v("bundlescan", "8");

                                scanResult = false;
                                barCodePresenter.getFailedScan(appPreference.getUserId(), String.valueOf(offerid), offeractionid,
                                        String.valueOf(scanProductInfoItem.getProductId()), String.valueOf(scanProductInfoItem.getBarcode()), result.getText());

                                setWrongDialog();
                                dialogLayout.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });

            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });


    }

    /**
     * Builds a non-cancellable dialog from dialog_scan and shows the section that matches
     * getScanResponse's action key. Each finishing button posts the scan or leaves the screen. If
     * getScanResponse is null, or the key is none of the three cases, the dialog is still shown
     * with the other sections hidden.
     */
    private void popupDialog() {

        Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setContentView(R.layout.dialog_scan);
        dialog.setCancelable(false);

        ConstraintLayout cashLayout = dialog.findViewById(R.id.cashLayout);
        ConstraintLayout consPopup = dialog.findViewById(R.id.consPopup);
        ConstraintLayout consQuestion = dialog.findViewById(R.id.consQuestion);
        ConstraintLayout consSecond = dialog.findViewById(R.id.consSecond);
        ConstraintLayout consWeb = dialog.findViewById(R.id.consWebLayout);

        cashLayout.setVisibility(View.GONE);
        consQuestion.setVisibility(View.GONE);
        consSecond.setVisibility(View.GONE);

        ImageView imgPreScan = dialog.findViewById(R.id.img_wrong);
        TextView txtMessage = dialog.findViewById(R.id.tv_bardcode);
        TextView tvScan = dialog.findViewById(R.id.tv_bardcode_txt);
        ImageView imgClose = dialog.findViewById(R.id.img_close);

        Button btnGO = dialog.findViewById(R.id.btnGo);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        ImageView imgPopup = dialog.findViewById(R.id.imgPopup);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        VideoView videoView = dialog.findViewById(R.id.video_view);
        View blackView = dialog.findViewById(R.id.blackView);
        Button btnSkip = dialog.findViewById(R.id.btnSkip);
        btnSkip.setVisibility(View.GONE);

        Button btnConfirm = dialog.findViewById(R.id.btnConfirm);
        Button btnVideoCancel = dialog.findViewById(R.id.btn_cancel);
        WebView webView = dialog.findViewById(R.id.webView);
        Button btnDone = dialog.findViewById(R.id.btnDone);

        ConstraintLayout consLaunch = dialog.findViewById(R.id.consLaunch);
        ImageView imgCloseLaunch = dialog.findViewById(R.id.imgCloseLaunch);
        Button btnLaunch = dialog.findViewById(R.id.btnLaunch);

        // Every branch reads getScanResponse, so it is only entered on the offer path.
        if (getScanResponse != null) {


            switch (getScanResponse.getActionKey()) {

                case "popup":

                    consPopup.setVisibility(View.VISIBLE);
                    consQuestion.setVisibility(View.GONE);
                    cashLayout.setVisibility(View.GONE);
                    consWeb.setVisibility(View.GONE);

                    Glide.with(mActivity).load(getScanResponse.getActionValue()).into(imgPopup);

                    // The OK button appears only when the response carries a non-empty action
                    // result to claim through getCashback.
                    if (!TextUtils.isEmpty(getScanResponse.getAction_result())) {
                        btnOk.setVisibility(View.VISIBLE);
                    } else {
                        btnOk.setVisibility(View.GONE);
                    }

                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            btnOk.setVisibility(View.GONE);

                            // The button hides itself first so that one claim is sent per tap; the
                            // reply arrives in onCashbackResponse.
                            offerPresenter.getCashback(appPreference.getUserId(), getScanResponse.getAction_result());


                        }
                    });


                    Button btnSkiping = btnSkip;
                    // Skip closes the dialog and posts the scan, which makes the popup path finish
                    // with the same request as a direct cashback.
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            dialog.cancel();
                            barCodePresenter.getPostScan(appPreference.getUserId(), String.valueOf(offerid), offeractionid,
                                    String.valueOf(getScanResponse.getProductInfo().get(0).getProductId()), String.valueOf(latitude), String.valueOf(longitude));

                        }
                    };
                    btnSkiping.setOnClickListener(onClickListener);

                    // skip becomes available after 5 seconds
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnSkiping.setVisibility(View.VISIBLE);
                        }
                    }, 5000);


                    break;

                // The video section starts with a question. "Cancel" opens a second confirmation.
                // On that confirmation, btnVideoCancel plays the video anyway and btnConfirm
                // leaves the screen without posting. "Go" plays the video at once.
                case "video":


                    consPopup.setVisibility(View.GONE);
                    cashLayout.setVisibility(View.GONE);
                    consWeb.setVisibility(View.GONE);

                    consQuestion.setVisibility(View.VISIBLE);

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            consQuestion.setVisibility(View.GONE);
                            consSecond.setVisibility(View.VISIBLE);
                        }
                    });

                    btnVideoCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            consSecond.setVisibility(View.GONE);

                            multipleVideo(blackView, consQuestion, consPopup, imgPopup, btnOk, videoView, txtMessage, tvScan, imgPreScan, dialog);
                        }
                    });

                    btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            dialog.cancel();
                            removeFragment("barcode");
                            // Portrait orientation and the non-fullscreen window are restored here
                            // because multipleVideo switches to landscape fullscreen.
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            HomeActivity.constraintLayout.setVisibility(View.GONE);

                            // Navigation target: "searchcat", "bottom" and "popup" return to
                            // category search. "scanFrag" returns to search or home, whichever
                            // exists. Anything else tries search, then home, and otherwise
                            // restarts HomeActivity as a new task.
                            if (fromPageBarcode.equalsIgnoreCase("searchcat") || fromPageBarcode.equalsIgnoreCase("bottom") || fromPageBarcode.equalsIgnoreCase("popup")) {
                                showFragment("searchcat");
                            } else if (fromPageBarcode.equalsIgnoreCase("scanFrag")) {

                                if (HomeActivity.fragmentManager.findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                                    showFragment("searchcat");
                                } else {
                                    showFragment("home");
                                }

                            } else {
                                if (HomeActivity.fragmentManager.findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                                    showFragment("searchcat");

                                } else if (HomeActivity.fragmentManager.findFragmentByTag("home") instanceof HomeFragmentNew) {
                                    showFragment("home");

                                } else {
                                    startActivity(new Intent(mActivity, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                }
                            }

                            return;
                        }
                    });

                    btnGO.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            multipleVideo(blackView, consQuestion, consPopup, imgPopup, btnOk, videoView, txtMessage, tvScan, imgPreScan, dialog);
                        }
                    });

                    break;
                // The link section first shows a launch card. "Launch" swaps it for the web
                // section, closing the card leaves without posting, and "Done" posts the scan.
                case "link":

                    consPopup.setVisibility(View.GONE);
                    consQuestion.setVisibility(View.GONE);
                    cashLayout.setVisibility(View.GONE);
                    consWeb.setVisibility(View.GONE);
                    consLaunch.setVisibility(View.VISIBLE);

                    imgCloseLaunch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            dialog.cancel();
                            removeFragment("barcode");
                            HomeActivity.constraintLayout.setVisibility(View.GONE);

                            if (fromPageBarcode.equalsIgnoreCase("searchcat") || fromPageBarcode.equalsIgnoreCase("bottom") || fromPageBarcode.equalsIgnoreCase("popup")) {
                                showFragment("searchcat");
                            } else if (fromPageBarcode.equalsIgnoreCase("scanFrag")) {

                                if (HomeActivity.fragmentManager.findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                                    showFragment("searchcat");
                                } else {
                                    showFragment("home");
                                }

                            } else {
                                if (HomeActivity.fragmentManager.findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                                    showFragment("searchcat");

                                } else if (HomeActivity.fragmentManager.findFragmentByTag("home") instanceof HomeFragmentNew) {
                                    showFragment("home");

                                } else {
                                    startActivity(new Intent(mActivity, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                }
                            }

                            return;
                        }
                    });

                    btnLaunch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            consLaunch.setVisibility(View.GONE);
                            consWeb.setVisibility(View.VISIBLE);

                        }
                    });

                    webView.setHorizontalScrollBarEnabled(false);
                    webView.setWebViewClient(new WebViewClient());

                    WebSettings webSettings = webView.getSettings();
                    // JavaScript, DOM storage and database storage are on and caching is off, so
                    // the page loads fresh each time the dialog opens.
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setAppCacheEnabled(false);
                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setDatabaseEnabled(true);

                    webView.setWebChromeClient(new WebChromeClient());

                    webView.loadUrl(getScanResponse.getActionValue());

                    btnDone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                            dialog.cancel();

                            barCodePresenter.getPostScan(appPreference.getUserId(), String.valueOf(offerid), offeractionid,
                                    String.valueOf(getScanResponse.getProductInfo().get(0).getProductId()), String.valueOf(latitude),
                                    String.valueOf(longitude));

                            return;
                        }
                    });

                    break;

            }


        }

        dialog.show();
    }

    /**
     * Plays getScanResponse's action value full-screen in landscape inside the open dialog.
     * Completion posts the scan, and both completion and error restore portrait mode and close the
     * dialog.
     */
    private void multipleVideo(View blackView, ConstraintLayout consQuestion, ConstraintLayout consPopup, ImageView imgPopup, Button btnOk, VideoView videoView, TextView txtMessage, TextView tvScan, ImageView imgPreScan, Dialog dialog) {

        blackView.setVisibility(View.VISIBLE);
        consQuestion.setVisibility(View.GONE);
        consPopup.setVisibility(View.VISIBLE);
        imgPopup.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoPath(getScanResponse.getActionValue());
        videoView.setZOrderOnTop(false);
        videoView.start();

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                Log.v("video", "complete");
                barCodePresenter.getPostScan(appPreference.getUserId(), String.valueOf(offerid), offeractionid,
                        String.valueOf(getScanResponse.getProductInfo().get(0).getProductId()), String.valueOf(latitude),
                        String.valueOf(longitude));

                consPopup.setVisibility(View.GONE);

                videoView.stopPlayback();
                videoView.setVisibility(View.GONE);

                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                txtMessage.setVisibility(View.VISIBLE);
                tvScan.setVisibility(View.VISIBLE);
                imgPreScan.setVisibility(View.VISIBLE);
                txtMessage.setVisibility(View.VISIBLE);

                dialog.dismiss();
                dialog.cancel();

            }
        });

        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own. This path closes the dialog without posting a scan.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.v("video", "error");


                consPopup.setVisibility(View.GONE);

                videoView.stopPlayback();
                videoView.setVisibility(View.GONE);

                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                txtMessage.setVisibility(View.VISIBLE);
                tvScan.setVisibility(View.VISIBLE);
                imgPreScan.setVisibility(View.VISIBLE);
                txtMessage.setVisibility(View.VISIBLE);

                dialog.dismiss();
                dialog.cancel();

                return true;
            }
        });

    }

    /**
     * Mirrors popupDialog for the product path. The action key and media come from getScanRespNew,
     * and every post uses scanProductInfoItem's product id. Unlike popupDialog, btnOk's visibility
     * is left as the layout sets it, and the web view does not turn on DOM or database storage.
     */
    private void popupBundleDialog() {

        Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setContentView(R.layout.dialog_scan);
        dialog.setCancelable(false);

        ConstraintLayout cashLayout = dialog.findViewById(R.id.cashLayout);
        ConstraintLayout consPopup = dialog.findViewById(R.id.consPopup);
        ConstraintLayout consQuestion = dialog.findViewById(R.id.consQuestion);
        ConstraintLayout consSecond = dialog.findViewById(R.id.consSecond);
        ConstraintLayout consWeb = dialog.findViewById(R.id.consWebLayout);

        cashLayout.setVisibility(View.GONE);
        consQuestion.setVisibility(View.GONE);
        consSecond.setVisibility(View.GONE);

        ImageView imgPreScan = dialog.findViewById(R.id.img_wrong);
        TextView txtMessage = dialog.findViewById(R.id.tv_bardcode);
        TextView tvScan = dialog.findViewById(R.id.tv_bardcode_txt);
        ImageView imgClose = dialog.findViewById(R.id.img_close);

        Button btnGO = dialog.findViewById(R.id.btnGo);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        ImageView imgPopup = dialog.findViewById(R.id.imgPopup);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        VideoView videoView = dialog.findViewById(R.id.video_view);
        View blackView = dialog.findViewById(R.id.blackView);
        Button btnSkip = dialog.findViewById(R.id.btnSkip);
        btnSkip.setVisibility(View.GONE);

        Button btnConfirm = dialog.findViewById(R.id.btnConfirm);
        Button btnVideoCancel = dialog.findViewById(R.id.btn_cancel);
        WebView webView = dialog.findViewById(R.id.webView);
        Button btnDone = dialog.findViewById(R.id.btnDone);

        ConstraintLayout consLaunch = dialog.findViewById(R.id.consLaunch);
        ImageView imgCloseLaunch = dialog.findViewById(R.id.imgCloseLaunch);
        Button btnLaunch = dialog.findViewById(R.id.btnLaunch);

        if (getScanRespNew != null) {

            switch (getScanRespNew.getActionKey()) {

                case "popup":
                    consPopup.setVisibility(View.VISIBLE);
                    consQuestion.setVisibility(View.GONE);
                    cashLayout.setVisibility(View.GONE);
                    consWeb.setVisibility(View.GONE);

                    Glide.with(mActivity).load(getScanRespNew.getActionValue()).into(imgPopup);

                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            btnOk.setVisibility(View.GONE);

                            offerPresenter.getCashback(appPreference.getUserId(), getScanRespNew.getAction_result());


                        }
                    });

                    // Skip appears after five seconds; it closes the dialog and posts the
                    // product-path scan.
                    Button btnSkiping = btnSkip;
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            dialog.cancel();

                            barCodePresenter.getPostScan(appPreference.getUserId(), String.valueOf(offerid), offeractionid,
                                    String.valueOf(scanProductInfoItem.getProductId()), String.valueOf(latitude),
                                    String.valueOf(longitude));

                        }
                    };
                    btnSkiping.setOnClickListener(onClickListener);

                    // skip becomes available after 5 seconds
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnSkiping.setVisibility(View.VISIBLE);
                        }
                    }, 5000);
                    break;

                case "video":


                    cashLayout.setVisibility(View.GONE);
                    consWeb.setVisibility(View.GONE);

                    consQuestion.setVisibility(View.VISIBLE);

                    consPopup.setVisibility(View.GONE);

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            consQuestion.setVisibility(View.GONE);
                            consSecond.setVisibility(View.VISIBLE);

                        }
                    });

                    // clickListener plays the bundle video after the second question, and
                    // clickListener1 leaves the screen without posting, as in popupDialog.
                    View.OnClickListener clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            consSecond.setVisibility(View.GONE);
                            bundleVideo(blackView, consQuestion, consPopup, imgPopup, btnOk, videoView, txtMessage, tvScan, imgPreScan, dialog);

                        }
                    };
                    View.OnClickListener clickListener1 = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                            dialog.cancel();
                            removeFragment("barcode");
                            HomeActivity.constraintLayout.setVisibility(View.GONE);

                            if (fromPageBarcode.equalsIgnoreCase("searchcat") || fromPageBarcode.equalsIgnoreCase("bottom") || fromPageBarcode.equalsIgnoreCase("popup")) {
                                showFragment("searchcat");
                            } else if (fromPageBarcode.equalsIgnoreCase("scanFrag")) {

                                if (HomeActivity.fragmentManager.findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                                    showFragment("searchcat");
                                } else {
                                    showFragment("home");
                                }

                            } else {
                                if (HomeActivity.fragmentManager.findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                                    showFragment("searchcat");

                                } else if (HomeActivity.fragmentManager.findFragmentByTag("home") instanceof HomeFragmentNew) {
                                    showFragment("home");

                                } else {
                                    startActivity(new Intent(mActivity, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                }
                            }

                            return;


                        }
                    };

                    btnVideoCancel.setOnClickListener(clickListener);

                    btnConfirm.setOnClickListener(clickListener1);
                    btnGO.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bundleVideo(blackView, consQuestion, consPopup, imgPopup, btnOk, videoView, txtMessage, tvScan, imgPreScan, dialog);
                        }
                    });

                    break;

                case "link":

                    consPopup.setVisibility(View.GONE);
                    consQuestion.setVisibility(View.GONE);
                    cashLayout.setVisibility(View.GONE);
                    consWeb.setVisibility(View.GONE);
                    consLaunch.setVisibility(View.VISIBLE);

                    imgCloseLaunch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            dialog.cancel();
                            removeFragment("barcode");
                            HomeActivity.constraintLayout.setVisibility(View.GONE);

                            if (fromPageBarcode.equalsIgnoreCase("searchcat") || fromPageBarcode.equalsIgnoreCase("bottom") || fromPageBarcode.equalsIgnoreCase("popup")) {
                                showFragment("searchcat");
                            } else if (fromPageBarcode.equalsIgnoreCase("scanFrag")) {

                                if (HomeActivity.fragmentManager.findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                                    showFragment("searchcat");
                                } else {
                                    showFragment("home");
                                }

                            } else {
                                if (HomeActivity.fragmentManager.findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                                    showFragment("searchcat");

                                } else if (HomeActivity.fragmentManager.findFragmentByTag("home") instanceof HomeFragmentNew) {
                                    showFragment("home");

                                } else {
                                    startActivity(new Intent(mActivity, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                }
                            }

                            return;

                        }
                    });

                    btnLaunch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            consLaunch.setVisibility(View.GONE);
                            consWeb.setVisibility(View.VISIBLE);

                        }
                    });

                    webView.setHorizontalScrollBarEnabled(false);
                    webView.setWebViewClient(new WebViewClient());

                    WebSettings webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setAppCacheEnabled(false);
                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                    webView.setWebChromeClient(new WebChromeClient());

                    webView.loadUrl(getScanRespNew.getActionValue());

                    btnDone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            dialog.cancel();

                            barCodePresenter.getPostScan(appPreference.getUserId(), String.valueOf(offerid), offeractionid,
                                    String.valueOf(scanProductInfoItem.getProductId()), String.valueOf(latitude),
                                    String.valueOf(longitude));

                            return;

                        }
                    });

                    break;
            }

        }

        dialog.show();
    }

    /**
     * Same playback flow as multipleVideo, but the video path comes from getScanRespNew.
     */
    private void bundleVideo(View blackView, ConstraintLayout consQuestion, ConstraintLayout consPopup, ImageView imgPopup, Button btnOk, VideoView videoView, TextView txtMessage, TextView tvScan, ImageView imgPreScan, Dialog dialog) {

        blackView.setVisibility(View.VISIBLE);
        consQuestion.setVisibility(View.GONE);
        consPopup.setVisibility(View.VISIBLE);
        imgPopup.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoPath(getScanRespNew.getActionValue());
        videoView.setZOrderOnTop(false);
        videoView.start();

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.v("video", "complete");
                // Completion is the only point where the bundle video posts the scan. The product
                // id comes from scanProductInfoItem, as in the other bundle-path posts.
                barCodePresenter.getPostScan(appPreference.getUserId(), String.valueOf(offerid), offeractionid,
                        String.valueOf(scanProductInfoItem.getProductId()), String.valueOf(latitude),
                        String.valueOf(longitude));

                consPopup.setVisibility(View.GONE);

                videoView.stopPlayback();
                videoView.setVisibility(View.GONE);

                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                txtMessage.setVisibility(View.VISIBLE);
                tvScan.setVisibility(View.VISIBLE);
                imgPreScan.setVisibility(View.VISIBLE);
                txtMessage.setVisibility(View.VISIBLE);

                dialog.dismiss();
                dialog.cancel();

            }
        });

        // Returning true stops VideoView's own error dialog. The error path closes the dialog
        // without posting.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.v("video", "error");


                consPopup.setVisibility(View.GONE);

                videoView.stopPlayback();
                videoView.setVisibility(View.GONE);

                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                txtMessage.setVisibility(View.VISIBLE);
                tvScan.setVisibility(View.VISIBLE);
                imgPreScan.setVisibility(View.VISIBLE);
                txtMessage.setVisibility(View.VISIBLE);

                dialog.dismiss();
                dialog.cancel();

                return true;
            }
        });

    }

    /**
     * Hides the scanner view and shows the countdown for mTimeLeftInMillis, ticking once per
     * second. onFinish brings the scanner view back. onDestroyView cancels the timer so that ticks
     * do not touch released views.
     */
    private void startTimer() {

        barcodeView.setVisibility(View.GONE);
        txtCountDown.setVisibility(View.VISIBLE);

        countDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {

                txtCountDown.setVisibility(View.GONE);
                barcodeView.setVisibility(View.VISIBLE);

            }
        }.start();


        mTimerRunnung = true;

    }

    private void updateCountDownText() {

        // Example: 5,400,000 ms is 5400 s, so hour 1, min 30, sec 0, shown as "01:30:00". 90,000
        // ms is 90 s, so hour 0, shown as "01:30" in minutes and seconds.
        int hour = (int) ((mTimeLeftInMillis / 1000) / 3600);
        int min = (int) ((mTimeLeftInMillis / 1000) % 3600) / 60;
        int sec = (int) (mTimeLeftInMillis / 1000) % 60;

        String timeLeftFormatted;
        if (hour > 0) {
            timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, min, sec);
        } else {
            timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", min, sec);
        }

        txtCountDown.setText(timeLeftFormatted);

    }

    /**
     * Clears isScanDone and restarts the camera preview of the barcode view unless the view is in
     * the activated state.
     */
    protected void resumeScanner() {
        isScanDone = false;
        if (!barcodeView.isActivated()) {
            barcodeView.resume();
        }

        Log.d("scanner-pause", "paused: false");
    }

    protected void pauseScanner() {
        barcodeView.pause();
    }

    /**
     * Plays the default notification sound once; any failure is only printed.
     */
    protected void beepSound() {
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(mActivity, notification);
            if (r != null) {
                r.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * After a successful Play Services recovery the client reconnects, unless it is already
     * connecting or connected. Cancelling that recovery finishes the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        //Google Play service available then connects with google api client class
        if (requestCode == REQUEST_CODE_RECOVER_PLAY_SERVICES) {
            if (resultCode == Activity.RESULT_OK) {
                if (!mGoogleApiClient.isConnecting() &&
                        !mGoogleApiClient.isConnected()) {
                    mGoogleApiClient.connect();
                }

            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(mActivity, "Google Play Services must be installed.",
                        Toast.LENGTH_SHORT).show();
                mActivity.finish();
            }
        }

        // Request code 1001 with RESULT_OK marks GPS as on, as GpsUtils' callback does.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            isGPS = true;
            Log.v("LocationMode", "gps is active");
            Toasty.success(mActivity, "gps is active now").show();
        }

        // This runs for every result. parseActivityResult returns null for request codes that are
        // not the integrator's own, so only an integrator scan result builds the toast.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            if (result.getContents() == null) {
                toast = "Cancelled from fragment";
            } else {
                toast = "Scanned from fragment: " + result.getContents();
            }
            displayToast();
        }

    }


    /**
     * Wires the in-layout retry panel. Close only hides it; "scan" arms a new single decode and
     * then hides it. The caller makes the panel visible.
     */
    private void setWrongDialog() {
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLayout.setVisibility(View.INVISIBLE);
            }
        });

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleBarcodeScan();

                dialogLayout.setVisibility(View.INVISIBLE);

            }
        });
    }

    @SuppressLint("WrongConstant")
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // With on set, the bits are ORed into the window flags; otherwise they are cleared with
        // AND NOT. Example: flags 0x5 with bits 0x4 off becomes 0x1.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Clears the message after showing it, so one result produces one toast; nothing shows when
     * the fragment is detached.
     */
    private void displayToast() {
        if (getActivity() != null && toast != null) {
            Toast.makeText(getActivity(), toast, Toast.LENGTH_LONG).show();
            toast = null;
        }
    }

    /**
     * Requests camera and storage access together with REQUEST_CAMERA_PERMISSION when the check
     * below holds.
     */
    private void requestPermission() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to PermissionHelper with the fixed request code 141 rather than the one
        // received. The 181 case below only returns.
        permissionHelper.onRequestPermissionsResult(141, permissions, grantResults);

        switch (requestCode) {
            case 181:
                if (grantResults.length > 0) {


                }
                return;
        }
    }

    /**
     * Fills the product card from the offer detail reply. The cashback is shown with two decimals,
     * so 5.5 becomes "AED  5.50". The description is read from getScanResponse, which is set on
     * the only path that requests the detail.
     */
    @Override
    public void onOfferDetailResponse(OfferDetailResponse offerDetailResponse) {
        this.offerDetailResponse = offerDetailResponse;
        if (offerDetailResponse != null) {
            if (offerDetailResponse.getStatus().equals("success")) {

                Glide.with(mActivity).load(offerDetailResponse.getPrimaryImage()).apply(RequestOptions.placeholderOf(R.drawable.no_image)).into(imgQrpro);
                tvQrproduct.setText(offerDetailResponse.getBrand());
                tvQrbrond.setText(offerDetailResponse.getProductName() + "\t-" + offerDetailResponse.getVariation());
                webQr.loadDataWithBaseURL(null, getScanResponse.getProductInfo().get(0).getProductDescription(), "text/html", "UTF-8", null);
                tvAed.setText("AED  " + String.format(Locale.US, "%.2f", offerDetailResponse.getCashback()));
            }
        }
    }

    /**
     * OfferListView callbacks that this screen does not act on; their bodies, and the loading and
     * error hooks below, are empty.
     */
    @Override
    public void OnOfferResponse(OfferResponse offerResponse) {

    }

    @Override
    public void OnLoadMoreResponse(OfferResponse offerResponse) {

    }

    @Override
    public void onCommonOfferResponse(CommonOfferItem commonOfferItem) {

    }

    @Override
    public void onNextWeekOfferResponse(NextWeekOfferResponse nextWeekOfferResponse) {

    }

    @Override
    public void OnDeleteResponse(DeleteResponse deleteResponse) {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String message) {

    }

    /**
     * On success, the fragment returns to home and shows the result dialog with the reported
     * cashback and result type.
     */
    @Override
    public void onScanUpdateResponse(ScanUpdateResponse scanupdateResponceData) {

        if (scanupdateResponceData != null) {
            if (scanupdateResponceData.getStatus().equals("success")) {

                removeFragment("barcode");
                showFragment("home");

                ShowDialogAfterScan(scanupdateResponceData.getCashback(), scanupdateResponceData.getResult());

            }
        }

    }

    /**
     * Handles every post, intermediate or final. On the offer path, a "multiple" offer shows the
     * result dialog when cashback is above zero and the timing dialog otherwise, and a "single"
     * offer always shows the result. Other scan types on that path show nothing. The product path
     * uses the cashback test alone. Example: "0.00" gives the timing dialog and "2.5" the result
     * dialog.
     */
    @Override
    public void onPostScanResponse(PostScanResponse postScanResponseData) {

        if (postScanResponseData != null && postScanResponseData.getStatus().equalsIgnoreCase("success")) {

            Log.v("resp1", postScanResponseData.getStatus() + "=== scanresult = " + scanResult);

            String cashback = postScanResponseData.getCashback();

            String result = postScanResponseData.getResult();

            if (scanResult) {

                if (getScanResponse != null) {

                    if (getScanResponse.getScanType().equalsIgnoreCase("multiple")) {

                        // cashback must be a parsable number; null or non-numeric text throws.
                        if (Double.parseDouble(cashback) > 0) {

                            ShowDialogAfterScan(cashback, result);

                        } else {
                            ShowTimingDialog();
                        }

                    } else if (getScanResponse.getScanType().equalsIgnoreCase("single")) {

                        ShowDialogAfterScan(cashback, result);

                    }

                } else {

                    if (Double.parseDouble(cashback) > 0) {
                        Log.v("resp1", postScanResponseData.getCashback() + "===");
                        ShowDialogAfterScan(cashback, result);

                    } else {
                        ShowTimingDialog();
                    }
                }
            } else {
                // A post that came after a mismatch only wires the retry panel again.
                setWrongDialog();
            }

        } else {

            Toast.makeText(mActivity, "Scan Not Update", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Non-cancellable dialog explaining that more scans are needed. From "scanFrag" it hides the
     * spinner and the reminder bell and centres OK. Otherwise it shows the bell and the required
     * count, and itemFrequency must then be an integer string.
     */
    private void ShowTimingDialog() {
        Log.v("resp", "timingDialog");
        Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setContentView(R.layout.dialog_contact);
        dialog.setCancelable(false);

        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        TextView textView = dialog.findViewById(R.id.tv_are_you_sure);
        TextView tvOk = dialog.findViewById(R.id.tv_ok);

        ImageView imgNotify = dialog.findViewById(R.id.imgNotify);
        ImageView imgShow = dialog.findViewById(R.id.imgShow);

        RelativeLayout spinLayout = dialog.findViewById(R.id.spinLayout);
        ConstraintLayout constLayout = dialog.findViewById(R.id.constLayout);

        if (fromPageBarcode.equalsIgnoreCase("scanFrag"))
        {
            spinLayout.setVisibility(View.GONE);
            imgNotify.setVisibility(View.GONE);

            textView.setTextSize(18);
            textView.setText("Scan  ALL the listed products \n within time frame to claim \n Cash Back");

            dynamicConstraint(tvOk,constLayout);

        }else {
            imgNotify.setVisibility(View.VISIBLE);
            // Singular or plural wording: "1" gives "time", any other count "times".
            if (Integer.parseInt(itemFrequency) == 1) {
                textView.setText("Product must be scanned a \n total of " + itemFrequency + " time");
            } else {
                textView.setText("Product must be scanned a \n total of " + itemFrequency + " times");
            }

        }
        // The bell asks the server for a reminder, hides itself, and recentres OK now that it is
        // alone.
        imgNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scanNotification(appPreference.getUserId(),offerid,offeractionid);
                imgNotify.setVisibility(View.GONE);
                dynamicConstraint(tvOk,constLayout);

            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // OK disables itself and fades to 30% opacity before navigating, so a second tap
                // cannot repeat the writes or the request.
                tvOk.setEnabled(false);
                tvOk.setAlpha(0.3f);

                appPreference.putScanItem(String.valueOf(offerid));
                appPreference.putScanSearchItem(String.valueOf(offerid));
                appPreference.putScanDetItem(String.valueOf(offerid));

                Log.v("fromPage", fromPageBarcode);

                // Navigation by origin. "scanFrag" asks OfferPresenter for the scan state, and
                // onGetScanResponse then opens ScanFragment. "searchcat"/"bottom" and
                // "home"/"offersList" return to those screens. "offerDetail" removes the detail
                // fragment or restarts HomeActivity. Any other value only closes the dialog.
                switch (fromPageBarcode) {

                    case "scanFrag":

                        offerPresenter.getScan(appPreference.getUserId(), String.valueOf(offerid), offeractionid);

                        break;
                    case "searchcat":
                    case "bottom":
                        removeFragment("barcode");
                        showFragment("searchcat");
                        break;
                    case "home":
                    case "offersList":
                        removeFragment("barcode");
                        showFragment("home");
                        break;

                    case "offerDetail":

                        if (HomeActivity.fragmentManager.findFragmentByTag("offers") instanceof OfferDetailsFragment) {
                            removeFragment("offers");
                        } else {
                            startActivity(new Intent(mActivity, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }

                        break;

                }

                dialog.dismiss();


                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                getcount();

                HomeActivity.fabimage.setVisibility(View.VISIBLE);
            }
        });
        dialog.show();

    }

    /**
     * Connects OK's left and right edges to the parent with zero margin, which centres it
     * horizontally in constLayout.
     */
    private void dynamicConstraint(TextView tvOk , ConstraintLayout constLayout) {
        ConstraintSet set = new ConstraintSet();
        set.clone(constLayout);
        set.connect(tvOk.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        set.connect(tvOk.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
        //Apply the changes
        set.applyTo(constLayout);
    }

    /**
     * Shows the success dialog. type "lucky_draw" or "cashback" picks the texts; any other type
     * keeps the layout's own text. The offer id goes to the single-scan lists when singleScan is
     * set and to the last-item lists otherwise, and always to the detail list.
     */
    private void ShowDialogAfterScan(String valueOfCashback, String type) {
        Log.v("resp11111", valueOfCashback + "===");

        Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setContentView(R.layout.dialog_scan);
        dialog.setCancelable(false);

        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        ImageView imgPreScan = dialog.findViewById(R.id.img_wrong);
        TextView txtMessage = dialog.findViewById(R.id.tv_bardcode);
        TextView tvScan = dialog.findViewById(R.id.tv_bardcode_txt);
        ImageView imgClose = dialog.findViewById(R.id.img_close);

        ConstraintLayout consQuestion = dialog.findViewById(R.id.consQuestion);
        Button btnGO = dialog.findViewById(R.id.btnGo);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        ConstraintLayout consPopup = dialog.findViewById(R.id.consPopup);
        ImageView imgPopup = dialog.findViewById(R.id.imgPopup);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnSkip = dialog.findViewById(R.id.btnSkip);

        VideoView videoView = dialog.findViewById(R.id.video_view);
        View blackView = dialog.findViewById(R.id.blackView);

        txtMessage.setVisibility(View.VISIBLE);
        tvScan.setVisibility(View.VISIBLE);
        imgPreScan.setVisibility(View.VISIBLE);

        txtMessage.setVisibility(View.VISIBLE);
        Glide.with(mActivity).load(R.raw.pre_scan).into(imgPreScan);

        if (type.equalsIgnoreCase("lucky_draw")) {
            txtMessage.setText("Added to Lucky Draw");
            tvScan.setText("Congratulations, you are added to the lucky draw for a chance to win AED " + valueOfCashback + ".Good Luck.");
        }
        else if (type.equalsIgnoreCase("cashback")) {
            txtMessage.setText("Received " + valueOfCashback + " Cashback");
            tvScan.setText("You have successfully scanned the product \nand cash back has been credited to \nyour Znap wallet  ");
        }

        imgClose.setVisibility(View.VISIBLE);

        if (singleScan)
        {
            appPreference.putScanItem(String.valueOf(offerid));
            appPreference.putScanSearchItem(String.valueOf(offerid));

        }else {
            appPreference.putScanLastItem(String.valueOf(offerid));
            appPreference.putScanLastSearchItem(String.valueOf(offerid));

        }

        appPreference.putScanDetItem(String.valueOf(offerid));

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromPageBarcode.equalsIgnoreCase("searchcat") || fromPageBarcode.equalsIgnoreCase("bottom") || fromPageBarcode.equalsIgnoreCase("popup")) {
                    showFragment("searchcat");
                } else if (fromPageBarcode.equalsIgnoreCase("scanFrag")) {

                    // This branch uses the support fragment manager and showSupportFragment, while
                    // the other navigation code uses HomeActivity.fragmentManager and
                    // showFragment.
                    if (mActivity.getSupportFragmentManager().findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                        showSupportFragment("searchcat");
                    } else {
                        showSupportFragment("home");
                    }

                } else {
                    if (mActivity.getSupportFragmentManager().findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                        showSupportFragment("searchcat");

                    } else if (mActivity.getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                        showSupportFragment("home");

                    } else {
                        startActivity(new Intent(mActivity, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                }

                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                HomeActivity.fabimage.setVisibility(View.VISIBLE);

                getcount();

                HomeActivity.constraintLayout.setVisibility(View.GONE);
              // ScanFragment's static timer is cancelled so that it does not keep running after
              // leaving this flow.
              if (ScanFragment.countDownTimer != null) {
                  ScanFragment.countDownTimer.cancel();
              }

                removeFragment("barcode");

                if (dialog != null) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
            }
        });

        dialog.show();
    }


    /**
     * Switches a dialog from the popup to the result view and writes the offer id to the delete,
     * search-category and detail lists. The texts follow the same "lucky_draw"/"cashback" rule as
     * ShowDialogAfterScan.
     */
    private void afterPopup(ConstraintLayout cashLayout, TextView txtMessage, TextView tvScan, ImageView imgPreScan, String type, String value, ImageView imgClose) {

        cashLayout.setVisibility(View.GONE);
        txtMessage.setVisibility(View.VISIBLE);
        tvScan.setVisibility(View.VISIBLE);
        imgPreScan.setVisibility(View.VISIBLE);

        txtMessage.setVisibility(View.VISIBLE);
        Glide.with(mActivity).load(R.raw.pre_scan).into(imgPreScan);

        if (type.equalsIgnoreCase("lucky_draw")) {
            txtMessage.setText("Added to Lucky Draw");
            tvScan.setText("Congratulations, you are added to the lucky draw \nfor a chance to win AED " + value + " .\nGood Luck.");
        }
        else if (type.equalsIgnoreCase("cashback")) {
            txtMessage.setText("Received AED " + value + " Cashback");
            tvScan.setText("You have successfully scanned the product \nand cash back has been credited to \nyour Znap wallet  ");
        }
        imgClose.setVisibility(View.VISIBLE);

        appPreference.putDeleteItem(String.valueOf(offerid));
        appPreference.putSearchCatItem(String.valueOf(offerid));

        appPreference.putScanDetItem(String.valueOf(offerid));
        Log.v("scanDet",appPreference.getScanDetItem());

    }

    /**
     * Shows the claim badge with the stored count when it is above zero and hides it otherwise.
     */
    public void getcount() {
        int claimcount = appPreference.getClaimCount();
        if (claimcount > 0) {
            HomeActivity.rotateView.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setText("" + claimcount);
        } else {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Posts user, offer and scan ids with a bearer header built from the user id. Success shows a
     * confirmation; failure and non-success replies are ignored.
     */
    private void scanNotification(String userId, int offerid, String scanid)
    {
        HashMap<String, String> requestBody = new HashMap<>();
        requestBody.put("user_id",userId);
        requestBody.put("offer_id",String.valueOf(offerid));
        requestBody.put("scan_id",scanid);
        service.scanNotification("Bearer " +appPreference.getUserId(), requestBody).enqueue(new Callback<RateApp>() {
            @Override
            public void onResponse(@NonNull Call<RateApp> call, @NonNull Response<RateApp> response) {
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    Toasty.success(mActivity, "will notify on time").show();
                }

            }

            @Override
            public void onFailure(Call<RateApp> call, Throwable t) {

            }
        });

    }

    /**
     * On success, the stored claim count is increased by one, so 3 becomes 4. The badge text
     * changes and the new count is saved, but the badge's visibility is left as it is.
     */
    @Override
    public void onCashbackResponse(AddCashbackResponse addCashbackResponseData) {
        if (addCashbackResponseData != null) {
            if (addCashbackResponseData.getStatus().equals("success")) {
                int claimCount = appPreference.getClaimCount();
                claimCount = claimCount + 1;
                HomeActivity.tvCount.setText(String.valueOf(claimCount));
                appPreference.putClaimCount(claimCount);
                Toasty.success(mActivity, "Added in Cashback List").show();
            }
        }
    }

    /**
     * On success, the barcode fragment is replaced by a new ScanFragment tagged "multiplescan". It
     * receives the offer id, action id, the fresh response and "searchcat" as its origin. The
     * stored bundle offer id and action are cleared before the new ones are written.
     */
    @Override
    public void onGetScanResponse(GetScanResponse bundleResponseData) {
        if (bundleResponseData != null) {
            if (bundleResponseData.getStatus().equalsIgnoreCase("success")) {

                Log.v("ScanResponse",bundleResponseData.getScanType());

                removeFragment("barcode");
                ScanFragment scanFragment=new ScanFragment();
                Bundle bundle=new Bundle();
                bundle.putInt("offerid",offerid);
                bundle.putString("offeraction",offeractionid);
                Log.v("getScanrre1",""+bundleResponseData.getProductInfo().size());

                bundle.putSerializable("scanResponse",bundleResponseData);
                bundle.putString("fromPage","searchcat");

                Log.v("getScanrre4",""+bundleResponseData.getProductInfo().size());
                scanFragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction= HomeActivity.fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.frameLayout, scanFragment,"multiplescan");
                fragmentTransaction.commit();

                Log.v("getScanrre5",""+bundleResponseData.getProductInfo().size());

                HomeActivity.constraintLayout.setVisibility(View.GONE);
                appPreference.clearBundleOffId();
                appPreference.clearBundleAction();
                appPreference.putbundleOfferId(String.valueOf(offerid));
                appPreference.putbundleOfferAction(offeractionid);
            }
        }
    }

    /**
     * A grant reported through PermissionHelper arms a single decode directly, without reading the
     * location first.
     */
    @Override
    public void onPermissionGranted() {

        singleBarcodeScan();
    }

    @Override
    public void onPermissionDenied() {

        permissionHelper.openPermissionDialog();
    }

    /**
     * Copies the reported fix into the fields used by later scan posts.
     */
    @Override
    public void onLocationChanged(Location location) {
        longitude = location.getLongitude();
        latitude = location.getLatitude();
        Toasty.success(mActivity, latitude + "****" + longitude);
    }

    /**
     * When the API client connects, it makes the same last-location attempt as GetFusedLocation,
     * with the same fallback to requesting updates. Without the fine location permission it does
     * nothing.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Uses a new fused client for the read, while the fallback request goes through
        // mFusedLocation with the shared callback, so onDestroy can remove it.
        LocationServices.getFusedLocationProviderClient(mActivity).getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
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

    private void videoDialog(VideoView videoView, String videoPath, ConstraintLayout consPopup) {

    }

    /**
     * Connection suspension, connection failure and provider changes have empty bodies and leave
     * the location state unchanged.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }


}
