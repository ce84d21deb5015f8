package app.collections

/**
 * Represents a value with the index of it in some kind of collection.
 * @property index the index of the value in the collection.
 * @property value the value of the element at the given [index].
 */
public data class IndexedValue<out T> (
    public val index: Int,
    public val value: T
)
