/*
 * Loads pages of TV shows airing today from the TMDB service and shows them as a title list or
 * grid, both of which open a details screen on click. loader sends the requested page and the
 * user's language, then strips each response down to its results list. The base swipe-refresh
 * fragment receives that list and turns each show into a view item through convertItem. onCreate
 * fills tmdbService by injection, so loader depends on onCreate having run first.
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
import com.dalvitro.cinematics.tmdb.models.TvShowResults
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
import io.c0nnector.github.least.ListItemListener
import rx.Observable
import rx.functions.Func1
import javax.inject.Inject

class TVShowAiringTodayListingFragment : SwipeRefreshListFragment<TvShow, TvShowListViewItem>() {
    // Extracts the list of shows from a results page.
    private class ResultsMapper : Func1<TvShowResults, List<TvShow>> {
        /**
         * Returns the results field unchanged, with no filtering or sorting.
         */
        override fun call(results: TvShowResults): List<TvShow> {
            return results.results
        }

        companion object {
            /**
             * One shared instance serves every loader call, which works because the mapper keeps
             * no state.
             */
            val instance = ResultsMapper()
        }
    }

    /**
     * Set by the injection call in onCreate; as a lateinit, reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tmdbService: TmdbService

    /**
     * The language is read from userManager on every call, so a language change takes effect on
     * the next page fetched.
     */
    override fun loader(page: Int): Observable<List<TvShow>> =
            tmdbService.tvListAiringToday(page, hashMapOf("language" to userManager.language))
                .map(ResultsMapper.instance)

    override fun convertItem(tvShow: TvShow, listType: ListType): TvShowListViewItem =
            TvShowListViewItem.Convert(tvShow, listType)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // This runs after super.onCreate and before any page load, because loader reads
        // tmdbService.
        CinematicsApplication.fromFragment(this).dataComponent.injectTVShowAiringTodayListingFragment(this)
    }

    override fun setupAdapter(): LeastAdapter {
        // context!! throws if the fragment is not attached when the adapter is built.
        val titleListBinder = TvShowListItemViewBinder(
            context!!,
            TvShowListViewItem::class.java,
            TvShowListItemViewHolder::class.java,
            R.layout.list_item_title
        )

        titleListBinder.setListItemClickListener(object :
            ListItemListener<TvShowListItemViewHolder, TvShowListViewItem> {
            override fun onListItemClick(
                holder: TvShowListItemViewHolder,
                item: TvShowListViewItem,
                position: Int
            ) {
                // context is cast to Activity. The holder's image is paired with the name
                // "transition:image", and Android only animates it if the target view has the same
                // transition name.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context as Activity,
                    Pair<View, String>(
                        holder.image,
                        "transition:image"
                    )
                )

                val builder = IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
                // The view item is turned back into its show and passed to the details activity
                // under the "tvshow" key.
                builder.withParcelable("tvshow", item.convert())
                builder.startWithOptions(options)
            }
        })

        // Same click behaviour as the title binder, applied to the grid layout and its view
        // holder.
        val gridListBinder = TvShowGridListItemViewBinder(
            context!!,
            TvShowListViewItem::class.java,
            TvShowGridItemViewHolder::class.java,
            R.layout.grid_item_title
        )

        gridListBinder.setListItemClickListener(object :
            ListItemListener<TvShowGridItemViewHolder, TvShowListViewItem> {
            override fun onListItemClick(
                holder: TvShowGridItemViewHolder,
                item: TvShowListViewItem,
                position: Int
            ) {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context as Activity,
                    Pair<View, String>(
                        holder.image,
                        "transition:image"
                    )
                )
                val builder = IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
                builder.withParcelable("tvshow", item.convert())
                builder.startWithOptions(options)
            }
        })

        val builder = LeastAdapter.Builder()

        // Both binders are registered for the same item class, TvShowListViewItem.
        builder.binder(titleListBinder)
        builder.binder(gridListBinder)
        builder.enableSingleMulti(true)

        return builder.build(context)
    }

    /**
     * These three overrides give the base class its category, name and type strings.
     */
    override fun getEventCategory(): String = "View"

    override fun getEventName(): String = "TV Shows Airing Today Listing"

    override fun getEventType(): String = "TV Show"
}
