/*
 * Copies five dependencies into a MainActivity's fields: the SharedPreferencesStore, the
 * UserManager, and the favorites, watchlist and ratings stores. The constructor and the static
 * create factory only capture the five Providers. injectMembers later resolves each one with a
 * single get() call and writes the result into the matching field, so an instance needs one
 * injectMembers call before those fields are used.
 */
package com.dalvitro.cinematics.ui.activities;

import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.SharedPreferencesStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityInjector implements MembersInjector<MainActivity> {
  private final Provider<SharedPreferencesStore> localUserManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FavoritesStore> favoriteManagerProvider;

  private final Provider<WatchlistStore> watchlistManagerProvider;

  private final Provider<RatingsStore> ratingsManagerProvider;

  public MainActivityInjector(
      Provider<SharedPreferencesStore> localUserManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<RatingsStore> ratingsManagerProvider) {
    this.localUserManagerProvider = localUserManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.watchlistManagerProvider = watchlistManagerProvider;
    this.ratingsManagerProvider = ratingsManagerProvider;
  }

  /**
   * Arguments pass through in the constructor's parameter order; each has a distinct Provider
   * type.
   */
  public static MembersInjector<MainActivity> create(
      Provider<SharedPreferencesStore> localUserManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<RatingsStore> ratingsManagerProvider) {
    return new MainActivityInjector(
        localUserManagerProvider, userManagerProvider, favoriteManagerProvider,
            watchlistManagerProvider, ratingsManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Guards before any get() so that a null argument triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom. If, say, the watchlist provider throws, localUserManager,
    // userManager and favoriteManager are already set, while watchlistManager and ratingsManager
    // are not.
    instance.localUserManager = localUserManagerProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.favoriteManager = favoriteManagerProvider.get();
    instance.watchlistManager = watchlistManagerProvider.get();
    instance.ratingsManager = ratingsManagerProvider.get();
  }
}
