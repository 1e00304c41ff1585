/*
 * Dagger members injector for PayPalPresenter. It holds a Provider of AppRepo. Each injectMembers
 * call asks the provider for an AppRepo and assigns it through the static injectAppRepo, which
 * other generated code can also call directly.
 */
package com.quatenex.znap.ui.paypal;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes PayPalPresenter's package-visible appRepo field, which is why it shares
 * the package.
 */
public final class PayPalPresenter_MembersInjector
        implements MembersInjector<PayPalPresenter> {
    /**
     * Queried once per injectMembers call; whether it returns a shared AppRepo depends on the
     * component's binding.
     */
    private final Provider<AppRepo> appRepoProvider;

    public PayPalPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
        this.appRepoProvider = appRepoProvider;
    }

    public static MembersInjector<PayPalPresenter> create(
            Provider<AppRepo> appRepoProvider) {
        return new PayPalPresenter_MembersInjector(appRepoProvider);
    }

    @Override
    public void injectMembers(PayPalPresenter instance) {
        // Fetches the repo and writes it into the presenter's field.
        injectAppRepo(instance, appRepoProvider.get());
    }

    /**
     * Plain field assignment, with no null check on either argument.
     */
    public static void injectAppRepo(
            PayPalPresenter instance, AppRepo appRepo) {
        instance.appRepo = appRepo;
    }
}
