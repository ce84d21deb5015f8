package exposedfilters

import filter.ui.model.ExposedCategoryUiModel

/**
 * Lays the exposed categories out in lines, one per category level from the top (a null level
 * counts as 0), each in the order given.
 */
fun arrangeExposedCategories(categories: List<ExposedCategoryUiModel>): List<List<ExposedCategoryUiModel>> =
    categories.groupBy { it.level ?: 0 }.toSortedMap().values.toList()
