package com.dalvitro.cinematics.ui.tvshow.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.views.UrlImageView;

import d.k.d.l;
import d.k.d.o;
import d.n.f_2;

import io.c0nnector.github.least.a;

/**
 * The view holder for a TV show grid item.
 */
public final class TvShowGridItemViewHolder extends a {

    /**
     * The references of the delegated properties, indexed in declaration order.
     */
    static final f_2[] $$delegatedProperties;

    /**
     * The image view of the TV show.
     */
    private final d.l.a image$delegate = kotterknife.a.i(this, R.id.image);
    /**
     * The textview used for the title of the TV show.
     */
    private final d.l.a title$delegate = kotterknife.a.i(this, R.id.title);
    /**
     * The optional popout textview of the TV show.
     */
    private final d.l.a popout$delegate = kotterknife.a.e(this, R.id.title_popout);
    /**
     * The container layout of the account rating of the TV show
     */
    private final d.l.a accountRatingContainer$delegate = kotterknife.a.e(this, R.id.title_account_container);
    /**
     * The textview used for the account rating of the TV show.
     */
    private final d.l.a accountRating$delegate = kotterknife.a.e(this, R.id.account_rating);
    /**
     * The imageview used for the account favorite of the TV show.
     */
    private final d.l.a accountFavorite$delegate = kotterknife.a.e(this, R.id.favorite_account_image);
    /**
     * The imageview used for the account watchlist of the TV show.
     */
    private final d.l.a accountWatchlist$delegate = kotterknife.a.e(this, R.id.watchlist_account_image);


    static {
        // There are seven slots in field declaration order: image 0, title 1, popout 2,
        // accountRatingContainer 3, accountRating 4, accountFavorite 5, accountWatchlist 6.
        // Getters index this array directly, so adding, removing or reordering a field needs
        // matching changes here and in each getter.
        f_2[] properties = new f_2[7];
        l imageProperty = new l(o.b(TvShowGridItemViewHolder.class), "image",
                "getImage()Lcom/dalvitro/cinematics/ui/views/UrlImageView;");
        o.c(imageProperty);
        properties[0] = imageProperty;
        l titleProperty = new l(o.b(TvShowGridItemViewHolder.class), "title", "getTitle()Landroid/widget/TextView;");
        o.c(titleProperty);
        properties[1] = titleProperty;
        l popoutProperty = new l(o.b(TvShowGridItemViewHolder.class), "popout", "getPopout()Landroid/widget/TextView;");
        o.c(popoutProperty);
        properties[2] = popoutProperty;
        l accountRatingContainerProperty = new l(o.b(TvShowGridItemViewHolder.class), "accountRatingContainer",
                "getAccountRatingContainer()Landroid/widget/LinearLayout;");
        o.c(accountRatingContainerProperty);
        properties[3] = accountRatingContainerProperty;
        l accountRatingProperty = new l(o.b(TvShowGridItemViewHolder.class), "accountRating",
                "getAccountRating()Landroid/widget/TextView;");
        o.c(accountRatingProperty);
        properties[4] = accountRatingProperty;
        l accountFavoriteProperty = new l(o.b(TvShowGridItemViewHolder.class), "accountFavorite",
                "getAccountFavorite()Landroid/widget/ImageView;");
        o.c(accountFavoriteProperty);
        properties[5] = accountFavoriteProperty;
        l accountWatchlistProperty = new l(o.b(TvShowGridItemViewHolder.class), "accountWatchlist",
                "getAccountWatchlist()Landroid/widget/ImageView;");
        o.c(accountWatchlistProperty);
        properties[6] = accountWatchlistProperty;
        $$delegatedProperties = properties;
    }


    /**
     * Constructor of the viewholder
     *
     * @param itemView the view of the holder
     */
    public TvShowGridItemViewHolder(final View itemView) {
        super(itemView);
    }


    /**
     * Reads slot 5. The view under favorite_account_image must be an ImageView for the cast to
     * succeed.
     */
    public final ImageView getAccountFavorite() {
        return (ImageView) this.accountFavorite$delegate.a(this, $$delegatedProperties[5]);
    }


    public final TextView getAccountRating() {
        return (TextView) this.accountRating$delegate.a(this, $$delegatedProperties[4]);
    }


    /**
     * This is the only getter cast to LinearLayout, so the view under title_account_container must
     * be one.
     */
    public final LinearLayout getAccountRatingContainer() {
        return (LinearLayout) this.accountRatingContainer$delegate.a(this, $$delegatedProperties[3]);
    }


    /**
     * accountFavorite and accountWatchlist are both ImageViews. Swapping slots 5 and 6 would still
     * cast cleanly but return the wrong view.
     */
    public final ImageView getAccountWatchlist() {
        return (ImageView) this.accountWatchlist$delegate.a(this, $$delegatedProperties[6]);
    }


    /**
     * Reads slot 0 and requires a UrlImageView under R.id.image.
     */
    public final UrlImageView getImage() {
        return (UrlImageView) this.image$delegate.a(this, $$delegatedProperties[0]);
    }


    /**
     * title and popout are both TextViews in slots 1 and 2. A mixed-up index here would not fail
     * the cast, only return the other view.
     */
    public final TextView getPopout() {
        return (TextView) this.popout$delegate.a(this, $$delegatedProperties[2]);
    }


    public final TextView getTitle() {
        return (TextView) this.title$delegate.a(this, $$delegatedProperties[1]);
    }
}
