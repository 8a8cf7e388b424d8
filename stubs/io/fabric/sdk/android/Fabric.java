// Stand-in for Fabric's io.fabric.sdk.android.Fabric: only its logger, which writes to the
// Android log.
package io.fabric.sdk.android;

/**
 * Gives access to the shared logger.
 */
public class Fabric {
    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }
}
