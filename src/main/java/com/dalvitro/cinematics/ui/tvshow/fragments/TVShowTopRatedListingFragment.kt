/*
 * Shows top-rated TV shows in a swipe-to-refresh list by filling in the hooks of
 * SwipeRefreshListFragment. onCreate injects tmdbService. loader then uses it to request one page
 * at a time in the user's language and reduces each TvShowResults to its shows through
 * TopRatedResultsExtractor. convertItem wraps each TvShow as a TvShowListViewItem, and
 * setupAdapter builds a LeastAdapter with a list binder and a grid binder for that item class.
 * Tapping an item in either layout opens TvShowDetailsActivity with the item, animating the row's
 * image as a shared element.
 */
package com.dalvitro.cinematics.ui.tvshow.fragments

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.ui.ListType
import com.dalvitro.cinematics.ui.fragments.SwipeRefreshListFragment
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowGridListItemViewBinder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewBinder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListViewItem
import com.dalvitro.cinematics.util.IntentBuilder

import io.c0nnector.github.least.LeastAdapter

import rx.Observable

import javax.inject.Inject

class TVShowTopRatedListingFragment : SwipeRefreshListFragment<TvShow, TvShowListViewItem>() {
    /**
     * Set by injectTVShowTopRatedListingFragment in onCreate; reading it earlier, as loader does,
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tmdbService: TmdbService


    /**
     * These three getters hand fixed labels for this screen to the base class.
     */
    override fun getEventName(): String
        = "TV Shows Top Rated"

    override fun getEventType(): String
        = "TV Show"

    override fun getEventCategory(): String
        = "View"


    override fun convertItem(tvShow: TvShow, listType: ListType): TvShowListViewItem {
        return TvShowListViewItem.Convert(tvShow, listType)
    }

    override fun setupAdapter(): LeastAdapter {
        // context!! throws if the fragment is not attached, so setupAdapter must run while it is
        // attached.
        val itemBinder = TvShowListItemViewBinder(context!!,
                TvShowListViewItem::class.java,
                TvShowListItemViewHolder::class.java,
                R.layout.list_item_title)

        itemBinder.setListItemClickListener({ viewHolder, item, position ->
            val transitionName = "transition:image"
            // The shared-element name must match the one on the image in TvShowDetailsActivity, or
            // the animation has nothing to connect to.
            val transitionPair = Pair<View, String>(viewHolder.image, transitionName)
            // The cast requires the host context to be an Activity.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, transitionPair)

            // The converted item travels under the key "tvshow", which the details activity must
            // read with that same key.
            IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
                    .withParcelable("tvshow", item.convert())
                    .startWithOptions(options)
        })

        val gridBinder = TvShowGridListItemViewBinder(context!!,
                TvShowListViewItem::class.java,
                TvShowGridItemViewHolder::class.java,
                R.layout.grid_item_title)

        // Behaves the same as the list binder's listener, so a tap opens the details screen in
        // either layout.
        gridBinder.setListItemClickListener({ viewHolder, item, position ->
            val transitionName = "transition:image"
            val transitionPair = Pair<View, String>(viewHolder.image, transitionName)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, transitionPair)

            IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
                    .withParcelable("tvshow", item.convert())
                    .startWithOptions(options)
        })

        return LeastAdapter.Builder()
                .binder(itemBinder)
                .binder(gridBinder)
                .enableSingleMulti(true)
                .build(context)
    }

    override fun loader(page: Int): Observable<List<TvShow>> {
        // Query parameters for the request; only the language is sent for this listing.
        val map = object : HashMap<String, String>() {
            init {
                put("language", userManager.getLanguage())
            }
        }
        return tmdbService.tvListTopRated(page, map).map(TopRatedResultsExtractor)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment add entries to the host's options menu.
        setHasOptionsMenu(true)

        val component = CinematicsApplication.fromFragment(this).dataComponent
        component.injectTVShowTopRatedListingFragment(this)
    }


}
