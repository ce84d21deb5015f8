/*
 * Maps an in-app link to a Destination by its host, ignoring case. It reads the source from the
 * link first and tags every result with the Native type. Hosts that need an identifier take the
 * last path segment and fall back to Unknown when the path is empty.
 */
package de.fenrorel.lounge.links

import android.net.Uri
import zloungex.hasSegment

class NativeLinkResolver {

    companion object {
        private val type = Type.Native
    }

    private fun isHost(uri: Uri, host: String) = uri.host.equals(host, ignoreCase = true)

    fun resolve(link: Uri): Destination {
        val source = Source.fromUri(link)
        // Branch order matters for the two settings cases: a settings host whose path has neither
        // segment falls through to Unknown.
        return when {
            isHost(link, "orders") -> Orders(type, source)
            isHost(link, "categoryTab") -> resolveCategoryTabLink(link, source)
            isHost(link, "upcoming") -> resolveUpcomingLink(link, source)
            isHost(link, "catalog") -> resolveCatalogLink(link, source)
            isHost(link, "home") -> Home(type, source)
            isHost(link, "cart") -> Cart(type, source)
            isHost(link, "settings") && link.hasSegment("notifications") -> NotificationSettings(type, source)
            isHost(link, "settings") && link.hasSegment("newsletter") -> NewsletterSettings(type, source)
            isHost(link, "widget") -> Widget(type, source)
            isHost(link, "plus_membership") -> PlusMembership(type, source)
            else -> Unknown(type, source)
        }
    }

    private fun resolveUpcomingLink(uri: Uri, source: Source): Destination {
        // For example, host upcoming with path /42 yields campaign id 42, while the same host with
        // no path yields Unknown.
        val campaignId = uri.lastPathSegment ?: return Unknown(type, source)
        return UpcomingCampaign(type, source, campaignId)
    }

    private fun resolveCategoryTabLink(uri: Uri, source: Source): Destination {
        val categoryTabName = uri.lastPathSegment ?: return Unknown(type, source)
        return CategoryTab(type, source, categoryTabName)
    }

    private fun resolveCatalogLink(uri: Uri, source: Source): Destination {
        val campaignId = uri.lastPathSegment ?: return Unknown(type, source)
        return Catalog(type, source, campaignId)
    }
}
