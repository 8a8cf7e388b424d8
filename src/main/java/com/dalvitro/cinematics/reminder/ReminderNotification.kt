/*
 * Receives the alarm broadcast armed by ReminderManager.schedule and posts the notification
 * carried in its extras. It then deletes the fired reminder from Realm by its id and closes the
 * manager.
 */
package com.dalvitro.cinematics.reminder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.dalvitro.cinematics.application.CinematicsApplication
import javax.inject.Inject

class ReminderNotification : BroadcastReceiver() {
    @Inject
    lateinit var reminderManager: IReminderManager

    override fun onReceive(context: Context?, intent: Intent?) {
        // Injection must come first because reminderManager is used below; a null context throws
        // here.
        CinematicsApplication.fromContext(context!!).dataComponent.injectReminderNotification(this)

        val notification: Notification? = intent?.getParcelableExtra(NOTIFICATION)
        val id = intent?.getIntExtra(NOTIFICATION_ID, 0)!!
        // The tag is the reminder id and the id is the tmdbId; a missing tag extra throws at the
        // !!.
        val tag = intent?.getStringExtra(NOTIFICATION_TAG)!!

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // From Android O, notifications need a channel; creating an existing channel again does
        // not reset the importance the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    NOTIFICATION_CHANNEL, NOTIFICATION_FRIENDLY, NotificationManager.IMPORTANCE_HIGH)
            )
        }

        // Tag and id together identify the notification, so release and DVD reminders for one
        // movie have different tags and do not replace each other.
        manager.notify(tag, id, notification)
        reminderManager.remove(tag)
        // Closes the Realm behind the injected manager.
        reminderManager.close()
    }

    companion object {
        const val NOTIFICATION_ID = "notification-id"
        const val NOTIFICATION_TAG = "notification-tag"
        const val NOTIFICATION = "notification"

        const val NOTIFICATION_CHANNEL = "cinematics1"
        const val NOTIFICATION_FRIENDLY = "Cinematics"
    }
}
