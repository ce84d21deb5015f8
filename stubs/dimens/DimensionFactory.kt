// Stand-in for Compose's dimension packing: the unit type in the high bits, the value's float bits
// in the low 32 bits.
package dimens

object DimensionFactory {
    @JvmStatic
    fun create(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
