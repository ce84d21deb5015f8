/*
 * Holds a list of visible items of any element type as a NotificationResultMarker value.
 */
package app.notification

import kotlinx.collections.immutable.ImmutableList

data class CampaignsVisible(
        val visibleItems: ImmutableList<*>
) : NotificationResultMarker
