/*
 * Dagger members injector that sets NextWeekOfferPresenter.appRepo from a Provider. injectMembers
 * asks the provider for an AppRepo on every call, so whether instances are shared depends on how
 * that provider is scoped.
 */
package com.quatenex.znap.ui.nextweekoffer;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NextWeekOfferPresenter_MembersInjector implements MembersInjector<NextWeekOfferPresenter> {
  private final Provider<AppRepo> appRepoProvider;

  public NextWeekOfferPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public static MembersInjector<NextWeekOfferPresenter> create(Provider<AppRepo> appRepoProvider) {
    return new NextWeekOfferPresenter_MembersInjector(appRepoProvider);
  }

  @Override
  public void injectMembers(NextWeekOfferPresenter instance) {
    injectAppRepo(instance, appRepoProvider.get());
  }

  public static void injectAppRepo(NextWeekOfferPresenter instance, AppRepo appRepo) {
    // The direct write works because appRepo is package-visible and this class is in the same
    // package.
    instance.appRepo = appRepo;
  }
}
