/*
 * Withdrawal-method screen that shows the user's saved bank and PayPal details. onViewCreated sets
 * up the shared header icons and hides HomeActivity's bottom bar and fab. It then adjusts status
 * bar flags by API level, binds a new BankDetailsPresenter to this fragment and requests payment
 * methods for the stored user id. The presenter answers through onUserPaymentResponse, which fills
 * the two summary lines. Tapping a card calls removeFragment with "withdraw" and adds the bank or
 * PayPal screen into R.id.frameLayout. Tapping the back icon calls removeFragment and then shows
 * "account".
 */
package com.quatenex.znap.ui.withdrawmoney;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.bankdetails.BankDetailsResponse;
import com.quatenex.znap.data.response.userpayment.UserPaymentResponse;
import com.quatenex.znap.ui.bankdetails.BankDetailsFragment;
import com.quatenex.znap.ui.bankdetails.BankDetailsPresenter;
import com.quatenex.znap.ui.bankdetails.BankDetailsView;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.notification.NotificationFragment;
import com.quatenex.znap.ui.paypal.PayPalFragment;
import com.quatenex.znap.ui.search.SearchFragment;
import com.quatenex.znap.utils.TextUtils;
import com.quatenex.znap.utils.UiUtils;

import java.text.MessageFormat;

/**
 * Implements BankDetailsView so the presenter it creates can call back here. Only
 * onUserPaymentResponse and showError act; showLoading, hideLoading and onBankDetailsResponse are
 * empty.
 */
public class WithdrawMoneyFragment extends BaseFragment implements BankDetailsView {


