package com.dalvitro.cinematics.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import c.a.a.c_2;
import c.a.a.g_2;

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

    /**
     * Requested scale types are dropped, as in CircleImageView.
     */
    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        return;
    }

    /**
     * The url is passed as is; the request is built for this view's context and finally given this
     * view.
     */
    public final void load(String url) {
        c_2 request = g_2.u(getContext()).q(url);
        request.x();
        request.D();
        request.m(this);
    }

    /**
     * Same request as the single-argument load, with placeholderId passed on.
     */
    public final void load(String url, int placeholderId) {
        c_2 request = g_2.u(getContext()).q(url);
        request.C(placeholderId);
        request.m(this);
    }

    public static final class Companion {
        private Companion() {}

        public final ImageView.ScaleType getSCALE_TYPE() {
            return CircleUrlImageView.SCALE_TYPE;
        }
    }

}
