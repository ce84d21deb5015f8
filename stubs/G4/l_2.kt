// Stand-in for an obfuscated Compose UI class: a painter for a drawable resource, read in a
// composition. It keeps the resource id, which the image nodes that the composer stand-in r_2
// records show; nothing is decoded or drawn.
package G4

import androidx.compose.runtime.m_2
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

object l_2 {
    /** A painter standing for drawable resource id. */
    class ResourcePainter(@JvmField val id: Int) : Painter() {
        override val intrinsicSize: Size get() = Size.Unspecified

        override fun DrawScope.onDraw() {}

        override fun equals(other: Any?): Boolean = other is ResourcePainter && other.id == id

        override fun hashCode(): Int = id

        override fun toString(): String = "ResourcePainter($id)"
    }

    @JvmStatic
    fun O(id: Int, flags: Int, composer: m_2): Painter {
        var painter = composer.K()
        if (painter !is ResourcePainter || painter.id != id) {
            painter = ResourcePainter(id)
            composer.f0(painter)
        }
        return painter
    }
}
