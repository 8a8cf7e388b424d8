/*
 * Loads trending TV shows one page at a time into a swipe-to-refresh list and opens a show's
 * details when it is tapped. For each page, loader builds the query map, calls
 * tmdbService.getShowList and unwraps the response through ResultsMapper. convertItem then wraps
 * each TvShow as a list item for the requested ListType. setupAdapter registers a linear binder
 * and a grid binder, and both launch TvShowDetailsActivity with a shared-image transition.
 * onCreate must inject tmdbService before loader first runs.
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
import java.util.HashMap
import javax.inject.Inject

class TvShowTrendingFragment : SwipeRefreshListFragment<TvShow, TvShowListViewItem>() {

    /**
     * A stateless singleton, so every loader call reuses it; it turns a TvShowResults page into
     * its plain list of shows.
     */
    private object ResultsMapper : Func1<TvShowResults, List<TvShow>> {
        override fun call(results: TvShowResults) = results.results
    }

    /**
     * The same list id is sent with every page request, so paging only changes the page argument.
     */
    val listId: Int = 8224670

    override fun convertItem(tvShow: TvShow, listType: ListType): TvShowListViewItem
            = TvShowListViewItem.Convert(tvShow, listType)

    override fun getEventCategory(): String = "View"

    override fun getEventName(): String = "Trending Listing"

    override fun getEventType(): String = "TV Show"

    @Inject
    lateinit var tmdbService: TmdbService

    /**
     * A new query map is built on each call, so a language change in userManager applies from the
     * next page loaded, including after a refresh.
     */
    override fun loader(page: Int): Observable<List<TvShow>> {
        val o = HashMap<String, String>()
        o["language"] = userManager.language
        o["api_key"] = "YOUR_TMDB_API_KEY"

        return tmdbService.getShowList(listId, page, o)
                .map(ResultsMapper)
    }

    /**
     * Injection follows super.onCreate and precedes any loader call; reading the lateinit
     * tmdbService earlier throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val app = CinematicsApplication.fromFragment(this)
        app.dataComponent
                .injectTvShowTrendingFragment(this)
    }

    override fun setupAdapter(): LeastAdapter {
        // context!! throws if the fragment is not attached when the adapter is set up.
        val linearBinder = TvShowListItemViewBinder(context!!, TvShowListViewItem::class.java, TvShowListItemViewHolder::class.java, R.layout.list_item_title)

        linearBinder.setListItemClickListener(object : ListItemListener<TvShowListItemViewHolder, TvShowListViewItem> {
            override fun onListItemClick(viewHolder: TvShowListItemViewHolder, tvShow: TvShowListViewItem, position: Int) {
                // The destination must use the same transition name for the image to animate
                // between screens.
                val pairs = arrayOf(Pair<View, String>(viewHolder.image, "transition:image"))
                // The cast throws ClassCastException if the fragment's context is not an Activity.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, *pairs)

                val builder = IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
                // The clicked item is converted back to a TvShow and passed as a parcelable under
                // the key "tvshow".
                builder.withParcelable("tvshow", tvShow.convert())

                builder.startWithOptions(options)
            }
        })

        val gridBinder = TvShowGridListItemViewBinder(context!!, TvShowListViewItem::class.java, TvShowGridItemViewHolder::class.java, R.layout.grid_item_title)
        gridBinder.setListItemClickListener(object : ListItemListener<TvShowGridItemViewHolder, TvShowListViewItem> {
            override fun onListItemClick(viewHolder: TvShowGridItemViewHolder, tvShow: TvShowListViewItem, position: Int) {
                val pairs = arrayOf(Pair<View, String>(viewHolder.image, "transition:image"))
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, *pairs)

                val builder = IntentBuilder.forActivity(activity, TvShowDetailsActivity::class.java)
                builder.withParcelable("tvshow", tvShow.convert())

                builder.startWithOptions(options)
            }
        })

        // Both binders serve the same item class, each with its own view holder and layout.
        return LeastAdapter.Builder()
                .binder(linearBinder)
                .binder(gridBinder)
                .enableSingleMulti(true)
                .build(context)
    }

}
