/*
 * Builds styled price text for the catalog and picks the cheapest simple of an article.
 * formatOriginalPrice produces a prefixed, struck-through, colored original price with a small
 * raised suffix. formatPrice appends the sale price to that, optionally after the "from" prefix.
 * formatPrice and formatSalePrice both finish with a suffix raised by TopAlignSuperscriptSpan.
 * Strings and color are resolved once, at construction.
 */
package de.fenrorel.lounge.data.converter.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.SuperscriptSpan
import de.fenrorel.lounge.catalog.data.model.ArticleSimple
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.ui.common.util.CurrencyHelper

class PriceTextFormatter constructor(
        private val watchdog: Watchdog,
        resourceProvider: AndroidResourceProvider
) {

    private val pricePrefix = resourceProvider.getString(R.string.price_prefix)
    private val pricePrefixFrom = resourceProvider.getString(R.string.price_prefix_from)
    private val originalPriceSuffix = resourceProvider.getString(R.string.original_price_suffix)
    private val salePriceSuffix = resourceProvider.getString(R.string.sale_price_suffix)

    private val catalogPriceColor = resourceProvider.getColor(R.color.catalog_price_text_color)

    fun formatOriginalPrice(price: String): SpannableStringBuilder {
        // Each span range comes from the length at that step. For prefix "ab" and price "9", the
        // strikethrough covers [3,4) of "ab 9". After the suffix is appended, only its last
        // character is raised and shrunk, and the color covers everything up to then.
        return SpannableStringBuilder("$pricePrefix $price")
                .apply { setSpan(StrikethroughSpan(), length - price.length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
                .apply { append(originalPriceSuffix) }
                .apply { setSpan(SuperscriptSpan(), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                .apply { setSpan(RelativeSizeSpan(0.7f), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                .apply { setSpan(ForegroundColorSpan(catalogPriceColor), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
    }

    /**
     * The original part's spans end exclusively, so the appended sale price is neither struck
     * through nor colored.
     */
    fun formatPrice(originalPrice: String, showPrefixFrom: Boolean, salePrice: String): SpannableStringBuilder {
        return formatOriginalPrice(originalPrice)
                .append(" ")
                .apply { if (showPrefixFrom) append(pricePrefixFrom).append(" ") }
                .append(salePrice)
                .applySalePriceFormatter()
    }

    fun formatSalePrice(salePrice: String): SpannableStringBuilder {
        return SpannableStringBuilder(salePrice).applySalePriceFormatter()
    }

    private fun SpannableStringBuilder.applySalePriceFormatter(): SpannableStringBuilder {
        append(salePriceSuffix)
        // -0.2 is outside the 0..1 range the span accepts, so it runs with a shift of 0.
        setSpan(TopAlignSuperscriptSpan(-0.2f), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun getPrice(priceInCents: Int?, currencyHelper: CurrencyHelper): String {
        // The inner return exits getPrice; a null amount or a null formatted result yields "".
        priceInCents?.let { amount ->
            currencyHelper.getFormattedPriceAndCurrencySymbol(amount)?.let { return it }
        }
        return ""
    }

    fun getRoundedPrice(priceInCents: Int, currencyHelper: CurrencyHelper): String {
        return currencyHelper.getFormattedRoundedPriceAndCurrencySymbol(priceInCents)
    }

    /**
     * Try to find the leading simple for the price. If there is no one
     * with a lower value user a normal simple to be able to show a price.
     *
     * @param simples list of simples from simples
     * @return true if leading simples exists and false if the sale price is the same for all simples
     * and there is no good leading simple for the price
     */
    fun getLeadingSimple(simples: List<ArticleSimple>?): Pair<Boolean, ArticleSimple?> {
        // The first pair value becomes true once any sale price differs from the current leader.
        // The strict comparison keeps the earliest of equally cheap simples. For example, prices
        // 500, 300, 300 return (true, the second simple).
        var sameSalePrices = false
        var leadingSimple: ArticleSimple? = null
        if (simples != null && !simples.isEmpty()){
            leadingSimple = simples.get(0)
            for (simple in simples) {
                if (leadingSimple!!.salePrice != simple.salePrice) {
                    sameSalePrices = true
                }
                if (leadingSimple!!.salePrice > simple.salePrice) {
                    leadingSimple = simple
                }
            }
        } else {
            // For a null or empty list the method returns (false, null) after reporting.
            watchdog.sendError("No simples present for article in catalog.")
        }
        return Pair(sameSalePrices, leadingSimple)
    }
}
