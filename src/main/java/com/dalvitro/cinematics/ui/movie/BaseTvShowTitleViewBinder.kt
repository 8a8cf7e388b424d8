/*
 * Binds TV show list items into row view holders: it fills in the title, year, ratings and poster,
 * and when sync is enabled it also shows favorite and watchlist icons and a popup menu. The
 * injected stores answer whether a show is a favorite, on the watchlist or rated by the user,
 * always under the media type key "tv". A click on the popout builds a fresh menu and sets its
 * state from those stores. A menu choice then calls setFavorite or setWatchlist, which post to
 * tmdbService on the io scheduler and switch to the main thread. There they update the local
 * store, then the menu's checked state and title, then the icon tint.
 */
package com.dalvitro.cinematics.ui.movie

import android.content.Context
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.FavoritesStore
import com.dalvitro.cinematics.data.RatingsStore
import com.dalvitro.cinematics.data.UserManager
import com.dalvitro.cinematics.data.WatchlistStore
import com.dalvitro.cinematics.tmdb.ImageUrlProvider
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.FavoriteRequest
import com.dalvitro.cinematics.tmdb.models.Status
import com.dalvitro.cinematics.tmdb.models.WatchlistRequest
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.views.TvShowListViewItem
import rx.functions.Action1
import io.c0nnector.github.least.Binder
import rx.android.schedulers.AndroidSchedulers
import java.text.DecimalFormat
import javax.inject.Inject

