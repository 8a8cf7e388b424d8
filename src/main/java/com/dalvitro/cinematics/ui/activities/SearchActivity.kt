/*
 * Hosts a three-tab search screen whose action-bar search box feeds typed text through a debounced
 * Rx pipeline. onCreateOptionsMenu wires the SearchView so each text change is pushed into
 * queryInput. observeQueries, started from onCreate, debounces that stream, stores each value that
 * survives in query on the main thread and republishes it on searchResults. The query string is
 * saved and restored when the activity is recreated, and written back into the search box when the
 * menu is built. Page changes in the view pager only swap the search hint, and a banner ad is
 * loaded for users who are not premium.
 */
package com.dalvitro.cinematics.ui.activities

import android.os.Bundle
import android.view.Menu
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.SearchView
import androidx.appcompat.app.ActionBar
import androidx.viewpager.widget.ViewPager
import com.PinkiePie
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.SharedPreferencesStore
import com.dalvitro.cinematics.ui.pager.SearchPagerAdapter
import com.dalvitro.cinematics.util.StringUtils
import javax.inject.Inject
import kotterknife.bindOptionalView
import kotterknife.bindView
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

class SearchActivity : BaseCloseActivity() {

    /**
     * A BehaviorSubject, so a new subscriber first gets the latest debounced query and then each
     * later one; it is set to null in onDestroy.
     */
    var searchResults: BehaviorSubject<String>? = BehaviorSubject.create()
        private set
    /**
     * Raw text from every SearchView change, before debouncing; observeQueries needs it non-null,
     * so it must run before onDestroy clears it.
     */
    var queryInput: BehaviorSubject<String>? = BehaviorSubject.create()
        private set

    @Inject
    lateinit var userManager: SharedPreferencesStore

    var searchView: SearchView? = null
        private set

    /**
     * Last debounced query; it is saved under the "query" key and put back into the search box
     * when the menu is built.
     */
    private var query: String? = ""

    override val layoutResource: Int
        get() = R.layout.activity_search

    val viewPager: ViewPager by bindView(R.id.pager)

    val mTabLayout: TabLayout by bindView(R.id.tabs)

    val bannerAd: AdView? by bindOptionalView(R.id.ad_view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before loadBannerAd, which reads userManager.
        CinematicsApplication.fromContext(this).dataComponent.injectSearchActivity(this)

        val actionBar = supportActionBar
        actionBar?.setDisplayShowHomeEnabled(false)
        actionBar?.setDisplayShowTitleEnabled(false)
        actionBar?.setIcon(R.color.transparent)

        setupViewPager()
        setupTabLayout()
        loadBannerAd()
        observeQueries()
    }

    fun observeQueries() {
        // Each value waits for its QueryDebounceFilter timer, and a newer value arriving first
        // discards it: typing "a" then "av" within 300 ms passes on only "av". Values are
        // delivered on the main thread, and errors are ignored.
        queryInput!!
            .debounce(QueryDebounceFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::setQuery)
            .subscribe({ searchResults?.onNext(it) }, IgnoreErrorAction)
    }

    fun setQuery(query: String?) {
        this.query = query
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.search_details, menu)

        val searchItem = menu.findItem(R.id.action_search)
        searchItem.expandActionView()

        // Setup the search view.
        searchView = searchItem.actionView as SearchView
        // apply makes the SearchView the receiver, so unqualified calls below, including setQuery,
        // go to the view rather than to the activity.
        searchView?.apply {
            // Set it to full-width.
            layoutParams.width = MATCH_PARENT

            // Always set this to expanded
            hasFocus()
            isIconified = false
            setIconifiedByDefault(false)
            requestFocusFromTouch()
            queryHint = getString(R.string.SearchMovies)
            // A very large maxWidth stops the SearchView's own width cap from undoing the
            // MATCH_PARENT width.
            maxWidth = 100000

            this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Every keystroke, including clearing the box, enters the debounce pipeline.
                    queryInput?.onNext(newText)
                    return true
                }

                // Returning false lets the SearchView carry out its default submit action.
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }
            })

            // Refills the box with the saved query and submits it; the text change also pushes the
            // query through queryInput again.
            if (!StringUtils.isNullOrEmpty(this@SearchActivity.query)) setQuery(this@SearchActivity.query, true)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()

        // With the subjects set to null, the ?. calls in the text listener and in the subscriber
        // do nothing after destruction.
        if (searchResults != null) {
            searchResults = null
        }

        if (queryInput != null) {
            queryInput = null
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the query saved by onSaveInstanceState; it is null when no value was saved.
        query = savedInstanceState.getString("query")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("query", query)
        super.onSaveInstanceState(outState)
    }

    fun setupTabLayout() {
        mTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        mTabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        mTabLayout.setupWithViewPager(viewPager)
    }

    fun setupViewPager() {
        // Create the adapter that will return a fragment for each of the three
        // primary sections of the activity.
        val titles = arrayOf<CharSequence>(

            getString(R.string.Movies),
            getString(R.string.Actors),
            getString(R.string.TVShows))

        val adapter = SearchPagerAdapter(supportFragmentManager, titles)

        // Set up the ViewPager with the sections adapter.
        viewPager.apply {
            // A limit of 2 keeps all three pages alive: from page 0, both pages 1 and 2 stay
            // created.
            offscreenPageLimit = 2
            this.adapter = adapter
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Positions 0 to 2 follow the order of the titles above; any other index gets
                    // an empty hint.
                    val str = when(position) {
                        0 -> getString(R.string.SearchMovies)
                        1 -> getString(R.string.SearchActors)
                        2 -> getString(R.string.SearchTVShows)
                        else -> ""
                    }

                    // searchView is null until the menu is created, so page changes before then
                    // leave the hint alone.
                    searchView?.queryHint = str

                    super.onPageSelected(position)
                }
            })
        }
    }

    fun loadBannerAd() {

        // Create the advert.
        if (!userManager.isPremium()) {

            // Post the loading for the advert.
            val adView = bannerAd
            // The ad view is optional in the layout, and posting defers loading until the view's
            // message queue runs the AdLoader.
            if (adView != null) {
                adView.post(AdLoader(adView))
            }
        }
    }
}
