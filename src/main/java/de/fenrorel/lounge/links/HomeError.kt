package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * The home screen with an error to show.
 */
data class HomeError(
    override val type: Type,
    override val source: Source,
    val errorTitle: String,
    val errorDescription: String
) : LinkInfo
