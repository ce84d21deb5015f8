/*
 * Turns a catalog deep-link Uri into a FilterViewModel. buildFilterSelectionParamFromUri walks the
 * query parameters and sends the price, colors and categories keys to private extension setters.
 * Any other key that holds a bracketed name is treated as one size group, and its value is re-read
 * from the decoded URI text by getQueryParameter. A categories path parameter is applied last.
 * Color tokens may be numeric codes or localized names, resolved through ColorCodeUtil and
 * colorCodeMap.
 */
package de.fenrorel.lounge.catalog.util

import android.net.Uri
import de.fenrorel.lounge.catalog.ui.FilterViewModel
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.filters.ui.model.CategoryFilterViewModel
import de.fenrorel.lounge.filters.ui.model.ColorFilterViewModel
import de.fenrorel.lounge.filters.ui.model.PriceFilterViewModel
import de.fenrorel.lounge.filters.ui.model.SizeFilterViewModel
import de.fenrorel.lounge.util.StringUtil
import zloungex.getPathParameter
import zloungex.queryParameters
import java.util.regex.Pattern

class CatalogDeepLinkParser(private val androidResourceProvider: AndroidResourceProvider) {

    fun buildFilterSelectionParamFromUri(uri: Uri): FilterViewModel {
        val filterSelectionParam = FilterViewModel()

        // A later parameter for the same filter replaces the earlier one. Price bounds and size
        // groups are the exception and are merged.
        uri.queryParameters.entries.forEach { entry ->
            val key = entry.key
            val value = entry.value
            when (key) {
                PRICE_FROM -> {
                    filterSelectionParam.setMinPrice(value)
                }
                PRICE_TO -> {
                    filterSelectionParam.setMaxPrice(value)
                }
                KEY_COLORS -> {
                    filterSelectionParam.setColorFilter(value)
                }
                KEY_CATEGORIES -> {
                    filterSelectionParam.setCategoriesFilter(value)
                }
                else -> {
                    // A key such as size[shoes] gives the group shoes. A key with no brackets that
                    // matches none of the four constants is ignored.
                    if (getSizeFilterGroup(key) != null) {
                        // Both the URI text and the key are decoded, so an encoded %5B in the text
                        // matches the literal bracket in the key. For example,
                        // "size[shoes]=38|40&colors=0" yields "38|40".
                        val uriString = Uri.decode(uri.toString())
                        val postHeader = Uri.decode(key)
                        setSizeFilter(
                            filterSelectionParam,
                            getSizeFilterGroup(key)!!,
                            getQueryParameter(uriString, postHeader)
                        )
                    }
                }
            }
        }

        // This runs after the query loop, so a categories path value replaces any categories query
        // parameter.
        val categoryFilter = uri.getPathParameter(KEY_CATEGORIES)
        if (categoryFilter != null) {
            filterSelectionParam.setCategoriesFilter(categoryFilter)
        }

        return filterSelectionParam
    }

    /**
     * Reuses the existing price model, so price_from and price_to fill the same object. A
     * non-numeric value sets the bound to null: price_from=20&price_to=abc gives min 20 and max
     * null.
     */
    private fun FilterViewModel.setMinPrice(value: String) {
        (priceFilter ?: PriceFilterViewModel(0, 0)).let {
            it.minPrice = value.toIntOrNull()
            priceFilter = it
        }
    }

    /**
     * Mirrors setMinPrice for the upper bound. Whichever price key comes first creates the
     * PriceFilterViewModel(0, 0) that the other then updates.
     */
    private fun FilterViewModel.setMaxPrice(value: String) {
        (priceFilter ?: PriceFilterViewModel(0, 0)).let {
            it.maxPrice = value.toIntOrNull()
            priceFilter = it
        }
    }

    /**
     * This is a plain text search rather than URI parsing. It matches the first place the key
     * appears anywhere in uri and returns an empty string when the key never occurs.
     */
    fun getQueryParameter(
        uri: String,
        key: String
    ): String {
        val end = uri.length
        // Find start pos of key
        val headerStart = uri.indexOf(key)
        if (headerStart == -1) return ""
        // Find first '=' char after start of key
        val eqPos = uri.indexOf('=', headerStart)
        // Find first '&' after the '=' (if any)
        val ampPos = uri.indexOf('&', if (eqPos != -1) eqPos else 0)
        // Value is section between '=' and '&' (or end of uri)
        return uri.substring(eqPos + 1, if (ampPos != -1) ampPos else end)
    }

