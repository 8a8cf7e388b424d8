/*
 * Wires eight dependencies into a MovieDetailsActivity: the preference store, TmdbService,
 * TheMovieGuideService, the user manager, the reminder manager, the favorites and watchlist
 * stores, and an image URL provider. Each comes from its own Provider kept in a final field, and
 * construction only stores these Providers. injectMembers resolves them in declaration order with
 * one get() each and writes every result into the activity field of the same stem name. The
 * activity must pass through injectMembers before any of these fields is read.
 */
package com.dalvitro.cinematics.ui.activities;

import com.dalvitro.cinematics.api.TheMovieGuideService;
import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.SharedPreferencesStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.reminder.IReminderManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MovieDetailsActivityInjector implements MembersInjector<MovieDetailsActivity> {
  private final Provider<SharedPreferencesStore> localUserManagerProvider;

  private final Provider<TmdbService> tmdbServiceProvider;

  private final Provider<TheMovieGuideService> movieGuideServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Typed by the IReminderManager interface, so whichever implementation the provider yields is
   * what the activity receives.
   */
  private final Provider<IReminderManager> reminderManagerProvider;

  private final Provider<FavoritesStore> favoriteManagerProvider;

  private final Provider<WatchlistStore> watchlistManagerProvider;

  /**
   * The ImageUrlProvider lands in the activity field named mediaResolver; this provider's name
   * follows that field, not the type.
   */
  private final Provider<ImageUrlProvider> mediaResolverProvider;

  public MovieDetailsActivityInjector(
      Provider<SharedPreferencesStore> localUserManagerProvider,
      Provider<TmdbService> tmdbServiceProvider,
      Provider<TheMovieGuideService> movieGuideServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<IReminderManager> reminderManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<ImageUrlProvider> mediaResolverProvider) {
    this.localUserManagerProvider = localUserManagerProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
    this.movieGuideServiceProvider = movieGuideServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.reminderManagerProvider = reminderManagerProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.watchlistManagerProvider = watchlistManagerProvider;
    this.mediaResolverProvider = mediaResolverProvider;
  }

  public static MembersInjector<MovieDetailsActivity> create(
      Provider<SharedPreferencesStore> localUserManagerProvider,
      Provider<TmdbService> tmdbServiceProvider,
      Provider<TheMovieGuideService> movieGuideServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<IReminderManager> reminderManagerProvider,
      Provider<FavoritesStore> favoriteManagerProvider,
      Provider<WatchlistStore> watchlistManagerProvider,
      Provider<ImageUrlProvider> mediaResolverProvider) {
    // Parameters pass straight through in constructor order; every one has a distinct Provider
    // type, so a reordering does not compile.
    return new MovieDetailsActivityInjector(
        localUserManagerProvider,
        tmdbServiceProvider,
        movieGuideServiceProvider,
        userManagerProvider,
        reminderManagerProvider,
        favoriteManagerProvider,
        watchlistManagerProvider,
        mediaResolverProvider);
  }

  @Override
  public void injectMembers(MovieDetailsActivity instance) {
    // Rejecting null first means none of the eight providers is queried for a call that cannot
    // succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injection is not all-or-nothing: if a get() partway down throws, the fields above it are
    // already set and the fields below keep their prior values.
    instance.localUserManager = localUserManagerProvider.get();
    instance.tmdbService = tmdbServiceProvider.get();
    instance.movieGuideService = movieGuideServiceProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.reminderManager = reminderManagerProvider.get();
    instance.favoriteManager = favoriteManagerProvider.get();
    instance.watchlistManager = watchlistManagerProvider.get();
    instance.mediaResolver = mediaResolverProvider.get();
  }
}
