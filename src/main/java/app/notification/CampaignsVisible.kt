package app.notification

import app.collections.ItemList

/**
 * Single field, so events are equal exactly when their visible item lists are.
 */
data class CampaignsVisible(
        val visibleItems: ItemList
) : NotificationResultMarker
