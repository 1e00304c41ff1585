/*
 * Plays an offer video full screen in landscape over the home screen, then runs the follow-up
 * action named in the fragment arguments. videoMethod reads the arguments, switches the window to
 * landscape, full screen and full brightness, raises the music volume and starts playback, and it
 * wires the completion, error and prepared listeners. On completion the action key picks a quiz
 * prompt, an in-app web page or a claim request through GetVideoClaim, whose reply opens
 * ShowDialogAfterVideo. The exit paths restore brightness, the saved volume, portrait mode and the
 * HomeActivity views, then remove the "video" fragment. A fused-location lookup fills latitude and
 * longitude in the background.
 */
package com.quatenex.znap.ui.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.addcashback.AddCashbackResponse;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.data.response.getscan.GetScanResponse;
import com.quatenex.znap.data.response.nextweekoffer.NextWeekOfferResponse;
import com.quatenex.znap.data.response.offer.OfferResponse;
import com.quatenex.znap.data.response.offerdetail.OfferDetailResponse;
import com.quatenex.znap.data.response.postsacn.PostScanResponse;
import com.quatenex.znap.data.response.scanupdate.ScanUpdateResponse;
import com.quatenex.znap.helper.services.GpsUtils;
import com.quatenex.znap.helper.video.CustomVideoView;
import com.quatenex.znap.ui.barcode.BarCodePresenter;
import com.quatenex.znap.ui.barcode.BarCodeView;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.newhome.HomeFragmentNew;
import com.quatenex.znap.ui.internetCheck.InternetCheckActivity;
import com.quatenex.znap.ui.newhome.SpecialFragment;
import com.quatenex.znap.ui.offer.CommonOfferItem;
import com.quatenex.znap.ui.offer.OfferListView;
import com.quatenex.znap.ui.offer.OfferPresenter;
import com.quatenex.znap.ui.offerdetails.OfferDetailsFragment;
import com.quatenex.znap.ui.quiz.QuizStartFragment;
import com.quatenex.znap.ui.search.SearchCatFragment;
import com.quatenex.znap.ui.supermarket.StoreDetailFragment;
import com.quatenex.znap.ui.supermarket.SuperMarketFragment;
import com.quatenex.znap.utils.TextUtils;
import com.quatenex.znap.utils.UiUtils;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the view for both BarCodePresenter and OfferPresenter, and as a location and Google
 * API client listener. Most of those callbacks are empty; only scan update, cashback, loading and
 * error do work.
 */
