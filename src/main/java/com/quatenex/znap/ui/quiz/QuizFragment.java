/*
 * Runs an offer quiz inside a WebView, then settles the reward and navigation once the page
 * reports completion. onViewCreated builds the quiz URL from the fragment arguments, loads it with
 * JavaScript enabled and exposes WebAppInterface1 as "Android"; the page's call to showToast sets
 * the static quizComplete flag and the answer text. A Timer started in onResume polls that flag
 * every 2 s and, on the main thread, swaps the back arrow for btnDone. Done, the back arrow, the
 * hardware back key and the in-layout Yes/No prompt then either send a video claim through
 * GetVideoClaim or mark the offer in AppPreference, remove the "quiz" fragment and let backAction
 * reveal the screen named by fromPage. Results appear through ShowDialogAfterVideo.
 */
package com.quatenex.znap.ui.quiz;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ApiConstants;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.banner.BannerResponse;
import com.quatenex.znap.data.response.cashout.CashOutResponse;
import com.quatenex.znap.data.response.completeprofile.CompleteProfileResponse;
import com.quatenex.znap.data.response.count.CountResponse;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.profile.ProfileResponse;
import com.quatenex.znap.data.response.scanupdate.ScanUpdateResponse;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.newhome.HomeFragmentNew;
import com.quatenex.znap.ui.home.HomeView;
import com.quatenex.znap.ui.internetCheck.InternetCheckActivity;
import com.quatenex.znap.ui.search.SearchCatFragment;
import com.quatenex.znap.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizFragment extends BaseFragment implements HomeView {
    /**
     * fromPage selects both the quiz URL suffix and where backAction returns; doneText holds the
     * answer text the page passes to showToast.
     */
    private String offerId, offerAction, latitude, longitude, doneText, fromPage;
    private double getCashback;
    private AlertDialog dialog;
    /**
     * Static, so the flag is shared by every QuizFragment instance and outlives this one; the
     * JavaScript bridge sets it, and Done and the completed-quiz back-key path clear it.
     */
    public static boolean quizComplete;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    public ImageView imgBack;
    /**
     * Static so the main-thread poll in onResume can reach it; it holds the view from the latest
     * onViewCreated.
     */
    public static Button btnDone;
    private ServiceInterface serviceInterface;
    private AppPreference appPreference;
    /**
     * Created in each onResume and cancelled in onPause and on Done, so polling runs only between
     * onResume and onPause or Done.
     */
    Timer timer;
    @BindView(R.id.dialogLayout)
    ConstraintLayout dialogLayout;
    @BindView(R.id.quizLayout)
    ConstraintLayout quizLayout;
    @BindView(R.id.tv_yes)
    TextView txtYes;
    @BindView(R.id.tv_no)
    TextView txtNo;
    @BindView(R.id.web_link)
    WebView webLink;
    private String url = "https://app.example/quizFrontend/quiz-frontend-android?qid=";

    private final String JAVASCRIPT_OBJ = "javascript_obj";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);

        // initBinding
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        appPreference = AppController.getInstance().getAppPreference();
        txtHead.setText("Quiz");
        txtHead.setVisibility(View.VISIBLE);
        serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);

        // disableButton
        HomeActivity.rotateView.setVisibility(View.GONE);

        imgBack = view.findViewById(R.id.imgBack);
        btnDone = view.findViewById(R.id.btnDone);
        // INVISIBLE rather than GONE keeps btnDone's layout space; it is revealed only after the
        // page reports completion.
        btnDone.setVisibility(View.INVISIBLE);

        // The code below dereferences fromPage, so arguments are expected; when they are present
        // but lack "fromPage", it defaults to "offerList".
        if (getArguments() != null) {
            offerAction = getArguments().getString("offerAction");
            offerId = getArguments().getString("offerId");
            fromPage = getArguments().getString("fromPage", "offerList");
            latitude = getArguments().getString("latitude");
            longitude = getArguments().getString("longitude");
            getCashback = getArguments().getDouble("cashback");
        }

        // Example: offerAction "12", user id "u7" and offerId "99" give "12&uid=u7&oid=99", which
        // is appended to ApiConstants.quizUrl; for fromPage "video" the result also ends with
        // "&outcome=yes".
        String quizId = offerAction + "&uid=" + appPreference.getUserId() + "&oid=" + offerId;

        String loadUrl = ApiConstants.quizUrl + quizId;
        if (fromPage.equalsIgnoreCase("video")) {
            String videoQuiz = "&outcome=yes";
            loadUrl = loadUrl + videoQuiz;
        }
        Log.v("url", loadUrl);
        webLink.setHorizontalScrollBarEnabled(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webLink.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webLink.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With the app cache off and LOAD_NO_CACHE, each load fetches the quiz from the network,
        // while DOM storage and the web database stay available to the page.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webLink.getSettings().setDatabaseEnabled(true);
        webLink.getSettings().setDomStorageEnabled(true);
        webLink.setWebChromeClient(new WebChromeClient());
        // Page scripts call window.Android.showToast(text); only methods annotated
        // @JavascriptInterface are reachable from the page.
        webLink.addJavascriptInterface(new WebAppInterface1(mActivity), "Android"); // Here we create the JavaScript Interface Object

        // Load url in web view
        webLink.loadUrl(loadUrl); // Here web url is loaded with javascript object

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag is cleared first so the next quiz starts incomplete, and the
                // timer is stopped so it cannot re-show btnDone.
                quizComplete = false;
                if (timer != null) {
                    timer.cancel();
                }

                // The offer id is stored through three AppPreference setters; putQuizDetItem is
                // called only on this Done path.
                appPreference.putDeleteItem(offerId);
                appPreference.putSearchCatItem(offerId);
                appPreference.putQuizDetItem(offerId);
                progressBar.setVisibility(View.VISIBLE);
                // After a 2 s pause with the progress bar shown, the fragment is removed and the
                // prior screen restored before any result appears. doneText was set by the same
                // bridge call that set quizComplete, and that flag is what made btnDone visible.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        removeFragment("quiz");
                        backAction();
                        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                        HomeActivity.fabimage.setVisibility(View.VISIBLE);
                        Log.v("doneText", doneText+" ****");
                        // Video quizzes let the server decide the reward from doneText. Otherwise,
                        // an answer of "yes" in any case shows the argument cashback as a
                        // lucky-draw entry (for example, 10.0 becomes "10.0"), and any other
                        // answer shows the zero-cashback dialog.
                        if (fromPage.equalsIgnoreCase("video")) {
                            GetVideoClaim(appPreference.getUserId(), offerId, doneText);
                        } else {
                            if (doneText.equalsIgnoreCase("yes")) {
                                ShowDialogAfterVideo(String.valueOf(getCashback), "lucky_draw");
                            } else {
                                ShowDialogAfterVideo("0", "");
                            }
                        }
                    }
                }, 2000);

            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before completion the arrow opens the in-layout confirm prompt; after completion
                // it only logs, leaving btnDone as the way out.
                if (quizComplete) {
                    Log.v("fromQuizPage", fromPage);
                } else {
                    imgBack.setVisibility(View.GONE);
                    dialogLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The root view must be focusable and focused for its key listener to receive the back
        // key.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Only the back key's down event is consumed; returning false for other keys and
                // for the up event lets them reach other handlers.
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN )
                {
                    Log.v("fromQuizPage", fromPage+"==="+quizComplete);
                    if (quizComplete) {
                        Log.v("fromQuizPage", fromPage);
                        quizComplete = false;

                        // For video, only the claim is sent, with "No", and the fragment is not
                        // removed on this path; other sources mark the offer and go back at once.
                        if (fromPage.equalsIgnoreCase("video")) {
                            GetVideoClaim(appPreference.getUserId(), offerId, "No");
                        } else {
                            appPreference.putDeleteItem(offerId);
                            appPreference.putSearchCatItem(offerId);
                            removeFragment("quiz");
                            backAction();
                            HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                            HomeActivity.fabimage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With the quiz incomplete, back hides the arrow and shows the Yes/No
                        // prompt instead of leaving.
                        imgBack.setVisibility(View.GONE);
                        dialogLayout.setVisibility(View.VISIBLE);
                    }

                    return true;
                }
                return false;
            }
        });

        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismisses the prompt and restores the arrow and the WebView.
                imgBack.setVisibility(View.VISIBLE);
                webLink.setVisibility(View.VISIBLE);
                dialogLayout.setVisibility(View.GONE);
            }
        });

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("fromQuizPage", fromPage);
                // Yes leaves without a completed answer: video sends the claim with "No" as its
                // cashback value, while other sources mark the offer; both then remove the quiz
                // and go back.
                if (fromPage.equalsIgnoreCase("video")) {
                    GetVideoClaim(appPreference.getUserId(), offerId, "No");
                } else {
                    appPreference.putDeleteItem(offerId);
                    appPreference.putSearchCatItem(offerId);
                }
                removeFragment("quiz");
                backAction();
                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                HomeActivity.fabimage.setVisibility(View.VISIBLE);
            }
        });

        // setOnScrollChangeListener exists from API 23; on older devices only the poll changes
        // these icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webLink.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // At the top of the page the relevant control shows, the back arrow before
                    // completion and btnDone after; any other scroll position hides it, though the
                    // poll re-shows btnDone within 2 s.
                    if (!quizComplete) {
                        if (scrollY == 0) {
                            imgBack.setVisibility(View.VISIBLE);
                        } else {
                            imgBack.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (scrollY == 0) {
                            btnDone.setVisibility(View.VISIBLE);
                        } else {
                            btnDone.setVisibility(View.INVISIBLE);
                        }
                    }

                }
            });
        }
    }

    /**
     * Posts the claim asynchronously. The "cashback" parameter carries the answer text (doneText
     * or "No"), and the first argument is "Bearer " followed by the user id.
     */
    private void GetVideoClaim(String userId, final String offerId, String cashback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("offer_id", offerId);
        // String.valueOf on a null latitude or longitude sends the text "null".
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("cashback", cashback);

        serviceInterface.getVideoClaim("Bearer "+appPreference.getUserId(),params)
                .enqueue(new Callback<ScanUpdateResponse>() {
                    @Override
                    public void onResponse(Call<ScanUpdateResponse> call, Response<ScanUpdateResponse> response) {
                        // Only a success status opens the result dialog, using the server's
                        // cashback string and result type; other statuses and failures show
                        // nothing.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                            ShowDialogAfterVideo(response.body().getCashback(), response.body().getResult());
                        }
                    }

                    @Override
                    public void onFailure(Call<ScanUpdateResponse> call, Throwable t) {

                    }
                });

    }

    /**
     * Builds a non-cancelable result dialog; the local dialog and txtHead shadow the fields of the
     * same names, so the loading dialog is untouched.
     */
    private void ShowDialogAfterVideo(String cashback, String type) {
        //show dialog
        final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setContentView(R.layout.dialog_video);
        dialog.setCancelable(false);

        ConstraintLayout consBWrong = dialog.findViewById(R.id.consLayout);
        ImageView imgWrong = dialog.findViewById(R.id.img_wrong);
        TextView txtHead = dialog.findViewById(R.id.tv_bardcode);
        TextView txtMessage = dialog.findViewById(R.id.tv_bardcode_txt);
        ConstraintLayout consPopup = dialog.findViewById(R.id.consPopup);
        ImageView imgPopup = dialog.findViewById(R.id.imgPopup);
        Button btnOk = dialog.findViewById(R.id.btnOk);

        // cashback must be numeric text. "0" or any negative value takes the sorry branch, while
        // "5" with type "cashback" shows the received-cashback heading; a non-numeric string makes
        // parseDouble throw.
        double cashBack = Double.parseDouble(cashback);
        if (cashBack > 0) {
            Glide.with(mActivity).load(R.drawable.final_lucky_draw).into(imgWrong);
            // With a positive amount and a type other than "lucky_draw" or "cashback", only the
            // image changes and the layout's own texts remain.
            if (type.equalsIgnoreCase("lucky_draw")) {
                txtHead.setText("Added to Lucky Draw");
                txtMessage.setText("Congratulations, you are added to the lucky draw \nfor a chance to win AED " + cashback + " .\nGood Luck.");
            } else if (type.equalsIgnoreCase("cashback")){
                Glide.with(mActivity).load(R.drawable.ic_after_video).into(imgWrong);
                txtHead.setText("Received AED "+cashback+" Cashback");
                txtMessage.setText("Instant Cash Rewards has been\n deposited to your Znap wallet");
            }
        } else {
            Glide.with(mActivity).load(R.drawable.sorry).into(imgWrong);
            txtHead.setText("Sorry, cashback not received");
            txtMessage.setText("You have answered one or more questions wrong. Hence cash back not provided. \n Check other offers to earn cash back");
        }

        // setCancelable(false) blocks back-key and outside-touch dismissal, so this close icon is
        // what dismisses the dialog.
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Reveals the screen the quiz was opened from by tag, after the quiz fragment is removed;
     * matching is case-insensitive. "video" and "offerDetail" prefer an existing "searchcat"
     * SearchCatFragment and hide "home", otherwise falling back to "home". "offerList" shows
     * "home", "searchcat" shows itself and hides "home", and any other fromPage changes nothing.
     */
    private void backAction() {
        Log.v("fromPage", fromPage);
        if (fromPage.equalsIgnoreCase("video")) {
            Log.v("fromPage1", fromPage);
            // instanceof also yields false when no fragment carries the tag, so a missing
            // "searchcat" falls through to the home branch.
            if (getFragmentManager().findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                Log.v("fromPage2", fromPage);
                showFragment("searchcat");
                if (getFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                    hideFragment("home");
                }
            } else {
                if (getFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                    Log.v("fromPage3", fromPage);
                    showFragment("home");
                }
            }
        } else if (fromPage.equalsIgnoreCase("offerList")){

            Log.v("fromPage3", fromPage);
            if (fromPage.equalsIgnoreCase("searchcat")) {
                showFragment("searchcat");
                if (getFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                    hideFragment("home");
                }
            } else {
                showFragment("home");
            }
        } else if (fromPage.equalsIgnoreCase("searchcat")) {
            Log.v("fromPage4", fromPage);
            showFragment("searchcat");
            if (getFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                hideFragment("home");
            }
        } else if (fromPage.equalsIgnoreCase("offerDetail")) {
            Log.v("fromPage5", fromPage);
            if (getFragmentManager().findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                showFragment("searchcat");
                if (getFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                    hideFragment("home");
                }
            } else {
              showFragment("home");
            }
        }
    }

    private void backPressed() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(mActivity);
        builder.setMessage("Do you want to exit from Quiz section?")
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Action for 'Yes' Button
                                Log.v("fromQuizPage", fromPage);
                                appPreference.putDeleteItem(offerId);
                                appPreference.putSearchCatItem(offerId);
                                dialog.dismiss();
                                dialog.cancel();
                                removeFragment("quiz");
                                backAction();
                                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                                HomeActivity.fabimage.setVisibility(View.VISIBLE);
                                getcount();
                            }
                        }).setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //  Action for 'NO' Button
                        dialog.cancel();
                    }
                });
        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Starts the completion poll. After 250 ms and then every 2000 ms, the timer thread posts
     * Update to this handler, which was created on the main thread, so the view changes run there.
     */
    @Override
    public void onResume() {
        super.onResume();

        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                if (quizComplete) {
                    btnDone.setVisibility(View.VISIBLE);
                    imgBack.setVisibility(View.GONE);
                }
            }
        };
        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 250, 2000);
    }

    /**
     * A cancelled Timer cannot be rescheduled, so each onResume builds a new one after this cancel
     * ends polling while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Bridge exposed to the page as "Android"; mContext is stored, but showToast does not use it.
     */
    public class WebAppInterface1 {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface1(Context c) {
            mContext = c;
        }

        // Here you must use annotation if your app deploy for Android 4.2 or upper
        @JavascriptInterface
        public void showToast(String toastMsg) { // Must add annotation JavascriptInterface for min SDK version 17
            // WebView calls bridge methods on its own background thread, so this only sets fields,
            // and the main-thread poll turns the flag into visible controls. For example,
            // showToast("yes") later makes the non-video Done path show a lucky-draw dialog.
            quizComplete = true;
            doneText = toastMsg;
            Log.v("doneText", doneText+" ****");
        }
    }

    /**
     * Shows the activity's count badge from the locally stored claim count: 3 shows "3", while
     * zero or less hides both badge views.
     */
    public void getcount() {
        int intValue = appPreference.getClaimCount();
        Log.v("claimCount1", intValue + "");
        if (intValue > 0) {
            HomeActivity.rotateView.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setText(intValue+"");
        } else {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        }

    }

    /**
     * This screen ignores banners; the profile and cash-out callbacks below are empty as well.
     */
    @Override
    public void onBannerResponse(BannerResponse response) {
    }

    @Override
    public void onCountResponse(CountResponse response) {
        // A "success" status with a positive count shows it on the badge, and zero or less hides
        // the badge; any other status toasts the server message, and a null response does nothing.
        if (response != null && response.getStatus().equals("success")) {
            if (response.getCount() > 0) {
                HomeActivity.rotateView.setVisibility(View.VISIBLE);
                HomeActivity.tvCount.setVisibility(View.VISIBLE);
                HomeActivity.tvCount.setText(String.valueOf(response.getCount()));
            } else {
                // disableButton
                HomeActivity.rotateView.setVisibility(View.GONE);
                HomeActivity.tvCount.setVisibility(View.GONE);
            }
        } else if (response != null) {
            UiUtils.showToast(mActivity, response.getMessage());
        }
    }

    @Override
    public void onProfileResponse(ProfileResponse response) {

    }

    @Override
    public void onCompleteProfileResponse(CompleteProfileResponse response) {

    }

    @Override
    public void showLoading() {
        // The loading dialog is built on first use and reused afterwards.
        if (dialog == null) {
            dialog = UiUtils.showLoadingAlertDialog(getContext());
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

    /**
     * Any error starts InternetCheckActivity and finishes the host activity; the error text itself
     * is not used.
     */
    @Override
    public void showError(String error) {
        startActivity(new Intent(mActivity, InternetCheckActivity.class));
        mActivity.finish();
    }

    @Override
    public void onUserProfileResponse(GetUserProfileResponse body) {

    }

    @Override
    public void onCashOutResponse(CashOutResponse response) {

    }

}
