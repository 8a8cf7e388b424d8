/*
 * Robolectric test of the reminder item on the movie details screen. open builds the screen and
 * waits for the loaded movie, and alarmItem reads the item from the toolbar menu. While unpaid the
 * item opens the FeatureLocked dialog; once premium it opens a choice dialog whose confirmation
 * saves a reminder in the activity's reminder manager and schedules an alarm, and unchecking the
 * choice removes both. The order matters: each step reads the latest dialog and the alarm state
 * left by the step before.
 */
package com.dalvitro.cinematics.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.tmdb.models.Movie;
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;

/**
 * J35: the movie details reminder item, locked while unpaid, and behind the premium check the
 * dialog that schedules and clears release and DVD reminders.
 */
@RunWith(RobolectricTestRunner.class)
public class J35MovieReminderTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    /** The Paper Orchard: released, DVD date still to come. */
    private static final int DVD_MOVIE = 10004;

    /**
     * The release date given here decides which dates count as still to come when the reminder
     * item is shown.
     */
    private MovieDetailsActivity open(int id, LocalDate release) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
                .putExtra("moovie", new Movie(id, "Movie " + id, "", release));
        ActivityController<MovieDetailsActivity> controller =
                Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup();
        MovieDetailsActivity activity = controller.get();
        // The idle after the movie loads lets the menu be rebuilt with the loaded dates before the
        // item is read.
        Jobs.waitUntil(() -> activity.getMovieObservable().getValue() != null, 5000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    private MenuItem alarmItem(MovieDetailsActivity activity) {
        // The item is read from the toolbar's menu, where the page places its options.
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(R.id.alarm);
    }

    @Test
    public void J35_lockedWhileUnpaid_thenSetAndClearAsPremium() {
        CinematicsApplication app = (CinematicsApplication) RuntimeEnvironment.getApplication();
        app.userManager.setPremium(false);
        MovieDetailsActivity activity = open(DVD_MOVIE, LocalDate.now().minusDays(3));
        // The item is visible even while unpaid, because the movie still has a date to come.
        assertTrue(alarmItem(activity).isVisible());

        shadowOf(activity).clickMenuItem(R.id.alarm);
        MaterialDialog locked = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.FeatureLocked), locked.getTitleView().getText().toString());
        // Dismissing the locked dialog keeps it from being taken for the next dialog.
        locked.dismiss();

        app.userManager.setPremium(true);
        shadowOf(activity).clickMenuItem(R.id.alarm);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Only the DVD date is still to come.
        assertEquals(1, dialog.getItems().size());
        // Index 0 is the only item, the DVD date; the positive button confirms the choice.
        dialog.setSelectedIndices(new Integer[] {0});
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();

        // The reminder is looked up by movie id and the value 1 used for this reminder.
        MovieReminder reminder = activity.getReminderManager().find(DVD_MOVIE, 1);
        assertNotNull(reminder);
        assertEquals(DVD_MOVIE, reminder.getTmdbId());
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The alarm must fire at the reminder's own time.
        assertEquals(reminder.getMillis(), alarm.getTriggerAtMs());
        // The alarm's pending intent targets ReminderNotification with the reminder id as its
        // action.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ReminderNotification.class.getName(), fired.getComponent().getClassName());
        assertEquals(reminder.getId(), fired.getAction());

        // Unchecking the same item unschedules and deletes it.
        shadowOf(activity).clickMenuItem(R.id.alarm);
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Reopening the dialog shows the saved reminder already checked.
        assertEquals(1, dialog.getSelectedIndices().length);
        dialog.setSelectedIndices(new Integer[0]);
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        assertNull(activity.getReminderManager().find(DVD_MOVIE, 1));
        // After clearing, neither the saved reminder nor the scheduled alarm is left.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        // Premium is reset so later tests in the run start unpaid.
        app.userManager.setPremium(false);
    }

    @Test
    public void reminderItemHiddenWithoutFutureDate() {
        // Harbor Lights: released and on DVD long ago.
        MovieDetailsActivity activity = open(10001, LocalDate.now().minusDays(1500));
        // With both dates in the past no reminder can be set, so the item stays hidden.
        assertFalse(alarmItem(activity).isVisible());
    }
}
