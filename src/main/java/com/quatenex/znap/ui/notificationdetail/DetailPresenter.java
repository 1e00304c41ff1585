/*
 * Loads one notification's product details for the screen and passes them back through the view
 * interface. The fragment creates it and calls setView before getNotificationDetail, because the
 * request calls view.showLoading at once. The result or error arrives through RxJava callbacks
 * that check the shared view field. destroyView cancels the pending request and clears the view so
 * later callbacks do nothing.
 */
package com.quatenex.znap.ui.notificationdetail;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.data.response.notificationdetail.ProductList;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class DetailPresenter extends AbstractBasePresenter<NotificationDetailView> {

    @Inject
    AppRepo appRepo;
    /**
     * Kept beside the base class's copy so the callbacks can test it for null once destroyView has
     * cleared it.
     */
    private NotificationDetailView view;

    /**
     * Only the latest request is held: a second call replaces the reference, so destroyView can
     * cancel just that one.
     */
    private Subscription subscription;

    @Override
    protected void inject(RepositoryComponant repositoryComponant) {
        repositoryComponant.inject(this);
    }

    @Override
    public void setView(NotificationDetailView view) {
        super.setView(view);
        this.view = view;
    }

    public void getNotificationDetail(String token, String redemptionId) {
        view.showLoading();
        // The token is passed as both of the first two repository arguments, and the stream is
        // composed with RxJavaUtils.applyObserverSchedulers before subscribing.
        subscription = appRepo.getNotificationDetail(token, token, redemptionId)
                .compose(RxJavaUtils.<ProductList>applyObserverSchedulers())
                .subscribe(new Action1<ProductList>() {
                    @Override
                    public void call(ProductList detailResponse) {
                        if (view != null) {
                            // A null response calls neither onDetailResponse nor hideLoading, so
                            // the loading state is left as it was.
                            if (detailResponse != null) {
                                view.onDetailResponse(detailResponse);
                                view.hideLoading();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (view != null) {
                            // getMessage may return null, and showError receives it unchanged.
                            view.showError(throwable.getMessage());
                            view.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void destroyView() {
        // Unsubscribing before clearing the view stops a late result from reaching a screen that
        // has gone.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
        super.destroyView();
    }
}
