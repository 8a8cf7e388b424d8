/*
 * A spinner whose current property returns the selected SpinnerKeyValue, or SpinnerKeyValue("-1",
 * "") when there is no adapter or no selection.
 */
package com.dalvitro.cinematics.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSpinner

import com.dalvitro.cinematics.ui.adapters.SpinnerKeyValue

class KeyValueSpinner : AppCompatSpinner {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  /**
   * The cast assumes every adapter item is a SpinnerKeyValue.
   */
  val current: SpinnerKeyValue
    get() = if (adapter != null && selectedItemPosition >= 0) adapter.getItem(selectedItemPosition) as SpinnerKeyValue
    else SpinnerKeyValue("-1", "")
}
