// Stand-in for TSnackbar (com.androidadvance, not served here): a snackbar shown at the top of the
// screen, built on Material's Snackbar.
package com.androidadvance.topsnackbar

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

class TSnackbar private constructor(private val snackbar: Snackbar) {

    val view: View get() = snackbar.view

    private var maxWidth = Int.MAX_VALUE

    fun setMaxWidth(maxWidth: Int): TSnackbar {
        this.maxWidth = maxWidth
        return this
    }

    fun show() {
        val params = view.layoutParams
        when (params) {
            is CoordinatorLayout.LayoutParams -> params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            is FrameLayout.LayoutParams -> params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        val parentWidth = (view.parent as? View)?.width ?: 0
        params.width = if (maxWidth >= parentWidth) ViewGroup.LayoutParams.MATCH_PARENT else maxWidth
        view.layoutParams = params
        snackbar.show()
    }

    companion object {
        const val LENGTH_SHORT = Snackbar.LENGTH_SHORT
        const val LENGTH_LONG = Snackbar.LENGTH_LONG

        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int): TSnackbar =
            TSnackbar(Snackbar.make(view, text, duration))
    }
}
