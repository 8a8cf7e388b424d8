/*
 * Drives the Reminders screen inside a Robolectric main activity: three reminders are stored (one
 * a day in the past, two in the future), the drawer item opens RemindersFragment, and the test
 * checks which tmdb ids are listed and in what order. It then removes one row, cancels every alarm
 * and runs sync, and finally runs import. The steps share one fragment, one AlarmManager and the
 * stored reminders, so they must run in this order: each later count is compared against what the
 * earlier steps left behind.
 */
package com.dalvitro.cinematics.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.fragments.RemindersFragment;
import com.google.android.material.navigation.NavigationView;

import io.c0nnector.github.least.LeastView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

/**
 * J36: the Reminders screen from the drawer lists the future reminders, removes one, re-syncs the
 * alarms and imports reminders for films now playing.
 */
@RunWith(RobolectricTestRunner.class)
public class J36RemindersScreenTest {

    /**
     * Runs once, before any test in this class and before the activity is built.
     */
    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    /**
     * Reads the tmdb ids in adapter order, casting each item to MovieReminder. The order matters
     * because the test compares positions. A fresh list is built on each call, so the waits and
     * asserts always see the current adapter.
     */
    private static List<Integer> listed(RemindersFragment fragment) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < fragment.getListAdapter().getItemCount(); i++) {
            ids.add(((MovieReminder) fragment.getListAdapter().getItem(i)).getTmdbId());
        }
        return ids;
    }

    @Test
    public void J36_listRemoveSyncImport() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One day in milliseconds, 24 * 3600 * 1000 = 86,400,000, held as a long so it adds
        // directly to currentTimeMillis.
        long day = 24L * 3600 * 1000;
        // 36001 is dated a day ago and must not show. 36002 (type 1) is a day ahead and 36003
        // (type 0) two days ahead, so 36002 is expected to be listed before 36003.
        Reminders.schedule(activity, 36001, 0, System.currentTimeMillis() - day);
        Reminders.schedule(activity, 36002, 1, System.currentTimeMillis() + day);
        Reminders.schedule(activity, 36003, 0, System.currentTimeMillis() + 2 * day);

        NavigationView drawer = activity.findViewById(R.id.nav_view);
        activity.onDrawerItemSelected(drawer.getMenu().findItem(R.id.nav_reminders));
        // Idling the main looper runs the queued fragment transaction, so content_frame holds the
        // fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RemindersFragment fragment = (RemindersFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // Waits for the latest-dated reminder to appear, so the load is finished before the past
        // one is checked as absent.
        Jobs.waitUntil(() -> listed(fragment).contains(36003), 5000);
        assertFalse(listed(fragment).contains(36001));
        assertTrue(listed(fragment).indexOf(36002) < listed(fragment).indexOf(36003));

        // The row's remove button unschedules and deletes that reminder.
        LeastView list = fragment.getLeastView();
        // Measuring and laying the list out by hand makes the layout manager create the row views
        // that findViewByPosition returns. The 4000 px height leaves room for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View row = list.getLayoutManager().findViewByPosition(listed(fragment).indexOf(36002));
        assertEquals("Movie 36002", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // Type 1 is expected to show the ReminderDvdType text.
        assertEquals(activity.getString(R.string.ReminderDvdType),
                ((TextView) row.findViewById(R.id.reminder_type)).getText().toString());
        // The click takes effect at once: the next two asserts check the adapter and the store
        // without waiting.
        row.findViewById(R.id.remove).performClick();
        assertFalse(listed(fragment).contains(36002));
        assertNull(Reminders.manager().find(36002, 1));

        // Sync sets the alarms of the stored future reminders again.
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Cancels every alarm the schedule calls set, so any alarm counted afterwards was set by
        // sync.
        shadowOf(alarms).getScheduledAlarms().forEach(a -> alarms.cancel(a.operation));
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.reminder_sync));
        Dialog sync = ShadowDialog.getLatestDialog();
        // Sync counts as done when there is one alarm per listed reminder.
        Jobs.waitUntil(() -> shadowOf(alarms).getScheduledAlarms().size() == listed(fragment).size(), 5000);
        // Two seconds later, on the main thread, the dialog closes and the list reloads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(sync.isShowing());

        // Import adds reminders for the first five films now playing.
        int before = listed(fragment).size();
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.reminder_import));
        Dialog imported = ShadowDialog.getLatestDialog();
        // Each imported reminder sets one alarm. After sync the alarm count equals the earlier
        // list size, so before + 5 alarms marks the import as done.
        Jobs.waitUntil(() -> shadowOf(alarms).getScheduledAlarms().size() == before + 5, 8000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(imported.isShowing());
        // The list reloads only after the dialog closes, so its size is waited for separately from
        // the alarms.
        Jobs.waitUntil(() -> listed(fragment).size() == before + 5, 8000);
    }
}
