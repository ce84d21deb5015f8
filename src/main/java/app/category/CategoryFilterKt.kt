/*
 * Helpers over a flat list of categories, where each category points to its parent by parentId and
 * carries a level, plus a list of selected ids, answer questions about the category tree for a
 * filter screen. Lookups by id go through findCategory, which is a linear scan, and selection
 * checks go through isSelected. getDeepestCategories is the hub. It picks the selected categories
 * at the greatest selected level and, through resolveCategories, folds a fully selected sibling
 * group into its parent. formatSelection, getSelectionLabel and the wrapper class build on its
 * result, and the class only forwards to the top-level functions.
 */
package app.category

import filter.ui.model.CategoriesUiModelData
import filter.ui.model.CategoryFilterUiModel
import resources.ResourceProvider

/**
 * A null receiver gives an empty list. With no topCategory, it returns header entries whose
 * parentId is not the string "0". Otherwise it returns only the direct children of topCategory,
 * not deeper descendants.
 */
internal fun List<CategoriesUiModelData>?.selectByParent(topCategory: CategoriesUiModelData?): List<CategoriesUiModelData> {
    return this?.let {
        it.filter { category ->
            if (topCategory == null) {
                category.isHeader && category.parentId != "0"
            } else {
                category.parentId == topCategory.categoryId
            }
        }
    } ?: emptyList()
}

fun categoryLabels(userState: CategoryFilterUiModel?): Map<String, String>? {
    if(userState == null)
        return null

    val userStateIds = mutableListOf<String>()
    val categoryFilters = userState.categoriesModelDataList ?: emptyList()

    // Keeps selection order and drops ids that are missing from the list or belong to header
    // entries, so only resolvable non-header selections get a label.
    userState.categoriesSelection.forEach { selectedId ->
        val category = categoryFilters.firstOrNull { it.categoryId == selectedId }
        if (category != null && !category.isHeader) {
            userStateIds.add(selectedId)
        }
    }

    // Duplicate ids in the selection collapse into one entry, because associate keys by id.
    val userStateWithNames: Map<String, String> = userStateIds.associate { id ->
        val categoryName = findCategory(id, userState)?.categoryName ?: ""

        id to categoryName
    }
    return userStateWithNames
}

fun getSelectedCategories(userState: CategoryFilterUiModel?): Map<String, String>? {
    if(userState == null)
        return null

    val userStateItems = mutableListOf<CategoriesUiModelData>()
    val categoryFilters = userState.categoriesModelDataList

    // Selected ids with no matching entry are dropped here.
    userState.categoriesSelection.mapNotNullTo(userStateItems) { selectedId ->
        categoryFilters?.firstOrNull { it.categoryId == selectedId }
    }

    val intermediateFilteredCategory = mutableListOf<CategoriesUiModelData>()

    // Headers stay as they are, and any other selection is replaced by its parent or dropped when
    // no parent is found. Example: selecting children C1 and C2 of header H gives H twice, which
    // the map below reduces to a single H entry.
    userStateItems.mapNotNullTo(intermediateFilteredCategory) { selectedCategory ->
        if(selectedCategory.isHeader) {
            selectedCategory
        }
        else {
            categoryFilters?.firstOrNull { it.categoryId == selectedCategory.parentId }
        }
    }

    val userStateWithNames: Map<String, String> = intermediateFilteredCategory.associate { selectedCategory ->
        selectedCategory.categoryId to selectedCategory.categoryName
    }
    return userStateWithNames
}

fun categoryLabelMap(userState: CategoryFilterUiModel?): Map<String, String>? {
    if(userState == null)
        return null

    // Unlike categoryLabels, every selected id gets an entry, including headers and ids missing
    // from the list, which map to "".
    val userStateWithNames: Map<String, String> = userState.categoriesSelection.associate {
        val id = it
        val categoryName = findCategory(id, userState)?.categoryName ?: ""

        id to categoryName
    }
    return userStateWithNames.toMap()
}

fun findCategory(id: String, categoryFilter: CategoryFilterUiModel): CategoriesUiModelData? =
    categoryFilter.categoriesModelDataList?.firstOrNull { it.categoryId == id }

/**
 * The output is the path names joined by ";", then a ";" only when the path is non-empty, then the
 * deepest names joined by ",". For path names A and B and deepest names X and Y, that is
 * "A;B;X,Y". With nothing selected, the result is empty.
 */
