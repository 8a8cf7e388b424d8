/*
 * Loads pages of popular TV shows from the TMDB service and shows them through one adapter that
 * has both a row binder and a grid binder for the same view item type. loader is given a page
 * number and fetches that page in the user's language, and convertItem turns each TvShow into a
 * view item for the requested ListType. onCreate must inject tmdbService before any load runs,
 * because loader reads it. Tapping an item in either layout opens the detail screen with a shared
 * image transition.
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

class TVShowPopularListingFragment : SwipeRefreshListFragment<TvShow, TvShowListViewItem>() {

  /**
   * lateinit: reading it before onCreate's injection throws UninitializedPropertyAccessException.
   */
  @Inject lateinit var tmdbService: TmdbService

  override fun convertItem(tvShow: TvShow, listType: ListType): TvShowListViewItem {
    return TvShowListViewItem.Convert(tvShow, listType)
  }

  override fun getEventCategory(): String
    = "View"

  override fun getEventName(): String
    = "Popular TV Shows Listing"

  override fun getEventType(): String
    = "TV Show"

  /**
   * The language goes in an anonymous HashMap subclass whose init block fills it, so every request
   * carries exactly one "language" entry. TvShowListMapper then unwraps the results envelope into
   * a plain list.
   */
  override fun loader(page: Int): Observable<List<TvShow>> {
    return tmdbService
        .tvListPopular(page, object : HashMap<String, String>() {
          init {
            put("language", userManager.getLanguage())
          }
        })
        .map(TvShowListMapper.instance)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
    // Injection runs after super.onCreate and before any load can read tmdbService.
    CinematicsApplication.fromFragment(this)
        .dataComponent
        .injectTVShowPopularListingFragment(this)
  }

  override fun setupAdapter(): LeastAdapter {
    val builder = LeastAdapter.Builder()

    // Row binder. A click passes viewItem.convert() as the "tvshow" parcelable and animates the
    // item image under the shared name "transition:image", which the detail screen must use for
    // the transition to match.
    builder.binder(TvShowListItemViewBinder(this.context!!, TvShowListViewItem::class.java, TvShowListItemViewHolder::class.java, R.layout.list_item_title).apply {
      setListItemClickListener { holder, viewItem, _ ->
        val scenePairs = arrayOf(Pair<View, String>(holder.image, "transition:image"))
        // The cast throws if context is null or is not an Activity, for example after the fragment
        // has been detached.
        val option = ActivityOptionsCompat.makeSceneTransitionAnimation(this@TVShowPopularListingFragment.context as Activity, *scenePairs)

        IntentBuilder.forActivity(this@TVShowPopularListingFragment.activity, TvShowDetailsActivity::class.java)
            .withParcelable("tvshow", viewItem.convert())
            .startWithOptions(option)
      }
    })

    // The grid binder repeats the row binder's click handling, so both layouts open the same
    // detail screen with the same transition.
    builder.binder(TvShowGridListItemViewBinder(this.context!!, TvShowListViewItem::class.java, TvShowGridItemViewHolder::class.java, R.layout.grid_item_title).apply {
      setListItemClickListener { holder, viewItem, _ ->
        val scenePairs = arrayOf(Pair<View, String>(holder.image, "transition:image"))
        val option = ActivityOptionsCompat.makeSceneTransitionAnimation(this@TVShowPopularListingFragment.context as Activity, *scenePairs)

        IntentBuilder.forActivity(this@TVShowPopularListingFragment.activity, TvShowDetailsActivity::class.java)
            .withParcelable("tvshow", viewItem.convert())
            .startWithOptions(option)
      }
    })

    // The returned adapter holds both binders, each keyed to TvShowListViewItem.
    return builder.enableSingleMulti(true)
        .build(context)
  }
}
