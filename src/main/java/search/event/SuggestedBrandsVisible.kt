package search.event

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * visibleItems lists the suggested brands currently on screen.
 */
data class SuggestedBrandsVisible(val visibleItems: ItemList<*>) : IdleTopBarState
