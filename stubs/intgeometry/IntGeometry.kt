// Stand-in for Compose's integer geometry as the popup code names it: bounds are Compose's IntRect,
// an offset is x and y packed into one Long (x in the high 32 bits).
package intgeometry

typealias IntBounds = androidx.compose.ui.unit.IntRect

interface PackedOffset {
    val packedValue: Long
}
