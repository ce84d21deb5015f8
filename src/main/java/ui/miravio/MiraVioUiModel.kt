package ui.miravio

import app.ui.accessibility.ItemList

/**
 * Holds the items shown in the new deals section.
 */
data class MiraVioUiModel(
    val items: ItemList
)
