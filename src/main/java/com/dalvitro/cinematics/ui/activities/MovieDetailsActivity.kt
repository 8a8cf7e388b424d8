/*
 * Shows one movie's details screen, starting from a small view model built from a Movie in the
 * launch intent or from saved state, then filling it from network calls for full details, images,
 * extra ratings and the signed-in user's account state. Results are pushed into BehaviorSubjects,
 * so late subscribers still get the latest movie, extras, account state or palette colors.
 * Publishing the movie binds the header and, for signed-in users, triggers the account-state
 * lookup that configures the favorite and watchlist buttons. onCreate must inject dependencies and
 * create the subjects before the setup methods subscribe. Menu actions open external pages, share
 * a link or manage release reminders.
 */
package com.dalvitro.cinematics.ui.activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.PinkiePie
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.api.TheMovieGuideService
import com.dalvitro.cinematics.api.extras.MovieExtras
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.FavoritesStore
import com.dalvitro.cinematics.data.UserManager
import com.dalvitro.cinematics.data.WatchlistStore
import com.dalvitro.cinematics.reminder.IReminderManager
import com.dalvitro.cinematics.reminder.MovieReminder
import com.dalvitro.cinematics.tmdb.ImageUrlProvider
import com.dalvitro.cinematics.tmdb.TmdbConstants
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.AccountState
import com.dalvitro.cinematics.tmdb.models.AddItemRequest
import com.dalvitro.cinematics.tmdb.models.AddItemsRequest
import com.dalvitro.cinematics.tmdb.models.FavoriteRequest
import com.dalvitro.cinematics.tmdb.models.Images
import com.dalvitro.cinematics.tmdb.models.Movie
import com.dalvitro.cinematics.tmdb.models.WatchlistRequest
import com.dalvitro.cinematics.ui.fragments.MovieCastFragment
import com.dalvitro.cinematics.ui.fragments.MovieInfoFragment
import com.dalvitro.cinematics.ui.fragments.MovieReviewsFragment
import com.dalvitro.cinematics.ui.pager.SingleImageAdapter
import com.dalvitro.cinematics.ui.pager.UrlImageAdapter
import com.dalvitro.cinematics.ui.views.AspectRatioImageViewPoster
import com.dalvitro.cinematics.util.AppHelper
import com.dalvitro.cinematics.util.DateHelper
import com.dalvitro.cinematics.util.IntentBuilder
import com.dalvitro.cinematics.util.StringUtils
import com.dalvitro.cinematics.util.TimeFormatter
import com.viewpagerindicator.CirclePageIndicator
import java.util.UUID
import javax.inject.Inject
import retrofit.RetrofitError
import com.trello.rxlifecycle.kotlin.bindToLifecycle

/**
 * Also listens for poster palette extraction, which colors the header, and for app bar offset
 * changes, which show or hide the toolbar title.
 */
class MovieDetailsActivity : BaseActivity(), com.github.florent37.glidepalette.BitmapPalette.CallBack, AppBarLayout.OnOffsetChangedListener {
	/**
	 * Starts with a single-space title so the collapsing toolbar shows nothing until
	 * onOffsetChanged puts the movie title in once the bar is almost collapsed.
	 */
	override fun init() {
		setToolbarTitle(" ")
	}

	@Inject
	lateinit var movieGuideService: TheMovieGuideService
	@Inject
	lateinit var reminderManager: IReminderManager

	/**
	 * Created in onCreate and set to null in onDestroy; a BehaviorSubject replays the last movie,
	 * so subscribers added after loadMovie finishes still receive it.
	 */
	var movieObservable: rx.subjects.BehaviorSubject<Movie>? = null
		private set

	/**
	 * Same model without the need for !!; null after onDestroy, or if onCreate found neither saved
	 * state nor a movie extra.
	 */
	val movieModelOrNull: MovieViewModel?
		get() = movieModel
	/**
	 * loadExtras pushes an empty MovieExtras when there is no IMDb id or the request fails, so
	 * subscribers get a value either way.
	 */
	var extrasObservable: rx.subjects.BehaviorSubject<MovieExtras>? = null
		private set
	/**
	 * setupActionMenu publishes null here when the account-state request fails.
	 */
	var accountObservable: rx.subjects.BehaviorSubject<AccountState>? = null
		private set
	/**
	 * first is the dark muted primary color, second the light muted secondary color, as published
	 * by onPaletteLoaded.
	 */
	private var paletteSubject: rx.subjects.BehaviorSubject<androidx.core.util.Pair<Int, Int>>? = null

	private var movieModel: MovieViewModel? = null

	/**
	 * Each view getter runs findViewById on every access instead of caching; the !! throws if the
	 * id is missing, so they are valid only after setContentView.
	 */
	val backdropPager: ViewPager
		get() = findViewById(R.id.backdrop_pager)!!
	val backdropIndicator: CirclePageIndicator
		get() = findViewById(R.id.pager_indicator)!!
	val appbar: AppBarLayout
		get() = findViewById(R.id.appbar)!!
	val banner: RelativeLayout
		get() = findViewById(R.id.movie_title_container)!!
	val runtime: TextView
		get() = findViewById(R.id.movie_runtime)!!
	val rating: TextView
		get() = findViewById(R.id.movie_rating)!!
	val releaseYearView: TextView
		get() = findViewById(R.id.movie_year)!!
	val titleView: TextView
		get() = findViewById(R.id.movie_title)!!
	val genres: TextView
		get() = findViewById(R.id.movie_genres)!!
	val moviePosterView: AspectRatioImageViewPoster
		get() = findViewById(R.id.movie_poster)!!
	val viewPager: ViewPager
		get() = findViewById(R.id.pager)!!
	val tabs: TabLayout
		get() = findViewById(R.id.tabs)!!
	val loadingIndicator: ProgressBar
		get() = findViewById(R.id.movie_loading)!!
	val bannerAd: AdView
		get() = findViewById(R.id.ad_view)!!
	val actionMenu: FloatingActionMenu
		get() = findViewById(R.id.actionMenu)!!
	val favoriteButton: FloatingActionButton
		get() = findViewById(R.id.action_favorite)!!
	val watchlistButton: FloatingActionButton
		get() = findViewById(R.id.action_watchlist)!!
	val listButton: FloatingActionButton
		get() = findViewById(R.id.action_list)!!

