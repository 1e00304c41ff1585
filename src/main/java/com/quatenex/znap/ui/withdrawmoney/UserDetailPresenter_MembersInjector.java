/*
 * Dagger members injector for UserDetailPresenter. injectMembers asks the provider for an AppRepo
 * on each call and hands it to the static injectAppRepo. That method writes it straight into the
 * presenter's field.
 */
package com.quatenex.znap.ui.withdrawmoney;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailPresenter_MembersInjector
    implements MembersInjector<UserDetailPresenter> {
  private final Provider<AppRepo> appRepoProvider;

  public UserDetailPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public static MembersInjector<UserDetailPresenter> create(Provider<AppRepo> appRepoProvider) {
    return new UserDetailPresenter_MembersInjector(appRepoProvider);
  }

  @Override
  public void injectMembers(UserDetailPresenter instance) {
    injectAppRepo(instance, appRepoProvider.get());
  }

  public static void injectAppRepo(UserDetailPresenter instance, AppRepo appRepo) {
    // Direct field write, which works because appRepo is package-visible and this class sits in
    // the same package.
    instance.appRepo = appRepo;
  }
}
