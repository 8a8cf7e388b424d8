/*
 * Binds one title row of a user's list into a TitleListItemViewHolder and handles that row's edit
 * actions against TMDB. onBindViewHolder fills in the text, the ratings and the poster, then
 * connects the holder's additional view to a popup menu. Each menu choice opens a confirmation
 * dialog, and its positive button calls onRemoveSelected or onSetImageSelected. Those calls run
 * the request on the io scheduler, handle the result on the main thread, and report back through
 * removeAction or updateAction. Injection in init must finish before any bind reads the services.
 */
package com.dalvitro.cinematics.ui.lists

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.RatingsStore
import com.dalvitro.cinematics.data.UserManager
import com.dalvitro.cinematics.tmdb.ImageUrlProvider
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.DeleteItemRequest
import com.dalvitro.cinematics.tmdb.models.DeleteItemsRequest
import com.dalvitro.cinematics.tmdb.models.EditListRequest
import com.dalvitro.cinematics.tmdb.models.ListRequestResponse
import com.dalvitro.cinematics.ui.items.TitleListViewItem
import com.dalvitro.cinematics.ui.movie.TitleListItemViewHolder
import rx.functions.Action1
import io.c0nnector.github.least.Binder
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * listItem is the list these rows belong to: its listId targets removals, and its other fields are
 * sent again when the backdrop changes. removeAction receives the position captured when the row
 * was bound. updateAction takes no arguments and runs only after a backdrop edit succeeds.
 */
