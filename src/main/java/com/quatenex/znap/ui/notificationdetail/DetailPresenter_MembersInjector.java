/*
 * Sets DetailPresenter's appRepo field from a Dagger Provider; injectMembers fetches a fresh
 * provider value on each call.
 */
package com.quatenex.znap.ui.notificationdetail;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailPresenter_MembersInjector implements MembersInjector<DetailPresenter> {
  private final Provider<AppRepo> appRepoProvider;

  public DetailPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public static MembersInjector<DetailPresenter> create(Provider<AppRepo> appRepoProvider) {
    return new DetailPresenter_MembersInjector(appRepoProvider);
  }

  @Override
  public void injectMembers(DetailPresenter instance) {
    injectAppRepo(instance, appRepoProvider.get());
  }

  /**
   * Writes the field directly, which is why appRepo in DetailPresenter is package-private rather
   * than private.
   */
  public static void injectAppRepo(DetailPresenter instance, AppRepo appRepo) {
    instance.appRepo = appRepo;
  }
}
