package com.quatenex.znap.ui.cashbacklist;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter that uploads files through the injected AppRepo and reports back to the view. Its own
 * view field is set in setView and cleared in destroyView, and both stream callbacks check it, so
 * a result that arrives after the view is gone is dropped. upload relies on appRepo having been
 * set through the inject hook.
 */
public class CashBackListPresenter extends AbstractBasePresenter<CashBackListView> {
    private CashBackListView view;
    @Inject
    AppRepo appRepo;

    @Override
    protected void inject(RepositoryComponant repositoryComponant) {
        // The repository component fills the @Inject appRepo field of this presenter.
        repositoryComponant.inject(this);
    }

    @Override
    public void setView(CashBackListView view) {
        super.setView(view);
        this.view = view;
    }

    public void upload(String companyid,List<File> fileList) {
        view.showLoading();
        // companyid is passed as both of the first two arguments, along with the fixed values "1"
        // and "jpeg"; RxJavaUtils supplies the threading.
        appRepo.getUpload(companyid,companyid,"1","jpeg",fileList)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(

                        mResponse -> {
                            if (view != null) {
                                // A null response skips onUploadResponse but still hides the
                                // loading state.
                                if (mResponse != null) {
                                    view.onUploadResponse(mResponse);
                                }
                                view.hideLoading();
                            }
                        },
                        throwable -> {
                            if (view != null) {
                                // Only the throwable's message reaches the view, which then has
                                // its loading state hidden.
                                view.showError(throwable.getMessage());
                                view.hideLoading();
                            }
                        });
    }

    @Override
    public void destroyView() {
        super.destroyView();
        // Cleared after super, so stream callbacks that arrive later find null and do nothing.
        this.view = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

}
