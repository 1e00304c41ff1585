/*
 * Fills SuperMarketPresenter's appRepo field from a Dagger Provider each time injectMembers is
 * called.
 */
package com.quatenex.znap.ui.supermarket;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperMarketPresenter_MembersInjector implements MembersInjector<SuperMarketPresenter> {
  private final Provider<AppRepo> appRepoProvider;

  public SuperMarketPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public static MembersInjector<SuperMarketPresenter> create(Provider<AppRepo> appRepoProvider) {
    return new SuperMarketPresenter_MembersInjector(appRepoProvider);
  }

  @Override
  public void injectMembers(SuperMarketPresenter instance) {
    // The provider is asked again on every injection, so its scoping decides whether presenters
    // share one AppRepo.
    injectAppRepo(instance, appRepoProvider.get());
  }

  public static void injectAppRepo(SuperMarketPresenter instance, AppRepo appRepo) {
    instance.appRepo = appRepo;
  }
}
