// Stand-in for Compose UI's painterResource under the names that the project's composables call it
// by: the painter of a drawable resource, as G4.l_2.O gives it (remembered in the composer stand-in).
package resources

import androidx.compose.runtime.m_2
import androidx.compose.ui.graphics.painter.Painter

object PainterResources {
    @JvmStatic
    fun load(id: Int, flags: Int, composer: m_2): Painter = G4.l_2.O(id, flags, composer)

    @JvmStatic
    fun painterResource(id: Int, flags: Int, composer: m_2): Painter = G4.l_2.O(id, flags, composer)
}
