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
import com.dalvitro.cinematics.ui.items.TitleListViewItem

import rx.functions.Action1

import io.c0nnector.github.least.Binder

import java.text.DecimalFormat

import javax.inject.Inject

/**
 * Base class for view binders that display movie title list items.
 */
abstract class BaseTitleViewBinder
/**
 * Constructs a new [BaseTitleViewBinder].
 *
 * @param context   The [android.content.Context] for the application.
 * @param objClass  The [Class] of the item.
 * @param cls       The [Class] of the view holder.
 * @param layout_id The resource ID of the layout to use.
 */
(context: Context, objClass: Class<TitleListViewItem>, cls: Class<TitleListItemViewHolder>, layout_id: Int) :
    Binder<TitleListItemViewHolder, TitleListViewItem>(context, objClass, cls, layout_id) {

  @Inject lateinit var tmdbService: TmdbService

  @Inject lateinit var mediaResolver: ImageUrlProvider

  @Inject lateinit var userManager: UserManager

  @Inject lateinit var ratingsManager: RatingsStore

  @Inject lateinit var favoritesManager: FavoritesStore

  @Inject lateinit var watchlistManager: WatchlistStore

  override fun getViewType(): Int = 0

  init {
    // Fills the @Inject fields above. They are lateinit, so reading any of them before this runs
    // throws.
    CinematicsApplication.fromContext(this.context!!).dataComponent.injectBaseTitleViewBinder(this)
  }

  /**
   * Sets initial state of edit checkboxes.
   *
   * @param favoriteMenuItem  The favorite menu item.
   * @param watchlistMenuItem The watchlist menu item.
   * @param viewItem          The view item.
   */
  fun initialState(favoriteMenuItem: MenuItem, watchlistMenuItem: MenuItem, viewItem: TitleListViewItem) {
    // Without sync both items keep their state from the menu resource. With sync they show
    // "remove" only for movies already in the local stores.
    if (userManager.isSyncEnabled) {
      if (favoritesManager.isFavorite(viewItem.id, "movie")) {
        favoriteMenuItem.isChecked = true
        favoriteMenuItem.title = context?.getString(R.string.Fab_Favorite_Remove)
      }
      if (watchlistManager.isInWatchlist(viewItem.id, "movie")) {
        watchlistMenuItem.isChecked = true
        watchlistMenuItem.title = context?.getString(R.string.Fab_Watchlist_Remove)
      }
    }
  }

  /**
   * Sets up popup menu.
   *
   * @param viewHolder  The view holder.
   * @param viewItem    The view item.
   * @param layout_item Passed on from [onBindView].
   */
  fun listenForPopup(viewHolder: TitleListItemViewHolder, viewItem: TitleListViewItem, layout_item: Int) {
    com.jakewharton.rxbinding.view.RxView.clicks(viewHolder.popout!!)
        .subscribe(Action1<Void> {
          val popup = PopupMenu(context!!, viewHolder.popout!!, Gravity.RIGHT)
          popup.inflate(R.menu.title_list_item_edit)
          val edit_favorite = popup.getMenu().findItem(R.id.edit_favorite)
          val edit_watchlist = popup.getMenu().findItem(R.id.edit_watchlist)
          initialState(edit_favorite, edit_watchlist, viewItem)
          popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
            if (item != null) {
              when (item.itemId) {
                R.id.edit_favorite -> {
                  // Requests the opposite of the current check mark. The mark itself is set later
                  // in setFavorite, by CheckFavoriteMenuItemAction.
                  setFavorite(viewHolder, item, !item.isChecked, viewItem)
                }
                R.id.edit_watchlist -> {
                  // Same toggle rule as the favorite item, handled by setWatchlist.
                  setWatchlist(viewHolder, item, !item.isChecked, viewItem)
                }
              }
            }
            false
          })
          popup.show()
        })
  }

  override fun onBindCallback(holder: TitleListItemViewHolder?, item: TitleListViewItem?, i: Int) {
    // Let each item span all columns of a staggered grid
    val layoutParams = holder?.itemView?.layoutParams
    // Layout params from other layout managers are left as they are.
    if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
      layoutParams.isFullSpan = true
    }

    super.onBindCallback(holder, item, i)
  }

  /**
   * Binds the view.
   *
   * @param viewHolder The view holder.
   * @param viewItem   The view item.
   * @param layout_id  Passed on to [listenForPopup].
   */
  open fun onBindView(viewHolder: TitleListItemViewHolder, viewItem: TitleListViewItem, layout_id: Int) {
    viewHolder.title.text = viewItem.title
    viewHolder.accountFavorite?.setTag(R.id.edit_favorite, viewItem.id)
    viewHolder.year?.text = viewItem.year
    viewHolder.genres?.visibility = View.VISIBLE
    viewHolder.genres?.text = viewItem.genres
    viewHolder.additional?.text = viewItem.additional
    if (viewItem.showRating) {
      viewHolder.accountRating?.visibility = View.VISIBLE
      // A rating of zero or less clears the text. "#.0" drops a leading zero
      // and keeps one decimal, so 0.5 shows ".5" and 7.26 shows "7.3".
      if (viewItem.rating > 0) {
        val value = DecimalFormat("#.0").format(viewItem.rating)
        viewHolder.tmdbRating?.text = value
      } else {
        viewHolder.tmdbRating?.text = ""
      }

      // The account rating row is shown only when there is an account and a non-empty session
      // token.
      if (userManager.account != null) {
        if (!userManager.sessionToken.isNullOrEmpty()) {
          viewHolder.accountRatingContainer?.visibility = View.VISIBLE
          val rating = ratingsManager.getRating(viewItem.id, "movie")
          // A null rating means this movie has no stored rating, so "--" is shown instead.
          if (rating != null) {
            viewHolder.accountRating?.text = rating.rating.toString()
          } else {
            if (viewHolder.accountRating?.text != "--") {
              viewHolder.accountRating?.text = "--"
            }
          }
        }
      }
    }

    //Load image
    val posterPath = viewItem.imagePath
    val url = mediaResolver.posterUrl(posterPath, userManager.region)
    viewHolder.image.load(url, R.drawable.ic_movie_placeholder)

    if (userManager.isSyncEnabled) {
      viewHolder.favoriteContainer?.visibility = View.VISIBLE
      viewHolder.watchlistContainer?.visibility = View.VISIBLE

      // Icon colors come from the local stores, matching the colors toggleColor uses.
      if (favoritesManager.isFavorite(viewItem.id, "movie")) {
        viewHolder.accountFavorite?.setColorFilter(ContextCompat.getColor(context!!, R.color.ColorHeart))
      } else {
        viewHolder.accountFavorite?.setColorFilter(ContextCompat.getColor(context!!, R.color.fontGrayColor))
      }
      if (watchlistManager.isInWatchlist(viewItem.id, "movie")) {
        viewHolder.accountWatchlist?.setColorFilter(ContextCompat.getColor(context!!, R.color.ColorHeart))
      } else {
        viewHolder.accountWatchlist?.setColorFilter(ContextCompat.getColor(context!!, R.color.fontGrayColor))
      }

      val popout = viewHolder.popout
      // The popup is wired only when sync is on and the layout has a popout view.
      if (null != popout) {
        popout.visibility = View.VISIBLE
        this.listenForPopup(viewHolder, viewItem, layout_id)
      }
    }
  }

  /**
   * Sets favorite.
   *
   * @param viewHolder  The view holder.
   * @param menuItem    The menu item to check.
   * @param isFavorited Whether to mark the movie as a favorite.
   * @param viewItem    The view item.
   */
  fun setFavorite(viewHolder: TitleListItemViewHolder, menuItem: MenuItem, isFavorited: Boolean, viewItem: TitleListViewItem) {
    // Requires a signed-in account. The !! throws if the account is null.
    val account_id = userManager.account!!.id
    // Success steps run in this order: update the local store, set the check mark, then pick the
    // title. The title step reads isChecked, so it must stay after CheckFavoriteMenuItemAction.
    // Failures go to IgnoreFavoriteErrorAction.
    tmdbService.postFavorite(account_id, userManager.sessionToken, FavoriteRequest("movie", viewItem.id, isFavorited))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(Action1<Status> {
      if (isFavorited) {
        favoritesManager.addFavorite(viewItem.id, "movie")
      } else {
        favoritesManager.removeFavorite(viewItem.id, "movie")
      }
    })
        .doOnNext(CheckFavoriteMenuItemAction(menuItem, isFavorited))
        .subscribe(Action1<Status> {
          menuItem.title = if (menuItem.isChecked())
            context?.getString(R.string.Fab_Favorite_Remove)
          else
            context?.getString(R.string.Fab_Favorite_Add)
          // Requires a layout with an accountFavorite view, or the !! throws.
          if (viewHolder.accountFavorite!!.getTag(R.id.edit_favorite) == viewItem.id) {
            toggleColor(viewHolder.accountFavorite!!, isFavorited)
          }
        }, IgnoreFavoriteErrorAction)
  }

  /**
   * Sets watchlist.
   *
   * @param viewHolder The view holder.
   * @param menuItem   The menu item to check.
   * @param isInWl     Whether to put the movie in the watchlist.
   * @param viewItem   The view item.
   */
  fun setWatchlist(viewHolder: TitleListItemViewHolder, menuItem: MenuItem, isInWl: Boolean, viewItem: TitleListViewItem) {
    // Requires a signed-in account. The !! throws if the account is null.
    val account_id = userManager.account!!.id
    // Same ordering as setFavorite. The title step depends on CheckWatchlistMenuItemAction having
    // already set isChecked. Failures go to IgnoreWatchlistErrorAction.
    tmdbService.postWatchlist(account_id, userManager.sessionToken, WatchlistRequest("movie", viewItem.id, isInWl))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(Action1<Status> {
      if (isInWl) {
        watchlistManager.addItem(viewItem.id, "movie")
      } else {
        watchlistManager.removeItem(viewItem.id, "movie")
      }
    })
        .doOnNext(CheckWatchlistMenuItemAction(menuItem, isInWl))
        .subscribe(Action1<Status> {
          menuItem.title = if (menuItem.isChecked)
            context?.getString(R.string.Fab_Watchlist_Remove)
          else
            context?.getString(R.string.Fab_Watchlist_Add)
          // Requires a layout with an accountWatchlist view, or the !! throws.
          toggleColor(viewHolder.accountWatchlist!!, isInWl)
        }, IgnoreWatchlistErrorAction)
  }

  /**
   * Toggles color on image.
   *
   * @param image The image to change color of.
   * @param toTop Whether to use the highlight color instead of gray.
   */
  fun toggleColor(image: ImageView, toTop: Boolean) {
    // true gives the ColorHeart highlight and false gives fontGrayColor, the same pair onBindView
    // uses.
    if (toTop) {
      image.setColorFilter(ContextCompat.getColor(context!!, R.color.ColorHeart))
    } else {
      image.setColorFilter(ContextCompat.getColor(context!!, R.color.fontGrayColor))
    }
  }
}
