package app.util2

object AppUtils {
    /** This value kept within [min]..[max] (the painters' alpha within 0..255). */
    fun Int.clampInt(min: Int, max: Int): Int = coerceIn(min, max)
}
