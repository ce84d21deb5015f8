package app.listeners
import A6.x_2
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.ui.binding.HighlightOverlayView
import de.fenrorel.lounge.ui.view.ErrorView

// Set aside from AccessibilityDelegateWrapper.kt: the parts of types 0 (label a text field's edit
// text) and 2 (an error view's accessibility-focus flag). Only type 1 (HighlightOverlayView) is
// built; the lambda constructor's type 3 is not either. Out of the build; each returns once a
// caller builds its type.
abstract class AccessibilityDelegateWrapperPending(val type: Int, val target: Any) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
        if (type != 2) {
            super.onInitializeAccessibilityEvent(host, event)
            return
        }

        super.onInitializeAccessibilityEvent(host, event)

        // Any event other than accessibility focus sets the flag to false.
        val value = event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
        (target as ErrorView).accessibilityFocused = value
    }

    // The start of onInitializeAccessibilityNodeInfo, type 0:
    fun onInitializeAccessibilityNodeInfoType0(host: View, info: AccessibilityNodeInfo) {
        if (type == 0) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val view = (target as x_2).h.editText ?: return

            info.setLabeledBy(view)
            return
        }

    }
}
