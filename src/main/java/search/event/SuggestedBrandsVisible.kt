package search.event

import app.list.ItemList

/**
 * visibleItems lists the suggested brands currently on screen.
 */
data class SuggestedBrandsVisible(val visibleItems: ItemList) : IdleTopBarState
