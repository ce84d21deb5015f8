// Stand-in for an obfuscated Compose foundation class: the rounded corner shapes that the
// project's composables build, handed on to the served RoundedCornerShape (b and c: every corner
// rounded by the given size in dp; a: by the given percent of the shorter side). The shape comes as an O.d_2, the served shape under its
// obfuscated type name.
package O

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class d_2(shape: Shape) : Shape by shape

object e_2 {
    @JvmStatic
    fun a(percent: Int): d_2 = d_2(RoundedCornerShape(percent))

    @JvmStatic
    fun b(size: Float): d_2 = d_2(RoundedCornerShape(size.dp))

    @JvmStatic
    fun c(size: Float): d_2 = d_2(RoundedCornerShape(size.dp))
}
