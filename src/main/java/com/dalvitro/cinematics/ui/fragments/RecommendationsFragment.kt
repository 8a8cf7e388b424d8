/*
 * Shows movie and TV show recommendations as two swipeable tabs under a toolbar. init configures
 * the toolbar, installs the pager adapter, then binds the tab strip to the pager so its labels
 * come from the adapter. RecommendationsTabAdapter builds a new child fragment per position, with
 * count and titles taken from the array passed in.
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

class RecommendationsFragment : CinematicsFragment() {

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
        // Must precede setupTabLayout so the tabs are built from this adapter's titles.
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
        toolbar.setTitle(getString(R.string.Recommendations))
        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setHomeAsUpIndicator(R.drawable.ic_menu_24dp)
                setDisplayHomeAsUpEnabled(true)
                setTitle(getString(R.string.Recommendations))
            }
        }
    }

    fun setupViewPager() {
        val titles = arrayOf<CharSequence>(getString(R.string.Movies), getString(R.string.TVShows))

        // Uses the child fragment manager so the tab pages live under this fragment.
        viewPager.adapter = RecommendationsTabAdapter(childFragmentManager, titles)
    }

    class RecommendationsTabAdapter(fragmentManager: FragmentManager,
                                    private val titles: Array<CharSequence>
    ): BasePagerAdapter(fragmentManager) {

        override fun getCount() = titles.size

        /**
         * retainInstance keeps each page instance across configuration changes; positions beyond 1
         * throw.
         */
        override fun getItem(position: Int): Fragment = when(position) {
            0 -> AccountMovieRecommendationsFragment().apply { retainInstance = true }
            1 -> AccountTVShowRecommendationsFragment().apply { retainInstance = true }
            else -> throw Exception("$position does not exist within TabAdapter.")
        }

        override fun getPageTitle(position: Int): CharSequence? = titles[position]
    }

}
