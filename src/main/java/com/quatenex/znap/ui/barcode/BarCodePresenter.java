/*
 * Sends barcode-screen requests through an injected AppRepo and reports each result to the
 * attached BarCodeView. setView must be called before offerDetail, getPostScan or getFailedScan,
 * because those call showLoading on the view with no null check. The result callbacks do check
 * view for null, so after setView(null) late results are dropped. Each request wraps the
 * repository stream with RxJavaUtils.applyObserverSchedulers before subscribing. A null response
 * skips the view callback but still hides the loading indicator.
 */
package com.quatenex.znap.ui.barcode;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

public class BarCodePresenter extends AbstractBasePresenter<BarCodeView> {


    @Inject
    AppRepo appRepo;
    /**
     * A second reference to the attached view, kept by setView alongside the base class's copy;
     * every request method reads this field.
     */
    private BarCodeView view;

    /**
     * Called with the repository component so that appRepo is filled in before the request methods
     * use it.
     */
    @Override
    protected void inject(RepositoryComponant componant) {
        componant.inject(this);
    }

    @Override
    public void setView(BarCodeView view) {
        super.setView(view);
        this.view = view;
    }


    /**
     * userId fills both of the first two repository arguments. A non-null success goes to
     * onOfferDetailResponse, a failure shows the throwable's message, and both paths hide the
     * loader.
     */
    public void offerDetail(String userId, String offerId) {
        view.showLoading();
        appRepo.getOfferDetail(userId, userId, offerId)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(loginResponse -> {
                    if (view != null) {
                        if (loginResponse != null) {
                            view.onOfferDetailResponse(loginResponse);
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
     * Unlike the other requests, this one neither shows nor hides a loading indicator. The key
     * fills the first two repository arguments.
     */
    public void getBarCode(String key, String uuid) {
        appRepo.getScanUpdate(key, key, uuid)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(loginResponse -> {
                    if (view != null) {
                        if (loginResponse != null) {
                            view.onScanUpdateResponse(loginResponse);
                        }
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showError(throwable.getMessage());
                    }
                });
    }

    public void getPostScan(String key, String offerId, String justBrandid, String brand, String quantity, String barcodeDetail) {
        view.showLoading();
        appRepo.getpostScan(key, key, offerId, justBrandid, brand, quantity, barcodeDetail)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(loginResponse -> {
                    if (view != null) {
                        if (loginResponse != null) {
                            view.onPostScanResponse(loginResponse);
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
     * Takes the same arguments and handling as getPostScan but calls getFailedScan on the
     * repository. Its response still arrives through onPostScanResponse, so the view handles both
     * outcomes in one callback.
     */
    public void getFailedScan(String key, String offerId, String justBrandid, String brand, String quantity, String barcodeDetail) {
        view.showLoading();
        appRepo.getFailedScan(key, key, offerId, justBrandid, brand, quantity, barcodeDetail)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(loginResponse -> {
                    if (view != null) {
                        if (loginResponse != null) {
                            view.onPostScanResponse(loginResponse);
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
