/*
 * Gives AppRatingBar a content callback whose animate-in and animate-out steps do nothing, so the
 * content gets no animation of its own.
 */
package de.fenrorel.lounge.webview.ui.apprating

import android.support.design.widget.BaseTransientBottomBar

object EmptyCallback : BaseTransientBottomBar.ContentViewCallback {
    override fun animateContentIn(delay: Int, duration: Int) {
        // nothing
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // nothing
    }
}
