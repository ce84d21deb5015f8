package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * The cart.
 */
data class Cart(
    override val type: Type,
    override val source: Source
) : LinkInfo
