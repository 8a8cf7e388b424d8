/*
 * Builds one object graph with Dagger and fills the dependency fields of the app's activities,
 * fragments, views, list binders, sync jobs, reminder classes and application object. A Builder
 * gathers seven modules, creates defaults for six of them and requires AppModule, then hands
 * itself to the private constructor. The constructor wires providers and members injectors in
 * initialize and then initialize2. Five providers are wrapped in DoubleCheck: the OkHttpClient,
 * Gson, TmdbService, UserManager and TheMovieGuideService, so objects injected from the same
 * component share those instances. Most inject methods pass their target to the injector built for
 * that type, which sets the target's fields from the providers.
 */
package com.dalvitro.cinematics.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.dalvitro.cinematics.api.TheMovieGuideService;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.application.CinematicsMembersInjector;
import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.SharedPreferencesStore;
import com.dalvitro.cinematics.data.SharedPreferencesStoreFactory;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.reminder.IReminderManager;
import com.dalvitro.cinematics.reminder.ReminderListItemBinder;
import com.dalvitro.cinematics.reminder.ReminderListItemBinder_MembersInjector;
import com.dalvitro.cinematics.reminder.ReminderManager;
import com.dalvitro.cinematics.reminder.ReminderManager_Factory;
import com.dalvitro.cinematics.reminder.ReminderNotification;
import com.dalvitro.cinematics.reminder.ReminderNotification_MembersInjector;
import com.dalvitro.cinematics.reminder.ReminderStartup;
import com.dalvitro.cinematics.reminder.ReminderStartup_MembersInjector;
import com.dalvitro.cinematics.syncs.FavoritesSync;
import com.dalvitro.cinematics.syncs.FavoritesSyncMembersInjector;
import com.dalvitro.cinematics.syncs.RatedSync;
import com.dalvitro.cinematics.syncs.RatedSyncMembersInjector;
import com.dalvitro.cinematics.syncs.WatchlistSync;
import com.dalvitro.cinematics.syncs.WatchlistSyncMembersInjector;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.ui.activities.AccountListDetailActivity;
import com.dalvitro.cinematics.ui.activities.AccountListDetailActivityMembersInjector;
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivity;
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivityMembersInjector;
import com.dalvitro.cinematics.ui.activities.BaseActivity;
import com.dalvitro.cinematics.ui.activities.BaseActivityInjector;
import com.dalvitro.cinematics.ui.activities.ImagesPagerActivity;
import com.dalvitro.cinematics.ui.activities.ImagesPagerActivityInjector;
import com.dalvitro.cinematics.ui.activities.LoginActivity;
import com.dalvitro.cinematics.ui.activities.LoginActivityInjector;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.activities.MainActivityInjector;
import com.dalvitro.cinematics.ui.activities.MovieCastListActivity;
import com.dalvitro.cinematics.ui.activities.MovieCastListActivityInjector;
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity;
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivityInjector;
import com.dalvitro.cinematics.ui.activities.MovieSimilarListActivity;
import com.dalvitro.cinematics.ui.activities.MovieSimilarListActivityInjector;
import com.dalvitro.cinematics.ui.activities.MoviesDirectedListActivity;
import com.dalvitro.cinematics.ui.activities.MoviesDirectedListActivityInjector;
import com.dalvitro.cinematics.ui.activities.PreferenceActivity;
import com.dalvitro.cinematics.ui.activities.PreferenceActivityInjector;
import com.dalvitro.cinematics.ui.activities.SearchActivity;
import com.dalvitro.cinematics.ui.activities.SearchActivityInjector;
import com.dalvitro.cinematics.ui.activities.SplashActivity;
import com.dalvitro.cinematics.ui.activities.SplashActivityInjector;
import com.dalvitro.cinematics.ui.actor.ActorDetailsView;
import com.dalvitro.cinematics.ui.actor.ActorDetailsViewBinder;
import com.dalvitro.cinematics.ui.actor.ActorDetailsViewBinder_MembersInjector;
import com.dalvitro.cinematics.ui.actor.ActorDetailsView_MembersInjector;
import com.dalvitro.cinematics.ui.actor.ActorListItemViewBinder;
import com.dalvitro.cinematics.ui.actor.ActorListItemViewBinder_MembersInjector;
import com.dalvitro.cinematics.ui.discover.MovieDiscoverFragment;
import com.dalvitro.cinematics.ui.discover.MovieDiscoverFragment_MembersInjector;
import com.dalvitro.cinematics.ui.discover.TvShowDiscoverFragment;
import com.dalvitro.cinematics.ui.discover.TvShowDiscoverFragment_MembersInjector;
import com.dalvitro.cinematics.ui.fragments.AccountListFragment;
import com.dalvitro.cinematics.ui.fragments.AccountListFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.AccountMovieFavoritesFragment;
import com.dalvitro.cinematics.ui.fragments.AccountMovieFavoritesFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.AccountMovieRatedFragment;
import com.dalvitro.cinematics.ui.fragments.AccountMovieRatedFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.AccountMovieRecommendationsFragment;
import com.dalvitro.cinematics.ui.fragments.AccountMovieRecommendationsFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.AccountMovieWatchlistFragment;
import com.dalvitro.cinematics.ui.fragments.AccountMovieWatchlistFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowFavoritesFragment;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowFavoritesFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowRatedFragment;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowRatedFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowRecommendationsFragment;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowRecommendationsFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowWatchlistFragment;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowWatchlistFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.ActorCreditsFragment;
import com.dalvitro.cinematics.ui.fragments.ActorDetailsFragment;
import com.dalvitro.cinematics.ui.fragments.ActorSearchFragment;
import com.dalvitro.cinematics.ui.fragments.ActorSearchFragmentInjector;
import com.dalvitro.cinematics.ui.fragments.AnticipatedFragment;
import com.dalvitro.cinematics.ui.fragments.AnticipatedFragmentInjector;
import com.dalvitro.cinematics.ui.fragments.BaseUserFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.CinematicsFragment;
import com.dalvitro.cinematics.ui.fragments.CinematicsFragmentInjector;
import com.dalvitro.cinematics.ui.fragments.DiscoverFragment;
import com.dalvitro.cinematics.ui.fragments.DiscoverFragmentInjector;
import com.dalvitro.cinematics.ui.fragments.IMDbTop250Fragment;
import com.dalvitro.cinematics.ui.fragments.IMDbTop250FragmentInjector;
import com.dalvitro.cinematics.ui.fragments.MovieCastFragment;
import com.dalvitro.cinematics.ui.fragments.MovieInfoFragment;
import com.dalvitro.cinematics.ui.fragments.MovieInfoFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.MovieReviewsFragment;
import com.dalvitro.cinematics.ui.fragments.MovieSearchFragment;
import com.dalvitro.cinematics.ui.fragments.MovieSearchFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.NewDVDReleasesFragment;
import com.dalvitro.cinematics.ui.fragments.NewDVDReleasesFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.NowPlayingFragment;
import com.dalvitro.cinematics.ui.fragments.NowPlayingFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.OnAmazonFragment;
import com.dalvitro.cinematics.ui.fragments.OnAmazonFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.OnNetflixFragment;
import com.dalvitro.cinematics.ui.fragments.OnNetflixFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.PopularFragment;
import com.dalvitro.cinematics.ui.fragments.PopularFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.PopularPeopleFragment;
import com.dalvitro.cinematics.ui.fragments.PopularPeopleFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.PreferenceFragment;
import com.dalvitro.cinematics.ui.fragments.PreferenceFragmentMembersInjector;
import com.dalvitro.cinematics.ui.fragments.RemindersFragment;
import com.dalvitro.cinematics.ui.fragments.RemindersFragmentInjector;
import com.dalvitro.cinematics.ui.fragments.TopBoxOfficeFragment;
import com.dalvitro.cinematics.ui.fragments.TopBoxOfficeFragmentInjector;
import com.dalvitro.cinematics.ui.fragments.TopRatedFragment;
import com.dalvitro.cinematics.ui.fragments.TopRatedFragmentInjector;
import com.dalvitro.cinematics.ui.fragments.TopRentalsFragment;
import com.dalvitro.cinematics.ui.fragments.TopRentalsFragmentInjector;
import com.dalvitro.cinematics.ui.fragments.TrendingFragment;
import com.dalvitro.cinematics.ui.fragments.TrendingFragmentInjector;
import com.dalvitro.cinematics.ui.fragments.UpcomingDVDReleasesFragment;
import com.dalvitro.cinematics.ui.fragments.UpcomingDVDReleasesFragmentInjector;
import com.dalvitro.cinematics.ui.fragments.UpcomingFragment;
import com.dalvitro.cinematics.ui.fragments.UpcomingFragmentInjector;
import com.dalvitro.cinematics.ui.fragments.UserDetailFragmentInjector;
import com.dalvitro.cinematics.ui.fragments.UserFragmentInjector;
import com.dalvitro.cinematics.ui.fragments.UserListFragmentInjector;
import com.dalvitro.cinematics.ui.fragments.UserManagerMembersInjector;
import com.dalvitro.cinematics.ui.lists.AccountListItemViewBinder;
import com.dalvitro.cinematics.ui.lists.AccountListItemViewBinder_MembersInjector;
import com.dalvitro.cinematics.ui.lists.AccountListViewBinder;
import com.dalvitro.cinematics.ui.lists.AccountListViewBinder_MembersInjector;
import com.dalvitro.cinematics.ui.lists.ListSearchDialogViewBinder;
import com.dalvitro.cinematics.ui.lists.ListSearchDialogViewBinder_MembersInjector;
import com.dalvitro.cinematics.ui.movie.BaseTitleViewBinder;
import com.dalvitro.cinematics.ui.movie.BaseTitleViewBinder_MembersInjector;
import com.dalvitro.cinematics.ui.movie.BaseTvShowTitleViewBinder;
import com.dalvitro.cinematics.ui.movie.BaseTvShowTitleViewBinder_MembersInjector;
import com.dalvitro.cinematics.ui.movie.MovieDetailsView;
import com.dalvitro.cinematics.ui.movie.MovieDetailsView_MembersInjector;
import com.dalvitro.cinematics.ui.movie.MovieGridListItemUpcomingViewBinder;
import com.dalvitro.cinematics.ui.movie.MovieGridListItemUpcomingViewBinder_MembersInjector;
import com.dalvitro.cinematics.ui.movie.MovieGridListItemViewBinder;
import com.dalvitro.cinematics.ui.movie.MovieGridListItemViewBinder_MembersInjector;
import com.dalvitro.cinematics.ui.movie.MovieListItemUpcomingViewBinder_MembersInjector;
import com.dalvitro.cinematics.ui.movie.MovieListItemViewBinder_MembersInjector;
import com.dalvitro.cinematics.ui.movie.MovieRatingsView;
import com.dalvitro.cinematics.ui.movie.MovieRatingsView_MembersInjector;
import com.dalvitro.cinematics.ui.movie.PosterTitleListItemViewBinder;
import com.dalvitro.cinematics.ui.movie.PosterTitleListItemViewBinder_MembersInjector;
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity;
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity_MembersInjector;
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowSimilarListActivity;
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowSimilarListActivity_MembersInjector;
import com.dalvitro.cinematics.ui.tvshow.binders.TVShowEpisodeBinder;
import com.dalvitro.cinematics.ui.tvshow.binders.TVShowEpisodeBinder_MembersInjector;
import com.dalvitro.cinematics.ui.tvshow.fragments.ActorTVShowCreditsFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.ActorTVShowCreditsFragment_MembersInjector;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowAiringTodayListingFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowAiringTodayListingFragment_MembersInjector;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowInfoFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowInfoFragment_MembersInjector;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowOnAirListingFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowOnAirListingFragment_MembersInjector;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowPopularListingFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowPopularListingFragment_MembersInjector;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowSearchFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowSearchFragment_MembersInjector;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowSeasonListingFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowSeasonListingFragment_MembersInjector;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowTopRatedListingFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowTopRatedListingFragment_MembersInjector;
import com.dalvitro.cinematics.ui.tvshow.fragments.TvShowAnticipatedFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TvShowAnticipatedFragment_MembersInjector;
import com.dalvitro.cinematics.ui.tvshow.fragments.TvShowTrendingFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TvShowTrendingFragment_MembersInjector;
import com.dalvitro.cinematics.ui.tvshow.views.TVShowRatingsView;
import com.dalvitro.cinematics.ui.tvshow.views.TVShowRatingsView_MembersInjector;
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridListItemViewBinder;
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridListItemViewBinder_MembersInjector;
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewBinder_MembersInjector;
import com.dalvitro.cinematics.ui.viewmore.ViewMoreBinder;
import com.dalvitro.cinematics.ui.viewmore.ViewMoreBinder_MembersInjector;
import com.dalvitro.cinematics.ui.views.AccountHeaderView;
import com.dalvitro.cinematics.ui.views.AccountHeaderView_MembersInjector;
import com.dalvitro.cinematics.ui.views.UrlImageView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.squareup.okhttp.OkHttpClient;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Implements CinematicsComponent with one field per provider or MembersInjector. Each field is
 * assigned once during construction and is only read afterwards, so an instance is ready to use as
 * soon as build() returns.
 */
