/*
 * Fills BankDetailsPresenter's appRepo field with an AppRepo taken from a provider. injectMembers
 * asks the provider once on each call, while the static injectAppRepo assigns a given instance
 * directly.
 */
package com.quatenex.znap.ui.bankdetails;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankDetailsPresenter_MembersInjector implements MembersInjector<BankDetailsPresenter> {
  private final Provider<AppRepo> appRepoProvider;

  public BankDetailsPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public static MembersInjector<BankDetailsPresenter> create(Provider<AppRepo> appRepoProvider) {
    return new BankDetailsPresenter_MembersInjector(appRepoProvider);
  }

  @Override
  public void injectMembers(BankDetailsPresenter instance) {
    injectAppRepo(instance, appRepoProvider.get());
  }

  public static void injectAppRepo(BankDetailsPresenter instance, AppRepo appRepo) {
    // Works only because appRepo is package-private and this class is in the same package.
    instance.appRepo = appRepo;
  }
}
