/*
 * Fills the presenter's @Inject field: injectMembers asks the provider for an AppRepo on every
 * call and assigns it to appRepo through the static helper; create wraps a given provider.
 */
package com.quatenex.znap.ui.cashback;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashBackPresenter_MembersInjector implements MembersInjector<CashBackPresenter> {
  private final Provider<AppRepo> appRepoProvider;

  public CashBackPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public static MembersInjector<CashBackPresenter> create(Provider<AppRepo> appRepoProvider) {
    return new CashBackPresenter_MembersInjector(appRepoProvider);
  }

  @Override
  public void injectMembers(CashBackPresenter instance) {
    injectAppRepo(instance, appRepoProvider.get());
  }

  public static void injectAppRepo(CashBackPresenter instance, AppRepo appRepo) {
    instance.appRepo = appRepo;
  }
}