	@Inject
	lateinit var tmdbService: TmdbService
	@Inject
	lateinit var userManager: UserManager
	@Inject
	lateinit var favoriteManager: FavoritesStore
	@Inject
	lateinit var watchlistManager: WatchlistStore

	@Inject
	lateinit var mediaResolver: ImageUrlProvider

	/**
	 * True while the collapsing toolbar shows the movie title, so the blank title is set only when
	 * switching back.
	 */
	private var toolbarTitleShown: Boolean = false
	/**
	 * -1 means not measured yet; onOffsetChanged reads totalScrollRange once and keeps it.
	 */
	private var scrollRange = -1

	/**
	 * Holds the few values the screen needs before and after the full movie arrives; equality and
	 * hash use movieId alone, so two models with the same id but different titles are equal.
	 */
	class MovieViewModel(val movieId: Int = 0) {

		var imdbId: String? = null
		/**
		 * LocalDate.MIN stands for an unknown date: loadExtras fills the DVD date only while it is
		 * still MIN, and the reminder dialog and options menu treat MIN as a date that never lies
		 * in the future.
		 */
		var dvdReleaseDate: org.threeten.bp.LocalDate = org.threeten.bp.LocalDate.MIN
		var releaseDate: org.threeten.bp.LocalDate = org.threeten.bp.LocalDate.MIN
		var posterPath: String? = ""
		var posterUrl: String? = ""
		var title: String? = ""
		var trailer: String? = ""

		override fun equals(other: Any?): Boolean = this === other || other is MovieViewModel && this.movieId == other.movieId

		override fun hashCode(): Int = this.movieId

		override fun toString(): String {
			return "MovieViewModel(MovieId=$movieId)"
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		localUserManager.reload()

		setContentView(R.layout.activity_movie_details)

		// Injection has to come before the model is built, because the relative-poster branch
		// below uses mediaResolver and userManager.
		CinematicsApplication.fromContext(this).dataComponent.injectMovieDetailsActivity(this)

		// The subjects must exist before setupActionMenu and the movie subscription below attach
		// to them.
		movieObservable = rx.subjects.BehaviorSubject.create()
		extrasObservable = rx.subjects.BehaviorSubject.create()
		accountObservable = rx.subjects.BehaviorSubject.create()
		paletteSubject = rx.subjects.BehaviorSubject.create()

		val movie = intent.getParcelableExtra<Movie>("moovie")

		// Rebuilds the model from the keys written by onSaveInstanceState; the release date is not
		// read here, so it stays MIN until loadMovie supplies one.
		if (hasInstanceState && movieModel == null) {
			val movieId = savedInstanceState!!.getInt("Id")
			movieModel = MovieViewModel(movieId)
			movieModel!!.posterPath = savedInstanceState.getString("PosterPath")
			movieModel!!.posterUrl = savedInstanceState.getString("PosterUrl")
			movieModel!!.title = savedInstanceState.getString("Title")
			movieModel!!.imdbId = savedInstanceState.getString("Imdb")
			movieModel!!.trailer = savedInstanceState.getString("Trailer")
		} else if (movie != null) {
			movieModel = MovieViewModel(movie.id)
			// Three cases: a relative path such as "/abc.jpg" is kept and turned into a URL by
			// mediaResolver; an absolute URL under TmdbConstants.IMAGE_URL keeps the URL and
			// strips IMAGE_URL + "/w185" to recover the path (IMAGE_URL + "/w185/abc.jpg" gives
			// "/abc.jpg"); any other absolute URL, or an empty path, leaves both fields at "".
			if (StringUtils.isNullOrEmpty(movie.posterImagePath) || movie.posterImagePath!!.startsWith("http")) {
				if (!StringUtils.isNullOrEmpty(movie.posterImagePath) && movie.posterImagePath!!.startsWith(TmdbConstants.IMAGE_URL)) {
					movieModel!!.posterPath = movie.posterImagePath!!.replace(TmdbConstants.IMAGE_URL + "/w185", "")
					movieModel!!.posterUrl = movie.posterImagePath
				}
			} else {
				movieModel!!.posterPath = movie.posterImagePath
				movieModel!!.posterUrl = mediaResolver.posterUrl(movieModel!!.posterPath, userManager.region)
			}

			movieModel!!.title = movie.title
			movieModel!!.releaseDate = movie.releaseDate
			movieModel!!.imdbId = movie.imdbId
		}

		if (AppHelper.isLollipopOrLater) {
			// Names the poster as the shared element for an incoming transition; the property
			// exists only on API 21 and later.
			moviePosterView.transitionName = "transition:image"
		}

		// Order matters: the subjects are already created, the poster load starts palette
		// extraction, and setupActionMenu subscribes to the palette and movie subjects.
		setupTransitionElements(movieModel?.posterUrl)
		setupViewPager()
		setupTabLayout()
		setupActionMenu()
		setupPlaceholder()
		setupAddToListButton()

		// Both calls require that a model was built above; if neither branch ran, the !! throws.
		loadMovie(movieModel!!.movieId)
		loadImages(movieModel!!.movieId)

		val movieSource = movieObservable!!

		// Binds the header once loadMovie publishes the movie; the empty error handler ignores
		// errors from the subject.
		movieSource.bindToLifecycle(this)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe({ loadedMovie ->
					bindMovie(loadedMovie)
					// Hides the spinner once the movie is bound.
					setLoading(View.GONE)
				}) { }
	}

