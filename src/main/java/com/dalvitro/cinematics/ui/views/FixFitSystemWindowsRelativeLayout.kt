/*
 * A RelativeLayout that, on every measure, sets its bottom margin to minus the status bar height
 * so its bottom extends that far past its slot. It casts its layoutParams to
 * CollapsingToolbarLayout.LayoutParams, so any other parent makes it throw. For example, a 24px
 * status bar gives a bottom margin of -24.
 */
package com.dalvitro.cinematics.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dalvitro.cinematics.util.AppHelper

class FixFitSystemWindowsRelativeLayout : RelativeLayout {

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    init {
        init()
    }

    fun init() {
        if(isInEditMode) return
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val params = layoutParams as CollapsingToolbarLayout.LayoutParams
        val statusBarHeight = AppHelper.getStatusBarHeight(context)
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, -statusBarHeight)
        layoutParams = params
    }
}
