/*
 * Binds one cast-list row from an ActorListViewItem: the name text, the character text, and a
 * circular image loaded from a poster URL together with a person drawable. As in the details
 * binder, the constructor asks the application's data component to fill the resolver and
 * user-manager fields. Each bind needs both fields set. The image URL is built from the item's
 * poster path and the user's region.
 */
package com.dalvitro.cinematics.ui.actor;

import android.content.Context;
import android.widget.TextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;
import com.dalvitro.cinematics.ui.views.CharacterTextView;
import com.dalvitro.cinematics.ui.views.CircleUrlImageView;
import com.dalvitro.cinematics.util.StringUtils;

import io.c0nnector.github.least.Binder;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ActorListItemViewBinder extends Binder<ActorListItemViewHolder, ActorListViewItem> {

    @Inject public ImageUrlProvider mediaResolver;
    @Inject public UserManager  userManager;

    /**
     * The superclass stores the context, and injection reads that stored value, so it must be
     * non-null at both points.
     */
    public ActorListItemViewBinder(Context context, Class<ActorListViewItem> actorClass, Class<ActorListItemViewHolder> cls, int i) {
        super(context, actorClass, cls, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(actorClass, "actorClass");
        Intrinsics.checkParameterIsNotNull(cls, "cls");
        Context binderContext = this.context;
        if (binderContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(binderContext, "this.context!!");
        CinematicsApplication cinematicsApplication = CinematicsApplication.Companion.fromContext(binderContext);
        cinematicsApplication.getDataComponent().injectActorListItemViewBinder(this);
    }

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

    @Override
    public void onBindViewHolder(ActorListItemViewHolder viewHolder, ActorListViewItem viewItem, int i) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(viewItem, "viewItem");
        // setText gets whatever name the item holds, because the item's name setter accepts null.
        TextView actorName = viewHolder.getActorName();
        actorName.setText(viewItem.getName());
        // A null or empty character clears the character view.
        CharacterTextView actorCharacter = viewHolder.getActorCharacter();
        if (!StringUtils.isNullOrEmpty(viewItem.getCharacter())) {
            actorCharacter.setText(viewItem.getCharacter());
        } else {
            actorCharacter.setText("");
        }
        CircleUrlImageView image = viewHolder.getImage();
        // The resolver is checked before the user manager, so a row with neither injected reports
        // mediaResolver as missing. Unlike the details binder, this check runs on every bind
        // whatever the data.
        ImageUrlProvider mediaResolver = this.mediaResolver;
        if (mediaResolver != null) {
            String posterPath = viewItem.getPosterPath();
            UserManager userManager = this.userManager;
            if (userManager != null) {
                // The poster path reaches posterUrl as is, even when empty. The drawable resource
                // is passed to load together with the URL.
                image.load(mediaResolver.posterUrl(posterPath, userManager.getRegion()), R.drawable.ic_person__dark_24dp);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mediaResolver");
            throw null;
        }
    }

    /**
     * The setters reject null, so after injection a field can be replaced but not cleared.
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
