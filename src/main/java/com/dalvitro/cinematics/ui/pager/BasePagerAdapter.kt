package com.dalvitro.cinematics.ui.pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Base of the tab pagers: each subclass gives the page count, the fragment at each position and
 * its tab title. Pages are nested fragments, so the fragment manager passed in is the host's child
 * manager (or the activity's for a pager in an activity).
 */
abstract class BasePagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager)
