/*
 * Checks the settings screen against UserManager. The tests write values to the cinematics
 * SharedPreferences, open PreferenceFragment through Settings.open, change switches and list
 * values, and read each value back through the application's userManager. A further test counts
 * PreferenceFragment instances after recreation. The last test expects the auto-remove and
 * English-trailer entries to be absent when sync is off and the language is en.
 */
package com.dalvitro.cinematics.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.ListPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.ui.activities.PreferenceActivity;
import com.dalvitro.cinematics.ui.fragments.PreferenceFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J39: each setting changed on the settings screen is what the app then reads.
 */
@RunWith(RobolectricTestRunner.class)
public class J39SettingsTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    private static UserManager user() {
        // Reads the userManager field of the running CinematicsApplication, so each assert sees
        // the values the screen wrote.
        return ((CinematicsApplication) RuntimeEnvironment.getApplication()).userManager;
    }

    @Test
    public void J39_settingsAreReadWhereTheCodeReadsThem() {
        // Sync is on before the screen opens, which the last test shows is needed for the
        // auto-remove switch to exist.
        user().setSyncEnabled(true);
        // English trailers are offered to users of another language.
        ((CinematicsApplication) RuntimeEnvironment.getApplication()).getSharedPreferences("cinematics", 0)
                .edit().putString("preference_language", "de").commit();
        // Taken before Settings.open, so the check below can tell whether opening the screen
        // changed the value.
        String quality = user().getRegion();
        PreferenceFragment fragment = Settings.open();
        // opening the screen keeps the image quality the app used before
        assertEquals(quality, user().getRegion());

        ((SwitchPreferenceCompat) fragment.findPreference("preference_include_adult")).setChecked(true);
        assertTrue(user().showAdultContent());
        ((ListPreference) fragment.findPreference("preference_image_quality")).setValue("low");
        // Choosing low on preference_image_quality is expected to be what getRegion returns.
        assertEquals("low", user().getRegion());
        ((SwitchPreferenceCompat) fragment.findPreference("preference_auto_remove_watchlist")).setChecked(true);
        // Each change on a preference is expected to be visible through the getter at once, with
        // no wait.
        assertTrue(user().isWatchlistVisible());
        ((SwitchPreferenceCompat) fragment.findPreference("preference_show_english_trailers")).setChecked(true);
        assertTrue(user().isTrialActive());
        user().setSyncEnabled(false);
    }

    @Test
    public void J39_theSettingsShowOnceWhenTheScreenIsRecreated() {
        ActivityController<PreferenceActivity> settings = Settings.screen();
        // recreate rebuilds the activity from its saved state, and idling lets any restored
        // fragment transactions finish before the fragments are counted.
        settings.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, settings.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PreferenceFragment).count());
    }

    @Test
    public void syncOffHidesAutoRemove_englishHidesEnglishTrailers() {
        // Both conditions are set before the screen opens; afterwards findPreference is expected
        // to return null for both entries.
        user().setSyncEnabled(false);
        ((CinematicsApplication) RuntimeEnvironment.getApplication()).getSharedPreferences("cinematics", 0)
                .edit().putString("preference_language", "en").commit();
        PreferenceFragment fragment = Settings.open();
        assertNull(fragment.findPreference("preference_auto_remove_watchlist"));
        assertNull(fragment.findPreference("preference_show_english_trailers"));
        assertNotNull(fragment.findPreference("preference_include_adult"));
        // Opening the screen must leave sync off.
        assertFalse(user().isSyncEnabled());
    }
}
