/*
 * Fills the injectable fields of a TvShowSimilarListActivity from two Dagger providers held since
 * construction. create is only a static route to the constructor, and injectMembers pulls one
 * value per field from the matching provider on each call.
 */
package com.dalvitro.cinematics.ui.tvshow.activities;

import com.dalvitro.cinematics.data.SharedPreferencesStore;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvShowSimilarListActivity_MembersInjector implements MembersInjector<TvShowSimilarListActivity> {

  // A single provider supplies both the localUserManager and userManager fields.
  private final Provider<SharedPreferencesStore>
      localUserManagerAndUserManagerProvider;

  /**
   * Source of the activity's tmdbService field.
   */
  private final Provider<TmdbService> tmdbServiceProvider;

  public TvShowSimilarListActivity_MembersInjector(
      Provider<SharedPreferencesStore> localUserManagerAndUserManagerProvider,
      Provider<TmdbService> tmdbServiceProvider) {

    this.localUserManagerAndUserManagerProvider = localUserManagerAndUserManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  public static MembersInjector<TvShowSimilarListActivity>
      create(Provider<SharedPreferencesStore> localUserManagerAndUserManagerProvider,
          Provider<TmdbService> tmdbServiceProvider) {
    return new TvShowSimilarListActivity_MembersInjector(localUserManagerAndUserManagerProvider,
        tmdbServiceProvider);
  }

  /**
   * A null activity throws here, before any provider is asked for a value.
   */
  @Override public void injectMembers(TvShowSimilarListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localUserManager = localUserManagerAndUserManagerProvider.get();
    // get() is called a second time instead of reusing the value above, so whether
    // localUserManager and userManager hold the same object depends on how that provider is
    // scoped.
    instance.userManager = localUserManagerAndUserManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
  }
}
