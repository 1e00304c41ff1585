/*
 * Runs the search screen's four network requests through the injected AppRepo and sends each
 * result back to the attached SearchInterface. Each method builds an Rx stream, applies the shared
 * schedulers from RxJavaUtils and subscribes. A non-null result goes to the matching callback, and
 * a failure's message goes to showError. setView must run before any request, because three of
 * them call view.showLoading before subscribing. The subscription callbacks check view for null
 * first.
 */
package com.quatenex.znap.ui.search;

import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

public class SearchPresenter extends AbstractBasePresenter<SearchInterface> {


    private SearchInterface searchInterface;
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    /**
     * Set through inject with the repository component; it is null until then, and every request
     * method needs it.
     */
    @Inject
    AppRepo appRepo;


    @Override
    protected void inject(RepositoryComponant repositoryComponant) {
        repositoryComponant.inject(this);
    }

    @Override
    public void setView(SearchInterface view) {
        super.setView(view);
        this.view = view;
    }

    /**
     * The single argument is sent as both repository parameters. Unlike the other three requests,
     * this one makes no loading calls.
     */
    public void search(String email_id) {
        appRepo.getSearchList(email_id, email_id)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(searchOffers -> {
                    if (view != null && searchOffers != null) {
                        view.onSearchResponse(searchOffers);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showError(throwable.getMessage());
                    }
                });
    }

    public void getPopularOffers(String userId) {
        view.showLoading();
        appRepo.getPopularOffers(userId, userId)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(popularOffersResponse -> {
                    if (view != null) {
                        if (popularOffersResponse != null) {
                            view.onPopularOfferResponse(popularOffersResponse);
                        }
                        // hideLoading runs even when the response is null, but only while a view
                        // is attached.
                        view.hideLoading();
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showError(throwable.getMessage());
                        view.hideLoading();
                    }
                });
    }

    public void getPopularSearch(String userId) {
        view.showLoading();
        appRepo.getPopularSearch(userId, userId)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(popularSearchResponse -> {
                    if (view != null) {
                        if (popularSearchResponse != null) {
                            view.onPopularSearchResponse(popularSearchResponse);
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
     * actionId is the tapped result's id as text; on success the fragment only logs the reply.
     */
    public void postAddSearch(String userId, String offerType, String actionId) {
        view.showLoading();
        appRepo.postAddSearch(userId, userId,offerType, actionId)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(addSearchResponse -> {
                    if (view != null) {
                        if (addSearchResponse != null) {
                            view.onAddSearchResponse(addSearchResponse);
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
