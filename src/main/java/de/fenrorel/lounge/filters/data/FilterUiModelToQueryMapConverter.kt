/*
 * Turns a FilterUiModel2 into query parameters for a filter request. buildQueryMap passes the
 * selected categories, colors, prices, sizes, brands and materials to FilterParametersBuilder and
 * adds a "fields" entry naming the filter groups to return. toQueryMap then adds no_soldout when
 * any filter has been changed.
 */
package de.fenrorel.lounge.filters.data

import de.fenrorel.lounge.catalog.data.FilterParametersBuilder
import filter.ui.model.FilterUiModel2

class FilterUiModelToQueryMapConverter(private val parametersBuilder: FilterParametersBuilder) {

    /**
     * fieldName values match FilterResponse's JSON keys. exposed_category_filter has no entry
     * here, so it cannot be requested through fields.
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

    fun toQueryMap(
        viewModel: FilterUiModel2,
        defaultFilters: Boolean = false,
        count: Boolean = false,
        fieldsToInclude: Set<Filter> = setOf()
    ): HashMap<String, String> {
        val params = buildQueryMap(viewModel, defaultFilters, count, fieldsToInclude)
        // If the filter list is empty or nothing in it is modified, no_soldout is left out
        // entirely.
        if (viewModel.getFilterList().any { it.isModified() }) {
            params["no_soldout"] = "1"
        }
        return params
    }

    /**
     *  Given a @param[filterUiModel] and @param[fieldsToInclude], this will return a map of all selected
     *  filters within the model together with the requested filter fields
     *  @return Map containing filters that we want to filter by
     */
    fun buildQueryMap(
        filterUiModel: FilterUiModel2,
        defaultFilters: Boolean,
        count: Boolean,
        fieldsToInclude: Set<Filter>
    ): HashMap<String, String> {
        val defaultFields = when (defaultFilters) {
            true -> setOf(Filter.Category, Filter.Color, Filter.Count, Filter.Price, Filter.Size, Filter.Brand, Filter.Material)
            else -> emptySet()
        }
        // buildSet keeps first-insertion order and drops repeats. Example: defaultFilters false,
        // count true and fieldsToInclude {Price} give {Count, Price}, so the query gets
        // fields=count_filter,price_filter.
        val fields = buildSet {
          addAll(defaultFields)
          if (count) add(Filter.Count)
          addAll(fieldsToInclude)
        }

        val queryParams = getFilterFieldsQueryParams(fields)
        // Sizes come from myFilter only when it is both enabled and switched on; otherwise
        // they come from the size filter selection.
        val size = when (filterUiModel.myFilter?.enabled == true && filterUiModel.myFilter?.switchedOn == true) {
            true -> filterUiModel.myFilter?.sizeSelection
            else -> filterUiModel.sizeFilter?.sizeSelection
        }
        // Prices are sent only when the price filter reports itself modified, so an untouched
        // range adds no bounds. putAll runs last, so its fields entry replaces any same key the
        // builder produced.
        return parametersBuilder.build(
            categoryIds = filterUiModel.categoryFilter?.categoriesSelection,
            colorIds = filterUiModel.colorFilter?.colorSelection?.keys,
            minPrice = filterUiModel.priceFilter?.run { if (isModified()) minPrice else null },
            maxPrice = filterUiModel.priceFilter?.run { if (isModified()) maxPrice else null },
            sizes = size,
            brandIds = filterUiModel.brandFilter?.brandSelection?.keys,
            materials = filterUiModel.materialFilter?.materialSelection?.keys
        ).apply {
            putAll(queryParams)
        }
    }

    companion object {
        fun getFilterFieldsQueryParams(filterFields: Set<Filter>): HashMap<String, String> =
            if (filterFields.isNotEmpty()) {
                hashMapOf(
                    "fields" to filterFields.joinToString(",") { it.fieldName }
                )
            } else {
                // An empty field set adds no fields key at all, rather than an empty value.
                hashMapOf()
            }
    }
}
