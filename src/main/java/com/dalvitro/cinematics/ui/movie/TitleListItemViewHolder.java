/*
 * Binds the views of one title list row to lazily resolved properties. The constructor creates one
 * kotterknife delegate per view. Each getter asks its delegate for the view, passing the property
 * reference at a fixed index of $$delegatedProperties. The static block builds those references
 * once per class load. Only image and title are required; the other twelve views are optional, so
 * layouts that leave them out still work and their getters return null.
 */
package com.dalvitro.cinematics.ui.movie;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.UrlImageView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.c0nnector.github.least.BaseViewHolder;

public final class TitleListItemViewHolder extends BaseViewHolder {

	/**
	 * Each delegate field is set once in the constructor and read only through its getter, which
	 * passes the holder and a property reference to getValue.
	 */
	private final kotlin.properties.ReadOnlyProperty accountFavorite$delegate;

	private final kotlin.properties.ReadOnlyProperty accountRating$delegate;

	private final kotlin.properties.ReadOnlyProperty accountRatingContainer$delegate;

	private final kotlin.properties.ReadOnlyProperty accountWatchlist$delegate;

	private final kotlin.properties.ReadOnlyProperty additional$delegate;

	private final kotlin.properties.ReadOnlyProperty favoriteContainer$delegate;

	private final kotlin.properties.ReadOnlyProperty genres$delegate;

	private final kotlin.properties.ReadOnlyProperty image$delegate;

	private final kotlin.properties.ReadOnlyProperty popout$delegate;

	private final kotlin.properties.ReadOnlyProperty ratingContainer$delegate;

	private final kotlin.properties.ReadOnlyProperty title$delegate;

	private final kotlin.properties.ReadOnlyProperty tmdbRating$delegate;

	private final kotlin.properties.ReadOnlyProperty watchlistContainer$delegate;

	private final kotlin.properties.ReadOnlyProperty year$delegate;

