/*
 * Assigns the presenter's appRepo field from a provider: create or the constructor captures the
 * provider, injectMembers fetches one repository per call, and injectAppRepo writes it straight
 * into the package-visible field.
 */
package com.quatenex.znap.ui.offerdetails;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferDetailPresenter_MembersInjector
    implements MembersInjector<OfferDetailPresenter> {
  private final Provider<AppRepo> appRepoProvider;

  public OfferDetailPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public static MembersInjector<OfferDetailPresenter> create(Provider<AppRepo> appRepoProvider) {
    return new OfferDetailPresenter_MembersInjector(appRepoProvider);
  }

  @Override
  public void injectMembers(OfferDetailPresenter instance) {
    // Calls get on each injection, so whether presenters share one repository depends on the
    // provider.
    injectAppRepo(instance, appRepoProvider.get());
  }

  public static void injectAppRepo(OfferDetailPresenter instance, AppRepo appRepo) {
    instance.appRepo = appRepo;
  }
}
