/*
 * Strips leading and trailing whitespace; ActorDetailsView uses it to trim aliases before joining
 * them.
 */
package com.dalvitro.cinematics.ui.actor

internal object TrimText : (String) -> String {
    override fun invoke(t: String): String {
        return t.trim()
    }
}
