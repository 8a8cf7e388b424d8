package com.dalvitro.cinematics.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import c.a.a.c_2;
import c.a.a.g_2;
import c.a.a.r.d_2;

import com.dalvitro.cinematics.application.CinematicsApplication;

/**
 * ImageView that loads images from URLs.
 */
public class UrlImageView extends ImageView {

    /**
     * UrlImageView constructor.
     *
     * @param context the view's context.
     */
    public UrlImageView(Context context) {
        this(context, null);
    }

    /**
     * UrlImageView constructor.
     *
     * @param context the view's context.
     * @param attrs   the attrs defined in XML file.
     */
    public UrlImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * UrlImageView constructor.
     *
     * @param context      the view's context.
     * @param attrs        the defined attrs in XML file.
     * @param defStyleAttr the defined style attrs
     */
    public UrlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so injection happens once per instance, whichever
        // constructor inflation uses.
        init();
    }

    /**
     * Initializes the view.
     */
    private void init() {
        // Return early if we're in Edit Mode
        if (isInEditMode()) {
            // The layout editor does not run the app's Application, so the injection below could
            // not succeed there.
            return;
        }

        // Injects UrlImageView
        CinematicsApplication.Companion.fromContext(getContext()).getDataComponent().injectUrlImageView(this);
    }


    /**
     * Loads the given image URL into the ImageView
     *
     * @param url URL to load image from
     * @return this view
     */
    public UrlImageView load(String url) {
        // Each call starts a new request from this view's context. All variants return this view,
        // so calls can be chained.
        c_2 request = g_2.u(getContext()).q(url);
        request.x();
        request.D();
        request.m(this);
        return this;
    }

    /**
     * Loads the given image URL into the ImageView
     *
     * @param url          URL to load image from
     * @param defaultImage The resource image id to show before image load completes
     * @return this view
     */
    public UrlImageView load(String url, int defaultImage) {
        c_2 request = g_2.u(getContext()).q(url);
        request.x();
        request.D();
        request.C(defaultImage);
        request.m(this);
        return this;
    }

    /**
     * Loads the given image URL into the ImageView
     *
     * @param url          URL to load image from
     * @param defaultImage The resource image id to show before image load completes
     * @return this view
     */
    public UrlImageView loadWithoutFit(String url, int defaultImage) {
        // Same as load(url, defaultImage), except the x() and D() calls are left out.
        c_2 request = g_2.u(getContext()).q(url);
        request.C(defaultImage);
        request.m(this);
        return this;
    }

    /**
     * Loads the given image URL into the ImageView
     *
     * @param url          URL to load image from
     * @param defaultImage The resource image id to show before image load completes
     * @param trans        option applied to the load request
     * @return this view
     */
    public UrlImageView load(String url, int defaultImage, d_2 trans) {
        c_2 request = g_2.u(getContext()).q(url);
        request.E(trans);
        request.x();
        request.D();
        request.C(defaultImage);
        request.m(this);
        return this;
    }

    /**
     * Loads the given image URL into the ImageView
     *
     * @param url   URL to load image from
     * @param trans option applied to the load request
     * @return this view
     */
    public UrlImageView load(String url, d_2 trans) {
        c_2 request = g_2.u(getContext()).q(url);
        request.D();
        request.x();
        request.E(trans);
        request.m(this);
        return this;
    }

    public UrlImageView loadNoFit(String url, boolean hideOnError) {
        g_2.u(getContext())
                .q(url)
                .n(new c.a.a.r.h.d_2(this) {
                    @Override
                    public void b(Exception e, Drawable errorDrawable) {
                        super.b(e, errorDrawable);
                        // Once hidden, the view stays GONE. Nothing in this class makes it visible
                        // again, even after a later successful load.
                        if (hideOnError) {
                            UrlImageView.this.setVisibility(GONE);
                        }
                    }
                });
        return this;
    }
}
