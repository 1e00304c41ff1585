/*
 * Runs the screen shown after an upload. It sets up a transparent status bar and a sliding menu,
 * asks the referral presenter for the user's referral data, shows the check image and may start
 * the Play in-app review. The referral link starts from the stored code and is replaced if
 * onReferalResponse arrives with a success body, so a share tapped before that reply uses the
 * first link. Each share button wraps the current link in a short Firebase dynamic link and puts
 * it in place of the "###" marker in shareMessage. It then hands the text to a plain-text chooser,
 * an sms: handler or one fixed app package. Back and the continue text both open the home screen
 * and finish this activity.
 */
package com.quatenex.znap.ui.uploadthankyou;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseActivity;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.homemenu.HomeMenuResponse;
import com.quatenex.znap.data.response.referal.ReferalResponse;
import com.quatenex.znap.ui.home.HomeMenuAdapter;
import com.quatenex.znap.ui.home.HomePresenter;
import com.quatenex.znap.ui.home.SlidingInterface;
import com.quatenex.znap.ui.login.LoginActivity;
import com.quatenex.znap.ui.referfriend.ReferFriendPresenter;
import com.quatenex.znap.ui.referfriend.ReferFriendView;
import com.quatenex.znap.utils.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Of the interface callbacks, only onClick, onLogoutClicked and onReferalResponse do work here.
 * onItemClick, onCashOutClick, showLoading, hideLoading, showError and Profile have empty bodies.
 */
public class UploadThankYouActivity extends BaseActivity implements HomeMenuAdapter.HomeMenuClick, View.OnClickListener, SlidingInterface, ReferFriendView {

