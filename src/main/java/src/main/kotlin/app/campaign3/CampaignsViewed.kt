package app.campaign3

import app.items.ItemList

/**
 * A CountdownState value that carries the list of items that were visible.
 */
internal data class CampaignsViewed(val visibleItems: ItemList) : CountdownState
