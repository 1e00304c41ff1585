/*
 * Each request method shows loading on the attached view, calls one AppRepo request, applies the
 * shared observer schedulers from RxJavaUtils, and hands the result to the matching HomeView
 * callback. The repository is injected through inject(RepositoryComponant). setView must run
 * before any request, because each request calls view.showLoading() directly. Both the success and
 * error handlers check view for null before using it, so a result that arrives while view is null
 * is dropped. A null response skips the callback but still hides loading, and errors reach the
 * view only as the throwable's message through showError.
 */
package com.quatenex.znap.ui.home;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import java.io.File;

import javax.inject.Inject;

public class HomePresenter extends AbstractBasePresenter<HomeView> {

    /**
     * Kept beside the view stored by the superclass; the request methods read only this field, so
     * it is null until setView runs.
     */
    private HomeView view;

    /**
     * Set by HomePresenter_MembersInjector when the component injects this presenter; it stays
     * null until inject has run.
     */
    @Inject
    AppRepo appRepo;



    @Override
    protected void inject(RepositoryComponant componant) {
        // The component writes appRepo into this presenter, which the request methods rely on.
        componant.inject(this);
    }

    @Override
    public void setView(HomeView view) {
        super.setView(view);
        // Keeps a local reference so the handlers can null-check the same field they call into.
        this.view = view;
    }

    /**
     * Loading is shown before subscribing and hidden in both the success and error paths, so every
     * request leaves the indicator off once it completes either way.
     */
    public void banner (String login_token,String user_id) {
        view.showLoading();
        appRepo.getBanner(login_token,user_id).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(response -> {
            // The callback may arrive after the view was detached; without this check the handler
            // would throw on a null view.
            if (view != null) {
                if (response != null)
                    view.onBannerResponse(response);
                view.hideLoading();
            }
        }, throwable -> {
            if (view != null) {
                // getMessage() can be null for some throwables, and it is passed on unchanged.
                view.showError(throwable.getMessage());
                view.hideLoading();
            }
        });
    }

    public void count (String login_token,String user_id) {
        view.showLoading();
        appRepo.getCount(login_token,user_id).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(response -> {
            if (view != null) {
                if (response != null)
                    view.onCountResponse(response);
                view.hideLoading();
            }
        }, throwable -> {
            if (view != null) {
                view.showError(throwable.getMessage());
                view.hideLoading();
            }
        });
    }

    public void getCompleteProfile(String login_token,String user_id,String first_name,String last_name,String email) {
        view.showLoading();
        appRepo.getCompleteProfile(login_token,user_id,first_name,last_name,email).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(response -> {
            if (view != null) {
                if (response != null)
                    view.onCompleteProfileResponse(response);
                view.hideLoading();
            }
        }, throwable -> {
            if (view != null) {
                view.showError(throwable.getMessage());
                view.hideLoading();
            }
        });
    }

    public void getuserProfile(String user_id) {
        view.showLoading();
        // The same user_id value is passed as both arguments to the repository call.
        appRepo.getUserProfile(user_id,user_id).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(response -> {
            if (view != null) {
                if (response != null)
                    view.onUserProfileResponse(response);
                view.hideLoading();
            }
        }, throwable -> {
            if (view != null) {
                view.showError(throwable.getMessage());
                view.hideLoading();
            }
        });
    }

    public void getCashout(String login_token,String message,String email,String user_id) {
        view.showLoading();
        appRepo.getCashout(login_token,message,email,user_id).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(response -> {
            if (view != null) {
                if (response != null)
                    view.onCashOutResponse(response);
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
     * The File is forwarded to the repository alongside the mobile number; this method does not
     * read the file itself.
     */
    public void getProfile(String login_token,String mobile_no,String user_id,File file) {
        view.showLoading();
        appRepo.getProfile(login_token,mobile_no,user_id,file).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(response -> {
            if (view != null) {
                if (response != null)
                    view.onProfileResponse(response);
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
     * Only delegates to the superclass and adds no cleanup of its own.
     */
    @Override
    public void destroyView() {
        super.destroyView();
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
