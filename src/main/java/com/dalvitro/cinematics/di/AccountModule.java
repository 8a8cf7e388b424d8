package com.dalvitro.cinematics.di;

import android.content.SharedPreferences;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.RealmFavoritesStore;
import com.dalvitro.cinematics.data.RealmWatchlistStore;
import com.dalvitro.cinematics.data.SharedPreferencesUserManager;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

import javax.inject.Singleton;

/**
 * A dagger module that provides the account state and the local favourite and watchlist stores.
 */
@Module
public class AccountModule {

    /**
     * Singleton, so every screen, view and sync reads and writes the same user state.
     */
    @Provides @Singleton UserManager provideUserManager(SharedPreferences preferences) {
        return new SharedPreferencesUserManager(preferences);
    }

    @Provides FavoritesStore provideFavoritesStore(Realm realm) {
        return new RealmFavoritesStore(realm);
    }

    /**
     * The watchlist is kept in Realm only; the service is not needed to build the store.
     */
    @Provides WatchlistStore provideWatchlistStore(Realm realm, TmdbService tmdbService) {
        return new RealmWatchlistStore(realm);
    }
}
