package app.functions

/**
 * The key of the item at an index of a lazy list.
 */
fun interface ItemKeyBlock {
    fun key(index: Int): Any
}
