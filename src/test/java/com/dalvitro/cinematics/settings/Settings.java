package com.dalvitro.cinematics.settings;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.activities.PreferenceActivity;
import com.dalvitro.cinematics.ui.fragments.PreferenceFragment;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Opens the settings as the user does: the drawer's settings item in the main screen, then the
 * activity it starts.
 */
final class Settings {
    private Settings() {
    }

    static PreferenceFragment open() {
        return (PreferenceFragment) screen().get().getSupportFragmentManager().findFragmentById(R.id.preference_container);
    }

    /** The settings screen as the drawer's settings item starts it. */
    static ActivityController<PreferenceActivity> screen() {
        // The device's framework package, whose configuration gives the device language.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage("android");
        ShadowPackageManager.resources.put("android", Resources.getSystem());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        main.onDrawerItemSelected(drawer.getMenu().findItem(R.id.nav_settings));
        Intent started = shadowOf(main).getNextStartedActivity();
        ActivityController<PreferenceActivity> settings = Robolectric.buildActivity(PreferenceActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }
}
