/*
 * Binds a plain URL string into an image row by passing it to the holder's image view. Unlike the
 * actor binders, it takes no context and needs no injection.
 */
package com.dalvitro.cinematics.ui.actor;

import io.c0nnector.github.least.Binder;

import kotlin.jvm.internal.Intrinsics;

public final class ImageListItemViewBinder extends Binder<ImageListItemViewHolder, String> {
    public ImageListItemViewBinder(Class<String> cls, Class<ImageListItemViewHolder> cls2, int i) {
        super(cls, cls2, i);
        Intrinsics.checkParameterIsNotNull(cls, "model");
        Intrinsics.checkParameterIsNotNull(cls2, "cls");
    }

    @Override
    public void onBindViewHolder(ImageListItemViewHolder imageListItemViewHolder, String str, int i) {
        Intrinsics.checkParameterIsNotNull(imageListItemViewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(str, "url");
        // The URL is passed unchanged. A null string has already been rejected above.
        imageListItemViewHolder.getImage().load(str);
    }
}
