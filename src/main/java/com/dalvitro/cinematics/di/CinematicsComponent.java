/*
 * Lists the objects whose @Inject fields come from this graph: a caller gets the component from
 * ApplicationHelper.getDataComponent and hands itself to the method declared for its own type.
 * Dagger binds these methods by parameter type at compile time and fills only the fields of that
 * type and its supertypes. What a target receives follows the module scoping: UserManager is
 * @Singleton, so every target injected from one component shares it, while WatchlistStore,
 * FavoritesStore and SharedPreferencesStore are unscoped and are built new for each injection, the
 * two Realm stores each holding their own Realm reference.
 */
package com.dalvitro.cinematics.di;

import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.reminder.ReminderListItemBinder;
import com.dalvitro.cinematics.reminder.ReminderNotification;
import com.dalvitro.cinematics.reminder.ReminderStartup;
import com.dalvitro.cinematics.syncs.FavoritesSync;
import com.dalvitro.cinematics.syncs.RatedSync;
import com.dalvitro.cinematics.syncs.WatchlistSync;
import com.dalvitro.cinematics.ui.activities.AccountListDetailActivity;
import com.dalvitro.cinematics.ui.activities.ActorDetailsActivity;
import com.dalvitro.cinematics.ui.activities.BaseActivity;
import com.dalvitro.cinematics.ui.activities.ImagesPagerActivity;
import com.dalvitro.cinematics.ui.activities.LoginActivity;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.activities.MovieCastListActivity;
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity;
import com.dalvitro.cinematics.ui.activities.MovieSimilarListActivity;
import com.dalvitro.cinematics.ui.activities.MoviesDirectedListActivity;
import com.dalvitro.cinematics.ui.activities.PreferenceActivity;
import com.dalvitro.cinematics.ui.activities.SearchActivity;
import com.dalvitro.cinematics.ui.activities.SplashActivity;
import com.dalvitro.cinematics.ui.actor.ActorDetailsView;
import com.dalvitro.cinematics.ui.actor.ActorDetailsViewBinder;
import com.dalvitro.cinematics.ui.actor.ActorListItemViewBinder;
import com.dalvitro.cinematics.ui.discover.MovieDiscoverFragment;
import com.dalvitro.cinematics.ui.discover.TvShowDiscoverFragment;
import com.dalvitro.cinematics.ui.fragments.AccountListFragment;
import com.dalvitro.cinematics.ui.fragments.AccountMovieFavoritesFragment;
import com.dalvitro.cinematics.ui.fragments.AccountMovieRatedFragment;
import com.dalvitro.cinematics.ui.fragments.AccountMovieRecommendationsFragment;
import com.dalvitro.cinematics.ui.fragments.AccountMovieWatchlistFragment;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowFavoritesFragment;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowRatedFragment;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowRecommendationsFragment;
import com.dalvitro.cinematics.ui.fragments.AccountTVShowWatchlistFragment;
import com.dalvitro.cinematics.ui.fragments.ActorCreditsFragment;
import com.dalvitro.cinematics.ui.fragments.ActorDetailsFragment;
import com.dalvitro.cinematics.ui.fragments.ActorSearchFragment;
import com.dalvitro.cinematics.ui.fragments.AnticipatedFragment;
import com.dalvitro.cinematics.ui.fragments.CinematicsFragment;
import com.dalvitro.cinematics.ui.fragments.DiscoverFragment;
import com.dalvitro.cinematics.ui.fragments.IMDbTop250Fragment;
import com.dalvitro.cinematics.ui.fragments.MovieCastFragment;
import com.dalvitro.cinematics.ui.fragments.MovieInfoFragment;
import com.dalvitro.cinematics.ui.fragments.MovieReviewsFragment;
import com.dalvitro.cinematics.ui.fragments.MovieSearchFragment;
import com.dalvitro.cinematics.ui.fragments.NewDVDReleasesFragment;
import com.dalvitro.cinematics.ui.fragments.NowPlayingFragment;
import com.dalvitro.cinematics.ui.fragments.OnAmazonFragment;
import com.dalvitro.cinematics.ui.fragments.OnNetflixFragment;
import com.dalvitro.cinematics.ui.fragments.PopularFragment;
import com.dalvitro.cinematics.ui.fragments.PopularPeopleFragment;
import com.dalvitro.cinematics.ui.fragments.PreferenceFragment;
import com.dalvitro.cinematics.ui.fragments.RemindersFragment;
import com.dalvitro.cinematics.ui.fragments.TopBoxOfficeFragment;
import com.dalvitro.cinematics.ui.fragments.TopRatedFragment;
import com.dalvitro.cinematics.ui.fragments.TopRentalsFragment;
import com.dalvitro.cinematics.ui.fragments.TrendingFragment;
import com.dalvitro.cinematics.ui.fragments.UpcomingDVDReleasesFragment;
import com.dalvitro.cinematics.ui.fragments.UpcomingFragment;
import com.dalvitro.cinematics.ui.lists.AccountListItemViewBinder;
import com.dalvitro.cinematics.ui.lists.AccountListViewBinder;
import com.dalvitro.cinematics.ui.lists.ListSearchDialogViewBinder;
import com.dalvitro.cinematics.ui.movie.BaseTitleViewBinder;
import com.dalvitro.cinematics.ui.movie.BaseTvShowTitleViewBinder;
import com.dalvitro.cinematics.ui.movie.MovieDetailsView;
import com.dalvitro.cinematics.ui.movie.MovieGridListItemUpcomingViewBinder;
import com.dalvitro.cinematics.ui.movie.MovieGridListItemViewBinder;
import com.dalvitro.cinematics.ui.movie.MovieRatingsView;
import com.dalvitro.cinematics.ui.movie.PosterTitleListItemViewBinder;
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity;
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowSimilarListActivity;
import com.dalvitro.cinematics.ui.tvshow.binders.TVShowEpisodeBinder;
import com.dalvitro.cinematics.ui.tvshow.fragments.ActorTVShowCreditsFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowAiringTodayListingFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowInfoFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowOnAirListingFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowPopularListingFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowSearchFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowSeasonListingFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowTopRatedListingFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TvShowAnticipatedFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.TvShowTrendingFragment;
import com.dalvitro.cinematics.ui.tvshow.views.TVShowRatingsView;
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridListItemViewBinder;
import com.dalvitro.cinematics.ui.viewmore.ViewMoreBinder;
import com.dalvitro.cinematics.ui.views.AccountHeaderView;
import com.dalvitro.cinematics.ui.views.UrlImageView;

