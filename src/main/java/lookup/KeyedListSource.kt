package lookup

/**
 * Hands out the list of values stored under a key; a null key asks for the values under no key.
 */
interface KeyedListSource {
    fun listFor(key: Int?): List<Any?>
}
