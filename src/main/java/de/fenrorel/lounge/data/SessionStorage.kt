package de.fenrorel.lounge.data

class SessionStorage {

    private val storage = HashMap<String, Any>()

    fun put(key: String, value: Any): Any? = storage.put(key, value)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, defaultValue: T): T {
        // Only a missing key yields defaultValue. Because T is erased, the cast is unchecked.
        return storage[key] as? T ?: defaultValue
    }
}
