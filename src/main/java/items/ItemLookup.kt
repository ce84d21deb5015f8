package items

/**
 * Gives the item at a position.
 */
interface ItemLookup {
    fun get(int: Int): LookupItem
}
