/*
 * Uses Dagger to fill OfferPresenter's appRepo field: injectMembers takes a fresh AppRepo from the
 * provider on each call and passes it to injectAppRepo, which assigns the field directly.
 */
package com.quatenex.znap.ui.offer;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

public final class OfferPresenter_MembersInjector implements MembersInjector<OfferPresenter> {
    private final javax.inject.Provider<AppRepo> appRepoProvider;

    public OfferPresenter_MembersInjector(javax.inject.Provider<AppRepo> appRepoProvider) {

        this.appRepoProvider = appRepoProvider;
    }

    public static MembersInjector<OfferPresenter> create(javax.inject.Provider<AppRepo> appRepoProvider) {
        return new OfferPresenter_MembersInjector(appRepoProvider);
    }

    @Override
    public void injectMembers(OfferPresenter instance) {
        injectAppRepo(instance, appRepoProvider.get());
    }

    /**
     * Takes the typed OfferPresenter, so no cast is needed, unlike the holder injectors that
     * accept Object.
     */
    public static void injectAppRepo(OfferPresenter instance, AppRepo appRepo) {
        instance.appRepo = appRepo;
    }
}
