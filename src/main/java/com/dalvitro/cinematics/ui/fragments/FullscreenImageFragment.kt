/*
 * Shows one image filling the screen and toggles immersive mode on taps. The URL travels from
 * create through the fragment arguments under "ImageUrl"; onCreate reads it and init loads it with
 * Glide. autoHide tracks the state: hideUi sets it false, showUi sets it true, and toggleUi picks
 * between them by it. When the system bars become visible, the decor view listener posts
 * hideRunnable to run 3000 ms later. hideUi and onPause remove any pending run.
 */
package com.dalvitro.cinematics.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jakewharton.rxbinding.view.RxView
import com.dalvitro.cinematics.R
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import kotterknife.bindView
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * A full-screen image fragment that shows and hides the system UI (i.e.
 * status bar and navigation/system bar) with user interaction.
 */
class FullscreenImageFragment : CinematicsFragment() {

    override fun getEventCategory(): String = "View"

    override fun getEventType(): String = "Image"

    override fun getEventName(): String = "Full Screen View"

    override fun getFragmentResourceId(): Int = R.layout.fragment_fullscreen_image

    val image: ImageView by bindView(R.id.fullscreen_image)

    val loadingIndicator: ProgressBar by bindView(R.id.progress_bar)

    /**
     * Whether the system UI is currently shown.
     */
    private var autoHide = true
    /**
     * Handler() uses the looper of the thread that creates the fragment, so hideRunnable runs on
     * that thread.
     */
    val handler = Handler()
    val hideRunnable = Runnable {
        hideUi()
    }
    private var imageUrl: String? = null

    fun toggleUi() {
        // autoHide is true while the UI is shown, so a tap then hides it. A tap while hidden shows
        // it again.
        if (autoHide)
            hideUi()
        else
            showUi()
    }

    @SuppressLint("NewApi")
    override fun init(view: View) {
        // Both listener callbacks hide the spinner, whether the load succeeds or fails. Returning
        // false lets Glide go on with its own handling of the target.
        val adapterView = Glide.with(this).load(imageUrl)
        adapterView.listener(object : RequestListener<String, GlideDrawable> {
            override fun onResourceReady(resource: GlideDrawable, model: String, target: Target<GlideDrawable>, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                loadingIndicator.visibility = View.GONE
                return false
            }

            override fun onException(e: Exception, model: String, target: Target<GlideDrawable>, isFirstResource: Boolean): Boolean {
                loadingIndicator.visibility = View.GONE
                Toast.makeText(activity, "Unable to load image", Toast.LENGTH_SHORT).show()
                return false
            }

        })
        adapterView.into(image)

        // throttleFirst drops taps within 200 ms of the last accepted one. For taps at 0, 150 and
        // 250 ms, only the taps at 0 and 250 toggle the UI.
        RxView.clicks(image).throttleFirst(200, TimeUnit.MILLISECONDS).bindToLifecycle(this).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).doOnError(EmptyClicksErrorHandler).subscribe { toggleUi() }

        // Hide the system UI again a few seconds after it becomes visible.
        activity!!.window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            // Note that system bars will only be "visible" if none of the
            // LOW_PROFILE, HIDE_NAVIGATION, or FULLSCREEN flags are set.
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                // Schedule hiding the UI.
                handler.postDelayed(hideRunnable, 3000)
            }
        }
    }

    fun hideUi() {
        // hideRunnable can reach here after the fragment has left its activity. In that case it
        // returns without touching autoHide.
        if (activity == null) return

        autoHide = false

        val decorView = activity!!.window.decorView
        // The LAYOUT flags lay content out as if the bars were already gone, so hiding them does
        // not resize the image. IMMERSIVE keeps taps going to the app while the bars are hidden.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION


        // The UI is now hidden, so a pending auto-hide is no longer needed.
        handler.removeCallbacks(hideRunnable)

        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    fun showUi() {
        val decorView = activity!!.window.decorView
        // Clears the flags set by hideUi. The FULLSCREEN bit is then clear, so the visibility
        // listener schedules another hide 3000 ms later.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

        autoHide = true
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the fragment was not built through create.
        imageUrl = arguments?.getString("ImageUrl")
    }

    override fun onPause() {
        super.onPause()
        // Stops a pending hide from running while the fragment is paused.
        handler.removeCallbacks(hideRunnable)
    }

    companion object Factory {
        /**
         * The URL is stored in the arguments, so onCreate can read it back.
         */
        fun create(imageUrl: String): Fragment {
            val bundle = Bundle()
            bundle.putString("ImageUrl", imageUrl)
            val fragment = FullscreenImageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
