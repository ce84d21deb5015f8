package accessibility

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import kotlin.reflect.KClass

/**
 * Announces its view as a widget of className, and lets initializer set the rest of the node
 * (such as its checked state).
 */
open class CheckedStateAccessibilityDelegate(
    private val className: KClass<*>,
    private val initializer: (AccessibilityNodeInfo) -> Unit,
) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = className.java.name
        initializer(info)
    }
}
