package com.dalvitro.cinematics.ui.binders;

import android.content.Context;

import com.dalvitro.cinematics.ui.holders.TrailersListViewHolder;
import com.dalvitro.cinematics.ui.items.TrailersListViewItem;

import io.c0nnector.github.least.Binder;

/**
 * The implementation of [Binder] for binding objects
 * of type [TrailersListViewItem] to views of type [TrailersListViewHolder]
 */
public final class TrailersListViewBinder<TViewHolder extends TrailersListViewHolder, TValue extends TrailersListViewItem> extends Binder<TViewHolder, TValue> {
  /**
   * Initializes an instance of [TrailersListViewBinder]
   *
   * @param context
   *      The context to be bound to
   * @param viewType
   *      The type of the viewItems
   * @param holderType
   *      The type of the corresponding viewHolders
   * @param resId
   *      The resource ID of the view corresponding to the viewholder
   */
  public TrailersListViewBinder(Context context, Class<TValue> viewType,
                                Class<TViewHolder> holderType, int resId) {
    // The binder is generic over holder and item subtypes, so subclasses of TrailersListViewHolder
    // and TrailersListViewItem can reuse it. Arguments pass to the superclass unchanged.
    super(context, viewType, holderType, resId);
  }


  /**
   * Called to bind the viewItem to the viewHolder
   *
   * @param viewHolder
   *      The viewHolder to which the item is to be bound
   * @param viewItem
   *      The viewItem to be bound
   *
   * @see TrailersListViewItem
   * @see TrailersListViewHolder
   */
  @Override
  public void onBindViewHolder(TViewHolder viewHolder,
                               TValue viewItem, int index) {
    /// Bind [viewItem] with the corresponding components in [viewHolder]
    viewHolder.getTrailerView().build(viewItem.getTrailers());
  }
}
