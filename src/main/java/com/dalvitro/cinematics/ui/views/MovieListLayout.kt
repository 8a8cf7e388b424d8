/*
 * Builds a horizontally scrolling movie list by inflating a container layout into itself and
 * styling it from XML attributes. When build() runs, it fills a LeastView with movie rows. If the
 * list is longer than mMaxItems, build() cuts it to that length and adds a view-more entry backed
 * by the first movie left out. The view-more click listener is held weakly and dropped on detach,
 * so it must be set before build() to be attached. The title setters need the optional title view
 * to exist and throw if it is absent.
 */
package com.dalvitro.cinematics.ui.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.bindOptionalView
import butterknife.bindView
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.tmdb.models.Movie
import com.dalvitro.cinematics.ui.decoration.EdgeSpacingDecoration
import com.dalvitro.cinematics.ui.movie.MovieListItemViewBinder
import com.dalvitro.cinematics.ui.movie.MovieListItemViewHolder
import com.dalvitro.cinematics.ui.movie.MovieListViewItem
import com.dalvitro.cinematics.ui.viewmore.ViewMoreBinder
import com.dalvitro.cinematics.ui.viewmore.ViewMoreViewHolder
import com.dalvitro.cinematics.ui.viewmore.ViewMoreViewModel
import io.c0nnector.github.least.LeastView
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener
import java.lang.ref.WeakReference

/**
 * A contained layout view to present a list of movies
 *
 */
class MovieListLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    // Held weakly so this view does not keep the listener's owner alive; it is read only inside
    // build().
    var viewMoreListener : WeakReference<ListItemListener<ViewMoreViewHolder, ViewMoreViewModel>>? = null

    val title: TextView? by bindOptionalView(R.id.title)

    val listView: LeastView by bindView(R.id.leastView)

    // The value -1 means no cap, so build() shows every item and adds no view-more entry.
    var mMaxItems : Int = -1
    var mListItemResourceId : Int = -1
    var mViewMoreResourceId : Int = -1

    companion object {
        @JvmField val mContainerLayout = R.layout.layout_header_list
        @JvmField val mListItemLayout = R.layout.list_item_movie
        @JvmField val mViewMoreItemLayout = R.layout.list_item_movie_view_more
    }

    // Init block for Kotlin constructors
    init {
        orientation = VERTICAL

        // Attributes are read by position in the styleable array, and anything unset falls back to
        // the companion layouts or the markers below.
        val array = context.theme
                .obtainStyledAttributes(attrs, R.styleable.layout, 0, 0)
        val layoutId: Int
        val heading: Int
        val headingColor: Int
        val leastSpacing: Int
        try {
            layoutId = array.getResourceId(0, mContainerLayout)
            // Integer.MIN_VALUE marks an unset attribute, and the checks after inflation test for
            // it.
            heading = array.getResourceId(6, Integer.MIN_VALUE)
            headingColor = array.getResourceId(8, Integer.MIN_VALUE)

            // Resource ids for the list items
            mListItemResourceId = array.getResourceId(12, mListItemLayout)
            mViewMoreResourceId = array.getResourceId(11, mViewMoreItemLayout)

            leastSpacing = array.getDimensionPixelSize(2, 0)
        } finally {
            // Recycled in finally so the typed array is released even if a read throws.
            array.recycle()
        }

        // Inflation must come before the title checks, because the bound views are looked up among
        // the children inflated here.
        ButterKnife.bind(LayoutInflater.from(context).inflate(layoutId, this, true))
        if (heading != Integer.MIN_VALUE && title != null) {
            setTitleText(heading)
        }
        if (headingColor != Integer.MIN_VALUE && title != null) {
            setTitleColor(headingColor)
        }

        // Setup least recyclerview stuff
        listView.addItemDecoration(EdgeSpacingDecoration(
                leastSpacing,
                context.resources.getDimensionPixelSize(R.dimen.padding_edge)))
        listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        listView.setHasFixedSize(true)
    }

    // Once the reference is cleared, a later build() wires no view-more click handling until
    // setViewMoreListener is called again.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (viewMoreListener != null) {
            viewMoreListener = null
        }
    }

    fun setTitleText(title : String){
        this.title!!.text = title
    }

    fun setTitleText(title : CharSequence){
        this.title!!.text = title
    }

    fun setTitleText(resourceId: Int){
        val titleFinal = resources.getString(resourceId)
        setTitleText(titleFinal)
    }

    fun setTitleColor(colourId : Int) {
        this.title!!.setTextColor(resources.getColor(colourId))
    }

    fun setMaxItems(x : Int){
        mMaxItems = x
    }

    fun setViewMoreListener(listener : ListItemListener<ViewMoreViewHolder, ViewMoreViewModel>){
        viewMoreListener = WeakReference(listener)
    }

    fun removeViewMoreListener(){
        viewMoreListener = null
    }

    fun build(items: List<Any>) {

        var finalList = items
        var showMore = false

        // Example: with a cap of 5 and 8 items, the first 5 are kept and showMore becomes true;
        // with 5 or fewer items nothing is cut.
        if(mMaxItems != -1){
            if(finalList.size > mMaxItems) {
                finalList = items.take(mMaxItems)
                showMore = true
            }
        }

        val viewBinder = MovieListItemViewBinder(
                MovieListViewItem::class.java,
                MovieListItemViewHolder::class.java,
                mListItemResourceId)

        viewBinder.setListItemClickListener(b_2(this))

        val viewMoreBinder = ViewMoreBinder(
                ViewMoreViewModel::class.java,
                ViewMoreViewHolder::class.java,
                mViewMoreResourceId)

        // The listener is attached only while its referent is still alive; otherwise the view-more
        // entry shows without click handling.
        if (viewMoreListener != null && viewMoreListener!!.get() != null) {
            viewMoreBinder.setListItemClickListener(viewMoreListener!!.get())
        }

        val adapter = LeastAdapter.Builder()
                .binder(viewBinder)
                .binder(viewMoreBinder)
                .enableSingleMulti(true)
                .build(context)

        // Every element must be a Movie, because the list is cast before conversion.
        adapter.add(MovieListViewItem.ConvertToViewItems(finalList as List<Movie>))

        if(showMore){
            // The first item left out of the list backs the view more entry
            val lastMovie = items[mMaxItems] as Movie
            // In the 8-item, cap-5 example, items[5] (the sixth movie) supplies the id and the
            // "w185" poster path.
            adapter.add(ViewMoreViewModel(lastMovie.id, lastMovie.getPosterImagePath("w185")))
        }

        // Each call sets a fresh adapter, replacing any earlier content, so build() can be
        // repeated with new data.
        listView.adapter = adapter
        listView.isNestedScrollingEnabled = false // Leaves nested scrolling to the parent.
        // The layout is made visible only after the list has been filled.
        visibility = View.VISIBLE
    }
}
