/*
 * Checks the boot path. One reminder two days past and one two days ahead are stored, then every
 * alarm is cancelled, as a restart would leave them. A BOOT_COMPLETED broadcast is sent to the
 * app's own package. Afterwards only the future reminder may remain stored, with exactly one alarm
 * set at its millis.
 */
package com.dalvitro.cinematics.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dalvitro.cinematics.Jobs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J38: on BOOT_COMPLETED, ReminderStartup drops the reminders already past and sets the alarms of
 * the others again.
 */
@RunWith(RobolectricTestRunner.class)
public class J38ReminderStartupTest {

    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    @Test
    public void J38_bootDropsPastAndReschedulesRest() {
        Application app = RuntimeEnvironment.getApplication();
        long day = 24L * 3600 * 1000;
        MovieReminder past = Reminders.schedule(app, 38001, 0, System.currentTimeMillis() - 2 * day);
        MovieReminder future = Reminders.schedule(app, 38002, 0, System.currentTimeMillis() + 2 * day);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // After a restart no alarm is left.
        shadowOf(alarms).getScheduledAlarms().forEach(a -> alarms.cancel(a.operation));

        // setPackage limits the broadcast to this app's receivers, and idling the main looper lets
        // them run before the asserts.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        ReminderManager manager = Reminders.manager();
        assertNull(manager.find(past.getId()));
        assertNotNull(manager.find(future.getId()));
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        // The single alarm must fire at the stored millis of the future reminder.
        assertEquals(future.getMillis(), shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());
    }
}
