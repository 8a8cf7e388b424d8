package com.dalvitro.cinematics.syncs;

import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three injected fields of a WatchlistSync from Dagger providers. The providers are
 * stored at construction and asked for values only when injectMembers runs. Each injection call
 * therefore gets whatever the providers return at that moment, shared or new depending on their
 * scope.
 */
public final class WatchlistSyncMembersInjector implements MembersInjector<WatchlistSync> {
  private final Provider<TmdbService> tmdbServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<WatchlistStore> watchlistManagerProvider;

  public WatchlistSyncMembersInjector(
      Provider<TmdbService> tmdbServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider) {
    this.tmdbServiceProvider = tmdbServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.watchlistManagerProvider = watchlistManagerProvider;
  }

  /**
   * Static factory that mirrors the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<WatchlistSync> create(
      Provider<TmdbService> tmdbServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider) {
    return new WatchlistSyncMembersInjector(
        tmdbServiceProvider, userManagerProvider, watchlistManagerProvider);
  }

  @Override
  public void injectMembers(WatchlistSync instance) {
    // A null target throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if a provider throws, the earlier fields stay set
    // and the later ones keep their old values.
    instance.tmdbService = tmdbServiceProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.watchlistManager = watchlistManagerProvider.get();
  }

}
