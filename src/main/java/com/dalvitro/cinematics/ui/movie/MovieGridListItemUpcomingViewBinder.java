/*
 * Binds an upcoming-movie item into the shared grid cell holder, filling only the title and
 * poster. Its two dependencies are field-injected at construction by asking the application's data
 * component, taken from the context, to inject this binder. The constructor therefore needs a
 * Binder base that stores a non-null context before injection. The getters throw if injection has
 * not filled a field.
 */
package com.dalvitro.cinematics.ui.movie;

import android.content.Context;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;

import io.c0nnector.github.least.Binder;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class MovieGridListItemUpcomingViewBinder extends Binder<MovieGridItemViewHolder, MovieListUpcomingViewItem> {

    @Override
    public void onBindViewHolder(MovieGridItemViewHolder viewHolder, MovieListUpcomingViewItem viewItem, int position) {
        viewHolder.getTitle().setText(viewItem.getTitle());
        // The poster URL is built from the item's path and the user's region, with
        // ic_movie_placeholder given as the placeholder drawable.
        viewHolder.getImage().load(getMediaResolver().posterUrl(viewItem.getPosterPath(), getUserManager().getRegion()), R.drawable.ic_movie_placeholder);
    }

    /**
     * Returns 1 whatever viewType the constructor received.
     */
    @Override
    public int getViewType() {
        return 1;
    }

    @Inject
    public ImageUrlProvider mediaResolver;
    @Inject
    public UserManager userManager;

    /**
     * Throws UninitializedPropertyAccessException naming the field when injection has not run. The
     * trailing throw null only satisfies the compiler.
     */
    public final ImageUrlProvider getMediaResolver() {
        ImageUrlProvider mediaResolver = this.mediaResolver;
        if (mediaResolver != null) {
            return mediaResolver;
        }

        Intrinsics.throwUninitializedPropertyAccessException("mediaResolver");
        throw null;
    }

    public final void setMediaResolver(ImageUrlProvider imageUrlProvider) {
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
        this.userManager = userManager;
    }

    public MovieGridListItemUpcomingViewBinder(Context context, Class<MovieListUpcomingViewItem> movieClass,
                                               Class<MovieGridItemViewHolder> cls, int viewType) {
        super(context, movieClass, cls, viewType);

        CinematicsApplication.Companion companion = CinematicsApplication.Companion;
        // Reads the context the Binder super constructor stored; injection must come after super
        // for this field to be set.
        Context context2 = this.context;

        if (context2 != null) {
            companion.fromContext(context2).getDataComponent().injectMovieGridListItemUpcomingViewBinder(this);
            return;
        }

        // Reached only when the stored context is null, which leaves the injected fields unset.
        throw new NullPointerException();
    }

}
