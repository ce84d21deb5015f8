package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * The shop country choice.
 */
data class CountrySelection(
    override val type: Type,
    override val source: Source
) : LinkInfo
