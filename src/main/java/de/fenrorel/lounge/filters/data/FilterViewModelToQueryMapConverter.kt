/*
 * Turns a FilterViewModel's selections into a string query map for filter requests. toQueryMap
 * reads the selected categories, colors, brands, materials, price bounds and sizes and hands them
 * to FilterParametersBuilder. It then adds a comma-joined "fields" entry naming the filter groups
 * to request. toQueryMapHidingSoldOut wraps it and adds a sold-out flag when any filter is active.
 */
package de.fenrorel.lounge.filters.data

import de.fenrorel.lounge.catalog.data.FilterParametersBuilder
import filterstate.FilterViewModel

class FilterViewModelToQueryMapConverter(
    private val parametersBuilder: FilterParametersBuilder
) {

    /**
     * Each fieldName is the token written into the "fields" parameter.
     */
    enum class Filter(val fieldName: String) {
        Category("category_filter"),
        Color("color_filter"),
        Count("count_filter"),
        Price("price_filter"),
        Size("size_filter"),
        Brand("brand_filter"),
        Material("material_filter")
    }

    fun toQueryMapHidingSoldOut(
        viewModel: FilterViewModel,
        includeAllFilters: Boolean,
        includeCount: Boolean,
        fieldsToInclude: Set<Filter>
    ): HashMap<String, String> {
        val parameters = toQueryMap(viewModel, includeAllFilters, includeCount, fieldsToInclude)

        // The "no_soldout" entry is added only when at least one filter reports active; with none
        // active the map is returned as toQueryMap built it.
        val hidingNeeded = viewModel.filters().any { it.isActive() }
        if (hidingNeeded) {
            parameters["no_soldout"] = "1"
        }

        return parameters
    }

    fun toQueryMap(
        filterViewModel: FilterViewModel,
        includeAllFilters: Boolean = false,
        includeCount: Boolean = false,
        fieldsToInclude: Set<Filter> = emptySet()
    ): HashMap<String, String> {
        // A mutableSetOf is insertion-ordered, so duplicates from the three sources collapse and
        // the "fields" value keeps the order in which the constants were first added; with
        // includeAllFilters, Count stays at the position values() gave it.
        val fields = mutableSetOf<Filter>()
        if (includeAllFilters) {
            fields.addAll(Filter.values())
        }
        if (includeCount) {
            fields.add(Filter.Count)
        }
        fields.addAll(fieldsToInclude)

        val selectedCategories = filterViewModel.categoryFilter?.selectedIds
        // the preferred sizes replace the size filter only when they are enabled and applied
        val filterSize = filterViewModel.preferredSizeFilter.let {
            if (it != null && it.isEnabled && it.isApplied) it.sizes else filterViewModel.sizeFilter?.selectedSizes
        }
        val selectedColors = filterViewModel.colorFilter?.selectedOptions?.keys
        val filterBrand = filterViewModel.brandFilter?.selectedOptions?.keys
        val filterMaterial = filterViewModel.materialFilter?.selectedOptions?.keys
        val minPrice = filterViewModel.priceFilter?.selectedMin
        val maxPrice = filterViewModel.priceFilter?.selectedMax

        return parametersBuilder
            .build(
                selectedCategories,
                selectedColors,
                minPrice,
                maxPrice,
                filterSize,
                filterBrand,
                filterMaterial
            )
            .apply {
                // The computed entry replaces any "fields" key the builder produced; an empty set
                // adds nothing.
                putAll(getFilterFieldsQueryParams(fields))
            }
    }

    companion object {
        /**
         * For example, {Category, Size} gives {"fields": "category_filter,size_filter"}, and an
         * empty set gives an empty map.
         */
        fun getFilterFieldsQueryParams(fields: Set<Filter>): HashMap<String, String> {
            return when {
                fields.isNotEmpty() -> {
                    hashMapOf<String, String>().apply {
                        val fieldsParameter = fields.joinToString(",") { it.fieldName }
                        put("fields", fieldsParameter)
                    }
                }
                else -> hashMapOf()
            }
        }
    }
}
