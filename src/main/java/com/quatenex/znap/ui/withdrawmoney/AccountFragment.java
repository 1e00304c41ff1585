/*
 * Shows the signed-in user's account screen with their name, email and available cash, the payout
 * methods they have set up, and a form to request a cash-out. When the view is created, a
 * UserDetailPresenter fetches the profile, and its callback fills the labels and stores the
 * balance in availabelCash. At the same time, accountApi asks the server for saved payment methods
 * and dims or enables the PayPal and bank rows to match. Tapping an enabled row stores its key in
 * paymentmethod. The request card then opens a confirmation dialog that checks balance, amount and
 * method before posting the cash-out. Navigation to search, notifications and the withdraw-method
 * screen swaps fragments inside HomeActivity's frameLayout by tag.
 */
package com.quatenex.znap.ui.withdrawmoney;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.appsettings.AppSettingsResponse;
import com.quatenex.znap.data.response.cashout.CashOutResponse;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.userpayment.UserPaymentResponse;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.internetCheck.InternetCheckActivity;
import com.quatenex.znap.ui.notification.NotificationFragment;
import com.quatenex.znap.ui.search.SearchFragment;
import com.quatenex.znap.utils.TextUtils;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements UserDetailsView so the presenter can hand back profile results, settings results and
 * errors.
 */