    @BindView(R.id.imageView20)
    ImageView imageView20;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.img_bank)
    ImageView imgBank;
    @BindView(R.id.img_account)
    ImageView imgAccount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_bank_details)
    TextView tvBankDetails;
    @BindView(R.id.card_bank)
    CardView cardBank;
    @BindView(R.id.img_paypal)
    ImageView imgPaypal;
    @BindView(R.id.tv_paypal)
    TextView tvPaypal;
    @BindView(R.id.tv_paypal_details)
    TextView tvPaypalDetails;
    @BindView(R.id.card_paypal)
    CardView cardPaypal;

    private Navigator navigator;
    private AppPreference appPreference;

    /**
     * A new presenter is created and bound on every onViewCreated, so each view recreation
     * triggers a fresh payment request.
     */
    private BankDetailsPresenter bankDetailsPresenter;


    /**
     * Bound to the search and notification icons. Its name differs from onViewClicked only by the
     * capital O, and the generated binding routes imageView7 and imageView8 here. Search hides
     * HomeActivity's shared constraintLayout, while notifications show it.
     */
    @OnClick({R.id.imageView7, R.id.imageView8})
    public void OnViewClicked(View view) {
        switch (view.getId()) {

            case R.id.imageView7:
                setNewFragment(new SearchFragment(), "", false);
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                break;
            case R.id.imageView8:
                setNewFragment(new NotificationFragment(), "", false);
                HomeActivity.constraintLayout.setVisibility(View.VISIBLE);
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
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_withdraw_money, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);


        navigator = AppController.getInstance().getNavigator();

        // The header layout is shared, so this screen sets its own title, hides the search and
        // notification icons and shows the back icon imageView20.
        textView19.setText("Manage Account");
        imageView7.setVisibility(View.GONE);
        imageView8.setVisibility(View.GONE);
        imageView20.setVisibility(View.VISIBLE);
        imageView6.setVisibility(View.GONE);

        // These are static views on HomeActivity; this screen only hides them.
        HomeActivity.customBottomBar.setVisibility(View.GONE);
        HomeActivity.fabimage.setVisibility(View.GONE);

        // On API 19 and 20 only, HomeActivity's helper sets the translucent status bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);

        }
        // From API 19 up, the content is laid out behind the status bar with stable insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }

        // From API 21 up, the translucent flag is cleared again and a transparent status bar color
        // is used instead. The full-screen layout above then shows through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(getActivity(), WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }



        // appPreference supplies the user id for the request, and setView must run before
        // getPayment so the response has a target.
        appPreference=AppController.getInstance().getAppPreference();
        bankDetailsPresenter=new BankDetailsPresenter();
        bankDetailsPresenter.setView(this);

        Log.v("userId",appPreference.getUserId());

        bankDetailsPresenter.getPayment(appPreference.getUserId());
    }

    /**
     * Sets or clears only the given bits and keeps all other window flags. For example, with on =
     * false, flags &= ~bits removes just those bits. setAttributes is needed because changing the
     * flags field alone does not update the window.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each branch first calls removeFragment with "withdraw" and then shows or adds the next
     * screen.
     */
    @OnClick({R.id.imageView20, R.id.card_bank, R.id.card_paypal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView20:
                removeFragment("withdraw");
                showFragment("account");
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                break;
            case R.id.card_bank:

                removeFragment("withdraw");
                BankDetailsFragment fragment=new BankDetailsFragment();
                // The fragment is added with add, not replace, under the tag "bank" in
                // R.id.frameLayout. commit only schedules the transaction, so it runs after this
                // click returns.
                FragmentTransaction ft=getFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout,fragment,"bank");
                ft.commit();
                break;
            case R.id.card_paypal:
                removeFragment("withdraw");
                PayPalFragment paypalfragment=new PayPalFragment();
                FragmentTransaction fts=getFragmentManager().beginTransaction();
                fts.add(R.id.frameLayout,paypalfragment,"paypal");
                fts.commit();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only a non-null response whose status equals "success" exactly (case-sensitive) fills the
     * fields. Anything else shows a generic toast and leaves the texts unchanged.
     */
    @Override
    public void onUserPaymentResponse(UserPaymentResponse userPaymentResponse) {
        if (userPaymentResponse!=null&&userPaymentResponse.getStatus().equals("success")){
            Log.v("sizear",""+userPaymentResponse.getPaymentMethods().size());
            if (userPaymentResponse.getPaymentMethods().size()>0) {
                // Entries are scanned in order. Each one that is not a bank entry with a non-empty
                // bank name writes the placeholder. The first bank entry with a name writes "bank
                // - account" and breaks, which stops later entries from overwriting it. Example:
                // [paypal, bank("X","123")] sets the placeholder at i=0, then "X - 123" at i=1. If
                // no entry qualifies, the placeholder from the last entry remains.
                for (int i = 0; i < userPaymentResponse.getPaymentMethods().size(); i++) {
                    if (userPaymentResponse.getPaymentMethods().get(i).getPaymentMethod().equalsIgnoreCase("bank")) {
                        if (!TextUtils.isEmpty(userPaymentResponse.getPaymentMethods().get(i).getPaymentInfo().getBank())) {
                            // MessageFormat fills {0} with the bank name and {1} with the account,
                            // e.g. "X" and "123" give "X - 123".
                            tvBankDetails.setText(MessageFormat.format("{0} - {1}",
                                    userPaymentResponse.getPaymentMethods().get(i).getPaymentInfo().getBank()
                                    , userPaymentResponse.getPaymentMethods().get(i).getPaymentInfo().getAccount()));
                            break;

                        }else {
                            tvBankDetails.setText("Add your bank details here");
                        }
                    }else {
                        tvBankDetails.setText("Add your bank details here");
                    }
                }
                // Same scan as for the bank, keyed on "paypal" and a non-empty email. The first
                // qualifying entry's email wins, and any non-qualifying last entry leaves the
                // PayPal placeholder.
                for (int i = 0; i < userPaymentResponse.getPaymentMethods().size(); i++) {
                    if (userPaymentResponse.getPaymentMethods().get(i).getPaymentMethod().equalsIgnoreCase("paypal")) {
                        if (!TextUtils.isEmpty(userPaymentResponse.getPaymentMethods().get(i).getPaymentInfo().getEmail())) {
                            tvPaypalDetails.setText(userPaymentResponse.getPaymentMethods().get(i).getPaymentInfo().getEmail());
                            break;
                        }else {
                            tvPaypalDetails.setText("Add your Paypal account here");
                        }
                    }else {
                        tvPaypalDetails.setText("Add your Paypal account here");
                    }
                }
            }else {
                // An empty payment method list shows both placeholders.
                tvBankDetails.setText("Add your bank details here");
                tvPaypalDetails.setText("Add your Paypal account here");
            }

        }else {
            UiUtils.showToast(mActivity, "Something went wrong");
        }
    }

    @Override
    public void showError(String message) {
        // Shows the presenter's error message as a toast, as is.
        UiUtils.showToast(mActivity, message);
    }

    @Override
    public void onBankDetailsResponse(BankDetailsResponse bankDetailsResponse) {

    }
}
