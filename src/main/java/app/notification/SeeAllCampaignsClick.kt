package app.notification

import de.fenrorel.lounge.solnomex.ui.compose.SeeAllSource

// user clicked see all campaigns button
data class SeeAllCampaignsClick(
        val tabId: String,
        val source: SeeAllSource
) : NotificationResultMarker
