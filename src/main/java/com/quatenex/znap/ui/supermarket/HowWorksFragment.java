/*
 * Plays the video named by the "videourl" argument full-screen in landscape, with the screen at
 * full brightness and the music volume raised to at least two-thirds of its maximum, and shows a
 * countdown of seconds left while it plays. Completion, a player error, the overlay's Yes button
 * and the back image each leave the screen through almost the same steps: portrait orientation,
 * the fullscreen flag cleared, brightness and the saved volume restored, playback stopped,
 * "howworks" swapped for "storedetail", and the home activity's buttons and badge refreshed
 * through getcount. The hardware back key only pauses the video and shows the confirmation
 * overlay. The fields audio, stopPosition, backClick and playbackStopped carry state between these
 * listeners.
 */
package com.quatenex.znap.ui.supermarket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.helper.video.CustomVideoView;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.video.VideoFragment;

import java.util.Objects;

public class HowWorksFragment extends BaseFragment {

    @BindView(R.id.video_view)
    CustomVideoView videoView;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.view)
    View bg_view;
    @BindView(R.id.prgImage)
    ProgressBar prgImage;
    @BindView(R.id.tv_no)
    TextView txtNo;
    @BindView(R.id.tv_yes)
    TextView txtYes;
    @BindView(R.id.dialogLayout)
    ConstraintLayout dialogLayout;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    /**
     * Set from the "videourl" argument in videoMethod; it stays null when the fragment has no
     * arguments.
     */
    private String getVideoUrl;
    /**
     * True only while the confirmation overlay was opened from back; Yes and No do nothing unless
     * it is set, and each clears it before acting.
     */
    private boolean backClick = false;
    private AlertDialog dialog;
    private AudioManager audioManager;
    /**
     * Music stream volume read before this fragment raises it; each exit path writes this value
     * back.
     */
    private int audio;
    /**
     * Total length in milliseconds, taken in onPrepared and read by the countdown thread.
     */
    private int duration;
    /**
     * Position in milliseconds saved when back pauses the video; No seeks back to it before
     * restarting.
     */
    private int stopPosition = 0;
    /**
     * Volatile because the countdown thread reads it while the UI thread sets it; once true, the
     * polling loop exits at its next check.
     */
    private volatile boolean playbackStopped = false;
    /**
     * Whole seconds left, truncated by integer division, e.g. duration 95400 and position 10000
     * give 85.
     */
    private int time;
    private AppPreference appPreference;

    /**
     * Reads the preference store at construction, so AppController must already have its instance
     * when the fragment is created.
     */
    public HowWorksFragment() {
        appPreference= AppController.getInstance().getAppPreference();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_video, container, false);
        ButterKnife.bind(this, view);
        // The shared video layout has a logo that this screen keeps hidden.
        imgLogo.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cash and cart frames of the home activity are hidden for the whole video; getcount
        // decides whether the cash frame comes back.
        HomeActivity.frameCash.setVisibility(View.GONE);
        HomeActivity.frameCart.setVisibility(View.GONE);
        videoMethod();

        // The root view must be focusable and focused in touch mode, or it receives no key events
        // and the back listener below never runs.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes back, so the fragment stays and the confirmation overlay
                // is shown instead. Only the key-down acts, so one press acts once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (videoView != null) {
                        if (videoView.isPlaying()) {
                            stopPosition = videoView.getCurrentPosition(); //stopPosition is an int
                            videoView.pause();
                        }
                    }

                    // Showing the overlay and setting backClick together is what lets Yes or No
                    // respond afterwards.
                    dialogLayout.setVisibility(View.VISIBLE);
                    backClick = true;
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    private void videoMethod() {

        // Landscape and fullscreen are switched on here and switched off again by every exit path.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bg_view.setVisibility(View.GONE);

        // The window attributes are kept in VideoFragment's static field, and the exit paths reuse
        // that same object to reset brightness to BRIGHTNESS_OVERRIDE_NONE.
        VideoFragment.layoutParams = mActivity.getWindow().getAttributes();
        VideoFragment.layoutParams.screenBrightness = 1F;
        mActivity.getWindow().setAttributes(VideoFragment.layoutParams);


        audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        audio = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        Log.v("brightness", "==" + audio + " === " + maxVolume);

        // The floor is computed with integer division, e.g. a maximum of 15 gives 5 * 2 = 10, so a
        // volume of 7 is raised to 10 while 12 is left alone.
        if (audio < (maxVolume / 3) * 2) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (maxVolume / 3) * 2, 0);
        }


        if (getArguments() != null) {
            getVideoUrl = getArguments().getString("videourl");
        }

        Log.d("videoUrl", getVideoUrl);

        videoView.setVideoPath(getVideoUrl);
        videoView.setZOrderOnTop(false);
        // Playback is started right after the path is set; the prepared listener below fills in
        // the duration and starts the countdown.
        videoView.start();

        prgImage.setVisibility(View.GONE);

        //on finish play
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                bg_view.setVisibility(View.VISIBLE);

                playbackStopped = true;
                videoView.stopPlayback();

                VideoFragment.layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                mActivity.getWindow().setAttributes(VideoFragment.layoutParams);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audio, 0);
                // Swaps this screen for the store detail screen by tag through the base fragment's
                // helpers.
                removeFragment("howworks");
                showFragment("storedetail");
                HomeActivity.fabimage.setVisibility(View.VISIBLE);
                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                // Refreshes the floating buttons and the claim badge in the home activity after
                // leaving.
                getcount();


            }
        });

        //on error
        videoView.setOnErrorListener(
                new MediaPlayer.OnErrorListener() {
                    // Runs the same exit steps as completion, so a video that cannot play still
                    // returns the user to the store detail screen.
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {

                        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                        bg_view.setVisibility(View.VISIBLE);

                        playbackStopped = true;
                        videoView.stopPlayback();

                        VideoFragment.layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                        mActivity.getWindow().setAttributes(VideoFragment.layoutParams);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audio, 0);
                        removeFragment("howworks");
                        showFragment("storedetail");
                        HomeActivity.fabimage.setVisibility(View.VISIBLE);
                        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                        getcount();
                        // Returning true reports the error to the player as handled.
                        return true;
                    }
                });


        //on prepared
        videoView.setOnPreparedListener(
                new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        bg_view.setVisibility(View.GONE);
                        prgImage.setVisibility(View.GONE);
                        // If getDuration returns zero or less, the loop condition below is false
                        // at once and no countdown is shown.
                        duration = videoView.getDuration(); // Duration in ms


                        // A background thread polls the position and posts label updates to the UI
                        // thread. The loop ends once playback is stopped; an IllegalStateException
                        // from getCurrentPosition also ends it quietly.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Loops until playback is stopped or the position reaches the
                                    // duration; each pass queues one label update.
                                    while (!playbackStopped && videoView.getCurrentPosition() < duration) {

                                        // The label is changed on the UI thread through post,
                                        // because views may not be touched from this thread.
                                        tvDuration.post(new Runnable() {
                                            @Override
                                            public void run() {

                                                tvDuration.setVisibility(View.VISIBLE);
                                                // The position is read again inside the posted task,
                                                // so the label shows the time when the update runs,
                                                // not when it was queued.
                                                time = (duration - videoView.getCurrentPosition()) / 1000;
                                                tvDuration.setText(time + " s");

                                            }
                                        });
                                        try {
                                            // Polling every half second lets the whole-second
                                            // label change at least once per second.
                                            Thread.sleep(500);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                } catch (IllegalStateException ignored) {
                                }
                            }
                        }).start();

                    }
                });

        //no for dialog
        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resumes from the saved position and hides the overlay; a tap on No without a
                // prior back press is ignored.
                if (backClick) {
                    backClick = false;
                    if (videoView != null) {
                        videoView.seekTo(stopPosition);
                        videoView.start();
                    }
                    dialogLayout.setVisibility(View.GONE);
                }
            }
        });

        //yes for dialog
        txtYes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                // Leaves the video for good: restores brightness, volume and orientation, stops
                // and hides the player, then swaps fragments and refreshes the badge.
                if (backClick) {
                    backClick = false;
                    VideoFragment.layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                    mActivity.getWindow().setAttributes(VideoFragment.layoutParams);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audio, 0);
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    bg_view.setVisibility(View.VISIBLE);
                    dialogLayout.setVisibility(View.GONE);
                    playbackStopped = true;
                    videoView.stopPlayback();
                    videoView.setVisibility(View.GONE);
                    removeFragment("howworks");
                    showFragment("storedetail");
                    HomeActivity.fabimage.setVisibility(View.VISIBLE);
                    HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                    getcount();

                }
            }
        });


        // Exits at once without asking: it saves and pauses like the back key, then runs the same
        // exit steps as Yes.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView != null) {
                    if (videoView.isPlaying()) {
                        stopPosition = videoView.getCurrentPosition(); //stopPosition is an int
                        videoView.pause();
                    }
                }

                dialogLayout.setVisibility(View.GONE);
                backClick = true;
                VideoFragment.layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                mActivity.getWindow().setAttributes(VideoFragment.layoutParams);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audio, 0);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                bg_view.setVisibility(View.VISIBLE);
                dialogLayout.setVisibility(View.GONE);
                playbackStopped = true;
                videoView.stopPlayback();
                videoView.setVisibility(View.GONE);
                removeFragment("howworks");
                showFragment("storedetail");
                HomeActivity.fabimage.setVisibility(View.VISIBLE);
                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                getcount();
            }
        });

    }
    /**
     * Reads the stored claim count and updates the home activity: the cart button is hidden and
     * the image button shown and enabled in every case. A count above zero shows the cash frame
     * with the count as its badge, e.g. 3 shows "3"; zero or less hides it.
     */
    public void getcount(){

        int claimCount1=appPreference.getClaimCount();
        Log.v("claimCount1",claimCount1+"");
        HomeActivity.fabCart.setVisibility(View.GONE);
        HomeActivity.fabimage.setVisibility(View.VISIBLE);
        HomeActivity.fabimage.setEnabled(true);
        if(claimCount1>0){
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
            HomeActivity.tvCount.setText(""+claimCount1);
            HomeActivity.frameCash.setVisibility(View.VISIBLE);
            HomeActivity.txtCashBadge.setText(String.valueOf(claimCount1));

        }
        else {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
            HomeActivity.frameCash.setVisibility(View.GONE);
        }
    }
}
