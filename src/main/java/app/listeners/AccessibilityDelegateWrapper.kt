/*
 * Chooses how a view's accessibility node info is filled based on type: 1 lets an overlay's anchor
 * view fill the info, 3 runs a supplied function after the default fill, and any other value keeps
 * only the default.
 */
package app.listeners

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.ui.binding.HighlightOverlayView

@Suppress("UNCHECKED_CAST")
class AccessibilityDelegateWrapper(val type: Int, val target: Any) : View.AccessibilityDelegate() {
    /**
     * A lambda always selects type 3.
     */
    constructor(target: (AccessibilityNodeInfo) -> Unit): this(3, target)

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        if (type == 1) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val anchor: View = (target as HighlightOverlayView).anchorView ?: return

            anchor.onInitializeAccessibilityNodeInfo(info)
            return
        }

        if (type != 3) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            return
        }

        super.onInitializeAccessibilityNodeInfo(host, info)
        (target as Function1<AccessibilityNodeInfo?, Unit?>)(info)
    }
}
