/*
 * Binds TV show rows by passing them to the base title binder's onBindView and always reports view
 * type 0. When the row sits in a staggered grid, it is marked full-span before the base callback
 * runs.
 */
package com.dalvitro.cinematics.ui.tvshow.views

import android.content.Context

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dalvitro.cinematics.ui.movie.BaseTvShowTitleViewBinder

class TvShowListItemViewBinder(context: Context, viewItem: Class<TvShowListViewItem>, cls: Class<TvShowListItemViewHolder>, listItemResourceId: Int) : BaseTvShowTitleViewBinder(context, viewItem, cls, listItemResourceId) {
  override fun onBindViewHolder(viewHolder: TvShowListItemViewHolder, viewItem: TvShowListViewItem, position: Int) {
    onBindView(viewHolder, viewItem, position)
  }

  /**
   * 0 is the type TvShowListViewItem returns when listType.showGrid is false, so this binder
   * serves the list layout.
   */
  override fun getViewType(): Int
    = 0

  override fun onBindCallback(holder: TvShowListItemViewHolder?, item: TvShowListViewItem?, position: Int) {
    val layoutParams = holder?.itemView?.layoutParams
    // In a staggered grid the item spans all columns
    if (layoutParams is StaggeredGridLayoutManager.LayoutParams) (holder?.itemView?.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true

    super.onBindCallback(holder, item, position)
  }
}
