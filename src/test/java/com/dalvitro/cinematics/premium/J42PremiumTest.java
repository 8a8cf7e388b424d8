/*
 * Robolectric test that sets premium before the splash screen runs, then waits until the splash
 * starts MainActivity and checks that premium is now off. The splash's billing inventory has no
 * purchase, so the value it writes is false.
 */
package com.dalvitro.cinematics.premium;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.activities.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J42: the splash sets premium from the billing inventory; the stand-in's has no purchase, so a
 * premium flag left from before is turned off.
 */
@RunWith(RobolectricTestRunner.class)
public class J42PremiumTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    @Test
    public void J42_splashSetsPremiumFromInventory() {
        CinematicsApplication app = (CinematicsApplication) RuntimeEnvironment.getApplication();
        // Starting from true makes a false afterwards prove that the splash wrote the flag.
        app.userManager.setPremium(true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent in place, so polling it does not consume the
        // MainActivity launch.
        Jobs.waitUntil(() -> {
            Intent next = shadowOf(splash).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        }, 5000);
        assertFalse(app.userManager.isPremium());
    }
}
