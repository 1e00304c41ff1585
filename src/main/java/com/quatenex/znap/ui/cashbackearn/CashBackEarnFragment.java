/*
 * Runs the referral screen. On view creation it reads a share template and a cashback amount from
 * the arguments, shows the stored cashback, and asks CashBackEarnPresenter for the referred users.
 * Those users come back through onReferalCashBackResponse into CashBackEarnAdapter, while the
 * presenter brackets the request with showLoading and hideLoading. Each of the three share icons
 * builds a Firebase short dynamic link from the referral URL in link, puts it into the template in
 * place of "###", and hands the text to a share intent. The back icon replaces this screen with
 * ReferFriendFragment.
 */
package com.quatenex.znap.ui.cashbackearn;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.response.refercaskback.ReferCashBackResponse;
import com.quatenex.znap.ui.referfriend.ReferFriendFragment;
import com.quatenex.znap.utils.UiUtils;

import java.util.Locale;

/**
 * Implements CashBackEarnView so the presenter can toggle the loading dialog and deliver the
 * referral list to this screen.
 */
public class CashBackEarnFragment extends BaseFragment implements CashBackEarnView {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    /**
     * Created on the first showLoading call and reused on later calls, so only one loading dialog
     * exists per fragment.
     */
    private AlertDialog dialog;
    private CashBackEarnPresenter cashBackEarnPresenter;

    @BindView(R.id.tv_earn)
    TextView tvEarn;
    @BindView(R.id.tv_cashback)
    TextView tvCashback;
    @BindView(R.id.tv_cash_ade)
    TextView tvCashAde;
    @BindView(R.id.tv_earn_amount)
    TextView tvEarnAmount;
    @BindView(R.id.card_refer)
    CardView cardRefer;
    @BindView(R.id.tv_network)
    TextView tvNetwork;
    @BindView(R.id.rv_referal)
    RecyclerView rvReferal;
    /**
     * Built in onViewCreated after the request is started; onReferalCashBackResponse hands it the
     * user list.
     */
    private CashBackEarnAdapter cashBackEarnAdapter;
    /**
     * Empty-state view: visible when the response carries no users, hidden when it carries at
     * least one.
     */
    @BindView(R.id.emptyLottie)
    Button emptyLottie;
    @BindView(R.id.tv_earn_more)
    TextView tvEarnMore;
    @BindView(R.id.imageView16)
    ImageView imageView16;
    private AppPreference appPreference;
    @BindView(R.id.img_whatsapp)
    ImageView imgWhatsapp;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    /**
     * Long referral URL built from the stored referral code; assigned only when arguments are
     * present, and used as the target of every dynamic link.
     */
    private String link;
    /**
     * Template from the "share" argument; each share method swaps its "###" marker for the short
     * link before sending.
     */
    private String shareMessage;
    /**
     * Most recent short link from Firebase; each completed share request overwrites it.
     */
    Uri myInvitationUrl;
    @BindView(R.id.textView38)
    TextView txtMany;

