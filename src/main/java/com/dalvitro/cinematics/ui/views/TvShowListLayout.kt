/*
 * Shows a list of TV show titles whose rows, when clicked, open TvShowDetailsActivity with a
 * shared-element transition on the row's image. setupViewBinder supplies the row binder, and
 * addClickListener attaches the click handler to that binder.
 */
package com.dalvitro.cinematics.ui.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

import com.dalvitro.cinematics.tmdb.models.TvShow
import com.dalvitro.cinematics.ui.items.TitleListViewItem
import com.dalvitro.cinematics.ui.movie.PosterTitleListItemViewBinder
import com.dalvitro.cinematics.ui.movie.TitleListItemViewHolder
import com.dalvitro.cinematics.ui.tvshow.activities.TvShowDetailsActivity
import com.dalvitro.cinematics.util.IntentBuilder

import io.c0nnector.github.least.Binder
import io.c0nnector.github.least.ListItemListener

class TvShowListLayout @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TitleListLayout<TitleListViewItem, TitleListItemViewHolder>(
    context, attrs, defStyleAttr
) {
    override fun addClickListener(binder: Binder<TitleListItemViewHolder, TitleListViewItem>) {
        binder.setListItemClickListener(object : ListItemListener<TitleListItemViewHolder, TitleListViewItem> {
            override fun onListItemClick(holder: TitleListItemViewHolder, data: TitleListViewItem, itemPosition: Int) {
                // Pairs the clicked row's image view with the shared-element transition name
                // "transition:image".
                val sharedImage = Pair<View, String>(holder.image, "transition:image")
                // The cast throws ClassCastException if this layout was created with a context
                // that is not an Activity.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context as Activity,
                    sharedImage)
                // The TvShow carries only the item's id, title and image path, and is sent under
                // the "tvshow" key.
                val tvShow = TvShow(data.id, data.title, data.imagePath)
                val intentBuilder = IntentBuilder.forContext(context, TvShowDetailsActivity::class.java)
                intentBuilder.withParcelable("tvshow", tvShow)
                intentBuilder.startWithOptions(options)
            }
        })
    }

    override fun setupViewBinder(): Binder<TitleListItemViewHolder, TitleListViewItem> {
        // Rows are inflated from listItemResourceId, which comes from the base layout.
        return PosterTitleListItemViewBinder(context, TitleListViewItem::class.java, TitleListItemViewHolder::class.java, listItemResourceId)
    }
}
