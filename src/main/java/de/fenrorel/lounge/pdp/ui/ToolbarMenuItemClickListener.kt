package de.fenrorel.lounge.pdp.ui

import android.support.v7.widget.Toolbar
import android.view.MenuItem

// Adapts a Kotlin function to Toolbar's menu item click listener.
class ToolbarMenuItemClickListener(private val function: (MenuItem?) -> Boolean) : Toolbar.OnMenuItemClickListener {
    /**
     * A null item is passed through unchanged, and the function's result becomes Toolbar's handled
     * flag.
     */
    override fun onMenuItemClick(item: MenuItem?) = function.invoke(item)
}
