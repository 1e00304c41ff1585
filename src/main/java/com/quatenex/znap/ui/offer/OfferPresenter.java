/*
 * Connects OfferListView to the injected AppRepo. Each request method calls showLoading and starts
 * one repository call with the schedulers from RxJavaUtils. A non-null result is forwarded to the
 * matching view callback, and a failure goes to showError with the throwable's message. setView
 * must run before any request, because each one calls view.showLoading() without a null check. The
 * subscribers check view for null, so results that arrive after destroyView are dropped.
 */
package com.quatenex.znap.ui.offer;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

public class OfferPresenter extends AbstractBasePresenter<OfferListView> {
    @Inject
    AppRepo appRepo;
    /**
     * Kept as a separate field so destroyView can null it here; every subscriber reads it at
     * delivery time, not at request time.
     */
    private OfferListView view;

    @Override
    protected void inject(RepositoryComponant componant) {
        // Passes this presenter to the repository component, which fills the @Inject appRepo
        // field; requests before this would find appRepo null.
        componant.inject(this);
    }

    @Override
    public void setView(OfferListView view) {
        super.setView(view);
        this.view = view;
    }

    public void offer(String userId,String sid,String search,String lat,String longi,String deviceId) {
        view.showLoading();
        // A null result skips the callback but still hides loading, so the indicator never stays
        // up on an empty success.
        appRepo.getOfferList(userId,sid,search,lat,longi,deviceId).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(res -> {
            if (view != null) {
                if (res != null)
                    view.OnOfferResponse(res);

                view.hideLoading();
            }
        }, e -> {
            // getMessage can be null for some throwables; showError receives it unchanged.
            if (view != null) {
                view.showError(e.getMessage());
                view.hideLoading();
            }
        });

    }
    public void getScanList(String user_id ,String sid,String latitude ,String longitude , String device_id) {
        view.showLoading();
        // user_id fills the first two repository arguments, and the result is delivered through
        // OnOfferResponse, like a plain offer request.
        appRepo.getScanList(user_id, user_id, sid,latitude,longitude,device_id).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(res -> {
            if (view != null) {
                if (res != null)
                    view.OnOfferResponse(res);

                view.hideLoading();
            }
        }, e -> {
            if (view != null) {
                view.showError(e.getMessage());
                view.hideLoading();
            }
        });

    }

    public void loadMoreOffer(String sid,String search,String lat,String longi,String deviceId) {
        view.showLoading();
        // sid fills both of the first two arguments, whereas offer passes userId and then sid; the
        // result goes to OnLoadMoreResponse instead of OnOfferResponse.
        appRepo.getOfferList(sid,sid,search,lat,longi,deviceId).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(res -> {
            if (view != null) {
                if (res != null)
                    view.OnLoadMoreResponse(res);

                view.hideLoading();
            }
        }, e -> {
            if (view != null) {
                view.showError(e.getMessage());
                view.hideLoading();
            }
        });

    }

    /* add cashback api call */

    public void getCashback(String userId,String productId) {
        view.showLoading();
        // userId is passed as both of the first two arguments, followed by productId.
        appRepo.getCashList(userId,userId,productId).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(res -> {
            if (view != null) {
                if (res != null)
                    view.onCashbackResponse(res);

                view.hideLoading();
            }
        }, e -> {
            if (view != null) {
                view.showError(e.getMessage());
                view.hideLoading();
            }
        });

    }

    public void getNextWeekOffer(String lat) {
        view.showLoading();
        appRepo.getNextWeekOffer(lat).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(res -> {
            if (view != null) {
                if (res != null)
                    view.onNextWeekOfferResponse(res);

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
    public void destroyView() {
        super.destroyView();
        // Once view is null, any request still in flight reaches its subscriber and skips every
        // callback.
        this.view = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void getScan(String userId, String couponId, String lat) {
        view.showLoading();
        // userId fills the first two arguments; the result goes to onGetScanResponse.
        appRepo.getScan(userId,userId,couponId,lat).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(res -> {
            if (view != null) {
                if (res != null)
                    view.onGetScanResponse(res);

                view.hideLoading();
            }
        }, e -> {
            if (view != null) {
                view.showError(e.getMessage());
                view.hideLoading();
            }
        });

    }

    public void getDelete(String userId, String shoppingId) {
        view.showLoading();
        appRepo.getDeleteCashback(userId,userId,shoppingId,"").compose(RxJavaUtils.applyObserverSchedulers()).subscribe(res -> {
            if (view != null) {
                if (res != null) {
                    view.OnDeleteResponse(res);
                    view.hideLoading();
                }
            }
        }, e -> {
            if (view != null) {
                view.showError(e.getMessage());
                view.hideLoading();
            }
        });

    }

}