	fun setupPlaceholder() {
	}

	/**
	 * Animates a circle growing from (x, y) with radius 0 up to the view's diagonal, so it covers
	 * the view from any start point; for a 1080×600 view the final radius is about 1235. On API
	 * levels below 21 nothing happens.
	 */
	fun revealView(view: View, x: Int, y: Int) {
		if (Build.VERSION.SDK_INT >= 21) {
			val anim = ViewAnimationUtils.createCircularReveal(view, x, y, 0f, Math.hypot(view.width.toDouble(), view.height.toDouble()).toFloat())
			anim.duration = 700

			// The background is set before starting so the revealed area shows the white color.
			view.background = ColorDrawable(resources.getColor(R.color.whiteBackgroundColor))

			anim.start()
		}
	}

	/**
	 * Non-premium users only; post defers the request until the ad view has been laid out. The
	 * view is hidden on failure and shown on success.
	 */
	fun loadBannerAd() {
		if (!userManager.isPremium()) {
			bannerAd.post {
				val builder = com.google.android.gms.ads.AdRequest.Builder()
				builder.addTestDevice("CA0532B2C46563A9B275F48EB61F79EF")
				builder.addTestDevice("3E64A4F28E8EA0F7967FBB82FD1C6050")
				builder.addTestDevice("083A4D5F972756FC9A2665A0AD23E727")
				builder.addKeyword("movie")
				val adRequest = builder.build()

				bannerAd.setAdListener(object : com.google.android.gms.ads.AdListener() {
					override fun onAdFailedToLoad(i: Int) {
						bannerAd.visibility = View.GONE
						super.onAdFailedToLoad(i)
					}

					override fun onAdLoaded() {
						bannerAd.visibility = View.VISIBLE
						PinkiePie.DianePie()
					}
				})

				bannerAd.loadAd(adRequest)
			}
		}

	}

	/**
	 * Takes one of View.VISIBLE, INVISIBLE or GONE.
	 */
	fun setLoading(visibility: Int) {
		loadingIndicator.visibility = visibility
	}

	/**
	 * Fetches the full movie in the user's language, adding the listed related sections in the
	 * same request, then publishes it to movieObservable and updates the model's dates and
	 * trailer.
	 */
	fun loadMovie(movieId: Int) {
		// An anonymous HashMap subclass whose init block fills the single query parameter.
		val parameters = object : HashMap<String, String>() {
			init {
				// The language parameter is userManager.language, the same value compared with "en"
				// below.
				this["language"] = userManager.language
			}
		}

		// The comma-separated string names the related sections to include in the response.
		val movieCall = tmdbService.movie(movieId, "images,keywords,credits,trailers,release_dates,watch/providers", parameters)

		movieCall.bindToLifecycle(this)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.flatMap { movie ->
					if (!userManager.language.equals("en", ignoreCase = true) && userManager.isTrialActive()) {
						tmdbService.movieTrailers(movie.id, "en").map(TrailerMerger(movie))
					} else {
						rx.Observable.just(movie)
					}
				}
				.doOnError { throwable ->
					if (throwable != null && !StringUtils.isNullOrEmpty(throwable.message)) {
						val errMessage = if (!throwable.message.isNullOrEmpty()) throwable.message
						else "An Unknown Error Occurred"
					}

					// The banner ad is also requested on failure, so it is tried whatever the
					// outcome.
					loadBannerAd()
				}
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe({ movie ->
					movieObservable?.onNext(movie)

					// A date replaces the model's only when present and different; since the
					// default is MIN, the first real date always wins.
					val theatricalReleaseDate = movie.theatricalReleaseDate
					if (theatricalReleaseDate != null && !movieModel!!.releaseDate.isEqual(theatricalReleaseDate)) {
						movieModel?.releaseDate = theatricalReleaseDate
					}

					val dvdReleaseDate = movie.dvdReleaseDate
					if (dvdReleaseDate != null && !movieModel!!.dvdReleaseDate.isEqual(dvdReleaseDate)) {
						movieModel?.dvdReleaseDate = dvdReleaseDate
					}

					// Menu visibility depends on the dates just set, so the menu is rebuilt.
					supportInvalidateOptionsMenu()

					// Only the first YouTube trailer is used; its key is formatted into a link
					// that the share action adds.
					if (movie.trailers.youtube.any()) {
						movieModel!!.trailer = String.format(getString(R.string.YoutubeUrlFormat), movie.trailers.youtube.first().sourceKey)
					}

					loadBannerAd()
				}) { throwable ->
					val errMessage = if (!throwable.message.isNullOrEmpty()) throwable.message else "An Unknown Error Occurred"
					// On failure the spinner is hidden and the error text, or a generic text, is
					// shown as a toast.
					setLoading(View.GONE)
					Toast.makeText(this, errMessage.toString(), Toast.LENGTH_LONG).show()
				}
	}

	/**
	 * Fills the header from the loaded movie and starts loadExtras; genres only become visible
	 * when there is at least one, and are otherwise left as the layout set them.
	 */
	fun bindMovie(movie: Movie) {
		movieModel!!.imdbId = movie.imdbId
		titleView.text = movie.title
		// Falls back to the NA string when the movie has no release date.
		releaseYearView.text = if (movie.hasReleaseDate()) movie.releaseYear else getString(R.string.NA)
		runtime.text = TimeFormatter.formatDuration(this, movie.runtime)

		val movieRating = movie.rating
		rating.text = if (StringUtils.isNullOrEmpty(movieRating)) getString(R.string.NA) else movieRating

		if (!movie.genres.isEmpty()) {
			genres.visibility = View.VISIBLE
			genres.text = movie.genreNames
		}

		loadExtras(movie)
	}

