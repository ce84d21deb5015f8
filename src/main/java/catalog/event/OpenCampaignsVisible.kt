package catalog.event

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Has the same shape as UpcomingCampaignsVisible; only the class type tells them apart.
 */
data class OpenCampaignsVisible(val items: ItemList<*>) : ScreenEvent
