/*
 * Fetches the category list from AppRepo, which Dagger injects through inject(), and hands it to
 * the attached CategoryInterface. setView must be called before Category, because Category calls
 * view.showLoading at once. Results arrive on the schedulers that RxJavaUtils applies, and both
 * callbacks skip their work when the view is null. A null list skips onCategoryResponse but still
 * calls hideLoading, and an error is passed on with its message.
 */
package com.quatenex.znap.ui.categorieslist;

import android.util.Log;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

public class CategoryPresenter extends AbstractBasePresenter<CategoryInterface> {
    @Inject
    AppRepo appRepo;

    private CategoryInterface categoryInterface;

    @Override
    protected void inject(RepositoryComponant repositoryComponant) {
        repositoryComponant.inject(this);
    }

    @Override
    public void setView(CategoryInterface categoryInterface) {
        super.setView(categoryInterface);
        this.view = categoryInterface;

    }

    public void Category(String uid,String appId) {
        Log.v("catRes", "presenter");
        view.showLoading();
        // uid and appId are passed to the repository unchanged.
        appRepo.getCateogries(uid,appId).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(catList -> {
            if (view != null) {
                if (catList != null) {
                    view.onCategoryResponse(catList);
                }
                view.hideLoading();
            }
        }, e -> {
            if (view != null) {
                Log.v("catRes", String.valueOf(e.getMessage()));
                view.showError(e.getMessage());
                view.hideLoading();
            }
        });

    }


}
