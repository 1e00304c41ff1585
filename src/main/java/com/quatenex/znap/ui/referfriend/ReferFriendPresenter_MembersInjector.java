/*
 * Fills ReferFriendPresenter's appRepo field from a Provider. injectMembers asks the provider for
 * a value on each call, and the static injectAppRepo writes the field directly, so the field must
 * not be private.
 */
package com.quatenex.znap.ui.referfriend;

import com.quatenex.znap.data.repo.AppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Project : Znap
 */
public final class ReferFriendPresenter_MembersInjector implements MembersInjector<ReferFriendPresenter> {

    private final Provider<AppRepo> appRepoProvider;

    public ReferFriendPresenter_MembersInjector(Provider<AppRepo> appRepoProvider) {
        this.appRepoProvider = appRepoProvider;
    }

    public static MembersInjector<ReferFriendPresenter> create(Provider<AppRepo> appRepoProvider) {
        return new ReferFriendPresenter_MembersInjector(appRepoProvider);
    }

    @Override
    public void injectMembers(ReferFriendPresenter instance) {
        // The provider's scope decides whether two presenters receive the same AppRepo.
        injectAppRepo(instance, appRepoProvider.get());
    }

    public static void injectAppRepo(ReferFriendPresenter instance, AppRepo appRepo) {
        instance.appRepo = appRepo;
    }

}