public final class DaggerCinematicsComponent implements CinematicsComponent {
  /**
   * Holds the cached OkHttpClient from DataModule. The TmdbService and TheMovieGuideService
   * providers are both built on it, so the two services share one client.
   */
  private Provider<OkHttpClient> contextProvider;

  /**
   * Holds the cached Gson from DataModule. It is passed beside the OkHttpClient to both API
   * service factories, so the two services share one Gson instance.
   */
  private Provider<Gson> schedulerProvider;

  /**
   * Cached TmdbService. It reaches the sync jobs, the WatchlistStore, the rating views, the list
   * binders and many fragment and activity injectors.
   */
  private Provider<TmdbService> tmdbServiceProvider;

  /**
   * Uncached SharedPreferences from AppModule, so each get() goes back to the module. It feeds
   * both the UserManager and the SharedPreferencesStore factories.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Cached UserManager built from SharedPreferences. Because DoubleCheck wraps it, the
   * application, activities, fragments, syncs and binders that ask for it receive one instance, so
   * state kept in it is shared across them.
   */
  private Provider<UserManager> settingsProvider;

  /**
   * Uncached Realm from AppModule. The favorites, watchlist, ratings and both reminder-manager
   * providers call it whenever they build their own object. No single Realm is held by the
   * component; each construction asks AppModule again on whatever thread calls get().
   */
  private Provider<Realm> realmProvider;

  /**
   * Uncached FavoritesStore from AccountModule over Realm. Each injection calls the factory again
   * rather than reusing a store held here.
   */
  private Provider<FavoritesStore> accountSessionProvider;

  /**
   * Injector for FavoritesSync holding the TmdbService, UserManager and FavoritesStore providers.
   * It is created once in initialize and reused on every injectFavoritesSync call.
   */
  private MembersInjector<FavoritesSync> favoritesSyncMembersInjector;

  /**
   * Uncached WatchlistStore from AccountModule, built from Realm and the TmdbService. It is also
   * an input to the RatingsStore, so building a ratings store makes its own call to this factory.
   */
  private Provider<WatchlistStore> movieRepositoryProvider;

  private MembersInjector<WatchlistSync> watchlistSyncMembersInjector;

  /**
   * Uncached ImageUrlProvider from AppModule. It is given to the title, list and detail binders,
   * to several activities and to the reminders fragment.
   */
  private Provider<ImageUrlProvider> tmdbConfigProvider;

  /**
   * Uncached RatingsStore from RatingsModule, assembled from Realm, the cached UserManager and a
   * WatchlistStore obtained through its provider.
   */
  private Provider<RatingsStore> ratingsProvider;

  private MembersInjector<BaseTitleViewBinder> baseTitleViewBinderMembersInjector;

  private MembersInjector<RatedSync> ratedSyncMembersInjector;

  private MembersInjector<TVShowRatingsView> tvShowRatingsViewMembersInjector;

  private MembersInjector<MovieRatingsView> movieRatingsViewMembersInjector;

  private MembersInjector<AccountHeaderView> accountHeaderViewMembersInjector;

  private MembersInjector<BaseTvShowTitleViewBinder> baseTvShowTitleViewBinderMembersInjector;

  private MembersInjector<PosterTitleListItemViewBinder> posterTitleListItemViewBinderMembersInjector;

  private MembersInjector<MovieDetailsView> movieDetailsViewMembersInjector;

  private MembersInjector<ActorDetailsView> actorDetailsViewMembersInjector;

  /**
   * Uncached SharedPreferencesStore built on the SharedPreferences provider. It is the first
   * argument to each activity injector created here.
   */
  private Provider<SharedPreferencesStore> preferenceStoreProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<PreferenceActivity> preferenceActivityMembersInjector;

