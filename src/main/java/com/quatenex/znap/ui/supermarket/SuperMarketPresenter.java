/*
 * Loads supermarket data through AppRepo and reports it to SuperMarketView. inject fills appRepo
 * from the Dagger component, and setView must run before getSuperMarket because that method calls
 * the view right away. A non-null result is passed on and loading is hidden; an error shows its
 * message and also hides loading.
 */
package com.quatenex.znap.ui.supermarket;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

public class SuperMarketPresenter extends AbstractBasePresenter<SuperMarketView> {

    @Inject
    AppRepo appRepo;
    /**
     * This is a separate copy of the view reference, used by the callbacks below.
     */
    private SuperMarketView view;

    @Override
    protected void inject(RepositoryComponant daggerNetComponant) {
        daggerNetComponant.inject(this);
    }

    @Override
    public void setView(SuperMarketView v) {
        super.setView(v);
        this.view=v;
    }

    public void getSuperMarket(String q){
        view.showLoading();
        // The schedulers from RxJavaUtils are applied before subscribing, so the callbacks can
        // update the view.
        appRepo.getSuperMarket(q).compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(supermarketList -> {
                    // Skips the UI updates if setView was later given null.
                    if (view != null) {

                        if(supermarketList != null){
                            view.OnMarketResponse(supermarketList);
                        }
                        view.hideLoading();
                    }
                },error -> {
                    if (view != null) {
                        view.showError(error.getMessage());
                        view.hideLoading();
                    }
                });

    }
}
