// Stand-in for com.github.florent37.glidepalette.GlidePalette (GlidePalette library for Glide 3): a
// Glide RequestListener that takes the palette of the loaded image and calls the palette callbacks.
package com.github.florent37.glidepalette;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listener for a Glide load of an image URL: when the image is ready it computes the image's palette
 * and calls the callbacks given with {@link #intoCallBack}. It never consumes the result, so Glide
 * still puts the image into its target.
 */
public class GlidePalette extends BitmapPalette implements RequestListener<String, GlideDrawable> {

    /**
     * @param url the URL the Glide request loads; the listener serves that one request
     * @return a listener for that request
     */
    public static GlidePalette with(String url) {
        return new GlidePalette();
    }

    /**
     * Picks the palette profile (which swatch colours views); the callbacks get the whole palette.
     *
     * @param paletteProfile the profile
     * @return this listener
     */
    public GlidePalette use(int paletteProfile) {
        this.paletteProfile = paletteProfile;
        return this;
    }

    /**
     * @param callBack told the palette once the image is loaded
     * @return this listener
     */
    public GlidePalette intoCallBack(CallBack callBack) {
        addCallBack(callBack);
        return this;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target,
            boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
            boolean isFromMemoryCache, boolean isFirstResource) {
        Bitmap bitmap = bitmapOf(resource);
        if (bitmap != null) {
            start(bitmap);
        }
        return false;
    }

    /**
     * The bitmap of a plain image, or the drawable drawn into a new bitmap (e.g. the first frame of
     * a GIF); null for a drawable with no size.
     */
    private static Bitmap bitmapOf(GlideDrawable resource) {
        if (resource instanceof GlideBitmapDrawable) {
            return ((GlideBitmapDrawable) resource).getBitmap();
        }
        int width = resource.getIntrinsicWidth();
        int height = resource.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        resource.setBounds(0, 0, width, height);
        resource.draw(canvas);
        return bitmap;
    }
}
