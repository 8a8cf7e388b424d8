/*
 * Sets the three injected fields of a RatedSync from Dagger providers. The providers are held from
 * construction and are queried only inside injectMembers, once per field per call. Injecting the
 * same service again therefore asks every provider again.
 */
package com.dalvitro.cinematics.syncs;

import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatedSyncMembersInjector implements MembersInjector<RatedSync> {
  private final Provider<TmdbService> tmdbServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<RatingsStore> ratingsManagerProvider;

  public RatedSyncMembersInjector(
      Provider<TmdbService> tmdbServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<RatingsStore> ratingsManagerProvider) {
    this.tmdbServiceProvider = tmdbServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.ratingsManagerProvider = ratingsManagerProvider;
  }

  /**
   * Static factory that mirrors the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<RatedSync> create(
      Provider<TmdbService> tmdbServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<RatingsStore> ratingsManagerProvider) {
    return new RatedSyncMembersInjector(
        tmdbServiceProvider, userManagerProvider, ratingsManagerProvider);
  }

  @Override
  public void injectMembers(RatedSync instance) {
    // A null target throws before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, so a provider that throws leaves the fields after
    // it unassigned.
    instance.tmdbService = tmdbServiceProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.ratingsManager = ratingsManagerProvider.get();
  }

}
