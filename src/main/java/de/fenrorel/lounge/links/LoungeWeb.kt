package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * A shop page to open in the web view.
 */
data class LoungeWeb(
    override val type: Type,
    override val source: Source,
    val url: String
) : LinkInfo
