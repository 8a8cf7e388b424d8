/*
 * Holds the views of one TV show list row and hands each one out through a typed getter backed by
 * a kotterknife delegate. Each delegate finds its view by id inside the row's item view the first
 * time its getter is called and reuses it afterwards. The static array of property references
 * links each getter to its delegate by index. Three views are required and the other eleven are
 * optional, so the same holder can serve layouts that lack some of the optional ids.
 */
package com.dalvitro.cinematics.ui.tvshow.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.UrlImageView;

import io.c0nnector.github.least.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public class TvShowListItemViewHolder extends BaseViewHolder {


    /**
     * bindView makes this view required: if the inflated layout has no R.id.title_image, getImage
     * throws instead of returning null.
     */
    private final ReadOnlyProperty image$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.title_image);

    public final UrlImageView getImage() {
        // Index 0 must point at the "image" reference in the static array; the reference gives the
        // delegate the property name it reports when the lookup fails.
        return (UrlImageView)image$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Required like the image, so every layout used with this holder needs a title_name view.
     */
    private final ReadOnlyProperty title$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.title_name);

    public final TextView getTitle() {
        return (TextView)title$delegate.getValue(this, $$delegatedProperties[1]);
    }

    /**
     * The last required view; every delegate after this one uses bindOptionalView.
     */
    private final ReadOnlyProperty year$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.title_year);

    public final TextView getYear() {
        return (TextView)year$delegate.getValue(this, $$delegatedProperties[2]);
    }

    /**
     * bindOptionalView returns null when the id is absent. For example, a row layout without
     * R.id.title_genres makes getGenres return null, so callers must check before setting text.
     */
    private final ReadOnlyProperty genres$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.title_genres);

    public final TextView getGenres() {
        return (TextView)genres$delegate.getValue(this, $$delegatedProperties[3]);
    }

    /**
     * Optional; getAdditional returns null in layouts without title_additional.
     */
    private final ReadOnlyProperty additional$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.title_additional);

    public final TextView getAdditional() {
        return (TextView)additional$delegate.getValue(this, $$delegatedProperties[4]);
    }

    /**
     * Optional; a null return means the layout shows no TMDB rating.
     */
    private final ReadOnlyProperty tmdbRating$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.rating_tmdb_rating);

    public final TextView getTmdbRating() {
        return (TextView)tmdbRating$delegate.getValue(this, $$delegatedProperties[5]);
    }

    /**
     * Optional container around the account rating text; it and getAccountRating below can be null
     * independently of each other.
     */
    private final ReadOnlyProperty accountRatingContainer$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.account_rating_container);

    public final RelativeLayout getAccountRatingContainer() {
        return (RelativeLayout)accountRatingContainer$delegate.getValue(this, $$delegatedProperties[6]);
    }

    private final ReadOnlyProperty accountRating$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.account_rating);

    public final TextView getAccountRating() {
        return (TextView)accountRating$delegate.getValue(this, $$delegatedProperties[7]);
    }

    /**
     * Bound to R.id.title_rating, but it is cast to RelativeLayout, so that id must name a
     * RelativeLayout or the getter throws ClassCastException.
     */
    private final ReadOnlyProperty ratingContainer$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.title_rating);

    public final RelativeLayout getRatingContainer() {
        return (RelativeLayout)ratingContainer$delegate.getValue(this, $$delegatedProperties[8]);
    }

    /**
     * Optional; getPopout returns null where the layout has no title_popout.
     */
    private final ReadOnlyProperty popout$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.title_popout);

    public final TextView getPopout() {
        return (TextView)popout$delegate.getValue(this, $$delegatedProperties[9]);
    }

    /**
     * Optional favorite container. The casts in its getter and getAccountFavorite require the
     * layout's views to be a RelativeLayout and an ImageView.
     */
    private final ReadOnlyProperty favoriteContainer$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.account_favorite_container);

    public final RelativeLayout getFavoriteContainer() {
        return (RelativeLayout)favoriteContainer$delegate.getValue(this, $$delegatedProperties[10]);
    }

    private final ReadOnlyProperty accountFavorite$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.favorite_account_image);

    public final ImageView getAccountFavorite() {
        return (ImageView)accountFavorite$delegate.getValue(this, $$delegatedProperties[11]);
    }

    /**
     * Optional watchlist container, paired with the watchlist image below; each can be null on its
     * own.
     */
    private final ReadOnlyProperty watchlistContainer$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.account_watchlist_container);

    public final RelativeLayout getWatchlistContainer() {
        return (RelativeLayout)watchlistContainer$delegate.getValue(this, $$delegatedProperties[12]);
    }

    private final ReadOnlyProperty accountWatchlist$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.watchlist_account_image);

    public final ImageView getAccountWatchlist() {
        return (ImageView)accountWatchlist$delegate.getValue(this, $$delegatedProperties[13]);
    }

    // Property references passed to the view delegates, indexed as used by the getters.
    static final KProperty[] $$delegatedProperties;

    static {
        // The array size of 14 must equal the number of delegates, and each slot's index must
        // match the index used in the getter that reads it.
        KProperty[] properties = new KProperty[14];
        // The name and getter signature given here describe the property this reference stands
        // for; they should stay in step with the getter's name and return type.
        PropertyReference1Impl image = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowListItemViewHolder.class), "image", "getImage()Lcom/dalvitro/cinematics/ui/views/UrlImageView;");
        // Reflection.property1 passes the reference through the Kotlin reflection factory and
        // returns it; the stored object is the one built on the line above.
        Reflection.property1(image);
        properties[0] = image;
        PropertyReference1Impl title = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowListItemViewHolder.class), "title", "getTitle()Landroid/widget/TextView;");
        Reflection.property1(title);
        properties[1] = title;
        PropertyReference1Impl year = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowListItemViewHolder.class), "year", "getYear()Landroid/widget/TextView;");
        Reflection.property1(year);
        properties[2] = year;
        PropertyReference1Impl genres = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowListItemViewHolder.class), "genres", "getGenres()Landroid/widget/TextView;");
        Reflection.property1(genres);
        properties[3] = genres;
        PropertyReference1Impl additional = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowListItemViewHolder.class), "additional", "getAdditional()Landroid/widget/TextView;");
        Reflection.property1(additional);
        properties[4] = additional;
        PropertyReference1Impl tmdbRating = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowListItemViewHolder.class), "tmdbRating", "getTmdbRating()Landroid/widget/TextView;");
        Reflection.property1(tmdbRating);
        properties[5] = tmdbRating;
        // Slots 6 to 13 cover the optional containers and account views, in the same order as the
        // delegate fields above.
        PropertyReference1Impl accountRatingContainer = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowListItemViewHolder.class), "accountRatingContainer", "getAccountRatingContainer()Landroid/widget/RelativeLayout;");
        Reflection.property1(accountRatingContainer);
        properties[6] = accountRatingContainer;
        PropertyReference1Impl accountRating = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowListItemViewHolder.class), "accountRating", "getAccountRating()Landroid/widget/TextView;");
        Reflection.property1(accountRating);
        properties[7] = accountRating;
        PropertyReference1Impl ratingContainer = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowListItemViewHolder.class), "ratingContainer", "getRatingContainer()Landroid/widget/RelativeLayout;");
        Reflection.property1(ratingContainer);
        properties[8] = ratingContainer;
        PropertyReference1Impl popout = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowListItemViewHolder.class), "popout", "getPopout()Landroid/widget/TextView;");
        Reflection.property1(popout);
        properties[9] = popout;
        PropertyReference1Impl favoriteContainer = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowListItemViewHolder.class), "favoriteContainer", "getFavoriteContainer()Landroid/widget/RelativeLayout;");
        Reflection.property1(favoriteContainer);
        properties[10] = favoriteContainer;
        PropertyReference1Impl accountFavorite = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowListItemViewHolder.class), "accountFavorite", "getAccountFavorite()Landroid/widget/ImageView;");
        Reflection.property1(accountFavorite);
        properties[11] = accountFavorite;
        PropertyReference1Impl watchlistContainer = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowListItemViewHolder.class), "watchlistContainer", "getWatchlistContainer()Landroid/widget/RelativeLayout;");
        Reflection.property1(watchlistContainer);
        properties[12] = watchlistContainer;
        PropertyReference1Impl accountWatchlist = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TvShowListItemViewHolder.class), "accountWatchlist", "getAccountWatchlist()Landroid/widget/ImageView;");
        Reflection.property1(accountWatchlist);
        properties[13] = accountWatchlist;
        // The array is filled completely before it is published to the static field. Static
        // initialization finishes before any instance exists, so no getter can see an empty slot.
        $$delegatedProperties = properties;
    }

    /**
     * The delegate fields are initialized only after super returns, so they run with the item view
     * already stored in the holder; the null check comes after super because super must be the
     * first call.
     */
    public TvShowListItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
}