/**
 * The object graph the application builds once at start-up (see ApplicationHelper). Each inject
 * method fills the @Inject fields of one kind of object; DaggerCinematicsComponent implements it.
 */
public interface CinematicsComponent {

    void injectViewMoreBinder(ViewMoreBinder viewMoreBinder);

    void injectIMDbTop250Fragment(IMDbTop250Fragment iMDbTop250Fragment);

    /**
     * Any WatchlistStore this fragment receives is built for it alone, with a Realm reference
     * opened on the injecting thread; Realm objects may only be used on the thread that opened
     * them, and the store's close() releases that reference.
     */
    void injectAccountMovieWatchlistFragment(AccountMovieWatchlistFragment accountMovieWatchlistFragment);

    void injectAccountMovieRatedFragment(AccountMovieRatedFragment accountMovieRatedFragment);

    /**
     * Any FavoritesStore injected here is likewise new per injection and wraps its own reference
     * to the default Realm.
     */
    void injectAccountMovieFavoritesFragment(AccountMovieFavoritesFragment accountMovieFavoritesFragment);

    /**
     * Takes an ActorCreditsFragment under this name; fields declared in ActorCreditsFragment and
     * its supertypes are filled.
     */
    void injectBaseListFragment(ActorCreditsFragment actorCreditsFragment);

    /**
     * Android builds activities through their no-argument constructor, so the graph cannot
     * construct them; the activity must call this before reading any injected field.
     */
    void injectSearchActivity(SearchActivity searchActivity);

    /**
     * Views inflated from layouts are built by the framework, so the view calls this itself and
     * its fields are null until it does.
     */
    void injectUrlImageView(UrlImageView urlImageView);

    /**
     * Declared for the base binder type, so a subclass passed here gets only fields declared in
     * BaseTvShowTitleViewBinder and above, not its own.
     */
    void injectBaseTvShowTitleViewBinder(BaseTvShowTitleViewBinder baseTvShowTitleViewBinder);

    void injectMovieDetailsView(MovieDetailsView movieDetailsView);

    void injectMovieCastListActivity(MovieCastListActivity movieCastListActivity);

    void injectNowPlayingFragment(NowPlayingFragment nowPlayingFragment);