    @BindView(R.id.img_thank)
    ImageView imgThank;
    @BindView(R.id.img_email)
    ImageView imgEmail;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.img_whatsapp)
    ImageView imgWhatsapp;
    @BindView(R.id.img_root)
    ImageView imgRoot;
    @BindView(R.id.successView)
    VideoView successView;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.frameSuccess)
    FrameLayout frameSuccess;
    @BindView(R.id.placeHolder)
    View placeHolder;
    private RecyclerView lsitmenu;
    private Navigator navigator;
    private AlertDialog dialog;
    private AppPreference appPreference;
    private HomeMenuAdapter homeMenuAdapter;
    private List<HomeMenuResponse> homeMenuResponses = new ArrayList<>();
    private HomePresenter homePresenter;
    /**
     * Holds the "from" extra. It stays "" when the intent has no extras, but Bundle.getString
     * gives null when extras exist without that key, which is why onCreate checks for null before
     * comparing.
     */
    private String fromPage = "";
    private String[] menulist = {
            "Offers",
            "Apply Coupon",
            "Refer Friend",
            "History",
            "Settings",
            "Contact us",
            "Help",

    };
    private int[] menuimage = {
            R.drawable.ic_offers,
            R.drawable.ic_apply_coupon,
            R.drawable.ic_refer_friend,
            R.drawable.ic_history,
            R.drawable.ic_settings,
            R.drawable.ic_contact_us,
            R.drawable.ic_help

    };
    private List<File> fileList = new ArrayList<>();
    @BindView(R.id.imgPayCheck)
    ImageView imgPayCheck;
    @BindView(R.id.tv_well_credit)
    TextView txtCredit;
    private ReferFriendPresenter referFriendPresenter;
    /**
     * The referral URL that every share wraps. onCreate sets it from the stored code and
     * onReferalResponse may replace it later, so it can change while the screen is open.
     */
    private String link;
    /**
     * Created in onCreate before showRateApp runs, which dereferences it at once.
     */
    private ReviewManager reviewManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_thank_you);
        // Binding must follow setContentView so the bound ids exist. It fills the annotated view
        // fields and attaches onViewClicked to the four ids listed on that method.
        ButterKnife.bind(this);
        navigator = AppController.getInstance().getNavigator();
        appPreference = AppController.getInstance().getAppPreference();

        // getExtras() can be null even when the intent is not, so both are checked before reading
        // "from".
        if (getIntent() != null && getIntent().getExtras() != null) {
            fromPage = getIntent().getExtras().getString("from");
        }

        // On API 19 and 20 the translucent status flag is the only way to let content run behind
        // the status bar. From API 21 the flag is cleared instead, because setStatusBarColor has
        // no effect while it is set.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);

        }
        if (Build.VERSION.SDK_INT >= 21) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // The Play Core review manager shows the in-app review dialog when Play allows it.
        reviewManager = ReviewManagerFactory.create(this);


        // The view must be set before getRefer so the reply has somewhere to go. The link assigned
        // just below is the default until onReferalResponse overwrites it.
        referFriendPresenter = new ReferFriendPresenter();
        referFriendPresenter.setView(this);
        referFriendPresenter.getRefer(appPreference.getUserId());
        link = "https://cashback-app.example/app/?ref=" + appPreference.getReferralCode();
        // Glide ties this load to the activity's lifecycle, so it is cancelled when the activity
        // is destroyed.
        Glide.with(this)
                .load(R.raw.pay_check)
                .into(imgPayCheck);

        // The "###" marker is what each share callback replaces with the short link. The text is
        // assigned only here, so onCreate must run before any share.
        shareMessage = "Earn cash upto AED 200 per week with Znap Cashback App. Upload Bills, watch Videos, scan Products, take Quiz, purchase Vouchers, pay Bills & more to earn cash.\n" +
                "\n" +
                "Signup with ### and get AED 5 Cash immediately. Get an additional AED 5 cash on your first successful claim.\n" +
                "\n" +
                "Earn more by getting your friends on Znap, upto 10 AED per friend.\n" +
                "\n" +
                "It's raining Cash with Znap. Start earning now!";

        // Passes this activity as both listener arguments. onClick and onBackPressed later act on
        // slidingRootNav.
        setSlideingNav(imgRoot, this, this);

        if (fromPage != null) {
            // Example: from="Offers" or "stores" (in any case) shows the lucky-draw text. Any
            // other non-null value, including the empty default, goes to the else branch.
            if (fromPage != null && !TextUtils.isEmpty(fromPage) && fromPage.equalsIgnoreCase("stores") || fromPage.equalsIgnoreCase("offers")) {
                Log.v("fromBillPage", fromPage);
                txtCredit.setText("You're added to the Lucky Draw. Winners would be announced by Notification");
            } else {
                // The count is cleared only when it is positive, so a zero count is left as is.
                if (appPreference.getClaimCount() > 0) {
                    appPreference.clearClaimCount();
                }
            }
        }

        // Runs last, after the referral request and the view setup have been started.
        showRateApp();

    }

    /**
     * Sets or clears the given bits in the window's layout flags and then reapplies the
     * attributes. For example, with on=false, flags & ~bits removes only those bits and leaves
     * every other flag as it was.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Any click delivered to this listener closes the sliding menu, whatever view it came from.
     */
    @Override
    public void onClick(View v) {
        slidingRootNav.closeMenu();
    }

    /**
     * When the menu is open, back only closes it. Otherwise it opens home and finishes, so this
     * screen is not left on the back stack.
     */
    @Override
    public void onBackPressed() {
        if (slidingRootNav.isMenuOpened()) {
            slidingRootNav.closeMenu();
        } else {
            navigator.navigateToHomeActivity(this);
            finish();
        }
    }

    /**
     * The text returns to the home screen. The three icons each start an asynchronous share, so
     * nothing appears until the short link has been built.
     */
    @OnClick({R.id.textView16, R.id.img_whatsapp, R.id.img_email,
            R.id.img_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView16:
                navigator.navigateToHomeActivity(this);
                finish();
                break;
            case R.id.img_whatsapp:
                shareWhatsapp();
                break;
            case R.id.img_email:
                shareEmail();
                break;
            case R.id.img_message:
                shareMessanger();
                break;
            case R.id.imgBack:
                navigator.navigateToHomeActivity(this);
                finish();
                break;
        }
    }

    /**
     * Asks Play for review info asynchronously and, on success, launches the review flow. Play
     * decides whether a dialog actually appears, and the completion listener is not told either
     * way, so nothing follows it. On failure only the exception message is logged.
     */
    private void showRateApp() {

        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo  = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(tasks -> {
                    // Nothing to do once the review flow has finished.

                });
            } else {
                // There was some problem, continue regardless of the result.
                Log.e("reveiewError",task.getException().getMessage()+" =====");
            }
        });
    }

    /**
     * Builds a short dynamic link around link. Only a success listener is attached, so if the link
     * cannot be built, no share starts and no message is shown.
     */
    private void shareEmail() {
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix("https://share-links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.quatenex.znap")
                                .setMinimumVersion(48)
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                                .setAppStoreId("YOUR_APP_STORE_ID")
                                .setMinimumVersion("11.0")
                                .build())
                .buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                        // myInvitationUrl is a shared field, and each successful share callback
                        // overwrites it with its own short link.
                        myInvitationUrl = shortDynamicLink.getShortLink();

                        String subject = String.format("%s wants you to sign Znap app!", "Znap Referrral");
                        String invitationLink = myInvitationUrl.toString();
                        // replace swaps every "###" for the short link. shareMessage holds one
                        // marker, so the link appears once.
                        String msg = shareMessage.replace("###", invitationLink);
                        String msgHtml = String.format("<p>Let's use Znap app together! Use my <a href=\"%s\">referrer link</a>!</p>", invitationLink);


                        // A text/plain ACTION_SEND shown through a chooser lets the user pick any
                        // app that accepts plain text, not only a mail client.
                        Intent mailIntent = new Intent();
                        mailIntent.setAction(Intent.ACTION_SEND);
                        mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Get Cashback on Groceries with Znap");
                        mailIntent.putExtra(Intent.EXTRA_TEXT, msg);
                        mailIntent.setType("text/plain");

                        startActivity(Intent.createChooser(mailIntent, "Send via.."));
                    }
                });
    }

    /**
     * Each return to the foreground restarts successView, but only when canPause() reports true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (successView.canPause()) {
            successView.start();
        }
    }

    /**
     * Builds the short link the same way as shareEmail, then opens an sms: URI with the message in
     * the "sms_body" extra.
     */
    private void shareMessanger() {
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix("https://share-links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.quatenex.znap")
                                .setMinimumVersion(48)
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                                .setAppStoreId("YOUR_APP_STORE_ID")
                                .setMinimumVersion("11.0")
                                .build())
                .buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                        myInvitationUrl = shortDynamicLink.getShortLink();
                        String subject = String.format("%s wants you to sign Znap app!", "Znap Referrral");
                        String invitationLink = myInvitationUrl.toString();
                        String msg = shareMessage.replace("###", invitationLink);
                        String msgHtml = String.format("<p>Let's use Znap app together! Use my <a href=\"%s\">referrer link</a>!</p>", invitationLink);

                        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
                        sendIntent.putExtra("sms_body", msg);
                        try {
                            startActivity(sendIntent);
                        } catch (ActivityNotFoundException e) {
                            UiUtils.showToast(UploadThankYouActivity.this, "No messaging app has been installed.");
                        }
                    }
                });
    }

    /**
     * Builds the short link the same way as shareEmail, but setPackage pins the send intent to one
     * app, so no chooser appears.
     */
    private void shareWhatsapp() {
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix("https://share-links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.quatenex.znap")
                                .setMinimumVersion(48)
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                                .setAppStoreId("YOUR_APP_STORE_ID")
                                .setMinimumVersion("11.0")
                                .build())
                .buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                        myInvitationUrl = shortDynamicLink.getShortLink();
                        String subject = String.format("%s wants you to sign Znap app!", "Znap Referrral");
                        String invitationLink = myInvitationUrl.toString();
                        String msg = shareMessage.replace("###", invitationLink);
                        String msgHtml = String.format("<p>Let's use Znap app together! Use my <a href=\"%s\">referrer link</a>!</p>", invitationLink);


                        Intent waIntent = new Intent(Intent.ACTION_SEND);
                        waIntent.setType("text/plain");
                        waIntent.setPackage("com.whatsapp");

                        waIntent.putExtra(Intent.EXTRA_TEXT, msg);
                        try {
                            startActivity(waIntent);
                        } catch (ActivityNotFoundException e) {
                            UiUtils.showToast(UploadThankYouActivity.this, "Whatsapp have not been installed.");
                        }

                    }
                });
    }

    /**
     * shareMessage is assigned in onCreate, and myInvitationUrl is written by each share callback.
     * Both are read only in those callbacks, which run on the main thread.
     */
    private String shareMessage;
    private Uri myInvitationUrl;

    /**
     * Builds another referral text from the stored code and the referral amount. Locale.US keeps a
     * dot as the decimal mark whatever the device locale, so 5.0 becomes "5.00".
     */
    private String getValue() {
        return "Hey did you know you could save upto AED 100 on weekly Grocery Shopping?\n\n" +
                " Get your Cash Rewards on the Brands you buy on Znap.\n\n" +
                "Signup with https://cashback-app.example/register?ref=" + appPreference.getReferralCode() + " and get a bonus " + String.format(Locale.US, "%.2f", (appPreference.getReferralAmount())) + " cash on your first successful claim";
    }


    @Override
    public void onItemClick(HomeMenuResponse homeMenu, int position) {

    }

    /**
     * Shows a confirmation dialog that cannot be cancelled, so back and outside taps do not close
     * it. Yes signs out and opens login, and no just dismisses it.
     */
    @Override
    public void onLogoutClicked() {
        final Dialog dialog = new Dialog(this, R.style.dialog_center);
        dialog.setContentView(R.layout.dailog_signout);
        dialog.setCancelable(false);
        TextView txtYes, txtNo;
        txtYes = (TextView) dialog.findViewById(R.id.tv_yes);
        txtNo = (TextView) dialog.findViewById(R.id.tv_no);
        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preferences are cleared before LoginActivity starts, so it opens with no stored
                // user. finish() then drops this screen from the back stack.
                appPreference.clearPreferences();
                dialog.dismiss();
                startActivity(new Intent(UploadThankYouActivity.this, LoginActivity.class));
                finish();
            }
        });
        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onCashOutClick() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void Profile(ImageView imageView) {

    }

    /**
     * A null body or a non-"success" status leaves link unchanged. The "web" method uses the
     * server-provided URL, and any other method stores the referral code and rebuilds the app link
     * from it.
     */
    @Override
    public void onReferalResponse(ReferalResponse body) {
        if (body != null && body.getStatus().equalsIgnoreCase("success")) {
            if (body.getReferralMethod().equalsIgnoreCase("web")) {
                link = body.getReferralUrl();
            } else {
                // The code is stored first, and link is then rebuilt by reading it back from the
                // preference, in the same way onCreate builds its default.
                appPreference.putReferralCode(body.getReferralCode());
                link = "https://cashback-app.example/app/?ref=" + appPreference.getReferralCode();
                Log.i("referralCode", link);
            }
        }

    }

}
