/*
 * Drives the registration call: signup turns on the view's loading state, asks appRepo to register
 * the user, applies the shared schedulers, and sends the outcome back to the view. On success, a
 * non-null response goes to onSignupResponse. On failure, the throwable's message goes to
 * showError. Both paths end in hideLoading, and every view call first checks that a view is still
 * attached.
 */
package com.quatenex.znap.ui.signup;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

/**
 * Registers a new user through user/register and hands the answer to the SignupView.
 */
public class SignupPresenter extends AbstractBasePresenter<SignupView> {

    /**
     * Written by Dagger when inject runs; signup uses it with no null check, so the component must
     * have injected it first.
     */
    @Inject
    AppRepo appRepo;

    @Override
    protected void inject(RepositoryComponant component) {
        component.inject(this);
    }

    public void signup(String email, String mobile, String name, String fcmToken, String referralCode, String deviceId) {
        if (view != null) {
            view.showLoading();
        }
        appRepo.signup(email, mobile, name, fcmToken, referralCode, deviceId)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(response -> {
                    // The view may be detached before the result arrives.
                    if (view != null) {
                        // A null response skips the callback but still clears the loading state.
                        if (response != null) {
                            view.onSignupResponse(response);
                        }
                        view.hideLoading();
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showError(throwable.getMessage());
                        view.hideLoading();
                    }
                });
    }
}