abstract class BaseTvShowTitleViewBinder(context: Context,
                                         objClass: Class<TvShowListViewItem>,
                                         viewHolderClass: Class<TvShowListItemViewHolder>,
                                         viewType: Int) : Binder<TvShowListItemViewHolder, TvShowListViewItem>(context, objClass,
        viewHolderClass, viewType) {

    /**
     * All six lateinit fields are filled by the injection call in the init block, and reading any
     * of them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var favoritesManager: FavoritesStore

    @Inject
    lateinit var mediaResolver: ImageUrlProvider

    @Inject
    lateinit var ratingsManager: RatingsStore

    @Inject
    lateinit var tmdbService: TmdbService

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var watchlistManager: WatchlistStore

    init {
        // Needs the Binder's context to be non-null; the !! throws NullPointerException otherwise,
        // so the binder cannot be built without a context.
        CinematicsApplication.fromContext(this.context!!).dataComponent.injectBaseTvShowTitleViewBinder(this)
    }

    /**
     * Returns 0 for every item, whatever viewType was passed to the constructor.
     */
    override fun getViewType(): Int {
        return 0
    }

    /**
     * Only checks items and switches their titles to the Remove strings; it never unchecks. The
     * default state therefore comes from the freshly inflated menu. Nothing changes when sync is
     * disabled.
     */
    fun initialState(favoriteMenuItem: MenuItem, watchlistMenuItem: MenuItem, viewItem: TvShowListViewItem) {
        if (userManager.isSyncEnabled) {

            if(favoritesManager.isFavorite(viewItem.tmdbId, "tv")) {
                favoriteMenuItem.isChecked = true
                favoriteMenuItem.title = context?.getString(R.string.Fab_Favorite_Remove)
            }

            if(watchlistManager.isInWatchlist(viewItem.tmdbId, "tv")) {
                watchlistMenuItem.isChecked = true
                watchlistMenuItem.title = context?.getString(R.string.Fab_Watchlist_Remove)
            }
        }
    }

    fun listenForPopup(viewHolder: TvShowListItemViewHolder, viewItem: TvShowListViewItem, viewType: Int) {
        // Every click on popout builds, inflates and shows a new PopupMenu, so the menu state is
        // re-read from the stores on each opening.
        com.jakewharton.rxbinding.view.RxView.clicks(viewHolder.popout!!).subscribe {
            val popupMenu = PopupMenu(context!!, viewHolder.popout!!, Gravity.RIGHT)
            popupMenu.inflate(R.menu.title_list_item_edit)
            val favoriteMenuItem = popupMenu.menu.findItem(R.id.edit_favorite)
            val watchlistMenuItem = popupMenu.menu.findItem(R.id.edit_watchlist)
            initialState(favoriteMenuItem, watchlistMenuItem, viewItem)
            popupMenu.setOnMenuItemClickListener {
                when (it?.itemId) {
                    // Passes the negated checked state, so a checked item (already a favorite)
                    // requests removal and an unchecked one requests adding.
                    R.id.edit_favorite -> setFavorite(viewHolder, it, !it.isChecked, viewItem)
                    R.id.edit_watchlist -> setWatchlist(viewHolder, it, !it.isChecked, viewItem)
                    else -> {
                    }
                }

                // Returns false, which reports the click as not consumed by this listener.
                false
            }
            popupMenu.show()
        }
    }

    override fun onBindCallback(holder: TvShowListItemViewHolder?,
                                item: TvShowListViewItem?,
                                pos: Int) {
        val itemLayoutParams = holder?.itemView?.layoutParams
        // Makes every row span all columns of a StaggeredGridLayoutManager; params from other
        // layout managers fail the is check and are left as they are.
        if (itemLayoutParams is StaggeredGridLayoutManager.LayoutParams) {
            itemLayoutParams.isFullSpan = true
        }
        super.onBindCallback(holder, item, pos)
    }

    open fun onBindView(viewHolder: TvShowListItemViewHolder, viewItem: TvShowListViewItem, position: Int) {
        viewHolder.title.text = viewItem.title
        // Tags the favorite icon with the bound show's tmdbId, so setFavorite can later tell
        // whether this holder still shows the same show.
        viewHolder.accountFavorite?.setTag(R.id.edit_favorite, viewItem.tmdbId)
        // -1 is treated as no year, and the year view is cleared.
        if (viewItem.year != -1) {
            viewHolder.year.text = viewItem.year.toString()
        } else {
            viewHolder.year.text = ""
        }

        if (viewItem.showRating) {
            viewHolder.ratingContainer?.visibility = View.VISIBLE
            // Only positive ratings are shown. The "#.0" pattern keeps one decimal and drops a
            // leading zero, so 8.46 becomes "8.5" and 0.5 becomes ".5"; a rating of 0 or below
            // clears the text.
            if (viewItem.rating > 0) {
                val rating = DecimalFormat("#.0").format(viewItem.rating)
                viewHolder.tmdbRating?.text = rating
            } else {
                viewHolder.tmdbRating?.text = ""
            }

            if (userManager.isSyncEnabled) {
                viewHolder.accountRatingContainer?.visibility = View.VISIBLE
                val userRating = ratingsManager.getRating(viewItem.tmdbId, "tv")
                if (userRating != null) {
                    viewHolder.accountRating?.text = userRating.rating.toString()
                } else if (viewHolder.accountRating?.text != "--") {
                    viewHolder.accountRating?.text = "--"
                }
            }
        }

        viewHolder.additional?.text = viewItem.additional

        if (viewItem.showRating) {
            viewHolder.accountRating?.visibility = View.VISIBLE
            if (viewItem.rating > 0) {
                val rating = DecimalFormat("#.0").format(viewItem.rating)
                viewHolder.tmdbRating?.text = rating
            }

            // This block shows the account rating when there is an account and a non-empty session
            // token, rather than testing isSyncEnabled.
            if (userManager.account != null && !userManager.sessionToken.isNullOrEmpty()) {
                viewHolder.accountRatingContainer?.visibility = View.VISIBLE
                val userRating = ratingsManager.getRating(viewItem.tmdbId, "tv")
                if (userRating != null) {
                    viewHolder.accountRating?.text = userRating.rating.toString()
                } else if (viewHolder.accountRating?.text != "--") {
                    viewHolder.accountRating?.text = "--"
                }
            }
        }

        // The poster URL depends on both posterPath and the user's region; the placeholder
        // drawable is passed along with it to load.
        val posterUrl = mediaResolver.posterUrl(viewItem.posterPath, userManager.region)
        viewHolder.image.load(posterUrl, R.drawable.ic_movie_placeholder)

        if (userManager.isSyncEnabled) {
            viewHolder.favoriteContainer?.visibility = View.VISIBLE
            viewHolder.watchlistContainer?.visibility = View.VISIBLE

            // Both branches set a tint, because a reused holder otherwise keeps the tint from the
            // show it showed before.
            if (favoritesManager.isFavorite(viewItem.tmdbId, "tv")) {
                viewHolder.accountFavorite?.setColorFilter(ContextCompat.getColor(context!!, R.color.ColorHeart))
            } else {
                viewHolder.accountFavorite?.setColorFilter(ContextCompat.getColor(context!!, R.color.fontGrayColor))
            }

            if (watchlistManager.isInWatchlist(viewItem.tmdbId, "tv")) {
                viewHolder.accountWatchlist?.setColorFilter(ContextCompat.getColor(context!!, R.color.ColorHeart))
            } else {
                viewHolder.accountWatchlist?.setColorFilter(ContextCompat.getColor(context!!, R.color.fontGrayColor))
            }

            viewHolder.popout?.visibility = View.VISIBLE
            listenForPopup(viewHolder, viewItem, position)
        }
    }

    /**
     * Requires userManager.account to be non-null; the !! throws otherwise. The steps run in a
     * fixed order: the store is updated first, then FavoriteCheckAction sets the checked state,
     * and then the subscriber reads that state to choose the title. For example, favorite = true
     * gives checked = true and the Remove title. On error, FavoriteErrorAction ignores the
     * failure, so the store, the menu and the icon stay unchanged.
     */
    fun setFavorite(viewHolder: TvShowListItemViewHolder,
                    menuItem: MenuItem,
                    favorite: Boolean,
                    viewItem: TvShowListViewItem) {
        val account = userManager.account!!

        tmdbService.postFavorite(account.id,
                userManager.sessionToken,
                FavoriteRequest("tv", viewItem.tmdbId, favorite))
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (favorite) {
                    favoritesManager.addFavorite(viewItem.tmdbId, "tv")
                } else {
                    favoritesManager.removeFavorite(viewItem.tmdbId, "tv")
                }
            }
            .doOnNext(FavoriteCheckAction(menuItem, favorite))
            .subscribe(Action1<Status> {
                menuItem.title = if (menuItem.isChecked) context?.getString(R.string.Fab_Favorite_Remove)
                else context?.getString(R.string.Fab_Favorite_Add)
                // The request may finish after this holder has been rebound to another show, so
                // the icon is recolored only if its tag still holds this show's tmdbId.
                if (viewHolder.accountFavorite!!.getTag(R.id.edit_favorite) == viewItem.tmdbId) {
                    toggleColor(viewHolder.accountFavorite!!, favorite)
                }
            }, FavoriteErrorAction)
    }

    /**
     * Follows the same order as setFavorite, using the watchlist store, WatchlistCheckAction and
     * WatchlistErrorAction, and recolors accountWatchlist.
     */
    fun setWatchlist(viewHolder: TvShowListItemViewHolder,
                     menuItem: MenuItem,
                     watchlisted: Boolean,
                     viewItem: TvShowListViewItem) {
        val account = userManager.account!!

        tmdbService.postWatchlist(account.id,
                userManager.sessionToken,
                WatchlistRequest("tv", viewItem.tmdbId, watchlisted))
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (watchlisted) {
                    watchlistManager.addItem(viewItem.tmdbId, "tv")
                } else {
                    watchlistManager.removeItem(viewItem.tmdbId, "tv")
                }
            }
            .doOnNext(WatchlistCheckAction(menuItem, watchlisted))
            .subscribe(Action1<Status> {
                menuItem.title = if (menuItem.isChecked) context?.getString(R.string.Fab_Watchlist_Remove)
                else context?.getString(R.string.Fab_Watchlist_Add)
                toggleColor(viewHolder.accountWatchlist!!, watchlisted)
            }, WatchlistErrorAction)
    }

    /**
     * True tints the image with the heart color and false with the gray font color; both need a
     * non-null context.
     */
    fun toggleColor(image: ImageView, toggle: Boolean) {
        if (toggle) {
            val color = ContextCompat.getColor(context!!, R.color.ColorHeart)
            image.setColorFilter(color)
        } else {
            val color = ContextCompat.getColor(context!!, R.color.fontGrayColor)
            image.setColorFilter(color)
        }
    }
}