    void injectTvShowAnticipatedFragment(TvShowAnticipatedFragment tvShowAnticipatedFragment);

    /**
     * Any FavoritesStore injected here is new for this sync object and owns a Realm reference
     * opened on the thread that runs the injection.
     */
    void injectFavoritesSync(FavoritesSync favoritesSync);

    void injectAnticipatedFragment(AnticipatedFragment anticipatedFragment);

    void injectMoviesDirectedListActivity(MoviesDirectedListActivity moviesDirectedListActivity);

    void injectTrendingFragment(TrendingFragment trendingFragment);

    void injectAccountTVShowFavoritesFragment(AccountTVShowFavoritesFragment accountTVShowFavoritesFragment);

    /**
     * The application's fields come from the component it was passed to ApplicationHelper with;
     * calling getDataComponent with a different application object builds a new graph whose
     * singletons, UserManager included, are separate from the old one's.
     */
    void injectCinematicsApplication(CinematicsApplication cinematicsApplication);

    void injectTvShowDiscoverFragment(TvShowDiscoverFragment tvShowDiscoverFragment);

    /**
     * Takes a MovieCastFragment under this name; it fills that class's fields and those of its
     * supertypes.
     */
    void injectCalendarFragment(MovieCastFragment calendarFragment);

    void injectBaseActivity(BaseActivity baseActivity);

    void injectImagesPagerActivity(ImagesPagerActivity imagesPagerActivity);

    void injectActorTVShowCreditsFragment(ActorTVShowCreditsFragment actorTVShowCreditsFragment);

    void injectActorDetailsViewBinder(ActorDetailsViewBinder actorDetailsViewBinder);

    void injectMovieGridListItemUpcomingViewBinder(MovieGridListItemUpcomingViewBinder movieGridListItemUpcomingViewBinder);

    void injectActorDetailsFragment(ActorDetailsFragment actorDetailsFragment);

    void injectReminderNotification(ReminderNotification reminderNotification);

    void injectUpcomingDVDReleasesFragment(UpcomingDVDReleasesFragment upcomingDVDReleasesFragment);

    void injectMovieInfoFragment(MovieInfoFragment movieInfoFragment);

    void injectPreferenceActivity(PreferenceActivity preferenceActivity);

    void injectSplashActivity(SplashActivity splashActivity);

    /**
     * Any WatchlistStore injected here is a different object from the movie watchlist fragment's,
     * though both read the same default Realm, where entries are told apart by their type field.
     */
    void injectAccountTVShowWatchlistFragment(AccountTVShowWatchlistFragment accountTVShowWatchlistFragment);

    void injectOnNetflixFragment(OnNetflixFragment onNetflixFragment);

    void injectAccountTVShowRecommendationsFragment(AccountTVShowRecommendationsFragment accountTVShowRecommendationsFragment);

    void injectTvShowTrendingFragment(TvShowTrendingFragment tvShowTrendingFragment);

    void injectNewDVDReleasesFragment(NewDVDReleasesFragment newDVDReleasesFragment);

    /**
     * Like other framework-built views, this one gets its fields only by calling this method
     * itself.
     */
    void injectTVShowRatingsView(TVShowRatingsView tvShowRatingsView);

    void injectOnAmazonFragment(OnAmazonFragment onAmazonFragment);

    void injectMovieDiscoverFragment(MovieDiscoverFragment movieDiscoverFragment);

    void injectPopularFragment(PopularFragment popularFragment);

    void injectAccountListDetailActivity(AccountListDetailActivity accountListDetailActivity);

    void injectMovieRatingsView(MovieRatingsView movieRatingsView);

    void injectTVShowPopularListingFragment(TVShowPopularListingFragment tvShowPopularListingFragment);

    void injectActorSearchFragment(ActorSearchFragment actorSearchFragment);

    void injectTVShowInfoFragment(TVShowInfoFragment tvShowInfoFragment);

    void injectReminderStartup(ReminderStartup reminderStartup);

    void injectBaseTitleViewBinder(BaseTitleViewBinder baseTitleViewBinder);

    void injectReminderListItemBinder(ReminderListItemBinder reminderListItemBinder);

    /**
     * Takes a MovieReviewsFragment under this name; it fills that class's fields and those of its
     * supertypes.
     */
    void injectCategoryFragment(MovieReviewsFragment categoryFragment);

    void injectTopRentalsFragment(TopRentalsFragment topRentalsFragment);

