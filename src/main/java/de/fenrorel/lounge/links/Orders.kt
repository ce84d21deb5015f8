package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * The orders list, or one order when orderId is given.
 */
data class Orders(
    override val type: Type,
    override val source: Source,
    val orderId: String? = null
) : LinkInfo
