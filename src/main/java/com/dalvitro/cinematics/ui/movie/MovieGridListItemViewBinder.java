package com.dalvitro.cinematics.ui.movie;

import android.content.Context;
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

import d.k.d.i;

import h.h.b_2;

import io.c0nnector.github.least.c_2;

import javax.inject.Inject;

/**
 * Binds a movie grid cell: poster and title always, plus the account rating, favorite and
 * watchlist markers and the edit popup only while sync is enabled. Every injected field is filled
 * during construction.
 */
public final class MovieGridListItemViewBinder extends c_2<MovieGridItemViewHolder, TitleListViewItem> {
    /**
     * Public and non-private so MovieGridListItemViewBinder_MembersInjector can assign it
     * directly. It is null until inject(this) runs in the constructor.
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
     * Never returns null. If injection has not happened, the call ends in a throw naming the field
     * instead of handing back null.
     */
    public final ImageUrlProvider getMediaResolver() {
        ImageUrlProvider imageUrlProvider = this.mediaResolver;
        if (imageUrlProvider != null) {
            return imageUrlProvider;
        }
        i.i("mediaResolver");
        throw null;
    }

    public final void setMediaResolver(ImageUrlProvider imageUrlProvider) {
        i.c(imageUrlProvider, "<set-?>");
        this.mediaResolver = imageUrlProvider;
    }

    public final UserManager getUserManager() {
        UserManager userManager = this.userManager;
        if (userManager != null) {
            return userManager;
        }
        i.i("userManager");
        throw null;
    }

    public final void setUserManager(UserManager userManager) {
        i.c(userManager, "<set-?>");
        this.userManager = userManager;
    }

    public final RatingsStore getRatingsManager() {
        RatingsStore ratingsStore = this.ratingsManager;
        if (ratingsStore != null) {
            return ratingsStore;
        }
        i.i("ratingsManager");
        throw null;
    }

    public final void setRatingsManager(RatingsStore ratingsStore) {
        i.c(ratingsStore, "<set-?>");
        this.ratingsManager = ratingsStore;
    }

    public final WatchlistStore getWatchlistManager() {
        WatchlistStore watchlistStore = this.watchlistManager;
        if (watchlistStore != null) {
            return watchlistStore;
        }
        i.i("watchlistManager");
        throw null;
    }

    public final void setWatchlistManager(WatchlistStore watchlistStore) {
        i.c(watchlistStore, "<set-?>");
        this.watchlistManager = watchlistStore;
    }

    public final FavoritesStore getFavoritesManager() {
        FavoritesStore favoritesStore = this.favoritesManager;
        if (favoritesStore != null) {
            return favoritesStore;
        }
        i.i("favoritesManager");
        throw null;
    }

    public final void setFavoritesManager(FavoritesStore favoritesStore) {
        i.c(favoritesStore, "<set-?>");
        this.favoritesManager = favoritesStore;
    }

    public final TmdbService getTmdbService() {
        TmdbService tmdbService = this.tmdbService;
        if (tmdbService != null) {
            return tmdbService;
        }
        i.i("tmdbService");
        throw null;
    }

    public final void setTmdbService(TmdbService tmdbService) {
        i.c(tmdbService, "<set-?>");
        this.tmdbService = tmdbService;
    }

    /**
     * Injection reads this.context rather than the context argument. If it is null after super(),
     * construction ends in a throw and no field is injected.
     */
    public MovieGridListItemViewBinder(Context context, Class<TitleListViewItem> titleClass, Class<MovieGridItemViewHolder> cls, int i2) {
        super(context, titleClass, cls, i2);
        i.c(context, "context");
        i.c(titleClass, "titleClass");
        i.c(cls, "cls");
        CinematicsApplication.Companion companion = CinematicsApplication.Companion;
        Context context2 = this.context;
        if (context2 != null) {
            i.b(context2, "this.context!!");
            // All six injected fields are null before this line, so nothing above may touch them.
            companion.fromContext(context2).getDataComponent().injectMovieGridListItemViewBinder(this);
            return;
        }
        i.f();
        throw null;
    }

