package app.catalog.state

import app.functions.ItemContentBlock
import app.functions.ItemKeyBlock

/**
 * The items of a lazy list: their content, their keys and how many there are.
 */
class ItemProvider(
    val content: ItemContentBlock,
    val key: ItemKeyBlock,
    val itemCount: Int,
)
