/*
 * Builds https links on the current app domain. Each starts at a root path that ends in a slash
 * and carries the source added by addSource. Articles and campaigns become name/value path pairs,
 * while an upcoming campaign goes in a query parameter on the root.
 */
package de.fenrorel.lounge.links

import android.net.Uri
import de.fenrorel.lounge.appdomain.model.AppDomain
import de.fenrorel.lounge.tracing.Watchdog

class UniversalLinkBuilder(
        private val source: Source,
        private val watchdog: Watchdog,
        private val appDomain: AppDomain
) {

    fun article(articleSku: String, campaignId: String): Uri {
        return defaultBuilder()
                .appendPathVariable("articles", articleSku)
                .appendQueryParameter("zlmCampaignId", campaignId)
                .build()
    }

    fun catalog(campaignId: String): Uri {
        return defaultBuilder()
                .appendPathVariable("campaigns", campaignId)
                .build()
    }

    fun upcomingCampaign(campaignId: String): Uri {
        return defaultBuilder()
                .appendQueryParameter("upcomingCampaign", campaignId)
                .build()
    }

    fun home(): Uri {
        return defaultBuilder().build()
    }

    /**
     * Only Home and Unknown have a web form here. Any other destination is reported through the
     * watchdog and still falls back to the home link.
     */
    fun convert(destination: Destination) =
            when (destination) {
                is Home, is Unknown -> home()
                else -> {
                    watchdog.sendError("Unexpected destination wasn't converted $destination")
                    home()
                }
            }

    private fun defaultBuilder(): Uri.Builder = run {
        Uri.Builder()
                .scheme("https")
                .authority(appDomain.domainName)
                .addSource(source)
                .appendPath("") // trailing slash
    }
}
