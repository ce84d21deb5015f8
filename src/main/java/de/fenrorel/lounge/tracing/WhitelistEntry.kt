/*
 * Pairs a URL matcher string with a list of whitelisted status codes.
 */
package de.fenrorel.lounge.tracing

class WhitelistEntry(val urlMatcher: String, val whiteListedStatusCodes: List<Int>)
