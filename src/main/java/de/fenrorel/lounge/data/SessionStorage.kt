/*
 * In-memory map that lives only as long as the instance; get returns the default for a missing
 * key.
 */
package de.fenrorel.lounge.data

class SessionStorage {

    @JvmField val values = HashMap<String, Any>()

    fun put(key: String, value: Any): Any? = values.put(key, value)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, defaultValue: T): T {
        return values[key] as? T ?: defaultValue
    }
}
