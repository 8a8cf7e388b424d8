/*
 * Shows rated titles as two swipeable pages, movies then TV shows, beneath a toolbar and a tab
 * strip. init sets up the toolbar first, then the pager with its TabAdapter, then links the tabs
 * to that pager, and finally calls loadBannerAd.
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

class AccountTabRatedFragment : CinematicsFragment() {
    override fun getFragmentResourceId() = R.layout.fragment_tabs

    /**
     * Bound lazily by id, so it resolves only once the fragment_tabs layout has been inflated.
     */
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
        // Index 0 names the movies page and index 1 the TV shows page, matching getItem.
        val titles = arrayOf<CharSequence>(getString(R.string.Movies), getString(R.string.TVShows))
        val adapter = TabAdapter(childFragmentManager, titles)
        viewPager.adapter = adapter
    }

    fun setupTabLayout() {
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        // Tabs are created from the adapter's page count and getPageTitle labels.
        tabLayout.setupWithViewPager(viewPager)
    }

    fun setupToolbar() {
        // Throws if the host activity is not an AppCompatActivity; the Rated title is set on the
        // toolbar and again on the resulting action bar.
        toolbar.title = getString(R.string.Rated)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_menu_24dp)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.Rated)
        }
    }

    class TabAdapter(fragmentManager: FragmentManager, private val titles: Array<CharSequence>) : FragmentTabAdapter(fragmentManager) {
        /**
         * Returns the total number of pages.
         */
        override fun getCount() = titles.size

        /**
         * Only positions 0 and 1 exist; any other position, for example 2 if titles held three
         * entries, throws.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> AccountMovieRatedFragment().apply { retainInstance = true }
            1 -> AccountTVShowRatedFragment().apply { retainInstance = true }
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
