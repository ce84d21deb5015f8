/*
 * Drives a categories filter screen that walks down a category tree. One MutableStateFlow of
 * CategoriesFilterUiState holds the filter model, whose categoryFilter carries the full category
 * list and the selection set, plus the shown list, a header-path event and button flags.
 * getCurrentFilterModel reads the model back from that state. refreshCategories loads the category
 * filter when needed. loadCategoryHeader then picks the current category, builds headerList as its
 * path and calls updateCategoryList, which shows that category's children with an added "all in"
 * row and requests an item count. Taps on rows and headers and resets all rewrite the same state.
 * headerList must be assigned by loadCategoryHeader before row or header taps use it.
 */
package de.fenrorel.lounge.filters.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cart.popup.PromiseTracker
import app.filter.coroutine.getCategoryFilter
import app.category.CategoryFilterKt
import app.customer.sync.GaEvent2
import app.customer.sync.ScreenViewEvent
import app.di3.ExpandedFactory
import app.talvonex.FilterTracker
import app.filter.coroutine.ServiceBundle
import app.filters2.FilterCountPresenter
import app.filters2.FilterItemCountState
import app.helpers.TaggedWrapper
import app.internal.SharedTaskHolder
import app.reminder.ui.ReminderUiUtils
import app.resources2.ResourceText
import app.ui.base.Preconditions as Tracker
import de.fenrorel.lounge.R
import de.fenrorel.lounge.filters.ui.model.CategoriesAction
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import filter.ui.model.CategoriesFilterUiState
import filter.ui.model.CategoriesUiModelData
import filter.ui.model.FilterUiModel2
import filter.ui.model.ShowHeadersEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CategoriesFilterViewModel(
    val categoryHelper: CategoryFilterKt,
    private val filterTrackerFactory: ExpandedFactory,
    val tracker: PromiseTracker,
    internal val categoryRepository: ServiceBundle,
    private val resourceProvider: ResourceText,
    internal val errorMapper: TaggedWrapper,
    private val watchdog: Watchdog,
    taskHolder: SharedTaskHolder,
    uiPreconditions: Tracker,
    savedStateHandle: SavedStateHandle
) : FilterCountPresenter(uiPreconditions, taskHolder) {

    /**
     * The rows currently shown: the open category's children, plus the "all in" row when a
     * category is open. It stays null until updateCategoryList first assigns it, and it is
     * mirrored into uiModel.
     */
    internal var categories: List<CategoriesUiModelData>? = null

    /**
     * Construction throws if CURRENT_FILTER_MODEL is missing. The item count starts as the model's
     * own count. Both buttons start disabled until a list with a ticked row is shown.
     */
    internal val uiState =
        requireNotNull(savedStateHandle.get<FilterUiModel2>("CURRENT_FILTER_MODEL")).let { currentFilter ->
            MutableStateFlow(
                CategoriesFilterUiState(
                    uiModel = null,
                    showHeadersEvent = null,
                    currentFilter = currentFilter,
                    isFilterItemCountLoading = false,
                    totalItemCount = currentFilter.itemCount,
                    fullScreenError = null,
                    errorMessage = null,
                    isShowResultsButtonEnabled = false,
                    isResetEnabled = false,
                )
            )
        }

    val uiStateFlow = uiState.asStateFlow()

    internal val isFromSolnoMex: Boolean =
        savedStateHandle.get<Boolean>("isFromSolnoMex") ?: false
    internal val isFromCcfCatalog: Boolean =
        savedStateHandle.get<Boolean>("isFromCcfCatalog") ?: false
    private val isFromBrandCatalog: Boolean =
        savedStateHandle.get<Boolean>("isFromBrandCatalog") ?: false

    private val campaignId: String? = savedStateHandle.get<String>("CAMPAIGN_ID")
    val searchPhrase: String? = savedStateHandle.get<String>("SEARCH_PHRASE")

    /**
     * Created on first use, in loadCategoryHeader, and only when a campaign id exists.
     */
    val catalogTracker: Lazy<FilterTracker> =
        lazy { filterTrackerFactory.create(campaignId == null, isFromBrandCatalog, searchPhrase != null) }

    /**
     * The opened categories shown as headers. onCategoryClicked appends to it, onHeaderClicked
     * truncates it, resetHeaderList leaves it at most one entry, and loadCategoryHeader replaces
     * it.
     */
    lateinit var headerList: ArrayList<CategoriesUiModelData>

    val isHeaderListInitialized: Boolean
        get() = this::headerList.isInitialized

    override fun getCampaignId(): String? = campaignId

    override fun getFilterQuery(): String? = searchPhrase

    /**
     * Same folding as the brand screen: the previous total stays while fetching or after a
     * failure.
     */
    override fun render(state: FilterItemCountState) {
        val failure = state.failure
        val fetching = state.isFetching
        uiState.update { current ->
            current.copy(
                isFilterItemCountLoading = fetching,
                totalItemCount = if (fetching || failure != null) current.totalItemCount else state.itemCount,
                errorMessage = if (failure != null) errorMapper.errorMessage(failure) else null
            )
        }
    }

    /**
     * Only the full-screen error is set; the list, headers and buttons keep their state.
     */
    override fun onError(e: Throwable) {
        uiState.update { current -> current.copy(fullScreenError = errorMapper.errorMessage(e)) }
    }

    fun getCurrentFilterModel(): FilterUiModel2 =
        uiStateFlow.value.currentFilter

    /**
     * Drills down while a level holds exactly one counted category that has children in the list,
     * and returns the deepest such category. Example: level 0 has only "Women", counted and with
     * children, while level 1 has "Shoes" and "Bags". The call for level 1 returns null, so
     * "Women" is returned.
     */
    fun findCategoryAtLevel(level: Int): CategoriesUiModelData? {
        val categoryFilter = getCurrentFilterModel().categoryFilter ?: return null
        val categories = categoryFilter.categoriesModelDataList.orEmpty()
        // Rows with a null count are ignored, so only counted rows decide whether a level is
        // unambiguous.
        val categoriesAtSameLevel = categories.filter { it.level == level && it.count != null }

        if (categoriesAtSameLevel.size != 1) return null
        val categoryAtThisLevel = categoriesAtSameLevel.firstOrNull() ?: return null
        if (!categoryAtThisLevel.isParent) return null

        if (categories.none { it.parentId == categoryAtThisLevel.categoryId }) return null

        // A deeper match wins, and this level's single category is the fallback.
        return findCategoryAtLevel(level + 1) ?: categoriesAtSameLevel.firstOrNull()
    }

    /**
     * With a selection, this takes the first selected row in list order and resolves its root
     * through the helper. If the root has children, the selected row itself is the result.
     * Otherwise the result is the category found by the root's parentId. A null root gives null.
     * Without a result, the single unambiguous category from the top is used. Throws when the
     * model has no categoryFilter.
     */
    fun findCurrentCategory(): CategoriesUiModelData? {
        val categoryFilter = requireNotNull(getCurrentFilterModel().categoryFilter)

        var currentCategory: CategoriesUiModelData? = null

        if (categoryFilter.categoriesSelection.isNotEmpty()) {
            val firstSelected = categoryFilter.categoriesModelDataList
                ?.firstOrNull { categoryHelper.isSelected(categoryFilter, it) }

            if (firstSelected != null) {
                val rootCategory = categoryHelper.resolveRootCategory(categoryFilter, firstSelected)

                currentCategory = when {
                    rootCategory == null -> null
                    rootCategory.isParent -> firstSelected
                    else -> categoryHelper.findCategory(rootCategory.parentId, categoryFilter)
                }
            }
        }

        if (currentCategory == null) {
            currentCategory = findCategoryAtLevel(0)
        }

        return currentCategory
    }

    fun refreshCategories(forceRefresh: Boolean) {
        val isCategoryFilterLoaded = getCurrentFilterModel().categoryFilter?.categoriesModelDataList != null
        // Without forceRefresh, an already loaded list skips the repository.
        if (!forceRefresh && isCategoryFilterLoaded) {
            loadCategoryHeader()
        } else {
            launchSafely(viewModelScope) {
                val categoryFilter =
                    categoryRepository.getCategoryFilter(getCurrentFilterModel(), campaignId, searchPhrase)
                // The new categoryFilter must be in the state before loadCategoryHeader, because
                // that method reads it back through getCurrentFilterModel.
                uiState.update { it.copy(currentFilter = it.currentFilter.copy(categoryFilter = categoryFilter)) }
                loadCategoryHeader()
            }
        }
    }

    fun loadCategoryHeader() {
        // With no category filter, or a filter whose list is null, nothing changes.
        val categoryFilter = getCurrentFilterModel().categoryFilter ?: return
        if (categoryFilter.categoriesModelDataList != null) {
            val category = findCurrentCategory()
            // headerList is replaced by a new path on every load and announced as LOAD.
            headerList = categoryHelper.getCategoryPath(categoryFilter, category)
            emitHeaderAction(headerList, CategoriesAction.LOAD)
            // Mandatory mode ticks children from the stored selection, including selected
            // descendants, instead of clearing it.
            updateCategoryList(category, isMandatory = true)

            // categories stays null, or keeps its old value, when updateCategoryList returned
            // early on an empty list.
            val currentLevelCategories = categories
            if (currentLevelCategories != null) {
                // Tracking needs a campaign id. The count sent is the shown rows plus the headers,
                // so 3 rows and 1 header give 4. campaign_level_2 holds all their ids joined with
                // semicolons.
                campaignId?.let { campaignId ->
                    val filterTracker = catalogTracker.value
                    val updatedCategoriesState = currentLevelCategories + headerList
                    val properties = FilterTracker.buildCategoryBundle(
                        null,
                        campaignId,
                        updatedCategoriesState.size
                    ).apply {
                        putString(
                            "campaign_level_2",
                            with(FilterTracker) { updatedCategoriesState.map { it.categoryId }.joinWithSemicolons() }
                        )
                    }
                    filterTracker.sendEvent(
                        properties,
                        "catalog_filterCategory_click|catalog|filter|Event - Catalog - Filter"
                    )
                }
            } else {
                watchdog.error("Error fetching category list.")
            }
        }
    }

    /**
     * Removes categoryId from the selection set and unticks that row in the shown rows. uiModel in
     * the state is not rebuilt here.
     */
    fun selectCategoryById(categoryId: String) {
        val categoryFilter = requireNotNull(getCurrentFilterModel().categoryFilter)
        uiState.update { current ->
            current.copy(
                currentFilter = current.currentFilter.copy(
                    categoryFilter = categoryFilter.copy(
                        categoriesSelection = categoryFilter.categoriesSelection - categoryId
                    )
                )
            )
        }
        this.categories = categories?.map {
            if (it.categoryId == categoryId) it.copy(isSelected = false) else it
        }
    }

    fun resetHeaderList() {
        // Before the first load there is nothing to reset.
        if (!this::headerList.isInitialized) return

        // Keeps only the first header entry, if there is one. Every category is unchecked and
        // that entry becomes the sole selection.
        if (isFromCcfCatalog || isFromSolnoMex) {
            val lastSelected = headerList.firstOrNull()
            headerList.clear()
            lastSelected?.let { headerList.add(it) }

            val categoryFilter = getCurrentFilterModel().categoryFilter
            // Every row of the full list is unticked. The selection becomes the kept header's id,
            // or the empty set when headerList was empty.
            val categoryList = categoryFilter?.categoriesModelDataList?.map { category ->
                category.copy(isSelected = false)
            }

            val currentFilter = requireNotNull(getCurrentFilterModel().categoryFilter)
            uiState.update { current ->
                current.copy(
                    currentFilter = current.currentFilter.copy(
                        categoryFilter = currentFilter.copy(
                            categoriesModelDataList = categoryList,
                            categoriesSelection = lastSelected?.let { linkedSetOf(it.categoryId) } ?: emptySet(),
                        )
                    )
                )
            }
            // The kept path is announced as REMOVE; the other branch announces CLEAR.
            emitHeaderAction(headerList, CategoriesAction.REMOVE)
        } else {
            // For other origins the selection empties and every header is dropped.
            val categoryFilter = requireNotNull(getCurrentFilterModel().categoryFilter)
            uiState.update { current ->
                current.copy(
                    currentFilter = current.currentFilter.copy(
                        categoryFilter = categoryFilter.copy(categoriesSelection = emptySet())
                    )
                )
            }
            headerList.clear()
            emitHeaderAction(headerList, CategoriesAction.CLEAR)
        }
        // Shows the remaining header's children, or the top level when none remains. With
        // isMandatory false, updateCategoryList clears the selection again.
        updateCategoryList(headerList.lastOrNull(), false)
        // That clearing is why the kept header's id is written back afterwards and a fresh count
        // is requested.
        if (isFromCcfCatalog || isFromSolnoMex) {
            headerList.firstOrNull()?.let { kept ->
                val filter = requireNotNull(getCurrentFilterModel().categoryFilter)
                uiState.update { current ->
                    current.copy(
                        currentFilter = current.currentFilter.copy(
                            categoryFilter = filter.copy(categoriesSelection = linkedSetOf(kept.categoryId))
                        )
                    )
                }
                requestCount(getCurrentFilterModel(), 0L)
            }
        }
    }

    fun emitHeaderAction(list: ArrayList<CategoriesUiModelData>, category: CategoriesAction) {
        // Set directly rather than through update. Each call replaces the previous header event.
        uiState.value = uiState.value.copy(showHeadersEvent = ShowHeadersEvent(list, category))
    }

    fun updateCategoryList(category: CategoriesUiModelData?, isMandatory: Boolean) {
        // Screen tracking applies only to cross-campaign use: no campaign id, opened from
        // SolnoMex, and a category given. level+2 maps level −1 to LVL_1, level 0 to LVL_2 and
        // level 1 to LVL_3. Deeper levels get no screen view, and the screen view is sent only in
        // mandatory mode.
        if (campaignId == null && category != null && isFromSolnoMex) {
            if (isMandatory) {
                val screenElement = when (category.level + 2) {
                    1 -> ScreenNames.CROSS_CAMPAIGN_CATEGORIES_FILTER_LVL_1
                    2 -> ScreenNames.CROSS_CAMPAIGN_CATEGORIES_FILTER_LVL_2
                    3 -> ScreenNames.CROSS_CAMPAIGN_CATEGORIES_FILTER_LVL_3
                    else -> null
                }
                if (screenElement != null) {
                    tracker.trackingBus.track(ScreenViewEvent(screenElement))
                }
            }

            // Only the second and third level are tracked as shown.
            val shownEvent = when (category.level + 2) {
                2 -> "crossCampaignFilter_lvl2_shown|Cross Campaign Filter|lvl2|Tag_GA_crossCampaignFilters"
                3 -> "crossCampaignFilter_lvl3_shown|Cross Campaign Filter|lvl3|Tag_GA_crossCampaignFilters"
                else -> null
            }
            if (shownEvent != null) {
                tracker.trackFilterValues(shownEvent, null)

                // The view_filter event (GaEvent2's level constructor), without a filters value.
                GaEvent2(
                    screen = ScreenNames.SOLNOMEX,
                    eventElement = EventElement.CATEGORY_FILTER,
                    context = EventContext.CROSS_CAMPAIGN_FILTER,
                    level = category.level + 1,
                    filtersValue = null,
                ).also { tracker.trackingBus.track(it) }
            }
        }

        val fullList =
            getCurrentFilterModel().categoryFilter?.categoriesModelDataList
        // The shown rows are the children of category picked from the full list by the helper.
        var categoriesList = categoryHelper.selectByParent(fullList, category)

        // Both empty cases return before categories and the state change. Only the case with no
        // category is logged.
        if (categoriesList.isEmpty() && category == null) {
            watchdog.error("empty first level categories")
            return
        }

        if (categoriesList.isEmpty()) return

        // A child shows ticked when it, or any of its descendants, is selected. A category whose
        // descendant was chosen therefore stays ticked.
        if (isMandatory) {
            val filter = requireNotNull(getCurrentFilterModel().categoryFilter)
            categoriesList = categoriesList.map { child ->
                val isSelected = categoryHelper.getDescendants(filter, child)
                    .any { categoryHelper.isSelected(filter, it) }
                        || categoryHelper.isSelected(filter, child)
                child.copy(isSelected = isSelected)
            }
        } else {
            // Outside mandatory mode the whole selection is cleared. Old rows are unticked first
            // when a category is given.
            if (category != null) {
                categories = categories?.map { it.copy(isSelected = false) }
            }
            val categoryFilter = requireNotNull(getCurrentFilterModel().categoryFilter)
            uiState.update { current ->
                current.copy(
                    currentFilter = current.currentFilter.copy(
                        categoryFilter = categoryFilter.copy(categoriesSelection = emptySet())
                    )
                )
            }
        }

        // The "all in" row gets the first child's parentId as both its id and parentId, which is
        // how onCategoryClicked recognises it. Its title is formatted with the open category's
        // name. It is ticked only when every child is, and it is appended last.
        if (category != null) {
            if (categoriesList.isNotEmpty()) {
                val categoryTitle = ReminderUiUtils.formatString(
                    resourceProvider.getString(R.string.ccf_category_all_fashion),
                    category.categoryName
                )
                val firstChild = categoriesList[0]
                val parentId = firstChild.parentId
                val isParentSelected = categoriesList.all { it.isSelected }

                val parentCategory = CategoriesUiModelData(
                    parentId,
                    parentId,
                    categoryTitle,
                    0,
                    false,
                    false,
                    firstChild.level,
                    null,
                    2,
                    isParentSelected
                )
                categoriesList = categoriesList + parentCategory.let { listOf(it) }
            }
        }

        categories = categoriesList
        // Show-results needs a ticked row. Reset is always enabled, except from SolnoMex, where it
        // also needs a ticked row.
        val isAnyItemSelected = categoriesList.any { it.isSelected }
        uiState.value = uiState.value.copy(
            uiModel = categories,
            fullScreenError = null,
            isShowResultsButtonEnabled = isAnyItemSelected,
            isResetEnabled = if (isFromSolnoMex) isAnyItemSelected else true
        )
        // Every list change ends with a count request for the current model.
        requestCount(getCurrentFilterModel(), 0L)
    }

    /**
     * A tap on a row (the two paths of CategoryFilterClickListener): a category with children of
     * its own opens them and joins the header path. Any other row toggles its selection; the "all
     * in" entry (its id is its parentId) selects or deselects every listed category, and it shows
     * ticked while all of them are. The item count is requested again.
     */
    fun onCategoryClicked(category: CategoriesUiModelData) {
        // The "all in" row also has isParent possibly set, but the id check keeps it on the
        // selection path.
        if (category.isParent && category.categoryId != category.parentId) {
            headerList.add(category)
            emitHeaderAction(headerList, CategoriesAction.ADD)
            updateCategoryList(category, false)
            return
        }
        val categoryFilter = requireNotNull(getCurrentFilterModel().categoryFilter)
        val listed = categories.orEmpty()
        val childIds = listed.filter { it.categoryId != it.parentId }.map { it.categoryId }
        val isAllEntry = category.categoryId == category.parentId
        // Starts from the tapped row's displayed tick. Example: children [a,b] with selection {a}.
        // Tapping the unticked "all in" row gives {a,b}, and a second tap gives {}.
        val selection = when {
            isAllEntry && !category.isSelected -> categoryFilter.categoriesSelection + childIds
            isAllEntry -> categoryFilter.categoriesSelection - childIds.toSet()
            !category.isSelected -> categoryFilter.categoriesSelection + category.categoryId
            else -> categoryFilter.categoriesSelection - category.categoryId
        }
        // An empty child list never counts as all selected, so "all in" stays unticked.
        val allSelected = childIds.isNotEmpty() && childIds.all { it in selection }
        categories = listed.map {
            it.copy(isSelected = if (it.categoryId == it.parentId) allSelected else it.categoryId in selection)
        }
        val isAnyItemSelected = categories.orEmpty().any { it.isSelected }
        uiState.update { current ->
            current.copy(
                currentFilter = current.currentFilter.copy(
                    categoryFilter = categoryFilter.copy(categoriesSelection = selection)
                ),
                uiModel = categories,
                isShowResultsButtonEnabled = isAnyItemSelected,
                isResetEnabled = if (isFromSolnoMex) isAnyItemSelected else true
            )
        }
        requestCount(getCurrentFilterModel(), 0L)
    }

    /**
     * A tap on a header collapses it: it and the headers after it leave the path, and the list
     * shows the level above it (the top level for the first header).
     */
    fun onHeaderClicked(category: CategoriesUiModelData) {
        // Example: headers [A,B,C] and a tap on B give index 1, leaving [A], and A's children are
        // shown. An unknown header gives −1 and removes nothing, but the list is still re-shown.
        val index = headerList.indexOf(category)
        if (index >= 0) {
            while (headerList.size > index) headerList.removeAt(headerList.lastIndex)
        }
        emitHeaderAction(headerList, CategoriesAction.REMOVE)
        updateCategoryList(headerList.lastOrNull(), false)
    }

    /**
     * Changes only the shown rows; the selection set and the state stay as they are.
     */
    fun setCategoryChecked(categoryId: String, isChecked: Boolean) {
        categories = categories?.map { item ->
            if (item.categoryId == categoryId) item.copy(isSelected = isChecked) else item
        }
    }
}
