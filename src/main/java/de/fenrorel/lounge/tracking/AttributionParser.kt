/*
 * Extracts UTM attribution from links and referrer strings. parseAttributionFromUri first passes
 * Adjust links through preProcessAdjustLinks, which rewrites the query with remapped keys. It then
 * reads the four utm keys from the result. getParameters splits a raw referrer query into a
 * key-value map.
 */
package de.fenrorel.lounge.tracking

import android.net.Uri

import de.fenrorel.lounge.util.ErrorLogger

import java.util.regex.Pattern

import zloungex.getQueryParameters

class AttributionParser {

    companion object

    private val queryPattern: Pattern = Pattern.compile("^([^=]+[?\\/&])?(.+=.+)$")

    // maps incoming query keys to the UTM keys used for attribution
    private val paramMapping = hashMapOf(
        "utm_term" to "utm_content",
        "utm_content" to "utm_campaign",
        "utm_campaign" to "utm_medium",
    )

    /**
     * Rewrites adjust_reftag / adjust_tracker links: keeps the part before the query
     * and rebuilds the query with the keys remapped (utm_term to utm_content etc.),
     * dropping parts that are not complete key=value pairs.
     */
    fun preProcessAdjustLinks(url: String): String {
        if (!(url.contains("adjust_reftag") || url.contains("adjust_tracker"))) {
            return url
        }

        val matcher = queryPattern.matcher(url)

        if (!matcher.matches()) {
            ErrorLogger.logError(IllegalArgumentException("Couldn't parse string $url"))
            return url
        }

        var str = ""

        // Group 1 is everything up to and including the last ?, / or & before the first '='. For
        // path?adjust_tracker=abc&utm_term=x&flag it is path?, and the result becomes
        // path?adjust_tracker=abc&utm_content=x.
        matcher.group(1)?.let { str += it }

        val queryDefinition = matcher.group(2)
        if (queryDefinition != null) {
            val queries = queryDefinition.split("&")

            // Puts & only between kept pairs, so a dropped first part leaves no leading separator.
            var isFirst = true
            queries.fold(str) { acc, q ->
                return@fold if (q.contains("=")) {
                    // Empty pieces are dropped, so a==b reads as a=b, =b is skipped, and a=b=c
                    // keeps only b as the value.
                    val pair = q.split("=").filter(String::isNotEmpty)

                    if (pair.size > 1) {
                        // map utm_term to utm_content etc.
                        val key = paramMapping[pair[0]] ?: pair[0]
                        val value = pair[1]
                        (acc + (if (!isFirst) "&" else "") + key + "=" + value).also { isFirst = false }
                    } else {
                        acc
                    }
                } else {
                    acc
                }
            }.let { str = it }
        }

        return str
    }

    fun getParameters(referrer: String): Map<String, String> =
        referrer.split("&")
            .filter(String::isNotEmpty)
            .fold(hashMapOf<String, String>()) { acc, q ->
                if (q.contains("=")) {
                    // Duplicate keys keep the last value, and parts without both a key and a value
                    // are ignored.
                    val pair = q.split("=").filter(String::isNotEmpty)

                    if (pair.size > 1) {
                        acc[pair[0]] = pair[1]
                    }
                }

                acc
            }

    fun parseAttributionFromUri(uri: Uri): Attribution? {
        val link = preProcessAdjustLinks(uri.toString())

        val parameters = Uri.parse(link).getQueryParameters()
        val keys = listOf("utm_campaign", "utm_content", "utm_source", "utm_medium")

        // Returns null only when none of the four keys is present; missing ones stay null in the
        // result.
        return if (keys.any { parameters.containsKey(it) }) {
            Attribution(
                campaign = parameters["utm_campaign"],
                content = parameters["utm_content"],
                source = parameters["utm_source"],
                medium = parameters["utm_medium"],
            )
        } else {
            null
        }
    }
}
