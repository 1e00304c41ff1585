/*
 * Fills CashBackEarnPresenter's appRepo field from a Provider. Each injectMembers call takes a
 * fresh value from the provider and assigns it directly, so the field has to stay non-private.
 */
package com.quatenex.znap.ui.cashbackearn;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashBackEarnPresenter_MembersInjector implements MembersInjector<CashBackEarnPresenter> {
  private final Provider<AppRepo> appRepoProvider;

  public CashBackEarnPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public static MembersInjector<CashBackEarnPresenter> create(Provider<AppRepo> appRepoProvider) {
    return new CashBackEarnPresenter_MembersInjector(appRepoProvider);
  }

  @Override
  public void injectMembers(CashBackEarnPresenter instance) {
    // Asks the provider on every call, so whether two presenters share one AppRepo depends on how
    // the provider is scoped.
    injectAppRepo(instance, appRepoProvider.get());
  }

  public static void injectAppRepo(CashBackEarnPresenter instance, AppRepo appRepo) {
    // A plain assignment with no null check.
    instance.appRepo = appRepo;
  }
}
