/*
 * Places a measured Placeable at the origin when used as a placement callback, and
 * ImageSizeMeasurePolicy passes variant 0. The variant picks place or placeRelative, and only
 * placeRelative mirrors the position in right-to-left layouts.
 */
package app.image

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class LayoutAction(val placeable: Placeable, val variant: Int) :
  Function1<Placeable.PlacementScope, Unit> {

  override fun invoke(layout: Placeable.PlacementScope) {
    with(layout) {
      // Any variant outside 0 to 9 falls back to place(0, 0).
      when (variant) {
        0 -> placeable.place(0, 0)
        1 -> placeable.placeRelative(0, 0)
        2 -> placeable.placeRelative(0, 0)
        3 -> placeable.place(0, 0)
        4 -> placeable.place(0, 0)
        5 -> placeable.placeRelative(0, 0)
        6 -> placeable.placeRelative(0, 0)
        // Mirrored horizontally in right-to-left layouts
        7 -> placeable.placeRelative(IntOffset.Zero)
        8 -> placeable.placeRelative(0, 0)
        9 -> placeable.placeRelative(0, 0)
        else -> placeable.place(0, 0)
      }
    }
  }
}
