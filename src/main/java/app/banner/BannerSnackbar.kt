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

    init {
        addCallback(object : BaseCallback<BannerSnackbar>() {
            override fun onShown(bar: BannerSnackbar) = release(bar)
            override fun onDismissed(bar: BannerSnackbar, event: Int) = release(bar)
        })
    }

    /**
     * Shows the bar, or queues it until the bar shown has left. SnackbarManager holds a queued bar only weakly and drops
     * it if it is collected before its turn, and its message never shows; so the bar is held here until it shows.
     */
    override fun show() {
        waiting = this
        super.show()
    }

    private object NoContentAnimation : ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) = Unit

        override fun animateContentOut(delay: Int, duration: Int) = Unit
    }

    companion object {
        /** The bar last asked to show, until it shows or is dismissed. */
        private var waiting: BannerSnackbar? = null

        private fun release(bar: BannerSnackbar) {
            if (waiting === bar) waiting = null
        }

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
