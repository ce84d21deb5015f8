/*
 * Presenter for a category filter screen that keeps CategoryFilter.selectedIds, the header trail
 * and the visible list in step. loadCategories picks a start category, builds the headers and
 * calls refreshCategories. refreshCategories lists the subcategories, adjusts the selection and
 * appends an "all in" entry. clear resets the selection and refreshes again. categoryFilter must
 * be set before any call, and loadCategories must run before clear, since it initializes
 * headerList.
 */
package de.fenrorel.lounge.filters.ui

import androidx.lifecycle.f0_2

import categories.CategoryHelper
import de.fenrorel.lounge.R
import eventtracking.EventTracker
import filtermodel.Category
import filtermodel.CategoryFilter
import filtertracking.FilterTrackerFactory
import presenter.BasePresenter

class CategoriesFilterPresenter(
    private val categoryHelper: CategoryHelper,
    private val filterTrackerFactory: FilterTrackerFactory,
    private val tracker: EventTracker
) : BasePresenter<CategoriesFilterView>() {

    lateinit var categoryFilter: CategoryFilter
    /**
     * Holds the last list shown, including any "all in" entry; it stays null until
     * refreshCategories gets past its early returns.
     */
    var filteredCategories: List<Category>? = null
    var isSingleSelect = false
    lateinit var headerList: ArrayList<Category>
    /**
     * When true, the clear button is enabled only while a listed entry is selected; when false, it
     * is always enabled.
     */
    var hasAllOption = false
    override var campaignId: String? = null

    /**
     * The factory is called on first access, so the campaignId == null flag it receives is fixed
     * then; loadCategories reaches it only while campaignId is set.
     */
    private val trackingHelper = lazy { filterTrackerFactory.create(campaignId == null) }

    enum class CategoriesAction {
        LOAD,
        CLEAR,
        ADD,
        REMOVE
    }

    fun loadCategories() {
        val allCategories = categoryFilter.categories ?: return
        val selectedCategory = (if (categoryFilter.selectedIds.isNotEmpty()) {
            // The first checked category decides the start. If it has no parent, the result is
            // null. If its parent has parentEnabled, the checked category is kept. Otherwise the
            // category whose id is that parent's parentId is used.
            allCategories.firstOrNull { categoryHelper.isChecked(categoryFilter, it) }
                ?.let { checkedCategory ->
                    val parent = categoryHelper.getParent(categoryFilter, checkedCategory)
                    if (parent == null) {
                        null
                    } else if (parent.parentEnabled) {
                        checkedCategory
                    } else {
                        categoryHelper.getCategoryById(categoryFilter, parent.parentId)
                    }
                }
        } else {
            null
        }) ?: findCategoryAtLevel(0)?.also {
            categoryFilter.selectedIds.clear()
            categoryFilter.selectedIds.add(it.id)
        }
        headerList = categoryHelper.getHeaderList(categoryFilter, selectedCategory)

        view().showHeaders(headerList, CategoriesAction.LOAD)
        refreshCategories(selectedCategory, true)
        // Tracking happens only in a campaign and sends the count of listed categories plus
        // headers, with their labels joined by ";". The error is logged only when
        // filteredCategories is null.
        filteredCategories?.let { categories ->
            if (campaignId != null) {
                val filterTracker = trackingHelper.value
                val trackedCategories = categories.plus(headerList)
                filterTracker.trackEvent(
                    filterTracker.createBundle(null, campaignId, trackedCategories.size).apply {
                        putString(
                            "campaign_level_2",
                            trackedCategories.joinToString(separator = ";") { it.label }
                        )
                    },
                    "catalog_filterCategory_click|catalog|filter|Event - Catalog - Filter"
                )
            }
        } ?: tracer().logError("Error fetching category list.", emptyMap())
    }

    /**
     * Removes each ancestor's id, topmost first, and stops when a parentId resolves to nothing;
     * the category's own id is left in place.
     */
    fun deselectParent(category: Category) {
        categoryHelper.getCategoryById(categoryFilter, category.parentId)?.let {
            deselectParent(it)
            categoryFilter.selectedIds.remove(it.id)
        }
    }

    /**
     * Depth-first: the category and every descendant lose their id and their isSelected flag.
     */
    fun deselectChildren(category: Category) {
        categoryFilter.selectedIds.remove(category.id)
        category.isSelected = false
        categoryHelper.getChildren(categoryFilter, category).forEach {
            deselectChildren(it)
        }
    }

    fun clear() {
        // Single select keeps only the first header as the sole selection, and headerList.first()
        // throws if the list is empty. Multi select resets everything, so the refresh below gets
        // null.
        if (isSingleSelect) {
            val defaultSelectedCategory = headerList.first()
            headerList.clear().also { headerList.add(defaultSelectedCategory) }
            categoryFilter.selectedIds = mutableSetOf(defaultSelectedCategory.id)
            view().showHeaders(headerList, CategoriesAction.REMOVE)
        } else {
            categoryFilter.reset()
            headerList.clear()
            view().showHeaders(headerList, CategoriesAction.CLEAR)
        }
        refreshCategories(headerList.firstOrNull(), false)
    }

    fun refreshCategories(
        selectedCategory: Category?,
        isBtnAllSelected: Boolean
    ) {

        // tracking only if not in campaign
        if (campaignId == null && selectedCategory != null) {
            // For example, a level 0 category tracks level 2 and a level 1 category tracks level
            // 3; deeper levels track nothing.
            val level = selectedCategory.level + 1 + 1
            when (level) {
                2 -> trackLevel2()
                3 -> trackLevel3()
            }
        }

        var firstLevelCategories = categoryHelper.getSubcategories(categoryFilter, selectedCategory)

        // Both empty cases return before filteredCategories or the view change; only the case with
        // no selected category is logged.
        if (firstLevelCategories.isEmpty() && selectedCategory == null) {
            tracer().logError("empty first level categories", emptyMap())
            return
        }
        if (firstLevelCategories.isEmpty()) {
            return
        }

        if (isBtnAllSelected) {
            firstLevelCategories.forEach { category ->
                val categoryHierarchyLeaves =
                    categoryHelper.getHierarchyLeaves(categoryFilter, category)
                category.isSelected =
                    categoryHierarchyLeaves.any { categoryHelper.isChecked(categoryFilter, it) } ||
                        categoryHelper.isChecked(categoryFilter, category)
            }
        } else {
            // The selected category becomes the only selection in its chain: its descendants and
            // ancestors are removed and its own id is added. Without a selected category, every id
            // is cleared.
            if (selectedCategory != null) {
                categoryHelper.getChildren(categoryFilter, selectedCategory).forEach { category ->
                    deselectChildren(category)
                }
                deselectParent(selectedCategory)
                categoryFilter.selectedIds.add(selectedCategory.id)
            } else {
                categoryFilter.selectedIds.clear()
            }
        }

        // The "all in" entry borrows the first subcategory's parentId and level and goes at the
        // end of the list.
        if (selectedCategory != null && firstLevelCategories.isNotEmpty()) {
            val allInTitle = f0_2.A(resources().getString(R.string.filters_all_in_title), selectedCategory.label)

            val allInCategory = firstLevelCategories[0].let {
                Category(
                    it.parentId,
                    it.parentId,
                    allInTitle,
                    0,
                    false,
                    false,
                    it.level
                )
            }

            allInCategory.apply {
                // It is marked selected exactly when no subcategory is, unless hasAllOption and
                // isBtnAllSelected are both true.
                if (!hasAllOption || !isBtnAllSelected) {
                    this.isSelected =
                        firstLevelCategories.none { category -> category.isSelected }
                }
            }

            firstLevelCategories = firstLevelCategories.plus(listOf(allInCategory))
        }
        filteredCategories = firstLevelCategories
        view().showCategories(firstLevelCategories)
        view().setClearButtonEnabled(
            when {
                hasAllOption -> filteredCategories?.any { it.isSelected } == true
                else -> true
            }
        )
    }

    // descends while a level holds exactly one counted category that has children
    private fun findCategoryAtLevel(level: Int): Category? {
        // For example, if level 0 holds only A, which is counted, has parentEnabled and has
        // children, and level 1 holds two counted categories, the recursion returns null and A is
        // returned. The next level is filtered by level only, not by parent.
        val categories = categoryFilter.categories.orEmpty().filter {
            it.level == level && it.count != null
        }
        if (categories.size == 1) {
            if (categories[0].parentEnabled && categoryHelper.getChildren(categoryFilter, categories[0]).isNotEmpty()) {
                return findCategoryAtLevel(level + 1) ?: categories[0]
            }
        }
        return null
    }

    private fun trackLevel2() {
        tracker.track(
            "crossCampaignFilter_lvl2_shown|Cross Campaign Filter|lvl2|Tag_GA_crossCampaignFilters",
            "app.screen.filterList",
            null
        )
    }

    private fun trackLevel3() {
        tracker.track(
            "crossCampaignFilter_lvl3_shown|Cross Campaign Filter|lvl3|Tag_GA_crossCampaignFilters",
            "app.screen.filterList",
            null
        )
    }
}
