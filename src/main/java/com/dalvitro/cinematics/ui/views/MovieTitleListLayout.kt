/*
 * A TitleListLayout for movies that supplies a poster binder for TitleListViewItem rows and a
 * click listener for them. On a tap, the item is converted with ConvertToMovie and passed as a
 * parcelable extra, and MovieDetailsActivity starts with a shared-element transition on the row
 * image.
 */
package com.dalvitro.cinematics.ui.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity
import com.dalvitro.cinematics.ui.items.TitleListViewItem
import com.dalvitro.cinematics.ui.movie.PosterTitleListItemViewBinder
import com.dalvitro.cinematics.ui.movie.TitleListItemViewHolder
import com.dalvitro.cinematics.util.IntentBuilder

import io.c0nnector.github.least.Binder
import io.c0nnector.github.least.ListItemListener

class MovieTitleListLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TitleListLayout<TitleListViewItem, TitleListItemViewHolder>(context, attrs, defStyleAttr) {

    override fun setupViewBinder(): Binder<TitleListItemViewHolder, TitleListViewItem> {
        // listItemResourceId is inherited from TitleListLayout.
        return PosterTitleListItemViewBinder(context, TitleListViewItem::class.java, TitleListItemViewHolder::class.java, listItemResourceId)
    }

    override fun addClickListener(binder: Binder<TitleListItemViewHolder, TitleListViewItem>) {
        binder.setListItemClickListener(object : ListItemListener<TitleListItemViewHolder, TitleListViewItem> {
            override fun onListItemClick(holder: TitleListItemViewHolder, forecast: TitleListViewItem, position: Int) {
                // The transition only lines up if the details screen's image uses the same
                // "transition:image" name.
                val pair = Pair<View, String>(holder.image, "transition:image")
                val options = ActivityOptionsCompat
                        .makeSceneTransitionAnimation(context as Activity, pair)

                val builder = IntentBuilder
                        .forContext(context, MovieDetailsActivity::class.java)
                // MovieDetailsActivity has to read the movie under this same "moovie" key.
                builder.withParcelable("moovie", forecast.ConvertToMovie())
                builder.startWithOptions(options)
            }
        })
    }
}
