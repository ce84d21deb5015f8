package accessibility

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/** Has a text input read together with its visible label, the view [label] returns. */
class RedundantElementTextInputDelegate(private val label: () -> View) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setLabeledBy(label())
    }
}
