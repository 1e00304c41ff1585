/*
 * Copies an AppRepo from a Provider into OtpPresenter's appRepo field. create builds the injector,
 * and injectMembers fetches one repo per call and assigns it.
 */
package com.quatenex.znap.ui.otp;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpPresenter_MembersInjector
        implements MembersInjector<OtpPresenter> {
    private final Provider<AppRepo> appRepoProvider;

    public OtpPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
        this.appRepoProvider = appRepoProvider;
    }

    public static MembersInjector<OtpPresenter> create(
            Provider<AppRepo> appRepoProvider) {
        return new OtpPresenter_MembersInjector(appRepoProvider);
    }

    @Override
    public void injectMembers(OtpPresenter instance) {
        // Calls get on the provider each time, so each injected presenter receives whatever that
        // provider returns.
        injectAppRepo(instance, appRepoProvider.get());
    }

    public static void injectAppRepo(
            OtpPresenter instance, AppRepo appRepo) {
        // Writes the package-visible field directly, which is why this class lives in the same
        // package.
        instance.appRepo = appRepo;
    }
}
