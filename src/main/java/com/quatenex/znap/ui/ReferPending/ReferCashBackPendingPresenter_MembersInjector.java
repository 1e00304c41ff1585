/*
 * Fills the appRepo field of a presenter from a Provider. It asks the provider once for each
 * injectMembers call. The static injectAppRepo can also set the field directly with a given
 * repository.
 */
package com.quatenex.znap.ui.ReferPending;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes ReferCashBackPendingPresenter's package-visible appRepo field, which is why it shares
 * the package.
 */
public final class ReferCashBackPendingPresenter_MembersInjector
        implements MembersInjector<ReferCashBackPendingPresenter> {
    private final Provider<AppRepo> appRepoProvider;

    public ReferCashBackPendingPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
        this.appRepoProvider = appRepoProvider;
    }

    public static MembersInjector<ReferCashBackPendingPresenter> create(
            Provider<AppRepo> appRepoProvider) {
        return new ReferCashBackPendingPresenter_MembersInjector(appRepoProvider);
    }

    @Override
    public void injectMembers(ReferCashBackPendingPresenter instance) {
        // The provider decides whether each presenter gets a new or a shared AppRepo.
        injectAppRepo(instance, appRepoProvider.get());
    }

    public static void injectAppRepo(
            ReferCashBackPendingPresenter instance, AppRepo appRepo) {
        instance.appRepo = appRepo;
    }
}
