/*
 * Drives the offer detail screen: each public request method shows the loading indicator, makes
 * one call on the injected repository, applies the shared observer schedulers and routes the
 * outcome to the view. A non-null success response goes to the matching view callback, an error's
 * message goes to showError, and loading is hidden in both cases. The view is stored both in the
 * base presenter and in a local field, and the callbacks read only the local one, which
 * destroyView clears.
 */
package com.quatenex.znap.ui.offerdetails;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

public class OfferDetailPresenter extends AbstractBasePresenter<OfferDetailView> {
    /**
     * Null before setView and after destroyView; each callback tests it, so a result that arrives
     * after teardown is ignored.
     */
    private OfferDetailView view;
    /**
     * Assigned when inject runs through the repository component; every request method
     * dereferences it without a check.
     */
    @Inject
    AppRepo appRepo;

    @Override
    protected void inject(RepositoryComponant componant) {
        componant.inject(this);
    }

    @Override
    public void setView(OfferDetailView view) {
        super.setView(view);
        this.view = view;
    }


    /**
     * Needs setView to have run first, since view is used before the request starts; the user id
     * fills the first two repository arguments.
     */
    public void offerDetail(String user_Id, String offer_Id) {
        view.showLoading();
        appRepo.getOfferDetail(user_Id, user_Id, offer_Id)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(response -> {
                    // If the view was detached while the call was in flight, the response is
                    // dropped and loading is left alone.
                    if (view != null) {
                        if (response != null) {
                            view.onOfferDetailResponse(response);
                        }
                        // Runs even for a null response, so a successful call always ends the
                        // loading indicator while the view is attached.
                        view.hideLoading();
                    }
                }, error -> {
                    if (view != null) {
                        // Only the throwable's message reaches the view, and that message can be
                        // null for errors created without one.
                        view.showError(error.getMessage());
                        view.hideLoading();
                    }
                });
    }

    public void getCashback(String user_Id, String offer_Id) {
        view.showLoading();
        // Same flow as offerDetail, with the result delivered to onCashbackResponse.
        appRepo.getCashList(user_Id, user_Id, offer_Id)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(response -> {
                    if (view != null) {
                        if (response != null) {
                            view.onCashbackResponse(response);
                        }
                        view.hideLoading();
                    }
                }, error -> {
                    if (view != null) {
                        view.showError(error.getMessage());
                        view.hideLoading();
                    }
                });
    }

    /**
     * Passes cashback_id as the third repository argument and reports success through
     * OnDeleteResponse.
     */
    public void getDelete(String user_Id, String cashback_id) {
        view.showLoading();
        appRepo.getDeleteCashback(user_Id, user_Id, cashback_id, "")
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(response -> {
                    if (view != null) {
                        if (response != null) {
                            view.OnDeleteResponse(response);
                        }
                        view.hideLoading();
                    }
                }, error -> {
                    if (view != null) {
                        view.showError(error.getMessage());
                        view.hideLoading();
                    }
                });
    }


    public void count(String user_id) {
        view.showLoading();
        // Sends only the user id, in both id positions, and reports the result through
        // onCountResponse.
        appRepo.getCount(user_id, user_id)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(response -> {
                    if (view != null) {
                        if (response != null) {
                            view.onCountResponse(response);
                        }
                        view.hideLoading();
                    }
                }, error -> {
                    if (view != null) {
                        view.showError(error.getMessage());
                        view.hideLoading();
                    }
                });
    }

    public void getCompleteProfile(String user_id, String first_name, String last_name, String mobile_no) {
        view.showLoading();
        // The three profile values follow the doubled user id in the repository call, in the same
        // order as the parameters.
        appRepo.getCompleteProfile(user_id, user_id, first_name, last_name, mobile_no)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(response -> {
                    if (view != null) {
                        if (response != null) {
                            view.onCompleteProfileResponse(response);
                        }
                        view.hideLoading();
                    }
                }, error -> {
                    if (view != null) {
                        view.showError(error.getMessage());
                        view.hideLoading();
                    }
                });
    }

    /**
     * Runs the base teardown and clears the local view field so pending callbacks skip the view.
     */
    @Override
    public void destroyView() {
        super.destroyView();
        this.view = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
