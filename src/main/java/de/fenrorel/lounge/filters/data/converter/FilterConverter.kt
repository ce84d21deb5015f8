/*
 * Rebuilds each section of the selected filter model (categories, sizes, colours, brands,
 * materials, price and item count) from a fresh filter response while keeping the user's existing
 * choices. The single method reads the previous selection out of the same object it then
 * overwrites, so every converter call is handed the old selection before that section is replaced.
 * Category, size and colour work goes to injected converters, while brands, materials and price
 * are built inline. A section missing from the response becomes null, which clears that section of
 * the model.
 */
package de.fenrorel.lounge.filters.data.converter

import de.fenrorel.lounge.filters.data.FilterResponse
import filter.ui.model.BrandFilterUiModel
import filter.ui.model.BrandUiModelData
import filter.ui.model.FilterUiModel2
import filter.ui.model.MaterialFilterUiModel
import filter.ui.model.MaterialUiModelData
import filter.ui.model.PriceFilterUiModel
import text.NameFormatter

class FilterConverter(
    private val colorFilterConverter: ColorFilterConverter,
    private val sizeFilterConverter: SizeFilterConverter,
    private val categoriesFilterConverter: CategoriesFilterConverter,
    private val priceFilterConverter: PriceFilterConverter,
    private val brandFilterConverter: BrandFilterConverter,
    private val materialFilterConverter: MaterialFilterConverter
) {
    /**
     * Mutates selectedFilter in place and returns nothing. Callers read the result from the same
     * object they passed in.
     */
    fun applyResponse(
        response: FilterResponse,
        selectedFilter: FilterUiModel2,
        skipSingleBrandCheck: Boolean = false,
        shouldCheckMyFilter: Boolean,
        shouldIncludeExposedCategoryFilter: Boolean = false
    ) {
        // The my-filter state only counts when the caller asks for it. It changes only how the
        // size converter builds its summary text.
        val isMyFilterEnabled = shouldCheckMyFilter && selectedFilter.myFilter?.switchedOn == true

        // Exposed categories are forwarded only when the flag is set. A missing list from the
        // response becomes an empty list, so the category converter never receives null.
        selectedFilter.categoryFilter =
            response.categories?.let {
                categoriesFilterConverter.toCategoriesFilter(
                    categoryFilterResponse = it,
                    preSelectedCategoryIds = selectedFilter.categoryFilter?.categoriesSelection,
                    exposedCategories =
                    if (shouldIncludeExposedCategoryFilter) {
                        response.exposedCategoryFilter ?: emptyList()
                    } else {
                        emptyList()
                    }
                )
            }

        selectedFilter.sizeFilter =
            response.sizeFilterMap?.let {
                sizeFilterConverter.convertSizeFilters(
                    sizeFilterResponseMap = it,
                    currentSelectedFilter = selectedFilter.sizeFilter?.sizeSelection, isMyFilterEnabled = isMyFilterEnabled
                )
            }

        selectedFilter.colorFilter =
            response.colorFilter?.let {
                colorFilterConverter.convertColorFilters(
                    colorFilters = it,
                    checkedColors = selectedFilter.colorFilter?.colorSelection
                )
            }

        // Built into a local value and assigned near the end, so selectedFilter.brandFilter still
        // holds the previous selection for every read in this block.
        val brandFilter =
            response.brandFilter?.run {
                // A lone brand is hidden unless the caller skips this check or that brand is
                // already selected. For example, a response with only brand "X" and no prior
                // selection gives null, but a prior selection containing "X" keeps the filter so
                // the user can still deselect it.
                if (!skipSingleBrandCheck && size == 1 && (
                        selectedFilter.brandFilter == null ||
                            !selectedFilter.brandFilter!!.brandSelection.containsKey(first().brandCode)
                        )
                ) {
                    null
                } else {
                    val currentSelectedFilterBrands = selectedFilter.brandFilter?.brandSelection
                    // A brand counts as selected when its code is a key in the previous selection
                    // map.
                    val brands = map {
                        BrandUiModelData(
                            it.brandCode,
                            it.brandName,
                            (currentSelectedFilterBrands ?: emptyMap()).containsKey(it.brandCode)
                        )
                    }
                    // Rows are sorted by brand name. The summary text joins the selection map's
                    // values with ", ", and it stays null when nothing is selected.
                    BrandFilterUiModel(
                        brandModelDataList = brands.sortedWith(compareBy { it.brandName }),
                        brandSelection = currentSelectedFilterBrands ?: emptyMap(),
                        currentSelection =
                        if (!currentSelectedFilterBrands.isNullOrEmpty()) {
                            currentSelectedFilterBrands.values.joinToString(", ")
                        } else {
                            null
                        }
                    )
                }
            }

        val materialFilter =
            response.materialFilter?.run {
                // The filter is hidden when there is exactly one group and that group has one
                // material or a null material list. One group with two materials, or two groups,
                // still produces a filter.
                if (size == 1 && first().material?.let { it.size == 1 } != false) {
                    null
                } else {
                    val currentSelectedFilterMaterial = selectedFilter.materialFilter?.materialSelection
                    // Flat list in response order. Each group row has 0 and false as its last two
                    // arguments, and each material row has 1 and its selected state.
                    val materials = ArrayList<MaterialUiModelData>()
                    // Each group header is followed by its materials
                    map { group ->
                        materials.add(
                            MaterialUiModelData(group.materialGroupCode, NameFormatter.format(group.materialGroupName), 0, false)
                        )
                        materials.addAll(
                            (group.material ?: emptyList()).map {
                                MaterialUiModelData(
                                    it.materialCode,
                                    NameFormatter.format(it.materialName),
                                    1,
                                    (currentSelectedFilterMaterial ?: emptyMap()).containsKey(it.materialCode)
                                )
                            }
                        )
                    }
                    // The sorted copy is not used; materials keep their group order
                    materials.sortedWith(compareBy { it.materialName })
                    // Unlike the brand filter, materialSelection and currentSelection stay null
                    // when there was no previous material selection.
                    MaterialFilterUiModel(
                        materialModelDataList = materials,
                        materialSelection = currentSelectedFilterMaterial,
                        currentSelection = currentSelectedFilterMaterial?.values?.joinToString(", ")
                    )
                }
            }

        selectedFilter.priceFilter =
            response.priceFilter?.run {
                // Equal bounds, including both being null, leave nothing to choose between, so the
                // price filter is dropped.
                if (min != max) {
                    val minPriceInCents = min ?: 0
                    val maxPriceInCents = max ?: 0
                    // If the user never moved the lower bound (current equals original), it
                    // follows the response's new minimum. Otherwise the user's chosen value is
                    // kept.
                    val currentMinPriceInEuros =
                        if (selectedFilter.priceFilter?.originalMinPrice == selectedFilter.priceFilter?.minPrice) {
                            (min ?: 0) / PriceFilterConverterKt.CENTS_IN_UNIT
                        } else {
                            selectedFilter.priceFilter?.minPrice
                        }
                    val currentMaxPriceInEuros =
                        if (selectedFilter.priceFilter?.originalMaxPrice == selectedFilter.priceFilter?.maxPrice) {
                            (max ?: 0) / PriceFilterConverterKt.CENTS_IN_UNIT
                        } else {
                            selectedFilter.priceFilter?.maxPrice
                        }
                    val originalMinPriceInEuros = minPriceInCents / PriceFilterConverterKt.CENTS_IN_UNIT
                    val originalMaxPriceInEuros = maxPriceInCents / PriceFilterConverterKt.CENTS_IN_UNIT
                    // The constructor takes the response bounds converted out of cents. The
                    // current bounds are set only when both are non-null, which fails when no
                    // previous price filter existed and its stored price is used.
                    PriceFilterUiModel(originalMinPriceInEuros, originalMaxPriceInEuros).apply {
                        if (currentMinPriceInEuros != null && currentMaxPriceInEuros != null) {
                            minPrice = currentMinPriceInEuros
                            maxPrice = currentMaxPriceInEuros
                            // Summary text such as "min-max" appears only when at least one bound
                            // differs from the response range.
                            if (currentMinPriceInEuros != originalMinPriceInEuros ||
                                currentMaxPriceInEuros != originalMaxPriceInEuros
                            ) {
                                currentSelection = "$currentMinPriceInEuros-$currentMaxPriceInEuros"
                            }
                        }
                    }
                } else {
                    null
                }
            }

        selectedFilter.brandFilter = brandFilter
        selectedFilter.materialFilter = materialFilter
        // A missing count is shown as zero items.
        selectedFilter.itemCount = response.count ?: 0
    }
}
