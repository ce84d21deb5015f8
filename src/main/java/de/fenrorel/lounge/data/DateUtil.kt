/*
 * Parses ISO-8601 timestamps with milliseconds and a numeric offset, then turns them into epoch
 * millis, day counts or display strings. Every public method that takes a string goes through
 * parseISO8601, which logs malformed input and returns null; callers then fall back to the current
 * time or an empty string instead of failing. Display and file formats use the London zone for the
 * en_GB locale and Amsterdam for every other locale.
 */
package de.fenrorel.lounge.data

import android.text.format.DateUtils
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    /**
     * Z expects a numeric offset such as +0100, which overrides the UTC zone set on the parser.
     */
    private const val DATE_FORMAT_ISO8601 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    private const val REQUESTED_DATA_FORMAT = "EE dd. MMMM, HH:mm"
    private const val REQUESTED_DATA_FORMAT_FOR_FILE = "yyyy_MM_dd-HH_mm_ss"
    private const val LOCALE_GB = "en_GB"
    private const val TIME_ZONE_ID_UTC = "UTC"
    private const val TIME_ZONE_ID_LONDON = "Europe/London"
    private const val TIME_ZONE_ID_AMSTERDAM = "Europe/Amsterdam"

    fun parseISO8601(dateTime: String, locale: Locale): Date? {
        var result: Date?

        try {
            val df = SimpleDateFormat(DATE_FORMAT_ISO8601, locale)
            df.timeZone = TimeZone.getTimeZone(TIME_ZONE_ID_UTC)
            result = df.parse(dateTime)
        } catch (exception: ParseException) {
            Timber.e(exception, "Date parsing exception")
            result = null
        }

        return result
    }

    fun getEndTimeInMillis(endDate: String, locale: Locale): Long {
        val calendar = getCalendarInstanceFromDate(endDate, locale)
        return calendar.timeInMillis
    }

    /**
     * Integer division truncates toward zero: 36 hours ahead gives 1, and anything under a day
     * either way gives 0, as does an unparseable date, which counts from now.
     */
    fun getDaysLeft(endDate: String, locale: Locale): Int {
        val calendar = getCalendarInstanceFromDate(endDate, locale)
        return ((calendar.timeInMillis - System.currentTimeMillis()) / DateUtils.DAY_IN_MILLIS).toInt()
    }

    fun getFormattedDate(date: String, locale: Locale): String {
        val sdf = SimpleDateFormat(REQUESTED_DATA_FORMAT, locale)
        sdf.timeZone = getTimeZone(locale)
        return parseISO8601(date, locale)?.let { sdf.format(it) } ?: ""
    }

    fun getFormattedDateForFile(date: Date, locale: Locale): String {
        val sdf = SimpleDateFormat(REQUESTED_DATA_FORMAT_FOR_FILE, locale)
        sdf.timeZone = getTimeZone(locale)
        return sdf.format(date)
    }

    fun getCampaignStartTime(startDate: String, locale: Locale): Long {
        val calendar = Calendar.getInstance(locale)
        calendar.timeZone = getTimeZone(locale)
        parseISO8601(startDate, locale)?.let { calendar.time = it }
        return calendar.timeInMillis
    }

    /**
     * Compares the full locale string, so only en_GB matches; en or en_US fall through to
     * Amsterdam.
     */
    private fun getTimeZone(locale: Locale): TimeZone =
        if (LOCALE_GB == locale.toString()) {
            TimeZone.getTimeZone(TIME_ZONE_ID_LONDON)
        } else {
            TimeZone.getTimeZone(TIME_ZONE_ID_AMSTERDAM)
        }

    private fun getCalendarInstanceFromDate(date: String, locale: Locale): Calendar {
        val calendar = Calendar.getInstance(locale)
        parseISO8601(date, locale)?.let { calendar.time = it }
        return calendar
    }
}
