// Stand-in for Compose's Alignment companion under the names that the project's composables give
// its members: the alignments of the served Compose UI library (as r0.c_2 holds them by their
// obfuscated names).
package app.rx

import androidx.compose.ui.Alignment

typealias VerticalAlignment = Alignment.Vertical

object Alignments {
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val defaultAlignment: Alignment = Alignment.TopStart
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val boxAlignment: Alignment = Alignment.Center
    @JvmField val imageCentered: Alignment = Alignment.Center
    @JvmField val defaultImageAlignment: Alignment = Alignment.Center
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val columnStart: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val Start: Alignment.Horizontal = Alignment.Start
    @JvmField val Center: Alignment = Alignment.Center
    @JvmField val Bottom: Alignment.Vertical = Alignment.Bottom
}
