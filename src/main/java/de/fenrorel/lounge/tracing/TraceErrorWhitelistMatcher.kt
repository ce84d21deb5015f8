/*
 * Decides whether an error response should be left unreported by checking it against a whitelist
 * read from remote config. The config text is parsed once, on the first isWhiteListed call, into
 * url and status-code entries. A blank value or any malformed entry leaves the list empty, so then
 * nothing is whitelisted.
 */
package de.fenrorel.lounge.tracing

import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteConfig
import de.fenrorel.lounge.util.ErrorLogger
import timber.log.Timber

/**
 * Matches urls and status codes against the remotely configured error whitelist
 */
class TraceErrorWhitelistMatcher(private val featureToggleService: FeatureToggleService) {

    /**
     * Url matcher for matching affected urls
     * and a list of whitelisted status codes
     */
    data class WhitelistEntry(val urlMatcher: String, val whiteListedStatusCodes: List<Int>)

    /**
     * lazy defers reading remote config until first use and keeps that result for this instance's
     * lifetime.
     */
    private val entries by lazy { parseWhitelist() }

    fun isWhiteListed(url: String, statusCode: Int): Boolean {
        // The url test is a case-insensitive substring match, and the code must be listed in that
        // same entry. For example, "/cart" with [404] matches "/api/Cart/1" at 404 but not at 500.
        return entries.any { entry -> url.contains(entry.urlMatcher, true) && entry.whiteListedStatusCodes.contains(statusCode) }
    }

    private fun parseWhitelist(): List<WhitelistEntry> {
        return try {
            val allEntries = featureToggleService.getConfigValue(RemoteConfig.OpenTracingErrorWhiteList)
            if (allEntries.isBlank()) {
                Timber.v("Blank whitelist configuration")
                return listOf()
            }

            // Entries are separated by ";" and each has the form "urlpart@code,code". For example,
            // "/cart@404,409;/login@401" gives two entries. A trailing ";" adds an empty entry,
            // which fails parsing.
            allEntries.split(";").map { parseEntry(it) }
        }
        catch (throwable: Throwable) {
            // Exceptions thrown by parseEntry end up here, so one bad entry discards every entry.
            ErrorLogger.logError(throwable)
            listOf()
        }
    }

    private fun parseEntry(entry: String): WhitelistEntry {
        with(entry.split("@")) {
            val url = getOrNull(0)
            val statusCodes = getOrNull(1)?.let { parseStatusCodes(it) }

            // An entry without "@" has no second part and fails here. Any text after a second "@"
            // is ignored.
            if (statusCodes == null || url == null) {
                throw IllegalArgumentException("Error whitelist couldn't be parsed")
            }

            return WhitelistEntry(url, statusCodes)
        }
    }

    private fun parseStatusCodes(statusCodes: String): List<Int> {
        // Parts are not trimmed, so " 404" fails toIntOrNull and rejects the whole whitelist.
        return statusCodes.split(",")
            .map { statusCode ->
                statusCode.toIntOrNull()
                    ?: throw IllegalArgumentException("Error whitelist couldn't be parsed. Invalid HTTP status code")
            }
    }
}
