/*
 * Realm transaction that deletes the managed reminder it was given.
 */
package com.dalvitro.cinematics.reminder

import io.realm.Realm

class DeleteReminderByTmdbTypeTransaction(private val reminder: MovieReminder) : Realm.Transaction {
    override fun execute(realm: Realm) {
        reminder.deleteFromRealm()
    }
}
