/*
 * Circular image view built on the hdodenhof CircleImageView whose setScaleType override drops
 * every scale type that is passed in.
 */
package com.dalvitro.cinematics.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public static final Companion Companion = new Companion();

    private static final ImageView.ScaleType SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;

    /**
     * The single-context constructor passes null attributes, so the view uses library defaults
     * only.
     */
    public CircleImageView(Context context) {
        super(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // Returning without calling super means no caller can change the scale type through this
        // method.
        return;
    }

    public static final class Companion {
        private Companion() {}
    }
}
