package com.dalvitro.cinematics.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dalvitro.cinematics.ui.fragments.AnticipatedFragment
import com.dalvitro.cinematics.ui.fragments.IMDbTop250Fragment
import com.dalvitro.cinematics.ui.fragments.NewDVDReleasesFragment
import com.dalvitro.cinematics.ui.fragments.NowPlayingFragment
import com.dalvitro.cinematics.ui.fragments.OnAmazonFragment
import com.dalvitro.cinematics.ui.fragments.OnNetflixFragment
import com.dalvitro.cinematics.ui.fragments.TopBoxOfficeFragment
import com.dalvitro.cinematics.ui.fragments.TopRatedFragment
import com.dalvitro.cinematics.ui.fragments.TopRentalsFragment
import com.dalvitro.cinematics.ui.fragments.TrendingFragment
import com.dalvitro.cinematics.ui.fragments.UpcomingDVDReleasesFragment
import com.dalvitro.cinematics.ui.fragments.UpcomingFragment

/**
 * The twelve movie list tabs of the main screen. Positions follow the title order TabsFragment
 * passes in: now playing, top box office, anticipated, upcoming, trending, top rated, new DVD
 * releases, upcoming DVD releases, top rentals, on Netflix, on Amazon, IMDb top 250.
 */
class TabsPagerAdapter(fragmentManager: FragmentManager, private val titles: Array<CharSequence>) : BasePagerAdapter(fragmentManager) {

    override fun getCount(): Int = titles.size

    /**
     * A position without a branch here throws, so a title added without its fragment crashes.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = when (position) {
            0 -> NowPlayingFragment()
            1 -> TopBoxOfficeFragment()
            2 -> AnticipatedFragment()
            3 -> UpcomingFragment()
            4 -> TrendingFragment()
            5 -> TopRatedFragment()
            6 -> NewDVDReleasesFragment()
            7 -> UpcomingDVDReleasesFragment()
            8 -> TopRentalsFragment()
            9 -> OnNetflixFragment()
            10 -> OnAmazonFragment()
            11 -> IMDbTop250Fragment()
            else -> throw Exception("$position does not exist within TabsPagerAdapter.")
        }
        // The list fragment instance is kept across configuration changes.
        fragment.retainInstance = true
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
