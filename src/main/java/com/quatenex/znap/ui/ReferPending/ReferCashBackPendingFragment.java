/*
 * Shows the user's pending referrals and lets them remind referred friends or share their referral
 * link. Fragment arguments supply a share template and a cashback amount, which fill the header
 * text and the referral link. The presenter then fetches the pending list for the stored user id
 * and returns it through onReferalPendingResponse to the adapter. A tapped item reaches
 * getItemClick, which posts a reminder through Retrofit, and each share icon builds a Firebase
 * short dynamic link from link and puts it into the "###" slot of the template. link and
 * shareMessage are set only when arguments exist, and every share handler reads both.
 */
package com.quatenex.znap.ui.ReferPending;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.Toast;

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
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.cashout.CashOutResponse;
import com.quatenex.znap.data.response.refercashbackpending.ReferPendingResponse;
import com.quatenex.znap.data.response.refercashbackpending.UsersItem;
import com.quatenex.znap.ui.internetCheck.InternetCheckActivity;
import com.quatenex.znap.ui.referfriend.ReferFriendFragment;
import com.quatenex.znap.utils.UiUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both the presenter's view callbacks and the adapter's click callback, so taps on list
 * items come straight back to this fragment.
 */
public class ReferCashBackPendingFragment extends BaseFragment implements ReferCashBackPendingView,ReferPendingAdapter.ReferPendingClickManager {


    @BindView(R.id.tv_pending)
    TextView tvPending;
    @BindView(R.id.rv_pending)
    RecyclerView rvPending;
    @BindView(R.id.tv_earn_amount)
    TextView tvEarnAmount;


