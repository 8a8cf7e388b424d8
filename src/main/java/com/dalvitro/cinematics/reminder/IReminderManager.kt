/*
 * Contract for storing, finding, deleting and alarm-scheduling movie reminders; a reminder is
 * found either by tmdbId plus type or by its id string.
 */
package com.dalvitro.cinematics.reminder

import android.content.Context
import rx.Observable

interface IReminderManager {
    fun all(): Observable<List<MovieReminder>>
    fun close()
    fun add(movieReminder: MovieReminder)
    fun find(tmdbId: Int, type: Int): MovieReminder?
    fun find(reminderId: String): MovieReminder?
    fun remove(tmdbId: Int, type: Int)
    fun remove(movieReminder: MovieReminder)
    fun remove(notificationId: String)
    /**
     * addToRealm defaults to true, so the reminder is also saved unless the caller opts out.
     */
    fun schedule(context: Context, movieReminder: MovieReminder, addToRealm: Boolean = true)
    fun unschedule(context: Context, movieReminder: MovieReminder)
    /**
     * Reports whether a reminder exists for this tmdbId and type.
     */
    fun set(tmdbId: Int, type: Int): Boolean
}
