/*
 * Marks an accessibility node as checkable and sets its checked state from the constructor value.
 */
package ui.listitem

import android.view.accessibility.AccessibilityNodeInfo

class SelectableNodeInitializer(private val checked: Boolean) : (AccessibilityNodeInfo) -> Unit {

    override fun invoke(nodeInfo: AccessibilityNodeInfo) {
        nodeInfo.isCheckable = true
        nodeInfo.isChecked = checked
    }
}
