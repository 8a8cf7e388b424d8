package com.dalvitro.cinematics.ui.binders;

import android.content.Context;

import com.dalvitro.cinematics.ui.holders.DiscoverGenreViewHolder;
import com.dalvitro.cinematics.ui.items.DiscoverGenreViewItem;

import io.c0nnector.github.least.Binder;

/**
 * The implementation of [Binder] for binding objects
 * of type [DiscoverGenreViewItem] to views of type [DiscoverGenreViewHolder]
 */
public final class DiscoverGenreViewBinder extends Binder<DiscoverGenreViewHolder, DiscoverGenreViewItem> {
  /**
   * Initializes an instance of [DiscoverGenreViewBinder]
   */
  public DiscoverGenreViewBinder(Context context, Class<DiscoverGenreViewItem> itemType,
      Class<DiscoverGenreViewHolder> viewHolderType, int resourceId) {
    // Arguments go to the superclass unchanged; this binder adds no state of its own.
    super(context, itemType, viewHolderType, resourceId);
  }


  /**
   *  Called to bind the viewItem to the viewHolder
   *
   *  @param viewHolder
   *      The viewHolder to which the item is to be bound
   *  @param viewItem
   *      The viewItem to be bound
   *
   *  @see DiscoverGenreViewItem
   *  @see DiscoverGenreViewHolder
   */
  @Override
  public void onBindViewHolder(DiscoverGenreViewHolder viewHolder,
      DiscoverGenreViewItem viewItem, int index) {
    /// Bind [viewItem] with the corresponding components in [viewHolder]
    viewHolder.getGenreSelector().setText(viewItem.getName());
    // The checked state is set on every bind, true or false, so a holder never keeps the selection
    // of an item it showed before.
    viewHolder.getGenreSelector().setChecked(viewItem.getSelected());
  }
}
