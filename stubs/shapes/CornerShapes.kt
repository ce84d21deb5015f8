// Stand-in for the name that the project's composables give foundation's RoundedCornerShape:
// handed on to the served foundation library.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape

object CornerShapes {
    /** A shape with all four corners rounded by percent of the shorter side. */
    @JvmStatic
    fun rounded(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
