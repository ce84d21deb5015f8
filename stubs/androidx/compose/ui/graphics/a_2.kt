// Stand-in for an obfuscated Compose UI graphics name: Modifier.graphicsLayer called with its
// defaults mask (bit 0 scaleX, 1 scaleY, 2 alpha, 8 rotationZ, 11 shape), handed on to the served one.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import r0.q_2

object a_2 {
    @JvmStatic
    fun c(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, rotationZ: Float, shape: Shape?, defaults: Int): q_2 =
        q_2.of(
            modifier.graphicsLayer(
                scaleX = if (defaults and 1 != 0) 1f else scaleX,
                scaleY = if (defaults and 2 != 0) 1f else scaleY,
                alpha = if (defaults and 4 != 0) 1f else alpha,
                rotationZ = if (defaults and 0x100 != 0) 0f else rotationZ,
                shape = if (defaults and 0x800 != 0 || shape == null) RectangleShape else shape,
            )
        )
}
