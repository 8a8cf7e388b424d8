/*
 * Shows the details screen for one TV show. It builds a small view model from the launching intent
 * or from saved state, then requests the full show, its images and, when the show has an IMDb id,
 * extra ratings. Each result is pushed into public BehaviorSubjects, which replay their latest
 * value to later subscribers. The poster's palette colours restyle the header, the tabs and the
 * action menu through colorObservable. After the show arrives, the signed-in user's account state
 * drives the favourite and watchlist buttons, which post toggles to the service and mirror them in
 * local stores. onCreate must create the subjects before setupActionMenu and the load calls use
 * them; onDestroy nulls them, so late emissions made through safe calls are dropped.
 */
package com.dalvitro.cinematics.ui.tvshow.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.PinkiePie
import com.afollestad.materialdialogs.MaterialDialog
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.github.florent37.glidepalette.BitmapPalette
import com.github.florent37.glidepalette.GlidePalette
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
import com.dalvitro.cinematics.tmdb.ImageUrlProvider
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.AccountState
import com.dalvitro.cinematics.tmdb.models.AddItemRequest
import com.dalvitro.cinematics.tmdb.models.AddItemsRequest
import com.dalvitro.cinematics.tmdb.models.FavoriteRequest
import com.dalvitro.cinematics.tmdb.models.Images
import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.tmdb.models.WatchlistRequest
import com.dalvitro.cinematics.ui.activities.BaseActivity
import com.dalvitro.cinematics.ui.activities.ImagesPagerActivity
import com.dalvitro.cinematics.ui.activities.LoginActivity
import com.dalvitro.cinematics.ui.activities.MainActivity
import com.dalvitro.cinematics.ui.pager.UrlImageAdapter
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowActorsFragment
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowInfoFragment
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowSeasonListingFragment
import com.dalvitro.cinematics.ui.views.AspectRatioImageViewPoster
import com.dalvitro.cinematics.util.AppHelper
import com.dalvitro.cinematics.util.IntentBuilder
import com.dalvitro.cinematics.util.StringUtils
import com.dalvitro.cinematics.util.TimeFormatter
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import com.viewpagerindicator.CirclePageIndicator
import javax.inject.Inject
import kotterknife.bindView
import org.threeten.bp.LocalDate
import retrofit.RetrofitError
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Activity that receives palette colours for the poster through BitmapPalette.CallBack and
 * collapsing-header scroll offsets through AppBarLayout.OnOffsetChangedListener.
 */
