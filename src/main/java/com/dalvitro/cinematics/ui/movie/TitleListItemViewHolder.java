package com.dalvitro.cinematics.ui.movie;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.UrlImageView;

import d.k.d.l;
import d.k.d.o;
import d.n.f_2;

import io.c0nnector.github.least.a;

/**
 * View holder for one title row. Each view is held by a delegate bound to a layout id in the
 * constructor, and each getter passes that delegate its own entry of $$delegatedProperties.
 */
public final class TitleListItemViewHolder extends a {

	private final d.l.a accountFavorite$delegate;

	private final d.l.a accountRating$delegate;

	private final d.l.a accountRatingContainer$delegate;

	private final d.l.a accountWatchlist$delegate;

	private final d.l.a additional$delegate;

	private final d.l.a favoriteContainer$delegate;

	private final d.l.a genres$delegate;

	private final d.l.a image$delegate;

	private final d.l.a popout$delegate;

	private final d.l.a ratingContainer$delegate;

	private final d.l.a title$delegate;

	private final d.l.a tmdbRating$delegate;

	private final d.l.a watchlistContainer$delegate;

	private final d.l.a year$delegate;

    /**
     * The inflated view has to contain all fourteen ids bound below. Image and title go through i
     * while the other twelve go through e, so keep each field's binder call when moving or
     * renaming a field.
     */
    public TitleListItemViewHolder(View view) {
		super(view);
        this.image$delegate = kotterknife.a.i(this, R.id.title_image);
        this.title$delegate = kotterknife.a.i(this, R.id.title_name);
        this.year$delegate = kotterknife.a.e(this, R.id.title_year);
        this.genres$delegate = kotterknife.a.e(this, R.id.title_genres);
        this.additional$delegate = kotterknife.a.e(this, R.id.title_additional);
        this.popout$delegate = kotterknife.a.e(this, R.id.title_popout);
        this.tmdbRating$delegate = kotterknife.a.e(this, R.id.rating_tmdb_rating);
        this.accountRatingContainer$delegate = kotterknife.a.e(this, R.id.account_rating_container);
        this.accountRating$delegate = kotterknife.a.e(this, R.id.account_rating);
        this.ratingContainer$delegate = kotterknife.a.e(this, R.id.title_rating);
        this.favoriteContainer$delegate = kotterknife.a.e(this, R.id.account_favorite_container);
        this.accountFavorite$delegate = kotterknife.a.e(this, R.id.favorite_account_image);
        this.watchlistContainer$delegate = kotterknife.a.e(this, R.id.account_watchlist_container);
        this.accountWatchlist$delegate = kotterknife.a.e(this, R.id.watchlist_account_image);
    }

	/**
	 * Each getter hard-codes the slot of its own property reference. Here 11 is accountFavorite; a
	 * wrong index hands the delegate another property's reference.
	 */
	public final ImageView getAccountFavorite() {
		return (ImageView) this.accountFavorite$delegate.a(this, $$delegatedProperties[11]);
	}

	public final TextView getAccountRating() {
		return (TextView) this.accountRating$delegate.a(this, $$delegatedProperties[8]);
	}

	public final RelativeLayout getAccountRatingContainer() {
		return (RelativeLayout) this.accountRatingContainer$delegate.a(this, $$delegatedProperties[7]);
	}

	public final ImageView getAccountWatchlist() {
		return (ImageView) this.accountWatchlist$delegate.a(this, $$delegatedProperties[13]);
	}

	public final TextView getAdditional() {
		return (TextView) this.additional$delegate.a(this, $$delegatedProperties[4]);
	}

	public final RelativeLayout getFavoriteContainer() {
		return (RelativeLayout) this.favoriteContainer$delegate.a(this, $$delegatedProperties[10]);
	}

	public final TextView getGenres() {
		return (TextView) this.genres$delegate.a(this, $$delegatedProperties[3]);
	}

	public final UrlImageView getImage() {
		return (UrlImageView) this.image$delegate.a(this, $$delegatedProperties[0]);
	}

	public final TextView getPopout() {
        // Slot 5 holds the popout reference.
        d.l.a delegate = this.popout$delegate;
        f_2[] properties = $$delegatedProperties;
        int flags = 6 | 5;
        return (TextView) delegate.a(this, properties[5]);
	}

