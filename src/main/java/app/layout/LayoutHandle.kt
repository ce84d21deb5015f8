package app.layout

/**
 * The coordinates of a placed layout.
 */
interface LayoutHandle {
    /**
     * Where other's origin lies in these coordinates, as a packed offset (x in the high 32 bits,
     * y in the low 32 bits, each the bits of a float).
     */
    fun localPositionOf(other: LayoutHandle): Long
}