	/**
	 * Starts the reveal from the horizontal center of the bottom edge, e.g. x = 540 on a
	 * 1080-pixel-wide display, then loads the images.
	 */
	fun loadImages(movieId: Int) {
		backdropPager.post {
			revealView(backdropPager, windowManager.defaultDisplay.width / 2, backdropPager.height)
		}

		val imagesCall = tmdbService.movieImages(movieId)

		imagesCall.bindToLifecycle(this)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.doOnError { f -> }
				.subscribe({ movieImages -> setBackdropImages(movieImages) }) { throwable ->
					if (throwable != null && !StringUtils.isNullOrEmpty(throwable.message)) {
						val errMessage = throwable.message.toString()
					}
					// An empty Images object sends setBackdropImages into its fallback, the poster
					// or a single placeholder image.
					setBackdropImages(Images())
				}
	}

	/**
	 * Fetches extras for the movie from movieGuideService, keyed by id, title, year, IMDb id and a
	 * digital-premiere flag, and publishes them to extrasObservable.
	 */
	fun loadExtras(movie: Movie?) {

		// Without an IMDb id no request is made; an empty MovieExtras is published so subscribers
		// still get a value.
		if (movie == null || StringUtils.isNullOrEmpty(movie.imdbId)) {
			extrasObservable?.onNext(MovieExtras())
			return
		}

		// "1" when the release date falls after the day 45 days ago: a movie released 30 days ago
		// gets "1", one released 60 days ago gets null.
		val digitalPremiere = if (movie.releaseDate.isAfter(org.threeten.bp.LocalDate.now().minusDays(45))) "1" else null
		// The English release year is preferred, otherwise the movie's own release year is used.
		val releaseYear = if (movie.englishReleaseYear != null) movie.englishReleaseYear!!.getYear().toString() else movie.releaseYear

		val movieId = movie.id
		val imdbId = movie.imdbId

		val originalTitle = rx.Observable.just(movie.originalTitle)

		// Picks the title sent with the extras request: an English-speaking user with a
		// non-English original gets the title already loaded in English; another user with a
		// non-English original gets the English title from a second request mapped through
		// MovieTitleMapper; an English original uses originalTitle.
		val titleSource = originalTitle.bindToLifecycle(this)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.flatMap { title ->
					if (userManager.language.equals("en", ignoreCase = true) && movie.originalLanguage != "en") {
						rx.Observable.just(movie.title)
					} else if (movie.originalLanguage != "en") {
						val b = EnglishLanguageParams()
						tmdbService.movie(movieId, "", b).map(MovieTitleMapper)
					} else
						rx.Observable.just(title)
				}

		// The extras request waits for the title chosen above.
		val extrasCall = titleSource
				.flatMap { title ->
					movieGuideService.getExtras(movieId, title, releaseYear, imdbId, digitalPremiere)
				}

		extrasCall.bindToLifecycle(this)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.doOnError { err -> }
				.subscribe({ extras ->
					extras.ratings.setUserScore(movie.voteAverage)

					// The DVD date from extras is used only while TMDB has supplied none, and the
					// menu is rebuilt because the alarm item depends on it.
					if (movieModel?.dvdReleaseDate == org.threeten.bp.LocalDate.MIN) {
						movieModel?.dvdReleaseDate = extras.onDvd
						supportInvalidateOptionsMenu()
					}
					extrasObservable?.onNext(extras)
				}) { err ->
					if (!StringUtils.isNullOrEmpty(err?.message)) {
						val errMessage = err.message.toString()
					}
					// On failure an empty MovieExtras is published so subscribers are not left
					// waiting.
					extrasObservable?.onNext(MovieExtras())
				}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.movie_details, menu)
		return true
	}

	/**
	 * Every branch needs a model; the title and model fields are read with !!. The call always
	 * falls through to super afterwards.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {

		when (item.itemId) {
			R.id.google_play -> AppHelper.searchGoogle(movieModel!!.title!!, this)
			R.id.imdb_browser -> AppHelper.openImdbTitle(this, movieModel!!.imdbId.toString())
			R.id.tmdb_browser -> AppHelper.openTmdbMovie(this, movieModel!!.movieId.toString())
			R.id.tmdb_discussion -> AppHelper.openTmdbMovieDiscuss(this, movieModel!!.movieId.toString())
			// Reminders are for premium users; others see the locked-feature dialog.
			R.id.alarm -> if (userManager.isPremium()) {
				showReminderDialog()
			} else {
				showLockedFeatureDialog()
			}
			android.R.id.home -> {
				// Home starts MainActivity as a new task instead of finishing this screen.
				val mainIntent = IntentBuilder.forActivity(this, MainActivity::class.java)
				mainIntent.withNewTask()
				mainIntent.start()
			}
			R.id.share -> {
				val shareIntent = Intent(Intent.ACTION_SEND)
				shareIntent.type = "text/plain"

				// The shared text holds the title and a TMDB link, and adds the trailer link only
				// when loadMovie found one.
				val link = String.format("https://www.themoviedb.org/movie/%s", movieModel!!.movieId)
				var shareMessage: String? = ""
				if (movieModel!!.trailer.isNullOrEmpty()) {
					shareMessage = String.format(resources.getString(R.string.ShareItem), movieModel!!.title, link)
				} else {
					shareMessage = String.format(resources.getString(R.string.ShareItemWithSubject), movieModel!!.title, link, movieModel!!.trailer)
				}
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)

				val subject = String.format(resources.getString(R.string.ShareSubject), movieModel!!.title)
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)

				val choosePrompt = String.format(resources.getString(R.string.ShareItemVia), movieModel!!.title)
				startActivity(Intent.createChooser(shareIntent, choosePrompt))
			}
		}
		return super.onOptionsItemSelected(item)
	}

	/**
	 * The alarm item is visible only when the release or DVD date is still in the future; MIN
	 * never is, so it stays hidden until a date is known. The IMDb item is hidden while the id is
	 * null.
	 */
	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		val alarmItem = menu.findItem(R.id.alarm)
		if (alarmItem != null && movieModel != null) {
			val model = movieModel
			alarmItem.isVisible = model!!.releaseDate.isAfter(org.threeten.bp.LocalDate.now()) || model.dvdReleaseDate.isAfter(org.threeten.bp.LocalDate.now())
		}

