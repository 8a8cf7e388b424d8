package com.dalvitro.cinematics.ui.tvshow.views;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.Rating2;
import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.FavoriteRequest;
import com.dalvitro.cinematics.tmdb.models.Status;
import com.dalvitro.cinematics.tmdb.models.WatchlistRequest;

import rx.functions.Action1;

import io.c0nnector.github.least.Binder;

import javax.inject.Inject;

/**
 * View binder for the TV grid list item view. Binds data from a
 * {@link TvShowListViewItem} to the view.
 */
public final class TvShowGridListItemViewBinder extends Binder<TvShowGridItemViewHolder, TvShowListViewItem> {

    /**
     * The media resolver to use when resolving media paths.
     */
    @Inject
    public ImageUrlProvider mediaResolver;

    /**
     * User account related data.
     */
    @Inject
    public UserManager userManager;

    /**
     * User account related TV ratings data.
     */
    @Inject
    public RatingsStore ratingsManager;

    /**
     * User account related TV watchlist data.
     */
    @Inject
    public WatchlistStore watchlistManager;

    /**
     * User account related TV favorites data.
     */
    @Inject
    public FavoritesStore favoritesManager;

    /**
     * The TMDb service to use.
     */
    @Inject
    public TmdbService tmdbService;

    /**
     * Create the binder and inject its dependencies.
     * @param context The context to use.
     * @param clazz The class of the view item (data model).
     * @param cls The class of the view holder.
     * @param viewType The int value handed to the base binder.
     */
    public TvShowGridListItemViewBinder(Context context,
                                        Class<TvShowListViewItem> clazz, Class<TvShowGridItemViewHolder> cls,
                                        int viewType) {
        super(context, clazz, cls, viewType);

        // Fills all six @Inject fields from the application's data component. Every bind and menu
        // method below dereferences them, so injection must stay in the constructor.
        CinematicsApplication.Companion.fromContext(this.context)
                .getDataComponent().injectTvShowGridListItemViewBinder(this);
    }

    /**
     * Get the favorites manager instance.
     * @return The favorite manager instance.
     */
    public final FavoritesStore getFavoritesManager() {
        return this.favoritesManager;
    }

    /**
     * Get the media resolver instance.
     * @return The media resolver instance.
     */
    public final ImageUrlProvider getMediaResolver() {
        return this.mediaResolver;
    }

    /**
     * Get the ratings manager instance.
     * @return The ratings manager instance.
     */
    public final RatingsStore getRatingsManager() {
        return this.ratingsManager;
    }

    /**
     * Get the TMDb service instance.
     * @return The TMDb service instance.
     */
    public final TmdbService getTmdbService() {
        return this.tmdbService;
    }

    /**
     * Get the user manager instance.
     * @return The user manager instance.
     */
    public final UserManager getUserManager() {
        return this.userManager;
    }

    /**
     * Get the type of the view renderer.
     */
    @Override
    public int getViewType() {
        // Always 1, whatever viewType was handed to the constructor.
        return 1;
    }

    /**
     * Get the watchlist manager instance.
     * @return The watchlist manager instance.
     */
    public final WatchlistStore getWatchlistManager() {
        return this.watchlistManager;
    }

    /**
     * Initialize the state of the popup menu items based on a {@link TvShowListViewItem}.
     * @param favoriteMenuItem The favorite state menu item.
     * @param watchlistMenuItem The watchlist state menu item.
     * @param viewItem The {@link TvShowListViewItem} to use.
     */
    public final void initialState(MenuItem favoriteMenuItem, MenuItem watchlistMenuItem,
                               TvShowListViewItem viewItem) {
        // This only ever checks items and switches them to the remove titles. PopupShowAction
        // inflates a fresh menu on every call, so items not matched here keep the menu resource's
        // state. With sync off, both items stay as inflated. The "tv" type matches the one
        // setFavorite and setWatchlist write with.
        if (this.userManager.isSyncEnabled()) {
            if (this.favoritesManager.isFavorite(viewItem.getTmdbId(), "tv")) {
                favoriteMenuItem.setChecked(true);
                // Without a context the title is set to null rather than throwing.
                favoriteMenuItem.setTitle(context != null ?
                        context.getString(R.string.Fab_Favorite_Remove) : null);
            }

            if (this.watchlistManager.isInWatchlist(viewItem.getTmdbId(), "tv")) {
                watchlistMenuItem.setChecked(true);
                watchlistMenuItem.setTitle(context != null ?
                        context.getString(R.string.Fab_Watchlist_Remove) : null);
            }
        }
    }

    /**
     * Show the edit popup when the popout view is clicked.
     * @param viewHolder The view holder.
     * @param viewItem The view item.
     * @param position The position
     */
    public final void listenForPopup(TvShowGridItemViewHolder viewHolder,
                           final TvShowListViewItem viewItem, final int position) {

        // Runs on every bind while sync is on. PopupShowAction receives this binder, holder and
        // item, and builds the edit menu from them.
        com.jakewharton.rxbinding.view.RxView.clicks(viewHolder.getPopout())
                .subscribe(new PopupShowAction(this, viewHolder, viewItem));
    }