  private MembersInjector<ImagesPagerActivity> imagesPagerActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Cached TheMovieGuideService from GuideApiModule, built from the same OkHttpClient and Gson
   * providers as the TmdbService. Only the movie details and TV show details activity injectors
   * receive it.
   */
  private Provider<TheMovieGuideService> theMovieGuideServiceProvider;

  private MembersInjector<TvShowDetailsActivity> tvShowDetailsActivityMembersInjector;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private MembersInjector<TvShowSimilarListActivity> tvShowSimilarListActivityMembersInjector;

  /**
   * IReminderManager from ReminderModule over Realm, not cached. It serves the notification,
   * startup and movie details activity injectors.
   */
  private Provider<IReminderManager> reminderManagerProvider;

  private MembersInjector<ReminderNotification> reminderNotificationMembersInjector;

  private MembersInjector<ReminderStartup> reminderStartupMembersInjector;

  private MembersInjector<AccountListItemViewBinder> accountListItemViewBinderMembersInjector;

  private MembersInjector<ListSearchDialogViewBinder> listSearchDialogViewBinderMembersInjector;

  /**
   * ReminderManager built by its own factory from Realm rather than through ReminderModule. The
   * reminders fragment injector is its one consumer, so that screen and the IReminderManager users
   * get their managers along separate paths. Whether those paths yield the same object depends on
   * the module and the constructor, not on this class.
   */
  private Provider<ReminderManager> reminderManagerProvider2;

  private MembersInjector<MovieDetailsActivity> movieDetailsActivityMembersInjector;

  private MembersInjector<ActorDetailsActivity> actorDetailsActivityMembersInjector;

  private MembersInjector<MoviesDirectedListActivity> moviesDirectedListActivityMembersInjector;

  private MembersInjector<MovieCastListActivity> movieCastListActivityMembersInjector;

  private MembersInjector<MovieSimilarListActivity> movieSimilarListActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<PreferenceFragment> preferenceFragmentMembersInjector;

  private MembersInjector<IMDbTop250Fragment> iMDbTop250FragmentMembersInjector;

  /**
   * Injector for ActorCreditsFragment, created by UserFragmentInjector from the UserManager
   * provider alone.
   */
  private MembersInjector<ActorCreditsFragment> homeFragmentMembersInjector;

  /**
   * Injector for MovieCastFragment, created by UserManagerMembersInjector from the UserManager
   * provider alone.
   */
  private MembersInjector<MovieCastFragment> userManagerMembersInjector;

  private MembersInjector<NowPlayingFragment> nowPlayingFragmentMembersInjector;

  private MembersInjector<TopRatedFragment> topRatedFragmentMembersInjector;

  private MembersInjector<PopularFragment> popularFragmentMembersInjector;

  private MembersInjector<PopularPeopleFragment> popularPeopleFragmentMembersInjector;

  private MembersInjector<MovieSearchFragment> movieSearchFragmentMembersInjector;

  private MembersInjector<ActorSearchFragment> actorSearchFragmentMembersInjector;

  private MembersInjector<TVShowSearchFragment> tvShowSearchFragmentMembersInjector;

  private MembersInjector<DiscoverFragment> discoverFragmentMembersInjector;

  /**
   * Injector for MovieReviewsFragment, created by BaseUserFragmentMembersInjector from the
   * UserManager provider.
   */
  private MembersInjector<MovieReviewsFragment> subFragmentMembersInjector;

  private MembersInjector<UpcomingFragment> upcomingFragmentMembersInjector;

  private MembersInjector<NewDVDReleasesFragment> newDVDReleasesFragmentMembersInjector;

  private MembersInjector<UpcomingDVDReleasesFragment> upcomingDVDReleasesFragmentMembersInjector;

  private MembersInjector<TopRentalsFragment> topRentalsFragmentMembersInjector;

  private MembersInjector<MovieInfoFragment> movieInfoFragmentMembersInjector;

  /**
   * Injector for ActorDetailsFragment, created by UserListFragmentInjector from the UserManager
   * provider.
   */
  private MembersInjector<ActorDetailsFragment> extraFragmentMembersInjector;

  private MembersInjector<ActorTVShowCreditsFragment> actorTVShowCreditsFragmentMembersInjector;

  private MembersInjector<TVShowOnAirListingFragment> tvShowOnAirListingFragmentMembersInjector;

  private MembersInjector<TVShowAiringTodayListingFragment> tvShowAiringTodayListingFragmentMembersInjector;

  private MembersInjector<TVShowTopRatedListingFragment> tvShowTopRatedListingFragmentMembersInjector;

  private MembersInjector<TVShowPopularListingFragment> tvShowPopularListingFragmentMembersInjector;

  private MembersInjector<TVShowSeasonListingFragment> tvShowSeasonListingFragmentMembersInjector;

  private MembersInjector<TVShowInfoFragment> tvShowInfoFragmentMembersInjector;

  private MembersInjector<TopBoxOfficeFragment> topBoxOfficeFragmentMembersInjector;

  private MembersInjector<AccountMovieFavoritesFragment> accountMovieFavoritesFragmentMembersInjector;

  private MembersInjector<AccountMovieWatchlistFragment> accountMovieWatchlistFragmentMembersInjector;

  private MembersInjector<AccountMovieRatedFragment> accountMovieRatedFragmentMembersInjector;

  private MembersInjector<AccountTVShowRatedFragment> accountTVShowRatedFragmentMembersInjector;

  private MembersInjector<AccountTVShowWatchlistFragment> accountTVShowWatchlistFragmentMembersInjector;

  private MembersInjector<AccountTVShowFavoritesFragment> accountTVShowFavoritesFragmentMembersInjector;

  private MembersInjector<AccountMovieRecommendationsFragment> accountMovieRecommendationsFragmentMembersInjector;

  private MembersInjector<AccountTVShowRecommendationsFragment> accountTVShowRecommendationsFragmentMembersInjector;

  private MembersInjector<CinematicsFragment> cinematicsFragmentMembersInjector;

  private MembersInjector<TvShowDiscoverFragment> tvShowDiscoverFragmentMembersInjector;

  private MembersInjector<TvShowTrendingFragment> tvShowTrendingFragmentMembersInjector;

  private MembersInjector<TvShowAnticipatedFragment> tvShowAnticipatedFragmentMembersInjector;

  private MembersInjector<MovieDiscoverFragment> movieDiscoverFragmentMembersInjector;

  private MembersInjector<TrendingFragment> trendingFragmentMembersInjector;

  private MembersInjector<AnticipatedFragment> anticipatedFragmentMembersInjector;

  private MembersInjector<AccountListDetailActivity> accountListDetailActivityMembersInjector;

  private MembersInjector<AccountListFragment> accountListFragmentMembersInjector;

  private MembersInjector<OnNetflixFragment> onNetflixFragmentMembersInjector;

  private MembersInjector<OnAmazonFragment> onAmazonFragmentMembersInjector;

  private MembersInjector<RemindersFragment> remindersFragmentMembersInjector;

  /**
   * Injector for the application object; it is given only the UserManager provider.
   */
  private MembersInjector<CinematicsApplication> cinematicsApplicationMembersInjector;

  private MembersInjector<ActorListItemViewBinder> actorListItemViewBinderMembersInjector;

  private MembersInjector<TVShowEpisodeBinder> tVShowEpisodeBinderMembersInjector;

  private MembersInjector<TvShowGridListItemViewBinder> tvShowGridListItemViewBinderMembersInjector;

  private MembersInjector<ViewMoreBinder> viewMoreBinderMembersInjector;

  private MembersInjector<MovieGridListItemViewBinder> movieGridListItemViewBinderMembersInjector;

  private MembersInjector<MovieGridListItemUpcomingViewBinder> movieGridListItemUpcomingViewBinderMembersInjector;

  private MembersInjector<ActorDetailsViewBinder> actorDetailsViewBinderMembersInjector;

  private MembersInjector<ReminderListItemBinder> reminderListItemBinderMembersInjector;

  private MembersInjector<AccountListViewBinder> accountListViewBinderMembersInjector;

