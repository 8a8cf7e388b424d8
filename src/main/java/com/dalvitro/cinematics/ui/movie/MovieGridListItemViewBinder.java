/*
 * Binds a movie grid cell and runs its popup for editing favorites and the watchlist.
 * onBindViewHolder sets the title, the poster and an id tag. When sync is on, it also shows the
 * rating, colors the icons from the local stores and wires the popout through listenForPopup. Each
 * popout click builds a PopupMenu seeded by initialState. A chosen entry calls setFavorite or
 * setWatchlist with the inverted check. Those post a request on the io scheduler and, on the main
 * thread, update the store, the menu item and the icon via toggleColor.
 */
package com.dalvitro.cinematics.ui.movie;

import android.content.Context;
import android.view.View;
import android.content.res.Resources;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.FavoritesStore;
import com.dalvitro.cinematics.data.RatingsStore;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.data.Rating2;
import com.dalvitro.cinematics.data.WatchlistStore;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.Account;
import com.dalvitro.cinematics.tmdb.models.FavoriteRequest;
import com.dalvitro.cinematics.tmdb.models.Status;
import com.dalvitro.cinematics.tmdb.models.WatchlistRequest;
import com.dalvitro.cinematics.ui.items.TitleListViewItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import io.c0nnector.github.least.Binder;

import javax.inject.Inject;

public final class MovieGridListItemViewBinder extends Binder<MovieGridItemViewHolder, TitleListViewItem> {
    /**
     * The six injected fields are public so MovieGridListItemViewBinder_MembersInjector can assign
     * them directly; they stay null until the constructor's injection call runs.
     */
    @Inject
    public ImageUrlProvider mediaResolver;

    @Inject
    public UserManager userManager;

    @Inject
    public RatingsStore ratingsManager;

    @Inject
    public WatchlistStore watchlistManager;

    @Inject
    public FavoritesStore favoritesManager;

    @Inject
    public TmdbService tmdbService;

