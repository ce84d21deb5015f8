/*
 * Turns a category tree response and a list of exposed categories into a CategoryFilterUiModel.
 * The tree is flattened depth-first by the companion's recursive addCategoryItems into a row list
 * that starts with an "all items" row, and preselected ids are kept only if a row has that id.
 * Exposed categories are validated, converted and grouped into lines. A text summary of the
 * selection is then built with the tree processor's isSelected, resolveRootCategory and
 * getCategoryPath. Bad data is reported to the watchdog instead of thrown.
 */
package de.fenrorel.lounge.filters.data.converter

import app.category.CategoryFilterKt as CategoryFilterTreeProcessor
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.R
import de.fenrorel.lounge.featureconfig.CatalogConfig
import de.fenrorel.lounge.filters.data.CategoryFilterResponse
import de.fenrorel.lounge.filters.data.ExposedCategoryResponse
import de.fenrorel.lounge.filters.data.ExposedCategoryState
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import exposedfilters.arrangeExposedCategories
import filter.ui.model.CategoriesUiModelData
import filter.ui.model.CategoryFilterUiModel
import filter.ui.model.ExposedCategoryUiModel
import filter.ui.model.ExposedFiltersUiModel
import app.resources2.ResourceText

class CategoriesFilterConverter(
    private val resourceProvider: ResourceText,
    private val categoriesFilterTreeProcessor: CategoryFilterTreeProcessor,
    private val watchdog: Watchdog,
    private val featureConfigService: FeatureConfigService,
) {
    private companion object {
        const val EXPOSED_CATEGORY_ID = "exposed_category.id"

        const val EXPOSED_CATEGORY_NAME = "exposed_category.name"

        const val EXPOSED_CATEGORY_PARENT_ID = "exposed_category.parent_id"

        const val EXPOSED_CATEGORY_COUNT = "exposed_category.count"

        /**
         * Pre-order walk: each node is appended before its children, and each child gets this
         * node's id as parentId and level + 1. Nodes below level 3 are dropped together with their
         * subtrees. For example, a level-0 node with children becomes a header with type 1 and
         * isParent true, while a level-2 node with children gets type 2 and no expand button.
         */
        private fun addCategoryItems(
            parentCategoryId: String,
            categoryFilterResponse: CategoryFilterResponse,
            list: ArrayList<CategoriesUiModelData>,
            preSelectedCategoryIds: Set<String>?,
            level: Int,
        ) {
            if (level <= 3) {
                val subCategories = categoryFilterResponse.subCategories
                // Only a null list counts as a leaf, so an empty list still makes the node
                // expandable when level < 2.
                val hasSubCategories = subCategories != null
                val showExpandButton = hasSubCategories && level < 2
                val categoryItem = CategoriesUiModelData(
                    categoryId = categoryFilterResponse.id.toString(),
                    categoryName = categoryFilterResponse.name ?: "",
                    count = categoryFilterResponse.count,
                    isHeader = level < 1,
                    parentId = parentCategoryId,
                    isParent = showExpandButton,
                    level = level,
                    iconUrl = categoryFilterResponse.iconUrl,
                    type = if (showExpandButton) 1 else 2,
                    isSelected = preSelectedCategoryIds.orEmpty().contains(categoryFilterResponse.id.toString())
                )
                list.add(categoryItem)

                subCategories?.forEach {
                    addCategoryItems(categoryItem.categoryId, it, list, preSelectedCategoryIds, level + 1)
                }
            }
        }
    }

    fun toCategoriesFilter(
        categoryFilterResponse: CategoryFilterResponse,
        preSelectedCategoryIds: Set<String>?,
        exposedCategories: List<ExposedCategoryResponse>
    ): CategoryFilterUiModel {
        val subCategories = categoryFilterResponse.subCategories
        val categoriesModelDataList = arrayListOf<CategoriesUiModelData>()
        // Synthetic first row that reuses the root's id with the localized "all items" label and
        // parent "0". It is never marked selected and has no count.
        categoriesModelDataList += CategoriesUiModelData(
            categoryId = categoryFilterResponse.id.toString(),
            categoryName = resourceProvider.getString(R.string.category_filter_all_items),
            count = null,
            iconUrl = categoryFilterResponse.iconUrl,
            parentId = "0",
            isHeader = true,
            isParent = true,
            level = 0,
            type = 1,
            isSelected = false
        )
        if (subCategories != null) {
            subCategories.forEach {
                // Top-level children start at level 0, so they become header rows below the
                // synthetic root row.
                addCategoryItems(categoryFilterResponse.id.toString(), it, categoriesModelDataList, preSelectedCategoryIds, 0)
            }
        } else {
            // With no subcategories, the list holds only the "all items" row and the problem is
            // only logged.
            watchdog.warning("category filter parsing error", mapOf("categoryId" to categoryFilterResponse.id.toString()))
        }
        // filter out possible preselected category ids which couldn't be found
        val matchingPreselectedIds = preSelectedCategoryIds
            ?.filter { id -> categoriesModelDataList.any { it.categoryId == id } }
            ?.toSet()
            ?: mutableSetOf()
        // remove duplicates
        val distinctExposedCategories = exposedCategories.distinctBy { it.id }

        // Entries that lack an id, name, parentId or count are reported and dropped here.
        val exposedCategoriesUi = distinctExposedCategories.mapNotNull { it.toUiModel(watchdog) }

        // A null level counts as 0, so it belongs to the first line. Lines are split where the
        // level reaches exposedFiltersLineLevel.
        val selectedOnFirstLineCount = exposedCategoriesUi.count {
            it.isSelected && (it.level ?: 0) < exposedFiltersLineLevel
        }
        // with more than one selection on the first line, first-line categories go before the rest
        val exposedItems = if (selectedOnFirstLineCount > 1) {
            // partition keeps the input order within each group. For example, levels [0, 2, 1]
            // with a line level of 2 give [[0, 1], [2]].
            val (firstLine, otherLines) = exposedCategoriesUi.partition { (it.level ?: 0) < exposedFiltersLineLevel }
            listOf(firstLine, otherLines)
        } else {
            arrangeExposedCategories(exposedCategoriesUi)
        }

        val exposedFiltersUi = ExposedFiltersUiModel(exposedItems)
        val categoryFilterUiModel = CategoryFilterUiModel(
            categoriesModelDataList = categoriesModelDataList,
            categoriesSelection = matchingPreselectedIds,
            exposedCategories = exposedFiltersUi
        )

        val categories = categoryFilterUiModel.categoriesModelDataList
        // The first selected row in list order is resolved to its root. If nothing is selected,
        // both this value and currentSelection stay null.
        val rootCategory = categories
            ?.firstOrNull { categoriesFilterTreeProcessor.isSelected(categoryFilterUiModel, it) }
            ?.let { categoriesFilterTreeProcessor.resolveRootCategory(categoryFilterUiModel, it) }
        // lists the selected categories when several deeper categories are selected
        val selectionSummary = categories?.let { items ->
            val firstSelected = items.firstOrNull { categoriesFilterTreeProcessor.isSelected(categoryFilterUiModel, it) }
            // A summary is built only when the first selected row is at level 2 or deeper and more
            // than one id is selected. For example, selected rows "Boots" and "Sneakers" give
            // "[Boots, Sneakers]".
            if (firstSelected != null && firstSelected.level >= 2 && categoryFilterUiModel.categoriesSelection.size > 1) {
                items.filter { categoriesFilterTreeProcessor.isSelected(categoryFilterUiModel, it) }
                    .joinToString(", ", "[", "]") { it.categoryName }
            } else {
                null
            }
        }
        val currentSelection = rootCategory?.let { root ->
            val path = categoriesFilterTreeProcessor.getCategoryPath(categoryFilterUiModel, root)
            // With a summary, the last path entry is replaced by the bracketed list. A path of
            // Women, Shoes, Boots then becomes "Women, Shoes, [Boots, Sneakers]".
            if (selectionSummary == null) {
                path.joinToString(", ") { it.categoryName }
            } else {
                if (path.isNotEmpty()) {
                    path.removeAt(path.lastIndex)
                }
                "${path.joinToString(", ") { it.categoryName }}, $selectionSummary"
            }
        }
        // Only currentSelection differs from the model built above.
        return categoryFilterUiModel.copy(currentSelection = currentSelection)
    }

    private fun ExposedCategoryResponse.toUiModel(watchdog: Watchdog): ExposedCategoryUiModel? {
        // Only these four fields are checked; level and state may still be null.
        val missingData = listOf(id, name, parentId, count).any { it == null }
        if (missingData) {
            reportDataInconsistency(watchdog)
            return null
        }
        return ExposedCategoryUiModel(
            id = requireNotNull(id).toString(),
            name = requireNotNull(name),
            count = requireNotNull(count),
            parentId = parentId.takeIf { it != -1 }?.toString(),
            level = level,
            isSelected = state == ExposedCategoryState.SELECTED
        )
    }

    /**
     * toString puts the literal "null" into the tags for the missing fields.
     */
    private fun ExposedCategoryResponse.reportDataInconsistency(watchdog: Watchdog) {
        watchdog.error(
            message = "Missing data in exposed category",
            tags = mapOf(
                EXPOSED_CATEGORY_ID to id.toString(),
                EXPOSED_CATEGORY_NAME to name.toString(),
                EXPOSED_CATEGORY_PARENT_ID to parentId.toString(),
                EXPOSED_CATEGORY_COUNT to count.toString(),
            ),
        )
    }

    /**
     * The config is loaded once, on first access, and then reused. It is never loaded if no
     * exposed category survives conversion, because the count lambda never runs.
     */
    private val exposedFiltersLineLevel by lazy {
        (featureConfigService.loadFeatureConfig(CatalogConfig).exposedFiltersSecondLineLevel)
    }
}
