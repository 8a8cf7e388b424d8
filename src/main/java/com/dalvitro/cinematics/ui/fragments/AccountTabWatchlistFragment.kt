/*
 * Shows the watchlist as two swipeable pages, movies then TV shows, beneath a toolbar and a tab
 * strip. init installs the toolbar as the action bar, attaches a TabAdapter to the ViewPager,
 * links the TabLayout to it and then calls loadBannerAd; all three views come from fragment_tabs
 * through lazy bindView lookups.
 */
package com.dalvitro.cinematics.ui.fragments

import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.view.View

import com.PinkiePie
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.ui.adapters.FragmentTabAdapter
import kotterknife.bindView

class AccountTabWatchlistFragment : CinematicsFragment() {
    override fun getFragmentResourceId() = R.layout.fragment_tabs

    val viewPager: ViewPager by bindView(R.id.pager)

    val tabLayout: TabLayout by bindView(R.id.tabs)

    val toolbar: Toolbar by bindView(R.id.toolbar)

    override fun init(view: View) {
        setHasOptionsMenu(true)
        setupToolbar()
        setupViewPager()
        setupTabLayout()
        loadBannerAd()
    }

    fun setupViewPager() {
        // Order fixes the page titles: 0 is movies and 1 is TV shows, as in getItem.
        val titles = arrayOf<CharSequence>(getString(R.string.Movies), getString(R.string.TVShows))
        val adapter = TabAdapter(childFragmentManager, titles)
        viewPager.adapter = adapter
    }

    fun setupTabLayout() {
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        // Each adapter page gets one tab, labelled through getPageTitle; selecting a tab moves the
        // pager.
        tabLayout.setupWithViewPager(viewPager)
    }

    fun setupToolbar() {
        // Requires an AppCompatActivity host, otherwise the casts below throw; the title is
        // applied to the toolbar and again to its action bar.
        toolbar.title = getString(R.string.Watchlist)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_menu_24dp)
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(R.string.Watchlist))
        }
    }

    class TabAdapter(fragmentManager: FragmentManager, private val titles: Array<CharSequence>) : FragmentTabAdapter(fragmentManager) {
        /**
         * Returns the total number of pages.
         */
        override fun getCount() = titles.size

        /**
         * Positions 0 and 1 map to the movie and TV show watchlists, each retained across
         * configuration changes; any other position throws.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> AccountMovieWatchlistFragment().apply { retainInstance = true }
            1 -> AccountTVShowWatchlistFragment().apply { retainInstance = true }
            else -> throw Exception("$position does not exist within TabAdapter.")
        }

        /**
         * This method may be called by the ViewPager to obtain a title string
         * to describe the specified page.
         *
         * @param position A position
         * @return A title
         */
        override fun getPageTitle(position: Int) = titles[position]
    }
}
