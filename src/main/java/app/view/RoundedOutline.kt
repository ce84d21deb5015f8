package app.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips this view to its bounds with the corners rounded by radius pixels. */
fun View.applyRoundedOutline(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    clipToOutline = true
}
