package app.functions

/**
 * The content of the item at an index of a lazy list.
 */
fun interface ItemContentBlock {
    fun content(index: Int)
}
