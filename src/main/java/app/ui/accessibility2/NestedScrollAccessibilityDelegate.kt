/*
 * Fills in accessibility data for a view through the default compat handling, and after the
 * default node setup clears the node's tooltip text. Each override switches on kind, but every one
 * has only an else branch, so all kind values behave the same way.
 */
package app.ui.accessibility2

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.core.widget.NestedScrollView

class NestedScrollAccessibilityDelegate(@JvmField val kind: Int) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityEvent(view: View, event: AccessibilityEvent) {
        when (kind) {
            else -> super.onInitializeAccessibilityEvent(view, event)
        }
    }

    override fun onInitializeAccessibilityNodeInfo(view: View, info: AccessibilityNodeInfoCompat) {
        when (kind) {
            else -> {
                val node = info.unwrap()
                // The default fill runs first, so clearing the tooltip afterwards overrides any
                // tooltip text it set on the node.
                super.onInitializeAccessibilityNodeInfo(view, info)
                // From API 28 the tooltip is cleared on the node. Earlier versions store
                // null under the compat extras key instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    node.setTooltipText(null)
                } else {
                    node.getExtras().putCharSequence("androidx.view.accessibility.AccessibilityNodeInfoCompat.TOOLTIP_TEXT_KEY", null)
                }
            }
        }
    }

    /**
     * Returns whatever the default handling reports for the action, including whether it consumed
     * it.
     */
    override fun performAccessibilityAction(view: View, action: Int, args: Bundle?): Boolean {
        when (kind) {
            else -> return super.performAccessibilityAction(view, action, args)
        }
    }
}
