/*
 * A LeastAdapter binder for title list items. It fills each holder with the title, an optional
 * year and a poster loaded through ImageUrlProvider for the user's region. Dependencies are
 * injected in init from the binder's context. The binder also forces each item to span the full
 * width when the list uses a StaggeredGridLayoutManager.
 */
package com.dalvitro.cinematics.ui.movie

import android.content.Context

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.UserManager
import com.dalvitro.cinematics.tmdb.ImageUrlProvider
import com.dalvitro.cinematics.ui.items.TitleListViewItem

import io.c0nnector.github.least.Binder

import javax.inject.Inject

class PosterTitleListItemViewBinder(context: Context, titleClass: Class<TitleListViewItem>, cls: Class<TitleListItemViewHolder>, viewType: Int) :
    Binder<TitleListItemViewHolder, TitleListViewItem>(context, titleClass, cls, viewType) {
    @Inject
    lateinit var mediaResolver: ImageUrlProvider
    @Inject
    lateinit var userManager: UserManager

    init {
        // context!! throws if the binder was created with a null context, because injection needs
        // the application component.
        CinematicsApplication.fromContext(this.context!!).dataComponent.injectPosterTitleListItemViewBinder(this)
    }

    override fun onBindCallback(holder: TitleListItemViewHolder?, item: TitleListViewItem?, position: Int) {
        val layoutParams = holder?.itemView?.layoutParams
        // The row spans every column only under StaggeredGridLayoutManager; with other layout
        // managers, or a null holder, the params are left alone and the base callback still runs.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        super.onBindCallback(holder, item, position)
    }

    override fun onBindViewHolder(viewHolder: TitleListItemViewHolder, viewItem: TitleListViewItem, position: Int) {
        viewHolder.title.text = viewItem.title

        if (viewHolder.year != null) {
            // Some holder layouts have no year view, so the year is set only when that view
            // exists.
            viewHolder.year!!.text = viewItem.year
        }

        val backdropUrl = mediaResolver.posterUrl(viewItem.imagePath, userManager.region)
        // The poster URL depends on both the image path and the user's region, and the placeholder
        // drawable is shown while the image loads.
        viewHolder.image.load(backdropUrl, R.drawable.ic_movie_placeholder)
    }

    override fun getViewType(): Int {
        return 0
    }
}
