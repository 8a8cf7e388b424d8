/*
 * Fills seven injected fields of a TvShowDetailsActivity from Dagger providers. The constructor,
 * reached through create, keeps one Provider per dependency. injectMembers, given an existing
 * activity, asks each provider for a value and writes it straight into the matching field. Whether
 * a call yields a new or a shared object depends on each provider's binding, not on this class.
 */
package com.dalvitro.cinematics.ui.tvshow.activities;

import com.dalvitro.cinematics.api.TheMovieGuideService;
import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.SharedPreferencesStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;
import com.dalvitro.cinematics.tmdb.TmdbService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvShowDetailsActivity_MembersInjector implements MembersInjector<TvShowDetailsActivity> {
	/**
	 * Providers are kept rather than values, so each injectMembers call fetches from them again.
	 */
	private final Provider<SharedPreferencesStore> localUserManagerProvider;

    private final Provider<TmdbService> tmdbServiceProvider;

    private final Provider<TheMovieGuideService> movieGuideServiceProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<ImageUrlProvider> mediaResolverProvider;

    private final Provider<FavoritesStore> favoriteManagerProvider;

    private final Provider<WatchlistStore> watchlistManagerProvider;

	/**
	 * Parameter order matches create, which passes its arguments through unchanged.
	 */
	public TvShowDetailsActivity_MembersInjector(Provider<SharedPreferencesStore> localUserManagerProvider,
                                                 Provider<TmdbService> tmdbServiceProvider,
                                                 Provider<TheMovieGuideService> movieGuideServiceProvider,
                                                 Provider<UserManager> userManagerProvider,
                                                 Provider<ImageUrlProvider> mediaResolverProvider,
                                                 Provider<FavoritesStore> favoriteManagerProvider,
                                                 Provider<WatchlistStore> watchlistManagerProvider) {
		this.localUserManagerProvider = localUserManagerProvider;
        this.tmdbServiceProvider = tmdbServiceProvider;
        this.movieGuideServiceProvider = movieGuideServiceProvider;
        this.userManagerProvider = userManagerProvider;
        this.mediaResolverProvider = mediaResolverProvider;
        this.favoriteManagerProvider = favoriteManagerProvider;
        this.watchlistManagerProvider = watchlistManagerProvider;
	}

	/**
	 * Static factory that returns the injector typed as MembersInjector. It makes no checks, so a
	 * null provider fails only when injectMembers calls get on it.
	 */
	public static MembersInjector<TvShowDetailsActivity> create(Provider<SharedPreferencesStore> localUserManagerProvider,
                                                  Provider<TmdbService> tmdbServiceProvider,
                                                  Provider<TheMovieGuideService> movieGuideServiceProvider,
                                                  Provider<UserManager> userManagerProvider,
                                                  Provider<ImageUrlProvider> mediaResolverProvider,
                                                  Provider<FavoritesStore> favoriteManagerProvider,
                                                  Provider<WatchlistStore> watchlistManagerProvider) {
		MembersInjector<TvShowDetailsActivity> injector = new TvShowDetailsActivity_MembersInjector(localUserManagerProvider, tmdbServiceProvider, movieGuideServiceProvider, userManagerProvider, mediaResolverProvider, favoriteManagerProvider, watchlistManagerProvider);
		return injector;
	}

	@Override
	public void injectMembers(TvShowDetailsActivity instance) {
		// A null activity is rejected before any provider's get is called.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Fields are assigned in declaration order: if one provider throws, the fields before it
		// stay set and the rest keep their old values. The target fields must stay visible to this
		// package, since they are written directly.
		instance.localUserManager = localUserManagerProvider.get();
		instance.tmdbService = tmdbServiceProvider.get();
		instance.movieGuideService = movieGuideServiceProvider.get();
		instance.userManager = userManagerProvider.get();
		instance.mediaResolver = mediaResolverProvider.get();
		instance.favoriteManager = favoriteManagerProvider.get();
		instance.watchlistManager = watchlistManagerProvider.get();
	}
}