    /**
     * Bind the data in the {@link TvShowListViewItem} viewItem to the view hold ({@link TvShowGridItemViewHolder}).
     *
     * @param viewHolder The view holder to bind data to.
     * @param viewItem   The data to bind to the view holder.
     * @param position   The position of the item.
     */
    @Override
    public void onBindViewHolder(TvShowGridItemViewHolder viewHolder, TvShowListViewItem viewItem, int position) {

        // Set the title and load the poster with a placeholder image.
        viewHolder.getTitle().setText(viewItem.getTitle());
        if (viewHolder.getAccountFavorite() != null) {
            viewHolder.getAccountFavorite().setTag(R.id.edit_favorite, viewItem.getTmdbId());
        }
        // The poster URL depends on both the poster path and the user's region. The placeholder
        // drawable is passed alongside it.
        viewHolder.getImage().load(this.mediaResolver
                        .posterUrl(viewItem.getPosterPath(), this.userManager.getRegion()),
                R.drawable.ic_movie_placeholder);

        // The account views are only touched while sync is on. With sync off, the container, icons
        // and popout are left as the holder already has them.
        if (userManager.isSyncEnabled()) {
            LinearLayout accountLayout = viewHolder.getAccountRatingContainer();

            // Each account view is null-checked, so layouts without it still bind.
            if (accountLayout != null) {
                accountLayout.setVisibility(View.VISIBLE);
            }

            // Get the rating.
            Rating2 rating = this.ratingsManager.getRating(viewItem.getTmdbId(), "tv");

            // A stored rating is shown as its number. With no rating the text falls back to "--",
            // which is only written when the view isn't already showing it.
            if (rating != null) {
                if (null != viewHolder.getAccountRating()) {
                    viewHolder.getAccountRating().setText(String.valueOf(rating.getRating()));
                }
            } else {
                TextView accountRating = viewHolder.getAccountRating();
                if (!"--".equals(accountRating != null ? accountRating.getText() : null)) {
                    if (null != viewHolder.getAccountRating()) {
                        viewHolder.getAccountRating().setText("--");
                    }
                }
            }


            // Toggle colour accordingly.
            if (this.favoritesManager.isFavorite(viewItem.getTmdbId(), "tv")) {
                // ColorHeart marks an active state and fontGrayColor an inactive one. toggleColor
                // uses the same pair after a menu change.
                if (null != viewHolder.getAccountFavorite()) {
                    viewHolder.getAccountFavorite().setColorFilter(ContextCompat.getColor(this.context,
                            R.color.ColorHeart));
                }
            } else {
                if (null != viewHolder.getAccountFavorite()) {
                    viewHolder.getAccountFavorite().setColorFilter(ContextCompat.getColor(this.context,
                            R.color.fontGrayColor));
                }
            }

            // Toggle colour accordingly.
            if (this.watchlistManager.isInWatchlist(viewItem.getTmdbId(), "tv")) {
                if (null != viewHolder.getAccountWatchlist()) {
                    viewHolder.getAccountWatchlist().setColorFilter(ContextCompat.getColor(this.context,
                            R.color.ColorHeart));
                }
            } else {
                if (null != viewHolder.getAccountWatchlist()) {
                    viewHolder.getAccountWatchlist().setColorFilter(ContextCompat.getColor(this.context,
                            R.color.fontGrayColor));
                }
            }

            // The popout is only enabled with sync on because setFavorite and setWatchlist need
            // the account id and session token.
            if (viewHolder.getPopout() != null) {
                viewHolder.getPopout().setVisibility(View.VISIBLE);
            }

            listenForPopup(viewHolder, viewItem, position);
        }

    }

