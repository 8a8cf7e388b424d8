package com.dalvitro.cinematics.ui.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.FavoritesStore
import com.dalvitro.cinematics.data.RatingsStore
import com.dalvitro.cinematics.data.UserManager
import com.dalvitro.cinematics.data.WatchlistStore
import com.dalvitro.cinematics.ui.IGridToggle
import com.dalvitro.cinematics.ui.fragments.AccountListFragment
import com.dalvitro.cinematics.ui.fragments.DiscoverFragment
import com.dalvitro.cinematics.ui.fragments.FavoritesFragment
import com.dalvitro.cinematics.ui.fragments.PopularPeopleFragment
import com.dalvitro.cinematics.ui.fragments.RatedFragment
import com.dalvitro.cinematics.ui.fragments.RecommendationsFragment
import com.dalvitro.cinematics.ui.fragments.RemindersFragment
import com.dalvitro.cinematics.ui.fragments.TabsFragment
import com.dalvitro.cinematics.ui.fragments.WatchlistFragment
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowExploreFragment
import com.dalvitro.cinematics.util.IntentBuilder
import com.google.android.material.navigation.NavigationView
import javax.inject.Inject
import kotterknife.bindView
import rx.Observable
import rx.subjects.PublishSubject

/**
 * The home screen: a navigation drawer over one top-level screen at a time, the movie tabs first.
 * Each hosted fragment brings its own toolbar with a menu icon, which opens the drawer. The
 * screens' shared menu gives search and the grid/list choice, which reaches the list fragments
 * through [IGridToggle].
 */
class MainActivity : BaseActivity(), IGridToggle {

    @Inject
    lateinit var userManager: UserManager
    @Inject
    lateinit var favoriteManager: FavoritesStore
    @Inject
    lateinit var watchlistManager: WatchlistStore
    @Inject
    lateinit var ratingsManager: RatingsStore

    val drawerLayout: DrawerLayout by bindView(R.id.drawer_layout)

    val navigationView: NavigationView by bindView(R.id.nav_view)

    private val gridToggleSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * The sign-in state the drawer header was built for.
     */
    private var headerSignedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before the layout, because the drawer header reads the user state.
        CinematicsApplication.fromContext(this).dataComponent.injectMainActivity(this)
        setContentView(R.layout.activity_main)

        headerSignedIn = isSignedIn()
        navigationView.setNavigationItemSelectedListener { item -> onDrawerItemSelected(item) }

        // After a re-creation the fragment manager puts back the screen that was showing.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.nav_movies)
            showScreen(TabsFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        // The header shows the state it was inflated with, so it is built again after a sign-in
        // or sign-out elsewhere.
        val signedIn = isSignedIn()
        if (signedIn != headerSignedIn) {
            headerSignedIn = signedIn
            navigationView.removeHeaderView(navigationView.getHeaderView(0))
            navigationView.inflateHeaderView(R.layout.nav_header_main)
        }
    }

    override fun onDestroy() {
        favoriteManager.close()
        watchlistManager.close()
        ratingsManager.close()
        super.onDestroy()
    }

    override fun gridToggleChanges(): Observable<Boolean> = gridToggleSubject.asObservable()

    /**
     * Signed in means an account and a session, as the account features need.
     */
    fun isSignedIn(): Boolean = userManager.account != null && !userManager.sessionToken.isNullOrEmpty()

    fun onDrawerItemSelected(item: MenuItem): Boolean {
        drawerLayout.closeDrawer(GravityCompat.START)

        // The account screens load for the signed-in account; signed out, their items lead to the
        // sign-in and stay unselected. With an account whose session has lapsed, the four account
        // list screens ask to connect to TMDB again themselves.
        val accountLists = listOf(R.id.nav_favorites, R.id.nav_watchlist, R.id.nav_rated, R.id.nav_recommendations)
        if ((item.itemId == R.id.nav_lists && !isSignedIn()) || (item.itemId in accountLists && userManager.account == null)) {
            IntentBuilder.forActivity(this, LoginActivity::class.java).start()
            return false
        }

        when (item.itemId) {
            R.id.nav_movies -> showScreen(TabsFragment())
            R.id.nav_tvshows -> showScreen(TVShowExploreFragment())
            R.id.nav_discover -> showScreen(DiscoverFragment())
            R.id.nav_popular_people -> showScreen(PopularPeopleFragment())
            R.id.nav_reminders -> showScreen(RemindersFragment())
            R.id.nav_lists -> showScreen(AccountListFragment())
            R.id.nav_favorites -> showScreen(FavoritesFragment())
            R.id.nav_watchlist -> showScreen(WatchlistFragment())
            R.id.nav_rated -> showScreen(RatedFragment())
            R.id.nav_recommendations -> showScreen(RecommendationsFragment())
            R.id.nav_search -> {
                IntentBuilder.forActivity(this, SearchActivity::class.java).start()
                return false
            }
            R.id.nav_settings -> {
                IntentBuilder.forActivity(this, PreferenceActivity::class.java).start()
                return false
            }
            else -> return false
        }
        return true
    }

    /**
     * Puts the fragment in the content frame in place of the screen that was there.
     */
    fun showScreen(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Only the choice that is not in force is offered.
        val grid = userManager.isGridViewEnabled()
        menu.findItem(R.id.action_view_grid)?.isVisible = !grid
        menu.findItem(R.id.action_view_list)?.isVisible = grid
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The hosted screens show a menu icon in place of the back arrow.
            android.R.id.home -> drawerLayout.openDrawer(GravityCompat.START)
            R.id.action_search -> IntentBuilder.forActivity(this, SearchActivity::class.java).start()
            R.id.action_view_grid -> setGridView(true)
            R.id.action_view_list -> setGridView(false)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Stores the grid/list choice and tells the list fragments.
     */
    fun setGridView(grid: Boolean) {
        userManager.setGridViewEnabled(grid)
        invalidateOptionsMenu()
        gridToggleSubject.onNext(grid)
    }

    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }
}
