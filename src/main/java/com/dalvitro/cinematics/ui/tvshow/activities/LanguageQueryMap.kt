/*
 * Query map whose language entry is the user manager's language, read once when the map is built.
 */
package com.dalvitro.cinematics.ui.tvshow.activities

class LanguageQueryMap(listener: AddToListClickListener) : HashMap<String, String>() {
    init {
        put("language", listener.activity.userManager.language)
    }
}
