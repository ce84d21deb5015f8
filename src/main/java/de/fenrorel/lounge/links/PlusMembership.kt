package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * The plus membership page of the account.
 */
data class PlusMembership(
    override val type: Type,
    override val source: Source
) : LinkInfo
