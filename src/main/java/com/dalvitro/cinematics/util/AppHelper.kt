/*
 * Holds shared static helpers for three jobs. The first is launching outside activities: web pages
 * for film, TV and person entries, web searches and new-document intents, with or without an error
 * toast. The second is measuring system UI (action bar, status bar, navigation bar and screen
 * sizes) so toolbars can be sized. The third covers small view utilities for locale switching,
 * resizing and animation. setupToolbar combines the measuring helpers: on API 19+ it takes
 * getActionBarAndStatusHeight, which adds getStatusBarHeight to getActionBarHeight, and pads the
 * toolbar's top by the status height.
 */
package com.dalvitro.cinematics.util

import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.dalvitro.cinematics.R
import java.lang.reflect.InvocationTargetException
import java.util.Locale

object AppHelper {

    /**
     * On API 21+ the target opens as its own entry in recents. Older versions get the deprecated
     * flag that clears it when the task resets. A failed launch here always shows the toast.
     */
    fun startNewDocument(context: Context, intent: Intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        } else {
            @Suppress("DEPRECATION")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        }

        startActivitySafely(context, intent, true)
    }

    /**
     * Returns true only when some activity resolves the intent and then starts without
     * ActivityNotFoundException. The toast appears only when show_error is set and the launch
     * failed.
     */
    fun startActivitySafely(context: Context, intent: Intent, show_error: Boolean): Boolean {
        var isAppLaunched = false
        if (intent.resolveActivity(context.packageManager) != null) {
            try {
                context.startActivity(intent)
                isAppLaunched = true
            } catch (e: ActivityNotFoundException) {
                isAppLaunched = false
            }

        } else {
            isAppLaunched = false
        }

        if (show_error && !isAppLaunched) {
            Toast.makeText(context, R.string.AppNotAvailable, Toast.LENGTH_LONG).show()
        }

        return isAppLaunched
    }

    /**
     * Example on API 19+: with an action bar of 168 px and a status bar of 72 px, the toolbar
     * becomes 240 px tall with 72 px of top padding, so its content sits below the status-bar
     * strip it overlaps.
     */
    fun setupToolbar(context: Context, toolbar: Toolbar) {
        val params = toolbar.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (isKitKatOrLater)
            params.height = getActionBarAndStatusHeight(context)
        else
            params.height = getActionBarHeight(context)

        toolbar.layoutParams = params

        if (isKitKatOrLater)
            toolbar.setPadding(0, getStatusBarHeight(context), 0, 0)
    }

    /**
     * The animator drives setMaxLines through the "maxLines" property name. If the animator can't
     * be built or started, the value is set at once instead. A null view is ignored.
     */
    fun animateMaxLines(view: TextView?, newValue: Int, duration: Int) {
        if (view == null) return

        try {
            val anim = ObjectAnimator.ofInt(view, "maxLines", newValue)
            anim.interpolator = AccelerateInterpolator()
            anim.duration = duration.toLong()
            anim.start()
        } catch (e: Exception) {
            view.maxLines = newValue
        }

    }

    /**
     * Below API 19 the status height is read but not added.
     */
    fun getActionBarAndStatusHeight(c: Context): Int {
        var height = getActionBarHeight(c)
        val statusHeight = getStatusBarHeight(c)
        if (isKitKatOrLater) {
            height += statusHeight
        }
        return height
    }

    /**
     * Resolves the theme's actionBarSize dimension into pixels for the current display, and
     * returns 0 when the theme doesn't define it.
     */
    fun getActionBarHeight(c: Context): Int {
        var height = 0
        val tv = TypedValue()
        if (c.theme.resolveAttribute(R.attr.actionBarSize, tv, true)) {
            height = TypedValue.complexToDimensionPixelSize(tv.data, c.resources.displayMetrics)
        }
        return height
    }

    /**
     * Gives the size available to the app, which leaves out system decorations such as the
     * navigation bar.
     */
    fun getScreenSize(context: Context): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }

    /**
     * The gap between the usable and real sizes reveals the bar, and width is checked first.
     * Example: usable 1080x1794 against real 1080x1920 gives Point(1080, 126). When there is no
     * gap, the result is (0, 0).
     */
    fun getNavigationBarSize(context: Context): Point {
        val appUsableSize = AppHelper.getScreenSize(context)
        val realScreenSize = AppHelper.getRealScreenSize(context)

        // navigation bar on the right
        if (appUsableSize.x < realScreenSize.x) {
            return Point(realScreenSize.x - appUsableSize.x, appUsableSize.y)
        }

        // navigation bar at the bottom
        if (appUsableSize.y < realScreenSize.y) {
            return Point(appUsableSize.x, realScreenSize.y - appUsableSize.y)
        }

        // navigation bar is not present
        return Point()
    }

    /**
     * Gives the full physical size including system bars. API 17+ uses getRealSize, and API 14–16
     * reads the raw sizes by reflection. A reflection failure leaves the unfilled fields at 0, and
     * below API 14 the result stays (0, 0).
     */
    fun getRealScreenSize(context: Context): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay

        val size = Point()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(size)
        } else if (Build.VERSION.SDK_INT >= 14) {// older device so use magic method
            try {
                size.x = (Display::class.java.getMethod("getRawWidth").invoke(display) as Int)
                size.y = (Display::class.java.getMethod("getRawHeight").invoke(display) as Int)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            } catch (e: NoSuchMethodException) {
            }

        }
        return size
    }

    /**
     * Looks up the platform's dimen by name. An id of 0 means it is absent, and then the height
     * stays 0.
     */
    fun getStatusBarHeight(context: Context): Int {
        var height = 0
        val resources = context.resources
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            height = resources.getDimensionPixelSize(resId)
        }
        return height
    }

    val isKitKatOrLater: Boolean
        get() = Build.VERSION.SDK_INT >= 19

    val isLollipopOrLater: Boolean
        get() = Build.VERSION.SDK_INT >= 21

    /**
     * Any exception from the launch, such as no app for the URL, shows a short toast instead of
     * propagating.
     */
    fun openUrl(context: Context, url: String, type: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        try {
            context.startActivity(i)
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.List_Error), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Unlike openUrl, these direct launchers catch nothing, so when no activity can handle the
     * intent the ActivityNotFoundException reaches the caller.
     */
    fun openTmdbMovieDiscuss(context: Context, movieId: String) {
        val viewIntent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.themoviedb.org/movie/" + movieId + "/discuss"))
        context.startActivity(viewIntent)
    }

    fun openTmdbTvDiscuss(context: Context, id: String) {
        val viewIntent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.themoviedb.org/tv/" + id + "/discuss"))
        context.startActivity(viewIntent)
    }

    fun searchGoogle(title: String, context: Context) {
        val searchIntent = buildGoogleSearchIntent(title, context)
        startNewDocument(context, searchIntent)
    }

    /**
     * The UrlSearchGoogle string is a format with one placeholder, which is filled with the
     * URL-encoded title; for example, "Star Wars" is inserted as "Star%20Wars".
     */
    fun buildGoogleSearchIntent(title: String, context: Context): Intent {
        val i = Intent(Intent.ACTION_VIEW)
        val query = String.format(context.getString(R.string.UrlSearchGoogle), Uri.encode(title))
        i.data = Uri.parse(query)
        return i
    }

    fun openTmdbMovie(context: Context, movieId: String) {
        val viewIntent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.themoviedb.org/movie/" + movieId))
        context.startActivity(viewIntent)
    }

    fun openTmdbTv(context: Context, tmdbId: String) {
        val viewIntent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.themoviedb.org/tv/" + tmdbId))
        context.startActivity(viewIntent)
    }

    fun openTmdbPerson(context: Context, personId: String) {
        val viewIntent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.themoviedb.org/person/" + personId))
        context.startActivity(viewIntent)
    }

    /**
     * Spaces become underscores to form the article path, so "Person Name" becomes "Person_Name".
     */
    fun openWikipediaPerson(context: Context, personName: String) {
        val name = personName.replace(" ", "_")
        val viewIntent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://en.wikipedia.org/wiki/$name"))
        context.startActivity(viewIntent)
    }

    fun openImdbPerson(context: Context, personId: String) {
        val viewIntent = Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.imdb.com/name/" + personId))
        context.startActivity(viewIntent)
    }

    fun openImdbTitle(context: Context, movieId: String) {
        val viewIntent = Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.imdb.com/title/" + movieId))
        context.startActivity(viewIntent)
    }

    /**
     * The text before the first hyphen is taken as the language and the text after it as the
     * country. Without a hyphen, the default locale's country is used. Examples: "pt-BR" gives
     * Locale("pt", "BR"), and "fr" on a US default gives Locale("fr", "US"). The resources'
     * configuration is changed in place before the callback runs.
     */
    fun changeLocale(language: String, resources: Resources, afterConfiguration: () -> Unit) {
        val languageCode: String
        if (language.contains("-")) {
            languageCode = language.split("-")[0]
        } else {
            languageCode = language
        }
        val country: String
        if (language.contains("-")) {
            country = language.split("-")[1]
        } else {
            country = Locale.getDefault().country
        }
        val nLocale = Locale(languageCode, country)
        val metrics = resources.displayMetrics
        val conf = resources.configuration
        conf.locale = nLocale
        resources.updateConfiguration(conf, metrics)
        afterConfiguration.invoke()
    }

    /**
     * Gives the view a fixed size in pixels; it is laid out again with it.
     */
    fun resizeView(view: View, resources: Resources, width: Int, height: Int) {
        val params = view.layoutParams
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    /**
     * The radius grows from 0 to the view's diagonal, which is large enough to cover the whole
     * view from any centre inside it. The reveal runs for 700 ms on API 21+ only; on older
     * versions nothing happens. The background is set to the white colour before the animation
     * starts.
     */
    fun circularReveal(view: View, resources: Resources, cx : Int, cy : Int) {

        // get the final radius for the clipping circle
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val finalRadius = Math.hypot(view.width.toDouble(), view.height.toDouble()).toFloat()

            // create the animator for this view (the start radius is zero)
            val anim = ViewAnimationUtils.createCircularReveal(
                view, cx, cy, 0f, finalRadius)
            anim.duration = 700
            view.background = ColorDrawable(resources.getColor(R.color.whiteBackgroundColor))
            // start the animation
            anim.start()
        }

    }

}