    /**
     * Account views may be missing from the layout, so each is null-checked. The popup is wired
     * again on every bind of a sync-enabled row.
     */
    @Override // io.c0nnector.github.least.c_2
    public void onBindViewHolder(MovieGridItemViewHolder movieGridItemViewHolder, TitleListViewItem titleListViewItem, int i2) {
        TextView accountRating;
        i.c(movieGridItemViewHolder, "viewHolder");
        i.c(titleListViewItem, "viewItem");
        movieGridItemViewHolder.getTitle().setText(titleListViewItem.getTitle());
        ImageUrlProvider imageUrlProvider = this.mediaResolver;
        if (imageUrlProvider != null) {
            // The poster URL depends on both the item's image path and the user's region. The
            // placeholder shows until the image loads, or if it fails.
            String posterUrl = imageUrlProvider.posterUrl(titleListViewItem.getImagePath(), getUserManager().getRegion());
            movieGridItemViewHolder.getImage().load(posterUrl, R.drawable.ic_movie_placeholder);
        } else {
            i.i("mediaResolver");
            throw null;
        }
        // When sync is off, the account container, icons and popout are left as they are.
        if (getUserManager().isSyncEnabled()) {
            LinearLayout accountRatingContainer = movieGridItemViewHolder.getAccountRatingContainer();
            if (accountRatingContainer != null) {
                // 0 is View.VISIBLE.
                accountRatingContainer.setVisibility(0);
            }
            RatingsStore ratingsStore = this.ratingsManager;
            if (ratingsStore != null) {
                // "movie" is the media-type key used with every store and request in this class.
                // Changing it here without changing the others would make them disagree.
                Rating2 rating = ratingsStore.getRating(titleListViewItem.getId(), "movie");
                if (rating != null) {
                    TextView accountRating2 = movieGridItemViewHolder.getAccountRating();
                    if (accountRating2 != null) {
                        accountRating2.setText(String.valueOf(rating.getRating()));
                    }
                } else {
                    TextView accountRating3 = movieGridItemViewHolder.getAccountRating();
                    // An unrated title shows "--". The text is only rewritten when it differs,
                    // which skips a redundant setText on recycled views.
                    if (!i.a(accountRating3 != null ? accountRating3.getText() : null, "--") && (accountRating = movieGridItemViewHolder.getAccountRating()) != null) {
                        accountRating.setText("--");
                    }
                }
                FavoritesStore favoritesStore = this.favoritesManager;
                if (favoritesStore != null) {
                    // The filled state uses ColorHeart and the empty state uses fontGrayColor.
                    // These match toggleColor, so a later toggle stays consistent with this
                    // initial tint.
                    if (favoritesStore.isFavorite(titleListViewItem.getId(), "movie")) {
                        ImageView accountFavorite = movieGridItemViewHolder.getAccountFavorite();
                        if (accountFavorite != null) {
                            Context context = this.context;
                            if (context != null) {
                                accountFavorite.setColorFilter(ContextCompat.getColor(context, R.color.ColorHeart));
                            } else {
                                i.f();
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
                                i.f();
                                throw null;
                            }
                        }
                    }
                    WatchlistStore watchlistStore = this.watchlistManager;
                    if (watchlistStore != null) {
                        if (watchlistStore.isInWatchlist(titleListViewItem.getId(), "movie")) {
                            ImageView accountWatchlist = movieGridItemViewHolder.getAccountWatchlist();
                            if (accountWatchlist != null) {
                                Context context3 = this.context;
                                if (context3 != null) {
                                    accountWatchlist.setColorFilter(ContextCompat.getColor(context3, R.color.ColorHeart));
                                } else {
                                    i.f();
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
                                    i.f();
                                    throw null;
                                }
                            }
                        }
                        // The popout is only made visible once all three stores are present. A
                        // missing store ends in a throw before this point.
                        TextView popout = movieGridItemViewHolder.getPopout();
                        if (popout != null) {
                            popout.setVisibility(0);
                        }
                        listenForPopup(movieGridItemViewHolder, titleListViewItem, i2);
                    } else {
                        i.i("watchlistManager");
                        throw null;
                    }
                } else {
                    i.i("favoritesManager");
                    throw null;
                }
            } else {
                i.i("ratingsManager");
                throw null;
            }
        }
    }

