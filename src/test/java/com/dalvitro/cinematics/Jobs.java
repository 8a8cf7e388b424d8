package com.dalvitro.cinematics;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvitro.cinematics.standin.StandInServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Shared by the job tests: the stand-in server the app is pointed at, and waiting for answers that
 * arrive on the main looper from the app's background threads.
 */
public final class Jobs {
    private static StandInServer server;

    private Jobs() {
    }

    /**
     * Starts the stand-in server once for the test JVM and points the app's settings at it. Call it
     * from a static @BeforeClass method, before Robolectric creates the application.
     */
    public static synchronized StandInServer server() throws IOException {
        if (server == null) {
            server = StandInServer.startForApp();
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds; fails after the given time.
     */
    public static void waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + millis + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
