package app.dateformat

import java.text.DateFormatSymbols

/**
 * The campaign start dates ("EE, dd. MMMM") show short weekday names without the abbreviation's
 * trailing dot: "Mo." becomes "Mo", so the date reads "Mo, 12. Januar".
 */
fun adjustDateFormatSymbols(symbols: DateFormatSymbols) {
    symbols.shortWeekdays = symbols.shortWeekdays.map { it.removeSuffix(".") }.toTypedArray()
}
