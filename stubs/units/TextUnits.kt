// Stand-in for Compose's TextUnit members on the packed Long that the copied text code holds (the
// type tag in bits 32-39: 1 = sp, 2 = em; the value's float bits in the low 32 bits) and for
// TextUnitType's equality.
package units

object TextUnits {
    @JvmStatic
    fun type(packed: Long): Long = packed and 0xFF00000000L

    @JvmStatic
    fun value(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

object TextUnitTypes {
    @JvmStatic
    fun isSame(type: Long, other: Long): Boolean = type == other
}
