/*
 * Shows favorites as two swipeable pages, movies then TV shows, under a toolbar and a tab strip.
 * init installs the toolbar as the action bar, gives the ViewPager a TabAdapter over the two
 * titles, then links the TabLayout to that pager so each page gets a tab.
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

class AccountTabFavoritesFragment : CinematicsFragment() {

    override fun getFragmentResourceId(): Int = R.layout.fragment_tabs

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
        // Title order must match the positions getItem handles: index 0 is movies and index 1 is
        // TV shows.
        val titles = arrayOf<CharSequence>(getString(R.string.Movies), getString(R.string.TVShows))
        // The pages become nested fragments owned by this fragment through its child fragment
        // manager.
        val adapter = TabAdapter(childFragmentManager, titles)
        viewPager.adapter = adapter
    }

    fun setupTabLayout() {
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        // Builds one tab per adapter page, labelled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager)
    }

    fun setupToolbar() {
        // The casts below throw unless the host is an AppCompatActivity; the title goes on the
        // toolbar and again on the action bar made from it.
        toolbar.title = getString(R.string.Favorites)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_menu_24dp)
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(R.string.Favorites))
        }
    }

    /**
     * getCount follows titles, but getItem covers only positions 0 and 1, so three titles would
     * make the pager ask for position 2 and throw.
     */
    class TabAdapter(fragmentManager: FragmentManager, private val titles: Array<CharSequence>) : FragmentTabAdapter(fragmentManager) {
        /**
         * Returns the total number of pages.
         */
        override fun getCount() = titles.size

        override fun getItem(position: Int): Fragment = when (position) {
            // Each page fragment is kept across configuration changes.
            0 -> AccountMovieFavoritesFragment().apply { retainInstance = true }
            1 -> AccountTVShowFavoritesFragment().apply { retainInstance = true }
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
