/*
 * Applies one action over the stored items list, picked by kind, to the argument it is invoked
 * with. Kind 0 formats the matching items of an order group as text lines, and every other kind
 * places measured children or list items into a placement scope, returning Unit. The argument must
 * be of the type its kind expects, or the cast throws; any kind other than 0, 1 or 2 takes the
 * placeRelative branch.
 */
package app.account

import app.checks.throwIllegalStateException
import app.geometry.OffsetMath
import app.lazylist.MeasuredListItem
import app.layout.MeasuredChild
import app.layout.PlacingScope
import app.order.OrderGroup
import app.text.LineFormatter

class ListUpdateAction(val kind: Int, val items: ArrayList<Any?>) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
    val values = items
    return when (kind) {
      0 -> {
        val group = arg as OrderGroup
        group.items
            .filter { it.id in values }
            .joinToString(separator = "\n", transform = LineFormatter(6))
      }
      1 -> {
        val scope = arg as PlacingScope
        val size = values.size
        for (i in 0 until size) {
          val item = values[i] as MeasuredListItem
          if (item.mainAxisLayoutSize == Int.MIN_VALUE) {
            throwIllegalStateException("position() should be called first")
          }
          val placeables = item.placeables
          val count = placeables.size
          for (index in 0 until count) {
            val placeable = placeables[index]
            // Offsets are stored flat as x,y pairs, so placeable 1 reads offsets[2] and
            // offsets[3]; masking y to its low 32 bits keeps a negative y from sign-extending over
            // x, so y = -1 packs as 0x00000000FFFFFFFF.
            val offsetIndex = index * 2
            val offsets = item.placeableOffsets
            val x = offsets[offsetIndex]
            // x goes into the high and y into the low 32 bits of the packed offset
            val offset = OffsetMath.plus(
                (offsets[offsetIndex + 1].toLong() and 0xffffffffL) or (x.toLong() shl 32),
                item.visualOffset)
            // Vertical items use absolute placement, while the others use the relative variant,
            // which mirrors x in right-to-left layouts.
            if (item.isVertical) {
              scope.placeWithLayer(placeable, offset)
            } else {
              scope.placeRelativeWithLayer(placeable, offset)
            }
          }
        }
        Unit
      }
      2 -> {
        val scope = arg as PlacingScope
        val size = values.size
        for (i in 0 until size) {
          scope.place(values[i] as MeasuredChild, 0, 0)
        }
        Unit
      }
      else -> {
        val scope = arg as PlacingScope
        val size = values.size
        for (i in 0 until size) {
          scope.placeRelative(values[i] as MeasuredChild, 0, 0)
        }
        Unit
      }
    }
  }
}
