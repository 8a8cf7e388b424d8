/*
 * Fills four fields of an AccountMovieFavoritesFragment (user manager, watchlist store, favorites
 * store and TMDB service) from providers captured at construction. Each injectMembers call asks
 * every provider for a value and writes it straight into the fragment's fields. Because the fields
 * are assigned directly from this class, they must stay visible within the package.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountMovieFavoritesFragmentMembersInjector implements MembersInjector<AccountMovieFavoritesFragment> {
    private final Provider<UserManager> userManagerProvider;
    /**
     * Named watchlistManagerProvider but typed WatchlistStore; it feeds the fragment's
     * watchlistManager field.
     */
    private final Provider<WatchlistStore> watchlistManagerProvider;
    private final Provider<FavoritesStore> favoriteManagerProvider;
    private final Provider<TmdbService> tmdbServiceProvider;

    public AccountMovieFavoritesFragmentMembersInjector(Provider<UserManager> userManagerProvider, Provider<WatchlistStore> watchlistManagerProvider, Provider<FavoritesStore> favoriteManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
        this.userManagerProvider = userManagerProvider;
        this.watchlistManagerProvider = watchlistManagerProvider;
        this.favoriteManagerProvider = favoriteManagerProvider;
        this.tmdbServiceProvider = tmdbServiceProvider;
    }

    public static MembersInjector<AccountMovieFavoritesFragment> create(Provider<UserManager> userManagerProvider, Provider<WatchlistStore> watchlistManagerProvider, Provider<FavoritesStore> favoriteManagerProvider, Provider<TmdbService> tmdbServiceProvider) {
        return new AccountMovieFavoritesFragmentMembersInjector(userManagerProvider, watchlistManagerProvider, favoriteManagerProvider, tmdbServiceProvider);
    }

    @Override
    public void injectMembers(AccountMovieFavoritesFragment instance) {
        // Rejects a null fragment before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are assigned in declaration order, so a provider that throws leaves the
            // fields after it unset.
            instance.userManager = this.userManagerProvider.get();
            instance.watchlistManager = this.watchlistManagerProvider.get();
            instance.favoriteManager = this.favoriteManagerProvider.get();
            instance.tmdbService = this.tmdbServiceProvider.get();
        }
    }
}