public class VideoFragment extends BaseFragment implements BarCodeView, OfferListView,
        LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Window attributes captured in videoMethod. The restore paths reuse them to reset brightness.
     * The field is static, so every instance shares it, and videoMethod must fill it before any
     * restore path runs.
     */
    public static WindowManager.LayoutParams layoutParams;

    /**
     * In-layout back confirmation overlay. It is shown by the back key or imgBack, and txtNo and
     * txtYes are its two answers.
     */
    @BindView(R.id.dialogLayout)
    ConstraintLayout dialogLayout;
    @BindView(R.id.tv_no)
    TextView txtNo;
    @BindView(R.id.tv_yes)
    TextView txtYes;
    @BindView(R.id.video_view)
    CustomVideoView videoView;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    /**
     * Cover view shown whenever the video is not on screen. The prepared listener hides it once
     * playback can begin.
     */
    @BindView(R.id.view)
    View bg_view;
    @BindView(R.id.prgImage)
    ProgressBar prgImage;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    private Navigator navigator;
    /**
     * Loading dialog, built lazily by showLoading on first use and reused after that.
     */
    private AlertDialog dialog;
    /**
     * Passed straight to setVideoPath, so it must hold a playable path or URL for the video.
     */
    private String offerAction;
    private BarCodePresenter barCodePresenter;
    private AudioManager audioManager;
    private ServiceInterface serviceInterface;
    private AppPreference appPreference;
    /**
     * Offer id from the arguments. Bundle.getInt yields 0 when the key is absent.
     */
    private int offerid;
    private String url = "https://media.example/videos/";
    /**
     * Playback position in milliseconds, saved when the video is paused by back or onPause. txtNo
     * and onResume seek back to it.
     */
    private int stopPosition = 0;
    /**
     * Chooses what happens after the video ends. The code checks "quiz", "store-link", "popup",
     * "link" and several store keys; any other value falls through to a plain claim.
     */
    private String actionKey;
    /**
     * Target of the action key: a web or image URL, a store id, or the value handed to the quiz
     * screen.
     */
    private String actionValue;
    /**
     * Value sent with the cashback request when the popup OK button is pressed. An empty value
     * hides that button.
     */
    private String actionResult;
    /**
     * Music stream volume read before playback is raised. The exit paths write it back.
     */
    int audio;
    private int brightness;
    Context contextThemeWrapper;
    /**
     * Video length in milliseconds, taken from the player in onPrepared.
     */
    int duration;
    /**
     * Seconds remaining, as last shown by the countdown thread. PostVideoIncomplete uses it to
     * work out how long was watched.
     */
    int time;
    /**
     * True only while the back overlay is open, so txtNo and txtYes do nothing if tapped at any
     * other time.
     */
    boolean backClick = false;


    // Live Location
    private FusedLocationProviderClient mFusedLocation;
    /**
     * Source screen from the "fromPage" argument. It is static, so the last instance to run
     * videoMethod sets it for all. The exit switches throw NullPointerException if it is null.
     */
    public static String fromvideoPage;
    private LocationManager locationManager;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    /**
     * Set from the GpsUtils callback and from onActivityResult.
     */
    private boolean isGPS = false;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Last known coordinates. They stay 0.0 when permission is missing or the lookup fails.
     */
    double latitude,longitude;

    private OfferPresenter offerPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering this fragment for both connection callbacks means onConnected performs a
        // second last-location lookup once the client connects.
        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mFusedLocation = LocationServices.getFusedLocationProviderClient(mActivity);

        locationRequest = LocationRequest.create();
        // Updates are requested about every 10000 ms and accepted no faster than every 5000 ms. In
        // practice the callback stops them after the first usable location.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        GpsUtils gps = new GpsUtils(mActivity);

        // Only records whether GPS reports enabled; playback does not wait on this result.
        gps.turnGPSOn(new GpsUtils.onGpsListener() {
            @Override
            public void gpsStatus(boolean isGPSEnable) {
                isGPS = isGPSEnable;
            }
        });


        // One-shot callback: it stores the coordinates of a non-null location and then unregisters
        // itself, so live updates stop after the first usable reading.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // A null result is logged and ignored, leaving any earlier coordinates in place.
                if (locationResult == null) {
                    Log.v("lats", "" + locationResult);
                    return;
                }
                for (Location location : locationResult.getLocations()) {

                    if (location != null) {

                        latitude = location.getLatitude();
                        longitude = location.getLongitude();

                        // Removing the callback here is what makes the updates one-shot. Without
                        // it, updates would keep arriving every few seconds until onDestroyView.
                        mFusedLocation.removeLocationUpdates(locationCallback);
                    } else {
                        // A null entry in the batch only produces a toast; the loop then goes on
                        // to the next location.
                        Toast.makeText(mActivity, "location updates null", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        ButterKnife.bind(this, view);
        bg_view.setVisibility(View.VISIBLE);


        // The presenter must exist before ShowDialogAfterVideo's OK button calls getCashback on
        // it.
        offerPresenter = new OfferPresenter();
        offerPresenter.setView(this);

        // No permission request is made here. Without permission the coordinates are simply set to
        // 0.0.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            GetFusedLocation();
        } else {
            latitude = 0.0;
            longitude = 0.0;
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    isGPS = true; // flag maintain before get location
                }
                break;
        }
    }

    /**
     * Asks for the last known location. When that is null it falls back to live updates through
     * locationCallback, which stop after the first location. A failed lookup resets the
     * coordinates to 0.0.
     */
    private void GetFusedLocation() {
        mFusedLocation = LocationServices.getFusedLocationProviderClient(mActivity);
        // Passing mActivity ties both listeners to the activity lifecycle, so they are dropped if
        // the activity stops first.
        mFusedLocation.getLastLocation().addOnSuccessListener(mActivity,
                new OnSuccessListener<Location>() {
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
                }
        ).addOnFailureListener(mActivity, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e("locationlist", e.toString());
                latitude = 0.0;
                longitude = 0.0;
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be created before videoMethod, because the completion listener it installs can call
        // GetVideoClaim, which uses this service.
        serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
        videoMethod();
        // "No" on the overlay resumes from the saved position and hides the overlay, but only
        // while backClick is set.
        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (backClick) {
                    backClick = false;
                    if (videoView != null) {
                        videoView.seekTo(stopPosition);
                        videoView.start();
                    }
                    dialogLayout.setVisibility(View.GONE);
                }
                Log.v("fromVideopage",fromvideoPage);
            }
        });

        // "Yes" on the overlay stops playback and returns to the source screen. It restores
        // brightness, volume and orientation, shows the home bar, then reports how much of the
        // video was watched.
        txtYes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                if (backClick) {
                    backClick = false;
                    bg_view.setVisibility(View.VISIBLE);
                    dialogLayout.setVisibility(View.GONE);
                    videoView.stopPlayback();
                    videoView.setVisibility(View.GONE);
                    // Routes by source screen: "searchcat" shows that fragment, "superoffers"
                    // hides "home", and anything else shows "home".
                    switch (fromvideoPage) {
                        case "searchcat":
                            showFragment("searchcat");
                            break;

                        case "superoffers":
                            hideFragment("home");
                            break;

                        default:
                            showFragment("home");

                    }
                    removeFragment("video");
                    // A brightness of -1 is WindowManager's "no override" value, which hands
                    // brightness back to the system setting after the forced 1f.
                    layoutParams.screenBrightness = -1;
                    mActivity.getWindow().setAttributes(layoutParams);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audio,
                            0);

                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                    HomeActivity.fabimage.setVisibility(View.VISIBLE);

                    // Whatever the claim count, the rotating view and counter end up hidden.
                    if (appPreference.getClaimCount() > 0) {
                        HomeActivity.rotateView.setVisibility(View.GONE);
                        HomeActivity.tvCount.setVisibility(View.GONE);
                    } else {
                        HomeActivity.rotateView.setVisibility(View.GONE);
                        HomeActivity.tvCount.setVisibility(View.GONE);
                    }
                    HomeActivity.constraintLayout.setVisibility(View.GONE);

                    // Seconds watched is the total in seconds minus the seconds remaining. For
                    // example, duration 30000 ms and time 17 send "13". If the countdown never
                    // ran, time is 0 and the full 30 is sent.
                    PostVideoIncomplete(appPreference.getUserId(), offerid,
                                            String.valueOf((duration / 1000) - time));
                }
            }
        });

        // The root view must be focusable in touch mode and hold focus, or it never receives the
        // key events below.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of back is consumed. Returning true keeps the activity from
                // popping the fragment, and every other key returns false so normal handling goes
                // on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // handle back button

                    if (videoView != null) {
                        if (videoView.isPlaying()) {
                            stopPosition = videoView.getCurrentPosition();
                            videoView.pause();
                        }
                    }
                    dialogLayout.setVisibility(View.VISIBLE);
                    backClick = true;

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Fire-and-forget report of a partly watched video, sent as a form map with user id, offer id
     * and seconds watched. Both the response and the failure are ignored.
     */
    private void PostVideoIncomplete(String user_id, int offer_id, String duration) {

        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("offer_id", String.valueOf(offer_id));
        map.put("duration", duration);

        // The bearer header is built from the stored user id, the same value sent as user_id.
        serviceInterface.postVideoIncomplete("Bearer " + appPreference.getUserId(), map)
                .enqueue(new Callback<ScanUpdateResponse>() {
                    @Override
                    public void onResponse(Call<ScanUpdateResponse> call,
                                           Response<ScanUpdateResponse> response) {

                    }

                    @Override
                    public void onFailure(Call<ScanUpdateResponse> call, Throwable t) {
                    }
                });
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void videoMethod() {
        // requireNonNull makes a detached fragment fail right here, before any window or audio
        // state has been changed.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bg_view.setVisibility(View.GONE);
        // Keeps the window attributes object so later restore paths can reset screenBrightness on
        // the same instance.
        layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.screenBrightness = 1f;
        mActivity.getWindow().setAttributes(layoutParams);
        navigator = AppController.getInstance().getNavigator();
        // appPreference is first assigned here, so nothing that reads the claim count or user id
        // may run before videoMethod.
        appPreference = AppController.getInstance().getAppPreference();
        barCodePresenter = new BarCodePresenter();
        barCodePresenter.setView(this);
        audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        // The original volume is read before any change, so the exit paths can put it back
        // exactly.
        audio = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The threshold uses integer division. With a maximum of 15 it is (15/3)*2 = 10, so a
        // volume of 6 is raised to 10. With a maximum of 7 it is (7/3)*2 = 4.
        int maxAudio = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        Log.v("brightness", "==" + audio + " === " + maxAudio);

        // Raise the volume to at least two thirds of the maximum
        if (audio < ((maxAudio / 3) * 2)) {
            int percentage = (maxAudio / 3) * 2;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, percentage,
                    0);
        }

        HomeActivity.statusBarlayout.setVisibility(View.GONE);

        // Without arguments every action field stays null and offerid stays 0. In that case the
        // completion listener falls through to GetVideoClaim.
        if (getArguments() != null) {
            offerAction = getArguments().getString("offerAction");
            offerid = getArguments().getInt("offerid");
            fromvideoPage = getArguments().getString("fromPage");
            actionKey = getArguments().getString("actionKey");
            actionResult = getArguments().getString("actionResult");
            actionValue = getArguments().getString("actionValue");
        }

        String videoUrl = url + offerAction;
        Log.d("videoUrl", offerAction);

        // Playback starts right away. The cover and spinner stay up until onPrepared hides them.
        videoView.setVideoPath(offerAction);
        videoView.setZOrderOnTop(false);
        videoView.start();


        // Dispatches on actionKey once the video ends. "quiz" restores the screen and asks to
        // start the quiz, and "store-link" swaps to an in-app web page for actionValue. Any other
        // key, including null, requests the claim.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                Log.v("storedetailll", actionKey + " =====");

                // TextUtils here is the app's own helper; the null check is handled by the isEmpty
                // call before equalsIgnoreCase runs.
                if (!TextUtils.isEmpty(actionKey) && actionKey.equalsIgnoreCase("quiz")) {

                    // The normal view is restored first, and the prompt then opens on the
                    // activity, so it outlives the removed video fragment.
                    backToNormalView();
                    quizPopupDialog(actionKey);
                } else if ("store-link".equalsIgnoreCase(actionKey)) {

                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    // A lingering offer-details fragment is removed and the search screen hidden,
                    // so the web page shows over the home content.
                    if (HomeActivity.fragmentManager.findFragmentByTag("offers") instanceof OfferDetailsFragment) {
                        removeFragment("offers");
                    }
                    if (HomeActivity.fragmentManager.findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                        hideFragment("searchcat");
                    }

                    HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                    HomeActivity.fabimage.setVisibility(View.VISIBLE);

                    if (appPreference.getClaimCount() > 0) {
                        HomeActivity.rotateView.setVisibility(View.GONE);
                        HomeActivity.tvCount.setVisibility(View.GONE);

                    } else {
                        HomeActivity.rotateView.setVisibility(View.GONE);
                        HomeActivity.tvCount.setVisibility(View.GONE);
                    }
                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                    HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
                    removeFragment("video");

                    // The web page fragment gets actionValue as its URL and "video" as its source.
                    // Its click callback does nothing here.
                    Fragment fragment = new SpecialFragment(new SpecialFragment.InfoComplete() {
                        @Override
                        public void OnClick(boolean click) {

                        }
                    });
                    Bundle bundle = new Bundle();
                    bundle.putString("weburl", actionValue);
                    bundle.putString("webtitle", "Web Page");
                    bundle.putString("from", "video");
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.frameLayout, fragment,
                            "specialFrag");
                    fragmentTransaction.commit();
                    // The bar and floating button were shown just above; they are hidden again
                    // here, so they end hidden while the web page is open.
                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                    HomeActivity.fabimage.setVisibility(View.GONE);
                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                    HomeActivity.frameCash.setVisibility(View.GONE);
                    HomeActivity.frameCart.setVisibility(View.GONE);

                } else {
                    // For every other action key the claim is requested. Its reply decides which
                    // dialog follows.
                    GetVideoClaim(appPreference.getUserId(), String.valueOf(offerid));
                }
            }
        });

        // On a playback error the video is abandoned. Brightness, volume and orientation are
        // restored, the home bar is shown, and control returns to the source screen.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.v("videoerrorr", "true");
                layoutParams.screenBrightness = -1;
                mActivity.getWindow().setAttributes(layoutParams);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audio,
                        0);

                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                HomeActivity.fabimage.setVisibility(View.VISIBLE);

                if (appPreference.getClaimCount() > 0) {
                    HomeActivity.rotateView.setVisibility(View.GONE);
                    HomeActivity.tvCount.setVisibility(View.GONE);

                } else {
                    HomeActivity.rotateView.setVisibility(View.GONE);
                    HomeActivity.tvCount.setVisibility(View.GONE);

                }

                HomeActivity.constraintLayout.setVisibility(View.GONE);
                HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
                bg_view.setVisibility(View.VISIBLE);
                dialogLayout.setVisibility(View.GONE);
                videoView.stopPlayback();
                videoView.setVisibility(View.GONE);
                // Same routing by source screen as the overlay's "Yes" button.
                switch (fromvideoPage) {
                    case "searchcat":
                        showFragment("searchcat");
                        break;

                    case "superoffers":
                        hideFragment("home");
                        break;

                    default:
                        showFragment("home");

                }
                removeFragment("video");
                // Returning true marks the error as handled, so the completion listener is not
                // called for it.
                return true;
            }
        });


        // Runs when the media is ready. It drops the cover and spinner, records the duration, and
        // starts a background thread that drives the remaining-seconds label.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                bg_view.setVisibility(View.GONE);
                prgImage.setVisibility(View.GONE);
                duration = videoView.getDuration();

                new Thread(new Runnable() {
                    public void run() {
                        try {
                            // The loop runs while the player reports a positive duration and has
                            // not reached the end. A released player throws IllegalStateException,
                            // which ends the thread.
                            while (videoView.getDuration() > 0 && videoView.getCurrentPosition() < duration) {
                                // Update current time text view in main thread.
                                tvDuration.post(new Runnable() {
                                    public void run() {
                                        tvDuration.setVisibility(View.VISIBLE);
                                        // Remaining seconds use integer division. With duration
                                        // 30000 and position 12400 it is (30000-12400)/1000 = 17,
                                        // shown as "17 s".
                                        time = (duration - videoView.getCurrentPosition()) / 1000;
                                        tvDuration.setText(time + " s");
                                    }
                                });
                                try {
                                    // Sleep every 500 ms.
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (IllegalStateException e) {
                            // player was released; stop updating
                        }
                    }
                }).start();


            }
        });
        // The on-screen back icon behaves like the hardware back key: it saves the position,
        // pauses and opens the confirmation overlay.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoView != null) {
                    if (videoView.isPlaying()) {
                        stopPosition = videoView.getCurrentPosition();
                        videoView.pause();
                    }
                }
                dialogLayout.setVisibility(View.VISIBLE);
                backClick = true;
            }
        });

    }

    /**
     * Leaves playback without choosing a destination screen. It restores portrait mode,
     * full-screen flags, brightness and volume, removes this fragment and shows the status bar.
     * The bottom bar and floating button are left as they are.
     */
    private void backToNormalView() {

        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bg_view.setVisibility(View.VISIBLE);

        videoView.stopPlayback();

        layoutParams.screenBrightness = -1;
        mActivity.getWindow().setAttributes(layoutParams);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audio,
                0);
        removeFragment("video");

        HomeActivity.constraintLayout.setVisibility(View.GONE);
        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a modal prompt that cannot be dismissed by back or by touching outside. Continue is
     * the only way out, and it opens the quiz start screen with the offer id and actionValue.
     */
    private void quizPopupDialog(String key) {

        final Dialog alertDialog = new Dialog(mActivity, R.style.dialog_center);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentView(R.layout.dialog_concern);

        ImageView imageView1 = alertDialog.findViewById(R.id.imageView3);
        ImageView imageView2 = alertDialog.findViewById(R.id.imageView4);
        EditText editText = alertDialog.findViewById(R.id.edtMessage);
        // The shared dialog_concern layout is reused, so its images and text field are hidden to
        // leave only the message and button.
        imageView1.setVisibility(View.GONE);
        imageView2.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);

        TextView textView = alertDialog.findViewById(R.id.textView);
        Button buttonSave = alertDialog.findViewById(R.id.button);

        textView.setText("Answer the following questions to earn cash back");
        buttonSave.setText("Continue");

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                alertDialog.cancel();
                // The quiz fragment is added through the activity's manager, because this fragment
                // has already been removed by backToNormalView.
                Fragment fragment = new QuizStartFragment();
                Bundle bundle = new Bundle();
                bundle.putString("offerAction", actionValue);
                bundle.putString("offerId", String.valueOf(offerid));
                bundle.putString("fromPage", "video");
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frameLayout, fragment, "quizstart");
                fragmentTransaction.commit();

            }
        });
        alertDialog.show();
    }

    private void VideoBackAction() {
        onPause();
        final Dialog alertDialog = new Dialog(mActivity, R.style.dialog_center);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentView(R.layout.dialog_video_back);

        TextView textView1 = alertDialog.findViewById(R.id.tv_no);
        TextView textView2 = alertDialog.findViewById(R.id.tv_yes);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                onResume();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bg_view.setVisibility(View.VISIBLE);
                videoView.stopPlayback();
                videoView.setVisibility(View.GONE);
                switch (fromvideoPage) {
                    case "searchcat":
                        showFragment("searchcat");
                        break;

                    case "superoffers":
                        hideFragment("home");
                        break;

                    default:
                        showFragment("home");

                }
                removeFragment("video");
                layoutParams.screenBrightness = -1;
                mActivity.getWindow().setAttributes(layoutParams);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audio,
                        0);

                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                HomeActivity.fabimage.setVisibility(View.VISIBLE);

                if (appPreference.getClaimCount() > 0) {
                    HomeActivity.rotateView.setVisibility(View.GONE);
                    HomeActivity.tvCount.setVisibility(View.GONE);
                } else {
                    HomeActivity.rotateView.setVisibility(View.GONE);
                    HomeActivity.tvCount.setVisibility(View.GONE);
                }
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Requests the reward for a fully watched video. A success status records the offer id in two
     * preference lists, restores window and audio state and opens the result dialog. Any other
     * reply shows an info alert whose OK returns home. A network failure restores the view and
     * goes to the connectivity screen.
     */
    private void GetVideoClaim(String user_id, String offer_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("offer_id", offer_id);
        // The "cashback" flag is always sent as "yes".
        map.put("cashback", "yes");

        serviceInterface.getVideoClaim("Bearer " + appPreference.getUserId(), map)
                .enqueue(new Callback<ScanUpdateResponse>() {
                    @SuppressLint("SourceLockedOrientationActivity")
                    @Override
                    public void onResponse(Call<ScanUpdateResponse> call,
                                           Response<ScanUpdateResponse> response) {
                        // A null body or a status other than "success" goes to the info alert
                        // branch.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                            appPreference.putDeleteItem(String.valueOf(offerid));
                            appPreference.putSearchCatItem(String.valueOf(offerid));
                            Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            bg_view.setVisibility(View.VISIBLE);

                            videoView.stopPlayback();

                            layoutParams.screenBrightness = -1;
                            mActivity.getWindow().setAttributes(layoutParams);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audio,
                                    0);

                            // The server's cashback amount, result kind and message decide which
                            // panels and texts ShowDialogAfterVideo shows.
                            ShowDialogAfterVideo(response.body().getCashback(),
                                    response.body().getResult(), response.body().getMessage());

                        } else {
                            // The failure branch restores brightness and volume at once, but
                            // orientation and the home views only when OK is pressed.
                            bg_view.setVisibility(View.VISIBLE);
                            videoView.stopPlayback();

                            layoutParams.screenBrightness = -1;
                            mActivity.getWindow().setAttributes(layoutParams);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audio,
                                    0);

                            // The alert cannot be cancelled, so OK is the only way back. Its
                            // message is the body's message, or the HTTP status message when there
                            // is no body.
                            new AlertDialog.Builder(mActivity)
                                    .setPositiveButton("OKAY", (dialog, which) -> {
                                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                                        if (HomeActivity.fragmentManager.findFragmentByTag("offers") instanceof OfferDetailsFragment) {
                                            removeFragment("offers");
                                        }
                                        if (HomeActivity.fragmentManager.findFragmentByTag("home") instanceof SearchCatFragment) {
                                            hideFragment("searchcat");
                                        }


                                        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                                        HomeActivity.fabimage.setVisibility(View.VISIBLE);

                                        if (appPreference.getClaimCount() > 0) {
                                            HomeActivity.rotateView.setVisibility(View.GONE);
                                            HomeActivity.tvCount.setVisibility(View.GONE);
                                        } else {
                                            HomeActivity.rotateView.setVisibility(View.GONE);
                                            HomeActivity.tvCount.setVisibility(View.GONE);
                                        }
                                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                                        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
                                        removeFragment("video");

                                        // Returns to the search screen if it exists, else to the
                                        // new home fragment. Failing both, it restarts
                                        // HomeActivity in a fresh task.
                                        if (HomeActivity.fragmentManager.findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                                            showFragment("searchcat");
                                        } else if (HomeActivity.fragmentManager.findFragmentByTag("home") instanceof HomeFragmentNew) {
                                            showFragment("home");
                                        } else {
                                            startActivity(new Intent(mActivity, HomeActivity.class)
                                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                        }

                                        dialog.dismiss();
                                    })
                                    .setTitle("Info")
                                    .setMessage(response.body() != null ? response.body().getMessage() : response.message()).setCancelable(false)
                                    .show();

                        }
                    }

                    @Override
                    public void onFailure(Call<ScanUpdateResponse> call, Throwable t) {
                        // The view is restored before showError, because showError finishes the
                        // activity.
                        backToNormalView();
                        showError(t.getMessage());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.seekTo(stopPosition);
            videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (videoView != null) {
            if (videoView.isPlaying()) {
                stopPosition = videoView.getCurrentPosition();
                videoView.pause();
            }
        }

        videoView.stopPlayback();

        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * The offer list, offer detail and delete callbacks are no-ops on this screen.
     */
    @Override
    public void OnOfferResponse(OfferResponse offerResponse) {

    }

    @Override
    public void OnLoadMoreResponse(OfferResponse offerResponse) {

    }

    @Override
    public void onOfferDetailResponse(OfferDetailResponse offerDetailResponse) {
    }

    @Override
    public void OnDeleteResponse(DeleteResponse deleteResponse) {

    }

    @Override
    public void onScanUpdateResponse(ScanUpdateResponse scanUpdateResponse) {
        if (scanUpdateResponse != null && scanUpdateResponse.getStatus().equals("success")) {

            if (!TextUtils.isEmpty(actionKey) && actionKey.equalsIgnoreCase("quiz")) {
                Fragment fragment = new QuizStartFragment();
                Bundle bundle = new Bundle();
                bundle.putString("offerAction", actionValue);
                bundle.putString("offerId", String.valueOf(offerid));
                bundle.putString("fromPage", "video");
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frameLayout, fragment, "quizstart");
                fragmentTransaction.commit();

            } else {
                ShowDialogAfterVideo("", "",
                        "");
            }

        }

    }

    @Override
    public void onCashbackResponse(AddCashbackResponse addCashbackResponse) {

        if (addCashbackResponse != null && addCashbackResponse.getStatus().equals("success")) {

            int count = appPreference.getClaimCount();

            count = count + 1;
            HomeActivity.tvCount.setText(String.valueOf(count));
            appPreference.putClaimCount(count);
            Toasty.success(mActivity, "Added in Cashback List",
                    Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onNextWeekOfferResponse(NextWeekOfferResponse nextWeekOfferResponse) {

    }

    @Override
    public void onCommonOfferResponse(CommonOfferItem commonOfferItem) {

    }

    @Override
    public void onGetScanResponse(GetScanResponse getScanResponse) {

    }

    @Override
    public void onPostScanResponse(PostScanResponse postScanResponse) {

    }

    @Override
    public void showLoading() {

        if (dialog == null) {
            dialog = UiUtils.showLoadingAlertDialog(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }

    }

    @Override
    public void hideLoading() {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showError(String error) {
        startActivity(new Intent(mActivity, InternetCheckActivity.class));
        mActivity.finish();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mFusedLocation.removeLocationUpdates(locationCallback);
    }

    /**
     * Builds the post-video dialog from one layout holding four panels: result, image popup, link
     * launch and web page. actionKey chooses the panel shown first, and the result argument fills
     * the result panel's image, title, text and store button. The result argument must be
     * non-null, because equalsIgnoreCase is called on it.
     */
    private void ShowDialogAfterVideo(String cashbackprice, String result, String messageDialog) {
        final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setContentView(R.layout.dialog_video);
        dialog.setCancelable(false);
        ConstraintLayout constraintLayout = dialog.findViewById(R.id.consLayout);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        ImageView imageDialog = dialog.findViewById(R.id.img_wrong);
        TextView messageTitle = dialog.findViewById(R.id.tv_bardcode);
        TextView txtMessage = dialog.findViewById(R.id.tv_bardcode_txt);
        AppCompatButton appCompatButton = dialog.findViewById(R.id.btnGoStore);

        // Popup panel: an image loaded from actionValue, an OK button that claims cashback, and a
        // skip button.
        ConstraintLayout constraintLayoutPopup = dialog.findViewById(R.id.consPopup);
        ImageView imgPopup = dialog.findViewById(R.id.imgPopup);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        Button btnSkip = dialog.findViewById(R.id.btnSkip);
        btnSkip.setVisibility(View.GONE);

        // Web panel: an embedded page for actionValue and a Done button that returns to the result
        // panel.
        ConstraintLayout constraintLayoutWeb = dialog.findViewById(R.id.consWebLayout);
        WebView webView = dialog.findViewById(R.id.webView);
        Button btnDone = dialog.findViewById(R.id.btnDone);

        // Launch panel: the first step for "link" actions, with a close icon and a button that
        // opens the web panel.
        ConstraintLayout constraintLayoutLaunch = dialog.findViewById(R.id.consLaunch);
        ImageView imgClose = dialog.findViewById(R.id.imgCloseLaunch);
        Button btnLaunch = dialog.findViewById(R.id.btnLaunch);

        // For "popup" the image panel replaces the result panel. Skip later switches back to the
        // result panel.
        if (!TextUtils.isEmpty(actionKey) && actionKey.equalsIgnoreCase("popup")) {
            constraintLayout.setVisibility(View.GONE);
            constraintLayoutPopup.setVisibility(View.VISIBLE);
            constraintLayoutWeb.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(actionValue)) {
                Glide.with(mActivity).load(actionValue).into(imgPopup);
            }

            // OK appears only when there is a cashback value to send.
            if (!TextUtils.isEmpty(actionResult)) {
                btnOk.setVisibility(View.VISIBLE);
            } else {
                btnOk.setVisibility(View.GONE);
            }

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button is disabled and hidden before the request, so a second tap cannot
                    // send getCashback twice. The reply arrives in onCashbackResponse.
                    if (!TextUtils.isEmpty(actionResult)) {
                        btnOk.setVisibility(View.INVISIBLE);
                        btnOk.setEnabled(false);
                        btnOk.setVisibility(View.GONE);

                        offerPresenter.getCashback(appPreference.getUserId(), actionResult);
                    }
                }
            });

            btnSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    constraintLayoutPopup.setVisibility(View.GONE);
                    constraintLayout.setVisibility(View.VISIBLE);
                }
            });


            // Skip stays hidden for 5000 ms after the dialog opens, so the popup image is on
            // screen at least that long.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    btnSkip.setVisibility(View.VISIBLE);

                }
            }, 5000);


        } else if (!TextUtils.isEmpty(actionKey) && actionKey.equalsIgnoreCase("link")) {
            // For "link" only the launch panel is visible at first; the web page is loaded now but
            // stays hidden until Launch is pressed.
            constraintLayout.setVisibility(View.GONE);
            constraintLayoutPopup.setVisibility(View.GONE);
            constraintLayoutWeb.setVisibility(View.GONE);
            constraintLayoutLaunch.setVisibility(View.VISIBLE);

            // The close icon on the launch panel leaves the whole flow through dialogClose.
            imgClose.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SourceLockedOrientationActivity")
                @Override
                public void onClick(View view) {
                    dialogClose(dialog);
                }
            });

            btnLaunch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    constraintLayoutLaunch.setVisibility(View.GONE);
                    constraintLayoutWeb.setVisibility(View.VISIBLE);
                }
            });


            webView.setHorizontalScrollBarEnabled(false);
            webView.setWebViewClient(new WebViewClient());
            // JavaScript, DOM storage and the database are enabled for the linked page. A plain
            // WebViewClient keeps navigation inside this WebView.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);

            // From API 21 third-party cookies must be allowed per WebView. Older versions only
            // have the global accept-cookie switch.
            if (Build.VERSION.SDK_INT >= 21) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            } else {
                CookieManager.getInstance().setAcceptCookie(true);
            }
            webView.setWebChromeClient(new WebChromeClient());
            webView.loadUrl(actionValue);

            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    constraintLayoutWeb.setVisibility(View.GONE);
                    constraintLayout.setVisibility(View.VISIBLE);
                }
            });


        }

        // A "lucky_draw" result shows the lucky draw image with the server message.
        if (result.equalsIgnoreCase("lucky_draw")) {
            Glide.with(mActivity).load(R.drawable.final_lucky_draw).into(imageDialog);
            messageTitle.setText("Added to Lucky Draw");
            txtMessage.setText(messageDialog);

            // A null actionKey is mapped to "" because a switch on a null String throws. Only the
            // three store keys show the store button.
            switch (actionKey == null ? "" : actionKey) {
                case "store-page":
                case "store-znapay":
                case "store-voucher":
                    appCompatButton.setVisibility(View.VISIBLE);
                    break;

                default:
                    appCompatButton.setVisibility(View.GONE);
            }

            appCompatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog and the video state are closed first, then the screen for
                    // actionKey is added on top.
                    dialogClose(dialog);
                    if (actionKey.equalsIgnoreCase("store-page")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("storeId", actionValue);
                        bundle.putString("from", "video");
                        Fragment fragment = new StoreDetailFragment();
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.frameLayout, fragment, "storedetail");
                        fragmentTransaction.commit();

                    } else if (actionKey.equalsIgnoreCase("znapay")) {
                        Fragment fragment = new SuperMarketFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "video");
                        bundle.putString("offer_type", "znapay");
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.frameLayout, fragment, "storelist");
                        fragmentTransaction.commit();
                        HomeActivity.constraintLayout.setVisibility(View.GONE);

                    } else if (actionKey.equalsIgnoreCase("znap-voucher")) {
                        Fragment fragment = new SuperMarketFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "home");
                        bundle.putString("offer_type", "znap-voucher");
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.frameLayout, fragment, "storelist");
                        fragmentTransaction.commit();
                        HomeActivity.constraintLayout.setVisibility(View.GONE);

                    } else if (actionKey.equalsIgnoreCase("store-znapay")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("storeId", actionValue);
                        bundle.putString("from", "video");
                        bundle.putString("offerType", "znapay");
                        Fragment fragment = new StoreDetailFragment();
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.frameLayout, fragment, "storedetail");
                        fragmentTransaction.commit();

                    } else if (actionKey.equalsIgnoreCase("store-voucher")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("storeId", actionValue);
                        bundle.putString("from", "video");
                        bundle.putString("offerType", "znap-voucher");
                        Fragment fragment = new StoreDetailFragment();
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.frameLayout, fragment, "storedetail");
                        fragmentTransaction.commit();

                    }
                }
            });

        } else if (result.equalsIgnoreCase("cashback")) {
            // A "cashback" result shows the amount in the title; for example cashbackprice "5"
            // gives "Received AED 5 Cashback".
            appCompatButton.setVisibility(View.GONE);
            Glide.with(mActivity).load(R.drawable.ic_after_video).into(imageDialog);
            messageTitle.setText("Received " + "AED " + cashbackprice + " Cashback");
            txtMessage.setText("Instant Cash Rewards has been\n deposited to your Znap wallet");

        }
        ImageView img_close = dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The close icon is disabled and dimmed at once, so repeated taps cannot schedule
                // a second delayed close.
                img_close.setEnabled(false);
                img_close.setAlpha(0.3f);
                progressBar.setVisibility(View.VISIBLE);
                videoView.stopPlayback();
                // After 2000 ms the home views are restored and the app returns to search, home or
                // a fresh HomeActivity. Then this fragment is removed and the dialog dismissed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        progressBar.setVisibility(View.GONE);

                        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                        HomeActivity.fabimage.setVisibility(View.VISIBLE);

                        if (appPreference.getClaimCount() > 0) {
                            HomeActivity.rotateView.setVisibility(View.GONE);
                            HomeActivity.tvCount.setVisibility(View.GONE);

                        } else {
                            HomeActivity.rotateView.setVisibility(View.GONE);
                            HomeActivity.tvCount.setVisibility(View.GONE);
                        }
                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);

                        if (getFragmentManager().findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                            showFragment("searchcat");
                        } else if (getFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                            showFragment("home");
                        } else {
                            startActivity(new Intent(mActivity, HomeActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                        removeFragment("video");
                        dialog.dismiss();
                    }
                }, 2000);

            }
        });

        dialog.show();
    }

    /**
     * Closes the post-video dialog and leaves the video screen. It resets the overlay flag,
     * returns to search, home or a fresh HomeActivity, removes this fragment, and restores
     * brightness, volume, orientation and the home bar.
     */
    private void dialogClose(Dialog dialog) {
        dialog.dismiss();
        dialog.cancel();
        backClick = false;
        bg_view.setVisibility(View.VISIBLE);
        dialogLayout.setVisibility(View.GONE);
        videoView.stopPlayback();
        videoView.setVisibility(View.GONE);

        if (HomeActivity.fragmentManager.findFragmentByTag("searchcat") instanceof SearchCatFragment) {
            showFragment("searchcat");
        } else if (HomeActivity.fragmentManager.findFragmentByTag("home") instanceof HomeFragmentNew) {
            showFragment("home");
        } else {
            startActivity(new Intent(mActivity, HomeActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        removeFragment("video");
        layoutParams.screenBrightness = -1;
        mActivity.getWindow().setAttributes(layoutParams);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audio,
                0);

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
        HomeActivity.fabimage.setVisibility(View.VISIBLE);

        if (appPreference.getClaimCount() > 0) {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        } else {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        }
        HomeActivity.constraintLayout.setVisibility(View.GONE);
        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Without fine-location permission the connection is used for nothing.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }

        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(mActivity);

        fusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                } else {

                    // Falls back to live updates with the shared request and one-shot callback
                    // from onCreate.
                    mFusedLocation.requestLocationUpdates(locationRequest, locationCallback, null);
                }
            }
        });
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {

        longitude = location.getLongitude();
        latitude = location.getLatitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
