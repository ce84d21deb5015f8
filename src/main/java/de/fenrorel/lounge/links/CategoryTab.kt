package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * A category tab of the home screen, named by its tag.
 */
data class CategoryTab(
    override val type: Type,
    override val source: Source,
    val tag: String
) : LinkInfo
