/*
 * Dagger member injector for HomePresenter: injectMembers takes an AppRepo from the provider on
 * each call and writes it to the presenter's package-visible appRepo field through injectAppRepo.
 */
package com.quatenex.znap.ui.home;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<AppRepo> appRepoProvider;

  public HomePresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public static MembersInjector<HomePresenter> create(Provider<AppRepo> appRepoProvider) {
    return new HomePresenter_MembersInjector(appRepoProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // The provider is asked again for every injected instance, so whether presenters share one
    // AppRepo depends on the provider's scope.
    injectAppRepo(instance, appRepoProvider.get());
  }

  public static void injectAppRepo(HomePresenter instance, AppRepo appRepo) {
    instance.appRepo = appRepo;
  }
}
