/*
 * Pairs a cached value with its write time in milliseconds, which MemoryCache reads to expire map
 * entries.
 */
package app.cache

internal class CachedEntry {
    var lastWriteTime: Long = 0
    var value: Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedEntry) return false

        if (lastWriteTime != other.lastWriteTime) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash mixes both fields the way equals compares them; a null value adds 0.
        var result = lastWriteTime.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CachedEntry(lastSuccessfulWrite=$lastWriteTime, value=$value)"
    }
}
