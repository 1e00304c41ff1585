/*
 * Loads notifications for a user through the injected repository and passes the result to the
 * attached view. setView must be called first, because getNotification calls showLoading on the
 * view at once. destroyView detaches the view, so results that arrive later are dropped.
 */
package com.quatenex.znap.ui.notification;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.data.response.notifiaction.NotificationListResponse;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

public class NotificationPresenter extends AbstractBasePresenter<NotificationView> {

    @Inject
    AppRepo appRepo;
    /**
     * This class keeps its own copy of the view and nulls it in destroyView; both callbacks check
     * it before use.
     */
    private NotificationView view;

    @Override
    protected void inject(RepositoryComponant component) {
        component.inject(this);
    }

    @Override
    public void setView(NotificationView view) {
        super.setView(view);
        this.view = view;
    }

    public void getNotification(String userId) {
        view.showLoading();
        // The user id is passed for both repository parameters.
        appRepo.getNotification(userId, userId)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(notificationResponse -> {
                    if (view != null) {
                        // A null response skips delivery but still ends the loading state.
                        if (notificationResponse != null) {
                            view.OnNotificationResponse(notificationResponse);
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

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void destroyView() {
        super.destroyView();
        this.view = null;
    }
}
