package app.accessibility

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Gives the host view a fixed description for screen readers.
 */
class ContentDescriptionDelegate(private val description: String) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.contentDescription = description
    }
}
