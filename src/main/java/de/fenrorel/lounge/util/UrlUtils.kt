/*
 * Builds share links in the form baseUrl/campaigns/<campaign>/articles/<sku>.
 */
package de.fenrorel.lounge.util

object UrlUtils {

    fun getShareUrl(baseUrl: String, campaignIdentifier: String, sku: String): String {
        return "$baseUrl/campaigns/$campaignIdentifier/articles/$sku"
    }

}
