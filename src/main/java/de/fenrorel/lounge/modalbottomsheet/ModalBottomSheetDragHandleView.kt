/*
 * Adds tap-to-hide behaviour to the Material bottom sheet drag handle, driven by the accessibility
 * state. On attach and on each accessibility change, updateClickListener either clears the click
 * listener or sets one that moves the sheet's BottomSheetBehavior to hidden. The behavior is found
 * through the parent's CoordinatorLayout layout params.
 */
package de.fenrorel.lounge.modalbottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView

/**
 * Drag handle for ModalBottomSheet.
 *
 * Click events are handled here while accessibility services are disabled.
 */
class ModalBottomSheetDragHandleView(context: Context, attrs: AttributeSet?) : BottomSheetDragHandleView(context, attrs) {
    /**
     * This is computed once. If it is first read before the view has a parent with
     * CoordinatorLayout params, null is kept for the view's lifetime.
     */
    private val bottomSheetBehavior by lazy {
        val view = parent as? View

        val params = view?.layoutParams as? CoordinatorLayout.LayoutParams

        params?.behavior as? BottomSheetBehavior<*>
    }

    private val accessibilityService by lazy {
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    }

    fun updateClickListener(isTalkBackEnabled: Boolean) {
        if (isTalkBackEnabled || bottomSheetBehavior == null) {
            setOnClickListener(null)
            return
        }

        // A local copy is needed because a lazy-delegated property cannot be smart-cast after the
        // null check.
        val behavior = bottomSheetBehavior ?: return

        // When the behavior is not hideable this returns without touching the listener, so a
        // previously set one stays.
        if (!behavior.isHideable) {
            return
        }

        setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        updateClickListener(enabled)
        // The listener is updated before the Material handle runs its own handling.
        super.onAccessibilityStateChanged(enabled)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A missing AccessibilityManager counts as accessibility being off.
        updateClickListener(accessibilityService?.isEnabled ?: false)
    }
}