    void injectDiscoverFragment(DiscoverFragment discoverFragment);

    void injectTVShowSeasonListingFragment(TVShowSeasonListingFragment tvShowSeasonListingFragment);

    void injectMovieGridListItemViewBinder(MovieGridListItemViewBinder movieGridListItemViewBinder);

    void injectTVShowTopRatedListingFragment(TVShowTopRatedListingFragment tvShowTopRatedListingFragment);

    void injectAccountTVShowRatedFragment(AccountTVShowRatedFragment accountTVShowRatedFragment);

    void injectTVShowOnAirListingFragment(TVShowOnAirListingFragment tvShowOnAirListingFragment);

    void injectTopRatedFragment(TopRatedFragment topRatedFragment);

    void injectTVShowEpisodeBinder(TVShowEpisodeBinder tVShowEpisodeBinder);

    void injectUpcomingFragment(UpcomingFragment upcomingFragment);

    void injectTopBoxOfficeFragment(TopBoxOfficeFragment topBoxOfficeFragment);

    /**
     * Any UserManager injected here is the component's single instance, and since it writes
     * straight to the shared preferences, tokens stored through it are read by every other target
     * at once.
     */
    void injectLoginActivity(LoginActivity loginActivity);

    /**
     * Any SharedPreferencesStore injected here reads a copy taken at injection time, so values the
     * settings screen writes afterwards show in it only after reload() or its own writes.
     */
    void injectPreferenceFragment(PreferenceFragment preferenceFragment);

    void injectAccountListFragment(AccountListFragment accountListFragment);

    void injectRemindersFragment(RemindersFragment remindersFragment);

    void injectTVShowAiringTodayListingFragment(TVShowAiringTodayListingFragment tvShowAiringTodayListingFragment);

    /**
     * Declared for CinematicsFragment itself; a subclass passed here gets only the fields from
     * CinematicsFragment upward.
     */
    void injectCinematicsFragment(CinematicsFragment cinematicsFragment);

    void injectMovieSimilarListActivity(MovieSimilarListActivity movieSimilarListActivity);

    void injectAccountListItemViewBinder(AccountListItemViewBinder accountListItemViewBinder);

    void injectMovieDetailsActivity(MovieDetailsActivity movieDetailsActivity);

    void injectTvShowSimilarListActivity(TvShowSimilarListActivity tvShowSimilarListActivity);

    void injectActorDetailsActivity(ActorDetailsActivity actorDetailsActivity);

    void injectMovieSearchFragment(MovieSearchFragment movieSearchFragment);

    void injectActorDetailsView(ActorDetailsView actorDetailsView);

    void injectAccountMovieRecommendationsFragment(AccountMovieRecommendationsFragment accountMovieRecommendationsFragment);

    void injectRatedSync(RatedSync ratedSync);

    /**
     * Any WatchlistStore injected here is new for this sync object; its Realm reference stays open
     * until the store's close() runs, and it must be used on the thread that ran the injection.
     */
    void injectWatchlistSync(WatchlistSync watchlistSync);

    /**
     * Built by the framework like the other views here, so it fills its own fields by calling
     * this.
     */
    void injectAccountHeaderView(AccountHeaderView accountHeaderView);

    void injectListSearchDialogViewBinder(ListSearchDialogViewBinder listSearchDialogViewBinder);

    void injectAccountListViewBinder(AccountListViewBinder accountListViewBinder);

    void injectPosterTitleListItemViewBinder(PosterTitleListItemViewBinder posterTitleListItemViewBinder);

    void injectTvShowDetailsActivity(TvShowDetailsActivity tvShowDetailsActivity);

    void injectActorListItemViewBinder(ActorListItemViewBinder actorListItemViewBinder);

    /**
     * Declared for the concrete type, so fields declared in MainActivity are filled as well as
     * inherited ones; passing it to a supertype method instead would skip MainActivity's own
     * fields.
     */
    void injectMainActivity(MainActivity mainActivity);

    void injectTvShowGridListItemViewBinder(TvShowGridListItemViewBinder tvShowGridListItemViewBinder);

    void injectPopularPeopleFragment(PopularPeopleFragment popularPeopleFragment);

    /**
     * A fragment re-created by the framework, for example after a configuration change, is a new
     * object and must call this again before its fields are read.
     */
    void injectTVShowSearchFragment(TVShowSearchFragment tvShowSearchFragment);
}
