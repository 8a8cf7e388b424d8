/*
 * Query map whose one language entry comes from the activity's userManager.
 */
package com.dalvitro.cinematics.ui.activities

class UserLanguageParams(listener: AddToListClickListener) : HashMap<String, String>() {
    init {
        put("language", listener.activity.userManager.language)
    }
}
