package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * An article's page within a campaign.
 */
data class Pdp(
    override val type: Type,
    override val source: Source,
    val sku: String,
    val campaignId: String
) : LinkInfo
