package com.quatenex.znap.ui.ReferPending;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

/**
 * Loads the referrals whose cashback is still pending; the user id fills both token and user id.
 */
public class ReferCashBackPendingPresenter extends AbstractBasePresenter<ReferCashBackPendingView> {

    @Inject
    AppRepo appRepo;

    @Override
    protected void inject(RepositoryComponant component) {
        component.inject(this);
    }

    public void getReferPending(String userId) {
        view.showLoading();
        appRepo.getReferPending(userId, userId)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(response -> {
                    // The view may be detached before the result arrives.
                    if (view != null) {
                        if (response != null) {
                            view.onReferalPendingResponse(response);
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
