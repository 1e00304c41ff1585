package com.quatenex.znap.ui.cashbacklist;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the presenter's package-visible appRepo field. injectMembers asks the provider for a
 * repo on each call, while the static injectAppRepo lets a caller assign a repo it already holds.
 * create is a factory that wraps the given provider.
 */
public final class CashBackListPresenter_MembersInjector
    implements MembersInjector<CashBackListPresenter> {
  private final Provider<AppRepo> appRepoProvider;

  public CashBackListPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public static MembersInjector<CashBackListPresenter> create(Provider<AppRepo> appRepoProvider) {
    return new CashBackListPresenter_MembersInjector(appRepoProvider);
  }

  @Override
  public void injectMembers(CashBackListPresenter instance) {
    injectAppRepo(instance, appRepoProvider.get());
  }

  public static void injectAppRepo(CashBackListPresenter instance, AppRepo appRepo) {
    instance.appRepo = appRepo;
  }
}
