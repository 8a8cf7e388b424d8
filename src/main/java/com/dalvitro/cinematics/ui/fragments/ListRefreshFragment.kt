package com.dalvitro.cinematics.ui.fragments

/**
 * Base of the paged list screens: loader returns raw T pages, convertItem turns each into an H
 * row, and the EndlessScrollListener asks for the next page near the end of the list. It is the
 * list base ListingFragment under the name the list screens use; SwipeRefreshListFragment adds
 * the pull to refresh on top.
 */
abstract class ListRefreshFragment<T, H> : ListingFragment<T, H>()
