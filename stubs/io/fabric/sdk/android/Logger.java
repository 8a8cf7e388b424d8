// Stand-in for Fabric's io.fabric.sdk.android.Logger: writes to the Android log.
package io.fabric.sdk.android;

import android.util.Log;

/**
 * Writes messages to android.util.Log.
 */
public class Logger {
    /**
     * Logs an error message and its throwable under the tag.
     */
    public void e(String tag, String text, Throwable throwable) {
        Log.e(tag, text, throwable);
    }
}
