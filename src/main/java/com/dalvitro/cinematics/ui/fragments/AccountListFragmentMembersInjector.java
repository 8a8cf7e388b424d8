/*
 * Copies a UserManager and a TmdbService into the matching fields of an AccountListFragment. The
 * constructor and create only store the two providers; nothing is resolved until injectMembers
 * runs for a fragment.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountListFragmentMembersInjector implements MembersInjector<AccountListFragment> {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<TmdbService> tmdbServiceProvider;

    public AccountListFragmentMembersInjector(Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
        this.userManagerProvider = userManagerProvider;
        this.tmdbServiceProvider = tmdbServiceProvider;
    }

    public static MembersInjector<AccountListFragment> create(Provider<UserManager> userManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
        return new AccountListFragmentMembersInjector(userManagerProvider, tmdbServiceProvider);
    }

    @Override
    public void injectMembers(AccountListFragment instance) {
        // A null target fails fast with a NullPointerException before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each get() goes to the provider, so whether the fragment receives a shared or a new
            // instance depends on how that provider is bound.
            instance.userManager = this.userManagerProvider.get();
            instance.tmdbService = this.tmdbServiceProvider.get();
        }
    }
}
