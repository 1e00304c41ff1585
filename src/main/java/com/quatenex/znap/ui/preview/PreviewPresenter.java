package com.quatenex.znap.ui.preview;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * Uploads the compressed receipt images; the user id goes in as token and user id, next to the fixed redemption id "1" as in CashBackListPresenter.
 */
public class PreviewPresenter extends AbstractBasePresenter<PreviewView> {

    @Inject
    AppRepo appRepo;

    @Override
    protected void inject(RepositoryComponant component) {
        component.inject(this);
    }

    public void upload(List<File> fileList, String userId) {
        view.showLoading();
        appRepo.getUpload(userId, userId, "1", "image/jpeg", fileList)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(response -> {
                    // The view may be detached before the result arrives.
                    if (view != null) {
                        if (response != null) {
                            view.onUploadResponse(response);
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
