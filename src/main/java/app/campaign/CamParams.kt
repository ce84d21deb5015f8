package app.campaign

import kotlinx.parcelize.Parcelize

/**
 * The start type of the upcoming campaigns that UpcomingCampaignsCoroutine picks for the
 * coming-tomorrow carousel. A single instance.
 */
@Parcelize
data object CamParams : ParcelableModel
