/*
 * LinkInfo value that holds only a type and a source.
 */
package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

data class Widget(
    override val type: Type,
    override val source : Source
) : LinkInfo
