/*
 * Sets CategoryPresenter's appRepo field from a Provider: injectMembers takes one AppRepo from the
 * provider on each call and assigns it through injectAppRepo, which can also be called directly
 * with a given instance.
 */
package com.quatenex.znap.ui.categorieslist;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryPresenter_MembersInjector implements MembersInjector<CategoryPresenter> {
  private final Provider<AppRepo> appRepoProvider;

  public CategoryPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  public static MembersInjector<CategoryPresenter> create(Provider<AppRepo> appRepoProvider) {
    return new CategoryPresenter_MembersInjector(appRepoProvider);
  }

  @Override
  public void injectMembers(CategoryPresenter instance) {
    injectAppRepo(instance, appRepoProvider.get());
  }

  public static void injectAppRepo(CategoryPresenter instance, AppRepo appRepo) {
    instance.appRepo = appRepo;
  }
}
