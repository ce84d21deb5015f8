package catalog.event

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Events built from equal item lists compare equal through data class equality.
 */
data class UpcomingCampaignsVisible(val items: ItemList<*>) : ScreenEvent
