/*
 * Turns a search phrase and the current filter selections into a flat map of query parameters.
 * Each filter adds a comma-joined value under its own key. Keys whose value is null or blank are
 * left out, so an unfiltered search sends only the phrase and facet keys. Sizes come from the
 * personal filter instead of the size filter when the personal filter is both enabled and switched
 * on.
 */
package de.fenrorel.lounge.search.data.converter

import filter.ui.model.FilterUiModel2

class FilterUiModelToSearchQueryMapConverter {

    fun buildQueryMap(
            phrase: String,
            filterUiModel: FilterUiModel2,
            includeFacets: Boolean = true,
            includeExposedFacets: Boolean = false
    ): Map<String, String> {
        val queryParams = buildMap<String, String> {
            put(PHRASE_QUERY_NAME, phrase)

            if (includeFacets) {
                // With all entries present this is
                // "CATEGORY,SIZE,COLOR_FAMILY,PRICE,BRAND,MATERIAL", in enum declaration order.
                put(FACETS_QUERY_NAME, Facets.entries.joinToString(DEFAULT_SEPARATOR))
            }

            if (includeExposedFacets) {
                put(EXPOSED_FACETS_QUERY_NAME, Facets.CATEGORY.toString())
            }

            val brandIds = filterUiModel.brandFilter?.brandSelection?.keys?.joinValues()
            putIfNotBlank(BRAND_IDS_QUERY_NAME, brandIds)

            val categoryIds = filterUiModel.categoryFilter?.categoriesSelection
                    ?.joinValues()
            putIfNotBlank(CATEGORY_IDS_QUERY_NAME, categoryIds)

            val colorFamilies = filterUiModel.colorFilter?.colorSelection?.keys?.joinValues()
            putIfNotBlank(COLOR_FAMILIES_QUERY_NAME, colorFamilies)

            val materials = filterUiModel.materialFilter?.materialSelection?.keys?.joinValues()
            putIfNotBlank(MATERIALS_QUERY_NAME, materials)

            val sizesSelection = if (filterUiModel.myFilter?.enabled == true && filterUiModel.myFilter?.switchedOn == true) {
                filterUiModel.myFilter?.sizeSelection
            } else {
                filterUiModel.sizeFilter?.sizeSelection
            }
            val sizes = sizesSelection?.map {
                // Each size group becomes key_value pairs, and the groups are then comma-joined;
                // for example, key "EU" with values 38 and 40 gives "EU_38,EU_40".
                it.value.joinToString(separator = DEFAULT_SEPARATOR) { value -> "${it.key}_$value" }
            }
                    ?.joinValues()
            putIfNotBlank(SIZES_QUERY_NAME, sizes)

            // Prices are sent only once the price filter reports a modification, and they are
            // scaled by 100, so an integer minPrice of 25 is sent as "2500".
            val pricesFrom = filterUiModel.priceFilter
                    ?.takeIf { it.isModified() }
                    ?.let { (it.minPrice * CURRENCY_UNITS).toString() }
            putIfNotBlank(PRICES_FROM_QUERY_NAME, pricesFrom)
            val pricesTo = filterUiModel.priceFilter
                    ?.takeIf { it.isModified() }
                    ?.let { (it.maxPrice * CURRENCY_UNITS).toString() }
            putIfNotBlank(PRICES_TO_QUERY_NAME, pricesTo)
        }

        return queryParams
    }

    /**
     * Joins elements by their toString, so keys of any type can be joined.
     */
    private fun Iterable<Any>.joinValues() = joinToString(separator = DEFAULT_SEPARATOR)

    private fun MutableMap<String, String>.putIfNotBlank(key: String, value: String?) {
        // An empty selection joins to "", which this check also drops.
        if (!value.isNullOrBlank()) {
            put(key, value)
        }
    }

    enum class Facets {
        CATEGORY,
        SIZE,
        COLOR_FAMILY,
        PRICE,
        BRAND,
        MATERIAL
    }

    private companion object {
        const val PHRASE_QUERY_NAME = "phrase"

        const val FACETS_QUERY_NAME = "facets"

        const val EXPOSED_FACETS_QUERY_NAME = "exposed_facets"

        const val STOCK_STATUSES_QUERY_NAME = "filters.stock_statuses"

        const val BRAND_IDS_QUERY_NAME = "filters.brands"

        const val CATEGORY_IDS_QUERY_NAME = "filters.category_ids"

        const val SIZES_QUERY_NAME = "filters.sizes"

        const val COLOR_FAMILIES_QUERY_NAME = "filters.color_families"

        const val PRICES_FROM_QUERY_NAME = "filters.prices.from"

        const val PRICES_TO_QUERY_NAME = "filters.prices.to"

        const val MATERIALS_QUERY_NAME = "filters.materials"
        const val DEFAULT_SEPARATOR = ","
        const val CURRENCY_UNITS = 100
    }

}
