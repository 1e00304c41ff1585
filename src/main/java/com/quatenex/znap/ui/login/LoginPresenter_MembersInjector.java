/*
 * Holds a Provider<AppRepo>. Each injectMembers call asks the provider for an AppRepo and assigns
 * it to the presenter through the static injectAppRepo, which can also be called directly with an
 * instance already in hand.
 */
package com.quatenex.znap.ui.login;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes LoginPresenter's package-visible appRepo field, which is why it shares
 * the package.
 */
public final class LoginPresenter_MembersInjector
        implements MembersInjector<LoginPresenter> {
    private final Provider<AppRepo> appRepoProvider;

    public LoginPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
        this.appRepoProvider = appRepoProvider;
    }

    public static MembersInjector<LoginPresenter> create(
            Provider<AppRepo> appRepoProvider) {
        return new LoginPresenter_MembersInjector(appRepoProvider);
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        // get() runs on each injection, so whether presenters share one AppRepo depends on how the
        // provider is scoped.
        injectAppRepo(instance, appRepoProvider.get());
    }

    public static void injectAppRepo(
            LoginPresenter instance, AppRepo appRepo) {
        instance.appRepo = appRepo;
    }
}