public class AccountFragment extends BaseFragment implements UserDetailsView {
    /**
     * Read from AppController in onViewCreated; onHiddenChanged and the click handlers rely on it
     * having been set there first.
     */
    AppPreference appPreference;
    /**
     * Built in onCreateView, which runs before onViewCreated, so it is ready when accountApi first
     * fires.
     */
    ServiceInterface serviceInterface;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtEmail)
    TextView txtEmail;
    @BindView(R.id.txtEarnings)
    TextView txtEarnings;
    @BindView(R.id.txtCash)
    TextView txtCash;
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.imageView6)
    ImageView imgMenu;
    @BindView(R.id.imageView20)
    ImageView imgBack;
    @BindView(R.id.imageView4)
    ImageView imglogo;
    @BindView(R.id.txtLogo)
    TextView txtLogo;
    @BindView(R.id.edtAmount)
    EditText edtAmount;
    @BindView(R.id.cardManage)
    CardView cardManage;
    @BindView(R.id.imageView8)
    ImageView imgNotification;
    @BindView(R.id.imgBank)
    ImageView imgBank;
    @BindView(R.id.imgPaypal)
    ImageView imgPaypal;
    @BindView(R.id.rlPaypal)
    RelativeLayout rlPaypal;
    @BindView(R.id.rlbank)
    RelativeLayout rlBank;
    @BindView(R.id.rlGift)
    RelativeLayout rlGift;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.cardRequest)
    CardView cardRequest;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Balance from the last successful profile response. It stays 0 until that response arrives,
     * so a cash request made earlier fails the 50 minimum check.
     */
    double availabelCash;
    /**
     * Key sent as payment_method, either "bank" or "paypal", set by tapping a row; it is null
     * until a row is tapped.
     */
    String paymentmethod;


    @BindView(R.id.imageView7)
    ImageView imgSearch;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads payment methods each time the fragment is shown again after being hidden, for
        // example after returning from the screen that cardManage opens while hiding this
        // fragment.
        if (!hidden){
            accountApi(appPreference);
        }
    }

    /**
     * Both icons leave this screen the same way: the account fragment is removed, the target
     * fragment is added to frameLayout under its own tag, and HomeActivity's constraintLayout is
     * hidden.
     */
    @OnClick({R.id.imageView7, R.id.imageView8})
    public void OnViewClicked(View view) {
        switch (view.getId()) {

            case R.id.imageView7:
                removeFragment("account");
                SearchFragment searchFragment = new SearchFragment();
                FragmentTransaction trsearch = getFragmentManager().beginTransaction();
                trsearch.add(R.id.frameLayout, searchFragment, "search");
                trsearch.commit();
                HomeActivity.constraintLayout.setVisibility(View.GONE);

                break;

            case R.id.imageView8:
                removeFragment("account");
                NotificationFragment notificationFragment = new NotificationFragment();
                FragmentTransaction tr = getFragmentManager().beginTransaction();
                tr.add(R.id.frameLayout, notificationFragment, "notification");
                tr.commit();
                HomeActivity.constraintLayout.setVisibility(View.GONE);

                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, view);
        // The Retrofit service is created here, before onViewCreated calls accountApi, which
        // depends on it.
        serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stops the scroll view from passing nested scroll events to a scrolling parent.
        nestedScrollView.setNestedScrollingEnabled(false);

        // Turns the shared toolbar into a titled back bar: the menu, logo, search and notification
        // icons are hidden, and the back arrow and "Account" title are shown.
        HomeActivity.statusBarlayout.setBackgroundResource(R.drawable.bg_login_toobar);
        imgMenu.setVisibility(View.GONE);
        imglogo.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);
        imgNotification.setVisibility(View.GONE);
        imgSearch.setVisibility(View.GONE);
        txtLogo.setVisibility(View.VISIBLE);
        txtLogo.setText("Account");
        appPreference = AppController.getInstance().getAppPreference();
        // The presenter reports back through OnUserProfileResponse, OnAppSettingsResponse or
        // showError; the user id is passed as both arguments of getAppSettings.
        UserDetailPresenter userDetailPresenter = new UserDetailPresenter();
        userDetailPresenter.setView(this);
        Log.v("userId", appPreference.getUserId());
        userDetailPresenter.getUserDetail(appPreference.getUserId());
        userDetailPresenter.getAppSettings(appPreference.getUserId(), appPreference.getUserId());


        // Picks the notification icon that matches the stored notifications flag.
        if (!appPreference.getNotifications()) {
            imgNotification.setImageResource(R.drawable.ic_notifi_none);

        } else {
            imgNotification.setImageResource(R.drawable.ic_notifications);
        }

        accountApi(appPreference);

        // Hides the keyboard before going back so it does not stay open over the previous screen,
        // then hides the status bar strip that onCreateView made visible.
        imgBack.setOnClickListener(view1 -> {
            InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(mActivity)
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(Objects.requireNonNull(view1).getWindowToken(), 0);
            mActivity.onBackPressed();
            if (HomeActivity.statusBarlayout.getVisibility() == View.VISIBLE) {
                HomeActivity.statusBarlayout.setVisibility(View.GONE);
            }


        });

        cardManage.setOnClickListener(v -> {
            // The account and home fragments are hidden rather than removed, so this one keeps its
            // state and onHiddenChanged reloads payment methods when it is shown again.
            hideFragment("account");
            hideFragment("home");

            WithdrawMoneyFragment fragment = new WithdrawMoneyFragment();
            HomeActivity.constraintLayout.setVisibility(View.GONE);
            FragmentTransaction tr = getFragmentManager().beginTransaction();
            tr.add(R.id.frameLayout, fragment, "withdraw");
            tr.commit();
        });

        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_bank);

        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Scrolls the nested scroll view to its bottom before every edit to the amount.
                nestedScrollView.fullScroll(View.FOCUS_DOWN);


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Selecting a method records its key and moves the highlight: the other row's icon loses
        // its background and padding, and this one gets the bg_friend_art background with 10
        // pixels of padding. Once accountApi has dimmed a row, that row is non-clickable and this
        // handler no longer fires on tap.
        rlBank.setOnClickListener(view1 -> {
            paymentmethod = "bank";
            imgPaypal.setBackgroundResource(0);
            imgPaypal.setPadding(0, 0, 0, 0);
            imgBank.setBackgroundResource(R.drawable.bg_friend_art);
            imgBank.setPadding(10, 10, 10, 10);
            nestedScrollView.fullScroll(View.FOCUS_DOWN);

        });


        // Mirror of the bank handler for PayPal, with the highlight moving the other way.
        rlPaypal.setOnClickListener(view12 -> {
            paymentmethod = "paypal";
            imgBank.setBackgroundResource(0);
            imgBank.setPadding(0, 0, 0, 0);
            imgPaypal.setPadding(10, 10, 10, 10);
            imgPaypal.setBackgroundResource(R.drawable.bg_friend_art);
            nestedScrollView.fullScroll(View.FOCUS_DOWN);


        });


        rlGift.setOnClickListener(view13 -> {


        });


        cardRequest.setOnClickListener(v -> {

            // Reuses the sign-out dialog layout with its title blanked and its question replaced;
            // tapping the backdrop view or No closes the dialog without any action.
            final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
            dialog.setContentView(R.layout.dailog_signout);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            View view14 = dialog.findViewById(R.id.view);
            TextView tv_signout = dialog.findViewById(R.id.tv_signout);
            TextView tv_areusure = dialog.findViewById(R.id.tv_are_you_sure);
            TextView tv_no = dialog.findViewById(R.id.tv_no);
            TextView tv_yes = dialog.findViewById(R.id.tv_yes);
            tv_signout.setText("");
            tv_areusure.setText("Confirm Cash Request ");
            view14.setOnClickListener(v1 -> dialog.dismiss());
            tv_no.setOnClickListener(view15 -> dialog.dismiss());
            tv_yes.setOnClickListener(view15 -> {
                dialog.dismiss();
                // Requires a balance and amount of at least 50, in multiples of 10, and a chosen payment method
                if (availabelCash >= 50.00) {
                    // parseAmount turns non-numeric input into 0, so text such as "abc" fails here
                    // with the minimum-amount message instead of throwing.
                    if (!TextUtils.isEmpty(edtAmount.getText().toString()) && parseAmount(edtAmount.getText().toString()) >= 50.00) {
                        // The text already parsed to at least 50 above, so this parse cannot fail.
                        // For example, 120 % 10 is 0 and passes, while 125 leaves 5 and 120.5
                        // leaves 0.5, and both are rejected.
                        double remainder = Double.parseDouble(edtAmount.getText().toString()) % 10;
                        Log.v("remainder", remainder + "");
                        if (remainder == 0) {

                            if (!TextUtils.isEmpty(paymentmethod)) {
                                // The card is disabled and faded to block a second request while
                                // one is in flight; each callback path other than success
                                // re-enables it.
                                cardRequest.setEnabled(false);
                                cardRequest.setAlpha((float) 0.3);
                                progressBar.setVisibility(View.VISIBLE);

                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("user_id", appPreference.getUserId());
                                hashMap.put("payment_method", paymentmethod);
                                hashMap.put("amount", edtAmount.getText().toString());

                                // The Authorization value is "Bearer " followed by the stored user
                                // id, the same form accountApi uses.
                                serviceInterface.getCashout("Bearer " + appPreference.getUserId(), hashMap).enqueue(new Callback<CashOutResponse>() {
                                    @Override
                                    public void onResponse(Call<CashOutResponse> call, Response<CashOutResponse> response) {
                                        progressBar.setVisibility(View.GONE);
                                        // Success needs both a non-null body and a status of
                                        // "success", compared ignoring case; any other response
                                        // counts as a failed request.
                                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {

                                            // Swaps in a new AccountFragment under the same tag,
                                            // so the profile, balance and payment methods are
                                            // fetched again and the form starts empty.
                                            removeFragment("account");
                                            AccountFragment accountFragment = new AccountFragment();
                                            FragmentTransaction tr = getFragmentManager().beginTransaction();
                                            tr.add(R.id.frameLayout, accountFragment, "account");
                                            tr.commit();

                                            Toasty.success(mActivity, "Cash request accepted", Toast.LENGTH_SHORT).show();
                                        }else{
                                            cardRequest.setEnabled(true);
                                            cardRequest.setAlpha((float) 1);
                                            Toasty.error(mActivity, "Cash request failed", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<CashOutResponse> call, Throwable t) {
                                        // A network failure restores the card without showing a
                                        // message.
                                        progressBar.setVisibility(View.GONE);
                                        cardRequest.setEnabled(true);
                                        cardRequest.setAlpha((float) 1);

                                    }
                                });
                            } else {
                                Toasty.error(mActivity, "Choose payment method", Toast.LENGTH_SHORT).show();

                            }


                        } else {
                            Toasty.error(mActivity, "Only multiples of 10's valid here", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toasty.error(mActivity, "Minimum request amount should be 50 or above", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toasty.error(mActivity, "Available Balance should be 50 or above", Toast.LENGTH_SHORT).show();

                }


            });
            dialog.show();
        });

    }

    /**
     * Fetches saved payment methods and sets each row's look: full opacity and clickable when
     * usable, 0.3 opacity and not clickable otherwise. PayPal is usable only if some entry named
     * paypal, matched ignoring case, has a non-empty email, and bank likewise needs a non-empty
     * bank field. A null body, an empty list or a network failure dims all three rows.
     */
    private void accountApi(AppPreference appPreference) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", appPreference.getUserId());
        serviceInterface.getUserPayment("Bearer " + appPreference.getUserId(), hashMap).enqueue(new Callback<UserPaymentResponse>() {
            @Override
            public void onResponse(Call<UserPaymentResponse> call, Response<UserPaymentResponse> response) {
                UserPaymentResponse userPaymentResponse = response.body();
                if (userPaymentResponse != null && userPaymentResponse.getPaymentMethods().size() > 0) {
                    // Each non-matching entry dims the row, and the first usable match enables it
                    // and stops the loop, so the outcome depends only on whether a usable entry
                    // exists. For example, [bank, paypal with email] dims at index 0, then enables
                    // at index 1 and breaks.
                    for (int i=0; i<userPaymentResponse.getPaymentMethods().size();i++){
                        if (userPaymentResponse.getPaymentMethods().get(i).getPaymentMethod().equalsIgnoreCase("paypal")) {
                            if (!TextUtils.isEmpty(userPaymentResponse.getPaymentMethods().get(i).getPaymentInfo().getEmail())){
                                rlPaypal.setAlpha((float)1.0);
                                rlPaypal.setClickable(true);
                                break;
                            }else{
                                rlPaypal.setAlpha((float)0.3);
                                rlPaypal.setClickable(false);
                            }
                        } else {
                            rlPaypal.setAlpha((float) 0.3);
                            rlPaypal.setClickable(false);
                        }
                    }
                    for (int i=0; i<userPaymentResponse.getPaymentMethods().size();i++){
                        if (userPaymentResponse.getPaymentMethods().get(i).getPaymentMethod().equalsIgnoreCase("bank")) {
                            if (!TextUtils.isEmpty(userPaymentResponse.getPaymentMethods().get(i).getPaymentInfo().getBank())){
                                rlBank.setAlpha((float)1.0);
                                rlBank.setClickable(true);
                                break;
                            }else{
                                rlBank.setAlpha((float)0.3);
                                rlBank.setClickable(false);
                            }
                        } else {
                            rlBank.setAlpha((float) 0.3);
                            rlBank.setClickable(false);
                        }
                    }

                    // On this path the gift row is dimmed to 0.6 and made non-clickable whatever
                    // the server returns.
                    rlGift.setAlpha((float) 0.6);
                    rlGift.setClickable(false);

                } else {
                    disablePaymentMethods();
                }
            }

            @Override
            public void onFailure(Call<UserPaymentResponse> call, Throwable t) {
                disablePaymentMethods();
                Toasty.error(mActivity, "Unable to load payment methods", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Dims PayPal, bank and gift card and makes them not clickable.
     */
    private void disablePaymentMethods() {
        // Unlike the success path, this dims the gift row to 0.3 rather than 0.6.
        rlPaypal.setAlpha((float) 0.3);
        rlPaypal.setClickable(false);
        rlBank.setAlpha((float) 0.3);
        rlBank.setClickable(false);
        rlGift.setAlpha((float) 0.3);
        rlGift.setClickable(false);
    }

    /**
     * Returns 0 for text that is not a number, such as an empty field or "12a", so callers treat
     * bad input as below any positive minimum.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void loadProfileImage(String url) {

        // A signature built from the current time gives every load a new cache key, so each call
        // fetches the image afresh despite DiskCacheStrategy.ALL. The circle crop is applied after
        // the center crop, and the user icon shows both while loading and on error.
        RequestOptions options = new RequestOptions().centerCrop()
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.signatureOf(new ObjectKey(System.currentTimeMillis())))
                .placeholder(R.drawable.ic_user_svg)
                .error(R.drawable.ic_user_svg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(url).apply(options).into(imgPhoto);

    }

    @Override
    public void OnUserProfileResponse(@NonNull GetUserProfileResponse getUserProfileResponse) {
        // Fields update only on a "success" status; otherwise the previous values, including
        // availabelCash, stay as they were.
        if (getUserProfileResponse.getStatus().equalsIgnoreCase("success")) {
            txtName.setText(getUserProfileResponse.getName());
            txtEmail.setText(getUserProfileResponse.getEmail());
            // Formatted with Locale.US so the decimal separator is always a dot; for example, 57.5
            // shows as "57.50".
            txtCash.setText(String.format(Locale.US, "%.2f", getUserProfileResponse.getAvailableCashback()));
            availabelCash = getUserProfileResponse.getAvailableCashback();
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMessage) {
        Log.v("errormsg", errorMessage);
        // Any presenter error opens InternetCheckActivity and finishes the host activity, so this
        // screen does not stay on show.
        mActivity.startActivity(new Intent(mActivity, InternetCheckActivity.class));
        mActivity.finish();


    }

    @Override
    public void OnAppSettingsResponse(AppSettingsResponse appSettingsResponse) {

    }


    public static RippleDrawable getBackgroundDrawable(int color, Drawable drawable) {

        // The ripple uses color in every state; with a null mask, it is clipped to the composite
        // of the content drawable.
        return new RippleDrawable(getPressedState(color), drawable, null);
    }

    public static ColorStateList getPressedState(int color) {

        // A single empty state set matches every view state, so the list always resolves to color.
        return new ColorStateList(new int[][]{{}}, new int[]{color});
    }

}
