/*
 * Provides a ViewPager with one page per URL in imageUrls. Each page inflates layout_image, starts
 * loading its URL into the UrlImageView and passes a ProgressListener that hides the page's
 * progress bar once Glide reports success or failure. The inflater is kept through a SoftReference
 * and read with !!, so a cleared reference throws in instantiateItem. The inflated view is the
 * page key, matched by identity and removed in destroyItem.
 */
package com.dalvitro.cinematics.ui.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.ui.views.UrlImageView
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.lang.ref.SoftReference

class UrlImageAdapter (context: Context,
                       ImageUrls: List<String>): PagerAdapter() {

    private val imageUrls: List<String> = ImageUrls
    private val inflaterRef: SoftReference<LayoutInflater>

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.inflaterRef = SoftReference(inflater)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    /**
     * An empty list yields no pages.
     */
    override fun getCount(): Int = imageUrls.size


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = inflaterRef.get()!!
        val view = inflater.inflate(R.layout.layout_image, container, false)
        val bar = view.findViewById<View>(R.id.progress_bar) as ProgressBar
        val image = view.findViewById<View>(R.id.image) as UrlImageView

        // ViewPager asks only for positions below getCount, so the index stays within imageUrls.
        image.load(imageUrls[position], ProgressListener(bar))
        container.addView(view)
        return view
    }


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
    }

    /**
     * Hides the bar on both outcomes; returning false in each lets Glide go on with its default
     * handling, so the loaded image or error drawable is still set on the target.
     */
    class ProgressListener(private val bar: ProgressBar): RequestListener<String, GlideDrawable> {

        override fun onException(e: java.lang.Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
            bar.visibility = View.GONE
            return false
        }

        override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
            bar.visibility = View.GONE
            return false
        }
    }
}
