/*
 * Builds the app's main screen: an action-bar toolbar and a scrollable strip of twelve titled tabs
 * over a swipeable pager, inflated from the layout named by getFragmentResourceId. The init method
 * runs the setup in a fixed order: toolbar, then the pager's adapter, then the tab strip linked to
 * that pager. The views are bound lazily by id, so they can only be used once the fragment's view
 * exists.
 */
package com.dalvitro.cinematics.ui.fragments

import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.PinkiePie
import com.google.android.material.tabs.TabLayout
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.ui.pager.TabsPagerAdapter
import kotterknife.bindView

/**
 * Tabs fragment.
 */
class TabsFragment : CinematicsFragment() {
    override fun getFragmentResourceId(): Int
        = R.layout.fragment_tabs

    override fun init(view: View) {
        // Without this call the fragment's onCreateOptionsMenu is never invoked and the main menu
        // does not appear.
        setHasOptionsMenu(true)

        // setupToolbar casts the host activity to AppCompatActivity, so hosting this fragment in
        // any other activity type throws a ClassCastException here.
        setupToolbar()
        setupViewPager()
        // Must run after setupViewPager: setupWithViewPager builds the tabs from the pager's
        // adapter, so linking before the adapter is set would leave the strip without tabs.
        setupTabLayout()

        loadBannerAd()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Gets the [ViewPager] element.
     * @return ViewPager
     */
    val viewPager: ViewPager by bindView(R.id.pager)

    /**
     * Gets the [TabLayout] element.
     * @return TabLayout
     */
    val tabLayout: TabLayout by bindView(R.id.tabs)

    /**
     * Gets the [Toolbar] element.
     * @return Toolbar
     */
    val toolbar: Toolbar by bindView(R.id.toolbar)

    /**
     * Sets up the tab layout with the view pager.
     */
    fun setupTabLayout() {
        // Scrollable mode lets the twelve tabs overflow the screen width instead of being squeezed
        // to fit.
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * Sets up the toolbar element for the fragment.
     */
    fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        (activity as AppCompatActivity).supportActionBar!!.apply {
            // Replaces the default up arrow with a menu icon on the home button.
            setHomeAsUpIndicator(R.drawable.ic_menu_24dp)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.app_name)
        }
    }

    /**
     * Sets up the viewpager and tabs inside the view.
     */
    fun setupViewPager() {

        // The array order is the tab order handed to the adapter, so adding or moving a tab means
        // editing this list.
        val tabTitles = arrayOf<CharSequence>(
                getString(R.string.Tab_NowPlaying),
                getString(R.string.Tab_TopBoxOffice),
                getString(R.string.Tab_Anticipated),
                getString(R.string.Tab_Upcoming),
                getString(R.string.Tab_Trending),
                getString(R.string.Tab_TopRated),
                getString(R.string.Tab_NewDvdReleases),
                getString(R.string.Tab_UpcomingDvdReleases),
                getString(R.string.Tab_TopRentals),
                getString(R.string.Tab_OnNetflix),
                getString(R.string.Tab_OnAmazon),
                getString(R.string.Tab_IMDbTop250)
        )

        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.adapter = TabsPagerAdapter(childFragmentManager, tabTitles)
    }
}
