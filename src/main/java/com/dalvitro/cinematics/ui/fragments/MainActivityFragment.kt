/*
 * Builds the main screen of tabs: it sets the toolbar as the host activity's action bar, fills a
 * ViewPager with a titled adapter and links a scrollable TabLayout to it. The init steps run in a
 * fixed order, so the toolbar exists before it is styled and the pager has its adapter before the
 * tabs read it.
 */
package com.dalvitro.cinematics.ui.fragments

import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import com.PinkiePie
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.ui.adapters.TabsPagerAdapter
import kotterknife.bindView

/**
 * This fragment takes care of displaying the tab view on the main activity using a ViewPager and TabLayout
 */
class MainActivityFragment : CinematicsFragment() {

    /**
     * The bound views are looked up on first access, so they are only usable once the fragment's
     * layout has been inflated.
     */
    val viewPager: ViewPager by bindView(R.id.pager)

    val tabLayout: TabLayout by bindView(R.id.tabs)

    val toolbar: Toolbar by bindView(R.id.toolbar)

    override val fragmentResourceId: Int
        get() = R.layout.fragment_tabs

    /**
     * setupViewPager must run before setupTabLayout, because setupWithViewPager takes its tabs and
     * titles from the pager's adapter.
     */
    override fun init(view: View) {
        setHasOptionsMenu(true)
        setupToolbar()
        setupViewPager()
        setupTabLayout()
        loadBannerAd()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // The double-bang assertion throws if the menu inflater is null.
        inflater!!.inflate(R.menu.main, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    fun setupViewPager() {
        // Add tab titles
        val tabs = arrayOf<CharSequence>(getString(R.string.Tab_NowPlaying),
                getString(R.string.Tab_TopBoxOffice),
                getString(R.string.Tab_Anticipated),
                getString(R.string.Tab_Upcoming),
                getString(R.string.Tab_Trending),
                getString(R.string.Tab_TopRated),
                getString(R.string.Tab_NewDvdReleases),
                getString(R.string.Tab_UpcomingDvdReleases),
                getString(R.string.Tab_TopRentals),
                (getString(R.string.Tab_OnNetflix)),
                getString(R.string.Tab_OnAmazon),
                getString(R.string.Tab_IMDbTop250))
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        val adapter = TabsPagerAdapter(childFragmentManager, tabs)

        // Apply adapter
        viewPager.adapter = adapter
    }

    fun setupTabLayout() {
        // Apply scroll tab mode for tabLayout
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // Centre gravity keeps a short tab strip centred in the scrollable tab row.
        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER

        // Attach tabLayout to ViewPager
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * The host must be an AppCompatActivity, or the cast throws.
     */
    fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        // The action bar is non-null here because setSupportActionBar was called just above.
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_menu_24dp)

        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.title = getString(R.string.app_name)
    }
}
