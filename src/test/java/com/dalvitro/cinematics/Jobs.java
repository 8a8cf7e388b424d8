package com.dalvitro.cinematics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalvitro.cinematics.standin.StandInServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import rx.Scheduler;
import rx.Subscription;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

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
        dropLateMainThreadWork();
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

    /**
     * A screen's background answers can reach the main thread after its test has ended, and would
     * then run in the next test's main looper against views of a torn-down application. The main
     * thread scheduler drops work whose subscription was made under another application.
     */
    private static void dropLateMainThreadWork() {
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return new SameTestScheduler(AndroidSchedulers.from(Looper.getMainLooper()));
            }
        });
        AndroidSchedulers.reset();
    }

    private static final class SameTestScheduler extends Scheduler {
        private final Scheduler main;

        SameTestScheduler(Scheduler main) {
            this.main = main;
        }

        @Override
        public Worker createWorker() {
            final Application owner = RuntimeEnvironment.application;
            final Worker worker = main.createWorker();
            return new Worker() {
                private Action0 guard(Action0 action) {
                    return () -> {
                        if (owner == null || owner == RuntimeEnvironment.application) {
                            action.call();
                        }
                    };
                }

                @Override
                public Subscription schedule(Action0 action) {
                    return worker.schedule(guard(action));
                }

                @Override
                public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
                    return worker.schedule(guard(action), delayTime, unit);
                }

                @Override
                public void unsubscribe() {
                    worker.unsubscribe();
                }

                @Override
                public boolean isUnsubscribed() {
                    return worker.isUnsubscribed();
                }
            };
        }
    }
}
