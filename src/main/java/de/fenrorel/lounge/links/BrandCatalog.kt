package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * The catalog of one brand.
 */
data class BrandCatalog(
    override val type: Type,
    override val source: Source,
    val brandCode: String,
    val brandName: String,
    val genderId: String?,
    val shouldTrack: Boolean
) : LinkInfo
