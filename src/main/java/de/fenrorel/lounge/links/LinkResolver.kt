/*
 * Picks a resolver by the link's scheme, ignoring case: zlounge goes to the native resolver, http
 * and https to the universal one, and anything else, including a missing scheme, becomes Unknown
 * with its source read from the link.
 */
package de.fenrorel.lounge.links

import android.net.Uri

class LinkResolver(
    private val nativeLinkResolver: NativeLinkResolver,
    private val universalLinkResolver: UniversalLinkResolver
) {

    fun resolve(link: Uri): Destination = when {
        link.scheme.equals("zlounge", ignoreCase = true) -> nativeLinkResolver.resolve(link)
        link.scheme.equals("https", ignoreCase = true) -> universalLinkResolver.resolve(link)
        link.scheme.equals("http", ignoreCase = true) -> universalLinkResolver.resolve(link)
        else -> Unknown(Type.Unknown, Source.fromUri(link))
    }
}
