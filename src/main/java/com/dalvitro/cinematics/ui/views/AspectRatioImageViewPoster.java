/*
 * Poster image view that ignores the height spec and always sets its height to its width divided
 * by 0.667, which gives a shape of about two wide by three high.
 */
package com.dalvitro.cinematics.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AspectRatioImageViewPoster extends UrlImageView {

    public AspectRatioImageViewPoster(Context context) {
        super(context);
    }

    public AspectRatioImageViewPoster(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageViewPoster(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int width, int height) {
        int measuredWidth = View.MeasureSpec.getSize(width);
        // Example: a width of 400 gives 400 / 0.667 ≈ 599.7, which the int cast truncates to 599.
        int measuredHeight = (int) (measuredWidth / 0.667);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

}
