/*
 * Sets the offsets around each item of a grid RecyclerView so cells are separated by equal gaps,
 * reading span size and span index from the item's GridLayoutManager layout params. Items spanning
 * every column get no side or bottom offsets. With includeEdge the outer edges get spacing too;
 * without it each partial-span item gets topSpacing above and no outer side gap.
 */
package com.dalvitro.cinematics.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spanCount: Int,
                            private val spacing: Int,
                            private val topSpacing: Int,
                            private val includeEdge: Boolean,
                            wrapContent: Boolean): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spanSize = (view.layoutParams as GridLayoutManager.LayoutParams).getSpanSize()
        val isFullSpan = spanSize == spanCount

        val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).getSpanIndex()

        // True for adapter positions 0 to spanCount - 1, so only those items get top spacing.
        val itemOutRightEdge = (spanCount - position) > 0

        val column = spanIndex

        if (includeEdge) {

            if (itemOutRightEdge) {
                outRect.top = spacing
            }

            if (isFullSpan) {
                return
            }

            // With spanCount 3 and spacing 30, columns 0, 1, 2 get left/right 30/10, 20/20, 10/30,
            // so neighbouring cells sum to 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            outRect.bottom = spacing
        } else {
            if (isFullSpan) {
                return
            }

            outRect.top = topSpacing
            // With spanCount 3 and spacing 30, columns 0, 1, 2 get left/right 0/20, 10/10, 20/0:
            // inner gaps of 30, none at the outer edges.
            outRect.left = spanIndex * spacing / spanCount
            outRect.right = spacing - (spanIndex + 1) * spacing / spanCount

        }


    }
}
