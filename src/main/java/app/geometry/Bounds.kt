package app.geometry

/**
 * A rectangle in pixels, edges as floats.
 */
data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {

    /**
     * These bounds moved by a packed offset: x in the high 32 bits and y in the low 32 bits, each
     * the bits of a float.
     */
    fun translate(offset: Long): Bounds {
        val x = Float.fromBits((offset ushr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return Bounds(left + x, top + y, right + x, bottom + y)
    }
}
