/*
 * Sets SearchPresenter's appRepo field from a provider. injectMembers fetches one AppRepo from the
 * provider on each call and assigns it through the static injectAppRepo, which can also be called
 * directly with a given instance.
 */
package com.quatenex.znap.ui.search;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<AppRepo> appRepoProvider;

  public SearchPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public static MembersInjector<SearchPresenter> create(Provider<AppRepo> appRepoProvider) {
    return new SearchPresenter_MembersInjector(appRepoProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    injectAppRepo(instance, appRepoProvider.get());
  }

  public static void injectAppRepo(SearchPresenter instance, AppRepo appRepo) {
    instance.appRepo = appRepo;
  }
}
