/*
 * Runs in two network steps. onViewCreated reads the arguments, fills the heading, disables "Sure"
 * and calls offers/meta through getScanPopup. A successful reply is stored in scanPopups and
 * enables the button. startOffer then chooses the quiz, video or scan path from that stored reply.
 * The scan path needs a second request before openOfferScreen swaps this pop-up for the offer
 * screen in one transaction. Every callback checks isAdded() and a non-null unbinder, because
 * onDestroyView clears unbinder once the bound views are gone.
 */
package com.quatenex.znap.popup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.getscan.GetScanResponse;
import com.quatenex.znap.data.response.popups.ScanPopups;
import com.quatenex.znap.ui.barcode.BarCodeFragment;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.quiz.QuizStartFragment;
import com.quatenex.znap.ui.scan.ScanFragment;
import com.quatenex.znap.ui.video.VideoFragment;
import com.quatenex.znap.utils.TextUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Offer pop-up shown under the tag "popups" before a scan, quiz or video offer starts. It loads
 * the offer's how-it-works and terms from offers/meta; "Sure" then opens the offer screen
 * (BarCodeFragment or ScanFragment for scans, QuizStartFragment, VideoFragment) and the close
 * icon or Back removes the pop-up. Arguments: "offerId", "fromPage", "offerType", optional
 * "videoUrl" and "cashback" (double).
 */
public class PopupFragment extends BaseFragment {

