// Stand-in for Compose's unit packing as the parcel reader names it: a dimension packs its unit
// type in the high 32 bits and its float value's bits in the low 32 bits; layout constraints are
// packed into one Long.
package unit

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
