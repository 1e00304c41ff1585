/*
 * Runs the PayPal save as one Rx request: savePayPalDetails shows loading on the bound view, calls
 * AppRepo, and routes the answer or the error back to the view. appRepo is set through inject,
 * which hands this presenter to the RepositoryComponant. Every callback checks for a bound view
 * first, because the result can arrive after the view has been detached.
 */
package com.quatenex.znap.ui.paypal;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

/**
 * Saves the PayPal e-mail as the user's payment method and hands the answer to the PayPalView.
 */
public class PayPalPresenter extends AbstractBasePresenter<PayPalView> {

    /**
     * Must be set by injection before savePayPalDetails runs, or that call fails on null.
     */
    @Inject
    AppRepo appRepo;

    @Override
    protected void inject(RepositoryComponant component) {
        component.inject(this);
    }

    /**
     * A view must already be set, because showLoading is called without a null check. The user id
     * goes in as both the first and the third argument of the repository call.
     */
    public void savePayPalDetails(String userId, String paypalEmail) {
        view.showLoading();
        appRepo.savePayPalDetails(userId, paypalEmail, userId)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(response -> {
                    // The view may be detached before the result arrives.
                    if (view != null) {
                        // A null response skips onPayPalResponse, but the loading dialog is still
                        // hidden.
                        if (response != null) {
                            view.onPayPalResponse(response);
                        }
                        view.hideLoading();
                    }
                }, throwable -> {
                    if (view != null) {
                        // Throwable.getMessage can be null, so the toast may show no text.
                        view.showError(throwable.getMessage());
                        view.hideLoading();
                    }
                });
    }
}
