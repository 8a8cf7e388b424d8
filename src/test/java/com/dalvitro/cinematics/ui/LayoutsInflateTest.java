/*
 * Inflates each file in src/main/res/layout into a FrameLayout of a bare AppCompatActivity. Every
 * RuntimeException is collected with the layout's name instead of stopping at the first one. The
 * test then requires more than 40 files to have been tried and none to have failed, and the
 * assertion message lists every failure.
 */
package com.dalvitro.cinematics.ui;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app (src/main/res/layout) inflates, with the app's own view classes, against the app's theme.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        int count = 0;
        // The path is relative to the working directory, so the test must run from the module
        // folder; File.list returns null when the folder is missing.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            // getIdentifier returns 0 for a name it cannot find, and inflating 0 then throws, so
            // the layout is recorded as failed.
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            count++;
            try {
                inflater.inflate(id, new FrameLayout(activity), true);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        // The count keeps a wrong or empty folder from passing with no failures.
        assertTrue(count > 40);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
