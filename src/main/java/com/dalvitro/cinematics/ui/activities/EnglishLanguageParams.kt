package com.dalvitro.cinematics.ui.activities

/**
 * Represents a hashmap for the language parameter
 */
class EnglishLanguageParams : HashMap<String, String>() {
    init {
        // Fixed to English, unlike UserLanguageParams, which reads userManager.language.
        put("language", "en")
    }
}
