// Stand-in for the HTTP client's immutable header list: names and values alternating.
package http

class HeaderList(@JvmField val namesAndValues: Array<String>) {
    val size: Int get() = namesAndValues.size / 2

    /** The last value of the name, ignoring case, or null. */
    operator fun get(name: String): String? {
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) return namesAndValues[i + 1]
        }
        return null
    }
}
