/*
 * Sends OTP-related requests through the injected AppRepo and hands the results to an OtpView.
 * Each request method follows the same path: show loading, run the repo call with the shared
 * scheduler transformer, then on success pass the response to a view callback, or on error show
 * the message. Loading is hidden in both branches. The repo must be injected and a view set before
 * any request method runs.
 */
package com.quatenex.znap.ui.otp;

import com.quatenex.znap.base.AbstractBasePresenter;
import com.quatenex.znap.data.di.componants.RepositoryComponant;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.utils.RxJavaUtils;

import javax.inject.Inject;

public class OtpPresenter extends AbstractBasePresenter<OtpView> {

    @Inject
    AppRepo appRepo;
    private OtpView otpView;

    @Override
    protected void inject(RepositoryComponant component) {
        // Fills the appRepo field, so this must happen before any request method is called.
        component.inject(this);
    }

    @Override
    public void setView(OtpView view) {
        // The base view field is set here and again by the super call, and every result callback
        // reads it.
        this.view = view;
        super.setView(view);
    }

    @Override
    public void destroyView() {
        super.destroyView();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Requests an OTP for the given user and device details, and delivers the result to
     * onOtpResponse.
     */
    public void getOtp(String id, String mobile_number, String token,
                       String device_id, String os_version, String app_version) {
        // The view is used here without a null check, so a view must already be set when the
        // request starts.
        view.showLoading();
        appRepo.getOtpList(id, mobile_number, token, device_id,
                os_version, app_version)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(otpResponse -> {
                    // The callback runs later than the call itself, so the view is checked again
                    // before use.
                    if (this.view != null) {
                        // A null response skips the view callback, but the next line still clears
                        // the loading state.
                        if (otpResponse != null) {
                            this.view.onOtpResponse(otpResponse);
                        }
                        this.view.hideLoading();
                    }
                }, error -> {
                    if (this.view != null) {
                        // The error message is shown first, then loading is hidden, so the view
                        // never stays in the loading state after a failure.
                        this.view.showError(error.getMessage());
                        this.view.hideLoading();
                    }
                });

    }

    public void getuserProfile(String mobile) {

        view.showLoading();

        // The same mobile value is passed as both arguments of the repo call.
        appRepo.getUserProfile(mobile, mobile)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(response -> {
                    if (this.view != null) {
                        if (response != null) {
                            this.view.onUserProfileResponse(response);
                        }
                        this.view.hideLoading();
                    }
                }, error -> {
                    if (this.view != null) {
                        this.view.showError(error.getMessage());
                        this.view.hideLoading();
                    }
                });

    }

    public void getResendOtp(String id, String mobile) {

        view.showLoading();

        appRepo.getResendOtp(id, mobile)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(response -> {
                    if (this.view != null) {

                        // Unlike getOtp and getuserProfile, the response is forwarded without a
                        // null check.
                        this.view.onResendOtp(response);
                        this.view.hideLoading();
                    }
                }, error -> {
                    if (this.view != null) {
                        this.view.showError(error.getMessage());
                        this.view.hideLoading();
                    }
                });

    }

    public void getResendOtpBySMS(String id) {

        view.showLoading();

        // Only the id is sent here, unlike getResendOtp, and the result goes to onResendOtpBySMS.
        appRepo.getResendOtpBySMS(id)
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(response -> {
                    if (this.view != null) {

                        this.view.onResendOtpBySMS(response);
                        this.view.hideLoading();
                    }
                }, error -> {
                    if (this.view != null) {
                        this.view.showError(error.getMessage());
                        this.view.hideLoading();
                    }
                });

    }
}
