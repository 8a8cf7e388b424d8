/*
 * Builds an intent with IntentBuilder that targets this test class, starts it from the
 * application, reads it back from the application's shadow and checks each extra and both flags.
 */
package com.dalvitro.cinematics.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class IntentBuilderTest {

    @Test
    public void startedIntentCarriesTargetExtrasAndFlags() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("title", "Heat");

        // Only the started intent is checked, so the test class serves as the target component.
        IntentBuilder.forContext(app, IntentBuilderTest.class)
                .withInt("listId", 7)
                .withString("listName", "Crime")
                .withParcelable("bundle", bundle)
                .withStringList("IMAGES", Arrays.asList("a.jpg", "b.jpg"))
                .withNewTask()
                .start();

        // The intent was started from the application, so the application's shadow records it.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(IntentBuilderTest.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("listId", -1));
        assertEquals("Crime", started.getStringExtra("listName"));
        // The bundle was stored as a Parcelable extra and is read back as a Bundle.
        assertEquals("Heat", ((Bundle) started.getParcelableExtra("bundle")).getString("title"));
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), started.getStringArrayListExtra("IMAGES"));
        // withNewTask sets both NEW_TASK and CLEAR_TASK, and each bit is checked separately.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
