package app.listeners

import A6.x_2
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.ui.binding.HighlightOverlayView
import de.fenrorel.lounge.ui.view.ErrorView

@Suppress("UNCHECKED_CAST")
class AccessibilityDelegateWrapper(val type: Int, val target: Any) : View.AccessibilityDelegate() {
    /**
     * A lambda target always gets type 3.
     */
    constructor(target: (AccessibilityNodeInfo) -> Unit): this(3, target)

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

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        if (type == 0) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val view = (target as x_2).h.editText ?: return

            info.setLabeledBy(view)
            return
        }

        if (type == 1) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val anchor: View = (target as HighlightOverlayView).anchorView ?: return

            // The anchor writes into info after super, so its values replace the host's.
            anchor.onInitializeAccessibilityNodeInfo(info)
            return
        }

        if (type != 3) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            return
        }

        // super runs first, so the lambda can override the default node info.
        super.onInitializeAccessibilityNodeInfo(host, info)
        (target as Function1<AccessibilityNodeInfo?, Unit?>)(info)
    }
}
