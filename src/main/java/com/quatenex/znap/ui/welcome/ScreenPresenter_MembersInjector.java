/*
 * Sets ScreenPresenter's appRepo field. injectMembers takes an AppRepo from the provider on every
 * call and writes it through injectAppRepo, which can also be called directly with an instance
 * already in hand.
 */
package com.quatenex.znap.ui.welcome;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenPresenter_MembersInjector implements MembersInjector<ScreenPresenter> {
  private final Provider<AppRepo> appRepoProvider;

  public ScreenPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public static MembersInjector<ScreenPresenter> create(Provider<AppRepo> appRepoProvider) {
    return new ScreenPresenter_MembersInjector(appRepoProvider);
  }

  @Override
  public void injectMembers(ScreenPresenter instance) {
    // Provider.get runs once per injection, so the provider's scope decides whether presenters
    // share one repository.
    injectAppRepo(instance, appRepoProvider.get());
  }

  public static void injectAppRepo(ScreenPresenter instance, AppRepo appRepo) {
    instance.appRepo = appRepo;
  }
}