fun formatSelection(categoryFilter: CategoryFilterUiModel): String {
    val deepestCategories = categoryFilter.getDeepestCategories()
    val initCategory = deepestCategories.firstOrNull()
    // Path runs root-first from the first deepest category. Sorting then orders it by level.
    val categoryPath = getCategoryPath(categoryFilter, initCategory)
        .apply { sortBy { it.level } }

    return buildString {
        append(
            categoryPath.joinToString(";") { it.categoryName.orEmpty() }
        )
        append(
            categoryPath.takeIf { it.isNotEmpty() }?.let { ";" }.orEmpty()
        )
        append(
            deepestCategories.joinToString(",") { it.categoryName.orEmpty() }
        )
    }
}

internal fun getDescendants(
    categoryFilter: CategoryFilterUiModel,
    topCategory: CategoriesUiModelData?,
): List<CategoriesUiModelData> {
    // The walk is depth-first and pre-order: each child is followed by its whole subtree before
    // the next sibling. Example: top T with children A (which has child A1) and B gives A, A1, B,
    // with T itself left out. A null top gives an empty list.
    return topCategory?.let { category ->
        val childList = categoryFilter.categoriesModelDataList
            ?.filter { it.parentId == category.categoryId }
            .orEmpty()

        buildList {
            for (child in childList) {
                addAll(listOf(child) + getDescendants(categoryFilter, child))
            }
        }
    }.orEmpty()
}

internal fun getSelectionLabel(categoryFilter: CategoryFilterUiModel, resourceProvider: ResourceProvider): String? {
    val deepestCategories = categoryFilter.getDeepestCategories()

    // More than one deepest category gives the shared multiple-selection text, exactly one gives
    // its name, and none gives null.
    return if (deepestCategories.size > 1) {
        resourceProvider.getString(R.string.category_filter_multiple_selected)
    } else {
        deepestCategories.firstOrNull()?.categoryName
    }
}

fun CategoryFilterUiModel?.getDeepestCategories(): List<CategoriesUiModelData> {
    val categoriesToResolve = this?.categoriesModelDataList
    if(this == null || categoriesToResolve == null)
        return emptyList()

    // This is the greatest level among selected categories, or null when no selected id is in the
    // list.
    val deepestLevel: Int? = this.categoriesModelDataList
        ?.filter { isSelected(this, it) }
        ?.maxOfOrNull { it.level }

    if(deepestLevel != null) {
        // Ids are matched at that level only, in selection order, so selected ancestors at
        // shallower levels are left out.
        val deepestCategories: List<CategoriesUiModelData> = this.categoriesSelection
            .mapNotNull { selectedId ->
                categoriesToResolve
                    .find { it.categoryId == selectedId && it.level == deepestLevel }
            }

        return resolveCategories(categoriesToResolve, deepestCategories)
    }
    else
        return emptyList()
}

// When every sibling under one parent is selected, the parent stands for the whole group.
internal fun resolveCategories(
    categoriesModelDataList: List<CategoriesUiModelData>,
    selectedCategories: List<CategoriesUiModelData>,
): List<CategoriesUiModelData> {
    // This step is skipped for an empty selection and for a lone level-0 category, which has no
    // parent to fold into. Only the last entry's parent is checked, and only counts are compared.
    // Example: parent P with children C1 and C2 both selected gives [P], while selecting one of
    // them leaves it unchanged. The call to first below throws NoSuchElementException if that
    // parent id is not in the list.
    if (selectedCategories.isNotEmpty() && (selectedCategories.size != 1 || selectedCategories.last().level != 0)) {
        val parentId = selectedCategories.last().parentId
        val numSiblings = categoriesModelDataList.count { it.parentId == parentId }
        val complete = selectedCategories.size == numSiblings

        if (complete) {
            val parentCategory = categoriesModelDataList.first { it.categoryId == selectedCategories.last().parentId }
            return listOf(parentCategory)
        }
    }
    return selectedCategories
}

// Walks up the parent chain until a category of level 0 to 2 is reached.
internal fun CategoryFilterUiModel.resolveRootCategory(selectedCategory: CategoriesUiModelData?): CategoriesUiModelData? {
    // A null category, a null level or a missing parent ends the walk with null. Example: a
    // level-4 category climbs to its level-3 parent and returns the level-2 grandparent.
    val category = selectedCategory ?: return null
    val level = category.level ?: return null

    return if(level in 0 until 3)
        category
    else {
        val parent = findCategory(category.parentId, this)
        resolveRootCategory(parent)
    }
}

