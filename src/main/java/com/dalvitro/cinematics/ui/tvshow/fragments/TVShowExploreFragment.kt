/*
 * Hosts six TV show lists as tabs under a toolbar. init first sets the toolbar as the action bar,
 * then gives the pager its adapter, and only then links the tab layout, so the tabs are built from
 * titles the adapter already holds. The pager adapter creates one list fragment per position and
 * takes its tab labels from the title list passed in.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.PinkiePie
import com.google.android.material.tabs.TabLayout
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.ui.fragments.CinematicsFragment
import com.dalvitro.cinematics.ui.pager.BasePagerAdapter
import kotterknife.bindView

class TVShowExploreFragment : CinematicsFragment() {

    val viewPager: ViewPager by bindView(R.id.pager)

    val tabLayout: TabLayout by bindView(R.id.tabs)

    val toolbar: Toolbar by bindView(R.id.toolbar)

    class TVShowExploreListPagerAdapter(
        fragmentManager: FragmentManager,
        val titles: List<String>
    ) : BasePagerAdapter(fragmentManager) {
        // The page count follows titles, while getItem handles only indexes 0 to 5, so any extra
        // title would reach the exception below.
        override fun getCount() = titles.size

        override fun getItem(i: Int): Fragment {
            return when (i) {
                // retainInstance keeps each page fragment's instance across configuration changes.
                0 -> TvShowTrendingFragment().also { it.retainInstance = true }
                1 -> TvShowAnticipatedFragment().also { it.retainInstance = true }
                2 -> TVShowAiringTodayListingFragment().also { it.retainInstance = true }
                3 -> TVShowOnAirListingFragment().also { it.retainInstance = true }
                4 -> TVShowPopularListingFragment().also { it.retainInstance = true }
                5 -> TVShowTopRatedListingFragment().also { it.retainInstance = true }
                else -> throw Exception("Missing implementation for TV Show Explore List")
            }
        }

        // Labels are matched to pages by position, so the order of titles must follow the order of
        // getItem.
        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }

    override fun getFragmentResourceId(): Int = R.layout.fragment_tabs

    override fun getEnableTracking(): Boolean = false

    override fun init(view: View) {
        setHasOptionsMenu(true)
        setupToolbar()
        setupViewPager()
        setupTabLayout()
        loadBannerAd()
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // The main menu is inflated before super is called.
        inflater.inflate(R.menu.main, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    fun setupTabLayout() {
        // Scrollable mode lets the six tabs run wider than the screen.
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * The activity cast throws ClassCastException if the host is not an AppCompatActivity.
     */
    fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_menu_24dp)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.app_name)
        }
    }

    fun setupViewPager() {
        // The title order matches getItem: Trending is index 0 and Top Rated is index 5.
        val titles = mutableListOf(
            getString(R.string.Tab_Trending),
            getString(R.string.Tab_Anticipated),
            getString(R.string.Tab_AiringToday),
            getString(R.string.Tab_OnTheAir),
            getString(R.string.Tab_Popular),
            getString(R.string.Tab_TopRated)
        )

        val adapter = TVShowExploreListPagerAdapter(
            childFragmentManager,
            titles
        )

        viewPager.adapter = adapter
    }
}
