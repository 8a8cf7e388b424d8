/*
 * Shows a two-tab favorites screen. init sets the toolbar as the activity's support action bar,
 * attaches a pager adapter with one page for movie favorites and one for TV show favorites, and
 * then links the tab strip to the pager. The tab strip builds its tabs from the adapter already
 * set on the pager, so setupViewPager runs before setupTabLayout. The pages are created through
 * childFragmentManager, so they belong to this fragment rather than to the activity.
 */
package com.dalvitro.cinematics.ui.fragments

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.PinkiePie
import com.google.android.material.tabs.TabLayout
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.ui.pager.BasePagerAdapter
import kotterknife.bindView

class FavoritesFragment : CinematicsFragment() {

    val viewPager: ViewPager by bindView(R.id.pager)

    val tabLayout: TabLayout by bindView(R.id.tabs)

    val toolbar: Toolbar by bindView(R.id.toolbar)

    override fun getFragmentResourceId(): Int
        = R.layout.fragment_tabs

    override fun init(view: View) {
        // Lets this fragment take part in the options menu, including the home button set up in
        // setupToolbar.
        setHasOptionsMenu(true)
        setupToolbar()
        setupViewPager()
        setupTabLayout()
        loadBannerAd()
    }

    fun setupTabLayout() {
        // Scrollable mode keeps each tab at its natural width, and center gravity centers the tabs
        // when they don't fill the strip.
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER

        // Creates one tab per adapter page, labelled by getPageTitle, and keeps tab selection and
        // page scrolling in step.
        tabLayout.setupWithViewPager(viewPager)
    }

    fun setupToolbar() {
        toolbar.title = getString(R.string.Favorites)

        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        // supportActionBar has a nullable type, hence the check; the home-as-up slot is reused to
        // show a menu icon.
        val ab = (activity as AppCompatActivity).supportActionBar
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_menu_24dp)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setTitle(getString(R.string.Favorites))
        }
    }

    fun setupViewPager() {

        val movieTitle = getString(R.string.Movies)
        val tvTitle = getString(R.string.TVShows)

        // The order must match getItem, with index 0 for movies and index 1 for TV shows, and the
        // array length sets the page count.
        val titles = arrayOf<CharSequence>(movieTitle, tvTitle)

        val adapter = FavoritesPagerAdapter(childFragmentManager,
                titles)

        viewPager.adapter = adapter
    }

    /**
     * The page count comes from the titles array, while the pages themselves are fixed in getItem.
     */
    class FavoritesPagerAdapter(fragmentManager: FragmentManager, private val Titles: Array<CharSequence>) : BasePagerAdapter(fragmentManager) {


        override fun getCount(): Int {
            return Titles.size
        }

        /**
         * Any position other than 0 or 1 throws, so a titles array with more than two entries
         * would fail on the third page.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    val mff = AccountMovieFavoritesFragment()
                    // Keeps the page fragment instance across configuration changes instead of
                    // recreating it.
                    mff.retainInstance = true
                    mff
                }
                1 -> {
                    val tvff = AccountTVShowFavoritesFragment()
                    tvff.retainInstance = true
                    tvff
                }
                else -> throw Exception("$position does not exist within TabAdapter.")
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return Titles[position]
        }
    }
}
