/*
 * Sets the appRepo field of a BarCodePresenter from a Provider. injectMembers calls the provider's
 * get on each injection, and the static injectAppRepo assigns a value the caller already holds.
 */
package com.quatenex.znap.ui.barcode;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarCodePresenter_MembersInjector implements MembersInjector<BarCodePresenter> {
  private final Provider<AppRepo> appRepoProvider;

  public BarCodePresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public static MembersInjector<BarCodePresenter> create(Provider<AppRepo> appRepoProvider) {
    return new BarCodePresenter_MembersInjector(appRepoProvider);
  }

  @Override
  public void injectMembers(BarCodePresenter instance) {
    injectAppRepo(instance, appRepoProvider.get());
  }

  public static void injectAppRepo(BarCodePresenter instance, AppRepo appRepo) {
    instance.appRepo = appRepo;
  }
}
