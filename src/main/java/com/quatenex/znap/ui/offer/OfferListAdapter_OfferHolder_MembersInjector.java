/*
 * Uses Dagger to fill the appRepo field of an OfferListAdapter.OfferHolder. On each call,
 * injectMembers takes one AppRepo from the provider and passes it to the static injectAppRepo,
 * which writes the field.
 */
package com.quatenex.znap.ui.offer;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

public final class OfferListAdapter_OfferHolder_MembersInjector implements MembersInjector<OfferListAdapter.OfferHolder> {
    private final javax.inject.Provider<AppRepo> appRepoProvider;

    public OfferListAdapter_OfferHolder_MembersInjector(javax.inject.Provider<AppRepo> appRepoProvider) {

        this.appRepoProvider = appRepoProvider;
    }

    public static MembersInjector<OfferListAdapter.OfferHolder> create(javax.inject.Provider<AppRepo> appRepoProvider) {
        return new OfferListAdapter_OfferHolder_MembersInjector(appRepoProvider);
    }

    @Override
    public void injectMembers(OfferListAdapter.OfferHolder instance) {
        injectAppRepo(instance, appRepoProvider.get());
    }

    /**
     * Accepts Object and casts it, so passing anything other than an OfferListAdapter.OfferHolder
     * fails with a ClassCastException.
     */
    public static void injectAppRepo(Object instance, AppRepo appRepo) {
        ((OfferListAdapter.OfferHolder) instance).appRepo = appRepo;
    }
}
