package app.unit

/**
 * Packed sizes (width in the high 32 bits, height in the low 32 bits).
 */
object SizeValues {
    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = first == second
}
