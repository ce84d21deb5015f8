package catalog.event

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Holds only the items reported visible; equal lists give equal events.
 */
data class SuggestedBrandsVisible(val visibleItems: ItemList<*>) : ScreenEvent
