package com.dalvitro.cinematics.ui.activities

import android.os.Bundle
import com.dalvitro.cinematics.R

/**
 * A screen that is closed rather than navigated back from: its layout comes from
 * [layoutResource] and is set during onCreate, and the action bar shows a close icon that finishes
 * the screen.
 */
abstract class BaseCloseActivity : BaseActivity() {

    /**
     * The layout set in onCreate; it must hold the R.id.toolbar the close icon goes on.
     */
    abstract val layoutResource: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the subclass continues, so its views and action bar exist.
        setContentView(layoutResource)
    }

    override fun init() {
        super.init()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_24dp)
    }
}
