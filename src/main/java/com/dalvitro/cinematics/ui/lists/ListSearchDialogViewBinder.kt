/*
 * Binds title search results to list item view holders for a Binder-based adapter. Construction
 * injects the ratings store, image URL provider and user manager, which every bind then reads.
 * Each bind fills the text fields, can show a formatted rating and the signed-in user's stored
 * rating, and loads a poster. A separate callback makes each item span the full width of a
 * staggered grid.
 */
package com.dalvitro.cinematics.ui.lists

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.RatingsStore
import com.dalvitro.cinematics.data.UserManager
import com.dalvitro.cinematics.tmdb.ImageUrlProvider
import com.dalvitro.cinematics.ui.items.TitleListViewItem
import com.dalvitro.cinematics.ui.movie.TitleListItemViewHolder
import io.c0nnector.github.least.Binder
import java.text.DecimalFormat
import javax.inject.Inject

class ListSearchDialogViewBinder(context: Context, titleClass: Class<TitleListViewItem>, cls: Class<TitleListItemViewHolder>, layoutResId: Int) : Binder<TitleListItemViewHolder, TitleListViewItem>(context, titleClass, cls, layoutResId) {

    @Inject lateinit var ratingsManager: RatingsStore
    @Inject lateinit var mediaResolver: ImageUrlProvider
    @Inject lateinit var userManager: UserManager

    init {
        // Injection runs in init so the lateinit fields are set before any bind reads them; a null
        // context throws here.
        CinematicsApplication.fromContext(this.context!!).dataComponent.injectListSearchDialogViewBinder(this)
    }

    override fun onBindViewHolder(viewHolder: TitleListItemViewHolder, viewItem: TitleListViewItem, position: Int) {
        viewHolder.title.text = viewItem.title
        viewHolder.year?.text = viewItem.year
        viewHolder.genres?.visibility = View.VISIBLE
        viewHolder.genres?.text = viewItem.genres

        if (viewItem.showRating) {
            viewHolder.accountRating?.visibility = View.VISIBLE

            if (viewItem.rating > 0) {
                // One decimal place with an optional integer digit, so 8.0 becomes "8.0" and 0.5
                // becomes ".5"; zero or negative ratings leave the field blank.
                val rating = DecimalFormat("#.0").format(viewItem.rating)
                viewHolder.tmdbRating?.text = rating
            } else {
                viewHolder.tmdbRating?.text = ""
            }

            // The personal rating is shown only when there is an account and a non-empty session
            // token.
            if((userManager.account != null) && (!userManager.sessionToken.isNullOrEmpty())) {
                viewHolder.accountRatingContainer?.visibility = View.VISIBLE

                // Looks up this id under the "movie" kind in the local ratings store.
                val localItemRating = ratingsManager.getRating(viewItem.id, "movie")
                if(localItemRating != null) {
                    viewHolder.accountRating?.text = "${localItemRating.rating}"
                } else if (viewHolder.accountRating?.text != "--") {
                    viewHolder.accountRating?.text = "--"
                }
            }
        }

        val imagePath = viewItem.imagePath
        // The poster URL depends on the user's region as well as the image path.
        val imageUrl = mediaResolver.posterUrl(imagePath, userManager.region)
        viewHolder.image.load(imageUrl, R.drawable.ic_movie_placeholder)
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun onBindCallback(holder: TitleListItemViewHolder?, item: TitleListViewItem?, position: Int) {
        // Marks the item full-span so it fills every column of a staggered grid; other layout
        // params are left alone.
        if (holder?.itemView?.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
        }
        super.onBindCallback(holder, item, position)
    }
}
