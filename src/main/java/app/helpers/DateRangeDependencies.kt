package app.helpers

import app.coroutines3.LocaleProvider
import dates.DateParser

/**
 * What formatting a date range needs: the API's date-time parser and the app's display locale.
 */
class DateRangeDependencies(val dateParser: DateParser, val localeProvider: LocaleProvider)
