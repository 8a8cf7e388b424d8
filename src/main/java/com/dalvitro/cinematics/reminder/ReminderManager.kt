/*
 * Keeps movie reminders in one injected Realm and turns them into alarms that fire a
 * ReminderNotification broadcast. schedule builds the user-facing notification up front, packs it
 * with the reminder id and tmdbId into a broadcast intent, arms AlarmManager for the reminder's
 * millis and then optionally saves the reminder. unschedule rebuilds a matching intent to cancel
 * the alarm and deletes the stored row. The removal methods look up a managed reminder and delete
 * it through one of the Delete*Transaction classes. close should come last, since every other
 * method goes through the same Realm.
 */
package com.dalvitro.cinematics.reminder

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.tmdb.models.Movie
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity
import com.dalvitro.cinematics.util.IntentBuilder
import io.realm.Realm
import io.realm.Sort
import rx.Observable
import javax.inject.Inject

/**
 * Realm instances are bound to the thread that opened them, so every method here must run on that
 * thread.
 */
class ReminderManager @Inject constructor(var realm: Realm) : IReminderManager {

    override fun add(movieReminder: MovieReminder) {
        // Inserts the reminder, or overwrites the stored row with the same primary key.
        realm.executeTransaction { realm.copyToRealmOrUpdate(movieReminder) }
    }

    override fun all(): Observable<List<MovieReminder>> {
        // defer runs the query at subscription time, not when all() is called.
        return Observable.defer {
            Observable.just(realm.where(MovieReminder::class.java)
                .findAll()
                .sort("millis", Sort.ASCENDING))
                .map { realm.copyFromRealm(it) }
        }
    }

    override fun close() {
        // The guard lets close be called more than once without error.
        if (!realm.isClosed) {
            realm.close()
        }
    }

    override fun find(tmdbId: Int, type: Int): MovieReminder? {
        val query = realm.where(MovieReminder::class.java)
        query.equalTo("tmdbId", tmdbId)
        query.equalTo("type", type)

        // Returns a live managed object or null; if several rows match, only the first is
        // returned.
        return query.findFirst()
    }

    override fun find(reminderId: String): MovieReminder? {
        val query = realm.where(MovieReminder::class.java)
        query.equalTo("id", reminderId)

        return query.findFirst()
    }

    /**
     * Tapping the notification opens MovieDetailsActivity with a Movie rebuilt from the reminder,
     * with its parent activities on the back stack; reminder.title must be non-null or the !!
     * throws.
     */
    fun getNotification(reminder: MovieReminder, context: Context, title: String, content: String):
            Notification {
        val movie = Movie()
        movie.id = reminder.tmdbId
        movie.posterImagePath = reminder.imagePath
        movie.title = reminder.title!!

        val intentBuilder = IntentBuilder.forContext(context, MovieDetailsActivity::class.java)
            .withParcelable("moovie", movie)

        val pendingIntent = intentBuilder.build()
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(MovieDetailsActivity::class.java)
        stackBuilder.addNextIntent(pendingIntent)

        val builder = NotificationCompat.Builder(context).apply {
            setContentTitle(title)
            setContentText(content)
            setTicker("msg")
            setAutoCancel(true)
            setSmallIcon(R.mipmap.ic_launcher)
            priority = NotificationCompat.PRIORITY_HIGH
            color = Color.parseColor(context.getString(R.color.darkBackgroundColor))
            setSubText(context.getString(R.string.app_name))
            setChannelId(ReminderNotification.NOTIFICATION_CHANNEL)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // tmdbId is the request code, and FLAG_UPDATE_CURRENT refreshes the extras of an
            // existing matching PendingIntent instead of creating another one.
            setContentIntent(stackBuilder.getPendingIntent(reminder.tmdbId, PendingIntent.FLAG_UPDATE_CURRENT))
        }

        return builder.build()
    }

    override fun remove(tmdbId: Int, type: Int) {
        val reminder = find(tmdbId, type)

        if (reminder != null) {
            realm.executeTransaction(DeleteReminderByTmdbTypeTransaction(reminder))
        }
    }

    override fun remove(movieReminder: MovieReminder) {
        // movieReminder must be managed; deleteFromRealm fails on an unmanaged copy.
        realm.executeTransaction(DeleteReminderTransaction(movieReminder))
    }

    override fun remove(notificationId: String) {
        val reminder = find(notificationId)

        if (reminder != null) {
            realm.executeTransaction(DeleteReminderByIdTransaction(reminder))
        }
    }

    override fun schedule(context: Context, movieReminder: MovieReminder, addToRealm: Boolean) {
        // type 0 selects the release title; any other value, e.g. 1, selects the DVD title.
        val title = context.getString(if (movieReminder.type == 0)
            R.string.ReminderRelease
        else
            R.string.ReminderDvd)
        // The title resource is a format string filled with the movie name.
        val format = String.format(title, movieReminder.movieName)
        val content = context.getString(R.string.ReminderContent)

        val notification = getNotification(movieReminder, context, format, content)

        // PendingIntents are matched on action and data, not on extras, and every request code is
        // 0, so the reminder-id action and URI are what keep one alarm per reminder.
        val notificationIntentBuilder = IntentBuilder
            .forContext(context, ReminderNotification::class.java)
            .withString(ReminderNotification.NOTIFICATION_TAG, movieReminder.id)
            .withInt(ReminderNotification.NOTIFICATION_ID, movieReminder.tmdbId)
            .withParcelable(ReminderNotification.NOTIFICATION, notification)
            .withData(Uri.parse("cinematics://${movieReminder.id}"))
            .withAction("${movieReminder.id}")

        val pendingIntent = PendingIntent.getBroadcast(
            CinematicsApplication.fromContext(context), 0,
            notificationIntentBuilder.build(), PendingIntent.FLAG_UPDATE_CURRENT)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // So schedule the notification (at the reminder date)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // RTC_WAKEUP treats millis as wall-clock epoch time and wakes the device;
            // setAndAllowWhileIdle still fires in Doze, and setExact avoids the inexact batching
            // of set on KitKat and later.
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP, movieReminder.millis, pendingIntent)
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, movieReminder.millis, pendingIntent)
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, movieReminder.millis, pendingIntent)
        }

        // Store the created reminder in Realm
        if (addToRealm) {
            // Passing false re-arms a reminder that is already stored without writing it again.
            add(movieReminder)
        }
    }

    /**
     * Same query as find(tmdbId, type), reduced to whether a row exists.
     */
    override fun set(tmdbId: Int, type: Int): Boolean {
        val query = realm.where(MovieReminder::class.java)
        query.equalTo("tmdbId", tmdbId)
        query.equalTo("type", type)

        return query.findFirst() != null
    }

    override fun unschedule(context: Context, movieReminder: MovieReminder) {
        val notificationIntentBuilder = IntentBuilder
            .forContext(context, ReminderNotification::class.java)
            .withData(Uri.parse("cinematics://${movieReminder.id}"))
            .withAction("${movieReminder.id}")

        // The same action, data and request code 0 as in schedule produce a PendingIntent that
        // matches the scheduled one, so cancel removes that alarm even without the extras.
        val pendingIntent = PendingIntent.getBroadcast(
            CinematicsApplication.fromContext(
                CinematicsApplication.fromContext(context)), 0,
            notificationIntentBuilder.build(), PendingIntent.FLAG_UPDATE_CURRENT)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)

        // Deletes by tmdbId and type rather than by id; this does nothing if no row matches.
        remove(movieReminder.tmdbId, movieReminder.type)
    }
}
