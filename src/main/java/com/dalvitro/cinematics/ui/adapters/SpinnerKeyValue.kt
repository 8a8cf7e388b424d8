package com.dalvitro.cinematics.ui.adapters

/**
 * One spinner choice: key is the value the code reads back, value the label the spinner shows
 * (an ArrayAdapter shows an item's toString).
 */
class SpinnerKeyValue(val key: String, val value: String) {

    override fun toString(): String = value
}
