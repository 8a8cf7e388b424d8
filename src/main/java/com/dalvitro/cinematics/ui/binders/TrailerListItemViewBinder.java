package com.dalvitro.cinematics.ui.binders;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.tmdb.models.Trailer;
import com.dalvitro.cinematics.ui.holders.TrailerListItemViewHolder;

import io.c0nnector.github.least.Binder;

/**
 * The implementation of [Binder] for binding objects
 * of type [Trailer] to views of type [TrailerListItemViewHolder]
 */
public final class TrailerListItemViewBinder extends Binder<TrailerListItemViewHolder, Trailer> {
  /**
   * Initializes an instance of [TrailerListItemViewBinder]
   *
   * @param viewType
   *      The type of the viewItems
   * @param holderType
   *      The type of the corresponding viewHolders
   * @param resId
   *      The resource ID of the view corresponding to the viewholder
   */
  public TrailerListItemViewBinder(Class<Trailer> viewType,
                                   Class<TrailerListItemViewHolder> holderType, int resId) {
    // Unlike the other binders, no Context is passed to the superclass.
    super(viewType, holderType, resId);
  }


  /**
   * Called to bind the viewItem to the viewHolder
   *
   * @param viewHolder
   *      The viewHolder to which the item is to be bound
   * @param viewItem
   *      The viewItem to be bound
   *
   * @see Trailer
   * @see TrailerListItemViewHolder
   */
  @Override
  public void onBindViewHolder(TrailerListItemViewHolder viewHolder,
                               Trailer viewItem, int index) {
    /// Bind [viewItem] with the corresponding components in [viewHolder]

    /// Loads the trailer thumbnail from YouTube
    String poster = "http://img.youtube.com/vi/"+ viewItem.getSourceKey() +"/mqdefault.jpg";
    // The URL is built from the trailer's source key, so a null key becomes the text "null" inside
    // it. The second argument is a color resource.
    viewHolder.getImage().load(poster, R.color.darkBackgroundColor);

    /// Binds the trailer title
    viewHolder.getTitle().setText(viewItem.getName());
  }
}
