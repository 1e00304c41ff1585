/*
 * Connects AccountFragment's annotated fields to views in the inflated layout, and releases them
 * again. The constructor looks up each view by id in source, casts it to the field's type and
 * assigns it. If a view is missing or has the wrong type, it fails with an exception naming the
 * field. The search and notification icons also get click listeners that forward to the fragment's
 * OnViewClicked. unbind must be called once: it nulls every field and detaches both listeners, and
 * a second call throws.
 */
package com.quatenex.znap.ui.withdrawmoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null here marks the bindings as already released.
     */
    private AccountFragment target;

    /**
     * Kept so unbind can detach the click listener set on each icon.
     */
    private View searchClickView;
    private View notificationClickView;

    @UiThread
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScrollView'", NestedScrollView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
        target.txtEarnings = Utils.findRequiredViewAsType(source, R.id.txtEarnings, "field 'txtEarnings'", TextView.class);
        target.txtCash = Utils.findRequiredViewAsType(source, R.id.txtCash, "field 'txtCash'", TextView.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
        target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imgMenu'", ImageView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imageView20, "field 'imgBack'", ImageView.class);
        target.imglogo = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imglogo'", ImageView.class);
        target.txtLogo = Utils.findRequiredViewAsType(source, R.id.txtLogo, "field 'txtLogo'", TextView.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
        target.cardManage = Utils.findRequiredViewAsType(source, R.id.cardManage, "field 'cardManage'", CardView.class);
        // This view serves as both a field and a click target, so it is looked up once and then
        // cast, and the error text names both uses.
        View view = Utils.findRequiredView(source, R.id.imageView8, "field 'imgNotification' and method 'OnViewClicked'");
        target.imgNotification = Utils.castView(view, R.id.imageView8, "field 'imgNotification'", ImageView.class);
        notificationClickView = view;
        // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap normally
        // reaches OnViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        target.imgBank = Utils.findRequiredViewAsType(source, R.id.imgBank, "field 'imgBank'", ImageView.class);
        target.imgPaypal = Utils.findRequiredViewAsType(source, R.id.imgPaypal, "field 'imgPaypal'", ImageView.class);
        target.rlPaypal = Utils.findRequiredViewAsType(source, R.id.rlPaypal, "field 'rlPaypal'", RelativeLayout.class);
        target.rlBank = Utils.findRequiredViewAsType(source, R.id.rlbank, "field 'rlBank'", RelativeLayout.class);
        target.rlGift = Utils.findRequiredViewAsType(source, R.id.rlGift, "field 'rlGift'", RelativeLayout.class);
        target.cardRequest = Utils.findRequiredViewAsType(source, R.id.cardRequest, "field 'cardRequest'", CardView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        View view2 = Utils.findRequiredView(source, R.id.imageView7, "field 'imgSearch' and method 'OnViewClicked'");
        target.imgSearch = Utils.castView(view2, R.id.imageView7, "field 'imgSearch'", ImageView.class);
        searchClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountFragment target = this.target;
        // Reading target before nulling it makes a second unbind fail fast instead of clearing the
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the fragment's references to the old view tree, so those views
        // can be collected after the view is destroyed.
        target.nestedScrollView = null;
        target.txtName = null;
        target.txtEmail = null;
        target.txtEarnings = null;
        target.txtCash = null;
        target.imgPhoto = null;
        target.imgMenu = null;
        target.imgBack = null;
        target.imglogo = null;
        target.txtLogo = null;
        target.edtAmount = null;
        target.cardManage = null;
        target.imgNotification = null;
        target.imgBank = null;
        target.imgPaypal = null;
        target.rlPaypal = null;
        target.rlBank = null;
        target.rlGift = null;
        target.cardRequest = null;
        target.progressBar = null;
        target.imgSearch = null;

        // Removing the listeners stops them from calling back into the fragment through the
        // captured target.
        notificationClickView.setOnClickListener(null);
        notificationClickView = null;

        searchClickView.setOnClickListener(null);
        searchClickView = null;
    }
}
