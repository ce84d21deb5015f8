// Stand-in for Compose's unit packing as the parcel reader names it: a dimension packs its unit
// type in the high 32 bits and its float value's bits in the low 32 bits; layout constraints are
// packed into one Long. PackedSize writes a packed DpSize's text (the article cards' image size).
package unit

import androidx.compose.ui.unit.dp

object UnitTypes {
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b
}

object SizeUnits {
    /** No unit and a NaN value. */
    @JvmField
    val unspecified: Long = Float.NaN.toRawBits().toLong() and 0xFFFFFFFFL
}

interface LayoutConstraints {
    val packed: Long
}

/** A DpSize packed in a Long (width's float bits high, height's low), as the article cards keep their image size. */
object PackedSize {
    /** The size's text, as Compose writes a DpSize. */
    @JvmStatic
    fun describe(size: Long): String =
        androidx.compose.ui.unit.DpSize(Float.fromBits((size shr 32).toInt()).dp, Float.fromBits(size.toInt()).dp).toString()
}
