/*
 * Checks clear cache from the settings screen. A file is made in an images folder under the cache
 * dir, the clear-cache preference is clicked, and the test waits for the progress dialog to close.
 * After that the file must be gone while the folder still exists.
 */
package com.dalvitro.cinematics.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.preference.Preference;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.ui.fragments.PreferenceFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * J40: clear cache shows a progress dialog, deletes the files of the cache directory (keeping its
 * folders), then closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class J40ClearCacheTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    @Test
    public void J40_clearCacheDeletesFilesAfterDialog() throws Exception {
        PreferenceFragment fragment = Settings.open();
        File dir = new File(fragment.requireContext().getCacheDir(), "images");
        dir.mkdirs();
        File file = new File(dir, "poster.jpg");
        // A true result confirms the file did not exist before, so its later absence comes from
        // the clear.
        assertTrue(file.createNewFile());

        Preference clear = fragment.findPreference("preference_clear_cache");
        clear.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must already be showing right after the click.
        assertTrue(dialog.isShowing());

        // The dialog closing marks the end of the deletion, so the file checks come only after it.
        Jobs.waitUntil(() -> !dialog.isShowing(), 6000);
        assertFalse(file.exists());
        assertTrue(dir.isDirectory());
    }
}
