// Stand-in for the UI kit's modifier helpers under the name that the project's decompiled
// composables call them by: elevated is foundation's shadow modifier (elevation in dp; a set bit
// 2 of defaults leaves the shape at its default, the rectangle), handed on to the served library.
package uikit

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import r0.q_2

object UiKit {
    @JvmStatic
    fun elevated(modifier: Modifier, elevation: Int, shape: Shape?, defaults: Int): q_2 =
        q_2.of(modifier.shadow(elevation.dp, if ((defaults and 2) != 0 || shape == null) RectangleShape else shape))
}
