package dates

import java.util.Locale

/** The order filter's period bounds: a calendar date (month from 0, as Calendar counts) as yyyy-MM-dd. */
object DateFormatting {
    fun formatDate(year: Int, month: Int, day: Int): String = String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day)
}
