/*
 * Lists TV shows currently on the air in a paged, swipe-to-refresh list whose rows can be drawn as
 * list or grid items. It overrides hooks of SwipeRefreshListFragment: loader supplies one page of
 * shows from tmdbService and convertItem wraps each show as a row for a given ListType. onCreate
 * injects tmdbService, which loader needs. Tapping a row in either layout opens
 * TvShowDetailsActivity with the show attached, animating the row's image into the details screen.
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
import io.c0nnector.github.least.ListItemListener
import rx.Observable
import javax.inject.Inject

class TVShowOnAirListingFragment : SwipeRefreshListFragment<TvShow, TvShowListViewItem>() {

    /**
     * lateinit and filled by the injection in onCreate; loader throws if it runs first.
     */
    @Inject lateinit var tmdbService: TmdbService

    /**
     * Setup the recycleView adapter
     * @return the setup up adapter
     */
    override fun setupAdapter(): LeastAdapter {


        // context!! throws if the fragment is detached when the adapter is built.
        val listItemBinder = TvShowListItemViewBinder(context!!, TvShowListViewItem::class.java, TvShowListItemViewHolder::class.java, R.layout.list_item_title)


        listItemBinder.setListItemClickListener(object : ListItemListener<TvShowListItemViewHolder, TvShowListViewItem> {

            override fun onListItemClick(holder: TvShowListItemViewHolder, item: TvShowListViewItem, position: Int) {


                // Both click listeners pair the row image with the same transition name, so list
                // and grid rows animate alike into the details screen.
                val p1 = Pair<View, String>(holder.image, "transition:image")

                // Casting context to Activity throws if the fragment's context is not an Activity.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, p1)

                // The row's converted value travels under the key "tvshow" for
                // TvShowDetailsActivity to read.
                IntentBuilder
                        .forActivity(activity, TvShowDetailsActivity::class.java)
                        .withParcelable("tvshow", item.convert())
                        .startWithOptions(options)
            }
        })


        val gridItemViewBinder = TvShowGridListItemViewBinder(context!!, TvShowListViewItem::class.java, TvShowGridItemViewHolder::class.java, R.layout.grid_item_title)

        gridItemViewBinder.setListItemClickListener(object : ListItemListener<TvShowGridItemViewHolder, TvShowListViewItem> {

            override fun onListItemClick(holder: TvShowGridItemViewHolder, item: TvShowListViewItem, position: Int) {


                val p1 = Pair<View, String>(holder.image, "transition:image")

                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, p1)

                IntentBuilder
                        .forActivity(activity, TvShowDetailsActivity::class.java)
                        .withParcelable("tvshow", item.convert())
                        .startWithOptions(options)
            }
        })

        // Two binders are registered for the same item class, TvShowListViewItem, one per layout,
        // with enableSingleMulti(true) set on the builder alongside them.
        return LeastAdapter.Builder()
                .binder(listItemBinder)
                .binder(gridItemViewBinder)
                .enableSingleMulti(true)
                .build(context)
    }

    /**
     * Sets up our view, injecting Dagger
     * @param savedInstanceState saved instance
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells Android this fragment contributes items to the options menu.
        setHasOptionsMenu(true)
        // Runs after super.onCreate and before any page is loaded, so tmdbService is set when
        // loader first reads it.
        CinematicsApplication.fromFragment(this).dataComponent.injectTVShowOnAirListingFragment(this)
    }

    /**
     * Loader to load Tv Shows
     * @param page page to load
     * @return Observable to emit results to
     */
    override fun loader(page: Int): Observable<List<TvShow>> {
        // Same single language option as the similar-shows request, built fresh for every page.
        val localLoaderOptions = object : HashMap<String, String>() {
            init {
                put("language", userManager.language)
            }
        }

        // map with ResultsListExtractor turns each page response into its plain list; no show is
        // filtered out here.
        return tmdbService.tvListOnTheAir(page, localLoaderOptions)
                .map(ResultsListExtractor)
    }

    /**
     * Delegates to TvShowListViewItem.Convert, which receives the ListType so a row can match the
     * list or grid layout.
     */
    override fun convertItem(tvShow: TvShow, listType: ListType): TvShowListViewItem {
        return TvShowListViewItem.Convert(tvShow, listType)
    }

    override fun getEventName(): String
        = "TV Shows On Air Listing"

    override fun getEventType(): String
        = "TV Show"

    override fun getEventCategory(): String
        = "View"
}
