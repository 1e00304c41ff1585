/*
 * Runs the cashback screen's three server calls (loading the list, deleting an offer, changing a
 * quantity) through the injected AppRepo and hands each result to the CashBackView. setView must
 * be called before any request, since cashBack and getMins call view.showLoading straight away,
 * while the result callbacks skip the view when it is null. Each request passes the customer id
 * twice to the repository.
 */
package com.quatenex.znap.ui.cashback;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

public class CashBackPresenter extends AbstractBasePresenter<CashBackView> {
    private CashBackView view;
    @Inject
    AppRepo appRepo;

    @Override
    protected void inject(RepositoryComponant repositoryComponant) {
        repositoryComponant.inject(this);
    }

    @Override
    public void setView(CashBackView view) {
        super.setView(view);
        this.view = view;
    }

    @Override
    public void destroyView() {
        super.destroyView();
    }

    @Override
    public void destroy() {
        super.destroy();
    }



    /**
     * Null responses are dropped, but hideLoading still runs for them and for errors.
     */
    public void cashBack(String customerId) {
        view.showLoading();
        appRepo.getCashList(customerId, customerId)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(cashBackResponse -> {
                    if (view != null) {
                        if (cashBackResponse != null) {
                            view.OnCashBackResponse(cashBackResponse);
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

    /**
     * Unlike the other two calls, shows no loading state; a null response or a missing view means
     * no callback at all.
     */
    public void getDelete(String cusId,String offerId,String redemInfoId){
        appRepo.getDeleteCashback(cusId,cusId,offerId,redemInfoId)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(



                        deleteResponse -> {
                            if (view != null && deleteResponse != null) {
                                view.OnDeleteResponse(deleteResponse);
                            }
                        },
                        throwable -> {
                            if (view != null) {
                                view.showError(throwable.getMessage());
                            }
                        });
    }

    /**
     * Serves both increase and decrease taps: the quantity string is sent as given and the
     * server's reply goes to OnQuentityResponse.
     */
    public void getMins(String cusId , String quantity,String offerId,String redemId){
        view.showLoading();
        appRepo.getQuentity(cusId,cusId,offerId,quantity,redemId)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(changeQuantityResponse -> {
                    if (view != null) {
                        if (changeQuantityResponse != null ) {
                            view.OnQuentityResponse(changeQuantityResponse);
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
