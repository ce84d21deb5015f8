/*
 * Turns a deep-link Uri into a mutable FilterUiModel2. parseFilter walks the query parameters once
 * and fills in price, color, category, personal-filter and size facets, merging into the model as
 * each key is seen. Colors are matched against colorNameList through the injected ResourceText.
 * After the loop, a categories path segment is applied last, so it replaces any categories query
 * value.
 */
package app.filter

import android.net.Uri
import app.resources2.ResourceText
import app.transition.colorNameRes
import app.transition.pathSegmentAfter
import app.transition.queryParameters
import de.fenrorel.lounge.article.domain.model.Color
import filter.ui.model.ColorFilterUiModel
import filter.ui.model.CategoryFilterUiModel
import filter.ui.model.FilterUiModel2
import filter.ui.model.MyFilterUiModel
import filter.ui.model.PriceFilterUiModel
import filter.ui.model.SizeFilterUiModel
import java.util.regex.Pattern

class FilterParser( val androidResourceProvider: ResourceText) {


    companion object {
        /**
         * Splits on commas into a set, so repeated ids collapse and order is lost. An empty string
         * gives a set holding one empty string. Any earlier category selection on the filter is
         * replaced, not merged.
         */
        fun setCategories(filter: FilterUiModel2, categories: String) {
            val set = mutableSetOf<String>()
            set.addAll(categories.split(","))
            filter.categoryFilter = CategoryFilterUiModel(categoriesSelection = set)
        }

        /**
         * Pairs each of these 18 base colors with its key from Color.colorMap and its name
         * resource. A color lacking either the key or the resource is dropped, so the list can be
         * shorter than 18.
         */
        val colorNameList: List<Pair<String, Int>> = arrayOf(
                Color.White, Color.Beige, Color.Grey, Color.Silver, Color.Yellow, Color.Gold,
                Color.Red, Color.Orange, Color.Purple, Color.Pink, Color.Blue, Color.Turquoise,
                Color.Green, Color.Olive, Color.Brown, Color.Petrol, Color.Black,
                Color.MultiColor
        ).mapNotNull { color ->
            val resId = colorNameRes(color)
            // This is a reverse lookup by value. If several keys map to the same color, the first
            // one in the map's iteration order is used.
            val colorString = Color.colorMap.entries.firstOrNull { it.value == color }?.key
            val colorName = colorString
            if (colorName != null && resId != null) colorName to resId else null
        }

    }
    // Parses the filter model from the Uri query parameters; bracketed keys become size facets
    fun parseFilter(uri: Uri): FilterUiModel2 {
        val filter = FilterUiModel2()

        val queryParams = queryParameters(uri)



        queryParams.forEach {
            val (key, value) = it

            when(key) {

                "price_from" -> {
                    // The value is truncated toward zero, so "12.99" becomes 12. A non-numeric
                    // value leaves the price filter untouched.
                    value.toDoubleOrNull()?.toInt()?.let { minPrice ->
                        val priceFilter = filter.priceFilter ?: PriceFilterUiModel(0, 0)
                        // When only price_from is present, the new model keeps maxPrice at 0. For
                        // example, price_from=5 gives min 5 and max 0.
                        priceFilter.minPrice = minPrice
                        filter.priceFilter = priceFilter
                    }
                }
                "price_to" -> {
                    value.toDoubleOrNull()?.toInt()?.let { maxPrice ->
                        val priceFilter = filter.priceFilter ?: PriceFilterUiModel(0, 0)
                        priceFilter.maxPrice = maxPrice
                        filter.priceFilter = priceFilter
                    }
                }

                "colors" -> {
                    // A query color matches either the raw color key or its localized name,
                    // ignoring case. Unmatched entries are dropped, and the result maps key to
                    // localized name. A later colors parameter replaces the whole selection.
                    val colors = value.split("|")
                    val colorsMap = HashMap<String, String>()
                    colors.forEach { queryColor ->
                        val matchedColors = colorNameList
                                .filter { (colorString, stringRes) ->
                                    colorString == queryColor
                                            || androidResourceProvider.getString(stringRes)
                                        .equals(queryColor, true)
                                }
                        matchedColors.forEach {(colorKey, stringRes) ->
                            colorsMap[colorKey] = androidResourceProvider.getString(stringRes)
                        }
                    }
                    filter.colorFilter = ColorFilterUiModel(colorSelection = colorsMap)
                }
                "categories" -> {
                    setCategories(filter, value)
                }


                "myfilter" -> {
                    // The flag is set on the key's presence alone and the value is ignored. copy
                    // keeps the model's other fields.
                    filter.myFilter = (filter.myFilter ?: MyFilterUiModel()).copy(switchedOn = true)
                }


                // Size filters
                else -> {
                    // Uses a non-greedy match, so "sizes[shoe]" yields facet "shoe". Only the
                    // first bracket pair counts, and keys without brackets are skipped.
                    val matcher = Pattern.compile("\\[(.*?)\\]").matcher(key)
                    val facetName = if (matcher.find()) matcher.group(1) else null
                    facetName?.let {
                        // The facet value is re-read from the whole decoded Uri text instead of
                        // the parsed value. It runs from the first '=' after the key up to the
                        // next '&' or the end. For example, "?sizes[shoe]=38|39&price_from=10"
                        // gives "38|39".
                        val queryDecoded = Uri.decode(uri.toString())
                        val sizesStartDecoded = Uri.decode(key)
                        val sizesStart = queryDecoded.indexOf(sizesStartDecoded)
                        val sizesValue = if (sizesStart == -1) ""
                        else {
                            val equalsSign = queryDecoded.indexOf('=', sizesStart)
                            val startIndex = if (equalsSign != -1) equalsSign else 0
                            val nextSign = queryDecoded.indexOf('&', startIndex)
                            val sizesEndDecoded = if (nextSign == -1) queryDecoded.length else nextSign
                            // to skip the '=' character
                            queryDecoded.substring(equalsSign + 1, sizesEndDecoded)
                        }
                        // Facets from earlier keys are kept. A repeated facet name replaces that
                        // facet's set. If the key text is not found, the value is "", which gives
                        // the set {""}.
                        val currentSizes = filter.sizeFilter?.sizeSelection ?: emptyMap()
                        val selectedValues = HashSet(sizesValue.split("|"))
                        val sizeSelection = currentSizes.plus(
                            mapOf(Pair(it, selectedValues)))
                        filter.sizeFilter = (filter.sizeFilter ?: SizeFilterUiModel())
                            .copy(sizeSelection = sizeSelection)
                    }
                }
            }
        }

        // Runs after the query loop, so a category taken from the path overrides a categories
        // query parameter.
        pathSegmentAfter(uri, "categories", false)?.let { setCategories(filter, it) }

        return filter
    }
}
