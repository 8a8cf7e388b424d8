// Stand-in for com.iarcuschin.simpleratingbar.SimpleRatingBar (SimpleRatingBar library): a row of
// stars that shows a rating and lets the user pick one by touch.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Ten stars for a rating from 0 to 10 in steps of 0.5. Stars are filled up to the rating. A touch
 * sets the rating to the nearest step under the finger (the left edge gives 0). Every change, by
 * touch or by {@link #setRating(float)}, is reported to the listener.
 */
public class SimpleRatingBar extends View {

    /** Told each time the rating is set. */
    public interface OnRatingBarChangeListener {

        /**
         * @param simpleRatingBar the bar
         * @param rating          the new rating
         * @param fromUser        true when set by touch
         */
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int NUMBER_OF_STARS = 10;

    private static final float STEP_SIZE = 0.5f;

    private static final int DEFAULT_STAR_SIZE_DP = 24;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path starPath = new Path();

    private float rating;

    private OnRatingBarChangeListener listener;

    /**
     * @param context the view's context
     */
    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * Constructor used when inflating from XML.
     *
     * @param context the view's context
     * @param attrs   the XML attributes
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.rgb(0xFF, 0xC1, 0x07));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.rgb(0xFF, 0xA0, 0x00));
    }

    /**
     * @return the rating, 0 to 10
     */
    public float getRating() {
        return rating;
    }

    /**
     * Sets the rating, rounded to the nearest 0.5 within 0 to 10, and tells the listener.
     *
     * @param rating the new rating
     */
    public void setRating(float rating) {
        setRating(rating, false);
    }

    /**
     * @param listener told each time the rating is set, or null for none
     */
    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    private void setRating(float newRating, boolean fromUser) {
        float stepped = Math.round(newRating / STEP_SIZE) * STEP_SIZE;
        rating = Math.max(0f, Math.min(NUMBER_OF_STARS, stepped));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = Math.round(DEFAULT_STAR_SIZE_DP * getResources().getDisplayMetrics().density);
        int width = resolveSize(Math.max(getSuggestedMinimumWidth(),
                starSize * NUMBER_OF_STARS + getPaddingLeft() + getPaddingRight()), widthMeasureSpec);
        int height = resolveSize(Math.max(getSuggestedMinimumHeight(),
                starSize + getPaddingTop() + getPaddingBottom()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float starWidth = starWidth();
                if (starWidth > 0) {
                    setRating((event.getX() - getPaddingLeft()) / starWidth, true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float starWidth = starWidth();
        float size = Math.min(starWidth, getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float left = getPaddingLeft() + i * starWidth + (starWidth - size) / 2;
            buildStar(left, top, size);
            float filled = Math.max(0f, Math.min(1f, rating - i));
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * filled, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(starPath, borderPaint);
        }
    }

    private float starWidth() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / NUMBER_OF_STARS;
    }

    /** Puts a five-pointed star inside the square at (left, top) with the given side into starPath. */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float centerX = left + size / 2;
        float centerY = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int point = 0; point < 10; point++) {
            double angle = Math.PI / 5 * point - Math.PI / 2;
            float radius = point % 2 == 0 ? outer : inner;
            float x = centerX + (float) (radius * Math.cos(angle));
            float y = centerY + (float) (radius * Math.sin(angle));
            if (point == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
