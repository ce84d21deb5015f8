package de.fenrorel.lounge.ui.common.util

import ab.LocaleProvider
import java.math.BigDecimal

class CurrencyHelper(val localeProvider: LocaleProvider) {

    enum class DecimalForm(val format: String) {
        TWO("0.00")
    }

    /**
     * Divides by 100.0, so 1999 gives 19.99. With no locale format, the fallback prints 100 as
     * "1.0".
     */
    fun formatCents(cents: Int): String {
        val format = localeProvider.numberFormat(localeProvider.locale())
        return format?.format(cents / 100.0) ?: (cents / 100.0).toString()
    }

    fun formatPrice(price: BigDecimal, currency: String): String {
        val format = localeProvider.format(currency)
        // With no format for the currency, this falls back to BigDecimal.toString().
        return format?.format(price) ?: price.toString()
    }
}