    @BindView(R.id.txtCount)
    TextView txtCount;
    @BindView(R.id.imgCircle)
    ImageView imgCircle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.txtSub)
    TextView txtSub;
    @BindView(R.id.viewBg)
    View viewBg;
    @BindView(R.id.txtWorks)
    TextView txtWorks;
    @BindView(R.id.txtTerms)
    TextView txtTerms;
    @BindView(R.id.webWorks)
    WebView webWorks;
    @BindView(R.id.webTerms)
    WebView webTerms;
    @BindView(R.id.tv_offer_quiz1)
    ConstraintLayout tvSure;
    @BindView(R.id.img_close1)
    ImageView tvCancel;

    /**
     * Both fields are filled when the fragment object is constructed, so AppController must
     * already have its instance by then.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    private ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);
    private Unbinder unbinder;

    /**
     * offerId is passed to Integer.parseInt on the video and scan paths, so those paths need it to
     * be an integer string.
     */
    private String offerId, fromPage, offerType, videoUrl;
    /**
     * A value of 0 or less means no amount was given, and the server's amount is used instead.
     */
    private double cashback;
    /**
     * Stays null until offers/meta succeeds; startOffer does nothing while it is null.
     */
    private ScanPopups scanPopups;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popup, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            offerId = getArguments().getString("offerId");
            fromPage = getArguments().getString("fromPage");
            offerType = getArguments().getString("offerType");
            videoUrl = getArguments().getString("videoUrl");
            // getDouble returns 0.0 when "cashback" is absent, which leads to the server amount
            // being used.
            cashback = getArguments().getDouble("cashback");
        }
        // These defaults keep the switch on offerType and fromPage.equalsIgnoreCase in
        // openOfferScreen from failing on null.
        if (fromPage == null) fromPage = "";
        if (offerType == null) offerType = "";

        // Any type other than "quiz" or "video", including the empty default, gets the scan texts.
        switch (offerType) {
            case "quiz":
                txtHead.setText("Quiz Offer");
                txtSub.setText("Answer the quiz questions to earn cash back");
                break;
            case "video":
                txtHead.setText("Video Offer");
                txtSub.setText("Watch the full video to earn cash back");
                break;
            default:
                txtHead.setText("Scan Offer");
                txtSub.setText("Scan the product barcode to earn cash back");
                break;
        }
        txtWorks.setText("How it works");
        txtTerms.setText("Terms & Conditions");
        // For example, a cashback of 15.0 shows "AED 15.0"; 0 passes null, which hides the amount
        // and its circle.
        showCashback(cashback > 0 ? String.valueOf(cashback) : null);

        // "Sure" waits for offers/meta, which carries the quiz id, video link and scan id.
        tvSure.setEnabled(false);
        tvSure.setAlpha(.5f);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is also ignored inside startOffer while scanPopups is still null.
                startOffer();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("popups");
            }
        });

        // HomeActivity's Back handling skips while this pop-up exists, so it closes itself.
        view.setFocusableInTouchMode(true);
        // A view only receives key events while it has focus, so it is made focusable and then
        // asks for focus.
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both the down and the up event of Back are consumed, so neither reaches the
                // activity; only the up event closes, so one press closes the pop-up once.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        removeFragment("popups");
                    }
                    return true;
                }
                // Keys other than Back are left for normal handling.
                return false;
            }
        });

        loadOfferMeta();
    }

    private void showCashback(String amount) {
        if (TextUtils.isEmpty(amount)) {
            txtCount.setVisibility(View.GONE);
            imgCircle.setVisibility(View.GONE);
        } else {
            txtCount.setVisibility(View.VISIBLE);
            imgCircle.setVisibility(View.VISIBLE);
            txtCount.setText("AED " + amount);
        }
    }

    private void loadOfferMeta() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", appPreference.getUserId());
        map.put("offer_id", offerId);
        // The bearer token is the user id itself.
        service.getScanPopup("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<ScanPopups>() {
            @Override
            public void onResponse(Call<ScanPopups> call, Response<ScanPopups> response) {
                // The reply can arrive after the view is destroyed; without this check the bound
                // views would be touched after unbind.
                if (!isAdded() || unbinder == null) return;
                ScanPopups body = response.body();
                if (body != null && "success".equalsIgnoreCase(body.getStatus())) {
                    scanPopups = body;
                    // The server amount is shown as sent, and only when the arguments gave none.
                    if (cashback <= 0) showCashback(body.getCashback());
                    if (!TextUtils.isEmpty(body.getOffer_type_howto())) {
                        // The how-it-works HTML is rendered from a string with no base URL.
                        webWorks.loadDataWithBaseURL(null, body.getOffer_type_howto(), "text/html", "UTF-8", null);
                    } else {
                        // The heading is hidden together with its empty web view.
                        txtWorks.setVisibility(View.GONE);
                        webWorks.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(body.getOffer_type_terms())) {
                        webTerms.loadDataWithBaseURL(null, body.getOffer_type_terms(), "text/html", "UTF-8", null);
                    } else {
                        txtTerms.setVisibility(View.GONE);
                        webTerms.setVisibility(View.GONE);
                    }
                    // Only a "success" reply enables the button.
                    tvSure.setEnabled(true);
                    tvSure.setAlpha(1f);
                } else {
                    // true makes OKAY also close the pop-up, since without offer data it cannot
                    // continue.
                    showInfo(body != null && !TextUtils.isEmpty(body.getMessage())
                            ? body.getMessage() : "Something went wrong", true);
                }
            }

            @Override
            public void onFailure(Call<ScanPopups> call, Throwable t) {
                if (!isAdded() || unbinder == null) return;
                showInfo("Something went wrong", true);
            }
        });
    }

    private void startOffer() {
        if (scanPopups == null) return;
        // The offer type from the arguments wins; the server's type is used only when the argument
        // was empty.
        String type = !TextUtils.isEmpty(offerType) ? offerType : scanPopups.getOfferType();
        if ("quiz".equals(type)) {
            startQuiz();
        } else if ("video".equals(type)) {
            startVideo();
        } else {
            // Any other type, including a null one from the server, is treated as a scan.
            loadScan();
        }
    }

    private void startQuiz() {
        double amount = cashback;
        // For example, an argument of 0 and a server value of "12.5" give 12.5; an unparsable
        // server value gives 0.
        if (amount <= 0 && !TextUtils.isEmpty(scanPopups.getCashback())) {
            try {
                amount = Double.parseDouble(scanPopups.getCashback());
            } catch (NumberFormatException e) {
                amount = 0;
            }
        }
        QuizStartFragment quizStartFragment = new QuizStartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("offerId", offerId);
        bundle.putString("offerAction", scanPopups.getOffer_action());
        bundle.putString("fromPage", fromPage);
        bundle.putDouble("cashback", amount);
        quizStartFragment.setArguments(bundle);
        // These static HomeActivity views stay hidden while the offer screen is shown.
        HomeActivity.customBottomBar.setVisibility(View.GONE);
        HomeActivity.fabimage.setVisibility(View.GONE);
        openOfferScreen(quizStartFragment, "quizstart");
    }

    private void startVideo() {
        VideoFragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        // VideoFragment plays the link it gets as "offerAction".
        bundle.putString("offerAction", !TextUtils.isEmpty(videoUrl) ? videoUrl : scanPopups.getOffer_action());
        bundle.putInt("offerid", Integer.parseInt(offerId));
        bundle.putString("fromPage", fromPage);
        bundle.putString("actionKey", scanPopups.getAction_key());
        bundle.putString("actionResult", scanPopups.getAction_result());
        bundle.putString("actionValue", scanPopups.getAction_value());
        videoFragment.setArguments(bundle);
        HomeActivity.customBottomBar.setVisibility(View.GONE);
        HomeActivity.fabimage.setVisibility(View.GONE);
        // The video path also hides the count and rotating view, which the quiz path leaves
        // untouched.
        HomeActivity.tvCount.setVisibility(View.GONE);
        HomeActivity.rotateView.setVisibility(View.GONE);
        openOfferScreen(videoFragment, "video");
    }

    /**
     * A scan offer needs its scan details (claim/scan/get) first; single and multiple scans use
     * the barcode screen, other scan types the product list of ScanFragment.
     */
    private void loadScan() {
        // Disabled so a second tap cannot start a second request; both callbacks enable it again.
        tvSure.setEnabled(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", appPreference.getUserId());
        map.put("offer_id", offerId);
        // For a scan offer, offer_action carries the scan id.
        map.put("scan_id", scanPopups.getOffer_action());
        service.getScan("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<GetScanResponse>() {
            @Override
            public void onResponse(Call<GetScanResponse> call, Response<GetScanResponse> response) {
                if (!isAdded() || unbinder == null) return;
                tvSure.setEnabled(true);
                GetScanResponse body = response.body();
                if (body == null || !"success".equalsIgnoreCase(body.getStatus())) {
                    // false keeps the pop-up open, so the user can tap "Sure" again.
                    showInfo(body != null && !TextUtils.isEmpty(body.getMessage())
                            ? body.getMessage() : "Something went wrong", false);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("offerid", Integer.parseInt(offerId));
                bundle.putString("offeraction", scanPopups.getOffer_action());
                // The whole scan response is handed to the next screen, so it does not need to
                // fetch it again.
                bundle.putSerializable("scanResponse", body);
                bundle.putString("fromPage", fromPage);
                HomeActivity.customBottomBar.setVisibility(View.GONE);
                HomeActivity.fabimage.setVisibility(View.GONE);
                // The comparison ignores case, so "Single" also opens the barcode screen; any
                // other scan type opens ScanFragment under the tag "multiplescan".
                if ("single".equalsIgnoreCase(body.getScanType()) || "multiple".equalsIgnoreCase(body.getScanType())) {
                    BarCodeFragment barCodeFragment = new BarCodeFragment();
                    barCodeFragment.setArguments(bundle);
                    openOfferScreen(barCodeFragment, "barcode");
                } else {
                    ScanFragment scanFragment = new ScanFragment();
                    scanFragment.setArguments(bundle);
                    openOfferScreen(scanFragment, "multiplescan");
                }
            }

            @Override
            public void onFailure(Call<GetScanResponse> call, Throwable t) {
                if (!isAdded() || unbinder == null) return;
                tvSure.setEnabled(true);
                showInfo("Something went wrong", false);
            }
        });
    }

    /**
     * Replaces the pop-up by the offer screen. The list page underneath is hidden; the offer
     * screens show "searchcat" or "home" again when they close.
     */
    private void openOfferScreen(Fragment fragment, String tag) {
        // Any fromPage other than "searchcat", including the empty default, hides "home".
        String pageTag = fromPage.equalsIgnoreCase("searchcat") ? "searchcat" : "home";
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment page = getFragmentManager().findFragmentByTag(pageTag);
        if (page != null) {
            transaction.hide(page);
        }
        // Removing the pop-up and adding the offer screen in the same transaction means both
        // changes are applied together when it commits.
        transaction.remove(this);
        transaction.add(R.id.frameLayout, fragment, tag);
        transaction.commit();
    }

    /**
     * close decides whether OKAY also removes the pop-up; mActivity is used as the dialog's
     * context.
     */
    private void showInfo(String message, final boolean close) {
        new AlertDialog.Builder(mActivity)
                .setTitle("Info")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OKAY", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog can outlive the fragment, so the pop-up is only removed while
                        // the fragment is still added.
                        if (close && isAdded()) {
                            removeFragment("popups");
                        }
                    }
                })
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null is what the network callbacks check; it also prevents a second
        // unbind, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