  /**
   * Runs initialize before initialize2 because the second half reads tmdbConfigProvider and
   * settingsProvider, which the first half sets. Swapping the two calls would hand null providers
   * to the four binder injectors built in initialize2.
   */
  private DaggerCinematicsComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Entry point for configuring a component. setAppModule must be called on the returned Builder
   * before build(), because AppModule has no default.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order: each provider is stored before the first create call that
   * takes it, because create receives the field's current value and moving a consumer above its
   * provider would pass null. In Dagger a factory's create only stores its arguments, so modules
   * are called later, when a provider's get() runs during an inject call.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first result of get() behind a lock, so one OkHttpClient is made per
    // component however many providers depend on it.
    this.contextProvider = DoubleCheck.provider(OkHttpClientFactory.create(builder.dataModule));

    // Gson gets the same caching. Both API service factories below take this provider, so it has
    // to exist before them.
    this.schedulerProvider = DoubleCheck.provider(GsonFactory.create(builder.dataModule));

    // The TmdbService needs both the client and the Gson provider, so it comes after them. With
    // DoubleCheck, the first inject call that needs the service creates it, together with whatever
    // client and Gson it pulls, and later calls reuse them.
    this.tmdbServiceProvider =
        DoubleCheck.provider(
            TmdbApiModule_ProvideTmdbServiceFactory.create(
                builder.tmdbApiModule, contextProvider, schedulerProvider));

    // Left uncached, so each dependent factory asks AppModule for SharedPreferences itself.
    this.sharedPreferencesProvider = SharedPreferencesFactory.create(builder.appModule);

    // AccountModule builds the UserManager from SharedPreferences, and the result is cached. The
    // cache keeps whatever SharedPreferences the first get() returned.
    this.settingsProvider =
        DoubleCheck.provider(
            AccountPreferencesFactory.create(builder.accountModule, sharedPreferencesProvider));

    // Realm comes from AppModule without caching. It must come before the account, ratings and
    // reminder providers, which all take it.
    this.realmProvider = RealmFactory.create(builder.appModule);

    // The FavoritesStore needs only Realm; because it is uncached, each request for a
    // FavoritesStore reaches AccountModule again.
    this.accountSessionProvider = AccountStoreFactory.create(builder.accountModule, realmProvider);

    // The favorites sync's injector is built as soon as its three providers exist. The arguments
    // must follow the order of the injector's create method.
    this.favoritesSyncMembersInjector =
        FavoritesSyncMembersInjector.create(
            tmdbServiceProvider, settingsProvider, accountSessionProvider);

    // The WatchlistStore uses Realm and the cached TmdbService, so it follows both.
    this.movieRepositoryProvider =
        AccountRepositoryFactory.create(builder.accountModule, realmProvider, tmdbServiceProvider);

    // WatchlistSync pairs the same service and UserManager with the WatchlistStore provider, in
    // the same way as the favorites sync above.
    this.watchlistSyncMembersInjector =
        WatchlistSyncMembersInjector.create(
            tmdbServiceProvider, settingsProvider, movieRepositoryProvider);

    // The ImageUrlProvider depends only on AppModule and is uncached.
    this.tmdbConfigProvider = TmdbClientFactory.create(builder.appModule);

    // The RatingsStore draws on Realm, the cached UserManager and the WatchlistStore provider, so
    // all three must already be set. Building one RatingsStore therefore also calls the
    // WatchlistStore factory.
    this.ratingsProvider =
        RatingsModule_ProvideRatingsFactory.create(
            builder.ratingsModule,
            realmProvider,
            settingsProvider,
            movieRepositoryProvider);

    // Title binders take six providers. If the binder's fields take plain instances, one
    // injectMembers makes four Realm provider calls: two inside the RatingsStore (its own and its
    // WatchlistStore's), one for the binder's WatchlistStore and one for its FavoritesStore.
    this.baseTitleViewBinderMembersInjector =
        BaseTitleViewBinder_MembersInjector.create(
            tmdbConfigProvider,
            settingsProvider,
            ratingsProvider,
            movieRepositoryProvider,
            accountSessionProvider,
            tmdbServiceProvider);

    // RatedSync reads the ratings store, so it needs ratingsProvider from the step above.
    this.ratedSyncMembersInjector =
        RatedSyncMembersInjector.create(tmdbServiceProvider, settingsProvider, ratingsProvider);

    // The TV show and movie rating views take the same five providers in the same order.
    this.tvShowRatingsViewMembersInjector =
        TVShowRatingsView_MembersInjector.create(
            tmdbServiceProvider,
            settingsProvider,
            accountSessionProvider,
            movieRepositoryProvider,
            ratingsProvider);

    this.movieRatingsViewMembersInjector =
        MovieRatingsView_MembersInjector.create(
            tmdbServiceProvider,
            settingsProvider,
            accountSessionProvider,
            movieRepositoryProvider,
            ratingsProvider);

    // The account header needs only the UserManager, so it gets the same cached instance as the
    // rest of the component.
    this.accountHeaderViewMembersInjector = AccountHeaderView_MembersInjector.create(settingsProvider);

    this.baseTvShowTitleViewBinderMembersInjector =
        BaseTvShowTitleViewBinder_MembersInjector.create(
            tmdbConfigProvider,
            settingsProvider,
            ratingsProvider,
            movieRepositoryProvider,
            accountSessionProvider,
            tmdbServiceProvider);

    // Poster title items need only the ImageUrlProvider and the UserManager.
    this.posterTitleListItemViewBinderMembersInjector =
        PosterTitleListItemViewBinder_MembersInjector.create(tmdbConfigProvider, settingsProvider);

    // Both detail views depend only on the cached TmdbService.
    this.movieDetailsViewMembersInjector = MovieDetailsView_MembersInjector.create(tmdbServiceProvider);

    this.actorDetailsViewMembersInjector = ActorDetailsView_MembersInjector.create(tmdbServiceProvider);

    // The SharedPreferencesStore is built directly from the SharedPreferences provider, with no
    // module in between. It must be set before the first activity injector below.
    this.preferenceStoreProvider = SharedPreferencesStoreFactory.create(sharedPreferencesProvider);

    // SplashActivity pairs the SharedPreferencesStore with the UserManager.
    this.splashActivityMembersInjector =
        SplashActivityInjector.create(preferenceStoreProvider, settingsProvider);

    this.baseActivityMembersInjector = BaseActivityInjector.create(preferenceStoreProvider);

    this.preferenceActivityMembersInjector =
        PreferenceActivityInjector.create(preferenceStoreProvider);

    this.imagesPagerActivityMembersInjector =
        ImagesPagerActivityInjector.create(preferenceStoreProvider, settingsProvider);

    // LoginActivity gets the TmdbService, the FavoritesStore and the UserManager alongside the
    // SharedPreferencesStore.
    this.loginActivityMembersInjector =
        LoginActivityInjector.create(
            preferenceStoreProvider,
            tmdbServiceProvider,
            accountSessionProvider,
            settingsProvider);

    // The second API service reuses the cached client and Gson, so creating it adds no second HTTP
    // client or Gson.
    this.theMovieGuideServiceProvider =
        DoubleCheck.provider(
            GuideApiServiceFactory.create(builder.guideApiModule, contextProvider, schedulerProvider));

    // TV show details take seven providers, including both API services and both account stores.
    this.tvShowDetailsActivityMembersInjector =
        TvShowDetailsActivity_MembersInjector.create(
            preferenceStoreProvider,
            tmdbServiceProvider,
            theMovieGuideServiceProvider,
            settingsProvider,
            tmdbConfigProvider,
            accountSessionProvider,
            movieRepositoryProvider);

    this.searchActivityMembersInjector = SearchActivityInjector.create(preferenceStoreProvider);

    this.tvShowSimilarListActivityMembersInjector =
        TvShowSimilarListActivity_MembersInjector.create(preferenceStoreProvider, tmdbServiceProvider);

    // IReminderManager comes from ReminderModule over Realm and is uncached, so each injection of
    // a notification, startup object or movie details screen asks the module again.
    this.reminderManagerProvider =
        ReminderModule_ProvideReminderManagerFactory.create(builder.reminderModule, realmProvider);

    this.reminderNotificationMembersInjector =
        ReminderNotification_MembersInjector.create(reminderManagerProvider);

    this.reminderStartupMembersInjector = ReminderStartup_MembersInjector.create(reminderManagerProvider);

    this.accountListItemViewBinderMembersInjector =
        AccountListItemViewBinder_MembersInjector.create(
            tmdbConfigProvider, settingsProvider, tmdbServiceProvider, ratingsProvider);