		val imdbItem = menu.findItem(R.id.imdb_browser)
		if (imdbItem != null && movieModel != null && movieModel!!.imdbId == null) {
			imdbItem.isVisible = false
		}

		return super.onPrepareOptionsMenu(menu)
	}

	/**
	 * Closes the reminder manager and drops the subjects and the model.
	 */
	override fun onDestroy() {
		reminderManager.close()
		movieObservable = null
		extrasObservable = null
		paletteSubject = null
		accountObservable = null
		movieModel = null
		super.onDestroy()
	}

	/**
	 * Reads the keys written by onSaveInstanceState; the release date travels as an epoch-day
	 * long.
	 */
	override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
		super.onRestoreInstanceState(savedInstanceState, persistentState)

		if (savedInstanceState == null) return

		if (movieModel == null) {
			MovieViewModel(savedInstanceState.getInt("Id"))
		}

		movieModel!!.posterPath = savedInstanceState.getString("PosterPath")
		movieModel!!.posterUrl = savedInstanceState.getString("PosterUrl")
		movieModel!!.title = savedInstanceState.getString("Title")
		movieModel!!.imdbId = savedInstanceState.getString("Imdb")
		movieModel!!.releaseDate = org.threeten.bp.LocalDate.ofEpochDay(savedInstanceState.getLong("ReleaseDate"))
		movieModel!!.trailer = savedInstanceState.getString("Trailer")
	}

	override fun onResume() {
		super.onResume()
		// The offset listener is added here and removed in onStop.
		appbar.addOnOffsetChangedListener(this)
	}

	/**
	 * Requires a model; the !! throws otherwise. Keys must match those read in onCreate and
	 * onRestoreInstanceState.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		val model = movieModel
		outState.putInt("Id", model!!.movieId)
		outState.putString("PosterUrl", model.posterUrl)
		outState.putString("PosterPath", model.posterPath)
		outState.putString("Title", model.title)
		outState.putString("Imdb", model.imdbId)
		// Stored as a day count since 1970-01-01, so 1970-01-02 becomes 1.
		outState.putLong("ReleaseDate", model.releaseDate.toEpochDay())
		outState.putString("Trailer", model.trailer)

		super.onSaveInstanceState(outState)
	}

	override fun onStop() {
		super.onStop()
		appbar.removeOnOffsetChangedListener(this)
	}

	/**
	 * Called on an HTTP 401 from a favorite or watchlist call: refreshes the session, clears both
	 * local stores so they no longer show the old account's items, and returns to MainActivity in
	 * a new task.
	 */
	fun onUnauthorizedAccess() {
		Toast.makeText(this, getText(R.string.Unauthorized), Toast.LENGTH_LONG).show()
		userManager.refreshSession()
		favoriteManager.clearAll()
		watchlistManager.clearAll()

		val mainIntent = IntentBuilder.forActivity(this, MainActivity::class.java)
		mainIntent.withNewTask()
		mainIntent.start()
	}

	/**
	 * Shows the title once the bar is within 15 pixels of full collapse: with a scroll range of
	 * 400, offset -390 leaves 10 and shows it, while -380 leaves 20 and clears it if it was shown.
	 */
	override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
		if (scrollRange == -1) {
			scrollRange = appBarLayout.totalScrollRange
		}

		if (scrollRange + verticalOffset < 15) {
			collapsingToolbarLayout!!.title = movieModel!!.title
			toolbarTitleShown = true
		} else if (toolbarTitleShown) {
			collapsingToolbarLayout!!.title = " "
			toolbarTitleShown = false
		}
	}

	/**
	 * Colors the header from the poster's palette; each color falls back to a resource color when
	 * the palette has no matching swatch.
	 */
	override fun onPaletteLoaded(palette: androidx.palette.graphics.Palette?) {
		if (palette == null) return

		val primaryColor = palette.getDarkMutedColor(resources.getColor(R.color.darkBackgroundColor))
		val secondaryColor = palette.getLightMutedColor(resources.getColor(R.color.lightGrayBackgroundColor))
		banner.setBackgroundColor(primaryColor)
		tabs.setBackgroundColor(secondaryColor)

		if (collapsingToolbarLayout != null) {
			collapsingToolbarLayout!!.setStatusBarScrimColor(primaryColor)
			collapsingToolbarLayout!!.setContentScrimColor(primaryColor)
		}

		val swatch = palette.getDarkMutedSwatch()
		// Text color comes from the dark muted swatch when present, otherwise from fontGrayColor.
		val textColor = swatch?.getTitleTextColor() ?: resources.getColor(R.color.fontGrayColor)

		rating.setTextColor(textColor)
		runtime.setTextColor(textColor)
		releaseYearView.setTextColor(textColor)

		// Set the rating's color
		var background = rating.background as GradientDrawable
		background.setStroke(2, textColor)
		rating.background = background

		// Set the release year's icon color
		background = releaseYearView.compoundDrawables[0] as GradientDrawable
		background.setColor(textColor)

		// Set the runtime's icon color
		background = runtime.compoundDrawables[0] as GradientDrawable
		background.setColor(textColor)

		val fontWhiteColor = resources.getColor(R.color.fontWhiteColor)
		// Unselected tabs use the palette text color, the selected tab white.
		tabs.setTabTextColors(textColor, fontWhiteColor)
		tabs.setSelectedTabIndicatorColor(textColor)

		// setupActionMenu receives this pair and colors the floating menu button.
		paletteSubject?.onNext(androidx.core.util.Pair(primaryColor, secondaryColor))
	}

	/**
	 * Without an account and session the button only opens the login screen. Otherwise the view
	 * tag holds the current listed state, and each click asks the server to flip it.
	 */
	fun setupWatchlistButton(listed: Boolean) {
		if (userManager.account == null || userManager.sessionToken.isNullOrEmpty()) {
			watchlistButton.setOnClickListener {
				val loginIntent = IntentBuilder.forActivity(this@MovieDetailsActivity, LoginActivity::class.java)
				loginIntent.start()
			}
			return
		}

		watchlistButton.setTag(R.id.watchlistButton, listed)

		if (listed) {
			// Only the listed state is styled here; an unlisted button keeps its layout look until
			// a toggle succeeds.
			watchlistButton.labelText = resources.getString(R.string.Fab_Watchlist_Remove)
			watchlistButton.colorNormal = resources.getColor(R.color.ColorHeart)
		}

		watchlistButton.setOnClickListener(object : View.OnClickListener {
			override fun onClick(view: View) {
				actionMenu.close(true)
				// The tag, not the parameter, is read because the tag is updated after each
				// successful toggle, so repeated clicks keep alternating.
				val v = watchlistButton.getTag(R.id.watchlistButton) as Boolean
				val listed = !v
				val call = tmdbService.postWatchlist(userManager.account!!.id, userManager.sessionToken, WatchlistRequest("movie", movieModel!!.movieId, listed))
				call.bindToLifecycle(this@MovieDetailsActivity)
						.subscribeOn(rx.schedulers.Schedulers.io())
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.doOnNext { status ->
							if (listed) {
								// The local store and the tag change only after the server answers
								// successfully, so a failed call leaves both as they were.
								watchlistManager.addItem(movieModel!!.movieId, "movie")
							} else {
								watchlistManager.removeItem(movieModel!!.movieId, "movie")
							}
						}
						.doOnNext { status -> watchlistButton.setTag(R.id.watchlistButton, listed) }
						.subscribe({ status ->
							if (listed) {
								watchlistButton.labelText = resources.getString(R.string.Fab_Watchlist_Remove)
								watchlistButton.colorNormal = resources.getColor(R.color.ColorHeart)
							} else {
								watchlistButton.labelText = resources.getString(R.string.Fab_Watchlist_Add)
								watchlistButton.colorNormal = resources.getColor(R.color.grayBackgroundColor)
							}
							Toast.makeText(applicationContext, status.message, Toast.LENGTH_SHORT).show()
						}) { t ->
							if (t is RetrofitError) {
								// Only an HTTP 401 is acted on; other errors are ignored.
								if (t.getKind() == RetrofitError.Kind.HTTP && t.getResponse().getStatus() == 401) {
									onUnauthorizedAccess()
								}
							}
						}
			}
		})
	}

	/**
	 * Mirrors setupWatchlistButton for favorites: the tag holds the current state, each click
	 * flips it on the server, and the store, tag and label follow only on success.
	 */
	fun setupFavoriteButton(favorited: Boolean) {

		if (userManager.account == null || userManager.sessionToken.isNullOrEmpty()) {
			favoriteButton.setOnClickListener {
				val loginIntent = IntentBuilder.forActivity(this@MovieDetailsActivity, LoginActivity::class.java)
				loginIntent.start()
			}
			return
		}

		favoriteButton.setTag(R.id.favoriteButton, favorited)

		if (favorited) {
			favoriteButton.labelText = resources.getString(R.string.Fab_Favorite_Remove)
			favoriteButton.colorNormal = resources.getColor(R.color.ColorHeart)
		}

		favoriteButton.setOnClickListener(object : View.OnClickListener {
			override fun onClick(view: View) {
				actionMenu.close(true)
				val v = favoriteButton.getTag(R.id.favoriteButton) as Boolean
				val favorite = !v
				val call = tmdbService.postFavorite(userManager.account!!.id, userManager.sessionToken, FavoriteRequest("movie", movieModel!!.movieId, favorite))
				call.bindToLifecycle(this@MovieDetailsActivity)
						.subscribeOn(rx.schedulers.Schedulers.io())
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.doOnNext { status ->
							if (favorite) {
								// Updates the local favorites store to match the confirmed server
								// state.
								favoriteManager.addFavorite(movieModel!!.movieId, "movie")
							} else {
								favoriteManager.removeFavorite(movieModel!!.movieId, "movie")
							}
						}
						.doOnNext { status -> favoriteButton.setTag(R.id.favoriteButton, favorite) }
						.subscribe({ status ->
							if (favorite) {
								favoriteButton.labelText = resources.getString(R.string.Fab_Favorite_Remove)
								favoriteButton.colorNormal = resources.getColor(R.color.ColorHeart)
							} else {
								favoriteButton.labelText = resources.getString(R.string.Fab_Favorite_Add)
								favoriteButton.colorNormal = resources.getColor(R.color.grayBackgroundColor)
							}
							Toast.makeText(applicationContext, status.message, Toast.LENGTH_SHORT).show()
						}) { t ->
							if (t is RetrofitError) {
								// A 401 means the session is no longer accepted, so the user is
								// signed out through onUnauthorizedAccess.
								if (t.getKind() == RetrofitError.Kind.HTTP && t.getResponse().getStatus() == 401) {
									onUnauthorizedAccess()
								}
							}
						}
			}
		})
	}

	/**
	 * Signed-out users are sent to login; signed-in users get the list picker from
	 * AddToListClickListener.
	 */
	fun setupAddToListButton() {
		if (userManager.account == null || userManager.sessionToken.isNullOrEmpty()) {
			listButton.setOnClickListener {
				actionMenu.close(true)
				val loginIntent = IntentBuilder.forActivity(this@MovieDetailsActivity, LoginActivity::class.java)
				loginIntent.start()
			}
			return
		}

		listButton.setOnClickListener(AddToListClickListener(this))
	}

	/**
	 * Adds this movie to each selected list, one request after another in the given order; each
	 * value is used as the list id. The requests use the bearer access token, not the session
	 * token.
	 */
	fun addItemToLists(selectedIndexes: List<Int>, d: com.afollestad.materialdialogs.MaterialDialog) {

		if (!selectedIndexes.any()) {
			// An empty selection closes the dialog right away.
			d.dismiss()
		}

		// concatMap keeps requests in order, and toList waits for all of them; the first error
		// stops the rest, shows a toast and closes the dialog.
		rx.Observable.from(selectedIndexes)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.concatMap { listId ->
					val request = AddItemsRequest(listOf(AddItemRequest("movie", movieModel!!.movieId)))
					val call = tmdbService.addToList(listId, "Bearer " + userManager.accessToken, request)
					call.bindToLifecycle(this)
							.doOnError(ErrorLogger)
				}
				.toList()
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(DismissOnSuccess(d), {
					Toast.makeText(this@MovieDetailsActivity, getString(R.string.List_Error), Toast.LENGTH_LONG).show()
					d.dismiss()
				})
	}

	/**
	 * Loads the poster with Glide and hooks GlidePalette into the request as its listener, so
	 * onPaletteLoaded runs after the bitmap arrives.
	 */
	fun setupTransitionElements(url: String?) {
		val request = com.bumptech.glide.Glide.with(this).load(url)
		request.centerCrop()
		request.crossFade()
		request.placeholder(R.drawable.ic_movie_placeholder)

		// Extract the poster's palette once it has loaded
		val palette = com.github.florent37.glidepalette.GlidePalette.with(url)
		palette.use(1)
		palette.intoCallBack(this)
		request.listener(palette)

		request.into(moviePosterView)
	}

	fun setupViewPager() {
		// Three tabs (Info, Cast, Reviews); the adapter's page count comes from this array's size.
		val adapter = SectionsPagerAdapter(supportFragmentManager, intArrayOf(R.string.Info, R.string.Cast, R.string.Reviews))

		// A limit of 3 keeps all three fragments alive while switching tabs.
		viewPager.setOffscreenPageLimit(3)

		viewPager.adapter = adapter
		viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrolled(i: Int, v: Float, i1: Int) {

			}

			override fun onPageSelected(i: Int) {
				// The floating action menu belongs to the Info tab: it is closed and hidden on
				// other tabs and shown again on the first.
				if (i != 0) {
					actionMenu.close(true)
					actionMenu.hideMenu(true)
				} else {
					actionMenu.showMenu(true)
				}
			}

			override fun onPageScrollStateChanged(i: Int) {

			}
		})
	}

	fun setupTabLayout() {
		tabs.setTabMode(TabLayout.MODE_FIXED)
		tabs.setTabGravity(TabLayout.GRAVITY_FILL)
		// Tab titles come from the adapter's getPageTitle.
		tabs.setupWithViewPager(viewPager)
	}

	/**
	 * Colors the floating menu from the palette and, for signed-in users, sets up favorite and
	 * watchlist from the account state fetched for the published movie.
	 */
	fun setupActionMenu() {
		actionMenu.setClosedOnTouchOutside(true)

		paletteSubject?.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())?.subscribe { paletteColors ->
			actionMenu.setMenuButtonColorNormal(paletteColors.second!!)
			actionMenu.setMenuButtonColorRipple(paletteColors.first!!)
			actionMenu.setMenuButtonColorPressed(paletteColors.first!!)
		}

		// Signed-out users get buttons that open the login screen.
		if (userManager.account == null || userManager.sessionToken.isNullOrEmpty()) {
			setupFavoriteButton(false)
			setupWatchlistButton(false)
			return
		}

		// Each movie published to the subject triggers a movieStates request with the session
		// token; its result configures both buttons and is published to accountObservable.
		movieObservable!!.bindToLifecycle(this)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.flatMap { movie -> tmdbService.movieStates(movie.id, userManager.sessionToken) }
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe({ accountState ->
					setupFavoriteButton(accountState.isFavorite)
					setupWatchlistButton(accountState.isWatchlist)
					accountObservable?.onNext(accountState)
				}) { throwable ->
					accountObservable?.onNext(null)
					val errMessage = if (!throwable.message.isNullOrEmpty()) throwable.message
					else "An Unknown Error Occurred"
				}
	}

	fun setBackdropImages(movieImages: Images) {

		// Builds backdrop URLs for the user's region; with none, the poster URL stands in, and
		// with no poster either a single placeholder adapter is used.
		val backdropUrls = movieImages.backdrops.map { mediaResolver.backdropUrl(it.path, userManager.region) }.toMutableList()

		// Without backdrops the poster is shown in the pager instead
		if (!backdropUrls.any() && !StringUtils.isNullOrEmpty(movieModel!!.posterUrl)) {
			backdropUrls.add(movieModel!!.posterUrl!!)
		}

		val adapter = if (backdropUrls.any())
			// At most 8 backdrops are shown.
			UrlImageAdapter(applicationContext, backdropUrls.take(8))
		else
			SingleImageAdapter(applicationContext)

		backdropPager.adapter = adapter;

		// The page indicator is attached only when there is more than one image to page through.
		if (backdropUrls.size > 1) {
			backdropIndicator.setViewPager(backdropPager)
		}

		// Posters with empty paths are dropped, and the rest use the "x-high" size; tapping the
		// poster opens them in ImagesPagerActivity from position 0 with a shared-element
		// transition.
		val posterUrls = movieImages.posters
				.filter { !it.path.isEmpty() }
				.map { mediaResolver.posterUrl(it.path, "x-high") }
				.toMutableList()

		if (posterUrls.size > 0) {
			moviePosterView.setOnClickListener {
				// get the element to transition
				val imageTransition = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this, moviePosterView, "IMAGE")

				// build our intent
				val intent = IntentBuilder.forActivity(this@MovieDetailsActivity, ImagesPagerActivity::class.java)
				intent.withStringList("IMAGES", posterUrls)
				intent.withInt("POSITION", 0)
				intent.withString("FRIENDLY_NAME", movieModelOrNull?.title)

				// start activity with options
				intent.startWithOptions(imageTransition)
			}
		}
	}

	/**
	 * Maps positions 0, 1 and 2 to the info, cast and reviews fragments; any other position falls
	 * back to the info fragment.
	 */
	inner class SectionsPagerAdapter(fm: androidx.fragment.app.FragmentManager, private val resourceIds: IntArray) : androidx.fragment.app.FragmentPagerAdapter(fm) {

		override fun getItem(position: Int): Fragment {
			when (position) {
				0 -> return MovieInfoFragment()
				1 -> return MovieCastFragment()
				2 -> return MovieReviewsFragment()
			}
			return MovieInfoFragment()
		}

		override fun getCount(): Int {
			return resourceIds.size
		}

		override fun getPageTitle(position: Int): CharSequence? {
			return getString(resourceIds[position])
		}

		override fun instantiateItem(container: ViewGroup, position: Int): Any {
			return super.instantiateItem(container, position)
		}
	}

	/**
	 * One row of the reminder dialog: the existing reminder if any, the type (0 for release, 1 for
	 * DVD), the date and the row text.
	 */
	data class ReminderItem(
			val reminder: MovieReminder?,
			val reminderType: Int,
			val date: org.threeten.bp.LocalDate?,
			val text: String) {

		fun hasReminder(): Boolean {
			return this.reminder != null
		}
	}

	/**
	 * Offers release and DVD reminders for dates still in the future, with rows that already have
	 * a reminder preselected. On confirm, newly checked rows get a reminder at 09:00 on their date
	 * and unchecked rows that had one are unscheduled. Example: both rows shown, release
	 * preselected; the user unchecks it and checks DVD, so which is [1], DVD is scheduled and
	 * release is unscheduled.
	 */
	fun showReminderDialog() {
		val nullableModel = movieModel
		val releaseDateReminder = reminderManager.find(nullableModel!!.movieId, 0)
		val digitalReminder = reminderManager.find(nullableModel.movieId, 1)

		val reminders = listOf(
				ReminderItem(releaseDateReminder, 0, nullableModel.releaseDate,
						resources.getString(R.string.ReminderReleaseFormat, DateHelper.formatDate(nullableModel.releaseDate))),
				ReminderItem(digitalReminder, 1, nullableModel.dvdReleaseDate,
						resources.getString(R.string.ReminderDvdReleaseFormat, DateHelper.formatDate(nullableModel.dvdReleaseDate))))

		// Filter out items without a date and items whose date has passed already
		val reminderItems = reminders
				.filter { r -> r.date != null && r.date != org.threeten.bp.LocalDate.MIN && r.date!!.isAfter(org.threeten.bp.LocalDate.now()) }

		// Indexes of the listed items that already have a reminder, they start out selected.
		val reminderItemIndexes = reminderItems
				.withIndex()
				.filter { r -> r.value.hasReminder() }
				.map { r -> r.index }
				.toTypedArray()

		// Indexes in which refer to reminderItems after filtering, matching the preselected
		// indexes.
		val d = com.afollestad.materialdialogs.MaterialDialog.Builder(this)
		d.title(resources.getQuantityString(R.plurals.SetReminder, reminderItems.size))
		d.items(reminderItems.map { r -> r.text })
		d.itemsCallbackMultiChoice(reminderItemIndexes) { dialog, which, text ->
			val itemsToSet = which
					.map { w -> reminderItems[w!!] }
					.filter { r -> ! r.hasReminder() }
			for (item in itemsToSet) {
				val newReminder = MovieReminder()
				newReminder.id = UUID.randomUUID().toString()
				newReminder.title = movieModel!!.title
				newReminder.tmdbId = movieModel!!.movieId
				newReminder.type = item.reminderType
				newReminder.movieName = movieModel!!.title
				newReminder.imagePath = movieModel!!.posterPath
				newReminder.millis = DateHelper.getMillis(item.date!!.atTime(9, 0))
				reminderManager.schedule(this@MovieDetailsActivity, newReminder)
			}

			val itemsToRemove = reminderItemIndexes
					.filter { index -> ! which.any { w -> w == index } }
					.map { index -> reminderItems[index] }
					.filter { r -> r.reminder != null }
			for (item in itemsToRemove) {
				reminderManager.unschedule(this@MovieDetailsActivity, item.reminder!!)
			}
			true
		}
		d.negativeText(R.string.Cancel)
		d.positiveText(R.string.ReminderPositiveText)
		d.show()
	}

	fun showLockedFeatureDialog() {
		// mutate gives this drawable its own state so the tint does not change other users of the
		// same resource.
		val drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(
				androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.ic_lock_open_24dp, null)!!)
				.mutate()

		androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, resources.getColor(R.color.ColorPrimary))

		val d = com.afollestad.materialdialogs.MaterialDialog.Builder(this)
		d.icon(drawable)
		d.title(R.string.FeatureLocked)
		d.content(R.string.FeatureMessage)
		d.positiveText(R.string.Ok)
		d.onPositive(NoOpDialogCallback)
		d.show()
	}
}
