package de.fenrorel.lounge.catalog.data

import javax.inject.Inject

/**
 * Builds the catalog's filter query parameters from the selected categories, colours, price range,
 * sizes, brands and materials. Values are comma-joined under the same keys as the search query
 * (filters.*); an empty or missing selection leaves its key out. Prices are sent in cents.
 */
class FilterParametersBuilder @Inject constructor() {

    fun build(
        categoryIds: Collection<String>? = null,
        colorIds: Collection<String>? = null,
        minPrice: Int? = null,
        maxPrice: Int? = null,
        sizes: Map<String, Collection<String>>? = null,
        brandIds: Collection<String>? = null,
        materials: Collection<String>? = null,
    ): HashMap<String, String> = HashMap<String, String>().apply {
        putJoined(CATEGORY_IDS, categoryIds)
        putJoined(COLOR_FAMILIES, colorIds)
        minPrice?.let { put(PRICES_FROM, (it * CURRENCY_UNITS).toString()) }
        maxPrice?.let { put(PRICES_TO, (it * CURRENCY_UNITS).toString()) }
        putJoined(SIZES, sizes?.values?.flatten()?.distinct())
        putJoined(BRANDS, brandIds)
        putJoined(MATERIALS, materials)
    }

    /** The parameters of a single category or colour, as the product page's suggested filters link them. */
    fun getQueryParams(categoryFilters: Set<String>? = null, colorFilters: Set<String>? = null): HashMap<String, String> =
        build(categoryIds = categoryFilters, colorIds = colorFilters)

    private fun HashMap<String, String>.putJoined(key: String, values: Collection<String>?) {
        if (!values.isNullOrEmpty()) put(key, values.joinToString(","))
    }

    private companion object {
        const val CATEGORY_IDS = "filters.category_ids"
        const val COLOR_FAMILIES = "filters.color_families"
        const val PRICES_FROM = "filters.prices.from"
        const val PRICES_TO = "filters.prices.to"
        const val SIZES = "filters.sizes"
        const val BRANDS = "filters.brands"
        const val MATERIALS = "filters.materials"
        const val CURRENCY_UNITS = 100
    }
}
