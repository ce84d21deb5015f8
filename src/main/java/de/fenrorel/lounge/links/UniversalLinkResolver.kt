/*
 * Maps web links to a Destination and returns Unknown at once unless the host equals one of the
 * AppDomain domain names. Branches are tried in order, so a link with an articles segment counts
 * as a product page even if it also names a campaign. Failures to read a path value are logged and
 * end in Unknown.
 */
package de.fenrorel.lounge.links

import android.net.Uri
import de.fenrorel.lounge.appdomain.model.AppDomain
import de.fenrorel.lounge.util.ErrorLogger
import zloungex.getPathParameter
import zloungex.hasSegment

class UniversalLinkResolver {

    companion object {
        private val type = Type.Universal
    }

    /**
     * Home paths are blank, the root, or /event with or without a trailing slash, so /event/sale
     * is not home and reaches the category tab branch instead.
     */
    private fun isHome(uri: Uri) =
            uri.path.let { it == "/" || it == "/event" || it.isBlank() || it == "/event/" }

    private fun hasLoungeDomain(uri: Uri) = AppDomain.values().any { it.domainName == uri.host }

    fun resolve(link: Uri): Destination {
        val source = Source.fromUri(link)
        if (!hasLoungeDomain(link)) return Unknown(type, source)

        return when {
            link.hasSegment("articles") -> resolvePdpLink(link, source)
            link.hasSegment("campaigns") -> resolveCatalogLink(link, source)
            // This is checked before plain home, so the root with an upcomingCampaign query opens
            // that campaign, and resolveUpcomingLink runs only when the parameter is present.
            isHome(link) && link.queryParameterNames.contains("upcomingCampaign") -> resolveUpcomingLink(link, source)
            isHome(link) -> Home(type, source)
            link.hasSegment("event") -> resolveCategoryTabLink(link, source)
            link.hasSegment("zlmTryNow") -> CountrySelection(type, source)
            else -> Unknown(type, source)
        }
    }

    fun isPdp(url: Uri) = url.hasSegment("articles")

    private fun resolveUpcomingLink(link: Uri, source: Source): Destination {
        val upcomingCampaignId: String = link.getQueryParameter("upcomingCampaign")!!
        return UpcomingCampaign(type, source, upcomingCampaignId)
    }

    private fun resolveCategoryTabLink(linkUri: Uri, source: Source): Destination {
        val tabName: String? = linkUri.getPathParameter("event")
        if (tabName != null) {
            return CategoryTab(type, source, tabName)
        } else {
            ErrorLogger.logError(Error("Couldn't read category tab name from $linkUri"))
        }

        return Unknown(type, source)
    }

    private fun resolveCatalogLink(linkUri: Uri, source: Source): Destination {
        val campaignId: String? = linkUri.getPathParameter("campaigns")
        if (campaignId != null) {
            return Catalog(type, source, campaignId)
        } else {
            ErrorLogger.logError(Error("Couldn't read campaign identifier from $linkUri"))
        }

        return Unknown(type, source)
    }

    private fun resolvePdpLink(link: Uri, source: Source): Destination {
        val sku = link.getPathParameter("articles")
        if (sku == null) {
            ErrorLogger.logError(Error("Couldn't read sku from $link"))
            return Unknown(type, source)
        }
        // A campaign path value wins over the zlmCampaignId query, which is the form the article
        // builder writes; with neither, the result is Unknown without logging.
        val campaignId = link.getPathParameter("campaigns") ?: link.getQueryParameter("zlmCampaignId")

        return when {
            campaignId != null -> Pdp(type, source, sku, campaignId)
            else -> Unknown(type, source)
        }
    }
}
