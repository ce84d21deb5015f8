/*
 * Classifies a Uri into a LinkInfo subtype by checking its host and then looking for known path
 * segments in a fixed order. The first rule that matches decides the result, so the order of the
 * checks settles which type wins when a link has several segments. Missing identifiers give
 * Unknown and, in most cases, an error log through watchdog. Every result carries the caller's
 * source and the Universal type.
 */
package app.deeplink

import android.net.Uri
import app.di3.AppForegroundChecker
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import zloungex.getPathParameter
import zloungex.hasSegment as containsPathSegment
import app.ui2.isCountryUri
import de.fenrorel.lounge.links.CategoryCatalog
import de.fenrorel.lounge.links.CategoryTab
import de.fenrorel.lounge.links.Catalog
import de.fenrorel.lounge.links.CountrySelection
import de.fenrorel.lounge.links.Home
import de.fenrorel.lounge.links.InvalidLink
import de.fenrorel.lounge.links.Pdp
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.links.Type
import de.fenrorel.lounge.links.Unknown
import de.fenrorel.lounge.links.UpcomingCampaign
import de.fenrorel.lounge.tracing.watchdog.Watchdog

class LinkParser(
    private val linkConfig: AppForegroundChecker,
    private val watchdog: Watchdog
) {

    fun parse(uri: Uri, source: Source): LinkInfo {
        val type = defaultType
        // The host check is skipped for country URIs. Any other link needs a registrable domain
        // (eTLD+1) containing "examplestore", or it gives InvalidLink.
        if (!uri.isCountryUri(linkConfig)) {
            // A null host becomes the string "null" here, and a host that is itself a public
            // suffix gives a null domain. Both cases end in InvalidLink.
            val domainOfLink = PublicSuffixDatabase.get().getEffectiveTldPlusOne(uri.host.toString())
            if (domainOfLink?.contains("examplestore") != true) {
                return InvalidLink(type, source)
            }
        }

        // Categories are checked first, so a path that has both categories and articles segments
        // parses as CategoryCatalog.
        if (uri.containsPathSegment("categories")) {
            val identifier = uri.getPathParameter("categories")
                ?: return Unknown(type, source).also {
                    watchdog.error(
                        message = "Couldn't read category identifier from link",
                        tags = mapOf("link" to uri.toString())
                    )
                }

            return CategoryCatalog(type, source, identifier)
        }

        // Articles comes before campaigns, so a product link that also has a campaigns segment
        // becomes Pdp, not Catalog.
        if (uri.containsPathSegment("articles")) {
            val sku =
                uri.getPathParameter("articles") ?: return Unknown(type, source).also {
                    watchdog.error(
                        message = "Couldn't read sku from link",
                        tags = mapOf("link" to uri.toString())
                    )
                }

            // The campaign id is taken from the path first, then from the zlmCampaignId query
            // parameter. If both are missing the result is Unknown, with no error logged.
            val campaignId = uri.getPathParameter("campaigns")
                ?: uri.getQueryParameter("zlmCampaignId")
                ?: return Unknown(type, source)

            return Pdp(type, source, sku, campaignId)
        }

        if (uri.containsPathSegment("campaigns")) {
            val identifier = uri.getPathParameter("campaigns")
                ?: return Unknown(type, source).also {
                    watchdog.error(
                        message = "Couldn't read campaign identifier from link",
                        tags = mapOf("link" to uri.toString())
                    )
                }

            return Catalog(type, source, identifier)
        }

        // The home check comes before the "event" segment check, so "/event" and "/event/" parse
        // as Home and never as CategoryTab.
        if (uri.isHomeLink()) {
            return if ("upcomingCampaign" in uri.queryParameterNames) {
                // Presence is checked by parameter name first, and only then is the value read and
                // cast.
                val campaignId = uri.getQueryParameter("upcomingCampaign") as String
                UpcomingCampaign(type, source, campaignId)
            } else Home(type, source)
        }

        if (uri.containsPathSegment("event")) {
            val identifier = uri.getPathParameter("event")
                ?: return Unknown(type, source).also {
                    watchdog.error(
                        message = "Couldn't read category tab name from link",
                        tags = mapOf("link" to uri.toString())
                    )
                }

            return CategoryTab(type, source, identifier)
        }

        // A path with the zlmTryNow segment parses as CountrySelection and needs no identifier.
        if (uri.containsPathSegment("zlmTryNow")) return CountrySelection(type, source)

        return Unknown(type, source)
    }

    companion object {
        val defaultType = Type.Universal

        /**
         * Returns true for a null or blank path and for "/", "/event" and "/event/". Any other
         * path, such as "/event/x", returns false.
         */
        fun Uri.isHomeLink(): Boolean = with(path) {
            (this == null
                    || this == "/"
                    || this == "/event"
                    || this.isBlank()
                    || this == "/event/")
        }
    }
}
