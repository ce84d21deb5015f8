@file:JvmName("DestinationAlias")

package de.fenrorel.lounge.links

import app.deeplink.LinkInfo

/**
 * What a resolved link points at. The destinations implement LinkInfo, so this is its other name.
 */
typealias Destination = LinkInfo