    public TitleListItemViewHolder(View view) {
		super(view);
        // bindView and bindOptionalView only record the id here. The view is looked up in the
        // holder's view on the first getter call and kept for later calls.
        this.image$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.title_image);
        this.title$delegate = kotterknife.ButterKnifeKt.bindView(this, R.id.title_name);
        // From here on each binding is optional: a layout without the id makes the getter return
        // null rather than throw, so callers need a null check for year and every view after it.
        this.year$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.title_year);
        this.genres$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.title_genres);
        this.additional$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.title_additional);
        this.popout$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.title_popout);
        this.tmdbRating$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.rating_tmdb_rating);
        this.accountRatingContainer$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.account_rating_container);
        this.accountRating$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.account_rating);
        this.ratingContainer$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.title_rating);
        this.favoriteContainer$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.account_favorite_container);
        this.accountFavorite$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.favorite_account_image);
        this.watchlistContainer$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.account_watchlist_container);
        this.accountWatchlist$delegate = kotterknife.ButterKnifeKt.bindOptionalView(this, R.id.watchlist_account_image);
    }

	public final ImageView getAccountFavorite() {
		// The index must match where the static block put this property. accountFavorite is slot
		// 11, so changing either side alone pairs the delegate with another property's reference.
		return (ImageView) this.accountFavorite$delegate.getValue(this, $$delegatedProperties[11]);
	}

	public final TextView getAccountRating() {
		return (TextView) this.accountRating$delegate.getValue(this, $$delegatedProperties[8]);
	}

	public final RelativeLayout getAccountRatingContainer() {
		return (RelativeLayout) this.accountRatingContainer$delegate.getValue(this, $$delegatedProperties[7]);
	}

	public final ImageView getAccountWatchlist() {
		return (ImageView) this.accountWatchlist$delegate.getValue(this, $$delegatedProperties[13]);
	}

	public final TextView getAdditional() {
		return (TextView) this.additional$delegate.getValue(this, $$delegatedProperties[4]);
	}

	public final RelativeLayout getFavoriteContainer() {
		return (RelativeLayout) this.favoriteContainer$delegate.getValue(this, $$delegatedProperties[10]);
	}

	public final TextView getGenres() {
		return (TextView) this.genres$delegate.getValue(this, $$delegatedProperties[3]);
	}

	public final UrlImageView getImage() {
		// Slot 0 is image. Because this binding is required, the reference's name appears in the
		// error thrown when title_image is missing, and the cast throws if the found view is not a
		// UrlImageView.
		return (UrlImageView) this.image$delegate.getValue(this, $$delegatedProperties[0]);
	}

	public final TextView getPopout() {
        kotlin.properties.ReadOnlyProperty delegate = this.popout$delegate;
        KProperty[] properties = $$delegatedProperties;
        int flags = 6 | 5;
        // Returns null when the row layout has no title_popout, as every optional getter does.
        return (TextView) delegate.getValue(this, properties[5]);
	}

	public final RelativeLayout getRatingContainer() {
		// The cast applies only to a found view, so a null from the optional delegate passes
		// through, while a title_rating view of another type throws ClassCastException.
		return (RelativeLayout) this.ratingContainer$delegate.getValue(this, $$delegatedProperties[9]);
	}

	public final TextView getTitle() {
		// Slot 1 is title, the second required view; a missing title_name throws on this first
		// call.
		return (TextView) this.title$delegate.getValue(this, $$delegatedProperties[1]);
	}

	public final TextView getTmdbRating() {
		return (TextView) this.tmdbRating$delegate.getValue(this, $$delegatedProperties[6]);
	}

	public final RelativeLayout getWatchlistContainer() {
		return (RelativeLayout) this.watchlistContainer$delegate.getValue(this, $$delegatedProperties[12]);
	}

	public final TextView getYear() {
		return (TextView) this.year$delegate.getValue(this, $$delegatedProperties[2]);
	}

	// Property references passed to the view delegates, indexed as used by the getters.
	static final KProperty[] $$delegatedProperties;

	static {
		// Fourteen slots, one per delegated view, in the order the getters index them: 0 image, 1
		// title, 2 year, 3 genres, 4 additional, 5 popout, 6 tmdbRating, 7 accountRatingContainer,
		// 8 accountRating, 9 ratingContainer, 10 favoriteContainer, 11 accountFavorite, 12
		// watchlistContainer, 13 accountWatchlist.
		KProperty[] delegatedProps = new KProperty[14];
        // Each reference pairs the Kotlin class with the property name and its getter's JVM
        // signature. Reflection.property1 is called on each reference, but its result is not kept.
        PropertyReference1Impl ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListItemViewHolder.class), "image", "getImage()Lcom/dalvitro/cinematics/ui/views/UrlImageView;");
        Reflection.property1(ref);
        delegatedProps[0] = ref;
        ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListItemViewHolder.class), "title", "getTitle()Landroid/widget/TextView;");
        Reflection.property1(ref);
        delegatedProps[1] = ref;
        ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListItemViewHolder.class), "year", "getYear()Landroid/widget/TextView;");
        Reflection.property1(ref);
        delegatedProps[2] = ref;
        ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListItemViewHolder.class), "genres", "getGenres()Landroid/widget/TextView;");
        Reflection.property1(ref);
        delegatedProps[3] = ref;
        ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListItemViewHolder.class), "additional", "getAdditional()Landroid/widget/TextView;");
        Reflection.property1(ref);
        delegatedProps[4] = ref;
        ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListItemViewHolder.class), "popout", "getPopout()Landroid/widget/TextView;");
        Reflection.property1(ref);
        delegatedProps[5] = ref;
        ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListItemViewHolder.class), "tmdbRating", "getTmdbRating()Landroid/widget/TextView;");
        Reflection.property1(ref);
        delegatedProps[6] = ref;
        ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListItemViewHolder.class), "accountRatingContainer", "getAccountRatingContainer()Landroid/widget/RelativeLayout;");
        Reflection.property1(ref);
        delegatedProps[7] = ref;
        ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListItemViewHolder.class), "accountRating", "getAccountRating()Landroid/widget/TextView;");
        Reflection.property1(ref);
        delegatedProps[8] = ref;
        ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListItemViewHolder.class), "ratingContainer", "getRatingContainer()Landroid/widget/RelativeLayout;");
        Reflection.property1(ref);
        delegatedProps[9] = ref;
        ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListItemViewHolder.class), "favoriteContainer", "getFavoriteContainer()Landroid/widget/RelativeLayout;");
        Reflection.property1(ref);
        delegatedProps[10] = ref;
        ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListItemViewHolder.class), "accountFavorite", "getAccountFavorite()Landroid/widget/ImageView;");
        Reflection.property1(ref);
        delegatedProps[11] = ref;
        ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListItemViewHolder.class), "watchlistContainer", "getWatchlistContainer()Landroid/widget/RelativeLayout;");
        Reflection.property1(ref);
        delegatedProps[12] = ref;
        ref = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleListItemViewHolder.class), "accountWatchlist", "getAccountWatchlist()Landroid/widget/ImageView;");
        Reflection.property1(ref);
        delegatedProps[13] = ref;
        // The array is published only after all fourteen slots are filled, and class
        // initialisation finishes before any holder is built, so getters never see a partly filled
        // array.
        $$delegatedProperties = delegatedProps;
	}
}
