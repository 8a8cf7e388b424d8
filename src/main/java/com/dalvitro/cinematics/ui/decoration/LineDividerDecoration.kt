/*
 * Draws a horizontal line_divider line under RecyclerView items while leaving
 * TitleCreditViewHolder items out. getItemOffsets reserves no extra space, so each line is painted
 * just below an item's bottom margin, over whatever lies there. onDraw walks the attached children
 * in order and skips children with a non-white ColorDrawable background, title credits and items
 * directly followed by a title credit. Horizontal insets are the parent's padding plus either the
 * given paddings or, when they are -1, the first child's own paddings.
 */
package com.dalvitro.cinematics.ui.decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.ui.titles.TitleCreditViewHolder

class LineDividerDecoration(private var resources: Resources,
                            private var leftPadding: Int = -1,
                            private var rightPadding: Int = -1): RecyclerView.ItemDecoration(){

    private val divider: Drawable = resources.getDrawable(R.drawable.line_divider)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.getChildViewHolder(view)

        // Don't draw decoration for Title Credit View Holder
        if (viewHolder is TitleCreditViewHolder) {
            return
        }

        // The base decoration sets no offsets, so dividers take no space of their own.
        super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var left = parent.paddingLeft
        var right = parent.width - parent.paddingRight

        // Index of the last attached child, not the count; the range 0..childCount below is
        // inclusive.
        val childCount = parent.childCount - 1

        for (i in 0..childCount) {
            val child = parent.getChildAt(i)
            val background = child.background

            // exclude any view holder with non-white background color
            if (background is ColorDrawable
                    && background.color != resources.getColor(R.color.whiteBackgroundColor)) {
                continue
            }

            val viewHolder = parent.getChildViewHolder(child)

            // Don't draw anything if it is a title credit
            if (viewHolder is TitleCreditViewHolder) {
                continue
            }

            // Look ahead only when a next child exists; the last index has no i + 1.
            if (i != childCount) {

                // don't draw a line if next view is a title credit
                if (parent.getChildViewHolder(parent.getChildAt(i + 1))  is TitleCreditViewHolder) {
                    continue
                }
            }

            // Insets are set once, on the first child's pass, and reused for every later line.
            if (i == 0) {
                left += if (leftPadding == -1) child.paddingLeft else leftPadding
                right -= if (rightPadding == -1) child.paddingRight else rightPadding
            }

            // The last attached child gets no line, and reaching it ends the draw pass.
            if (i != childCount) {

                val params = child.layoutParams as RecyclerView.LayoutParams

                val top = child.bottom + params.bottomMargin
                // The line is as tall as the drawable's intrinsic height.
                val bottom = top + divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
            else {
                return
            }



        }



    }
}
