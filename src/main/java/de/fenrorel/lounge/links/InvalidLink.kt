package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * A link whose host is no shop domain.
 */
data class InvalidLink(
    override val type: Type,
    override val source: Source
) : LinkInfo
