/*
 * Fetches referral data for a token through the injected AppRepo and reports loading, the result
 * or the error message to the attached ReferFriendView. setView must be called before getRefer,
 * because getRefer calls the view before any null check.
 */
package com.quatenex.znap.ui.referfriend;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

/**
 * Project : Znap
 */

public class ReferFriendPresenter extends AbstractBasePresenter<ReferFriendView> {

    @Inject
    AppRepo appRepo;
    private ReferFriendView view;

    @Override
    protected void inject(RepositoryComponant componant) {
        componant.inject(this);
    }

    @Override
    public void setView(ReferFriendView view) {
        super.setView(view);
        this.view = view;
    }

    /**
     * Passes the same token as both arguments. Loading is hidden on both success and failure. A
     * null response skips onReferalResponse but still hides loading.
     */
    public void getRefer(String token) {
        view.showLoading();
        appRepo.getReferal(token, token)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(response -> {
                    if (view != null) {
                        if (response != null) {
                            view.onReferalResponse(response);
                        }
                        view.hideLoading();
                    }
                }, e -> {
                    if (view != null) {
                        view.showError(e.getMessage());
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void destroyView() {
        super.destroyView();
    }

}
