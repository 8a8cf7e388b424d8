/*
 * Builds a Dagger members injector that fills the three injectable fields of an
 * AccountListDetailActivity from two providers. The store provider is asked twice, once for
 * localUserManager and once for userManager, so the two fields hold one object only if that
 * provider hands back a shared instance.
 */
package com.dalvitro.cinematics.ui.activities;

import com.dalvitro.cinematics.data.SharedPreferencesStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

public final class AccountListDetailActivityMembersInjector implements dagger.MembersInjector<AccountListDetailActivity> {
    private final javax.inject.Provider<TmdbService> tmdbServiceProvider;
    private final javax.inject.Provider<SharedPreferencesStore> userManagerProvider;

    public AccountListDetailActivityMembersInjector(javax.inject.Provider<SharedPreferencesStore> userManagerProvider, javax.inject.Provider<TmdbService> tmdbServiceProvider) {
        this.userManagerProvider = userManagerProvider;
        this.tmdbServiceProvider = tmdbServiceProvider;
    }

    /**
     * Static factory whose parameters come in the same order as the constructor's: the store
     * provider first, then the service provider.
     */
    public static dagger.MembersInjector<AccountListDetailActivity> create(javax.inject.Provider<SharedPreferencesStore> userManagerProvider, javax.inject.Provider<TmdbService> tmdbServiceProvider) {
        return new AccountListDetailActivityMembersInjector(userManagerProvider, tmdbServiceProvider);
    }

    @Override
    public void injectMembers(AccountListDetailActivity accountListDetailActivity) {
        // A null activity fails at once with a NullPointerException instead of being skipped.
        if (accountListDetailActivity != null) {
            accountListDetailActivity.localUserManager = this.userManagerProvider.get();
            accountListDetailActivity.userManager = this.userManagerProvider.get();
            accountListDetailActivity.tmdbService = this.tmdbServiceProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
