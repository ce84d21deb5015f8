// Stand-in for Compose text's TextRange members (start, end, length, collapsed, Zero, and the
// TextRange(start, end) factory) on the packed Long that the decompiled selection code holds:
// the first offset in the high 32 bits, the second in the low 32 bits.
package textlayout

object RangeOps {
    const val EMPTY = 0L

    @JvmStatic
    fun start(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())

    @JvmStatic
    fun end(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())

    @JvmStatic
    fun length(range: Long): Int = end(range) - start(range)

    @JvmStatic
    fun isCollapsed(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
}

object RangeFactory {
    @JvmStatic
    fun create(start: Int, end: Int): Long {
        require(start >= 0 && end >= 0) { "start and end cannot be negative. [start: $start, end: $end]" }
        return (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
    }
}
