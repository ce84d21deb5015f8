package dates

import java.time.ZonedDateTime

/** Reads the API's ISO-8601 date-times. */
interface DateParser {
    /** Epoch milliseconds of the date-time, or 0 when it can't be read. */
    fun parseEpochMillis(dateTime: String): Long

    /** The date-time with its zone, or null when it can't be read. */
    fun parseZonedDateTime(dateTime: String): ZonedDateTime?
}
