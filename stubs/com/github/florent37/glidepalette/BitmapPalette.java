// Stand-in for com.github.florent37.glidepalette.BitmapPalette (GlidePalette library): computes an
// androidx Palette from a loaded bitmap and hands it to the registered callbacks.
package com.github.florent37.glidepalette;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the callbacks of one image load and feeds them the palette of the image once it is there.
 */
public abstract class BitmapPalette {

    /** Told the palette of a loaded image. */
    public interface CallBack {

        /**
         * @param palette the colours taken from the image
         */
        void onPaletteLoaded(Palette palette);
    }

    /** The swatch the caller picked with {@code use}; the callbacks get the whole palette. */
    protected int paletteProfile;

    private final List<CallBack> callbacks = new ArrayList<>();

    /**
     * Registers a callback for this load.
     *
     * @param callBack the callback
     */
    protected void addCallBack(CallBack callBack) {
        callbacks.add(callBack);
    }

    /**
     * Computes the palette of bitmap and tells every callback.
     *
     * @param bitmap the loaded image
     */
    protected void start(Bitmap bitmap) {
        Palette palette = Palette.from(bitmap).generate();
        for (CallBack callBack : callbacks) {
            callBack.onPaletteLoaded(palette);
        }
    }
}