open class AccountListItemViewBinder(
        context: Context,
        titleClass: Class<TitleListViewItem>,
        cls: Class<TitleListItemViewHolder>,
        layoutId: Int,
        val listItem: ItemDetail,
        val removeAction: (viewPosition: Int) -> Unit,
        val updateAction: () -> Unit
) : Binder<TitleListItemViewHolder, TitleListViewItem>(
        context,
        titleClass,
        cls,
        layoutId
) {

    @Inject
    lateinit var tmdbService: TmdbService
    @Inject
    lateinit var mediaResolver: ImageUrlProvider
    @Inject
    lateinit var ratingsManager: RatingsStore
    @Inject
    lateinit var userManager: UserManager

    init {
        // Injection runs during construction so the lateinit services are set before the first
        // bind; reading one earlier throws UninitializedPropertyAccessException.
        CinematicsApplication.fromContext(this.context!!).dataComponent.injectAccountListItemViewBinder(this)
    }

    // BINDER METHODS
    override fun onBindViewHolder(h: TitleListItemViewHolder, item: TitleListViewItem, position: Int) {
        // Setup text views
        h.title.text = item.title
        h.year?.text = item.year

        h.genres?.visibility = View.VISIBLE
        h.genres?.text = item.genres

        // Check if we're showing additional info
        if (item.showRating) {
            // The rating view is shown whenever showRating is set, but its container still depends
            // on the login check below.
            h.accountRating?.visibility = View.VISIBLE

            // Check if we can show the tmdb rating
            if (item.rating > 0) {
                // For example, 7.46 formats as "7.5" and 0.5 as ".5", because the integer digit is
                // optional in the pattern. Ratings of zero or below leave the text empty.
                val formatter = DecimalFormat("#.0")
                val ratingFormatted = formatter.format(item.rating)
                h.tmdbRating?.text = ratingFormatted
            } else {
                h.tmdbRating?.text = ""
            }

            // Check if user is logged into the TMDB API
            if (userManager.account != null && userManager.sessionToken?.isNotEmpty() == true) {
                // The container is shown only when there is an account and a non-empty session
                // token; a null token fails the == true comparison and hides it.
                h.accountRatingContainer?.visibility = View.VISIBLE

                // Try to grab the users rating for this movie
                val userRating = ratingsManager.getRating(item.id, item.type)
                // A null result means nothing is stored for this id and type pair.
                if (userRating != null) {
                    // User has rated this movie!
                    h.accountRating?.text = userRating.rating.toString()
                } else {
                    // We have no rating, check if one is set
                    // Only update if not already set
                    if (h.accountRating?.text != "--") {
                        // The placeholder is written only when the text differs, so binding again
                        // does not reassign the same value.
                        h.accountRating?.text = "--"
                    }
                }

            } else {
                h.accountRatingContainer?.visibility = View.GONE
            }

        } else {
            // Without showRating, both rating views are hidden and the TMDB text is cleared, so a
            // recycled holder never shows an earlier row's values.
            h.accountRating?.visibility = View.GONE
            h.accountRatingContainer?.visibility = View.GONE
            h.tmdbRating?.text = ""
        }

        // Begin image loading
        val posterPath = mediaResolver.posterUrl(item.imagePath, userManager.region)
        // The URL is built from the image path and the user's region, and the placeholder drawable
        // shows until it loads.
        h.image.load(posterPath, R.drawable.ic_movie_placeholder)

        // The holder must provide this view; if it is null, the bind throws NullPointerException.
        val additional = h.additional!!
        listenForPopup(additional, item, position)
    }

    /**
     * Every row from this binder reports view type 0.
     */
    override fun getViewType(): Int {
        return 0
    }

    override fun onBindCallback(holder: TitleListItemViewHolder?, item: TitleListViewItem?, position: Int) {
        // Set this item to use full span
        val layoutParams = holder?.itemView?.layoutParams
        // Only staggered grid params support full span, so the row covers every column there;
        // under other layout managers the params are left as they are.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val p = holder?.itemView?.layoutParams as StaggeredGridLayoutManager.LayoutParams

            p.setFullSpan(true)
        }

        super.onBindCallback(holder, item, position)
    }

    // HELPER METHODS
    fun listenForPopup(view: View, viewItem: TitleListViewItem, position: Int) {
        // Setup click listener
        com.jakewharton.rxbinding.view.RxView.clicks(view)
                .subscribe {
                    // Setup the popup menu
                    val popup = PopupMenu(context!!, view, Gravity.RIGHT)
                    // A new popup is built and inflated on each click, so the menu state from an
                    // earlier click is not reused.
                    popup.inflate(R.menu.account_list_item_edit)

                    // Hide the set-as-image option if there is no backdrop
                    if (viewItem.backdrop.isNullOrEmpty()) {
                        // Set-as-image is hidden when the backdrop is null or empty, because that
                        // backdrop is the value the edit would send.
                        popup.getMenu().findItem(R.id.edit_set_as_image).isVisible = false
                    }

                    // Setup the event listener
                    popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
                        when (item?.itemId) {
                            // Both choices only open a dialog; no request is sent until the
                            // dialog's positive button is pressed.
                            R.id.edit_remove -> {
                                // Show the delete dialog
                                showRemoveDialog(viewItem, position)
                            }

                            R.id.edit_set_as_image -> {
                                // Set image as list backdrop
                                setImageDialog(viewItem, position)
                            }
                            else -> {
                                // No other actions. Treat like nothing happened
                            }
                        }
                        // Returning false reports the click as not consumed; by this point the
                        // dialog is already showing.
                        false
                    })

                    // Show the popup
                    popup.show()
                }
    }

    // ACTIONS
    fun showRemoveDialog(viewItem: TitleListViewItem, position: Int) {
        // Build material dialog
        val dialog = MaterialDialog.Builder(context!!)
                .title(R.string.List_Remove_Item)
                .content(context!!.getString(R.string.List_Confirm_Remove).format(viewItem.title))
                .negativeText(R.string.Cancel)
                .positiveText(R.string.Ok)
                .onPositive { _, _ ->
                    onRemoveSelected(listItem.listId, viewItem.id, viewItem.type, position)
                }.build()

        // Show dialog
        dialog.show()
    }

    fun setImageDialog(viewItem: TitleListViewItem, position: Int) {
        // Build material dialog
        val dialog = MaterialDialog.Builder(context!!)
                .title(R.string.List_Set_Image)
                .content(context!!.getString(R.string.List_Confirm_Set_Image).format(viewItem.title))
                .negativeText(R.string.Cancel)
                .positiveText(R.string.Ok)
                .onPositive { _, _ ->
                    onSetImageSelected(listItem, viewItem, position)
                }.build()

        // Show dialog
        dialog.show()
    }

    /**
     * Wraps a single DeleteItemRequest in a list and sends it with a Bearer header built from
     * accessToken. On success, removeAction gets the position from bind time; on failure, a long
     * toast shows the localized message, or toString when there is none.
     */
    fun onRemoveSelected(listId: Int, movieId: Int, movieType: String, viewPosition: Int) {
        val operationToPerform = DeleteItemRequest(movieType, movieId)
        val request = DeleteItemsRequest(listOf(operationToPerform))

        // Track event
        track("remove item")

        // Perform the action
        tmdbService.deleteFromList(listId, "Bearer ${userManager.accessToken}", request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Action1<ListRequestResponse> { result ->
                    // Trigger the event
                    removeAction.invoke(viewPosition)
                }, Action1<Throwable> { error ->
                    // Show the error message
                    Toast.makeText(context!!, error.localizedMessage ?: error.toString(), Toast.LENGTH_LONG).show()
                })
    }

    /**
     * Sends the list's current name, description and visibility, with the backdrop replaced by the
     * item's backdrop. list.backdrop and updateAction change only in the success callback, so a
     * failure leaves the local ItemDetail untouched and shows an error toast.
     */
    fun onSetImageSelected(list: ItemDetail, item: TitleListViewItem, position: Int) {
        // Build the edit request
        val request = EditListRequest(
                list.name,
                list.description,
                list.public,
                item.backdrop
        )

        // Track event
        track("image set")

        // Perform the action
        tmdbService.editList(list.listId, "Bearer ${userManager.accessToken}", request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Action1<ListRequestResponse> { result ->
                    // Update the backdrop on the list
                    list.backdrop = item.backdrop

                    // Call update for list
                    updateAction.invoke()

                    // Show success message
                    Toast.makeText(context!!, context?.getString(R.string.List_Success), Toast.LENGTH_LONG).show()
                }, Action1<Throwable> { error ->
                    // Show the error message
                    Toast.makeText(context!!, error.localizedMessage ?: error.toString(), Toast.LENGTH_LONG).show()
                })
    }

    fun track(name: String) {
    }
}
