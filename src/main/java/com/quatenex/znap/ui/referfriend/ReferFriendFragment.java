/*
 * Shows the signed-in user's referral screen: a referral request fills in the amounts, counts,
 * code, share text, share link and an optional promotion card. The share buttons first make sure
 * the profile is complete, through a dialog that sends gender, birth date and nationality to the
 * home presenter. They then shorten the link through Firebase Dynamic Links and pass the text to a
 * messaging app. Back navigation and card taps swap fragments inside the host activity's frame
 * layout and change the activity's static header, badge and button views. The referral reply must
 * arrive before the share buttons or the detail cards have a link, message or amount to pass on.
 */
package com.quatenex.znap.ui.referfriend;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.response.banner.BannerResponse;
import com.quatenex.znap.data.response.cashout.CashOutResponse;
import com.quatenex.znap.data.response.completeprofile.CompleteProfileResponse;
import com.quatenex.znap.data.response.count.CountResponse;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.profile.ProfileResponse;
import com.quatenex.znap.data.response.referal.Promotions;
import com.quatenex.znap.data.response.referal.ReferalResponse;
import com.quatenex.znap.ui.ReferPending.ReferCashBackPendingFragment;
import com.quatenex.znap.ui.cashbackearn.CashBackEarnFragment;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.home.HomePresenter;
import com.quatenex.znap.ui.home.HomeView;
import com.quatenex.znap.ui.internetCheck.InternetCheckActivity;
import com.quatenex.znap.ui.newhome.HomeFragmentNew;
import com.quatenex.znap.ui.notification.NotificationFragment;
import com.quatenex.znap.ui.search.SearchFragment;
import com.quatenex.znap.utils.UiUtils;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.OnCountryPickerListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the view for two presenters. ReferFriendPresenter answers with onReferalResponse, and
 * HomePresenter answers with the profile-completion and count callbacks.
 */
