/*
 * Sizes an image view so that a side given as zero in its measure spec is worked out from the
 * drawable's intrinsic proportions. With no drawable it measures zero by zero, and if the
 * calculation throws it falls back to the parent's normal measurement.
 */
package com.dalvitro.cinematics.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rectangle ImageView which maintains aspect ratio based on its Drawable.
 */
public final class AspectRatioImageView extends UrlImageView {

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                setMeasuredDimension(0, 0);
                return;
            }

            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // Sizes are read without checking the spec mode, so only a literal zero size triggers
            // the derivation; two zeros or two non-zero sizes are used as given.
            if (height == 0 && width == 0) {
                setMeasuredDimension(width, height);
            } else if (height == 0) {
                // Example: width 300, height 0 and a 600 by 400 drawable give 300 * 400 / 600 =
                // 200, so 300 by 200.
                setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            } else if (width == 0) {
                // Example: height 200, width 0 and a 600 by 400 drawable give 200 * 600 / 400 =
                // 300, so 300 by 200.
                setMeasuredDimension(height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight(), height);
            } else {
                setMeasuredDimension(width, height);
            }
        } catch (Exception e) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
