package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * A campaign's catalog.
 */
data class Catalog(
    override val type: Type,
    override val source: Source,
    val campaignId: String
) : LinkInfo
