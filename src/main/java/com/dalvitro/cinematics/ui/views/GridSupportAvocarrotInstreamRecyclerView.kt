/*
 * Avocarrot in-stream recycler wrapper that reports view types for a list backed by a
 * LeastAdapter. Each non-ad row gets the grid or list type chosen by listType, and ad rows keep
 * AD_VIEW.
 */
package com.dalvitro.cinematics.ui.views

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView

import com.avocarrot.androidsdk.AvocarrotInstreamRecyclerView
import com.dalvitro.cinematics.ui.ListType

import io.c0nnector.github.least.LeastAdapter

class GridSupportAvocarrotInstreamRecyclerView(var adapter: LeastAdapter?,
                                               var activity: Activity,
                                               var apiKey: String,
                                               var placementName: String,
                                               var listType: ListType)
    : AvocarrotInstreamRecyclerView(adapter as RecyclerView.Adapter<*>?,
        activity, apiKey, placementName) {

    companion object {
        // The same ad view type as in the SDK
        const val AD_VIEW = Integer.MAX_VALUE
    }

    override fun getItemViewType(position: Int): Int {
        // Positions the adapter does not report as existing get -1, and a null adapter throws
        // here.
        return if (adapter!!.positionExists(position)) {
            // Non-ad items take the view type of the current list layout.
            val viewType = super.getItemViewType(position)

            // Example: with a grid listType, any non-ad position returns ListType.VIEW_TYPE_GRID,
            // whatever type the adapter gave it.
            if (viewType != AD_VIEW) {
                if (listType.isGrid()) ListType.VIEW_TYPE_GRID
                else ListType.VIEW_TYPE_LIST
            } else {
                AD_VIEW
            }
        } else -1
    }
}
