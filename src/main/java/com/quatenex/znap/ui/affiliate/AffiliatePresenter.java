/*
 * Fetches the affiliate list and records affiliate clicks through the injected AppRepo, passing
 * each result to an AffiliateView. Both requests run on RxJavaUtils' schedulers and report back
 * the same way: a non-null result reaches the view's response method, an error's message reaches
 * showError, and hideLoading follows either way.
 */
package com.quatenex.znap.ui.affiliate;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

public class AffiliatePresenter extends AbstractBasePresenter<LoadBaseView> {

    @Inject
    AppRepo appRepo;

    private AffiliateView view;

    @Override
    protected void inject(RepositoryComponant componant) {
        componant.inject(this);
    }

    public void setView(AffiliateView view) {
        super.setView(view);
        // The base class keeps its own reference; this typed copy is needed to call the
        // affiliate-specific callbacks.
        this.view = view;
    }

    public void getAffilateList(String userId) {
        // view is used here without a null check, so setView must be called before either request.
        view.showLoading();
        appRepo.getAffiliateList(userId)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(affiliateList -> {
                    // The null check covers a view that is null when the result arrives.
                    if (view != null) {
                        if (affiliateList != null){
                            view.OnAffiliateResponse(affiliateList);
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

    public void getAffiliateClick(String userId,String affiliateId) {
        view.showLoading();
        // The user id is passed as both of the first two repository arguments.
        appRepo.getAffiliateClick(userId,userId,affiliateId)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(affiliateClick -> {
                    if (view != null) {
                        if (affiliateClick != null){
                            view.OnAffiliateClickResponse(affiliateClick);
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
