/*
 * Circular image view that loads remote images with Glide. load(url) center-crops the image and
 * cross-fades it in. load(url, placeholderId) instead shows a placeholder resource until the image
 * arrives. Scale type changes are ignored, and Companion exposes the CENTER_CROP constant.
 */
package com.dalvitro.cinematics.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

public final class CircleUrlImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public static final Companion Companion = new Companion();

    private static final ImageView.ScaleType SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;

    public CircleUrlImageView(Context context) {
        super(context, null);
        init();
    }

    public CircleUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    public CircleUrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        if (isInEditMode()) {
            return;
        }
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        return;
    }

    public final void load(String url) {
        // The builder calls change this same request, so every option has to be set before
        // into(this) starts the load.
        DrawableTypeRequest request = Glide.with(getContext()).load(url);
        request.centerCrop();
        request.crossFade();
        request.into(this);
    }

    /**
     * This form applies neither centerCrop nor crossFade, only the placeholder.
     */
    public final void load(String url, int placeholderId) {
        DrawableTypeRequest request = Glide.with(getContext()).load(url);
        request.placeholder(placeholderId);
        request.into(this);
    }

    public static final class Companion {
        private Companion() {}

        public final ImageView.ScaleType getSCALE_TYPE() {
            return CircleUrlImageView.SCALE_TYPE;
        }
    }

}
