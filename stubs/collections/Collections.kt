// Stand-in for a collection library's open-addressing containers, as far as their callers read
// them: an object-to-int map with its key index and value array, and an ordered set whose links
// hold each element's next index in bits 31 to 61 (Int.MAX_VALUE after the last one).
package collections

class ObjectIntMap {
    private val keys = ArrayList<Any?>()

    @JvmField
    var values = IntArray(8)

    fun findKeyIndex(key: Any?): Int = keys.indexOf(key)

    fun set(value: Int, key: Any?) {
        var index = keys.indexOf(key)
        if (index < 0) {
            keys.add(key)
            index = keys.size - 1
            if (index >= values.size) values = values.copyOf(values.size * 2)
        }
        values[index] = value
    }

    fun clear() {
        keys.clear()
    }
}

class ScatterSet(elements: List<Any?>) {
    @JvmField
    val elements: Array<Any?> = elements.toTypedArray()

    @JvmField
    val links = LongArray(elements.size) { index ->
        val next = if (index + 1 < elements.size) index + 1 else Int.MAX_VALUE
        next.toLong() shl 31
    }

    @JvmField
    val head = if (elements.isEmpty()) Int.MAX_VALUE else 0
}
