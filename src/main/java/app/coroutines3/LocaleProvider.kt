package app.coroutines3

import java.text.NumberFormat
import java.util.Locale

/**
 * The app's locale as the shop domain and the selected country give it; LocaleProvider2 is the one.
 */
interface LocaleProvider {
    val displayLocale: Locale?

    /** The device's own locale, whatever the app's resources are set to. */
    val systemLocale: Locale

    fun getCurrencyCode(): String

    fun getCurrencyFormat(currencyCode: String): NumberFormat?

    fun updateResourceLocale()
}
