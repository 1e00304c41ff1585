/*
 * Loads the referral cashback data for CashBackEarnView. getCashbackEarn shows the loading dialog,
 * asks AppRepo for the data, and on success forwards any non-null response before hiding the
 * loader. On error it passes the message to showError and hides the loader. destroyView drops the
 * view reference, so results that arrive later are ignored.
 */
package com.quatenex.znap.ui.cashbackearn;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

public class CashBackEarnPresenter extends AbstractBasePresenter<CashBackEarnView> {


    /**
     * Kept alongside the base class's copy; results are delivered only while this is non-null.
     */
    private CashBackEarnView view;

    @Inject
    AppRepo appRepo;

    /**
     * Lets the repository component fill appRepo; appRepo must be set before getCashbackEarn runs.
     */
    @Override
    protected void inject(RepositoryComponant componant) {
        componant.inject(this);
    }

    @Override
    public void setView(CashBackEarnView view) {
        super.setView(view);
        this.view = view;
    }

    public void getCashbackEarn(String userId) {
        view.showLoading();
        // The same user id is passed as both arguments. The callbacks run on the schedulers
        // RxJavaUtils applies.
        appRepo.getReferCaskBack(userId, userId)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(response -> {
                    // Checked again because destroyView may have cleared the view while the
                    // request was in flight.
                    if (view != null) {
                        if (response != null) {
                            view.onReferalCashBackResponse(response);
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

    /**
     * After this, any pending success or error callback skips the view entirely.
     */
    @Override
    public void destroyView() {
        super.destroyView();
        view = null;
    }
}