    /**
     * Each click on the popout builds a fresh popup, so checked state and titles come from the
     * stores at click time. The popout must exist, or the call ends in a throw.
     */
    public final void listenForPopup(final MovieGridItemViewHolder movieGridItemViewHolder, final TitleListViewItem titleListViewItem, int i2) {
        i.c(movieGridItemViewHolder, "viewHolder");
        i.c(titleListViewItem, "viewItem");
        TextView popout = movieGridItemViewHolder.getPopout();
        if (popout != null) {
            com.jakewharton.rxbinding.b.a.a(popout).T(new b_2<Void>() {
                @Override // h.h.b_2
                public final void call(Void unused) {
                    Context context = MovieGridListItemViewBinder.this.context;
                    if (context == null) {
                        i.f();
                        throw null;
                    }
                    TextView anchor = movieGridItemViewHolder.getPopout();
                    if (anchor == null) {
                        i.f();
                        throw null;
                    }
                    // 5 is Gravity.RIGHT, which aligns the menu to the anchor's right edge.
                    PopupMenu popup = new PopupMenu(context, anchor, 5);
                    popup.inflate(R.menu.title_list_item_edit);
                    MenuItem favoriteItem = popup.getMenu().findItem(R.id.edit_favorite);
                    i.b(favoriteItem, "popup.menu.findItem(R.id.edit_favorite)");
                    MenuItem watchlistItem = popup.getMenu().findItem(R.id.edit_watchlist);
                    i.b(watchlistItem, "popup.menu.findItem(R.id.edit_watchlist)");
                    // Must run before show(). The inflated menu starts unchecked, and only items
                    // already stored get marked.
                    initialState(favoriteItem, watchlistItem, titleListViewItem);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            Integer itemId = item != null ? item.getItemId() : null;
                            // The requested state is the inverse of the current checked flag. An
                            // unchecked favorite sends true, meaning add. The checked flag itself
                            // only changes after the request succeeds.
                            if (itemId == null || itemId.intValue() != R.id.edit_favorite) {
                                if (itemId != null && itemId.intValue() == R.id.edit_watchlist) {
                                    setWatchlist(movieGridItemViewHolder, item, !item.isChecked(), titleListViewItem);
                                }
                            } else {
                                setFavorite(movieGridItemViewHolder, item, !item.isChecked(), titleListViewItem);
                            }
                            // Returning false leaves the click unconsumed.
                            return false;
                        }
                    });
                    popup.show();
                }
            });
        } else {
            i.f();
            throw null;
        }
    }

    /**
     * Only marks items that are already favorited or watchlisted, with their "Remove" titles.
     * Other items keep the inflated defaults. With sync off, nothing is changed. A null context
     * yields a null title.
     */
    public final void initialState(MenuItem menuItem, MenuItem menuItem2, TitleListViewItem titleListViewItem) {
        i.c(menuItem, "favoriteMenuItem");
        i.c(menuItem2, "watchlistMenuItem");
        i.c(titleListViewItem, "viewItem");
        if (getUserManager().isSyncEnabled()) {
            FavoritesStore favoritesStore = this.favoritesManager;
            if (favoritesStore == null) {
                i.i("favoritesManager");
                throw null;
            } else if (favoritesStore.isFavorite(titleListViewItem.getId(), "movie")) {
                menuItem.setChecked(true);
                Context context = this.context;
                Resources resources = context != null ? context.getResources() : null;
                menuItem.setTitle(resources != null ? resources.getString(R.string.Fab_Favorite_Remove) : null);
            }
            WatchlistStore watchlistStore = this.watchlistManager;
            if (watchlistStore == null) {
                i.i("watchlistManager");
                throw null;
            } else if (watchlistStore.isInWatchlist(titleListViewItem.getId(), "movie")) {
                menuItem2.setChecked(true);
                Context context2 = this.context;
                menuItem2.setTitle(context2 != null ? context2.getString(R.string.Fab_Watchlist_Remove) : null);
            }
        }
    }

    /**
     * Sends z as the desired favorite state. A null account ends in a throw before any request is
     * built, so this needs a signed-in user.
     */
    public final void setFavorite(final MovieGridItemViewHolder movieGridItemViewHolder, final MenuItem menuItem, final boolean z, final TitleListViewItem titleListViewItem) {
        i.c(movieGridItemViewHolder, "viewHolder");
        i.c(menuItem, "menuItem");
        i.c(titleListViewItem, "viewItem");
        TmdbService tmdbService = this.tmdbService;
        if (tmdbService != null) {
            UserManager userManager = this.userManager;
            if (userManager != null) {
                Account account = userManager.getAccount();
                if (account == null) {
                    i.f();
                    throw null;
                }
                // The Status body is never inspected. Any response that reaches these callbacks
                // counts as success and updates the local store to z.
                tmdbService.postFavorite(account.getId(), userManager.getSessionToken(), new FavoriteRequest("movie", titleListViewItem.getId(), z)).V(h.m.c_2.b()).I(rx.android.c.a.a()).u(new b_2<Status>() {
                    @Override // h.h.b_2
                    public final void call(Status status) {
                        if (z) {
                            getFavoritesManager().addFavorite(titleListViewItem.getId(), "movie");
                        } else {
                            getFavoritesManager().removeFavorite(titleListViewItem.getId(), "movie");
                        }
                    }
                }).u(new FavoriteCheckedSetter(menuItem, z)).U(new b_2<Status>() {
                    @Override // h.h.b_2
                    public final void call(Status status) {
                        Context context = MovieGridListItemViewBinder.this.context;
                        Resources resources = context != null ? context.getResources() : null;
                        String title;
                        if (menuItem.isChecked()) {
                            title = resources != null ? resources.getString(R.string.Fab_Favorite_Remove) : null;
                        } else {
                            title = resources != null ? resources.getString(R.string.Fab_Favorite_Add) : null;
                        }
                        menuItem.setTitle(title);
                        ImageView accountFavorite = movieGridItemViewHolder.getAccountFavorite();
                        if (accountFavorite == null) {
                            i.f();
                            throw null;
                        }
                        // The row must have an accountFavorite view here, or the callback ends in
                        // a throw.
                        toggleColor(accountFavorite, z);
                    }
                }, FavoriteErrorIgnorer.INSTANCE);
            } else {
                i.i("userManager");
                throw null;
            }
        } else {
            i.i("tmdbService");
            throw null;
        }
    }

    /**
     * Same flow as setFavorite, using the watchlist endpoint, store and strings. It also needs a
     * signed-in account.
     */
    public final void setWatchlist(final MovieGridItemViewHolder movieGridItemViewHolder, final MenuItem menuItem, final boolean z, final TitleListViewItem titleListViewItem) {
        i.c(movieGridItemViewHolder, "viewHolder");
        i.c(menuItem, "menuItem");
        i.c(titleListViewItem, "viewItem");
        TmdbService tmdbService = this.tmdbService;
        if (tmdbService != null) {
            UserManager userManager = this.userManager;
            if (userManager != null) {
                Account account = userManager.getAccount();
                if (account == null) {
                    i.f();
                    throw null;
                }
                tmdbService.postWatchlist(account.getId(), userManager.getSessionToken(), new WatchlistRequest("movie", titleListViewItem.getId(), z)).V(h.m.c_2.b()).I(rx.android.c.a.a()).u(new b_2<Status>() {
                    @Override // h.h.b_2
                    public final void call(Status status) {
                        if (z) {
                            getWatchlistManager().addItem(titleListViewItem.getId(), "movie");
                        } else {
                            getWatchlistManager().removeItem(titleListViewItem.getId(), "movie");
                        }
                    }
                }).u(new WatchlistCheckedSetter(menuItem, z)).U(new b_2<Status>() {
                    @Override // h.h.b_2
                    public final void call(Status status) {
                        Context context = MovieGridListItemViewBinder.this.context;
                        String title;
                        if (menuItem.isChecked()) {
                            title = context != null ? context.getString(R.string.Fab_Watchlist_Remove) : null;
                        } else {
                            title = context != null ? context.getString(R.string.Fab_Watchlist_Add) : null;
                        }
                        menuItem.setTitle(title);
                        ImageView accountWatchlist = movieGridItemViewHolder.getAccountWatchlist();
                        if (accountWatchlist == null) {
                            i.f();
                            throw null;
                        }
                        toggleColor(accountWatchlist, z);
                    }
                }, WatchlistErrorIgnorer.INSTANCE);
            } else {
                i.i("userManager");
                throw null;
            }
        } else {
            i.i("tmdbService");
            throw null;
        }
    }

    /**
     * A fixed 1 for every item this binder handles.
     */
    @Override // io.c0nnector.github.least.c_2
    public int getViewType() {
        return 1;
    }

    /**
     * true gives ColorHeart and false gives fontGrayColor, the same pair onBindViewHolder uses. A
     * null context ends in a throw.
     */
    public final void toggleColor(ImageView imageView, boolean z) {
        i.c(imageView, "image");
        if (z) {
            Context context = this.context;
            if (context != null) {
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.ColorHeart));
                return;
            } else {
                i.f();
                throw null;
            }
        }
        Context context2 = this.context;
        if (context2 != null) {
            imageView.setColorFilter(ContextCompat.getColor(context2, R.color.fontGrayColor));
        } else {
            i.f();
            throw null;
        }
    }
}