    /**
     * Amount from the "cashback" argument, padded to two decimals before it is shown in txtMany.
     */
    private String referralCashback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refer_cash_earn, container, false);
        // Binding has to happen here, before onViewCreated reads any @BindView field.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getValue and the link below both read the referral code through this preference object.
        appPreference = AppController.getInstance().getAppPreference();

        if (getArguments() != null) {
            shareMessage = getArguments().getString("share");
            referralCashback = getArguments().getString("cashback");

            // An amount with one decimal digit gets a trailing zero so it shows two decimals, e.g.
            // "5.0" becomes "5.00".
            if (referralCashback.length() >= 3 && referralCashback.charAt(referralCashback.length() - 2) == '.') {
                // Other shapes pass through unchanged: "12.5" becomes "12.50", "10.25" stays as it
                // is because its second-to-last char is '2', and "5" is shorter than three
                // characters.
                referralCashback = referralCashback + "0";

            }
            String AED_txt = "Get as many of your friends to sign up and make successful claims. Earn up to AED " + referralCashback;
            txtMany.setText(AED_txt);
            // The referral code is appended as the ref query value. This URL becomes the deep link
            // behind every short link.
            link = "https://app.example/app/?ref=" + appPreference.getReferralCode();
            Log.i("referralCode", link);
        }
        txtHead.setText("Referrals");
        txtHead.setVisibility(View.VISIBLE);
        imgHead.setVisibility(View.GONE);

        // Locale.US keeps '.' as the decimal separator whatever the device locale, so a stored
        // "3.456" shows as "3.46". A stored value that is not numeric makes parseDouble throw
        // NumberFormatException.
        tvCashback.setText(String.format(Locale.US, "%.2f", Double.parseDouble(appPreference.getCashBack())));

        // Stops the list from dispatching nested scroll events, so it does not scroll on its own
        // inside its parent.
        rvReferal.setNestedScrollingEnabled(false);

        // setView must come before getCashbackEarn, because that method calls view.showLoading
        // straight away through the view the presenter holds.
        cashBackEarnPresenter = new CashBackEarnPresenter();
        cashBackEarnPresenter.setView(this);
        cashBackEarnPresenter.getCashbackEarn(appPreference.getUserId());
        // The adapter has to be attached before the presenter's response reaches
        // onReferalCashBackResponse, which calls setList on it.
        rvReferal.setLayoutManager(new LinearLayoutManager(mActivity));
        cashBackEarnAdapter = new CashBackEarnAdapter(mActivity);
        rvReferal.setAdapter(cashBackEarnAdapter);

        // These three icons are wired by hand rather than through @OnClick. Each tap starts its
        // own short-link request.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMessage();
            }
        });

        imgMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMessenger();
            }
        });

        imgWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                shareWhatsapp();


            }
        });


    }


    /**
     * Builds a fixed invitation text that embeds the user's referral code in a register URL.
     */
    private String getValue() {
        String value = "Hey did you know you could save upto AED 100 on weekly Grocery Shopping?\n" +
                "\n" +
                " Get your Cash Rewards on the Brands you buy on Znap.\n" +
                "\n" +
                "Signup with https://app.example/register?ref=" + appPreference.getReferralCode() + " and get a bonus AED 5.00 cash on your first successful claim";

        return value;
    }

    /**
     * Sends the templated message to a single messaging app. The intent is built only inside the
     * success listener, so if short-link creation fails, nothing is sent and no message is shown.
     */
    private void shareWhatsapp() {
        // The short link wraps link under the given domain prefix. It targets the Android app at
        // version code 48 or later and the iOS app at version 1.0.1 or later.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix("https://links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.quatenex.znap")
                                .setMinimumVersion(48)
                                .build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.ios")
                        .setAppStoreId("123456789")
                        .setMinimumVersion("1.0.1")
                        .build())
                .buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink result) {
                        // The link arrives asynchronously and the user may have left the screen by
                        // then; startActivity on a fragment that is no longer added throws
                        // IllegalStateException.
                        if (!isAdded()) return;

                        myInvitationUrl = result.getShortLink();
                        String textMessage = String.format("%s wants you to sign Znap app!",
                                "Znap Referrral");
                        String invitationLink = myInvitationUrl.toString();
                        // A template of "Join me: ###" becomes "Join me: " followed by the short
                        // link. A template without "###" is sent unchanged.
                        String msg = shareMessage.replace("###", invitationLink);
                        String msgHtml = String.format(
                                "<p>Let's use Znap app together! Use my <a href=\"%s\">referrer link</a>!</p>",
                                invitationLink);

                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("text/plain");
                        // Restricting the intent to one package means startActivity throws
                        // ActivityNotFoundException when that app is missing; the catch below
                        // turns this into a toast.
                        whatsappIntent.setPackage("com.whatsapp");
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, msg);
                        try {
                            startActivity(whatsappIntent);
                        } catch (ActivityNotFoundException ex) {
                            UiUtils.showToast(mActivity, "Whatsapp have not been installed.");
                        }


                    }
                });

    }

    /**
     * Same short-link steps as shareWhatsapp, but the text goes to the system chooser with a
     * subject line, so the user picks the target app.
     */
    private void shareMessage() {



        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix("https://links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.quatenex.znap")
                                .setMinimumVersion(48)
                                .build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.ios")
                        .setAppStoreId("123456789")
                        .setMinimumVersion("1.0.1")
                        .build())
                .buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink result) {
                        if (!isAdded()) return;

                        myInvitationUrl = result.getShortLink();
                        String textMessage = String.format("%s wants you to sign Znap app!",
                                "Znap Referrral");
                        String invitationLink = myInvitationUrl.toString();
                        String msg = shareMessage.replace("###", invitationLink);
                        String msgHtml = String.format(
                                "<p>Let's use Znap app together! Use my <a href=\"%s\">referrer link</a>!</p>",
                                invitationLink);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Get Cashback on Groceries with Znap");
                        intent.putExtra(Intent.EXTRA_TEXT, msg);
                        intent.setType("text/plain");
                        // Because the chooser lists every app that accepts ACTION_SEND with
                        // text/plain, no single package is required here.
                        startActivity(Intent.createChooser(intent, "Send via.."));


                    }
                });


    }

    /**
     * Same short-link steps again, but the message is prefilled into an SMS compose screen with no
     * recipient.
     */
    private void shareMessenger() {

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix("https://links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.quatenex.znap")
                                .setMinimumVersion(48)
                                .build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.ios")
                        .setAppStoreId("123456789")
                        .setMinimumVersion("1.0.1")
                        .build())
                .buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink result) {
                        if (!isAdded()) return;

                        myInvitationUrl = result.getShortLink();
                        String textMessage = String.format("%s wants you to sign Znap app!",
                                "Znap Referrral");
                        String invitationLink = myInvitationUrl.toString();
                        String msg = shareMessage.replace("###", invitationLink);
                        String msgHtml = String.format(
                                "<p>Let's use Znap app together! Use my <a href=\"%s\">referrer link</a>!</p>",
                                invitationLink);
                        // A bare "sms:" URI opens the messaging app without a number; the
                        // "sms_body" extra carries the prefilled text.
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
                        sendIntent.putExtra("sms_body", msg);

                        try {
                            startActivity(sendIntent);
                        } catch (ActivityNotFoundException e) {
                            UiUtils.showToast(mActivity, "No messaging app has been installed.");
                        }
                    }
                });


    }

    /**
     * Creates the dialog from the host activity on the first call, then shows the same instance on
     * each later call.
     */
    @Override
    public void showLoading() {
        if (dialog == null) {
            dialog = UiUtils.showLoadingAlertDialog(getContext());
            dialog.show();
        } else {
            dialog.show();
        }

    }

    /**
     * The isShowing check makes this harmless when called twice or before any showLoading.
     */
    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void showError(String message) {

    }

    /**
     * Returns the host activity, so showLoading builds its dialog from the activity; after the
     * fragment is detached this is null.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Ignores a null response. A non-empty user list replaces the adapter's data and hides the
     * empty view.
     */
    @Override
    public void onReferalCashBackResponse(ReferCashBackResponse response) {
        if (response != null) {
            if (response.getUsers() != null && response.getUsers().size() > 0) {
                cashBackEarnAdapter.setList(response.getUsers());
                emptyLottie.setVisibility(View.GONE);
            } else {
                emptyLottie.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Wired by the binding class to the back icon and imageView16.
     */
    @OnClick({R.id.imgBack, R.id.imageView16})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                // The "earn" tag is removed first, then ReferFriendFragment is added to
                // R.id.frameLayout under the tag "refer". Using add rather than replace leaves any
                // other fragment in that container in place.
                removeFragment("earn");
                Fragment referFriendFragment = new ReferFriendFragment();
                FragmentManager supportFragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.frameLayout, referFriendFragment, "refer");
                fragmentTransaction.commit();
                break;

            case R.id.imageView16:
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // FLAG_ACTIVITY_NEW_DOCUMENT opens the chosen app as its own entry in the recents
                // list.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://app.example");
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                break;
        }
    }
}
