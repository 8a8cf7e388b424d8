/*
 * Binds one actor's details into a list row. The constructor gets the application's data component
 * from the context and has it fill the resolver and user-manager fields. onBindViewHolder then
 * hands the actor to the holder's details view and turns the actor's thumbnail and profile paths
 * into two URL lists, which go back to the same view. Both fields must be set before a bind that
 * has paths to resolve, because each read of a null field throws an uninitialized-property error.
 */
package com.dalvitro.cinematics.ui.actor;

import android.content.Context;

import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;

import io.c0nnector.github.least.Binder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActorDetailsViewBinder extends Binder<ActorDetailsViewHolder, ActorDetailsViewItem> {

    /**
     * Filled by the data component during construction. Every thumbnail URL reads the region from
     * it.
     */
    @Inject public UserManager  userManager;
    @Inject public ImageUrlProvider mediaResolver;

    /**
     * The int is passed to Binder unchanged. Injection runs at the end of this constructor, so the
     * injected fields can be used only after it returns.
     */
    public ActorDetailsViewBinder(Context context, Class<ActorDetailsViewItem> actorClass, Class<ActorDetailsViewHolder> cls, int i) {
        super(context, actorClass, cls, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(actorClass, "actorClass");
        Intrinsics.checkParameterIsNotNull(cls, "cls");
        // This reads the context the superclass stored, not the argument. Injection reads this
        // stored value, and if it is null the constructor throws before any injection is tried.
        Context binderContext = this.context;
        if (binderContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(binderContext, "this.context!!");
        CinematicsApplication cinematicsApplication = CinematicsApplication.Companion.fromContext(binderContext);
        cinematicsApplication.getDataComponent().injectActorDetailsViewBinder(this);
    }

    /**
     * Throws instead of returning null if injection has not run yet.
     */
    public final ImageUrlProvider getMediaResolver() {
        ImageUrlProvider imageUrlProvider = this.mediaResolver;
        if (imageUrlProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaResolver");
            throw null;
        }
        return imageUrlProvider;
    }

    public final UserManager getUserManager() {
        UserManager userManager = this.userManager;
        if (userManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }
        return userManager;
    }

    /**
     * The first bind passes the Actor itself and the second passes two URL lists. Thumbnails are
     * resolved with the user's region and profiles with the fixed "x-high" argument, so the same
     * path can yield different URLs in the two lists. Example: two thumbnails and one profile give
     * lists of sizes 2 and 1, each in source order.
     */
    @Override
    public void onBindViewHolder(ActorDetailsViewHolder viewHolder, ActorDetailsViewItem viewItem, int i) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(viewItem, "viewItem");
        viewHolder.getActorDetailsView().bind(viewItem.getActor());

        List<String> paths = viewItem.getActor().getThumbnails();
        // The list's size is the starting capacity, and 10 is used only when the iterable is not a
        // Collection.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(paths, 10));
        Iterator it = paths.iterator();
        while (it.hasNext()) {
            // The fields are re-read for each path, so a missing injection throws only if there is
            // at least one path. An actor with no thumbnails skips the check entirely.
            ImageUrlProvider mediaResolver = this.mediaResolver;
            if (mediaResolver != null) {
                UserManager userManager = this.userManager;
                if (userManager != null) {
                    arrayList.add(mediaResolver.posterUrl((String) it.next(), userManager.getRegion()));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("userManager");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mediaResolver");
                throw null;
            }
        }
        // Copied to a read-only list before the buffer variable is reused for profiles.
        List thumbnailUrls = CollectionsKt.toList(arrayList);
        paths = viewItem.getActor().getProfiles();
        arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(paths, 10));
        // As with thumbnails, an empty profile list never touches mediaResolver.
        for (String posterUrl : paths) {
            ImageUrlProvider mediaResolver = this.mediaResolver;
            if (mediaResolver != null) {
                arrayList.add(mediaResolver.posterUrl(posterUrl, "x-high"));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mediaResolver");
                throw null;
            }
        }
        // The thumbnail list goes first and the profile list second.
        viewHolder.getActorDetailsView().bind((List<String>) thumbnailUrls, (List<String>) CollectionsKt.toList(arrayList));
    }

    public final void setMediaResolver(ImageUrlProvider imageUrlProvider) {
        Intrinsics.checkParameterIsNotNull(imageUrlProvider, "<set-?>");
        this.mediaResolver = imageUrlProvider;
    }

    public final void setUserManager(UserManager userManager) {
        Intrinsics.checkParameterIsNotNull(userManager, "<set-?>");
        this.userManager = userManager;
    }
}
