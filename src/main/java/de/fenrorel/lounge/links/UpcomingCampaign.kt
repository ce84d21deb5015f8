/*
 * LinkInfo value that adds a campaign ID to its type and source.
 */
package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

data class UpcomingCampaign(
    override val type : Type,
    override val source: Source,
    val campaignId: String
) : LinkInfo
