// Stand-in for an obfuscated Kotlin standard-library facade (kotlin.collections.ArraysKt): the
// array helpers that the decompiled Java calls as app.collections.ArrayUtils.
package app.collections

object ArrayUtils {
    /** The array's elements as a new list, in order. */
    @JvmStatic
    fun <T> toList(array: Array<out T>): List<T> = array.toList()
}
