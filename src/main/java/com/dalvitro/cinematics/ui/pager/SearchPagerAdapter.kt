package com.dalvitro.cinematics.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dalvitro.cinematics.ui.fragments.ActorSearchFragment
import com.dalvitro.cinematics.ui.fragments.MovieSearchFragment
import com.dalvitro.cinematics.ui.tvshow.fragments.TVShowSearchFragment

/**
 * The three search tabs: movies, people and TV shows, in the title order SearchActivity passes in.
 * Each page takes its queries from the activity's searchResults subject.
 */
class SearchPagerAdapter(fragmentManager: FragmentManager, private val titles: Array<CharSequence>) : BasePagerAdapter(fragmentManager) {

    override fun getCount(): Int = titles.size

    /**
     * A position without a branch here throws, so a title added without its fragment crashes.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> MovieSearchFragment()
        1 -> ActorSearchFragment()
        2 -> TVShowSearchFragment()
        else -> throw Exception("$position does not exist within SearchPagerAdapter.")
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
