package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * The newsletter settings.
 */
data class NewsletterSettings(
    override val type: Type,
    override val source: Source
) : LinkInfo