    this.listSearchDialogViewBinderMembersInjector =
        ListSearchDialogViewBinder_MembersInjector.create(
            tmdbConfigProvider, settingsProvider, ratingsProvider);

    // Movie details take eight providers, more than any other injector here, and it is the one
    // activity that receives the IReminderManager.
    this.movieDetailsActivityMembersInjector =
        MovieDetailsActivityInjector.create(
            preferenceStoreProvider,
            tmdbServiceProvider,
            theMovieGuideServiceProvider,
            settingsProvider,
            reminderManagerProvider,
            accountSessionProvider,
            movieRepositoryProvider,
            tmdbConfigProvider);

    this.actorDetailsActivityMembersInjector =
        ActorDetailsActivityMembersInjector.create(
            preferenceStoreProvider, tmdbServiceProvider, tmdbConfigProvider);

    this.moviesDirectedListActivityMembersInjector =
        MoviesDirectedListActivityInjector.create(preferenceStoreProvider, tmdbServiceProvider);

    this.movieCastListActivityMembersInjector =
        MovieCastListActivityInjector.create(preferenceStoreProvider, tmdbServiceProvider);

    this.movieSimilarListActivityMembersInjector =
        MovieSimilarListActivityInjector.create(preferenceStoreProvider, tmdbServiceProvider);

    // MainActivity gets the UserManager and all three account-data stores but no API service
    // provider.
    this.mainActivityMembersInjector =
        MainActivityInjector.create(
            preferenceStoreProvider,
            settingsProvider,
            accountSessionProvider,
            movieRepositoryProvider,
            ratingsProvider);

    // The fragment injectors built from here start with the UserManager provider, and many add the
    // TmdbService as a second.
    this.preferenceFragmentMembersInjector = PreferenceFragmentMembersInjector.create(settingsProvider);

    this.iMDbTop250FragmentMembersInjector =
        IMDbTop250FragmentInjector.create(settingsProvider, tmdbServiceProvider);

    this.homeFragmentMembersInjector = UserFragmentInjector.create(settingsProvider);

    this.userManagerMembersInjector = UserManagerMembersInjector.create(settingsProvider);

    UserDetailFragmentInjector.create(settingsProvider);

    this.nowPlayingFragmentMembersInjector =
        NowPlayingFragmentMembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.topRatedFragmentMembersInjector =
        TopRatedFragmentInjector.create(settingsProvider, tmdbServiceProvider);

    this.popularFragmentMembersInjector =
        PopularFragmentMembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.popularPeopleFragmentMembersInjector =
        PopularPeopleFragmentMembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.movieSearchFragmentMembersInjector =
        MovieSearchFragmentMembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.actorSearchFragmentMembersInjector =
        ActorSearchFragmentInjector.create(settingsProvider, tmdbServiceProvider);

    this.tvShowSearchFragmentMembersInjector =
        TVShowSearchFragment_MembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.discoverFragmentMembersInjector =
        DiscoverFragmentInjector.create(settingsProvider, tmdbServiceProvider);

    this.subFragmentMembersInjector = BaseUserFragmentMembersInjector.create(settingsProvider);

    this.upcomingFragmentMembersInjector =
        UpcomingFragmentInjector.create(settingsProvider, tmdbServiceProvider);

    this.newDVDReleasesFragmentMembersInjector =
        NewDVDReleasesFragmentMembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.upcomingDVDReleasesFragmentMembersInjector =
        UpcomingDVDReleasesFragmentInjector.create(settingsProvider, tmdbServiceProvider);

    this.topRentalsFragmentMembersInjector =
        TopRentalsFragmentInjector.create(settingsProvider, tmdbServiceProvider);

    this.movieInfoFragmentMembersInjector =
        MovieInfoFragmentMembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.extraFragmentMembersInjector = UserListFragmentInjector.create(settingsProvider);

    this.actorTVShowCreditsFragmentMembersInjector =
        ActorTVShowCreditsFragment_MembersInjector.create(settingsProvider);

    this.tvShowOnAirListingFragmentMembersInjector =
        TVShowOnAirListingFragment_MembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.tvShowAiringTodayListingFragmentMembersInjector =
        TVShowAiringTodayListingFragment_MembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.tvShowTopRatedListingFragmentMembersInjector =
        TVShowTopRatedListingFragment_MembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.tvShowPopularListingFragmentMembersInjector =
        TVShowPopularListingFragment_MembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.tvShowSeasonListingFragmentMembersInjector =
        TVShowSeasonListingFragment_MembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.tvShowInfoFragmentMembersInjector =
        TVShowInfoFragment_MembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.topBoxOfficeFragmentMembersInjector =
        TopBoxOfficeFragmentInjector.create(settingsProvider, tmdbServiceProvider);

    // The account favorites, watchlist and rated fragments share the UserManager, WatchlistStore,
    // FavoritesStore and TmdbService; the rated ones add the RatingsStore as a fifth.
    this.accountMovieFavoritesFragmentMembersInjector =
        AccountMovieFavoritesFragmentMembersInjector.create(
            settingsProvider,
            movieRepositoryProvider,
            accountSessionProvider,
            tmdbServiceProvider);

    this.accountMovieWatchlistFragmentMembersInjector =
        AccountMovieWatchlistFragmentMembersInjector.create(
            settingsProvider,
            movieRepositoryProvider,
            accountSessionProvider,
            tmdbServiceProvider);

    this.accountMovieRatedFragmentMembersInjector =
        AccountMovieRatedFragmentMembersInjector.create(
            settingsProvider,
            movieRepositoryProvider,
            accountSessionProvider,
            tmdbServiceProvider,
            ratingsProvider);

    this.accountTVShowRatedFragmentMembersInjector =
        AccountTVShowRatedFragmentMembersInjector.create(
            settingsProvider,
            movieRepositoryProvider,
            accountSessionProvider,
            tmdbServiceProvider,
            ratingsProvider);

    this.accountTVShowWatchlistFragmentMembersInjector =
        AccountTVShowWatchlistFragmentMembersInjector.create(
            settingsProvider,
            movieRepositoryProvider,
            accountSessionProvider,
            tmdbServiceProvider);

    this.accountTVShowFavoritesFragmentMembersInjector =
        AccountTVShowFavoritesFragmentMembersInjector.create(
            settingsProvider,
            movieRepositoryProvider,
            accountSessionProvider,
            tmdbServiceProvider);

    // Recommendations fragments take the same four providers as the account list fragments, with
    // the TmdbService in second place.
    this.accountMovieRecommendationsFragmentMembersInjector =
        AccountMovieRecommendationsFragmentMembersInjector.create(
            settingsProvider,
            tmdbServiceProvider,
            movieRepositoryProvider,
            accountSessionProvider);

    this.accountTVShowRecommendationsFragmentMembersInjector =
        AccountTVShowRecommendationsFragmentMembersInjector.create(
            settingsProvider,
            tmdbServiceProvider,
            movieRepositoryProvider,
            accountSessionProvider);

    this.cinematicsFragmentMembersInjector =
        CinematicsFragmentInjector.create(settingsProvider);

    this.tvShowDiscoverFragmentMembersInjector =
        TvShowDiscoverFragment_MembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.tvShowTrendingFragmentMembersInjector =
        TvShowTrendingFragment_MembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.tvShowAnticipatedFragmentMembersInjector =
        TvShowAnticipatedFragment_MembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.movieDiscoverFragmentMembersInjector =
        MovieDiscoverFragment_MembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.trendingFragmentMembersInjector =
        TrendingFragmentInjector.create(settingsProvider, tmdbServiceProvider);

    this.anticipatedFragmentMembersInjector =
        AnticipatedFragmentInjector.create(settingsProvider, tmdbServiceProvider);

    this.accountListDetailActivityMembersInjector =
        AccountListDetailActivityMembersInjector.create(
            preferenceStoreProvider, tmdbServiceProvider);

    this.accountListFragmentMembersInjector =
        AccountListFragmentMembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.onNetflixFragmentMembersInjector =
        OnNetflixFragmentMembersInjector.create(settingsProvider, tmdbServiceProvider);

    this.onAmazonFragmentMembersInjector =
        OnAmazonFragmentMembersInjector.create(settingsProvider, tmdbServiceProvider);

    // A second reminder provider that builds a ReminderManager directly from Realm, without
    // ReminderModule. It is created just before the reminders fragment, its one consumer.
    this.reminderManagerProvider2 = ReminderManager_Factory.create(realmProvider);

