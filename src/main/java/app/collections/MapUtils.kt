package app.collections

/**
 * Maps built from key-value pairs; a later pair with the same key wins.
 */
object MapUtils {
    @JvmStatic
    fun <K, V> singletonMap(pair: Pair<K, V>): Map<K, V> = java.util.Collections.singletonMap(pair.first, pair.second)

    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = linkedMapOf(*pairs)

    @JvmStatic
    fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> = linkedMapOf(*pairs)

    @JvmStatic
    fun <K, V> toHashMap(vararg pairs: Pair<K, V>): HashMap<K, V> = kotlin.collections.hashMapOf(*pairs)

    @JvmStatic
    fun <K, V> hashMapOf(vararg pairs: Pair<K, V>): HashMap<K, V> = kotlin.collections.hashMapOf(*pairs)
}