    @BindView(R.id.card_refer)
    CardView cardRefer;
    @BindView(R.id.tv_cash_ade)
    TextView tvCashAde;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.img_whatsapp)
    ImageView imgWhatsapp;
    @BindView(R.id.img_share)
    ImageView imgShare;
    /**
     * A Button used as the empty-state marker; onReferalPendingResponse shows it when the user
     * list is null or empty and hides it otherwise.
     */
    @BindView(R.id.emptyLottie)
    Button emptyLottie;


    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    /**
     * Receives the "Earn up to AED" sentence built from the cashback argument in onViewCreated.
     */
    @BindView(R.id.textView38)
    TextView txtMany;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_cashback)
    TextView tvCashback;

    private ReferPendingAdapter referPendingAdapter;
    /**
     * Gains every user from each non-empty response and is never cleared; the adapter gets the
     * response list itself, not this one.
     */
    private List<UsersItem> usersItemList = new ArrayList<>();
    private ReferCashBackPendingPresenter referCashBackPendingPresenter;

    private AppPreference appPreference;
    private ServiceInterface serviceInterface;

    /**
     * shareMessage is a template whose "###" marker each share handler replaces with the short
     * link; referralCashback is the amount text shown in txtMany.
     */
    private String shareMessage, referralCashback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refer_pending, container, false);
        ButterKnife.bind(this, view);
        // Built on every view creation from the shared Retrofit instance; getItemClick uses it to
        // send reminders.
        serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
        return view;
    }

    /**
     * Referral URL carrying the user's referral code; each share handler wraps it in a dynamic
     * link, so it must be set before any share icon is tapped.
     */
    private String link;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appPreference = AppController.getInstance().getAppPreference();
        // Swaps the image header for a text title on this screen.
        imgHead.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        txtHead.setText("Referrals");

        if (getArguments() != null) {
            shareMessage = getArguments().getString("share");
            referralCashback = getArguments().getString("cashback");
            // pad a single decimal digit to two, e.g. "5.0" -> "5.00"
            if (referralCashback.length() >= 3 && referralCashback.charAt(referralCashback.length() - 2) == '.') {
                referralCashback = referralCashback + '0';
            }
            // With the padding above, a cashback argument of "10.5" produces a sentence ending in
            // "AED 10.50".
            String getValue ="Get as many of your friends to sign up and make successful claims. Earn up to AED "+referralCashback;

            txtMany.setText(getValue);
            // Built only inside this block, so without fragment arguments link stays null.
            link = "https://referral.example/app/?ref=" + appPreference.getReferralCode();
            Log.i("referralCode",link);
        }

        // The stored pending cashback must parse as a double; Locale.US keeps a dot as the decimal
        // separator whatever the device locale, so "7.5" is shown as "7.50".
        tvCashback.setText(String.format(Locale.US, "%.2f", Double.parseDouble(appPreference.getCashBackPending())));


        // Stops the list from taking part in nested scrolling, so an enclosing scrolling parent
        // moves it.
        rvPending.setNestedScrollingEnabled(false);

        referCashBackPendingPresenter = new ReferCashBackPendingPresenter();
        referCashBackPendingPresenter.setView(this);
        // Starts the request for the current user's pending referrals; the result comes back
        // through onReferalPendingResponse.
        referCashBackPendingPresenter.getReferPending(appPreference.getUserId());


        rvPending.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter gets this fragment as its click manager, which routes item taps to
        // getItemClick.
        referPendingAdapter = new ReferPendingAdapter(mActivity, this);
        rvPending.setAdapter(referPendingAdapter);


        // By code, the WhatsApp icon calls shareWhatsapp, the message icon calls shareMessenger
        // (SMS) and the share icon calls shareMessage (system chooser).
        imgWhatsapp.setOnClickListener(view1 -> shareWhatsapp());
        imgMessage.setOnClickListener(view1 -> shareMessenger());
        imgShare.setOnClickListener(view1 -> shareMessage());
    }

    /**
     * One loading dialog per fragment, created on first use and reused by later calls.
     */
    private AlertDialog dialog;

    @Override
    public void showLoading() {
        // Builds the dialog only on the first call; later calls show the same instance again.
        if (dialog == null) {
            dialog = UiUtils.showLoadingAlertDialog(getContext());
            dialog.show();
        } else {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that is showing, so calling this before showLoading or twice in
        // a row does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Ignores errorMsg: any error opens InternetCheckActivity and finishes the host activity.
        startActivity(new Intent(mActivity, InternetCheckActivity.class));
        mActivity.finish();
    }

    @Override
    public Context getContext() {
        // Returns mActivity, which the adapter, the dialogs and the toasts here all use as their
        // context.
        return mActivity;
    }

    @Override
    public void onReferalPendingResponse(ReferPendingResponse referPendingResponse) {
        if (referPendingResponse != null) {
            // A null response changes nothing; a response whose user list is null or empty only
            // shows the empty-state button.
            if (referPendingResponse.getUsers() != null && referPendingResponse.getUsers().size() > 0) {
                Log.v("usersize", referPendingResponse.getUsers().size() + "===");
                // The users are added to the running list, and the response's own list is handed
                // to the adapter.
                usersItemList.addAll(referPendingResponse.getUsers());
                referPendingAdapter.setList(referPendingResponse.getUsers());
                emptyLottie.setVisibility(View.GONE);
            } else {
                emptyLottie.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.imgBack, R.id.imgHead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                // Replaces this screen by removing the fragment tagged "pending" and then adding a
                // new ReferFriendFragment, tagged "refer", into frameLayout.
                removeFragment("pending");
                ReferFriendFragment cashbackFragment = new ReferFriendFragment();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frameLayout, cashbackFragment, "refer");
                fragmentTransaction.commit();
                break;
            // imgHead is hidden in onViewCreated, and a click on it has no action.
            case R.id.imgHead:
                break;
        }
    }

    @Override
    public void getItemClick(int id, int userId) {
        // The reminder form sends the current user's id together with the tapped user's id as text
        // fields.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", appPreference.getUserId());
        hashMap.put("remind_user_id", String.valueOf(userId));
        serviceInterface.getRemindPending("Bearer " + appPreference.getUserId(), hashMap)
                .enqueue(new Callback<CashOutResponse>() {
                    @Override
                    public void onResponse(Call<CashOutResponse> call, Response<CashOutResponse> response) {
                        // Status matching ignores case; a null body and any other status both show
                        // the support message.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                            Toasty.info(mActivity, "Remind sent successfully.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toasty.error(mActivity, "Please contact support", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<CashOutResponse> call, Throwable t) {
                        // Network or conversion failures land here, with a separate message from a
                        // non-success reply.
                        Toasty.error(mActivity, "Reminder could not be sent.", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private String getValue() {
        // Builds a fixed promotional text whose signup link ends with the user's referral code.
        String ad_caripro = "Hey did you know you could save upto AED 100 on weekly Grocery Shopping?\n" +
                "\n" +
                " Get your Cash Rewards on the Brands you buy on Znap.\n" +
                "\n" +
                "Signup with https://referral.example/register?ref=" + appPreference.getReferralCode() + " and get a bonus AED 5.00 cash on your first successful claim";
        return ad_caripro;
    }


    /**
     * Holds the most recent short link, written by whichever share handler succeeded last.
     */
    Uri myInvitationUrl;

    private void shareWhatsapp() {
        // Asks Firebase for a short link that wraps link under the links domain, with Android
        // minimum version 48 and iOS store parameters. Only a success listener is attached; the
        // share intent is built inside it once the short link exists.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix("https://links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.quatenex.znap")
                                .setMinimumVersion(48)
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("com.example.ios")
                                .setAppStoreId("123456789")
                                .setMinimumVersion("1.0.1")
                                .build())
                .buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                        myInvitationUrl = shortDynamicLink.getShortLink();
                        String subject = String.format("%s wants you to sign Znap app!", "Znap Referrral");
                        String invitationLink = myInvitationUrl.toString();

                        // String.replace swaps every "###", so with short link S the template
                        // "Join me ###" becomes "Join me S".
                        String result = shareMessage.replace("###", invitationLink);
                        String msg = String.format(
                                "<p>Let's use Znap app together! Use my <a href=\"%s\">referrer link</a>!</p>",
                                invitationLink);

                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // Restricting the intent to the WhatsApp package means a device without it
                        // throws ActivityNotFoundException, which is caught below to show a toast.
                        intent.setPackage("com.whatsapp");
                        intent.putExtra(Intent.EXTRA_TEXT, result);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            UiUtils.showToast(mActivity, "Whatsapp have not been installed.");
                        }
                    }
                });

    }
    private void shareMessage() {
        // Builds the same dynamic link as shareWhatsapp, then offers the filled template to any
        // app that accepts plain text.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix("https://links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.quatenex.znap")
                                .setMinimumVersion(48)
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("com.example.ios")
                                .setAppStoreId("123456789")
                                .setMinimumVersion("1.0.1")
                                .build())
                .buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                        myInvitationUrl = shortDynamicLink.getShortLink();
                        String subject = String.format("%s wants you to sign Znap app!", "Znap Referrral");
                        String invitationLink = myInvitationUrl.toString();

                        String result = shareMessage.replace("###", invitationLink);
                        String msg = String.format(
                                "<p>Let's use Znap app together! Use my <a href=\"%s\">referrer link</a>!</p>",
                                invitationLink);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Get Cashback on Groceries with Znap");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, result);
                        shareIntent.setType("text/plain");
                        // The chooser lets the user pick any app that handles ACTION_SEND plain
                        // text, with the subject passed as EXTRA_SUBJECT.
                        startActivity(Intent.createChooser(shareIntent, "Send via.."));
                    }
                });
    }
    private void shareMessenger() {
        // Builds the same dynamic link and opens an SMS composer with the filled template.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix("https://links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.quatenex.znap")
                                .setMinimumVersion(48)
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("com.example.ios")
                                .setAppStoreId("123456789")
                                .setMinimumVersion("1.0.1")
                                .build())
                .buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                        myInvitationUrl = shortDynamicLink.getShortLink();

                        String subject = String.format("%s wants you to sign Znap app!", "Znap Referrral");
                        String invitationLink = myInvitationUrl.toString();

                        String result = shareMessage.replace("###", invitationLink);
                        String msg = String.format(
                                "<p>Let's use Znap app together! Use my <a href=\"%s\">referrer link</a>!</p>",
                                invitationLink);

                        // An "sms:" URI with no number opens a composer with the recipient empty
                        // and the text prefilled through "sms_body"; with no messaging app,
                        // startActivity throws ActivityNotFoundException, which is caught below.
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
                        sendIntent.putExtra("sms_body", result);
                        try {
                            startActivity(sendIntent);
                        } catch (ActivityNotFoundException e) {
                            UiUtils.showToast(mActivity, "No messaging app has been installed.");
                        }
                    }
                });
    }

}
