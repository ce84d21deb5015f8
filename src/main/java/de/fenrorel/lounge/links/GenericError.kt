package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * The generic error screen; errorSource names what failed, when known.
 */
data class GenericError(
    override val type: Type,
    override val source: Source,
    val errorSource: String?
) : LinkInfo
