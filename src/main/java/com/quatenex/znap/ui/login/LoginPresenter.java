/*
 * Shows loading, runs appRepo.getLogin on the schedulers from RxJavaUtils, then passes a non-null
 * result to onLoginResponse or the error's message to showError. Either way loading is hidden, but
 * only while a view is still attached.
 */
package com.quatenex.znap.ui.login;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

/**
 * Sends the mobile number to user/verify/mobile and hands the answer to the LoginView.
 */
public class LoginPresenter extends AbstractBasePresenter<LoginView> {

    /**
     * Set through inject(RepositoryComponant), which must have run before getLogin.
     */
    @Inject
    AppRepo appRepo;

    @Override
    protected void inject(RepositoryComponant component) {
        component.inject(this);
    }

    public void getLogin(String mobile) {
        view.showLoading();
        appRepo.getLogin(mobile)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(response -> {
                    // The view may be detached before the result arrives.
                    if (view != null) {
                        // A null response skips the callback but still hides loading.
                        if (response != null) {
                            view.onLoginResponse(response);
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
