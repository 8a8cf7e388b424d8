/*
 * Follows one reminder from alarm to notification. A reminder for tmdb id 37001, type 1, due a
 * minute ahead, is stored through Reminders.schedule, and sending the PendingIntent of the next
 * scheduled alarm plays the alarm going off. The test then checks the notification channel, the
 * notification's title, that the stored reminder is gone, and that tapping the notification starts
 * MovieDetailsActivity.
 */
package com.dalvitro.cinematics.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * J37: the alarm set for a reminder reaches ReminderNotification, which posts the notification on
 * its channel and deletes the stored reminder; tapping it opens the movie details.
 */
@RunWith(RobolectricTestRunner.class)
public class J37ReminderNotificationTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    @Test
    public void J37_alarmPostsNotificationAndDropsReminder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MovieReminder reminder = Reminders.schedule(app, 37001, 1, System.currentTimeMillis() + 60_000);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();

        // Sending the alarm's PendingIntent delivers its broadcast, and idling the main looper
        // lets the receiver run before the checks.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(ReminderNotification.NOTIFICATION_CHANNEL,
                manager.getNotificationChannel(ReminderNotification.NOTIFICATION_CHANNEL).getId());
        // The notification is looked up with the reminder's id string as tag and the tmdb id as
        // the int id.
        Notification notification = shadowOf(manager).getNotification(reminder.getId(), 37001);
        // Type 1 is expected to format the ReminderDvd string with the stored movie name.
        assertEquals(app.getString(R.string.ReminderDvd, "Movie 37001"),
                shadowOf(notification).getContentTitle().toString());
        assertNull(Reminders.manager().find(reminder.getId()));

        notification.contentIntent.send();
        // The started activity is read back through the application's shadow.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), opened.getComponent().getClassName());
    }
}
