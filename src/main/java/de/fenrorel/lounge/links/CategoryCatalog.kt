package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * A cross-campaign catalog of one category.
 */
data class CategoryCatalog(
    override val type: Type,
    override val source: Source,
    val categoryCode: String
) : LinkInfo
