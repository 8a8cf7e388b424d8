/*
 * Shows the movie and TV show watchlists as two swipeable tabs under a toolbar. init installs the
 * toolbar as the action bar, gives the pager its adapter, then links the tab strip, which reads
 * its labels from that adapter. WatchlistTabAdapter creates one child fragment per position and
 * takes its count and titles from the given array.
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

class WatchlistFragment : CinematicsFragment() {

    override fun getFragmentResourceId() = R.layout.fragment_tabs

    val viewPager: ViewPager by bindView(R.id.pager)

    val tabLayout: TabLayout by bindView(R.id.tabs)

    val toolbar: Toolbar by bindView(R.id.toolbar)

    /**
     * Order matters: the adapter is set before setupTabLayout links the tabs to the pager.
     */
    override fun init(view: View) {
        setHasOptionsMenu(true)

        setupToolbar()
        setupViewPager()
        setupTabLayout()
        loadBannerAd()
    }

    fun setupTabLayout() {
        tabLayout.apply {
            tabMode = TabLayout.MODE_SCROLLABLE
            tabGravity = TabLayout.GRAVITY_CENTER
            setupWithViewPager(viewPager)
        }
    }

    fun setupToolbar() {
        toolbar.setTitle(getString(R.string.Watchlist))
        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            // If supportActionBar is null, the home icon and title steps are skipped.
            supportActionBar?.apply {
                // Replaces the default up arrow with the menu drawable.
                setHomeAsUpIndicator(R.drawable.ic_menu_24dp)
                setDisplayHomeAsUpEnabled(true)
                setTitle(getString(R.string.Watchlist))
            }
        }
    }

    fun setupViewPager() {
        val titles = arrayOf<CharSequence>(getString(R.string.Movies), getString(R.string.TVShows))

        viewPager.adapter = WatchlistTabAdapter(childFragmentManager, titles)
    }

    class WatchlistTabAdapter(fragmentManager: FragmentManager,
                              private val titles: Array<CharSequence>
    ): BasePagerAdapter(fragmentManager) {

        override fun getCount() = titles.size

        /**
         * Position 0 is movies and 1 is TV shows; any other value throws, so getCount and titles
         * must stay at two.
         */
        override fun getItem(position: Int): Fragment = when(position) {
            0 -> AccountMovieWatchlistFragment().apply { retainInstance = true }
            1 -> AccountTVShowWatchlistFragment().apply { retainInstance = true }
            else -> throw Exception("$position does not exist within TabAdapter.")
        }

        /**
         * Indexes titles directly, so an out-of-range position throws.
         */
        override fun getPageTitle(position: Int): CharSequence? = titles[position]
    }

}