    // The reminders fragment combines the UserManager, the TmdbService, this ReminderManager and
    // the ImageUrlProvider.
    this.remindersFragmentMembersInjector =
        RemindersFragmentInjector.create(
            settingsProvider,
            tmdbServiceProvider,
            reminderManagerProvider2,
            tmdbConfigProvider);

    // The application's injector needs only the UserManager, so injecting the application reaches
    // SharedPreferences but not the Realm or network providers.
    this.cinematicsApplicationMembersInjector =
        CinematicsMembersInjector.create(settingsProvider);

    this.actorListItemViewBinderMembersInjector =
        ActorListItemViewBinder_MembersInjector.create(tmdbConfigProvider, settingsProvider);

    this.tVShowEpisodeBinderMembersInjector =
        TVShowEpisodeBinder_MembersInjector.create(tmdbConfigProvider, settingsProvider);

    // The TV show grid binder uses the same six providers, in the same order, as the title
    // binders.
    this.tvShowGridListItemViewBinderMembersInjector =
        TvShowGridListItemViewBinder_MembersInjector.create(
            tmdbConfigProvider,
            settingsProvider,
            ratingsProvider,
            movieRepositoryProvider,
            accountSessionProvider,
            tmdbServiceProvider);

    TvShowListItemViewBinder_MembersInjector.create(
        tmdbConfigProvider,
        settingsProvider,
        ratingsProvider,
        movieRepositoryProvider,
        accountSessionProvider,
        tmdbServiceProvider);

    // ViewMoreBinder needs only the ImageUrlProvider and the UserManager.
    this.viewMoreBinderMembersInjector =
        ViewMoreBinder_MembersInjector.create(tmdbConfigProvider, settingsProvider);

    MovieListItemViewBinder_MembersInjector.create(
        tmdbConfigProvider,
        settingsProvider,
        ratingsProvider,
        movieRepositoryProvider,
        accountSessionProvider,
        tmdbServiceProvider);

    // Movie grid items take the same six providers as the title binders.
    this.movieGridListItemViewBinderMembersInjector =
        MovieGridListItemViewBinder_MembersInjector.create(
            tmdbConfigProvider,
            settingsProvider,
            ratingsProvider,
            movieRepositoryProvider,
            accountSessionProvider,
            tmdbServiceProvider);

