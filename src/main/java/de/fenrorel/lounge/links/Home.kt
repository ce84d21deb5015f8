package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * The home screen.
 */
data class Home(
    override val type: Type,
    override val source: Source
) : LinkInfo
