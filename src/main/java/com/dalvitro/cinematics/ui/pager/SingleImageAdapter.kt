/*
 * Provides a ViewPager with exactly one page, inflated from layout_image, whose image view shows a
 * plain ColorPrimaryDark drawable instead of a loaded picture. The inflater is kept through a
 * SoftReference and read with !! in instantiateItem, so a cleared reference throws there. The
 * inflated view is itself the page key: instantiateItem adds and returns it, isViewFromObject
 * matches by identity and destroyItem removes it.
 */
package com.dalvitro.cinematics.ui.pager

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.ui.views.UrlImageView
import java.lang.ref.SoftReference

class SingleImageAdapter (context: Context): PagerAdapter() {

    private val inflaterRef: SoftReference<LayoutInflater>
    private val backgroundColor: Int

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.inflaterRef = SoftReference(inflater)
        // Resolved once at construction and reused each time the page is created.
        this.backgroundColor = context.resources.getColor(R.color.ColorPrimaryDark)
    }

    override fun getCount(): Int = 1

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = inflaterRef.get()!!
        val view = inflater.inflate(R.layout.layout_image, container, false)
        val image = view.findViewById<View>(R.id.image) as UrlImageView
        image.setImageDrawable(ColorDrawable(backgroundColor))

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
    }
}
