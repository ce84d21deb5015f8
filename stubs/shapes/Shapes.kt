// Stand-in for an obfuscated Compose shape factory: a rounded rectangle with one corner radius in
// dp, and the plain rectangle; both are the served Compose shapes.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Shapes {
    @JvmField
    val rectangle: Shape = RectangleShape

    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
