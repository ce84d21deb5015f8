package app.banner

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.sheet.SheetStateController
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/**
 * A transient bar at the bottom of the screen whose content the caller supplies: the banner view
 * goes into [layout].
 */
class BannerSnackbar private constructor(parent: ViewGroup, content: FrameLayout) :
    BaseTransientBottomBar<BannerSnackbar>(parent, content, NoContentAnimation), SheetStateController {

    /** The bar's own layout, which the banner view is added to. */
    val layout: ViewGroup
        get() = view as ViewGroup

    /** Dismisses the bar with the given dismiss event; 3 is a manual dismissal. */
    override fun setState(state: Int) = dispatchDismiss(state)

    private object NoContentAnimation : ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) = Unit

        override fun animateContentOut(delay: Int, duration: Int) = Unit
    }

    companion object {
        /** A bar over the screen that holds anchor, shown briefly (-1) or until dismissed (-2). */
        @JvmStatic
        fun make(anchor: View, duration: Int): BannerSnackbar {
            val parent = findParent(anchor)
                ?: throw IllegalArgumentException("No suitable parent found from the given view.")
            return BannerSnackbar(parent, FrameLayout(parent.context)).setDuration(duration)
        }

        // The nearest CoordinatorLayout, else the window's content frame, else the topmost
        // FrameLayout above anchor.
        private fun findParent(anchor: View): ViewGroup? {
            var view: View? = anchor
            var fallback: ViewGroup? = null
            while (view != null) {
                if (view is CoordinatorLayout) return view
                if (view is FrameLayout) {
                    if (view.id == android.R.id.content) return view
                    fallback = view
                }
                view = view.parent as? View
            }
            return fallback
        }
    }
}
