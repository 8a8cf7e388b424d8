/*
 * Image view whose height always comes from its measured width divided by a ratio, whatever the
 * height spec says. The ratio comes from the first attribute of the AspectRatioImageViewBackdrop
 * styleable, defaults to 1.4, and can be replaced through setRatio, which takes effect at the next
 * measure pass.
 */
package com.dalvitro.cinematics.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.dalvitro.cinematics.R;

/**
 * A rectangle ImageView with a default aspect ratio of 1.4. Calculating
 * the Height automatically on Measure.
 */
public final class AspectRatioImageViewBackdrop extends UrlImageView {

    public static final Companion Companion = new Companion();

    private static float DEFAULT_RATIO = 1.4F;

    /**
     * How many times the width is to the height of this ImageView.
     */
    private float ratio;

    public AspectRatioImageViewBackdrop(Context context) {
        this(context, null, 0);
    }

    public AspectRatioImageViewBackdrop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioImageViewBackdrop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The styled attributes must be recycled after use; the finally block makes sure this
        // happens even if reading the float throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AspectRatioImageViewBackdrop, 0, 0);

        try {
            // Index 0 is the first attribute declared in the styleable; if it is absent,
            // DEFAULT_RATIO is used.
            this.ratio = a.getFloat(0, DEFAULT_RATIO);
        } finally {
            a.recycle();
        }
    }

    public final float getRatio() {
        return ratio;
    }

    public final void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public void onMeasure(int width, int height) {
        int measuredWidth = View.MeasureSpec.getSize(width);
        // Example: a width of 700 with ratio 1.4 gives 700 / 1.4 = 500; fractions are cut off by
        // the int cast.
        int measuredHeight = (int) (measuredWidth / ratio);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public static final class Companion {
        private Companion() {}
    }

}
