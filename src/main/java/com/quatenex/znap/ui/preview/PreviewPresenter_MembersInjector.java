/*
 * Dagger members injector for PreviewPresenter. It keeps a Provider of AppRepo. Each injectMembers
 * call takes an AppRepo from the provider and assigns it through the static injectAppRepo, which
 * writes the presenter's package-visible field directly.
 */
package com.quatenex.znap.ui.preview;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes PreviewPresenter's package-visible appRepo field, which is why it shares
 * the package.
 */
public final class PreviewPresenter_MembersInjector
        implements MembersInjector<PreviewPresenter> {
    /**
     * Queried once for every presenter that is injected.
     */
    private final Provider<AppRepo> appRepoProvider;

    public PreviewPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
        this.appRepoProvider = appRepoProvider;
    }

    public static MembersInjector<PreviewPresenter> create(
            Provider<AppRepo> appRepoProvider) {
        return new PreviewPresenter_MembersInjector(appRepoProvider);
    }

    @Override
    public void injectMembers(PreviewPresenter instance) {
        // Fetches the repo and assigns it in one step.
        injectAppRepo(instance, appRepoProvider.get());
    }

    public static void injectAppRepo(
            PreviewPresenter instance, AppRepo appRepo) {
        // Direct field write with no null check.
        instance.appRepo = appRepo;
    }
}