    /**
     * Each getter returns its field, or throws UninitializedPropertyAccessException naming the
     * field while it is still null; the following throw null is never reached because that call
     * always throws.
     */
    public final ImageUrlProvider getMediaResolver() {
        ImageUrlProvider imageUrlProvider = this.mediaResolver;
        if (imageUrlProvider != null) {
            return imageUrlProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaResolver");
        throw null;
    }

    /**
     * Each setter rejects a null argument with an exception naming the parameter before storing
     * it, so a field can be replaced but never cleared through its setter.
     */
    public final void setMediaResolver(ImageUrlProvider imageUrlProvider) {
        Intrinsics.checkParameterIsNotNull(imageUrlProvider, "<set-?>");
        this.mediaResolver = imageUrlProvider;
    }

    public final UserManager getUserManager() {
        UserManager userManager = this.userManager;
        if (userManager != null) {
            return userManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userManager");
        throw null;
    }

    public final void setUserManager(UserManager userManager) {
        Intrinsics.checkParameterIsNotNull(userManager, "<set-?>");
        this.userManager = userManager;
    }

    public final RatingsStore getRatingsManager() {
        RatingsStore ratingsStore = this.ratingsManager;
        if (ratingsStore != null) {
            return ratingsStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ratingsManager");
        throw null;
    }

    public final void setRatingsManager(RatingsStore ratingsStore) {
        Intrinsics.checkParameterIsNotNull(ratingsStore, "<set-?>");
        this.ratingsManager = ratingsStore;
    }

    public final WatchlistStore getWatchlistManager() {
        WatchlistStore watchlistStore = this.watchlistManager;
        if (watchlistStore != null) {
            return watchlistStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("watchlistManager");
        throw null;
    }

    public final void setWatchlistManager(WatchlistStore watchlistStore) {
        Intrinsics.checkParameterIsNotNull(watchlistStore, "<set-?>");
        this.watchlistManager = watchlistStore;
    }

    public final FavoritesStore getFavoritesManager() {
        FavoritesStore favoritesStore = this.favoritesManager;
        if (favoritesStore != null) {
            return favoritesStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
        throw null;
    }

    public final void setFavoritesManager(FavoritesStore favoritesStore) {
        Intrinsics.checkParameterIsNotNull(favoritesStore, "<set-?>");
        this.favoritesManager = favoritesStore;
    }

    public final TmdbService getTmdbService() {
        TmdbService tmdbService = this.tmdbService;
        if (tmdbService != null) {
            return tmdbService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tmdbService");
        throw null;
    }

    public final void setTmdbService(TmdbService tmdbService) {
        Intrinsics.checkParameterIsNotNull(tmdbService, "<set-?>");
        this.tmdbService = tmdbService;
    }

    /**
     * The superclass receives the context, both classes and the int argument first; injection then
     * reads the inherited context field and throws NullPointerException if it is null.
     */
    public MovieGridListItemViewBinder(Context context, Class<TitleListViewItem> titleClass, Class<MovieGridItemViewHolder> cls, int i2) {
        super(context, titleClass, cls, i2);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(titleClass, "titleClass");
        Intrinsics.checkParameterIsNotNull(cls, "cls");
        CinematicsApplication.Companion companion = CinematicsApplication.Companion;
        Context context2 = this.context;
        if (context2 != null) {
            Intrinsics.checkExpressionValueIsNotNull(context2, "this.context!!");
            // Injection runs inside the constructor, so all six collaborators are set before any
            // bind or popup call can read them.
            companion.fromContext(context2).getDataComponent().injectMovieGridListItemViewBinder(this);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Title, favorite tag and poster are bound on every call; the rating, icon and popout steps
     * run only when sync is enabled, and the stores are checked in order ratings, favorites,
     * watchlist, throwing on the first one that is null.
     */
    @Override // io.c0nnector.github.least.Binder
    public void onBindViewHolder(MovieGridItemViewHolder movieGridItemViewHolder, TitleListViewItem titleListViewItem, int i2) {
        TextView accountRating;
        Intrinsics.checkParameterIsNotNull(movieGridItemViewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(titleListViewItem, "viewItem");
        movieGridItemViewHolder.getTitle().setText(titleListViewItem.getTitle());
        // The item id goes onto the favorite icon under R.id.edit_favorite so that setFavorite's
        // callback, which can arrive after this holder is rebound to another item, can tell
        // whether the icon still shows the same movie.
        ImageView boundFavorite = movieGridItemViewHolder.getAccountFavorite();
        if (boundFavorite != null) {
            boundFavorite.setTag(R.id.edit_favorite, titleListViewItem.getId());
        }
        ImageUrlProvider imageUrlProvider = this.mediaResolver;
        if (imageUrlProvider != null) {
            // The poster URL is built from the item's image path and the user's region, with
            // ic_movie_placeholder passed as the placeholder drawable.
            String posterUrl = imageUrlProvider.posterUrl(titleListViewItem.getImagePath(), getUserManager().getRegion());
            movieGridItemViewHolder.getImage().load(posterUrl, R.drawable.ic_movie_placeholder);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mediaResolver");
            throw null;
        }
        // With sync off, this bind leaves the rating container, icon colors and popout untouched.
        if (getUserManager().isSyncEnabled()) {
            // The rating container is optional in the holder and is made visible only here.
            LinearLayout accountRatingContainer = movieGridItemViewHolder.getAccountRatingContainer();
            if (accountRatingContainer != null) {
                accountRatingContainer.setVisibility(View.VISIBLE);
            }
            RatingsStore ratingsStore = this.ratingsManager;
            if (ratingsStore != null) {
                // Ratings are looked up by item id and the fixed media type "movie"; a found
                // rating is shown through String.valueOf, and a null result shows "--" instead.
                Rating2 rating = ratingsStore.getRating(titleListViewItem.getId(), "movie");
                if (rating != null) {
                    TextView accountRating2 = movieGridItemViewHolder.getAccountRating();
                    if (accountRating2 != null) {
                        accountRating2.setText(String.valueOf(rating.getRating()));
                    }
                } else {
                    TextView accountRating3 = movieGridItemViewHolder.getAccountRating();
                    // "--" is written only when the view does not already show it, so repeated
                    // binds of an unrated item skip a redundant setText.
                    if (!Intrinsics.areEqual(accountRating3 != null ? accountRating3.getText() : null, "--") && (accountRating = movieGridItemViewHolder.getAccountRating()) != null) {
                        accountRating.setText("--");
                    }
                }
                FavoritesStore favoritesStore = this.favoritesManager;
                if (favoritesStore != null) {
                    // The favorite icon gets ColorHeart when the store lists the movie and
                    // fontGrayColor otherwise; the watchlist icon below uses the same two colors,
                    // which match what toggleColor applies later.
                    if (favoritesStore.isFavorite(titleListViewItem.getId(), "movie")) {
                        ImageView accountFavorite = movieGridItemViewHolder.getAccountFavorite();
                        if (accountFavorite != null) {
                            Context context = this.context;
                            if (context != null) {
                                accountFavorite.setColorFilter(ContextCompat.getColor(context, R.color.ColorHeart));
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                    } else {
                        ImageView accountFavorite2 = movieGridItemViewHolder.getAccountFavorite();
                        if (accountFavorite2 != null) {
                            Context context2 = this.context;
                            if (context2 != null) {
                                accountFavorite2.setColorFilter(ContextCompat.getColor(context2, R.color.fontGrayColor));
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                    }
                    WatchlistStore watchlistStore = this.watchlistManager;
                    if (watchlistStore != null) {
                        // The watchlist lookup uses the same id and "movie" type as the favorites
                        // lookup above.
                        if (watchlistStore.isInWatchlist(titleListViewItem.getId(), "movie")) {
                            ImageView accountWatchlist = movieGridItemViewHolder.getAccountWatchlist();
                            if (accountWatchlist != null) {
                                Context context3 = this.context;
                                if (context3 != null) {
                                    accountWatchlist.setColorFilter(ContextCompat.getColor(context3, R.color.ColorHeart));
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                        } else {
                            ImageView accountWatchlist2 = movieGridItemViewHolder.getAccountWatchlist();
                            if (accountWatchlist2 != null) {
                                Context context4 = this.context;
                                if (context4 != null) {
                                    accountWatchlist2.setColorFilter(ContextCompat.getColor(context4, R.color.fontGrayColor));
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                        }
                        // The popout is shown and given its click listener on every sync-enabled
                        // bind, so each listener captures the holder and item of that bind.
                        TextView popout = movieGridItemViewHolder.getPopout();
                        if (popout != null) {
                            popout.setVisibility(View.VISIBLE);
                        }
                        listenForPopup(movieGridItemViewHolder, titleListViewItem, i2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("watchlistManager");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ratingsManager");
                throw null;
            }
        }
    }

    /**
     * Subscribes to clicks on the popout view. Each click builds a fresh popup anchored to that
     * view, so menu state never carries over from one click to the next. A holder with no popout
     * view throws NullPointerException at subscribe time.
     */
    public final void listenForPopup(final MovieGridItemViewHolder movieGridItemViewHolder, final TitleListViewItem titleListViewItem, int i2) {
        Intrinsics.checkParameterIsNotNull(movieGridItemViewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(titleListViewItem, "viewItem");
        TextView popout = movieGridItemViewHolder.getPopout();
        if (popout != null) {
            // RxView.clicks emits one item per click; the context and popout are read again at
            // click time and must still be non-null.
            com.jakewharton.rxbinding.view.RxView.clicks(popout).subscribe(new Action1<Void>() {
                @Override // rx.functions.Action1
                public final void call(Void unused) {
                    Context context = MovieGridListItemViewBinder.this.context;
                    if (context == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    TextView anchor = movieGridItemViewHolder.getPopout();
                    if (anchor == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // A new menu is inflated from title_list_item_edit on each click; both
                    // edit_favorite and edit_watchlist must exist in it, because the findItem
                    // results are asserted non-null.
                    PopupMenu popup = new PopupMenu(context, anchor, 5);
                    popup.inflate(R.menu.title_list_item_edit);
                    MenuItem favoriteItem = popup.getMenu().findItem(R.id.edit_favorite);
                    Intrinsics.checkExpressionValueIsNotNull(favoriteItem, "popup.menu.findItem(R.id.edit_favorite)");
                    MenuItem watchlistItem = popup.getMenu().findItem(R.id.edit_watchlist);
                    Intrinsics.checkExpressionValueIsNotNull(watchlistItem, "popup.menu.findItem(R.id.edit_watchlist)");
                    // initialState only ever sets items to checked, so items it skips keep the
                    // checked state and title from the menu resource.
                    initialState(favoriteItem, watchlistItem, titleListViewItem);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // The requested state is the inverse of the item's current check. For
                            // example, a favorited movie opens with edit_favorite checked, so a
                            // click passes false and the request removes it. Any other item id is
                            // ignored.
                            Integer itemId = item != null ? item.getItemId() : null;
                            if (itemId == null || itemId.intValue() != R.id.edit_favorite) {
                                if (itemId != null && itemId.intValue() == R.id.edit_watchlist) {
                                    setWatchlist(movieGridItemViewHolder, item, !item.isChecked(), titleListViewItem);
                                }
                            } else {
                                setFavorite(movieGridItemViewHolder, item, !item.isChecked(), titleListViewItem);
                            }
                            // The listener returns false; store and menu changes happen later, in
                            // the request callbacks, not here.
                            return false;
                        }
                    });
                    popup.show();
                }
            });
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * With sync on, checks each menu item and switches its title to the remove string when the
     * local store already holds the movie; otherwise the item keeps its inflated state. A null
     * context sets a null title.
     */
    public final void initialState(MenuItem menuItem, MenuItem menuItem2, TitleListViewItem titleListViewItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "favoriteMenuItem");
        Intrinsics.checkParameterIsNotNull(menuItem2, "watchlistMenuItem");
        Intrinsics.checkParameterIsNotNull(titleListViewItem, "viewItem");
        if (getUserManager().isSyncEnabled()) {
            FavoritesStore favoritesStore = this.favoritesManager;
            if (favoritesStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                throw null;
            } else if (favoritesStore.isFavorite(titleListViewItem.getId(), "movie")) {
                menuItem.setChecked(true);
                Context context = this.context;
                Resources resources = context != null ? context.getResources() : null;
                menuItem.setTitle(resources != null ? resources.getString(R.string.Fab_Favorite_Remove) : null);
            }
            WatchlistStore watchlistStore = this.watchlistManager;
            if (watchlistStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("watchlistManager");
                throw null;
            } else if (watchlistStore.isInWatchlist(titleListViewItem.getId(), "movie")) {
                menuItem2.setChecked(true);
                Context context2 = this.context;
                menuItem2.setTitle(context2 != null ? context2.getString(R.string.Fab_Watchlist_Remove) : null);
            }
        }
    }

    /**
     * Posts a favorite change using the account id and session token. On the main thread it then
     * applies, in order: the store add or remove, the menu check set to z, and the title and icon
     * derived from that check. The title step reads menuItem.isChecked(), so it depends on
     * FavoriteCheckedSetter running first. On error no doOnNext step runs, and
     * FavoriteErrorIgnorer leaves the store, menu and icon as they were.
     */
    public final void setFavorite(final MovieGridItemViewHolder movieGridItemViewHolder, final MenuItem menuItem, final boolean z, final TitleListViewItem titleListViewItem) {
        Intrinsics.checkParameterIsNotNull(movieGridItemViewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(menuItem, "menuItem");
        Intrinsics.checkParameterIsNotNull(titleListViewItem, "viewItem");
        TmdbService tmdbService = this.tmdbService;
        if (tmdbService != null) {
            UserManager userManager = this.userManager;
            if (userManager != null) {
                // When UserManager has no account, a NullPointerException is thrown before any
                // request is made.
                Account account = userManager.getAccount();
                if (account == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The request runs on the io scheduler and is observed on the Android main thread,
                // which the MenuItem and ImageView updates below require.
                tmdbService.postFavorite(account.getId(), userManager.getSessionToken(), new FavoriteRequest("movie", titleListViewItem.getId(), z)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new Action1<Status>() {
                    @Override // rx.functions.Action1
                    public final void call(Status status) {
                        // True adds the movie to the local favorites store and false removes it,
                        // so the local store changes only after the request emits a status.
                        if (z) {
                            getFavoritesManager().addFavorite(titleListViewItem.getId(), "movie");
                        } else {
                            getFavoritesManager().removeFavorite(titleListViewItem.getId(), "movie");
                        }
                    }
                }).doOnNext(new FavoriteCheckedSetter(menuItem, z)).subscribe(new Action1<Status>() {
                    @Override // rx.functions.Action1
                    public final void call(Status status) {
                        Context context = MovieGridListItemViewBinder.this.context;
                        Resources resources = context != null ? context.getResources() : null;
                        String title;
                        // After FavoriteCheckedSetter ran with z true the item is checked and the
                        // title becomes Fab_Favorite_Remove; with z false it becomes
                        // Fab_Favorite_Add. A null context sets a null title.
                        if (menuItem.isChecked()) {
                            title = resources != null ? resources.getString(R.string.Fab_Favorite_Remove) : null;
                        } else {
                            title = resources != null ? resources.getString(R.string.Fab_Favorite_Add) : null;
                        }
                        menuItem.setTitle(title);
                        // A holder without a favorite icon throws NullPointerException inside the
                        // success callback.
                        ImageView accountFavorite = movieGridItemViewHolder.getAccountFavorite();
                        if (accountFavorite == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // The icon is recolored only while its tag still holds this movie's id, so
                        // a holder rebound during the request keeps the newer item's color.
                        if (Intrinsics.areEqual(accountFavorite.getTag(R.id.edit_favorite), titleListViewItem.getId())) {
                            toggleColor(accountFavorite, z);
                        }
                    }
                }, FavoriteErrorIgnorer.INSTANCE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tmdbService");
            throw null;
        }
    }

    /**
     * Watchlist counterpart of setFavorite: it posts the change, then updates the watchlist store,
     * sets the check through WatchlistCheckedSetter, and sets the title and icon color. Errors go
     * to WatchlistErrorIgnorer. A missing account throws NullPointerException before the request.
     */
    public final void setWatchlist(final MovieGridItemViewHolder movieGridItemViewHolder, final MenuItem menuItem, final boolean z, final TitleListViewItem titleListViewItem) {
        Intrinsics.checkParameterIsNotNull(movieGridItemViewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(menuItem, "menuItem");
        Intrinsics.checkParameterIsNotNull(titleListViewItem, "viewItem");
        TmdbService tmdbService = this.tmdbService;
        if (tmdbService != null) {
            UserManager userManager = this.userManager;
            if (userManager != null) {
                Account account = userManager.getAccount();
                if (account == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                tmdbService.postWatchlist(account.getId(), userManager.getSessionToken(), new WatchlistRequest("movie", titleListViewItem.getId(), z)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new Action1<Status>() {
                    @Override // rx.functions.Action1
                    public final void call(Status status) {
                        // True adds the movie to the watchlist store and false removes it, run
                        // only after a status is emitted.
                        if (z) {
                            getWatchlistManager().addItem(titleListViewItem.getId(), "movie");
                        } else {
                            getWatchlistManager().removeItem(titleListViewItem.getId(), "movie");
                        }
                    }
                }).doOnNext(new WatchlistCheckedSetter(menuItem, z)).subscribe(new Action1<Status>() {
                    @Override // rx.functions.Action1
                    public final void call(Status status) {
                        Context context = MovieGridListItemViewBinder.this.context;
                        String title;
                        // The title follows the check just set: checked gives Fab_Watchlist_Remove
                        // and unchecked gives Fab_Watchlist_Add.
                        if (menuItem.isChecked()) {
                            title = context != null ? context.getString(R.string.Fab_Watchlist_Remove) : null;
                        } else {
                            title = context != null ? context.getString(R.string.Fab_Watchlist_Add) : null;
                        }
                        menuItem.setTitle(title);
                        // Recolors the watchlist icon of the holder passed in; a holder lacking
                        // that icon throws NullPointerException.
                        ImageView accountWatchlist = movieGridItemViewHolder.getAccountWatchlist();
                        if (accountWatchlist == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        toggleColor(accountWatchlist, z);
                    }
                }, WatchlistErrorIgnorer.INSTANCE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tmdbService");
            throw null;
        }
    }

    /**
     * Every item handled by this binder reports the same constant view type.
     */
    @Override // io.c0nnector.github.least.Binder
    public int getViewType() {
        return 1;
    }

    /**
     * Applies ColorHeart when z is true and fontGrayColor when false, the same colors
     * onBindViewHolder uses for stored entries; a null context throws NullPointerException.
     */
    public final void toggleColor(ImageView imageView, boolean z) {
        Intrinsics.checkParameterIsNotNull(imageView, "image");
        if (z) {
            Context context = this.context;
            if (context != null) {
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.ColorHeart));
                return;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        Context context2 = this.context;
        if (context2 != null) {
            imageView.setColorFilter(ContextCompat.getColor(context2, R.color.fontGrayColor));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