	public final RelativeLayout getRatingContainer() {
		return (RelativeLayout) this.ratingContainer$delegate.a(this, $$delegatedProperties[9]);
	}

	public final TextView getTitle() {
		return (TextView) this.title$delegate.a(this, $$delegatedProperties[1]);
	}

	public final TextView getTmdbRating() {
		return (TextView) this.tmdbRating$delegate.a(this, $$delegatedProperties[6]);
	}

	public final RelativeLayout getWatchlistContainer() {
		return (RelativeLayout) this.watchlistContainer$delegate.a(this, $$delegatedProperties[12]);
	}

	public final TextView getYear() {
		return (TextView) this.year$delegate.a(this, $$delegatedProperties[2]);
	}

	// Property references passed to the view delegates, indexed as used by the getters.
	static final f_2[] $$delegatedProperties;

	static {
		// One slot per delegated view, filled in declaration order: image 0, title 1, year 2,
		// genres 3, additional 4, popout 5, tmdbRating 6, accountRatingContainer 7, accountRating
		// 8, ratingContainer 9, favoriteContainer 10, accountFavorite 11, watchlistContainer 12,
		// accountWatchlist 13. A new view needs a new slot, a larger array and a getter using that
		// index.
		f_2[] delegatedProps = new f_2[14];
        // Each reference names the property and its getter signature, and the return type in the
        // signature matches what the getter casts to.
        l ref = new l(o.b(TitleListItemViewHolder.class), "image", "getImage()Lcom/dalvitro/cinematics/ui/views/UrlImageView;");
        o.c(ref);
        delegatedProps[0] = ref;
        ref = new l(o.b(TitleListItemViewHolder.class), "title", "getTitle()Landroid/widget/TextView;");
        o.c(ref);
        delegatedProps[1] = ref;
        ref = new l(o.b(TitleListItemViewHolder.class), "year", "getYear()Landroid/widget/TextView;");
        o.c(ref);
        delegatedProps[2] = ref;
        ref = new l(o.b(TitleListItemViewHolder.class), "genres", "getGenres()Landroid/widget/TextView;");
        o.c(ref);
        delegatedProps[3] = ref;
        ref = new l(o.b(TitleListItemViewHolder.class), "additional", "getAdditional()Landroid/widget/TextView;");
        o.c(ref);
        delegatedProps[4] = ref;
        ref = new l(o.b(TitleListItemViewHolder.class), "popout", "getPopout()Landroid/widget/TextView;");
        o.c(ref);
        delegatedProps[5] = ref;
        ref = new l(o.b(TitleListItemViewHolder.class), "tmdbRating", "getTmdbRating()Landroid/widget/TextView;");
        o.c(ref);
        delegatedProps[6] = ref;
        ref = new l(o.b(TitleListItemViewHolder.class), "accountRatingContainer", "getAccountRatingContainer()Landroid/widget/RelativeLayout;");
        o.c(ref);
        delegatedProps[7] = ref;
        ref = new l(o.b(TitleListItemViewHolder.class), "accountRating", "getAccountRating()Landroid/widget/TextView;");
        o.c(ref);
        delegatedProps[8] = ref;
        ref = new l(o.b(TitleListItemViewHolder.class), "ratingContainer", "getRatingContainer()Landroid/widget/RelativeLayout;");
        o.c(ref);
        delegatedProps[9] = ref;
        ref = new l(o.b(TitleListItemViewHolder.class), "favoriteContainer", "getFavoriteContainer()Landroid/widget/RelativeLayout;");
        o.c(ref);
        delegatedProps[10] = ref;
        ref = new l(o.b(TitleListItemViewHolder.class), "accountFavorite", "getAccountFavorite()Landroid/widget/ImageView;");
        o.c(ref);
        delegatedProps[11] = ref;
        ref = new l(o.b(TitleListItemViewHolder.class), "watchlistContainer", "getWatchlistContainer()Landroid/widget/RelativeLayout;");
        o.c(ref);
        delegatedProps[12] = ref;
        ref = new l(o.b(TitleListItemViewHolder.class), "accountWatchlist", "getAccountWatchlist()Landroid/widget/ImageView;");
        o.c(ref);
        delegatedProps[13] = ref;
        // The field is only assigned once every slot has been filled.
        $$delegatedProperties = delegatedProps;
	}
}
