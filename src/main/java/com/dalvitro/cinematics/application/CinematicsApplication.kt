/*
 * Prepares the app process when it starts: it builds the dependency component and injects this
 * object, sets the default Realm configuration, applies the user's saved language, logs the user
 * out and loads the ThreeTen time-zone data. Injection must run first, because initLocale and the
 * logout both read userManager. The companion helpers cast a context's application object to this
 * class.
 */
package com.dalvitro.cinematics.application

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.multidex.MultiDexApplication
import com.jakewharton.threetenabp.AndroidThreeTen
import com.dalvitro.cinematics.data.UserManager
import com.dalvitro.cinematics.di.CinematicsComponent
import com.dalvitro.cinematics.util.AppHelper
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Locale
import javax.inject.Inject

class CinematicsApplication : MultiDexApplication() {
    lateinit var dataComponent: CinematicsComponent

    var ready = false

    @Inject
    lateinit var userManager: UserManager


    override fun onCreate() {
        super.onCreate()
        initDataComponent()
        initRealm()
        initLocale()
        userManager.logout()
        AndroidThreeTen.init(this)
    }

    fun initDataComponent() {
        this.dataComponent = ApplicationHelper.getDataComponent(this)
        this.dataComponent.injectCinematicsApplication(this)
    }

    fun initRealm() {
        val builder = RealmConfiguration.Builder(applicationContext)
        // Any schema change deletes the stored data instead of migrating it.
        builder.deleteRealmIfMigrationNeeded()
        Realm.setDefaultConfiguration(builder.build())
    }

    fun initLocale() {
        val userLang = userManager.language
        // The locale is reapplied only when the saved language differs from the system default,
        // and the callback is a no-op.
        if (userLang != Locale.getDefault().language) {
            AppHelper.changeLocale(userLang, resources, {})
        }
    }



    companion object {
        fun fromContext(context: Context): CinematicsApplication {
            return context.applicationContext as CinematicsApplication
        }

        fun fromFragment(fragment: Fragment): CinematicsApplication {
            // A detached fragment has no activity, so the null reaches a cast to a non-null type
            // and throws.
            return fragment.activity?.applicationContext as CinematicsApplication
        }

        val appKey: String = "InyuAS9BZ5O7TzYQmMIzUsEBZTEQhCAKKGI7".trim()

        val appSecret: String = listOf("9rKdk4J440yi94SXEGvb59QeBCYG2VtyHnDsgx3cEG4Z+h8b9GZohItFmjbkluv05vizrLw",
                "8HqqUwcwHXFyVG5lyUlwK+UwNJQLO94kiswwn7UALuOxK+lQjkcUBp0nGNhbcB1OH5qFGpI/").joinToString("")
    }
}
