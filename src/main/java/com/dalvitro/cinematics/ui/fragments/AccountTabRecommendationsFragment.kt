/*
 * Shows recommendations in two swipeable pages, movies then TV shows, with a toolbar and a tab
 * strip above them. Setup in init runs toolbar, pager, tabs, then banner; the tab strip reads its
 * labels from the same titles array the adapter is built with.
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

class AccountTabRecommendationsFragment : CinematicsFragment() {
    override fun getFragmentResourceId() = R.layout.fragment_tabs

    val viewPager: ViewPager by bindView(R.id.pager)

    val tabLayout: TabLayout by bindView(R.id.tabs)

    val toolbar: Toolbar by bindView(R.id.toolbar)

    override fun init(view: View) {
        // Opts this fragment into the host's options menu callbacks.
        setHasOptionsMenu(true)
        setupToolbar()
        setupViewPager()
        setupTabLayout()
        loadBannerAd()
    }

    fun setupViewPager() {
        val titles = arrayOf<CharSequence>(getString(R.string.Movies), getString(R.string.TVShows))
        // Pages are nested fragments owned by this fragment through its child fragment manager.
        val adapter = TabAdapter(childFragmentManager, titles)
        viewPager.adapter = adapter
    }

    fun setupTabLayout() {
        // Tabs scroll rather than stretch, and are centred in the strip.
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        tabLayout.setupWithViewPager(viewPager)
    }

    fun setupToolbar() {
        toolbar.title = getString(R.string.Recommendations)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.apply {
            // Replaces the default up arrow with the menu icon while keeping the home button
            // shown.
            setHomeAsUpIndicator(R.drawable.ic_menu_24dp)
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(R.string.Recommendations))
        }
    }

    /**
     * getCount is the titles length, 2 here, which must stay in step with the cases getItem
     * handles.
     */
    class TabAdapter(fragmentManager: FragmentManager, private val titles: Array<CharSequence>) : FragmentTabAdapter(fragmentManager) {
        /**
         * Returns the total number of pages.
         */
        override fun getCount() = titles.size

        override fun getItem(position: Int): Fragment = when (position) {
            0 -> AccountMovieRecommendationsFragment().apply { retainInstance = true }
            // Like position 0, this page is retained across configuration changes; positions
            // beyond 1 throw.
            1 -> AccountTVShowRecommendationsFragment().apply { retainInstance = true }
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
