/*
 * Dagger's member injector for AffiliatePresenter; it sets the presenter's appRepo field from a
 * provider.
 */
package com.quatenex.znap.ui.affiliate;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AffiliatePresenter_MembersInjector implements MembersInjector<AffiliatePresenter> {
  private final Provider<AppRepo> appRepoProvider;

  public AffiliatePresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public static MembersInjector<AffiliatePresenter> create(Provider<AppRepo> appRepoProvider) {
    return new AffiliatePresenter_MembersInjector(appRepoProvider);
  }

  @Override
  public void injectMembers(AffiliatePresenter instance) {
    // Each injection calls get on the provider, so the provider decides whether the repo instance
    // is shared.
    injectAppRepo(instance, appRepoProvider.get());
  }

  public static void injectAppRepo(AffiliatePresenter instance, AppRepo appRepo) {
    instance.appRepo = appRepo;
  }
}