public class ReferFriendFragment extends BaseFragment implements HomeView, ReferFriendView {
    /**
     * Preference store, fetched in onViewCreated. It holds the user id, the referral code, the
     * cashback strings and the profile-complete flag that gates the share buttons.
     */
    private AppPreference appPreference;
    /**
     * Value of the "from" argument. Only "brandFrag" (any case) sends back navigation to the brand
     * fragment; null or any other value goes home.
     */
    private String fromPage;
    /**
     * Loading dialog, built the first time showLoading runs and reused after that.
     */
    private AlertDialog dialog;
    /**
     * Used only for profile completion; its reply arrives in onCompleteProfileResponse.
     */
    private HomePresenter homePresenter;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Built once in onViewCreated. Its listener writes the picked country into edtNationality and
     * nationality, so a new picker built from it in each profile dialog reports back into the
     * fields of the current dialog.
     */
    private CountryPicker.Builder builder;
    /**
     * Points at the nationality field of the latest profile dialog. It is reassigned on each
     * setProfileDialog call, before any picker can be shown.
     */
    EditText edtNationality;
    /**
     * The latest profile dialog. onCompleteProfileResponse dismisses it, so it must be set before
     * a profile request is sent; the save button is the only sender, and it lives inside this
     * dialog.
     */
    Dialog dialogProfile;
    RadioButton rdoSelected;
    int radioId;
    /**
     * Written by both the country picker and the spinner, so whichever fired last is the value
     * that save checks. Gender is only assigned when a radio button is checked at save time.
     */
    String nationality, gender;
    @BindView(R.id.txtRefer1)
    TextView txtRefer1;
    @BindView(R.id.txtRefer2)
    TextView txtRefer2;
    @BindView(R.id.textView28)
    TextView textView28;
    @BindView(R.id.textView29)
    TextView textView29;
    @BindView(R.id.textView30)
    TextView textView30;
    /**
     * Shows the referral claim count from the reply.
     */
    @BindView(R.id.tv_refer_count)
    TextView tvReferCount;
    /**
     * Shows the referral signup count from the reply.
     */
    @BindView(R.id.tv_made_count)
    TextView tvMadeCount;
    @BindView(R.id.textView32)
    TextView textView32;
    @BindView(R.id.txtReferCode)
    TextView tvReferCode;
    @BindView(R.id.txtHead1)
    TextView txtHead1;
    @BindView(R.id.img_mail)
    ImageView imgMail;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_whatsapp)
    ImageView imgWhatsapp;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.inviteCard)
    CardView inviteFriends;
    @BindView(R.id.tv_countss)
    TextView tvCountss;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.tv_friend_use)
    TextView tvFriendUse;
    @BindView(R.id.tv_friend_made)
    TextView tvFriendMade;
    @BindView(R.id.imgPromo)
    ImageView imgPromo;
    @BindView(R.id.txtPromo)
    TextView txtPromo;
    /**
     * Promotion card. It is shown only when the reply's promotion has an image, and tapping it
     * opens the earned-cashback screen.
     */
    @BindView(R.id.cardView4)
    CardView cardView4;
    /**
     * Promotion progress bar; its maximum and progress come from the promotion's total and current
     * strings.
     */
    @BindView(R.id.determinateBar)
    ProgressBar determinateBar;
    @BindView(R.id.txtProgress)
    TextView txtProgress;
    /**
     * Spinner shown while a short link is being built for any of the three share buttons.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.cardView8)
    CardView cardView8;
    /**
     * Overlay shown together with the terms bottom sheet and hidden again by imgClose.
     */
    @BindView(R.id.fullView)
    View fullView;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.cardScroll)
    LinearLayout cardScroll;
    /**
     * Main scroll container, disabled while the terms sheet is open and enabled again when it
     * closes.
     */
    @BindView(R.id.mainConstraint)
    NestedScrollView mainConstraint;
    @BindView(R.id.txtCondition)
    TextView txtCondition;
    /**
     * Receives the promotion terms as HTML bullet lines.
     */
    @BindView(R.id.txtMore)
    TextView txtMore;
    /**
     * Created in onViewCreated; it sends the referral request whose reply fills this screen.
     */
    private ReferFriendPresenter referFriendPresenter;
    /**
     * Share text from the referral reply. The three share buttons replace its "###" marks with the
     * short link, while the invite card sends it unchanged. It stays null until the reply arrives.
     */
    private String shareMessage;
    /**
     * Long link that gets shortened. The share buttons test it for null, so they do nothing until
     * a successful referral reply has set it.
     */
    private String link;

    /**
     * Only inflates the layout. View binding and all setup wait for onViewCreated, once the view
     * exists.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refer_friend, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Last short link made by any share button; each success overwrites it.
     */
    Uri myInvitationUrl;

    /**
     * Sets up the header, starts the referral request and wires the invite, back, key, terms and
     * close handlers. The key listener needs the root view to be focusable and focused, or BACK
     * events would never reach it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status bar layout is a static field of HomeActivity and not a bound view, so it can
        // be changed before ButterKnife.bind.
        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
        // Every @BindView field stays null until this bind, so txtHead and the other bound views
        // are only touched after it.
        ButterKnife.bind(this, view);
        HomeActivity.statusBarlayout.setBackgroundResource(R.drawable.bg_login_toobar);
        txtHead.setVisibility(View.VISIBLE);
        imgHead.setVisibility(View.GONE);
        txtHead.setText("Referrals");
        imgBack.setVisibility(View.VISIBLE);
        appPreference = AppController.getInstance().getAppPreference();
        // Without arguments, fromPage stays null and back navigation takes the home branch.
        if (getArguments() != null) {
            fromPage = getArguments().getString("from");

        }

        if (HomeActivity.fabimage.getVisibility() == View.VISIBLE) {
            HomeActivity.fabimage.setVisibility(View.GONE);
        }
        // The view is attached before getRefer so that the reply has somewhere to go.
        referFriendPresenter = new ReferFriendPresenter();
        referFriendPresenter.setView(this);
        referFriendPresenter.getRefer(appPreference.getUserId());
        // The notification badge and its rotating view are hidden here; onCountResponse can show
        // them again.
        HomeActivity.tvCount.setVisibility(View.GONE);
        HomeActivity.rotateView.setVisibility(View.GONE);
        // Shares the server text as is, without building a short link and without the profile
        // check the three share icons make.
        inviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Get Cashback on Groceries with Znap");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                sendIntent.setType("text/plain");
                // The chooser lets the user pick any app that accepts plain-text sends.
                startActivity(Intent.createChooser(sendIntent, "Send via.."));

            }
        });
        // Restores the activity's floating button, then removes this fragment and shows the
        // previous screen. That is the brand fragment when opened from there, otherwise the home
        // fragment if one is tagged "home". With no home fragment it restarts HomeActivity and
        // finishes the current activity.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeActivity.fabimage.getVisibility() == View.GONE) {
                    HomeActivity.fabimage.setVisibility(View.VISIBLE);
                }
                if (fromPage != null && fromPage.equalsIgnoreCase("brandFrag")) {
                    removeFragment("refer");
                    showFragment("brandFrag");
                } else {
                    removeFragment("refer");
                    // The instanceof test is also false when no fragment carries the "home" tag,
                    // and that case leads to a fresh HomeActivity.
                    if (getFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                        showFragment("home");
                    } else {
                        startActivity(new Intent(mActivity, HomeActivity.class));
                        mActivity.finish();
                    }
                }
            }
        });
        // A view only gets key events while it holds focus, so the root is made focusable in touch
        // mode and asked for focus before the listener is set.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // BACK follows the same navigation as imgBack. Returning true consumes BACK, and
                // every other key, and BACK's key-up, return false so normal handling continues.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (HomeActivity.fabimage.getVisibility() == View.GONE) {
                        HomeActivity.fabimage.setVisibility(View.VISIBLE);
                    }
                    if (fromPage != null && fromPage.equalsIgnoreCase("brandFrag")) {
                        removeFragment("refer");
                        showFragment("brandFrag");
                    } else {
                        removeFragment("refer");
                        if (getFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                            showFragment("home");
                        } else {
                            startActivity(new Intent(mActivity, HomeActivity.class));
                            mActivity.finish();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Second presenter, used for profile completion.
        homePresenter = new HomePresenter();
        homePresenter.setView(this);
        // The listener fires after a country is picked in a picker built from this builder inside
        // setProfileDialog.
        builder = new CountryPicker.Builder().with(mActivity).listener(new OnCountryPickerListener() {
            @Override
            public void onSelectCountry(Country country) {
                edtNationality.setText(country.getName());
                nationality = country.getName();
            }
        });

        // Opens the terms sheet: the behaviour comes from cardScroll each time, it is expanded,
        // and the overlay is shown while scrolling underneath is disabled.
        txtCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior = BottomSheetBehavior.from(cardScroll);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // Both callbacks are empty, so dragging the sheet does not touch the overlay or
                // the scroll state; only imgClose restores them.
                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {

                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
                fullView.setVisibility(View.VISIBLE);
                cardScroll.setVisibility(View.VISIBLE);
                mainConstraint.setEnabled(false);
            }
        });
        // Hides the sheet and overlay and enables the scroll again. The behaviour's state is left
        // as the last open or drag set it.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardScroll.setVisibility(View.GONE);
                fullView.setVisibility(View.GONE);
                mainConstraint.setEnabled(true);
            }
        });
    }

    /**
     * Updates the activity's badge from the count reply. A null reply is ignored; a reply whose
     * status is not "success" shows its message.
     */
    @Override
    public void onCountResponse(CountResponse response) {
        if (response != null) {
            // The status is compared case-sensitively here, unlike the other replies, which use
            // equalsIgnoreCase.
            if (response.getStatus().equals("success")) {


                // A count of 3 shows the badge with the text "3"; a count of 0 or less hides both
                // the badge and the rotating view.
                if (response.getCount() > 0) {
                    HomeActivity.rotateView.setVisibility(View.VISIBLE);
                    HomeActivity.tvCount.setVisibility(View.VISIBLE);
                    HomeActivity.tvCount.setText("" + response.getCount());

                } else {
                    HomeActivity.rotateView.setVisibility(View.GONE);
                    HomeActivity.tvCount.setVisibility(View.GONE);

                }
            } else {

                UiUtils.showToast(mActivity, response.getMessage());
            }
        }

    }

    /**
     * On a "success" reply (any case), marks the profile complete so the share buttons go straight
     * to sharing, and closes the dialog. Any other reply leaves the dialog open for another try.
     */
    @Override
    public void onCompleteProfileResponse(CompleteProfileResponse response) {
        if (response != null && response.getStatus().equalsIgnoreCase("success")) {
            appPreference.putProfileComplete(true);
            dialogProfile.dismiss();
        }
    }

    @Override
    public void onBannerResponse(BannerResponse response) {

    }

    @Override
    public void onCashOutResponse(CashOutResponse response) {

    }

    @Override
    public void onProfileResponse(ProfileResponse response) {

    }

    @Override
    public void onUserProfileResponse(GetUserProfileResponse response) {

    }

    /**
     * Reuses one dialog, so repeated calls show the same window rather than stacking new ones.
     */
    @Override
    public void showLoading() {
        if (null == dialog) {
            dialog = UiUtils.showLoadingAlertDialog(mActivity);
            dialog.show();
        } else
            dialog.show();

    }


    /**
     * Safe to call before showLoading, since it only dismisses a dialog that exists and is
     * showing.
     */
    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Any presenter error, whatever the message, opens InternetCheckActivity and finishes the
     * current activity.
     */
    @Override
    public void showError(String message) {
        startActivity(new Intent(mActivity, InternetCheckActivity.class));
        mActivity.finish();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fills the screen from a "success" referral reply (any case); null or other replies change
     * nothing, so link and shareMessage stay null. It stores the code and the cashback strings in
     * preferences, picks the long link, and sets up the promotion card.
     */
    @Override
    public void onReferalResponse(ReferalResponse response) {
        if (response != null && response.getStatus().equalsIgnoreCase("success")) {
            // Joins the two totals into the header. For example, totals of 10 and 20 give "Give
            // AED 10, Get AED 20".
            txtHead1.setText("Give AED " + response.getTotalReferreCashback() + ", " + "Get AED " + response.getTotalReferralCashback());
            txtRefer1.setText("Get AED " + response.getReferralSignup());
            txtRefer2.setText("Get AED " + response.getReferralClaim());
            // The code is written to preferences first and then read back for display and for
            // building the app link further down.
            appPreference.putReferralCode(response.getReferralCode());
            tvReferCode.setText(appPreference.getReferralCode());
            tvReferCount.setText("" + response.getReferralClaimCount());
            tvMadeCount.setText("" + response.getReferralSignupCount());
            // Claim cashback is kept as "cash back" and signup cashback as "pending", each turned
            // into a string with String.valueOf.
            appPreference.putCashBack(String.valueOf(response.getReferralClaimCashback()));
            appPreference.putCashBackPending(String.valueOf(response.getReferralSignupCashback()));
            // Kept in fields because the card taps pass the share text and the total cashback on
            // to the next fragments.
            shareMessage = response.getShareMessage();
            totalReferralCashback = response.getTotalReferralCashback();

            // A referral method of "web" (any case) uses the server's URL as is. Any other method
            // builds the app link from the stored referral code.
            if (response.getReferralMethod().equalsIgnoreCase("web")) {
                link = response.getReferralUrl();
            } else {
                link = "https://shop-rewards.example/app/?ref=" + appPreference.getReferralCode();
                Log.i("referralCode", link);
            }
            // The promotion object is used without a null check, so the reply must include one.
            Promotions promotions = response.getPromotions();

            // A null image hides the whole promotion card, even when text or progress values are
            // present.
            if (promotions.getImage() != null) {
                cardView4.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(promotions.getImage()).into(imgPromo);
                txtPromo.setText(promotions.getContent());
                // Total and current must be decimal integer strings, because Integer.parseInt
                // throws on anything else. With total "10" and current "4", the bar gets maximum
                // 10, progress 4 and the label "Your Referrals : 4/10".
                determinateBar.setMax(Integer.parseInt(promotions.getTotal()));
                // The boolean argument animates the change; this overload of setProgress needs API
                // 24.
                determinateBar.setProgress(Integer.parseInt(promotions.getCurrent()), true);
                txtProgress.setText("Your Referrals : " + promotions.getCurrent() + "/" + promotions.getTotal());
                // Layer 0 of the progress drawable is the background track tinted below.
                LayerDrawable ld = (LayerDrawable) determinateBar.getProgressDrawable();
                Drawable d0 = (Drawable) ld.getDrawable(0);
                Drawable d1 = (Drawable) ld.getDrawable(1);
                int color = Color.parseColor("#AE6118");

                // Grey background track, progress tinted with the promotion's bar colour
                d0.setColorFilter(ContextCompat.getColor(getContext(), R.color.grey_pale), PorterDuff.Mode.SRC_IN);
                // The bar colour string must be a format Color.parseColor accepts, such as
                // "#RRGGBB", or it throws IllegalArgumentException.
                determinateBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(promotions.getBarColor())));
                // Each term becomes one bullet line ending in a line break. For example, ["A","B"]
                // gives "• A" and "• B" on two lines inside a small HTML body.
                List<String> termsList = promotions.getTermsList();
                String text = "";
                // With a null or empty terms list, txtMore keeps whatever text it already had.
                if (termsList != null && termsList.size() > 0) {
                    for (String s : termsList) {
                        text += "<font='#777777'>\u2022 " + s + "" + "<br></font>";
                    }
                    String htmlString = "<html><body>" + text + "</body></html>";
                    txtMore.setText(Html.fromHtml(htmlString));
                }
                // Empty promotion content hides the text row but leaves the image and progress bar
                // on the card.
                if (TextUtils.isEmpty(promotions.getContent())) {
                    txtPromo.setVisibility(View.GONE);
                }
            } else {
                cardView4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Total referral cashback from the reply, passed as "cashback" to the earned and pending
     * fragments. It is null if a card is tapped before the reply arrives.
     */
    private String totalReferralCashback;

    /**
     * Bound to seven views; each case either opens a detail fragment or starts a share.
     */
    @OnClick({R.id.cardView6, R.id.cardView4, R.id.cardView8, R.id.cardView3, R.id.img_whatsapp, R.id.img_share, R.id.img_mail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView7:
                removeFragment("refer");
                SearchFragment searchFragment = new SearchFragment();
                android.support.v4.app.FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();

                fragmentTransaction2.add(R.id.frameLayout, searchFragment, "search");
                fragmentTransaction2.commit();
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                break;
            case R.id.imageView8:
                removeFragment("refer");
                NotificationFragment notificationFragment = new NotificationFragment();
                android.support.v4.app.FragmentTransaction fragmentTransaction3 = getFragmentManager().beginTransaction();

                fragmentTransaction3.add(R.id.frameLayout, notificationFragment, "notification");
                fragmentTransaction3.commit();
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                break;
            // Both ids open the earned-cashback screen. This fragment is removed first, and the
            // new one is added to the shared frame layout under the "earn" tag with the share text
            // and total cashback as arguments.
            case R.id.cardView6:
            case R.id.cardView4:
                removeFragment("refer");
                CashBackEarnFragment cashBackEarnFragment = new CashBackEarnFragment();
                Bundle bundle = new Bundle();
                bundle.putString("share", shareMessage);
                bundle.putString("cashback", totalReferralCashback);
                cashBackEarnFragment.setArguments(bundle);
                android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frameLayout, cashBackEarnFragment, "earn");
                fragmentTransaction.commit();
                break;
            // Both ids open the pending-cashback screen the same way, under the "pending" tag and
            // with the same two arguments.
            case R.id.cardView8:
            case R.id.cardView3:
                removeFragment("refer");
                ReferCashBackPendingFragment referPending = new ReferCashBackPendingFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("share", shareMessage);
                bundle1.putString("cashback", totalReferralCashback);
                referPending.setArguments(bundle1);
                android.support.v4.app.FragmentTransaction fragmentTransaction1 = getFragmentManager().beginTransaction();
                fragmentTransaction1.add(R.id.frameLayout, referPending, "pending");
                fragmentTransaction1.commit();
                break;
            case R.id.img_whatsapp:
                // Without a completed profile, this tap opens the profile dialog and shares
                // nothing. onCompleteProfileResponse sets the flag, so later taps go straight to
                // sharing. Until the referral reply has given the link, none of the three share
                // buttons does anything.
                if (!appPreference.getProfileComplete()) {
                    setProfileDialog();
                } else if (link != null) {
                    // The button stays disabled and the spinner visible until the short link comes
                    // back or fails, which stops repeat taps from starting several link requests.
                    imgWhatsapp.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    {
                        // Wraps the long link in a Dynamic Link under the app's link domain, with
                        // Android and iOS app parameters and minimum versions. The short link
                        // arrives asynchronously in one of the two listeners below.
                        FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse(link))
                                .setDomainUriPrefix("https://links.shop-rewards.example")
                                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.quatenex.znap").setMinimumVersion(48).build())
                                .setIosParameters(new DynamicLink.IosParameters.Builder("com.znapapp.znap").setAppStoreId("APP_STORE_ID").setMinimumVersion("11.0").build())
                                .buildShortDynamicLink()
                                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                                    @Override
                                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                                        // The fragment may have been removed while the request
                                        // ran; returning here skips startActivity and the view
                                        // updates on a detached fragment.
                                        if (!isAdded()) return;
                                        myInvitationUrl = shortDynamicLink.getShortLink();
                                        String invitationLink = myInvitationUrl.toString();
                                        String msg = String.format("%s wants you to sign Znap app!", "Znap Referrral");
                                        String msgHtml = String.format("<p>Let's use Znap app together! Use my <a href=\"%s\">referrer link</a>!</p>",
                                                invitationLink);
                                        // Each "###" in the server text becomes the short link.
                                        // For example, "Join with ###" becomes "Join with "
                                        // followed by the short link. shareMessage is set in the
                                        // same reply that sets link, so it is present here.
                                        String whatsAppBody = shareMessage.replace("###", invitationLink);
                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                        intent.setType("text/plain");
                                        // Fixing the package sends the text straight to that one
                                        // app with no chooser, so startActivity throws
                                        // ActivityNotFoundException if the app is not installed.
                                        intent.setPackage("com.whatsapp");

                                        intent.putExtra(Intent.EXTRA_TEXT, whatsAppBody);

                                        try {
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException ex) {
                                            UiUtils.showToast(mActivity, "Whatsapp have not been installed.");
                                        }
                                        // Re-enabled after either outcome of startActivity, so the
                                        // button works again for the next share.
                                        imgWhatsapp.setEnabled(true);
                                        progressBar.setVisibility(View.GONE);
                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    // A failed short-link request shares nothing. It re-enables
                                    // the button and hides the spinner so the user can try again.
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        UiUtils.showToast(mActivity, "Something went wrong");
                                        imgWhatsapp.setEnabled(true);
                                        progressBar.setVisibility(View.GONE);
                                    }
                                });

                    }
                }
                break;
            // Same profile and link checks as the other share buttons, but the result goes to a
            // text-message app instead.
            case R.id.img_mail:
                if (!appPreference.getProfileComplete()) {
                    setProfileDialog();
                } else if (link != null) {
                    imgMail.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);

                    // Builds the same Dynamic Link as the other two share buttons.
                    FirebaseDynamicLinks.getInstance()
                            .createDynamicLink()
                            .setLink(Uri.parse(link))
                            .setDomainUriPrefix("https://links.shop-rewards.example")
                            .setAndroidParameters(
                                    new DynamicLink.AndroidParameters.Builder("com.quatenex.znap")
                                            .setMinimumVersion(48).build())
                            .setIosParameters(
                                    new DynamicLink.IosParameters.Builder("com.znapapp.znap")
                                            .setAppStoreId("APP_STORE_ID")
                                            .setMinimumVersion("11.0")
                                            .build())

                            .buildShortDynamicLink()
                            .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                                @Override
                                public void onSuccess(ShortDynamicLink shortDynamicLink) {
                                    // Skips the send and the view updates if the fragment left
                                    // while the request ran.
                                    if (!isAdded()) return;

                                    myInvitationUrl = shortDynamicLink.getShortLink();
                                    String invitationLink = myInvitationUrl.toString();
                                    String msg = String.format("%s wants you to sign Znap app!", "Znap Referrral");
                                    String msgHtml = String.format("<p>Let's use Znap app together! Use my <a href=\"%s\">referrer link</a>!</p>",
                                            invitationLink);
                                    String shareText = shareMessage.replace("###", invitationLink);

                                    // ACTION_VIEW with an empty "sms:" address opens a messaging
                                    // app's compose screen, and the "sms_body" extra fills in the
                                    // message.
                                    Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
                                    smsIntent.putExtra("sms_body", shareText);
                                    // Without any app that handles the sms scheme, startActivity
                                    // throws and a toast is shown instead.
                                    try {
                                        startActivity(smsIntent);
                                    } catch (ActivityNotFoundException e) {
                                        UiUtils.showToast(mActivity, "No messaging app has been installed.");
                                    }
                                    imgMail.setEnabled(true);
                                    progressBar.setVisibility(View.GONE);


                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                // On failure, toasts and restores the button and spinner; nothing
                                // is sent.
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    UiUtils.showToast(mActivity, "Something went wrong");
                                    imgMail.setEnabled(true);
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                }
                break;
            // Same flow again, ending in a chooser over every app that accepts plain text.
            case R.id.img_share:
                if (!appPreference.getProfileComplete()) {
                    setProfileDialog();
                } else if (link != null) {
                    imgShare.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    Log.i("referralCode", link);
                    FirebaseDynamicLinks.getInstance()
                            .createDynamicLink()
                            .setLink(Uri.parse(link))
                            .setDomainUriPrefix("https://links.shop-rewards.example")
                            .setAndroidParameters(
                                    new DynamicLink.AndroidParameters.Builder("com.quatenex.znap")
                                            .setMinimumVersion(48).build())
                            .setIosParameters(
                                    new DynamicLink.IosParameters.Builder("com.znapapp.znap")
                                            .setAppStoreId("APP_STORE_ID")
                                            .setMinimumVersion("11.0")
                                            .build())

                            .buildShortDynamicLink()
                            .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                                @Override
                                public void onSuccess(ShortDynamicLink shortDynamicLink) {
                                    // Returns early if the fragment has been detached, as in the
                                    // other success listeners.
                                    if (!isAdded()) return;
                                    myInvitationUrl = shortDynamicLink.getShortLink();
                                    String invitationLink = myInvitationUrl.toString();
                                    String msg = String.format("%s wants you to sign Znap app!", "Znap Referrral");
                                    String msgHtml = String.format("<p>Let's use Znap app together! Use my <a href=\"%s\">referrer link</a>!</p>",
                                            invitationLink);
                                    // Replaces every "###" placeholder with the short link, as in
                                    // the other share paths.
                                    String shareText = shareMessage.replace("###", invitationLink);

                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Get Cashback on Groceries with Znap");
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                                    sendIntent.setType("text/plain");
                                    // A chooser intent is handled by the system picker, so this
                                    // path has no ActivityNotFoundException handling.
                                    startActivity(Intent.createChooser(sendIntent, "Send via.."));
                                    imgShare.setEnabled(true);
                                    progressBar.setVisibility(View.GONE);
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    UiUtils.showToast(mActivity, "Something went wrong");
                                    imgShare.setEnabled(true);
                                    progressBar.setVisibility(View.GONE);
                                }
                            });

                }
                break;
        }
    }

    /**
     * Builds and shows a new profile dialog on each call. It collects nationality (from the picker
     * or the spinner), a birth date at least 13 years back and gender, and sends them to the home
     * presenter on save. It can only be closed with its close button or through a successful
     * reply.
     */
    private void setProfileDialog() {
        dialogProfile = new Dialog(mActivity, R.style.dialog_center);
        dialogProfile.setContentView(R.layout.dailog_profile);
        // Back presses and outside taps cannot close it.
        dialogProfile.setCancelable(false);
        edtNationality = dialogProfile.findViewById(R.id.ed_number);
        RecyclerView rvNationality = dialogProfile.findViewById(R.id.rv_nationality);
        RadioGroup rdoGpGender = dialogProfile.findViewById(R.id.rd_pro_gender);
        // A new picker per dialog, reporting back through the builder's shared listener.
        CountryPicker picker = builder.build();
        // Opens the picker both on gaining focus and on click, since a tap on an unfocused field
        // may only move focus without a click event.
        edtNationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    picker.showDialog(mActivity);
                }
            }
        });
        edtNationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.showDialog(mActivity);
            }
        });
        // The spinner is a second source for nationality, filled from a string-array resource.
        Spinner spinner = dialogProfile.findViewById(R.id.spnPlaces);
        spinner.setPrompt("Select Your Nationality");
        spinner.setAdapter(
                ArrayAdapter.createFromResource(mActivity,
                        R.array.places_array,
                        R.layout.spinner_item));
        // Seeds nationality with the first item, so save has a value even if the spinner is never
        // touched. Save rejects the item text "Your Nationality" (any case).
        nationality = spinner.getItemAtPosition(0).toString();
        // Each selection overwrites nationality, including a value picked earlier through the
        // country picker.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                nationality = parent.getItemAtPosition(pos).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        final TextView edtDob = dialogProfile.findViewById(R.id.ed_birth_day);
        RadioGroup genderRadio = dialogProfile.findViewById(R.id.rd_pro_gender);
        ImageView imgClose = dialogProfile.findViewById(R.id.img_close);
        // Only dismisses the dialog; nothing entered is saved.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogProfile.dismiss();
            }
        });
        Button btnSave = dialogProfile.findViewById(R.id.bt_save);
        // Opens a date picker that starts on today's date but cannot go past the date 13 years
        // back, as worked out below.
        edtDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                Date d = new Date();

                // Users must be at least 13 years old
                Calendar date = Calendar.getInstance();
                date.setTime(d);
                date.add(Calendar.YEAR, -13);
                // The latest allowed birth date, in epoch milliseconds, passed to setMaxDate.
                long maxDobTimeStamp = date.getTime().getTime();


                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {

                            @SuppressLint("DefaultLocale")
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months start at 0, hence the +1 before display.
                                monthOfYear = monthOfYear + 1;
                                String month;
                                // Only the month is zero-padded. 5 March 2001 arrives as month 2,
                                // becomes 3, and is shown as "5/03/2001".
                                if (monthOfYear < 10)
                                    month = "0" + monthOfYear;
                                else
                                    month = "" + monthOfYear;
                                edtDob.setText(String.format("%d/%s/%d", dayOfMonth, month, year));
                            }
                        }, mYear, mMonth, mDay);

                datePickerDialog.getDatePicker().setMaxDate(maxDobTimeStamp);
                datePickerDialog.show();
            }
        });


        // Reads gender from the checked radio button, then sends the profile only when
        // nationality, birth date and gender are all non-empty and nationality is not the "Your
        // Nationality" text. Otherwise it shows a toast and keeps the dialog open.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioId = rdoGpGender.getCheckedRadioButtonId();
                rdoSelected = dialogProfile.findViewById(rdoGpGender.getCheckedRadioButtonId());
                // An id of -1 means no button is checked. rdoSelected is only read in the other
                // branch, and gender keeps whatever value it had before.
                if (rdoGpGender.getCheckedRadioButtonId() == -1) {
                    Log.v("rdo", "unchecked");

                } else {
                    Log.v("rdo", "checked");
                    gender = rdoSelected.getText().toString();
                }
                // The birth date is empty until a date has been picked, and the check below
                // rejects an empty value.
                String dob = edtDob.getText().toString();
                Log.v("nationality", nationality + "-" + gender + "-" + dob);
                if (!com.quatenex.znap.utils.TextUtils.isEmpty(nationality) &&
                        !com.quatenex.znap.utils.TextUtils.isEmpty(dob) &&
                        !nationality.equalsIgnoreCase("Your Nationality")
                        && !com.quatenex.znap.utils.TextUtils.isEmpty(gender)) {
                    // The user id fills both id parameters. The reply arrives in
                    // onCompleteProfileResponse, which dismisses this dialog on success.
                    homePresenter.getCompleteProfile(appPreference.getUserId(), appPreference.getUserId(),
                            gender, dob, nationality);
                } else {
                    UiUtils.showToast(mActivity, "Plese enter required Fields");
                }

            }
        });


        // Shown last, once every listener on the dialog's views is in place.
        dialogProfile.show();
    }

    private String getValue() {

        return "Hey did you know you could save upto AED 100 on weekly Grocery Shopping?\n\n Get your Cash Rewards on the Brands you buy on Znap.\n\nSignup with https://shop-rewards.example/register?ref=" + appPreference.getReferralCode() + " and get a bonus " + "AED " + String.format(Locale.US, "%.2f", appPreference.getUserReferralAmount()) + " cash on your first successful claim";
    }
}
