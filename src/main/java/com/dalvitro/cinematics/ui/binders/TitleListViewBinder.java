package com.dalvitro.cinematics.ui.binders;

import android.content.Context;

import com.dalvitro.cinematics.ui.holders.TitleListingViewHolder;
import com.dalvitro.cinematics.ui.items.TitleListingViewItem;

import io.c0nnector.github.least.Binder;

/**
 * The implementation of [Binder] for binding objects
 * of type [TitleListingViewItem] to views of type [TitleListingViewHolder]
 */
public final class TitleListViewBinder extends Binder<TitleListingViewHolder, TitleListingViewItem> {
  /**
   * Initializes an instance of [TitleListViewBinder]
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
  public TitleListViewBinder(Context context, Class<TitleListingViewItem> viewType,
                             Class<TitleListingViewHolder> holderType, int resId) {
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
   * @see TitleListingViewItem
   * @see TitleListingViewHolder
   */
  @Override
  public void onBindViewHolder(TitleListingViewHolder viewHolder,
                               TitleListingViewItem viewItem, int index) {
    /// Bind [viewItem] with the corresponding components in [viewHolder]

    /// Sets OnClickListener and Background Color if provided
    if (viewItem.getListener() != null) {
      // The listener and both colors are optional. When one is null, the list view keeps whatever
      // value it already had.
      viewHolder.getListView().setViewMoreListener(viewItem.getListener());
    }
    if (viewItem.getBackgroundColor() != null) {
      viewHolder.getListView().setBackgroundColor(viewItem.getBackgroundColor());
    }
    if(viewItem.getTitleColor() != null) {
      viewHolder.getListView().setTitleColor(viewItem.getTitleColor());
    }

    /// Sets the list title and max items before showing the "View More" button
    String title = viewItem.getTitle();
    // A title is required. A null title throws here, before the title, max count or items are
    // applied.
    if (title == null) {
      throw new NullPointerException();
    }
    viewHolder.getListView().setTitleText(title);
    // The max count comes from getTake. The title and count are both set before build is given the
    // items.
    viewHolder.getListView().setMaxItems(viewItem.getTake());

    /// Builds the list from the provided item objects
    viewHolder.getListView().build(viewItem.getItems());
  }
}
