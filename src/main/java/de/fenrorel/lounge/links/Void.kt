/*
 * LinkInfo value with a type and source and no other data.
 */
package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

data class Void(
    override val type : Type,
    override val source: Source
) : LinkInfo
