/*
 * Formats cent amounts and decimal prices with the locale provider's currency formatter. When the
 * provider returns no formatter, it falls back to the plain number as text.
 */
package de.fenrorel.lounge.ui.common.util

import de.fenrorel.lounge.ui.util.LocaleProvider
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency

class CurrencyHelper(val localeProvider: LocaleProvider) {

    enum class DecimalForm(val format: String) {
        TWO("0.00")
    }

    fun getFormattedPriceAndCurrencySymbol(cents: Int): String {
        val format = localeProvider.currencyFormatter
        // The division is floating point, so 1999 cents gives 19.99.
        return format?.format(cents / 100.0) ?: (cents / 100.0).toString()
    }

    /** Like getFormattedPriceAndCurrencySymbol, rounded to whole units: 1950 gives 20. */
    fun getFormattedRoundedPriceAndCurrencySymbol(cents: Int): String {
        // Rounds to scale 0 with HALF_UP, so 1949 gives 19 and 250 gives 3.
        val units = BigDecimal(cents).divide(BigDecimal(100), 0, RoundingMode.HALF_UP)
        val format = localeProvider.currencyFormatter?.apply { maximumFractionDigits = 0 }
        return format?.format(units) ?: units.toString()
    }

    fun formatPrice(price: BigDecimal, currency: String): String {
        // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
        // currency.
        val format = localeProvider.currencyFormatter?.apply { this.currency = Currency.getInstance(currency) }
        return format?.format(price) ?: price.toString()
    }
}
