package com.dalvitro.cinematics;

import com.bumptech.glide.Glide;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Method;

/**
 * Gives each test a new Glide. Glide is one per process, so it outlives a test: a load still
 * running when a test ends posts its result to a main looper that Robolectric then clears, and
 * Glide keeps the unfinished job, which every later load of the same image joins and waits on for
 * good. Robolectric calls this (META-INF/services) before each test sets up its application.
 */
public final class FreshGlidePerTest implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
