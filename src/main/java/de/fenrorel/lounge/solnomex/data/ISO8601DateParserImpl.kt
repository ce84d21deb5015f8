/*
 * Parses ISO-8601 style date-time strings into a ZonedDateTime or epoch milliseconds and reports
 * unparseable input to the watchdog. Epoch results are cached per input string under a timed
 * policy.
 */
package de.fenrorel.lounge.solnomex.data

import app.cache.Cacheable
import app.cache.TimedCachingPolicy
import dates.DateParser
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField
import java.util.Locale

class ISO8601DateParserImpl(
    private val watchdog: Watchdog,
    private val cache: Cacheable,
) : DateParser {

    /**
     * Seconds may carry 0 to 9 fraction digits, and the zone may be written as +01:00, Z, +0100 or
     * a zone name. Text with no zone at all fails in ZonedDateTime.parse.
     */
    private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatterBuilder()
        .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
        .appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true)
        .appendPattern("[XXX][Z][z]")
        .toFormatter(Locale.ROOT)

    private val cachePolicy = TimedCachingPolicy()

    override fun parseEpochMillis(dateTime: String): Long {
        val cacheKey = DATE_PARSED + "_" + dateTime

        // A parse failure returns 0 and stores nothing, so the same bad string is parsed and
        // reported again on every call.
        return cache
            .get(cacheKey, cachePolicy)
            ?: parseZonedDateTime(dateTime)
                ?.toInstant()
                ?.toEpochMilli()
                ?.also { cache.put(cacheKey, it, cachePolicy) }
            ?: 0
    }

    override fun parseZonedDateTime(dateTime: String): ZonedDateTime? {
        return try {
            ZonedDateTime.parse(dateTime, dateTimeFormatter)
        } catch (e: DateTimeParseException) {
            watchdog.error("Couldn't parse date $dateTime in any known format")
            null
        }
    }

    private companion object {
        private const val DATE_PARSED = "date_parsed_"
    }
}