    /**
     * Add the TV list item to or remove it from the favorites.
     * @param viewHolder The view holder.
     * @param menuItem The marked favorite menu item.
     * @param favorite Whether or not it is a favorite.
     * @param viewItem The title list view item.
     */
    public final void setFavorite(final TvShowGridItemViewHolder viewHolder, final MenuItem menuItem, final boolean favorite, final TvShowListViewItem viewItem) {
        // Expects a signed-in account, since getAccount() is dereferenced right away. Errors go to
        // FavoriteErrorIgnorer, which drops them.
        tmdbService
                .postFavorite(this.userManager.getAccount().getId(),
                        this.userManager.getSessionToken(),
                        new FavoriteRequest("tv", viewItem.getTmdbId(), favorite))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Status>() {
                    @Override
                    public void call(Status status) {
                        // Mirrors the requested state into the local store so that later binds and
                        // initialState read it without another request.
                        if (favorite) {
                            TvShowGridListItemViewBinder.this.getFavoritesManager().addFavorite(
                                    viewItem.getTmdbId(), "tv");
                        } else {
                            TvShowGridListItemViewBinder.this.getFavoritesManager().removeFavorite(
                                    viewItem.getTmdbId(), "tv");
                        }
                    }
                })
                .doOnNext(new FavoriteCheckedAction(menuItem, favorite))
                .subscribe(new Action1<Status>() {
                    @Override
                    public void call(Status results) {
                        // The title follows the item's checked state as set by
                        // FavoriteCheckedAction. For example, favorite=true leaves the item
                        // checked and titled Fab_Favorite_Remove, with the icon tinted ColorHeart.
                        menuItem.setTitle(menuItem.isChecked() ?
                                context != null ? context.getString(R.string.Fab_Favorite_Remove) : null :
                                context != null ? context.getString(R.string.Fab_Favorite_Add) : null);
                        if (Integer.valueOf(viewItem.getTmdbId()).equals(viewHolder.getAccountFavorite().getTag(R.id.edit_favorite))) {
                            toggleColor(viewHolder.getAccountFavorite(), favorite);
                        }
                    }
                }, FavoriteErrorIgnorer.INSTANCE);
    }

    /**
     * Set the favorites manager instance.
     * @param manager An instance of FavoritesStore.
     */
    public final void setFavoritesManager(FavoritesStore manager) {
        this.favoritesManager = manager;
    }

    /**
     * Set the media resolver instance.
     * @param resolver The media resolver instance.
     */
    public final void setMediaResolver(ImageUrlProvider resolver) {
        this.mediaResolver = resolver;
    }

    /**
     * Set the ratings manager instance.
     * @param manager An instance of RatingsStore.
     */
    public final void setRatingsManager(RatingsStore manager) {
        this.ratingsManager = manager;
    }

    /**
     * Set the TMDb service instance.
     * @param service The TMDb service instance.
     */
    public final void setTmdbService(TmdbService service) {
        this.tmdbService = service;
    }

    /**
     * Set the user manager instance.
     * @param manager The user manager instance.
     */
    public final void setUserManager(UserManager manager) {
        this.userManager = manager;
    }

    /**
     * Add the TV item to or remove it from the watchlist.
     * @param viewHolder The view holder instance.
     * @param menuItem The pressed toggle menu item.
     * @param watchlisted Whether or not it is a watchlist item.
     * @param viewItem The title view item.
     */
    public final void setWatchlist(final TvShowGridItemViewHolder viewHolder, final MenuItem menuItem, final boolean watchlisted,
                             final TvShowListViewItem viewItem) {
        // Expects a signed-in account, since getAccount() is dereferenced right away. Errors go to
        // WatchlistErrorIgnorer, which drops them.
        tmdbService
                .postWatchlist(this.userManager.getAccount().getId(),
                        this.userManager.getSessionToken(),
                        new WatchlistRequest("tv", viewItem.getTmdbId(), watchlisted))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Status>() {
                    @Override
                    public void call(Status status) {
                        // Keeps the local watchlist store in line with the requested state for
                        // later binds and popups.
                        if (watchlisted) {
                            TvShowGridListItemViewBinder.this.getWatchlistManager().addItem(
                                    viewItem.getTmdbId(), "tv");
                        } else {
                            TvShowGridListItemViewBinder.this.getWatchlistManager().removeItem(
                                    viewItem.getTmdbId(), "tv");
                        }
                    }
                })
                .doOnNext(new WatchlistCheckedAction(menuItem, watchlisted))
                .subscribe(new Action1<Status>() {
                    @Override
                    public void call(Status results) {
                        // The title follows the checked state set by WatchlistCheckedAction:
                        // checked gives Fab_Watchlist_Remove, unchecked gives Fab_Watchlist_Add.
                        menuItem.setTitle(menuItem.isChecked() ?
                                context != null ? context.getString(R.string.Fab_Watchlist_Remove) : null :
                                context != null ? context.getString(R.string.Fab_Watchlist_Add) : null);

                        toggleColor(viewHolder.getAccountWatchlist(), watchlisted);
                    }
                }, WatchlistErrorIgnorer.INSTANCE);
    }

    /**
     * Set the watchlist manager instance.
     * @param manager An instance of WatchlistStore.
     */
    public final void setWatchlistManager(WatchlistStore manager) {
        this.watchlistManager = manager;
    }

    /**
     * Toggle the colour of the image.
     * @param image The image to toggle the colour of.
     * @param on Whether or not it should be toggled on.
     */
    public final void toggleColor(ImageView image, boolean on) {
        // image must not be null. on selects ColorHeart and off selects fontGrayColor, the same
        // pair onBindViewHolder uses.
        if (on) {
            image.setColorFilter(ContextCompat.getColor(this.context,
                    R.color.ColorHeart));
        } else {
            image.setColorFilter(ContextCompat.getColor(this.context,
                    R.color.fontGrayColor));
        }
    }
}
