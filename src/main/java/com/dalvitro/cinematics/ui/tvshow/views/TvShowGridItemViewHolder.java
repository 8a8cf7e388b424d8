/*
 * Exposes the child views of a TV show grid cell: the poster image and title, plus optional views
 * for a popout label and the account rating, favorite and watchlist markers. Each view is bound by
 * resource id through a kotterknife delegate. The two required views use bindView and the five
 * optional ones use bindOptionalView, so a layout without those ids still works with this holder.
 * Each getter reads its delegate with the matching KProperty from the static table and casts the
 * result to the widget type.
 */
package com.dalvitro.cinematics.ui.tvshow.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.UrlImageView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.c0nnector.github.least.BaseViewHolder;

/**
 * The view holder for a TV show grid item.
 */
public final class TvShowGridItemViewHolder extends BaseViewHolder {

    /**
     * The references of the delegated properties, indexed in declaration order.
     */
    static final KProperty[] $$delegatedProperties;

    /**
     * The image view of the TV show.
     */
    private final kotlin.properties.ReadOnlyProperty image$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.image);
    /**
     * The textview used for the title of the TV show.
     */
    private final kotlin.properties.ReadOnlyProperty title$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.title);
    /**
     * The optional popout textview of the TV show.
     */
    private final kotlin.properties.ReadOnlyProperty popout$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.title_popout);
    /**
     * The container layout of the account rating of the TV show
     */
    private final kotlin.properties.ReadOnlyProperty accountRatingContainer$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.title_account_container);
    /**
     * The textview used for the account rating of the TV show.
     */
    private final kotlin.properties.ReadOnlyProperty accountRating$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.account_rating);
    /**
     * The imageview used for the account favorite of the TV show.
     */
    private final kotlin.properties.ReadOnlyProperty accountFavorite$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.favorite_account_image);
    /**
     * The imageview used for the account watchlist of the TV show.
     */
    private final kotlin.properties.ReadOnlyProperty accountWatchlist$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.watchlist_account_image);


    static {
        // Seven slots, one per delegate field, filled in declaration order; the index each getter
        // uses must match the name stored in that slot.
        KProperty[] properties = new KProperty[7];
        PropertyReference1Impl imageProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowGridItemViewHolder.class), "image",
                "getImage()Lcom/dalvitro/cinematics/ui/views/UrlImageView;");
        Reflection.property1(imageProperty);
        properties[0] = imageProperty;
        PropertyReference1Impl titleProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowGridItemViewHolder.class), "title", "getTitle()Landroid/widget/TextView;");
        Reflection.property1(titleProperty);
        properties[1] = titleProperty;
        PropertyReference1Impl popoutProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowGridItemViewHolder.class), "popout", "getPopout()Landroid/widget/TextView;");
        Reflection.property1(popoutProperty);
        properties[2] = popoutProperty;
        PropertyReference1Impl accountRatingContainerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowGridItemViewHolder.class), "accountRatingContainer",
                "getAccountRatingContainer()Landroid/widget/LinearLayout;");
        Reflection.property1(accountRatingContainerProperty);
        properties[3] = accountRatingContainerProperty;
        PropertyReference1Impl accountRatingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowGridItemViewHolder.class), "accountRating",
                "getAccountRating()Landroid/widget/TextView;");
        Reflection.property1(accountRatingProperty);
        properties[4] = accountRatingProperty;
        PropertyReference1Impl accountFavoriteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowGridItemViewHolder.class), "accountFavorite",
                "getAccountFavorite()Landroid/widget/ImageView;");
        Reflection.property1(accountFavoriteProperty);
        properties[5] = accountFavoriteProperty;
        PropertyReference1Impl accountWatchlistProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowGridItemViewHolder.class), "accountWatchlist",
                "getAccountWatchlist()Landroid/widget/ImageView;");
        Reflection.property1(accountWatchlistProperty);
        properties[6] = accountWatchlistProperty;
        $$delegatedProperties = properties;
    }


    /**
     * Constructor of the viewholder
     *
     * @param itemView the view of the holder
     */
    public TvShowGridItemViewHolder(final View itemView) {
        // The delegates only capture this holder and an id, and the views are found in itemView on
        // the first getter call.
        super(itemView);
    }


    /**
     * This is an optional binding. It returns null when the item layout has no
     * favorite_account_image view, so callers must check the result before using it.
     */
    public final ImageView getAccountFavorite() {
        return (ImageView) this.accountFavorite$delegate.getValue(this, $$delegatedProperties[5]);
    }


    /**
     * Like the other optional getters, this may return null. The result is independent of
     * getAccountRatingContainer, since each id is looked up on its own.
     */
    public final TextView getAccountRating() {
        return (TextView) this.accountRating$delegate.getValue(this, $$delegatedProperties[4]);
    }


    /**
     * The cast holds only if the title_account_container view in the layout is a LinearLayout.
     */
    public final LinearLayout getAccountRatingContainer() {
        return (LinearLayout) this.accountRatingContainer$delegate.getValue(this, $$delegatedProperties[3]);
    }


    /**
     * Index 6 is the last slot. The result is null when the layout has no watchlist_account_image
     * view.
     */
    public final ImageView getAccountWatchlist() {
        return (ImageView) this.accountWatchlist$delegate.getValue(this, $$delegatedProperties[6]);
    }


    /**
     * This is a required binding. It fails instead of returning null when the layout has no image
     * view, and the view must be a UrlImageView.
     */
    public final UrlImageView getImage() {
        return (UrlImageView) this.image$delegate.getValue(this, $$delegatedProperties[0]);
    }


    /**
     * Optional binding that returns null when the layout has no title_popout view.
     */
    public final TextView getPopout() {
        return (TextView) this.popout$delegate.getValue(this, $$delegatedProperties[2]);
    }


    /**
     * Required binding; index 1 is the slot filled for "title".
     */
    public final TextView getTitle() {
        return (TextView) this.title$delegate.getValue(this, $$delegatedProperties[1]);
    }
}
