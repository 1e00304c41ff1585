/*
 * Supplies the presenter's AppRepo field from a provider: injectMembers fetches a repository on
 * each call and hands it to injectAppRepo, which assigns it.
 */
package com.quatenex.znap.ui.notification;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationPresenter_MembersInjector implements MembersInjector<NotificationPresenter> {
  private final Provider<AppRepo> appRepoProvider;

  public NotificationPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public static MembersInjector<NotificationPresenter> create(Provider<AppRepo> appRepoProvider) {
    return new NotificationPresenter_MembersInjector(appRepoProvider);
  }

  @Override
  public void injectMembers(NotificationPresenter instance) {
    injectAppRepo(instance, appRepoProvider.get());
  }

  /**
   * Direct field access works because the presenter's field is package-private in this same
   * package.
   */
  public static void injectAppRepo(NotificationPresenter instance, AppRepo appRepo) {
    instance.appRepo = appRepo;
  }
}
