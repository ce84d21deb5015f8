// Stand-in for an obfuscated foundation-layout class: the window insets holder of a view (one per
// view, cached in v). Nothing is laid out here, so every inset is zero; e is the navigation bars'
// insets, which the sheets pad by, g the system bars', which the toolbars pad by.
package androidx.compose.foundation.layout

import java.util.WeakHashMap

class v0_2 {
    @JvmField
    val e: WindowInsets = WindowInsets(0, 0, 0, 0)

    @JvmField
    val g: WindowInsets = WindowInsets(0, 0, 0, 0)

    companion object {
        /** The holders by view. */
        @JvmField
        val v = WeakHashMap<android.view.View, v0_2>()
    }
}
