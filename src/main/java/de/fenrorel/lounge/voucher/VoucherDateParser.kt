/*
 * Turns voucher expiry strings into epoch milliseconds in UTC, and supplies a fallback expiry for
 * when no usable date exists. parseDate tries the date-with-time pattern first and only then the
 * date-only pattern. Each attempt builds a new formatter pinned to UTC. getDefaultFutureExpiryDate
 * does not depend on any input.
 */
package de.fenrorel.lounge.voucher

import de.fenrorel.lounge.util.ErrorLogger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Parses dates like: "13-04-2020" or "13-04-2020 14:30".
 */
class VoucherDateParser {

    /**
     * Returns null only when both patterns throw, and only the second exception is logged. For
     * example, "13-04-2020" fails the long pattern because it has no time, then parses as 13 Apr
     * 2020 23:59 UTC.
     */
    fun parseDate(dateString: String, locale: Locale): Long? {
        return try {
            tryParseLongDate(dateString, locale)
        } catch (e: Exception) {
            try {
                tryParseShortDate(dateString, locale)
            } catch (e: Exception) {
                ErrorLogger.logError(e)
                null
            }
        }
    }

    private fun tryParseLongDate(dateString: String, locale: Locale): Long {
        val formatter = SimpleDateFormat(DATE_FORMAT_PATTERN_LONG, locale).apply {
            timeZone = getUtcTimeZone()
        }

        return formatter.parse(dateString).time
    }

    // A date without time expires at 23:59 UTC of that day
    private fun tryParseShortDate(dateString: String, locale: Locale): Long {
        val formatter = SimpleDateFormat(DATE_FORMAT_PATTERN_SHORT, locale).apply {
            timeZone = getUtcTimeZone()
        }

        val date = formatter.parse(dateString)
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59

        return calendar.time.time
    }

    fun getDefaultFutureExpiryDate(): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        // The result is 23:59 UTC, three days after the current UTC day.
        calendar.add(Calendar.DAY_OF_YEAR, 3)

        return calendar.time.time
    }

    private fun getUtcTimeZone() = TimeZone.getTimeZone("UTC")

    companion object {
        const val DATE_FORMAT_PATTERN_LONG = "dd-MM-yyyy HH:mm"
        const val DATE_FORMAT_PATTERN_SHORT = "dd-MM-yyyy"
    }
}
