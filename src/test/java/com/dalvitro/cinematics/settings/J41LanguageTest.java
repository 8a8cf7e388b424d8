/*
 * Checks the language setting. Choosing fr in the settings list is expected to change the
 * resources locale, start PreferenceActivity again, and make UserManager report fr; movie details
 * for TMDB id 10007 should then load under the French title. A second test writes default straight
 * to the preferences and expects the device's language and the original title. loadedTitle opens
 * MovieDetailsActivity for an id and returns the title of the loaded movie.
 */
package com.dalvitro.cinematics.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.preference.ListPreference;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity;
import com.dalvitro.cinematics.ui.activities.PreferenceActivity;
import com.dalvitro.cinematics.ui.fragments.PreferenceFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import java.util.Locale;

/**
 * J41: choosing a language in the settings switches the locale, relaunches the settings, and TMDB
 * answers then come in that language; "default" follows the device.
 */
@RunWith(RobolectricTestRunner.class)
public class J41LanguageTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    private static UserManager user() {
        return ((CinematicsApplication) RuntimeEnvironment.getApplication()).userManager;
    }

    private static String loadedTitle(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
                .putExtra("moovie", new Movie(id, "", "", LocalDate.now().minusDays(20)));
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        // Waits for the observable to hold a movie, so the getValue below is not null.
        Jobs.waitUntil(() -> details.getMovieObservable().getValue() != null, 5000);
        return details.getMovieObservable().getValue().getTitle();
    }

    @Test
    public void J41_languageChangeRelaunchesSettingsAndFollowsCalls() {
        PreferenceFragment fragment = Settings.open();
        ((ListPreference) fragment.findPreference("preference_language")).setValue("fr");

        // The locale is read from the fragment's resources configuration, which is expected to
        // carry the new language.
        assertEquals("fr", fragment.getResources().getConfiguration().locale.getLanguage());
        // The relaunch shows up as the next activity started on the application.
        Intent relaunched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PreferenceActivity.class.getName(), relaunched.getComponent().getClassName());
        assertEquals("fr", user().getLanguage());
        // Night Ferry is a French film: its French title comes back.
        assertEquals("Le Dernier Bac", loadedTitle(10007));
    }

    @Test
    public void defaultLanguageFollowsTheDevice() {
        ((CinematicsApplication) RuntimeEnvironment.getApplication()).getSharedPreferences("cinematics", 0)
                .edit().putString("preference_language", "default").commit();
        // With default, getLanguage is expected to equal the language of Locale.getDefault().
        assertEquals(Locale.getDefault().getLanguage(), user().getLanguage());
        // Under the device language, the title comes back untranslated.
        assertEquals("Night Ferry", loadedTitle(10007));
    }
}
