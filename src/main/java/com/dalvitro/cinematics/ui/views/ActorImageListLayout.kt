/*
 * A vertical LinearLayout that inflates a header-plus-list container and shows a horizontal strip
 * of images in its LeastView. The constructor reads the container layout, title text and colour,
 * item layout and item spacing from styled attributes, then inflates and configures the list.
 * build must be called afterwards with the items, and it is what makes the view visible. Tapping
 * an image opens ImagesPagerActivity with imageUrls and the tapped position, so imageUrls should
 * be set to match the items given to build.
 */
package com.dalvitro.cinematics.ui.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.ui.activities.ImagesPagerActivity
import com.dalvitro.cinematics.ui.actor.ImageListItemViewBinder
import com.dalvitro.cinematics.ui.actor.ImageListItemViewHolder
import com.dalvitro.cinematics.ui.decoration.EdgeSpacingDecoration
import com.dalvitro.cinematics.util.IntentBuilder

import io.c0nnector.github.least.LeastView
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener

import kotterknife.bindOptionalView
import kotterknife.bindView

class ActorImageListLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    val mTitle by bindOptionalView<TextView>(R.id.title)
    val mLeastView by bindView<LeastView>(R.id.leastView)
    var imageUrls: List<String> = ArrayList()

    var displayMax = -1
    // Set from the styled attributes in init and used by build for each image row.
    var listeItemResourceId = -1

    init {
        orientation = LinearLayout.VERTICAL
        val attributes = context.theme.obtainStyledAttributes(attrs,
                R.styleable.layout,
                0, 0)

        val containerResourceId: Int
        val titleTextId: Int
        val titleTextColorId: Int
        val itemDecorationSize: Int
        try {
            // Attributes are read by index; Int.MIN_VALUE marks a title text or colour that was
            // not given, so the title keeps its inflated values.
            containerResourceId = attributes.getResourceId(4, DefaultContainerResourceId)
            titleTextId = attributes.getResourceId(8, Int.MIN_VALUE)
            titleTextColorId = attributes.getResourceId(7, Int.MIN_VALUE)
            listeItemResourceId = attributes.getResourceId(2, DefaultListItemResourceId)
            itemDecorationSize = attributes.getDimensionPixelSize(3, 0)
        } finally {
            // The TypedArray is recycled in finally so it is released even if a read throws.
            attributes.recycle()
        }

        // Inflating with attachToRoot true makes the container's views children of this layout, so
        // the bound title and leastView views are found inside it.
        val root = LayoutInflater.from(context).inflate(containerResourceId, this, true)
        ButterKnife.bind(root)

        // The title view is optional, so text and colour are applied only when it exists;
        // setTitleText and setTitleColor use !! and would throw otherwise.
        if (titleTextId != Int.MIN_VALUE && mTitle != null) setTitleText(titleTextId)
        if (titleTextColorId != Int.MIN_VALUE && mTitle != null) setTitleColor(titleTextColorId)

        // Item spacing is 0 when the attribute is absent; the edge padding comes from
        // padding_edge.
        mLeastView.addItemDecoration(EdgeSpacingDecoration(itemDecorationSize, context.resources.getDimensionPixelSize(R.dimen.padding_edge)))
        mLeastView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }


    // Each call makes a new binder and adapter and replaces any adapter already set.
    fun build(items: List<Any>) {
        val binder = ImageListItemViewBinder(String::class.java, ImageListItemViewHolder::class.java, listeItemResourceId)
        binder.setListItemClickListener(object : ListItemListener<ImageListItemViewHolder, String> {
            override fun onListItemClick(holder: ImageListItemViewHolder, item: String?, position: Int) {
                // context is cast to Activity, so a tap throws ClassCastException if this layout
                // is not hosted in an Activity.
                val options = ActivityOptionsCompat
                        .makeSceneTransitionAnimation(context as Activity, holder.image, "IMAGE")
                val builder = IntentBuilder
                        .forContext(context, ImagesPagerActivity::class.java)
                builder.withStringList("IMAGES", imageUrls)
                builder.withInt("POSITION", position)
                builder.startWithOptions(options)
            }
        })

        val adapterBuilder = LeastAdapter.Builder()
        adapterBuilder.binder(binder)

        val adapter = adapterBuilder.build(context)
        adapter.add(items)

        mLeastView.setAdapter(adapter)
        // The horizontal strip stays out of a parent's nested scrolling.
        mLeastView.isNestedScrollingEnabled = false
        visibility = View.VISIBLE
    }

    fun setTitleColor(@ColorRes colorRes: Int) {
        mTitle!!.setTextColor(resources.getColor(colorRes))
    }

    fun setTitleText(@StringRes resourceId: Int) {
        val text = resources.getString(resourceId)
        setTitleText(text)
    }

    fun setTitleText(title: CharSequence) {
        mTitle!!.text = title
    }

    companion object {
        const val DefaultContainerResourceId = R.layout.layout_header_list
        const val DefaultListItemResourceId = R.layout.list_item_image
    }
}
