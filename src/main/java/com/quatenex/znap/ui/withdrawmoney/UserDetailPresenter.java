/*
 * Fetches a user's profile and the app settings through AppRepo and passes each result or error
 * message to the attached UserDetailsView. setView stores the view both in the base class and in a
 * local field. getUserDetail calls showLoading before any null check, so setView must run first.
 * Both requests are composed with RxJavaUtils schedulers. Their callbacks deliver results only
 * while the local view is non-null.
 */
package com.quatenex.znap.ui.withdrawmoney;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

public class UserDetailPresenter extends AbstractBasePresenter<UserDetailsView> {
    @Inject
    AppRepo appRepo;

    private UserDetailsView view;

    @Override
    protected void inject(RepositoryComponant componant) {
        // Fills appRepo through the generated members injector. Both request methods dereference
        // appRepo, so this must run before either is called.
        componant.inject(this);
    }

    @Override
    public void setView(UserDetailsView view) {
        super.setView(view);
        // The local copy is the field the callbacks null-check and call into. The base class keeps
        // its own reference.
        this.view = view;
    }




    public void getUserDetail(String userid){
        view.showLoading();
        // The same userid is passed as both arguments to getUserProfile. hideLoading is paired
        // with showLoading on both the success and the error path, so the spinner is cleared
        // whichever way the call ends.
        appRepo.getUserProfile(userid,userid).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(getUserProfileResponse -> {
            if (view != null){
                view.OnUserProfileResponse(getUserProfileResponse);
                view.hideLoading();
            }
        }, throwable -> {
            if (view != null){
                view.showError(throwable.getMessage());
                view.hideLoading();
            }
        });
    }


    /**
     * Unlike getUserDetail, this request never calls showLoading or hideLoading, so it has no
     * loading indicator.
     */
    public void getAppSettings(String device,String appkey){
        appRepo.getAppSettings(device,appkey).compose(RxJavaUtils.applyObserverSchedulers()).subscribe(appSettingsResponse -> {
            if (view  != null){
                view.OnAppSettingsResponse(appSettingsResponse);
            }
        }, throwable -> {
            if (view  != null){
                view.showError(throwable.getMessage());
            }
        });
    }

}
