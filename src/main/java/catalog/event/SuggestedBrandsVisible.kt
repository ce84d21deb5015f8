package catalog.event

import collection.ItemList

/**
 * Holds only the items reported visible; equal lists give equal events.
 */
data class SuggestedBrandsVisible(val visibleItems: ItemList) : ScreenEvent