    MovieListItemUpcomingViewBinder_MembersInjector.create(
        tmdbConfigProvider,
        settingsProvider,
        ratingsProvider,
        movieRepositoryProvider,
        accountSessionProvider,
        tmdbServiceProvider);

  }

  /**
   * Finishes wiring the four binder injectors that need only the ImageUrlProvider and the
   * UserManager, and depends on initialize having set both.
   */
  private void initialize2(final Builder builder) {

    // Upcoming grid items take just the ImageUrlProvider and the UserManager, unlike the plain
    // movie grid binder, which takes six providers.
    this.movieGridListItemUpcomingViewBinderMembersInjector =
        MovieGridListItemUpcomingViewBinder_MembersInjector.create(tmdbConfigProvider, settingsProvider);

    this.actorDetailsViewBinderMembersInjector =
        ActorDetailsViewBinder_MembersInjector.create(tmdbConfigProvider, settingsProvider);

    this.reminderListItemBinderMembersInjector =
        ReminderListItemBinder_MembersInjector.create(tmdbConfigProvider, settingsProvider);

    this.accountListViewBinderMembersInjector =
        AccountListViewBinder_MembersInjector.create(tmdbConfigProvider, settingsProvider);
  }

  /**
   * Fills a ViewMoreBinder's fields from the ImageUrlProvider and UserManager providers; the
   * binder should be injected before it reads them.
   */
  @Override
  public void injectViewMoreBinder(ViewMoreBinder viewMoreBinder) {
    viewMoreBinderMembersInjector.injectMembers(viewMoreBinder);
  }

  @Override
  public void injectIMDbTop250Fragment(IMDbTop250Fragment iMDbTop250Fragment) {
    iMDbTop250FragmentMembersInjector.injectMembers(iMDbTop250Fragment);
  }

  @Override
  public void injectAccountMovieWatchlistFragment(
      AccountMovieWatchlistFragment accountMovieWatchlistFragment) {
    accountMovieWatchlistFragmentMembersInjector.injectMembers(accountMovieWatchlistFragment);
  }

  @Override
  public void injectAccountMovieRatedFragment(
      AccountMovieRatedFragment accountMovieRatedFragment) {
    accountMovieRatedFragmentMembersInjector.injectMembers(accountMovieRatedFragment);
  }

  @Override
  public void injectAccountMovieFavoritesFragment(
      AccountMovieFavoritesFragment accountMovieFavoritesFragment) {
    accountMovieFavoritesFragmentMembersInjector.injectMembers(accountMovieFavoritesFragment);
  }

  /**
   * Injects an ActorCreditsFragment through the injector that supplies only the UserManager.
   */
  @Override
  public void injectBaseListFragment(ActorCreditsFragment actorCreditsFragment) {
    homeFragmentMembersInjector.injectMembers(actorCreditsFragment);
  }

  @Override
  public void injectSearchActivity(SearchActivity searchActivity) {
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  /**
   * Hands the view to Dagger's no-op injector, so the call sets no fields and UrlImageView
   * receives nothing from this component.
   */
  @Override
  public void injectUrlImageView(UrlImageView urlImageView) {
    MembersInjectors.noOp().injectMembers(urlImageView);
  }

  @Override
  public void injectBaseTvShowTitleViewBinder(BaseTvShowTitleViewBinder baseTvShowTitleViewBinder) {
    baseTvShowTitleViewBinderMembersInjector.injectMembers(baseTvShowTitleViewBinder);
  }

  @Override
  public void injectMovieDetailsView(MovieDetailsView movieDetailsView) {
    movieDetailsViewMembersInjector.injectMembers(movieDetailsView);
  }

  @Override
  public void injectMovieCastListActivity(MovieCastListActivity movieCastListActivity) {
    movieCastListActivityMembersInjector.injectMembers(movieCastListActivity);
  }

  @Override
  public void injectNowPlayingFragment(NowPlayingFragment nowPlayingFragment) {
    nowPlayingFragmentMembersInjector.injectMembers(nowPlayingFragment);
  }

  @Override
  public void injectTvShowAnticipatedFragment(TvShowAnticipatedFragment tvShowAnticipatedFragment) {
    tvShowAnticipatedFragmentMembersInjector.injectMembers(tvShowAnticipatedFragment);
  }

  /**
   * Sets the TmdbService, UserManager and FavoritesStore on a FavoritesSync. Repeated calls give
   * the same service and UserManager but call the FavoritesStore factory again.
   */
  @Override
  public void injectFavoritesSync(FavoritesSync favoritesSync) {
    favoritesSyncMembersInjector.injectMembers(favoritesSync);
  }

  @Override
  public void injectAnticipatedFragment(AnticipatedFragment anticipatedFragment) {
    anticipatedFragmentMembersInjector.injectMembers(anticipatedFragment);
  }

  @Override
  public void injectMoviesDirectedListActivity(
      MoviesDirectedListActivity moviesDirectedListActivity) {
    moviesDirectedListActivityMembersInjector.injectMembers(moviesDirectedListActivity);
  }

  @Override
  public void injectTrendingFragment(TrendingFragment trendingFragment) {
    trendingFragmentMembersInjector.injectMembers(trendingFragment);
  }

  @Override
  public void injectAccountTVShowFavoritesFragment(
      AccountTVShowFavoritesFragment accountTVShowFavoritesFragment) {
    accountTVShowFavoritesFragmentMembersInjector.injectMembers(accountTVShowFavoritesFragment);
  }

  /**
   * Injects the application with the cached UserManager. Whichever inject call first reaches
   * settingsProvider creates that instance, and later calls, this one included, reuse it.
   */
  @Override
  public void injectCinematicsApplication(CinematicsApplication cinematicsApplication) {
    cinematicsApplicationMembersInjector.injectMembers(cinematicsApplication);
  }

  @Override
  public void injectTvShowDiscoverFragment(TvShowDiscoverFragment tvShowDiscoverFragment) {
    tvShowDiscoverFragmentMembersInjector.injectMembers(tvShowDiscoverFragment);
  }

  /**
   * Injects a MovieCastFragment through the injector that supplies only the UserManager.
   */
  @Override
  public void injectCalendarFragment(MovieCastFragment calendarFragment) {
    userManagerMembersInjector.injectMembers(calendarFragment);
  }

  @Override
  public void injectBaseActivity(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void injectImagesPagerActivity(ImagesPagerActivity imagesPagerActivity) {
    imagesPagerActivityMembersInjector.injectMembers(imagesPagerActivity);
  }

  @Override
  public void injectActorTVShowCreditsFragment(
      ActorTVShowCreditsFragment actorTVShowCreditsFragment) {
    actorTVShowCreditsFragmentMembersInjector.injectMembers(actorTVShowCreditsFragment);
  }

  @Override
  public void injectActorDetailsViewBinder(ActorDetailsViewBinder actorDetailsViewBinder) {
    actorDetailsViewBinderMembersInjector.injectMembers(actorDetailsViewBinder);
  }

  @Override
  public void injectMovieGridListItemUpcomingViewBinder(MovieGridListItemUpcomingViewBinder movieGridListItemUpcomingViewBinder) {
    movieGridListItemUpcomingViewBinderMembersInjector.injectMembers(movieGridListItemUpcomingViewBinder);
  }

  /**
   * Injects an ActorDetailsFragment with only the UserManager.
   */
  @Override
  public void injectActorDetailsFragment(ActorDetailsFragment actorDetailsFragment) {
    extraFragmentMembersInjector.injectMembers(actorDetailsFragment);
  }

  /**
   * Gives a ReminderNotification an IReminderManager from ReminderModule; each call requests a new
   * one from the module.
   */
  @Override
  public void injectReminderNotification(ReminderNotification reminderNotification) {
    this.reminderNotificationMembersInjector.injectMembers(reminderNotification);
  }

  @Override
  public void injectUpcomingDVDReleasesFragment(
      UpcomingDVDReleasesFragment upcomingDVDReleasesFragment) {
    upcomingDVDReleasesFragmentMembersInjector.injectMembers(upcomingDVDReleasesFragment);
  }

  @Override
  public void injectMovieInfoFragment(MovieInfoFragment movieInfoFragment) {
    movieInfoFragmentMembersInjector.injectMembers(movieInfoFragment);
  }

  @Override
  public void injectPreferenceActivity(PreferenceActivity preferenceActivity) {
    preferenceActivityMembersInjector.injectMembers(preferenceActivity);
  }

  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void injectAccountTVShowWatchlistFragment(
      AccountTVShowWatchlistFragment accountTVShowWatchlistFragment) {
    accountTVShowWatchlistFragmentMembersInjector.injectMembers(accountTVShowWatchlistFragment);
  }

  @Override
  public void injectOnNetflixFragment(OnNetflixFragment onNetflixFragment) {
    onNetflixFragmentMembersInjector.injectMembers(onNetflixFragment);
  }

  @Override
  public void injectAccountTVShowRecommendationsFragment(
      AccountTVShowRecommendationsFragment accountTVShowRecommendationsFragment) {
    accountTVShowRecommendationsFragmentMembersInjector.injectMembers(
        accountTVShowRecommendationsFragment);
  }

  @Override
  public void injectTvShowTrendingFragment(TvShowTrendingFragment tvShowTrendingFragment) {
    tvShowTrendingFragmentMembersInjector.injectMembers(tvShowTrendingFragment);
  }

  @Override
  public void injectNewDVDReleasesFragment(NewDVDReleasesFragment newDVDReleasesFragment) {
    newDVDReleasesFragmentMembersInjector.injectMembers(newDVDReleasesFragment);
  }

  @Override
  public void injectTVShowRatingsView(TVShowRatingsView tvShowRatingsView) {
    tvShowRatingsViewMembersInjector.injectMembers(tvShowRatingsView);
  }

  @Override
  public void injectOnAmazonFragment(OnAmazonFragment onAmazonFragment) {
    onAmazonFragmentMembersInjector.injectMembers(onAmazonFragment);
  }

  @Override
  public void injectMovieDiscoverFragment(MovieDiscoverFragment movieDiscoverFragment) {
    movieDiscoverFragmentMembersInjector.injectMembers(movieDiscoverFragment);
  }

  @Override
  public void injectPopularFragment(PopularFragment popularFragment) {
    popularFragmentMembersInjector.injectMembers(popularFragment);
  }

  @Override
  public void injectAccountListDetailActivity(
      AccountListDetailActivity accountListDetailActivity) {
    accountListDetailActivityMembersInjector.injectMembers(accountListDetailActivity);
  }

  @Override
  public void injectMovieRatingsView(MovieRatingsView movieRatingsView) {
    movieRatingsViewMembersInjector.injectMembers(movieRatingsView);
  }

  @Override
  public void injectTVShowPopularListingFragment(
      TVShowPopularListingFragment tvShowPopularListingFragment) {
    tvShowPopularListingFragmentMembersInjector.injectMembers(tvShowPopularListingFragment);
  }

  @Override
  public void injectActorSearchFragment(ActorSearchFragment actorSearchFragment) {
    actorSearchFragmentMembersInjector.injectMembers(actorSearchFragment);
  }

  @Override
  public void injectTVShowInfoFragment(TVShowInfoFragment tvShowInfoFragment) {
    tvShowInfoFragmentMembersInjector.injectMembers(tvShowInfoFragment);
  }

  /**
   * ReminderStartup uses the same uncached IReminderManager provider as the notification.
   */
  @Override
  public void injectReminderStartup(ReminderStartup reminderStartup) {
    reminderStartupMembersInjector.injectMembers(reminderStartup);
  }

  /**
   * A BaseTitleViewBinder injection reaches Realm through three uncached stores; the four-call
   * count is worked out where its injector is built.
   */
  @Override
  public void injectBaseTitleViewBinder(BaseTitleViewBinder baseTitleViewBinder) {
    baseTitleViewBinderMembersInjector.injectMembers(baseTitleViewBinder);
  }

  @Override
  public void injectReminderListItemBinder(ReminderListItemBinder reminderListItemBinder) {
    reminderListItemBinderMembersInjector.injectMembers(reminderListItemBinder);
  }

  /**
   * Injects a MovieReviewsFragment with only the UserManager.
   */
  @Override
  public void injectCategoryFragment(MovieReviewsFragment categoryFragment) {
    subFragmentMembersInjector.injectMembers(categoryFragment);
  }

  @Override
  public void injectTopRentalsFragment(TopRentalsFragment topRentalsFragment) {
    topRentalsFragmentMembersInjector.injectMembers(topRentalsFragment);
  }

  @Override
  public void injectDiscoverFragment(DiscoverFragment discoverFragment) {
    discoverFragmentMembersInjector.injectMembers(discoverFragment);
  }

  @Override
  public void injectTVShowSeasonListingFragment(
      TVShowSeasonListingFragment tvShowSeasonListingFragment) {
    tvShowSeasonListingFragmentMembersInjector.injectMembers(tvShowSeasonListingFragment);
  }

  @Override
  public void injectMovieGridListItemViewBinder(MovieGridListItemViewBinder movieGridListItemViewBinder) {
    movieGridListItemViewBinderMembersInjector.injectMembers(movieGridListItemViewBinder);
  }

  @Override
  public void injectTVShowTopRatedListingFragment(
      TVShowTopRatedListingFragment tvShowTopRatedListingFragment) {
    tvShowTopRatedListingFragmentMembersInjector.injectMembers(tvShowTopRatedListingFragment);
  }

  @Override
  public void injectAccountTVShowRatedFragment(
      AccountTVShowRatedFragment accountTVShowRatedFragment) {
    accountTVShowRatedFragmentMembersInjector.injectMembers(accountTVShowRatedFragment);
  }

  @Override
  public void injectTVShowOnAirListingFragment(
      TVShowOnAirListingFragment tvShowOnAirListingFragment) {
    tvShowOnAirListingFragmentMembersInjector.injectMembers(tvShowOnAirListingFragment);
  }

  @Override
  public void injectTopRatedFragment(TopRatedFragment topRatedFragment) {
    topRatedFragmentMembersInjector.injectMembers(topRatedFragment);
  }

  @Override
  public void injectTVShowEpisodeBinder(TVShowEpisodeBinder tVShowEpisodeBinder) {
    tVShowEpisodeBinderMembersInjector.injectMembers(tVShowEpisodeBinder);
  }

  @Override
  public void injectUpcomingFragment(UpcomingFragment upcomingFragment) {
    upcomingFragmentMembersInjector.injectMembers(upcomingFragment);
  }

  @Override
  public void injectTopBoxOfficeFragment(TopBoxOfficeFragment topBoxOfficeFragment) {
    topBoxOfficeFragmentMembersInjector.injectMembers(topBoxOfficeFragment);
  }

  /**
   * LoginActivity receives the SharedPreferencesStore, TmdbService, FavoritesStore and UserManager
   * through its injector.
   */
  @Override
  public void injectLoginActivity(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void injectPreferenceFragment(PreferenceFragment preferenceFragment) {
    preferenceFragmentMembersInjector.injectMembers(preferenceFragment);
  }

  @Override
  public void injectAccountListFragment(AccountListFragment accountListFragment) {
    accountListFragmentMembersInjector.injectMembers(accountListFragment);
  }

  /**
   * The reminders screen receives the ReminderManager from the direct factory, not the
   * IReminderManager that movie details get.
   */
  @Override
  public void injectRemindersFragment(RemindersFragment remindersFragment) {
    this.remindersFragmentMembersInjector.injectMembers(remindersFragment);
  }

  @Override
  public void injectTVShowAiringTodayListingFragment(
      TVShowAiringTodayListingFragment tvShowAiringTodayListingFragment) {
    tvShowAiringTodayListingFragmentMembersInjector.injectMembers(tvShowAiringTodayListingFragment);
  }

  @Override
  public void injectCinematicsFragment(CinematicsFragment cinematicsFragment) {
    cinematicsFragmentMembersInjector.injectMembers(cinematicsFragment);
  }

  @Override
  public void injectMovieSimilarListActivity(MovieSimilarListActivity movieSimilarListActivity) {
    movieSimilarListActivityMembersInjector.injectMembers(movieSimilarListActivity);
  }

  @Override
  public void injectAccountListItemViewBinder(
      AccountListItemViewBinder accountListItemViewBinder) {
    accountListItemViewBinderMembersInjector.injectMembers(accountListItemViewBinder);
  }

  /**
   * Supplies the values of eight providers to a movie details screen, including both API services,
   * which share one HTTP client.
   */
  @Override
  public void injectMovieDetailsActivity(MovieDetailsActivity movieDetailsActivity) {
    movieDetailsActivityMembersInjector.injectMembers(movieDetailsActivity);
  }

  @Override
  public void injectTvShowSimilarListActivity(
      TvShowSimilarListActivity tvShowSimilarListActivity) {
    tvShowSimilarListActivityMembersInjector.injectMembers(tvShowSimilarListActivity);
  }

  @Override
  public void injectActorDetailsActivity(ActorDetailsActivity actorDetailsActivity) {
    actorDetailsActivityMembersInjector.injectMembers(actorDetailsActivity);
  }

  @Override
  public void injectMovieSearchFragment(MovieSearchFragment movieSearchFragment) {
    movieSearchFragmentMembersInjector.injectMembers(movieSearchFragment);
  }

  @Override
  public void injectActorDetailsView(ActorDetailsView actorDetailsView) {
    actorDetailsViewMembersInjector.injectMembers(actorDetailsView);
  }

  @Override
  public void injectAccountMovieRecommendationsFragment(
      AccountMovieRecommendationsFragment accountMovieRecommendationsFragment) {
    accountMovieRecommendationsFragmentMembersInjector.injectMembers(
        accountMovieRecommendationsFragment);
  }

  /**
   * RatedSync gets a RatingsStore, whose construction also builds a WatchlistStore, so each call
   * asks the Realm provider twice for the store alone.
   */
  @Override
  public void injectRatedSync(RatedSync ratedSync) {
    ratedSyncMembersInjector.injectMembers(ratedSync);
  }

  /**
   * WatchlistSync gets the cached service and UserManager plus a WatchlistStore from a new factory
   * call.
   */
  @Override
  public void injectWatchlistSync(WatchlistSync watchlistSync) {
    watchlistSyncMembersInjector.injectMembers(watchlistSync);
  }

  @Override
  public void injectAccountHeaderView(AccountHeaderView accountHeaderView) {
    accountHeaderViewMembersInjector.injectMembers(accountHeaderView);
  }

  @Override
  public void injectListSearchDialogViewBinder(ListSearchDialogViewBinder listSearchDialogViewBinder) {
    listSearchDialogViewBinderMembersInjector.injectMembers(listSearchDialogViewBinder);
  }

  @Override
  public void injectAccountListViewBinder(AccountListViewBinder accountListViewBinder) {
    accountListViewBinderMembersInjector.injectMembers(accountListViewBinder);
  }

  @Override
  public void injectPosterTitleListItemViewBinder(PosterTitleListItemViewBinder posterTitleListItemViewBinder) {
    posterTitleListItemViewBinderMembersInjector.injectMembers(posterTitleListItemViewBinder);
  }

  @Override
  public void injectTvShowDetailsActivity(TvShowDetailsActivity tvShowDetailsActivity) {
    tvShowDetailsActivityMembersInjector.injectMembers(tvShowDetailsActivity);
  }

  @Override
  public void injectActorListItemViewBinder(ActorListItemViewBinder actorListItemViewBinder) {
    actorListItemViewBinderMembersInjector.injectMembers(actorListItemViewBinder);
  }

  /**
   * Injects MainActivity with the SharedPreferencesStore, the UserManager and the three
   * account-data stores.
   */
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectTvShowGridListItemViewBinder(
      TvShowGridListItemViewBinder tvShowGridListItemViewBinder) {
    tvShowGridListItemViewBinderMembersInjector.injectMembers(tvShowGridListItemViewBinder);
  }

  @Override
  public void injectPopularPeopleFragment(PopularPeopleFragment popularPeopleFragment) {
    popularPeopleFragmentMembersInjector.injectMembers(popularPeopleFragment);
  }

  @Override
  public void injectTVShowSearchFragment(TVShowSearchFragment tvShowSearchFragment) {
    tvShowSearchFragmentMembersInjector.injectMembers(tvShowSearchFragment);
  }

  /**
   * Collects module instances before construction. Only three of the seven modules have setters,
   * so TmdbApiModule, RatingsModule, GuideApiModule and ReminderModule are created by build() with
   * their no-argument constructors.
   */
  public static final class Builder {
    /**
     * Supplies the OkHttpClient and Gson; a default is created when it is unset.
     */
    private DataModule dataModule;

    /**
     * Supplies the TmdbService; it has no setter, so build() always uses a default instance.
     */
    private TmdbApiModule tmdbApiModule;

    /**
     * Supplies SharedPreferences, Realm and the ImageUrlProvider. It has no default, so build()
     * fails without it.
     */
    private AppModule appModule;

    /**
     * Supplies the UserManager, FavoritesStore and WatchlistStore, and can be replaced through
     * setAccountModule.
     */
    private AccountModule accountModule;

    /**
     * Supplies the RatingsStore and is always created by build().
     */
    private RatingsModule ratingsModule;

    /**
     * Supplies TheMovieGuideService and is always created by build().
     */
    private GuideApiModule guideApiModule;

    /**
     * Supplies the IReminderManager and is always created by build().
     */
    private ReminderModule reminderModule;

    /**
     * Private, so outside code obtains a Builder through builder().
     */
    private Builder() {}

    /**
     * Fills each unset optional module with a new default, rejects a missing AppModule, then
     * constructs the component. Defaults are written into the builder, so a second build() yields
     * a component that shares those module objects but has its own cached singletons.
     */
    public CinematicsComponent build() {
      // Checks run in field order, so if AppModule is missing, defaults for DataModule and
      // TmdbApiModule are already stored when the exception is thrown. A retry after setAppModule
      // reuses them.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (tmdbApiModule == null) {
        this.tmdbApiModule = new TmdbApiModule();
      }
      // The message is AppModule's canonical class name followed by " must be set".
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (ratingsModule == null) {
        this.ratingsModule = new RatingsModule();
      }
      if (guideApiModule == null) {
        this.guideApiModule = new GuideApiModule();
      }
      if (reminderModule == null) {
        this.reminderModule = new ReminderModule();
      }
      // Passes the builder itself; the constructor reads every module field from it, and none can
      // be null at this point.
      return new DaggerCinematicsComponent(this);
    }


    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null argument fails
     * here instead of being replaced by a default in build().
     */
    public Builder setDataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * The only way to provide the required AppModule; returns this so calls can be chained.
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Replacing AccountModule changes where the whole component gets its UserManager and both
     * account stores.
     */
    public Builder setAccountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }
  }
}