    /**
     * Returns the text inside the first bracket pair, matched non-greedily. So size[shoes] gives
     * shoes, a[1][2] gives 1, and a[] gives an empty non-null group that still counts as a size
     * key.
     */
    fun getSizeFilterGroup(queryParameterName: String): String? {
        val matcherGroup = Pattern.compile("\\[(.*?)\\]").matcher(queryParameterName)
        return if (matcherGroup.find()) {
            val group = matcherGroup.group(1)
            group
        } else {
            null
        }
    }

    /**
     * Replaces the whole category filter. Values split on '|' become keys with empty values, so
     * "a|b|a" gives {a, b}.
     */
    private fun FilterViewModel.setCategoriesFilter(value: String) {
        val categories = mutableMapOf<String, String>()
        val splittedValues = value.split("|")
        splittedValues.forEach {
            if (!categories.containsKey(it)) {
                categories[it] = ""
            }
        }

        this.categoryFilter = CategoryFilterViewModel().also {
            it.categoriesSelection = categories
        }
    }

    /**
     * Sets one group in the size filter, keeping other groups. Values are split on '|' and
     * deduplicated, so "38|40|38" gives {38, 40}.
     */
    fun setSizeFilter(filterViewModel: FilterViewModel, sizeFilterKey: String, sizeFilterValues: String) {
        // Copies each existing group into a fresh set so that earlier groups survive. The given
        // group is then replaced, not merged.
        val prevSizeSelection = mutableMapOf<String, MutableSet<String>>()
        filterViewModel.sizeFilter?.sizeSelection?.forEach { (group, sizes) ->
            prevSizeSelection[group] = sizes.toHashSet()
        }
        prevSizeSelection[sizeFilterKey] = sizeFilterValues.split("|").toHashSet()

        filterViewModel.sizeFilter = SizeFilterViewModel().also {
            it.sizeSelection = prevSizeSelection
        }
    }

    /**
     * Builds a code-to-name map. A known numeric code gets its localized name, and a localized
     * name gets its code, so "300" becomes 300 mapped to the red string. Tokens matching neither
     * are dropped, and any earlier color filter is replaced.
     */
    private fun FilterViewModel.setColorFilter(value: String) {
        val splittedValues = value.split("|")
        val map = HashMap<String, String>()
        splittedValues.forEach {
            val colorName: Int? = ColorCodeUtil.colorNames[it]
            if (StringUtil.isNumeric(it) && colorName != null) {
                map[it] = androidResourceProvider.getString(colorName)
            } else if (colorCodeMap.containsKey(it)) {
                val tempValue = colorCodeMap[it]!!
                map[tempValue] = it
            }
        }
        this.colorFilter = ColorFilterViewModel().also {
            it.colorSelection = map
        }
    }

    /**
     * Reverse of ColorCodeUtil.colorNames, keyed by localized name and built on first use. The
     * multi name appears twice; hashMapOf keeps the later pair, so it maps to 950.
     */
    private val colorCodeMap: HashMap<String, String> by lazy {
        hashMapOf(
            androidResourceProvider.getString(R.string.filters_color_white) to "0",
            androidResourceProvider.getString(R.string.filters_color_beige) to "50",
            androidResourceProvider.getString(R.string.filters_color_grey) to "100",
            androidResourceProvider.getString(R.string.filters_color_silver) to "150",
            androidResourceProvider.getString(R.string.filters_color_yellow) to "200",
            androidResourceProvider.getString(R.string.filters_color_gold) to "250",
            androidResourceProvider.getString(R.string.filters_color_red) to "300",
            androidResourceProvider.getString(R.string.filters_color_orange) to "350",
            androidResourceProvider.getString(R.string.filters_color_purple) to "400",
            androidResourceProvider.getString(R.string.filters_color_pink) to "450",
            androidResourceProvider.getString(R.string.filters_color_blue) to "500",
            androidResourceProvider.getString(R.string.filters_color_turquoise) to "550",
            androidResourceProvider.getString(R.string.filters_color_green) to "600",
            androidResourceProvider.getString(R.string.filters_color_olive) to "650",
            androidResourceProvider.getString(R.string.filters_color_brown) to "700",
            androidResourceProvider.getString(R.string.filters_color_petrol) to "750",
            androidResourceProvider.getString(R.string.filters_color_black) to "800",
            androidResourceProvider.getString(R.string.filters_color_multi) to "900",
            androidResourceProvider.getString(R.string.filters_color_multi) to "950"
        )
    }

    companion object {
        /**
         * These keys are handled directly; every other key is checked for a bracketed size group.
         */
        private const val PRICE_FROM = "price_from"
        private const val PRICE_TO = "price_to"
        private const val KEY_COLORS = "colors"
        private const val KEY_CATEGORIES = "categories"
    }
}
