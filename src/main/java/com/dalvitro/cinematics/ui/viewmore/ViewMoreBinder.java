/*
 * Binds a ViewMoreViewModel to a ViewMoreViewHolder by loading the model's poster image into the
 * row's image view. The constructor first passes its arguments to the base Binder, then has the
 * application's data component inject mediaResolver and userManager. onBindViewHolder depends on
 * that injection: it builds a poster URL from the model's image path and the user's region, and
 * then starts the load. If the fields are read before injection, the accessors throw instead of
 * returning null.
 */
package com.dalvitro.cinematics.ui.viewmore;

import android.content.Context;

import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;

import io.c0nnector.github.least.Binder;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ViewMoreBinder extends Binder<ViewMoreViewHolder, ViewMoreViewModel> {
    @Inject
    public ImageUrlProvider mediaResolver;

    @Inject
    public UserManager userManager;

    /**
     * Reading the field before injection throws UninitializedPropertyAccessException naming
     * "mediaResolver" rather than returning null; the following throw null is never reached.
     */
    public final ImageUrlProvider getMediaResolver() {
        ImageUrlProvider mediaResolver = this.mediaResolver;
        if (mediaResolver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaResolver");
            throw null;
        }
        return mediaResolver;
    }

    /**
     * Null is rejected, which keeps the field non-null once it has been set or injected.
     */
    public final void setMediaResolver(ImageUrlProvider mediaResolver) {
        Intrinsics.checkParameterIsNotNull(mediaResolver, "<set-?>");
        this.mediaResolver = mediaResolver;
    }

    public final UserManager getUserManager() {
        UserManager userManager = this.userManager;
        if (userManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }
        return userManager;
    }

    public final void setUserManager(UserManager userManager) {
        Intrinsics.checkParameterIsNotNull(userManager, "<set-?>");
        this.userManager = userManager;
    }

    /**
     * The context is read back from the base class field rather than the parameter, and the
     * injection needs it to reach the application.
     */
    public ViewMoreBinder(Context context, Class<ViewMoreViewModel> viewModelClass, Class<ViewMoreViewHolder> cls, int layout) {
        super(context, viewModelClass, cls, layout);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(viewModelClass, "viewModelClass");
        Intrinsics.checkParameterIsNotNull(cls, "cls");
        CinematicsApplication.Companion companion = CinematicsApplication.Companion;
        Context binderContext = this.context;
        if (binderContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(binderContext, "this.context!!");
        // Injection happens inside the constructor, so both fields are filled before the binder
        // can be given any view holder to bind.
        companion.fromContext(binderContext).getDataComponent().injectViewMoreBinder(this);
    }

    @Override
    public void onBindViewHolder(ViewMoreViewHolder vh, ViewMoreViewModel vm, int pos) {
        Intrinsics.checkParameterIsNotNull(vh, "viewHolder");
        Intrinsics.checkParameterIsNotNull(vm, "viewModel");
        // The fields are read directly, with the same uninitialized check the getters use.
        ImageUrlProvider resolver = this.mediaResolver;
        if (resolver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaResolver");
            throw null;
        }

        String imagePath = vm.getImagePath();
        UserManager manager = this.userManager;
        if (manager != null) {
            // posterUrl combines the model's image path with the region reported by userManager;
            // the resulting URL is handed to the view's load method.
            String imageUrl = resolver.posterUrl(imagePath, manager.getRegion());
            vh.getImage().load(imageUrl);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }
    }
}
