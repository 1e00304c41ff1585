/*
 * Collects a PayPal e-mail, checks only that the field is not empty, and passes it with the stored
 * user id to PayPalPresenter. The presenter calls back through the PayPalView methods to show or
 * hide the loading dialog, report an error, or deliver the server's answer. A "success" status
 * swaps this fragment for a new WithdrawMoneyFragment in R.id.frameLayout, the same swap the back
 * icon performs. HomeActivity's bottom bar and floating image are hidden when the view is built,
 * and this class never shows them again.
 */
package com.quatenex.znap.ui.paypal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.response.bankdetails.BankDetailsResponse;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.withdrawmoney.WithdrawMoneyFragment;
import com.quatenex.znap.utils.TextUtils;
import com.quatenex.znap.utils.UiUtils;

import es.dmoral.toasty.Toasty;

/**
 * Lets the user save a PayPal e-mail as payout method, then returns to the withdraw screen (tag "paypal").
 */
public class PayPalFragment extends BaseFragment implements PayPalView {

    /**
     * Created and bound to this fragment in onViewCreated, so the submit button only works once
     * the view exists.
     */
    private PayPalPresenter payPalPresenter;
    /**
     * Built on the first showLoading call and reused for every later request.
     */
    private AlertDialog dialog;
    private EditText edtEmail;
    private AppPreference appPreference;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paypal, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appPreference = AppController.getInstance().getAppPreference();
        payPalPresenter = new PayPalPresenter();
        payPalPresenter.setView(this);
        // HomeActivity exposes these as static views, so the fragment hides them directly while
        // this form is on screen.
        HomeActivity.customBottomBar.setVisibility(View.GONE);
        HomeActivity.fabimage.setVisibility(View.GONE);

        edtEmail = view.findViewById(R.id.edt_email);
        // The back icon leaves without saving anything.
        view.findViewById(R.id.imageView20).setOnClickListener(v -> backToWithdraw());
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Only emptiness is checked here, with no e-mail format check, so the server decides
            // whether the address is usable.
            if (TextUtils.isEmpty(edtEmail.getText().toString())) {
                Toasty.error(mActivity, "Email should not be empty!", Toast.LENGTH_SHORT).show();
            } else {
                // The text is read again when the button is clicked, so the request sends exactly
                // what the field holds at that moment.
                payPalPresenter.savePayPalDetails(appPreference.getUserId(), edtEmail.getText().toString());
            }
        });
    }

    /**
     * Removes this fragment by its "paypal" tag, then adds a fresh WithdrawMoneyFragment tagged
     * "withdraw". It uses add rather than replace, so nothing else in frameLayout is removed.
     */
    private void backToWithdraw() {
        removeFragment("paypal");
        FragmentTransaction fts = getFragmentManager().beginTransaction();
        fts.add(R.id.frameLayout, new WithdrawMoneyFragment(), "withdraw");
        fts.commit();
    }

    @Override
    public void onPayPalResponse(BankDetailsResponse response) {
        // The status is compared without regard to case, so "SUCCESS" also counts. Any other
        // status shows a fixed message, and the server's message is not displayed.
        if (response.getStatus().equalsIgnoreCase("success")) {
            Toasty.success(mActivity, "Update Successful...", Toast.LENGTH_SHORT).show();
            backToWithdraw();
        } else {
            Toasty.info(mActivity, "Unknown error, please try later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        // Creates the dialog once and then only shows it again.
        if (dialog == null) {
            dialog = UiUtils.showLoadingAlertDialog(mActivity);
        }
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that is showing, so calling this twice, or before any
        // showLoading, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showError(String error) {
        UiUtils.showToast(mActivity, error);
    }
}