/**
 * The function recurses up to the root before adding, so the list comes out root-first. A category
 * with a null or zero count is left out, but the walk still goes on through its parent, and a
 * parent id not found in the list ends the walk.
 */
internal fun getCategoryPath(categoryFilter: CategoryFilterUiModel, category: CategoriesUiModelData?): ArrayList<CategoriesUiModelData> {
    return when(category) {
        null -> arrayListOf()
        else -> {
            val parentCategory = findCategory(category.parentId, categoryFilter)
            getCategoryPath(categoryFilter, parentCategory).apply {
                if(category.count != null && category.count != 0)
                    add(category)
            }
        }
    }
}

/**
 * Only direct children at level 3 count. The result is null, not an empty list, when there are
 * none or when the filter or its list is null.
 */
internal fun CategoryFilterUiModel?.findLevelThreeChildren(parentCategory: CategoriesUiModelData): List<CategoriesUiModelData>? {
    val children = this?.categoriesModelDataList?.filter { it.level == 3 && it.parentId == parentCategory.categoryId }
    return children.takeIf { !it.isNullOrEmpty() }
}

/**
 * Null when the filter or its list is null; otherwise the selected level-2 categories, possibly an
 * empty list.
 */
internal fun CategoryFilterUiModel?.getSecondLevelCategories(): List<CategoriesUiModelData>? {
    return if (this == null)
        null
    else {
        categoriesModelDataList
            ?.filter { isSelected(this, it) && it.level == 2 }
    }
}

/**
 * True only when at least two selected categories sit at level 2; a null filter or list counts as
 * having none.
 */
internal fun CategoryFilterUiModel?.hasMultipleSecondLevel(): Boolean {
    return if(this == null)
        false
    else {
        categoriesModelDataList.orEmpty()
            .count { isSelected(this, it) && it.level == 2 } > 1
    }
}

/**
 * A category counts as selected only by its own id, not through a selected ancestor.
 */
internal fun isSelected(categoryFilter: CategoryFilterUiModel, category: CategoriesUiModelData) =
    categoryFilter.categoriesSelection.contains(category.categoryId)

/**
 * The functions above as an injectable object: the filter view models, converters and the catalog
 * navigator take one of these and call the category tree helpers through it.
 */
class CategoryFilterKt(val kind: Int = 0) {

    // These calls use the full package path because each member shares its name with a top-level
    // function, and an unqualified call inside the class would resolve to the member itself and
    // recurse.
    fun isSelected(categoryFilter: CategoryFilterUiModel, category: CategoriesUiModelData) =
        app.category.isSelected(categoryFilter, category)

    fun findCategory(id: String, categoryFilter: CategoryFilterUiModel) = app.category.findCategory(id, categoryFilter)

    fun resolveRootCategory(categoryFilter: CategoryFilterUiModel, category: CategoriesUiModelData?) =
        categoryFilter.resolveRootCategory(category)

    fun getCategoryPath(categoryFilter: CategoryFilterUiModel, category: CategoriesUiModelData?) =
        app.category.getCategoryPath(categoryFilter, category)

    fun selectByParent(parentList: List<CategoriesUiModelData>?, parent: CategoriesUiModelData?) =
        parentList.selectByParent(parent)

    fun getDescendants(categoryFilter: CategoryFilterUiModel, category: CategoriesUiModelData?) =
        app.category.getDescendants(categoryFilter, category)

    fun formatSelection(categoryFilter: CategoryFilterUiModel) = app.category.formatSelection(categoryFilter)

    fun getSelectionLabel(categoryFilter: CategoryFilterUiModel, resourceProvider: ResourceProvider) =
        app.category.getSelectionLabel(categoryFilter, resourceProvider)

    /** The ids of the deepest selected categories (a product page opened from the catalog tracks them). */
    fun categoryIds(categoryFilter: CategoryFilterUiModel) = categoryFilter.getDeepestCategories().map { it.categoryId }

    /** The names along the path to the first deepest selected category, top level first. */
    fun categoryPath(categoryFilter: CategoryFilterUiModel) =
        app.category.getCategoryPath(categoryFilter, categoryFilter.getDeepestCategories().firstOrNull()).map { it.categoryName }
}
