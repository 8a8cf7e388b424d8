package com.dalvitro.cinematics.di;

import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.RealmRatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

/**
 * A dagger module that provides the local ratings store.
 */
@Module
public class RatingsModule {

    /**
     * The store takes the user state and the watchlist, since a rated title may leave the
     * watchlist.
     */
    @Provides RatingsStore provideRatingsRepository(Realm realm, UserManager userManager, WatchlistStore watchlistStore) {
        return new RealmRatingsStore(realm, userManager, watchlistStore);
    }
}
