/*
 * Query map holding a fixed language entry of en, set when the map is created.
 */
package com.dalvitro.cinematics.ui.tvshow.activities

class LanguageParamsMap : HashMap<String, String>() {
    init {
        put("language", "en")
    }
}
