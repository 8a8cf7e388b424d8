/*
 * Renders one episode list item into its view holder: title, optional poster, formatted air date,
 * optional overview and a number badge with an optional background color. The constructor gets the
 * application's data component from the binder's context and injects the image URL provider and
 * user manager, so both are set before any bind. onBindViewHolder uses them to build the poster
 * URL from the poster path and the user's region. The getters throw while a field is still unset,
 * and the setters reject null.
 */
package com.dalvitro.cinematics.ui.tvshow.binders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.util.StringUtils;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;
import com.dalvitro.cinematics.ui.tvshow.holders.TVShowEpisodeViewHolder;
import com.dalvitro.cinematics.ui.tvshow.views.TVShowEpisodeListViewItem;
import com.dalvitro.cinematics.ui.views.UrlImageView;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import io.c0nnector.github.least.Binder;

import javax.inject.Inject;

public final class TVShowEpisodeBinder extends Binder<TVShowEpisodeViewHolder, TVShowEpisodeListViewItem> {
    @Inject
    public ImageUrlProvider mediaResolver;
    @Inject
    public UserManager userManager;

    public TVShowEpisodeBinder(Context context, int layout) {
        super(context, TVShowEpisodeListViewItem.class, TVShowEpisodeViewHolder.class, layout);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Fields are filled in by the application's dependency component
        CinematicsApplication.Companion companion = CinematicsApplication.Companion;
        // Reads the context kept by the Binder base constructor, not the parameter; if it is null,
        // construction throws instead of injecting.
        Context context2 = this.context;
        if (context2 != null) {
            Intrinsics.checkExpressionValueIsNotNull(context2, "this.context!!");
            // Injection runs inside the constructor, so mediaResolver and userManager are filled
            // before the first bind.
            companion.fromContext(context2).getDataComponent().injectTVShowEpisodeBinder(this);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Returns the injected provider, or throws an uninitialized-property exception naming the
     * field if injection has not run.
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
     * Same guard as getMediaResolver, for the user manager.
     */
    public final UserManager getUserManager() {
        UserManager userManager = this.userManager;
        if (userManager != null) {
            return userManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userManager");
        throw null;
    }

    @Override
    public void onBindViewHolder(TVShowEpisodeViewHolder viewHolder, TVShowEpisodeListViewItem viewItem, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(viewItem, "viewItem");
        viewHolder.getTitle().setText(viewItem.getName());
        // The poster is shown only for a non-null, non-empty path; otherwise the image is set GONE
        // so it takes no space.
        if (!StringUtils.isNullOrEmpty(viewItem.getPosterPath())) {
            viewHolder.getImage().setVisibility(View.VISIBLE);
            UrlImageView image = viewHolder.getImage();
            ImageUrlProvider imageUrlProvider = this.mediaResolver;
            if (imageUrlProvider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaResolver");
                throw null;
            }
            String posterPath = viewItem.getPosterPath();
            UserManager userManager = this.userManager;
            if (userManager != null) {
                // The URL is built from both the poster path and the user's region, so the same
                // path can yield different URLs per region.
                image.load(imageUrlProvider.posterUrl(posterPath, userManager.getRegion()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userManager");
                throw null;
            }
        } else {
            viewHolder.getImage().setVisibility(View.GONE);
        }
        TextView additional = viewHolder.getAdditional();
        LocalDate airDate = viewItem.getAirDate();
        // A null air date clears the text; otherwise it is written as full month name, two-digit
        // day and year, so 2019-03-07 becomes "March 07, 2019" in an English locale.
        additional.setText(airDate != null ? airDate.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy")) : null);
        if (!StringUtils.isNullOrEmpty(viewItem.getOverview())) {
            viewHolder.getOverview().setText(viewItem.getOverview());
            viewHolder.getOverview().setVisibility(View.VISIBLE);
        } else {
            // Clearing the text as well as hiding it keeps a reused holder from showing an earlier
            // item's overview.
            viewHolder.getOverview().setText((CharSequence) null);
            viewHolder.getOverview().setVisibility(View.GONE);
        }
        viewHolder.getNumber().setText(viewItem.getEpisodeNumber());
        Number backgroundColor = viewItem.getBackgroundColor();
        // The badge color changes only when the item supplies one; with null, the holder keeps
        // whatever color it already had.
        if (backgroundColor != null) {
            viewHolder.getNumber().setBackgroundColor(backgroundColor.intValue());
        }
        viewHolder.getNumber().setText(viewItem.getEpisodeNumber());
    }

    /**
     * The setters reject null, so they can replace these fields but never clear them.
     */
    public final void setMediaResolver(ImageUrlProvider imageUrlProvider) {
        Intrinsics.checkParameterIsNotNull(imageUrlProvider, "<set-?>");
        this.mediaResolver = imageUrlProvider;
    }

    public final void setUserManager(UserManager userManager) {
        Intrinsics.checkParameterIsNotNull(userManager, "<set-?>");
        this.userManager = userManager;
    }
}
