package com.dalvitro.cinematics.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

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
        DrawableTypeRequest request = Glide.with(getContext()).load(url);
        request.centerCrop();
        request.crossFade();
        request.into(this);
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
        DrawableTypeRequest request = Glide.with(getContext()).load(url);
        request.centerCrop();
        request.crossFade();
        request.placeholder(defaultImage);
        request.into(this);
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
        DrawableTypeRequest request = Glide.with(getContext()).load(url);
        request.placeholder(defaultImage);
        request.into(this);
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
    public UrlImageView load(String url, int defaultImage, RequestListener trans) {
        DrawableTypeRequest request = Glide.with(getContext()).load(url);
        request.listener(trans);
        request.centerCrop();
        request.crossFade();
        request.placeholder(defaultImage);
        request.into(this);
        return this;
    }

    /**
     * Loads the given image URL into the ImageView
     *
     * @param url   URL to load image from
     * @param trans option applied to the load request
     * @return this view
     */
    public UrlImageView load(String url, RequestListener trans) {
        DrawableTypeRequest request = Glide.with(getContext()).load(url);
        request.crossFade();
        request.centerCrop();
        request.listener(trans);
        request.into(this);
        return this;
    }

    public UrlImageView loadNoFit(String url, boolean hideOnError) {
        Glide.with(getContext())
                .load(url)
                .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(this) {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        if (hideOnError) {
                            UrlImageView.this.setVisibility(VISIBLE);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // Once hidden, the view stays GONE until a later successful load with
                        // hideOnError set makes it visible again.
                        if (hideOnError) {
                            UrlImageView.this.setVisibility(GONE);
                        }
                    }
                });
        return this;
    }
}
