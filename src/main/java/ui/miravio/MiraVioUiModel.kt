package ui.miravio

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Holds the items shown in the new deals section.
 */
data class MiraVioUiModel(
    val items: ItemList<*>
)
