/*
 * Shows rated movies and TV shows as two swipeable tabs under a toolbar. init sets up the toolbar,
 * then the pager adapter, then the tab strip, which takes its labels from that adapter.
 * RatedTabAdapter creates a fresh child fragment per position and draws its count and titles from
 * the array it is given.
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

class RatedFragment : CinematicsFragment() {

    override fun getFragmentResourceId() = R.layout.fragment_tabs

    /**
     * Looked up lazily on first access, so valid only after the layout is inflated.
     */
    val viewPager: ViewPager by bindView(R.id.pager)

    val tabLayout: TabLayout by bindView(R.id.tabs)

    val toolbar: Toolbar by bindView(R.id.toolbar)

    override fun init(view: View) {
        setHasOptionsMenu(true)

        setupToolbar()
        // Runs before setupTabLayout so the linked tabs find the adapter's titles.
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
        toolbar.setTitle(getString(R.string.Rated))
        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setHomeAsUpIndicator(R.drawable.ic_menu_24dp)
                setDisplayHomeAsUpEnabled(true)
                setTitle(R.string.Rated)
            }
        }
    }

    fun setupViewPager() {
        val titles = arrayOf<CharSequence>(getString(R.string.Movies), getString(R.string.TVShows))

        viewPager.adapter = RatedTabAdapter(childFragmentManager, titles)
    }

    class RatedTabAdapter(fragmentManager: FragmentManager,
                          private val titles: Array<CharSequence>
    ): BasePagerAdapter(fragmentManager) {

        override fun getCount() = titles.size

        /**
         * Only 0 and 1 map to pages while titles holds two entries; adding a third title makes
         * position 2 reach the throw.
         */
        override fun getItem(position: Int): Fragment = when(position) {
            0 -> AccountMovieRatedFragment().apply { retainInstance = true }
            1 -> AccountTVShowRatedFragment().apply { retainInstance = true }
            else -> throw Exception("$position does not exist within TabAdapter.")
        }

        override fun getPageTitle(position: Int): CharSequence? = titles[position]
    }

}
