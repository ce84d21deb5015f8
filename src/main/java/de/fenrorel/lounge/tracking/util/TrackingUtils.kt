/*
 * Formats values for tracking payloads: filter maps become one semicolon-joined string with every
 * space removed, cent amounts become decimal strings that always use a dot, and up to three
 * optional name parts are joined with dots.
 */
package de.fenrorel.lounge.tracking.util

import de.fenrorel.lounge.ui.common.util.CurrencyHelper

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object TrackingUtils {

    fun getFormattedFilterValue(keyValues: Map<String, String>?): String {
        return if (keyValues == null) {
            ""
        } else {
            keyValues.values
                .joinToString(separator = ";")
                .replace(" ", "")
        }
    }

    fun getFormattedPriceFromCents(priceInCents: Int): String {
        val decimalFormatSymbols = DecimalFormatSymbols().apply {
            decimalSeparator = '.'
        }
        val decimalFormat = DecimalFormat(CurrencyHelper.DecimalForm.TWO.format, decimalFormatSymbols)
        return decimalFormat.format(priceInCents.toDouble() / 100)
    }

    @JvmStatic
    fun combineAndFormat(first: String?, second: String?, third: String?): String {
        // Null and empty parts are dropped so no doubled dots appear, e.g. ("home", "", "teaser")
        // gives "home.teaser" and three nulls give an empty string.
        return listOfNotNull(first, second, third)
            .filter { it.isNotEmpty() }
            .joinToString(".")
    }
}