class TvShowDetailsActivity : BaseActivity(),
        BitmapPalette.CallBack, AppBarLayout.OnOffsetChangedListener {

    /**
     * Pages the backdrop URLs from setBackdropImages (at most eight), or the poster URL alone when
     * the show has no backdrops.
     */
    val backdropPager: ViewPager by bindView(R.id.backdrop_pager)

    /**
     * Attached to backdropPager only when more than one image URL exists, so a single image shows
     * no dots.
     */
    val backdropIndicator: CirclePageIndicator by bindView(R.id.pager_indicator)

    val appbar: AppBarLayout by bindView(R.id.appbar)

    /**
     * Its background is set to the dark muted palette colour in onPaletteLoaded.
     */
    val banner: RelativeLayout by bindView(R.id.title_container)

    /**
     * Target of the shared-element transition; a click opens the poster gallery once
     * setBackdropImages has found poster paths.
     */
    val poster: AspectRatioImageViewPoster by bindView(R.id.tvshow_poster)

    /**
     * Hosts the three tabs built by TvShowPagerAdapter; the action menu is visible only on the
     * first tab.
     */
    val viewPager: ViewPager by bindView(R.id.pager)

    val tabs: TabLayout by bindView(R.id.tabs)

    val titleView: TextView by bindView(R.id.tvshow_title)

    /**
     * Hidden through a posted runnable at the end of onCreate.
     */
    val loadingIndicator: ProgressBar by bindView(R.id.progress_bar)

    val runtime: TextView by bindView(R.id.tvshow_runtime)

    val rating: TextView by bindView(R.id.tvshow_rating)

    val firstAirYear: TextView by bindView(R.id.tvshow_year)

    val genres: TextView by bindView(R.id.tvshow_genres)

    /**
     * Loaded only for non-premium users, after bind has filled the header.
     */
    val bannerAd: AdView by bindView(R.id.ad_view)

    val actionMenu: FloatingActionMenu by bindView(R.id.actionMenu)

    /**
     * The current favourite state is stored as a view tag under R.id.favoriteButton and read back
     * on each click.
     */
    val favoriteButton: FloatingActionButton by bindView(R.id.action_favorite)

    /**
     * Keeps its watchlist state as a view tag under R.id.watchlistButton, in the same pattern as
     * favoriteButton.
     */
    val watchlistButton: FloatingActionButton by bindView(R.id.action_watchlist)

    /**
     * Opens the login screen when there is no account or session; otherwise uses
     * AddToListClickListener.
     */
    val listButton: FloatingActionButton by bindView(R.id.action_list)

    /**
     * The injected fields are filled by injectTvShowDetailsActivity in onCreate and must not be
     * read before that call.
     */
    @Inject
    lateinit var tmdbService: TmdbService
    @Inject
    lateinit var movieGuideService: TheMovieGuideService
    @Inject
    lateinit var mediaResolver: ImageUrlProvider
    @Inject
    lateinit var userManager: UserManager
    @Inject
    lateinit var favoriteManager: FavoritesStore
    @Inject
    lateinit var watchlistManager: WatchlistStore

    /**
     * Carries the fully loaded show from loadTvShow; each emission rebinds the header and triggers
     * a new account-state request in setupActionMenu.
     */
    var showObservable: BehaviorSubject<TvShow>? = null
    /**
     * Carries Pair(headerColor, bodyColor) from onPaletteLoaded; setupActionMenu uses the second
     * value for the normal button colour and the first for the pressed and ripple colours.
     */
    var colorObservable: BehaviorSubject<Pair<Int, Int>>? = null
    /**
     * Carries the ratings extras from loadRatings, with userScore replaced by the show's vote
     * average.
     */
    var extrasObservable: BehaviorSubject<MovieExtras>? = null
    /**
     * Carries the account state from showStates, or null when that request fails.
     */
    var accountObservable: BehaviorSubject<AccountState>? = null

    /**
     * True while the collapsed toolbar shows the show title, so expanding resets the title only
     * once instead of on every offset change.
     */
    private var isShow: Boolean = false
    /**
     * Set to -1 until the first offset callback caches the app bar's total scroll range; it is not
     * re-read later.
     */
    private var scrollRange: Int = -1

    /**
     * Set in onCreate, replaced in onRestoreInstanceState and cleared in onDestroy; most methods
     * dereference it with !!, so it must be set between those points.
     */
    var model: TVShowViewModel? = null

    /**
     * Identity depends only on the TMDB id: equals ignores the mutable fields. Two models for show
     * 1399, one titled "A" and one titled "B", are equal and hash alike.
     */
    data class TVShowViewModel(val TVShowTmdbId: Int = 0) {

        var imdbId: String? = null
        var lastAirDate: LocalDate = LocalDate.MIN
        var title: String? = ""
        /**
         * posterUrl is the fully resolved address from mediaResolver, while posterPath is the raw
         * path it came from.
         */
        var posterUrl: String? = ""
        var posterPath: String? = ""
        /**
         * Set in bind from the first video result; when null or empty, the share text leaves out
         * the trailer.
         */
        var trailer: String? = ""

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is TVShowViewModel) return false

            if (TVShowTmdbId != other.TVShowTmdbId) return false

            return true
        }

        override fun hashCode(): Int {
            // Returning the id itself keeps hashCode consistent with equals, which compares only
            // that id.
            return TVShowTmdbId
        }
    }

    /**
     * The length of resourceTitles sets the page count, and each position's title is resolved from
     * that array, so positions must stay within it.
     */
    inner class TvShowPagerAdapter(manager: FragmentManager, var resourceTitles: IntArray)
        : FragmentPagerAdapter(manager) {

        override fun getPageTitle(position: Int): CharSequence {
            return getString(resourceTitles[position])
        }

        override fun getCount(): Int {
            return resourceTitles.size
        }

        /**
         * Maps position 0 to info, 1 to actors and 2 to seasons; any other position falls back to
         * a new info fragment.
         */
        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> return TVShowInfoFragment()
                1 -> return TVShowActorsFragment()
                2 -> return TVShowSeasonListingFragment()
                else -> return TVShowInfoFragment()
            }
        }
    }

    /**
     * A single space keeps the toolbar title visually blank; onOffsetChanged sets the same value
     * when the header expands again.
     */
    override fun init() {
        setToolbarTitle(" ")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tvshow_details)
        // Injection has to come before the first use of mediaResolver or userManager below.
        CinematicsApplication.fromContext(this).dataComponent.injectTvShowDetailsActivity(this)

        // Rebuilds the model from the keys written by onSaveInstanceState. "Imdb" is written only
        // when non-empty, so it reads back as null otherwise.
        if (hasInstanceState && model == null) {
            model = TVShowViewModel(savedInstanceState!!.getInt("Id"))
            model?.posterPath = savedInstanceState.getString("PosterPath")
            model?.posterUrl = savedInstanceState.getString("PosterUrl")
            model?.title = savedInstanceState.getString("Title")
            model?.imdbId = savedInstanceState.getString("Imdb")
            model?.trailer = savedInstanceState.getString("Trailer")
        } else {
            // When the extra is absent, model is left as it was, and the load calls below require
            // it to be non-null.
            val data = intent.getParcelableExtra<TvShow?>("tvshow")

            if (data != null) {
                // Uses the intent's poster path when it is non-empty, else the model's existing
                // path, else the intent's value as it is. For example, an intent path of "" with a
                // model path of "/p.jpg" resolves "/p.jpg".
                val path = if (!data.posterImagePath.isNullOrEmpty())
                    data.posterImagePath
                else if (!model?.posterPath.isNullOrEmpty())
                    model?.posterPath
                else
                    data.posterImagePath

                // The poster URL depends on the user's region setting.
                val url = mediaResolver.posterUrl(path, userManager.region)

                model = TVShowViewModel(data.id)
                model?.posterPath = data.posterImagePath
                model?.posterUrl = url
                model?.title = data.name
                model?.imdbId = data.externalIds?.getIMDbId()
            }
        }

        // The subjects have to exist before setupActionMenu subscribes to them and before
        // loadTvShow and onPaletteLoaded emit into them.
        showObservable = BehaviorSubject.create()
        colorObservable = BehaviorSubject.create()
        extrasObservable = BehaviorSubject.create()
        accountObservable = BehaviorSubject.create()

        // Each show emission invalidates the options menu, so onPrepareOptionsMenu re-checks
        // imdbId, and then bind fills the header views; bindToLifecycle ends the subscription with
        // the activity lifecycle.
        showObservable!!.bindToLifecycle(this)
            .subscribeOn(rx.schedulers.Schedulers.computation())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext { supportInvalidateOptionsMenu() }
            .subscribe({ bind(it) })

        if (AppHelper.isLollipopOrLater) {
            // Gives the poster the shared-element name used for the enter transition.
            poster.transitionName = BUNDLE_IMAGE_TRANSITION
        }

        // The poster is loaded first so that its palette can restyle the screen as early as
        // possible.
        setupTransitionElements(model?.posterUrl)
        setupViewPager()
        setupTabLayout()
        setupActionMenu()
        setupAddToListButton()
        loadTvShow(model!!.TVShowTmdbId)
        loadImages(model!!.TVShowTmdbId)

        // The posted runnable runs after the current layout pass, so the progress bar is hidden
        // once the view is attached.
        loadingIndicator.post({
            loadingIndicator.visibility = View.INVISIBLE
        })
    }

    fun setupTransitionElements(poster: String?) {
        // Builds a Glide request that center-crops and cross-fades the image, with a placeholder
        // while it loads.
        val posterRequest = com.bumptech.glide.Glide.with(this).load(poster)
        posterRequest.centerCrop()
        posterRequest.crossFade()
        posterRequest.placeholder(R.drawable.ic_movie_placeholder)

        // Extracts the poster's colours once the image has loaded
        val paletteListener = GlidePalette.with(poster)
        paletteListener.use(1)
        paletteListener.intoCallBack(this)

        // The palette listener on the request makes Glide pass the loaded bitmap's colours to
        // onPaletteLoaded.
        posterRequest.listener(paletteListener)
        // The parameter shadows the field, so this.poster is needed to target the image view.
        posterRequest.into(this.poster)
    }

    /**
     * Runs after each menu invalidation; the IMDb item is hidden once the model is known to lack
     * an IMDb id.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.imdb_browser)

        if (item != null && model != null && model!!.imdbId == null) {
            item.isVisible = false
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.series_details, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation starts MainActivity as a new task instead of only finishing this
            // screen.
            android.R.id.home -> IntentBuilder.forActivity(this, MainActivity::class.java)
                .withNewTask()
                .start()
            R.id.share -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"

                val url = String.format("https://www.themoviedb.org/tv/%s", model!!.TVShowTmdbId)

                // Without a trailer, ShareItem is formatted with the title and URL; with one,
                // ShareItemWithSubject also receives the trailer URL.
                val extra = when (model!!.trailer.isNullOrEmpty()) {
                    true -> String.format(resources.getString(R.string.ShareItem), model!!.title, url)
                    false -> String.format(resources.getString(R.string.ShareItemWithSubject), model!!.title, url, model!!.trailer)
                }

                shareIntent.putExtra(Intent.EXTRA_TEXT, extra)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                    String.format(resources.getString(R.string.ShareSubject), model!!.title))
                startActivity(Intent.createChooser(shareIntent,
                    String.format(resources.getString(R.string.ShareItemVia), model!!.title)))
            }
            R.id.tmdb_browser -> AppHelper.openTmdbTv(this, model!!.TVShowTmdbId.toString())
            R.id.tmdb_discussion -> AppHelper.openTmdbTvDiscuss(this, model!!.TVShowTmdbId.toString())
            // onPrepareOptionsMenu hides this item whenever imdbId is null.
            R.id.imdb_browser -> AppHelper.openImdbTitle(this, model!!.imdbId.toString())
            // Requires a non-null title.
            R.id.google_play -> AppHelper.searchGoogle(model!!.title!!, this)
        }

        // super is called for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onPaletteLoaded(palette: androidx.palette.graphics.Palette?) {
        // A null palette leaves the default colours in place.
        if (palette == null) return

        // The fallback colours apply when the palette has no dark muted or light muted swatch.
        val headerColor = palette.getDarkMutedColor(resources.getColor(R.color.darkBackgroundColor))
        val bodyColor = palette.getLightMutedColor(resources.getColor(R.color.lightGrayBackgroundColor))

        banner.setBackgroundColor(headerColor)
        getCollapsingToolbarLayout()?.let {
            it.setStatusBarScrimColor(headerColor)
            it.setContentScrimColor(headerColor)
        }

        tabs.setBackgroundColor(bodyColor)

        // Tab text uses the dark muted swatch's title colour, or gray when that swatch is missing;
        // the selected tab is always white.
        val tabColor = palette.getDarkMutedSwatch()?.getTitleTextColor() ?: resources.getColor(R.color.fontGrayColor)

        tabs.setTabTextColors(tabColor, resources.getColor(R.color.fontWhiteColor))
        tabs.setSelectedTabIndicatorColor(tabColor)
        // Sends the colours on to the action menu subscription in setupActionMenu.
        colorObservable?.onNext(Pair(headerColor, bodyColor))
    }

    public override fun onDestroy() {
        // Once the subjects are null, the ?.onNext calls from late callbacks do nothing.
        colorObservable = null
        showObservable = null
        extrasObservable = null
        accountObservable = null
        model = null

        super.onDestroy()
    }

    /**
     * These keys are read back in onCreate and onRestoreInstanceState and must keep the same
     * names.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        if (model != null) {
            outState.putInt("Id", model!!.TVShowTmdbId)
            outState.putString("PosterUrl", model!!.posterUrl)
            outState.putString("PosterPath", model!!.posterPath)
            outState.putString("Title", model!!.title)

            // An empty IMDb id is not saved, so it is restored as null and the IMDb menu item gets
            // hidden.
            if (!StringUtils.isNullOrEmpty(model!!.imdbId)) {
                outState.putString("Imdb", model!!.imdbId)
            }

            outState.putString("Trailer", model?.trailer)
        }

        super.onSaveInstanceState(outState)
    }

    public override fun onStop() {
        super.onStop()
        // Paired with the registration in onResume.
        appbar.removeOnOffsetChangedListener(this)
    }

    public override fun onResume() {
        super.onResume()
        appbar.addOnOffsetChangedListener(this)
    }

    /**
     * Runs after onCreate and replaces its model with a new one built from the same saved keys.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        model = TVShowViewModel(savedInstanceState.getInt("Id"))
        model?.posterPath = savedInstanceState.getString("PosterPath")
        model?.posterUrl = savedInstanceState.getString("PosterUrl")
        model?.title = savedInstanceState.getString("Title")
        model?.imdbId = savedInstanceState.getString("Imdb")
        model?.trailer = savedInstanceState.getString("Trailer")
    }

    /**
     * verticalOffset is 0 when the header is fully expanded and -totalScrollRange when it is
     * collapsed. With a range of 600, an offset of -590 gives 10, which is below 15, so the title
     * appears; an offset of -500 gives 100, which clears the title only if it was showing.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (scrollRange == -1) {
            scrollRange = appBarLayout.totalScrollRange
        }
        if (scrollRange + verticalOffset < 15) {
            getCollapsingToolbarLayout()!!.title = model!!.title
            isShow = true
        } else if (isShow) {
            getCollapsingToolbarLayout()!!.title = " "
            isShow = false
        }
    }

    fun loadImages(id: Int) {
        // Runs after layout so the pager's height is known; it is resized to half the display
        // width and keeps its height.
        backdropPager.post(Runnable {
            AppHelper.resizeView(backdropPager, resources, windowManager.defaultDisplay.width / 2, backdropPager.height)
        })

        // The success handler hands the image set to setBackdropImages.
        tmdbService.tvImages(id)
            .bindToLifecycle(this)
            .subscribeOn(rx.schedulers.Schedulers.computation())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .doOnError({ _ -> })
            .subscribe({ setBackdropImages(it) }, { it.message })
    }

    fun loadTvShow(id: Int) {
        // The show is requested in the user's language, with videos, external ids, content ratings
        // and credits appended to the same request.
        val params = hashMapOf("language" to userManager.language)
        val apiCall = tmdbService.tvshow(id, "videos,external_ids,content_ratings,credits", params)

        apiCall.bindToLifecycle(this)
            .subscribeOn(rx.schedulers.Schedulers.computation())
            .flatMap({
                // The English check ignores case. For non-English users with an active trial,
                // English videos are fetched and mapped onto the show through
                // YoutubeTrailerMapper; otherwise the show passes through unchanged.
                if (userManager.language.equals("en", true) == false && userManager.isTrialActive) {
                    tmdbService.showVideos(it.id, "en").map(YoutubeTrailerMapper(it))
                } else Observable.just(it)
            })
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .doOnError({
                if (it != null && StringUtils.isNullOrEmpty(it.message) == false) {
                    val message = it.message
                }
            })
            .subscribe({
                // The show is emitted before the ratings request starts, so the header binds
                // without waiting for the extras.
                showObservable?.onNext(it)
                loadRatings(it)
            }, {
                val message = it!!.message
            })
    }

    fun loadRatings(b: TvShow?) {
        // Without an IMDb id, no extras are requested and extrasObservable never emits.
        if (b == null || b.imdbId.isNullOrEmpty()) return

        val title = b.originalName
        val firstAirDate = b.firstAiredYear
        val showId = b.id
        val imdb = b.imdbId

        val titleCheck = Observable.just(title)
            .bindToLifecycle(this)
            .subscribeOn(rx.schedulers.Schedulers.computation())
            .flatMap {
                // Picks the title to send. An English user viewing a non-English show gets b.name,
                // which was requested in English. A non-English user viewing a non-English show
                // gets a name refetched with LanguageParamsMap and extracted by ShowNameMapper.
                // Otherwise the original name is used.
                val translationObservable = when {
                    userManager.language.equals("en", true) == true && b.originalLanguage != "en" -> Observable.just(b.name)
                    b.originalLanguage != "en" -> {
                        val languageParams = LanguageParamsMap()
                        tmdbService.tvshow(showId, "", languageParams).map(ShowNameMapper)
                    }

                    else -> Observable.just(it)
                }

                translationObservable
            }
            .flatMap {
                // The extras lookup takes the show id, the chosen title, the first-aired year as a
                // string and the IMDb id.
                movieGuideService.getShowExtras(b.id, it, firstAirDate.toString(), b.imdbId, null)
            }

        val titlesTask = titleCheck
            .bindToLifecycle(this)
            .subscribeOn(rx.schedulers.Schedulers.computation())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .doOnError { e -> }
            .subscribe({
                // The user score is replaced with the show's vote average before the extras are
                // emitted.
                it.ratings.userScore = b.voteAverage
                extrasObservable?.onNext(it)
            }, {
                val error = it.message
            })
    }

    fun addItemToLists(list: List<Int>, dialog: MaterialDialog) {
        if (list.isEmpty()) {
            dialog.dismiss()
        }

        // concatMap posts to each list id one at a time and in order. toList waits for every post,
        // so the dialog closes after the last one; the first error skips the remaining lists and
        // shows the error toast.
        Observable.from(list)
            .subscribeOn(rx.schedulers.Schedulers.computation())
            .concatMap {
                val request = AddItemsRequest(listOf(AddItemRequest("tv", model!!.TVShowTmdbId)))
                // This call authorises with the access token as a bearer header, not with the
                // session token used by the favourite and watchlist posts.
                tmdbService.addToList(it, "Bearer " + userManager.accessToken, request)
                    .doOnError { }
            }
            .toList()
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                dialog.dismiss()
            }, {
                Toast.makeText(this, getString(R.string.List_Error), Toast.LENGTH_LONG).show()
                dialog.dismiss()
            })
    }

    fun setupViewPager() {
        val resourceTitles = intArrayOf(R.string.Info, R.string.Actors, R.string.Seasons)
        val adapter = TvShowPagerAdapter(supportFragmentManager, resourceTitles)
        // A limit of 3 with three pages keeps every tab's fragment alive while the user switches
        // tabs.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The action menu is closed and hidden on every tab except the first, and shown again
            // when the first tab is selected.
            override fun onPageSelected(position: Int) {
                if (position != 0) {
                    actionMenu.close(true)
                    actionMenu.hideMenu(true)
                } else {
                    actionMenu.showMenu(true)
                }
            }
        })
    }

    fun setupAddToListButton() {
        // A missing account or an empty session token counts as logged out.
        if (userManager.account == null || userManager.sessionToken.isNullOrEmpty()) {
            listButton.setOnClickListener({
                actionMenu.close(true)
                IntentBuilder.forActivity(this, LoginActivity::class.java).start()
            })

            return
        }

        listButton.setOnClickListener(AddToListClickListener(this))
    }

    fun setupActionMenu() {
        actionMenu.setClosedOnTouchOutside(true)

        // Recolours the menu button each time onPaletteLoaded emits a colour pair.
        colorObservable?.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe({
                actionMenu.setMenuButtonColorNormal(it.second!!)
                actionMenu.setMenuButtonColorRipple(it.first!!)
                actionMenu.setMenuButtonColorPressed(it.first!!)
            })

        // When logged out, both buttons are set up to open the login screen and no account state
        // is requested.
        if (userManager.account == null || userManager.sessionToken.isEmpty()) {
            setupFavoriteButton(false)
            setupWatchlistButton(false)

            return
        }

        // Because the subject replays its latest value, a show that has already loaded still
        // triggers a request here. Each emission fetches the account state again and
        // re-initialises both buttons.
        showObservable!!.bindToLifecycle(this)
            .subscribeOn(rx.schedulers.Schedulers.computation())
            .flatMap { tmdbService.showStates(it.id, userManager.sessionToken) }
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                accountObservable?.onNext(it)

                setupFavoriteButton(it.isFavorite)
                setupWatchlistButton(it.isWatchlist)
            }, {
                accountObservable?.onNext(null)

                if (it.message.isNullOrEmpty() == false) {
                    it.message
                }
            })
    }

    fun setupTabLayout() {
        tabs.tabMode = TabLayout.MODE_FIXED
        tabs.tabGravity = TabLayout.GRAVITY_FILL
        tabs.setupWithViewPager(viewPager)
    }

    /**
     * The default of false leaves the label and colour from the layout. The view tag holds the
     * current state: each click sends the opposite value and updates the local store and the tag
     * only after the request succeeds, so a failed post leaves the state unchanged. An HTTP 401
     * response ends the session through onUnauthorizedAccess.
     */
    fun setupFavoriteButton(isFavorite: Boolean = false) {
        if (userManager.account == null || userManager.sessionToken.isNullOrEmpty()) {
            favoriteButton.setOnClickListener({
                IntentBuilder.forActivity(this, LoginActivity::class.java).start()
            })

            return
        }

        favoriteButton.setTag(R.id.favoriteButton, isFavorite)

        if (isFavorite) {
            favoriteButton.labelText = resources.getString(R.string.Fab_Favorite_Remove)
            favoriteButton.colorNormal = resources.getColor(R.color.ColorHeart)
        }

        favoriteButton.setOnClickListener({
            actionMenu.close(true)
            val favorite = favoriteButton.getTag(R.id.favoriteButton) as Boolean
            val newValue = !favorite

            tmdbService.postFavorite(userManager.account!!.id,
                    userManager.sessionToken,
                    FavoriteRequest("tv", model!!.TVShowTmdbId, newValue))
                .bindToLifecycle(this)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext {
                    if (newValue) {
                        favoriteManager.addFavorite(model!!.TVShowTmdbId, "tv")
                    } else {
                        favoriteManager.removeFavorite(model!!.TVShowTmdbId, "tv")
                    }
                }
                .doOnNext { favoriteButton.setTag(R.id.favoriteButton, newValue) }
                .subscribe({
                    when (newValue) {
                        true -> {
                            favoriteButton.labelText = resources.getString(R.string.Fab_Favorite_Remove)
                            favoriteButton.colorNormal = resources.getColor(R.color.ColorHeart)
                        }
                        false -> {
                            favoriteButton.labelText = resources.getString(R.string.Fab_Favorite_Add)
                            favoriteButton.colorNormal = resources.getColor(R.color.grayBackgroundColor)
                        }
                    }

                    // The toast shows the message returned by the favourite response.
                    Toast.makeText(applicationContext, it.message, Toast.LENGTH_SHORT).show()
                }, {
                    if (it is RetrofitError) {
                        if (it.getKind() == RetrofitError.Kind.HTTP) {
                            if (it.getResponse().getStatus() == 401) {
                                onUnauthorizedAccess()
                            }
                        }
                    }
                })
        })
    }

    /**
     * Mirrors setupFavoriteButton, using the watchlist request, the watchlistManager store and the
     * R.id.watchlistButton tag.
     */
    fun setupWatchlistButton(isWatchlist: Boolean = false) {
        if (userManager.account == null || userManager.sessionToken.isNullOrEmpty()) {
            watchlistButton.setOnClickListener({
                IntentBuilder.forActivity(this, LoginActivity::class.java).start()
            })

            return
        }

        watchlistButton.setTag(R.id.watchlistButton, isWatchlist)

        if (isWatchlist) {
            watchlistButton.labelText = resources.getString(R.string.Fab_Watchlist_Remove)
            watchlistButton.colorNormal = resources.getColor(R.color.ColorHeart)
        }

        watchlistButton.setOnClickListener({
            actionMenu.close(true)
            val watchlist = watchlistButton.getTag(R.id.watchlistButton) as Boolean
            val newValue = !watchlist

            tmdbService.postWatchlist(userManager.account!!.id,
                    userManager.sessionToken,
                    WatchlistRequest("tv", model!!.TVShowTmdbId, newValue))
                .bindToLifecycle(this)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext {
                    if (newValue) {
                        watchlistManager.addItem(model!!.TVShowTmdbId, "tv")
                    } else {
                        watchlistManager.removeItem(model!!.TVShowTmdbId, "tv")
                    }
                }
                .doOnNext { watchlistButton.setTag(R.id.watchlistButton, newValue) }
                .subscribe({
                    when (newValue) {
                        true -> {
                            watchlistButton.labelText = resources.getString(R.string.Fab_Watchlist_Remove)
                            watchlistButton.colorNormal = resources.getColor(R.color.ColorHeart)
                        }

                        false -> {
                            watchlistButton.labelText = resources.getString(R.string.Fab_Watchlist_Add)
                            watchlistButton.colorNormal = resources.getColor(R.color.grayBackgroundColor)
                        }
                    }

                    Toast.makeText(applicationContext, it.message, Toast.LENGTH_SHORT).show()
                }, {
                    if (it is RetrofitError) {
                        if (it.getKind() == RetrofitError.Kind.HTTP) {
                            if (it.getResponse().getStatus() == 401) {
                                onUnauthorizedAccess()
                            }
                        }
                    }
                })
        })
    }

    fun bind(tvshow: TvShow) {
        // Refreshes the IMDb id from the loaded show, which may clear it and hide the IMDb menu
        // item.
        model!!.imdbId = tvshow.externalIds?.getIMDbId()

        if (tvshow.videos.results.isEmpty() == false) {
            // Only the first video result becomes the trailer, formatted through the
            // YoutubeUrlFormat string with its source key.
            model!!.trailer = String.format(getString(R.string.YoutubeUrlFormat), tvshow.videos.results.first().sourceKey)
        }

        titleView.text = tvshow.name

        // An empty rating string shows as NA.
        rating.text = tvshow.rating.let {
            if (it == "") resources.getString(R.string.NA) else it
        }

        firstAirYear.text = if (tvshow.hasFirstAirDate())
            tvshow.firstAirDate!!.year.toString()
        else
            resources.getString(R.string.NA)

        // A runtime of -1 shows as NA; any other value is formatted as a duration.
        runtime.text = tvshow.runtime.let {
            if (it == -1) resources.getString(R.string.NA) else TimeFormatter.formatDuration(this, it)
        }

        genres.text = tvshow.genres

        loadBannerAd()
    }

    fun loadBannerAd() {
        if (userManager.isPremium == false) {
            // Posting BannerAdLoader delays the load until the ad view is attached.
            bannerAd.post(BannerAdLoader(this))
        }
    }

    /**
     * Clears the local favourite and watchlist copies along with refreshing the session, then
     * returns to MainActivity in a new task.
     */
    fun onUnauthorizedAccess() {
        Toast.makeText(this, getText(R.string.Unauthorized), Toast.LENGTH_LONG).show()
        userManager.refreshSession()
        favoriteManager.clearAll()
        watchlistManager.clearAll()
        IntentBuilder.forActivity(this, MainActivity::class.java)
            .withNewTask()
            .start()
    }

    fun setBackdropImages(images: Images) {
        // Each backdrop path is resolved with the user's region.
        val urls = images.backdrops.map { mediaResolver.backdropUrl(it.path, userManager.region) }.toMutableList()

        // Without backdrops, the poster is shown in the pager instead
        if (urls.isEmpty() && StringUtils.isNullOrEmpty(model!!.posterUrl) == false) {
            urls.add(model!!.posterUrl!!)
        }

        // The pager shows at most eight images, but the indicator check below counts the full
        // list: ten URLs give eight pages with dots.
        val adapter = UrlImageAdapter(applicationContext, urls.take(8))
        backdropPager.adapter = adapter

        if (urls.size > 1)
            backdropIndicator.setViewPager(backdropPager)

        // Posters with empty paths are dropped, and the rest are resolved at the "x-high" size for
        // the gallery.
        val posterUrls = images.posters.filter({ it.path.length > 0 }).map({ mediaResolver.posterUrl(it.path, "x-high") })

        if (posterUrls.size > 0) {
            // The click listener is set only when at least one poster URL exists. It opens the
            // gallery at the first image with a shared-element transition named "IMAGE".
            poster.setOnClickListener {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this@TvShowDetailsActivity, poster, "IMAGE")
                IntentBuilder.forActivity(this@TvShowDetailsActivity, ImagesPagerActivity::class.java)
                    .withStringList("IMAGES", posterUrls)
                    .withInt("POSITION", 0)
                    .withString("FRIENDLY_NAME", model?.title)
                    .startWithOptions(options)
            }
        }
    }

    companion object {
        /**
         * Transition name set on the poster in onCreate on Lollipop and later.
         */
        const val BUNDLE_IMAGE_TRANSITION = "transition:image"
        const val BUNDLE_TITLE_TRANSITION = "transition:title"
    }
}
