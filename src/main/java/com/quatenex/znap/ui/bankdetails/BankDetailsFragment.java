/*
 * Lets the user view and edit bank payout details. On view creation it creates a
 * BankDetailsPresenter, asks it for the user's stored payment methods, and fills the bank, account
 * and name fields from the entry marked bank. Submitting checks that all three fields are filled
 * and hands them to the presenter, which calls back through the BankDetailsView and loading-dialog
 * methods. A success reply, like a tap on the back image, removes this fragment (tag bank) and
 * adds WithdrawMoneyFragment (tag withdraw) to frameLayout.
 */
package com.quatenex.znap.ui.bankdetails;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.withdrawmoney.WithdrawMoneyFragment;
import com.quatenex.znap.utils.UiUtils;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

public class BankDetailsFragment extends BaseFragment implements BankDetailsView {

    /**
     * Created in onViewCreated and given this fragment as its view, so it exists only after the
     * view is created.
     */
    private BankDetailsPresenter bankDetailsPresenter;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private AlertDialog dialog;
    private Navigator navigator;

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
    TextView txtLogo;
    @BindView(R.id.edt_bank)
    EditText edtBank;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.edt_user_email)
    EditText edtUserEmail;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private AppPreference appPreference;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_details, container, false);
        // Binding here means every bound field is set before onViewCreated reads any of them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before getPayment below and before the submit listener reads getUserId.
        appPreference = AppController.getInstance().getAppPreference();

        txtLogo.setText("Bank Information");

        bankDetailsPresenter = new BankDetailsPresenter();
        // setView has to come before getPayment, because the presenter calls view.showLoading
        // straight away.
        bankDetailsPresenter.setView(this);

        bankDetailsPresenter.getPayment(appPreference.getUserId());

        navigator = AppController.getInstance().getNavigator();

        // Only imageView20, the back image handled in onViewClicked, stays visible in the header;
        // HomeActivity's static bottom bar and fab are hidden while this screen is shown.
        imageView20.setVisibility(View.VISIBLE);
        imageView6.setVisibility(View.GONE);
        imageView7.setVisibility(View.GONE);
        imageView8.setVisibility(View.GONE);
        HomeActivity.customBottomBar.setVisibility(View.GONE);
        HomeActivity.fabimage.setVisibility(View.GONE);

        // On API 19 and 20 the status bar is made translucent with the window flag; on 21 and up
        // the flag is cleared again below and a transparent colour is used instead, since
        // setStatusBarColor exists only from 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in the order account, bank, name, and only the first empty one shows
                // its error; for example, with account and bank both empty only the account
                // message appears. When all are filled, the bank name is sent in lower case.
                if (TextUtils.isEmpty(edtAccount.getText().toString())) {

                    Toasty.error(mActivity,"Account number should not be empty!",Toast.LENGTH_SHORT).show();;
                } else if (TextUtils.isEmpty(edtBank.getText().toString()))
                {
                    Toasty.error(mActivity,"Bank Name should not be empty!",Toast.LENGTH_SHORT).show();;
                }else if (TextUtils.isEmpty(edtUserEmail.getText().toString()))
                {
                    Toasty.error(mActivity,"Name should not be empty!",Toast.LENGTH_SHORT).show();;
                }else
                    {
                    //method parameters are  1.User Id 2.Account Number 3.Bank Name 4.Account Holder Name 5.Payment Method
                    bankDetailsPresenter.savePaymentDetails(appPreference.getUserId(),edtAccount.getText().toString(),edtBank.getText().toString().toLowerCase(),edtUserEmail.getText().toString(),"bank");
                }

            }
        });

    }


    /**
     * Reads the window attributes, ORs the bits in when on is true or clears them with AND NOT
     * when it is false, then writes the attributes back. For example, flags 0b0101 with bits
     * 0b0100 and on false become 0b0001. Without setAttributes the change would not reach the
     * window.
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

    @Override
    public void showError(String error) {

    }

    @Override
    public void onBankDetailsResponse(BankDetailsResponse response) {

        // A null reply, or one whose status is not success (case ignored), shows the generic info
        // toast instead.
        if (response != null && response.getStatus().equalsIgnoreCase("success")) {
            Toasty.success(mActivity,"Update Successful...",Toast.LENGTH_SHORT).show();
            // Same removal and add sequence as the back image in onViewClicked.
            removeFragment("bank");
            Fragment fragment = new WithdrawMoneyFragment();
            FragmentTransaction fts = getFragmentManager().beginTransaction();
            fts.add(R.id.frameLayout, fragment, "withdraw");
            fts.commit();
        }
        else
        {
            Toasty.info(mActivity, "Unknown error, please try later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUserPaymentResponse(UserPaymentResponse response) {

        // Here the status is compared case-sensitively, unlike the save reply.
        if (response != null && response.getStatus().equals("success")) {

            // Scans the methods in order and fills the fields from the first entry whose method is
            // bank (case ignored), then stops. If no entry matches, the fields keep what they
            // already held.
            for (int i = 0; i < response.getPaymentMethods().size(); i++) {
                if (response.getPaymentMethods().get(i).getPaymentMethod().equalsIgnoreCase("bank")) {

                    edtBank.setText(response.getPaymentMethods().get(i).getPaymentInfo().getBank());
                    edtAccount.setText(response.getPaymentMethods().get(i).getPaymentInfo().getAccount());
                    edtUserEmail.setText(response.getPaymentMethods().get(i).getPaymentInfo().getName());

                    break;
                }
            }
        } else {
            Toasty.info(mActivity, "Unknown error, please try later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {

        // The dialog is built once and shown again on later calls.
        if (dialog == null) {
            dialog = UiUtils.showLoadingAlertDialog(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }



    /**
     * Both images route here, but only imageView20 has a case, so a tap on imageView6, which is
     * hidden in onViewCreated, does nothing.
     */
    @OnClick({R.id.imageView20, R.id.imageView6})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.imageView20:

                // Hides the keyboard before the fragments are swapped; requireNonNull throws if
                // the activity or view is null.
                InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(mActivity).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
                removeFragment("bank");
                Fragment fragment = new WithdrawMoneyFragment();
                FragmentTransaction fts = getFragmentManager().beginTransaction();
                fts.add(R.id.frameLayout, fragment, "withdraw");
                fts.commit();
                break;
        }
    }
}
