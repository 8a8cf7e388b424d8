/*
 * Shows the app's settings from preference_settings, stored in the private "cinematics"
 * preferences file. onCreate injects UserManager and then removes options that do not apply:
 * watchlist auto-removal when sync is off, and English trailers when the language is "en". The
 * change listener is active only between onResume and onPause. Of all the keys, only a language
 * change has an effect: it changes the locale and rebuilds the settings activity with its parent
 * stack.
 */
package com.dalvitro.cinematics.ui.fragments

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.UserManager
import com.dalvitro.cinematics.ui.activities.PreferenceActivity
import com.dalvitro.cinematics.util.AppHelper
import javax.inject.Inject

class PreferenceFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject
    lateinit var userManager: UserManager


    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.sharedPreferencesName = "cinematics"

        // 0 is Context.MODE_PRIVATE, so only this app can read the file.
        preferenceManager.sharedPreferencesMode = 0

        addPreferencesFromResource(R.xml.preference_settings)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CinematicsApplication.fromFragment(this).dataComponent.injectPreferenceFragment(this)

        // Both removals below target this category, so the cast fails if the key names another
        // kind of preference.
        val preferenceCategory: PreferenceGroup = preferenceManager.findPreference("application_category") as PreferenceCategory
        if (!userManager.isSyncEnabled) {
            preferenceCategory.removePreference(preferenceManager.findPreference("preference_auto_remove_watchlist"))
        }
        if (userManager.language.equals("en")) {
            preferenceCategory.removePreference(preferenceManager.findPreference("preference_show_english_trailers"))
        }
    }

    override fun onPause() {
        preferenceManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The listener is added here and removed in onPause, so changes are handled only while the
        // screen is visible.
        preferenceManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String) {
        when (key) {
            "preference_localize_search",
            "preference_include_adult",
            "preference_auto_remove_watchlist",
            "preference_clear_cache",
            "preference_image_quality",
            "preference_dark_mode" -> {
            }
            "preference_language" -> {
                var newLanguage = preferences.getString("preference_language", "default")!!
                val currentLanguage = resources.configuration.locale.language
                val deviceLanguage = deviceLanguage

                // For example, if "default" is chosen on a device set to French, newLanguage
                // becomes "fr", and the locale changes if the app is showing "en".
                if (newLanguage == "default")
                    newLanguage = deviceLanguage

                // When the language is the same, nothing happens, which avoids an extra relaunch.
                if (newLanguage != currentLanguage) {
                    // new language, lets change it
                    AppHelper.changeLocale(newLanguage, resources) {
                        relaunchSettingsActivity()
                    }
                }
            }
        }
    }

    // System language, read from the framework's own resources
    val deviceLanguage: String
        get() {
            // The app's own resources may already carry a locale set by changeLocale, so the
            // system package's resources are read instead.
            val resources = requireContext().packageManager.getResourcesForApplication("android")

            return resources.configuration.locale.language
        }

    fun relaunchSettingsActivity() {
        val context = context
        // context!! throws if the fragment has been detached by the time the locale callback runs.
        val builder = TaskStackBuilder.create(context!!)
        // addParentStack builds the back stack from the activity's declared parents, and
        // startActivities then launches a fresh PreferenceActivity on top so it shows the new
        // locale.
        builder.addParentStack(PreferenceActivity::class.java)
        builder.addNextIntent(Intent(context, PreferenceActivity::class.java))
        builder.startActivities()
    }

}
