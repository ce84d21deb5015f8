package app.ui.view

import android.view.View

/**
 * Runs action on every click of this view.
 */
fun View.setOnClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}
