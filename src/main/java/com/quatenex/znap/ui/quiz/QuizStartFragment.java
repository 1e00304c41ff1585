/*
 * Shows the intro screen for a quiz offer and asks the server to start the quiz. It renders the
 * returned title, image, HTML description and HTML terms. After the user taps start and a
 * four-second countdown runs, it replaces itself with QuizFragment. Three location sources write
 * the shared latitude and longitude fields: the last network fix in onCreate, the fused last
 * location once the Google API client connects, and a one-shot fused update request. The start
 * request reads those fields when the view is built, and the QuizFragment bundle reads them when
 * the countdown ends.
 */
package com.quatenex.znap.ui.quiz;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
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
import com.google.android.gms.tasks.OnSuccessListener;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.QuizStart;
import com.quatenex.znap.helper.services.GpsUtils;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.newhome.HomeFragmentNew;
import com.quatenex.znap.ui.search.SearchCatFragment;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements LocationListener only so that onCreate can feed the last network fix through
 * onLocationChanged; no listener registration appears here.
 */
public class QuizStartFragment extends BaseFragment implements LocationListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.txtStart)
    TextView txtStart;

    @BindView(R.id.txtCount)
    TextView txtCount;

    @BindView(R.id.imgCircle)
    ImageView imgCircle;

    @BindView(R.id.card_start)
    CardView cardStart;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtDesc)
    WebView txtDesc;

    @BindView(R.id.imgStart)
    ImageView imgStart;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.webStart)
    WebView webStart;

    @BindView(R.id.txtHead)
    TextView txtHead;



    /**
     * Countdown length in milliseconds; with one-second ticks the label shows 3, 2 and 1, then
     * goes blank before the quiz opens.
     */
    private static final long START_TIME_IN_MILLIS = 4000;
    private CountDownTimer countDownTimer;
    /**
     * Overwritten on each tick and reset to the full length in onFinish, so a timer built later
     * starts from 4000 ms again.
     */
    private long mTimeLeftInMillis = START_TIME_IN_MILLIS;
    private AppPreference appPreference;
    private String getOffer_id;
    private String getOffer_action;
    private String getFromPage;
    private double getCashBack;
    /**
     * Set when start is tapped and not reset anywhere in this class, so from that point on the
     * back key is swallowed for the rest of the fragment's life.
     */
    private boolean countDown = false;
    ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);
    /**
     * Shared by every location source below; the latest writer wins, and 0.0 is used when no fix
     * was found.
     */
    double latitude;
    double longitude;
    private LocationManager locationManager;
    private GoogleApiClient mGoogleApiClient;
    private FusedLocationProviderClient mFusedLocation;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    /**
     * Written by the GPS-enable callback and by onActivityResult, but not read anywhere in this
     * class.
     */
    private boolean isGPS = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the fine location permission, or without a location service or a network fix,
        // every branch below leaves both coordinates at 0.0.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                Location lastKnownLocationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (lastKnownLocationNetwork != null) {
                    // Goes through onLocationChanged so this fix is stored the same way as a
                    // listener update would be.
                    onLocationChanged(lastKnownLocationNetwork);
                } else {
                    latitude = 00.00000000;
                    longitude = 00.00000000;
                }
            } else {
                latitude = 00.00000000;
                longitude = 00.00000000;
            }
        } else {
            latitude = 00.00000000;
            longitude = 00.00000000;
        }

        // The client's connect happens in onStart and onResume; its onConnected callback is what
        // triggers the fused location lookup.
        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mFusedLocation = LocationServices.getFusedLocationProviderClient(mActivity);
        // Asks for updates every 10 s and accepts them no faster than every 5 s; the callback
        // below stops updates after the first usable fix.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        // Asks GpsUtils to enable GPS and records the reported state in isGPS.
        new GpsUtils(mActivity).turnGPSOn(new GpsUtils.onGpsListener() {
            @Override
            public void gpsStatus(boolean isGPSEnable) {
                // remember whether GPS is enabled
                isGPS = isGPSEnable;
            }

        });
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // A null result is only logged; the coordinates keep whatever value they already
                // had.
                if (locationResult == null) {
                    Log.v("lats", "" + locationResult);
                    return;
                } else {
                    // Each non-null location overwrites the coordinates, so the last one in a
                    // batch wins.
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            // Removing updates inside the callback makes the request one-shot:
                            // after one delivered fix, no more updates arrive unless onConnected
                            // requests them again.
                            mFusedLocation.removeLocationUpdates(locationCallback);
                        } else {
                            Toast.makeText(mActivity, "location updates null", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        };


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK answer to request code 1001 marks GPS as on; any other result
            // leaves isGPS unchanged.
            if (requestCode == 1001) {
                isGPS = true; // flag maintain before get location
            }
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quizstart, container, false);
        ButterKnife.bind(this, view);
        // The preference object must be set before the request map below reads the user id, and
        // backPressed also depends on it.
        appPreference = AppController.getInstance().getAppPreference();

        txtHead.setText("Quiz");
        txtHead.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and 20 only, the status bar is made translucent so the layout can extend
            // under it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getActivity().getWindow();
            // Lets content draw behind the status bar while keeping layout insets stable.
            w.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, the translucent flag is cleared and the status bar colour is set to
            // transparent instead, which keeps the same full-screen look.
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            Window window = getActivity().getWindow();

                window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Without arguments, the offer fields stay null and getCashBack stays 0.0.
        if (getArguments() != null) {
            getOffer_id = getArguments().getString("offerId");
            getOffer_action = getArguments().getString("offerAction");
            getFromPage = getArguments().getString("fromPage");
            getCashBack = getArguments().getDouble("cashback");
        }
        // The coordinates are read here, at view creation, so a fused fix that arrives later is
        // not sent with this request; it only reaches the QuizFragment bundle.
        Map<String, String> mapStartQuiz = new HashMap<>();
        mapStartQuiz.put("user_id", appPreference.getUserId());
        mapStartQuiz.put("offer_id", getOffer_id);
        // The offerAction argument is sent to the server as quiz_id.
        mapStartQuiz.put("quiz_id", getOffer_action);
        mapStartQuiz.put("latitude", String.valueOf(latitude));
        mapStartQuiz.put("longitude", String.valueOf(longitude));
        Call<QuizStart> quizStartCall;
        // A fromPage of video, matched in any letter case, selects the outcome endpoint; any other
        // value uses the plain quiz start endpoint.
        if (getFromPage.equalsIgnoreCase("video")) {
            // The Authorization value is built from the user id with a Bearer prefix.
            quizStartCall = service.getQuizStartOutCome("Bearer " + appPreference.getUserId(),
                    mapStartQuiz);
        } else {
            quizStartCall = service.getQuizStart("Bearer " + appPreference.getUserId(),
                    mapStartQuiz);
        }
        quizStartCall.enqueue(new Callback<QuizStart>() {
            @Override
            public void onResponse(Call<QuizStart> callStartQuiz, Response<QuizStart> responseStartQuiz) {
                // A null body covers non-2xx responses and empty replies; the screen stays up with
                // no content.
                if (responseStartQuiz.body() == null) {
                    Toast.makeText(mActivity, "Unable to load quiz", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a status of success, in any letter case, fills the screen. Any other status
                // passes the offer id to putDeleteItem and putSearchCatItem, then leaves the
                // screen.
                if (responseStartQuiz.body().getStatus().equalsIgnoreCase("success")) {
                    txtTitle.setText(responseStartQuiz.body().getTitle());

                    String mimeType = "text/html";
                    String encoding = "UTF-8";
                    // A null base URL with text/html and UTF-8 renders the server's HTML directly
                    // in the WebView.
                    txtDesc.loadDataWithBaseURL(null, responseStartQuiz.body().getDescription(), mimeType, encoding, null);

                    Glide.with(mActivity).load(responseStartQuiz.body().getImage()).into(imgStart);

                    String mimeType1 = "text/html";
                    String encoding1 = "UTF-8";
                    webStart.loadDataWithBaseURL(null, responseStartQuiz.body().getTerms(), mimeType1, encoding1, null);
                } else {
                    appPreference.putDeleteItem(getOffer_id);
                    appPreference.putSearchCatItem(getOffer_id);
                    backPressed();
                }
            }

            @Override
            public void onFailure(Call<QuizStart> call, Throwable t) {
                // A network failure only shows a toast; the user can still tap start, because the
                // start button does not depend on the response.
                Log.e("errorst", "" + t.getLocalizedMessage());
                Toast.makeText(mActivity, "Unable to load quiz", Toast.LENGTH_SHORT).show();
            }
        });
        // The on-screen back arrow always leaves the screen, unlike the hardware back key, which
        // is blocked once the countdown starts.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressed();

            }
        });
        txtStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the start controls and the back arrow, together with this flag, leaves no
                // way to leave the screen during the countdown.
                countDown = true;

                txtCount.setVisibility(View.VISIBLE);
                imgCircle.setVisibility(View.VISIBLE);
                txtStart.setVisibility(View.GONE);
                cardStart.setVisibility(View.GONE);
                imgBack.setVisibility(View.GONE);
                // Built from mTimeLeftInMillis, normally the full 4000 ms, and ticking once per
                // second.
                countDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mTimeLeftInMillis = millisUntilFinished;
                        // For example, a first tick near 3999 ms gives 3999 / 1000 = 3; a tick
                        // near 999 ms gives 0.
                        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;
                        String timeLeftFormatted = String.format(Locale.getDefault(),
                                "%d", seconds);
                        // A zero value clears the label instead of showing 0.
                        if (seconds != 0) {
                            txtCount.setText(timeLeftFormatted);
                        } else {
                            txtCount.setText("");
                        }

                    }

                    @Override
                    public void onFinish() {
                        mTimeLeftInMillis = START_TIME_IN_MILLIS;
                        countDownTimer.cancel();
                        // The tag check skips the hand-off if this fragment was already removed,
                        // for example by backPressed from the server's failure branch.
                        if (getFragmentManager().findFragmentByTag("quizstart") instanceof QuizStartFragment) {
                            // Removes this screen first, then adds QuizFragment under the tag quiz
                            // in the same container.
                            removeFragment("quizstart");
                            QuizFragment quizFragment = new QuizFragment();
                            Bundle gameIdBundle = new Bundle();
                            gameIdBundle.putString("offerAction", getOffer_action);
                            gameIdBundle.putString("offerId", getOffer_id);
                            gameIdBundle.putString("fromPage",getFromPage);
                            // Coordinates are passed as strings, while cashback stays a double.
                            gameIdBundle.putString("latitude", String.valueOf(latitude));
                            gameIdBundle.putString("longitude", String.valueOf(longitude));
                            gameIdBundle.putDouble("cashback", getCashBack);
                            quizFragment.setArguments(gameIdBundle);
                            FragmentTransaction transactionQuiz = getFragmentManager().beginTransaction();
                            transactionQuiz.add(R.id.frameLayout, quizFragment, "quiz");
                            transactionQuiz.commit();
                        }
                    }
                };
                countDownTimer.start();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must be focusable and focused to receive key events, which is how the
        // hardware back key reaches the listener below.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN keeps one press from running backPressed twice;
                // returning true consumes the key so the activity's own back handling does not
                // run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // handle back button's click listener
                    if (countDown) {
                        Log.v("countDown", "" + countDown);
                    }else {      backPressed();}
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Removes this screen and shows the previous one, with category search taking priority over
     * home.
     */
    private void backPressed() {
        removeFragment("quizstart");
        // The first check shows home if it exists, otherwise category search. The second check
        // then shows category search whenever it exists and hides home, so category search wins
        // when both are present.
        if (getFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
            showFragment("home");
        } else {
            showFragment("searchcat");
        }
        if (getFragmentManager().findFragmentByTag("searchcat") instanceof SearchCatFragment) {
            showFragment("searchcat");
            if (getFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                hideFragment("home");
            }
        }
                // Restores the activity's bottom bar and floating button.
                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                HomeActivity.fabimage.setVisibility(View.VISIBLE);
        int claimCount = appPreference.getClaimCount();
        Log.v("claimCount1", "" + claimCount);
        // The claim badge is shown only for a positive count; for example, a count of 2 shows the
        // text 2, while 0 hides the badge.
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
     * Called directly from onCreate with the last network fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        longitude = location.getLongitude();
        latitude = location.getLatitude();
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }

    @Override
    public void onStart() {
        // Both onStart and onResume call connect, so the client is reconnected after each pause.
        super.onStart();
        if (mGoogleApiClient != null)
            mGoogleApiClient.connect();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops ticks and onFinish while the fragment is paused, so the quiz is not
        // opened behind another screen.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Stops any pending one-shot update request from onConnected.
        mFusedLocation.removeLocationUpdates(locationCallback);
        if (mGoogleApiClient.isConnected())
            mGoogleApiClient.disconnect();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mGoogleApiClient != null)
            mGoogleApiClient.connect();
        // On resume, the same timer restarts from the full length given when it was built, not
        // from the time left at pause, so the countdown begins again at 4 seconds.
        if (countDown && countDownTimer != null)
            countDownTimer.start();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Without the fine location permission, no fused lookup runs and the coordinates keep
        // their current values.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.getFusedLocationProviderClient(mActivity)
                .getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // A cached last location is used directly. When there is none, one fresh
                        // update is requested, and the callback from onCreate stores it and
                        // unregisters itself.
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

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
