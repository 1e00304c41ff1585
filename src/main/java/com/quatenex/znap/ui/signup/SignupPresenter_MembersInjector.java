/*
 * Fills SignupPresenter's appRepo field: create or the constructor keeps a Provider, and
 * injectMembers asks that Provider for an AppRepo and passes it to the static injectAppRepo, which
 * assigns the field directly.
 */
package com.quatenex.znap.ui.signup;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes SignupPresenter's package-visible appRepo field, which is why it shares
 * the package.
 */
public final class SignupPresenter_MembersInjector
        implements MembersInjector<SignupPresenter> {
    private final Provider<AppRepo> appRepoProvider;

    public SignupPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
        this.appRepoProvider = appRepoProvider;
    }

    public static MembersInjector<SignupPresenter> create(
            Provider<AppRepo> appRepoProvider) {
        return new SignupPresenter_MembersInjector(appRepoProvider);
    }

    @Override
    public void injectMembers(SignupPresenter instance) {
        // Calls get on every injection; whether each call yields a new or shared AppRepo depends
        // on the Provider.
        injectAppRepo(instance, appRepoProvider.get());
    }

    public static void injectAppRepo(
            SignupPresenter instance, AppRepo appRepo) {
        instance.appRepo = appRepo;
    }
}
