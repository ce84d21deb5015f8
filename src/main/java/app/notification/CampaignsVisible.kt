package app.notification

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Single field, so events are equal exactly when their visible item lists are.
 */
data class CampaignsVisible(
        val visibleItems: ItemList<*>
) : NotificationResultMarker
