/*
 * Handles clicks in the category filter list. A type of 0 drills into a category: it logs the
 * click when there is a tracking origin, then pushes the category onto the header trail and opens
 * it. Any other type toggles the category's selection. Each change goes into the view model's
 * uiState through successive update calls, each re-reading categoryData from filterContent(),
 * before the filter is applied. The host must be a CategoriesFilterFragment, or the cast throws
 * ClassCastException.
 */
package app.viewholder

import android.view.View
import app.customer.sync.GaEvent2
import app.filters2.CategoriesFilterFragment
import filter.ui.model.CategoriesUiModelData
import app.ui.list.AdapterLookup
import de.fenrorel.lounge.filters.ui.model.CategoriesAction
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import kotlinx.coroutines.flow.update

class CategoryFilterClickListener(
    private val host: AdapterLookup,
    private val category: CategoriesUiModelData,
    private val type: Int
) : View.OnClickListener {

    /**
     * Only 0 means "more". Every other type value, negative ones included, toggles the selection.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> onMoreClicked()
            else -> onCategoryClicked()
        }
    }

    // Opens the sub categories of the clicked category and tracks the click
    private fun onMoreClicked() {
        val model = (host as CategoriesFilterFragment).viewModel
        val origin = model.trackingOrigin
        // Tracking happens only with a tracking origin, while the navigation below runs either
        // way. Inside this branch requireNotNull throws IllegalStateException if categoryData is
        // null.
        if (origin != null) {
            val tracker = model.tracker
            val categoryData = requireNotNull(model.filterContent().categoryData)
            val items = model.filterContent().categoryData?.items
            val childCount = model.categoryHelper.selectByParent(items, category).size
            val bundle = tracker.categoryBundle(category, origin, childCount)
            // Events report the level being opened, one deeper than the clicked category. The
            // bundle gets the direct children's ids joined by semicolons. For example, level-1
            // category "10" with children "11" and "12" stores "11;12" under levelKey(2). A
            // category with no children stores an empty string.
            val level = category.level + 1
            bundle.putString(
                tracker.levelKey(level),
                (categoryData.items ?: emptyList())
                    .filter { it.parentId == category.id }
                    .joinToString(";") { it.id }
            )
            tracker.logEvent(bundle, "catalog_filterCategory_more|catalog|filter|Event - Catalog - Filter")
            // isSearch takes precedence over isSolnoMex, and FILTER is the fallback. The last
            // argument is null because no selection is involved.
            tracker.gaTracker.track(
                GaEvent2(
                    if (tracker.isSearch) ScreenNames.SEARCH_CATALOG
                    else if (tracker.isSolnoMex) ScreenNames.SOLNOMEX
                    else ScreenNames.FILTER,
                    EventElement.CATEGORY_FILTER,
                    tracker.sourceParameter(),
                    level,
                    null
                )
            )
        }
        // The header list is appended in place, and that same list goes to updateHeaders with ADD
        // before the category opens.
        model.headerList.add(category)
        model.updateHeaders(model.headerList, CategoriesAction.ADD)
        model.openCategory(category, false)
    }

    // Toggles the selection of the clicked category
    private fun onCategoryClicked() {
        val model = (host as CategoriesFilterFragment).viewModel
        val uiState = model.uiState
        val parentId = category.parentId
        val id = category.id
        if (!category.isSelected) {
            if (id == parentId) {
                // Selecting the parent entry selects every enabled entry
                val ids = model.visibleCategories
                    ?.filter { !it.isDisabled }
                    ?.map { it.id }
                    ?: emptyList()
                // Skipped when categoryData is null. Otherwise the enabled ids are joined to
                // selectedIds as a set union, so duplicates drop out, and every visible row is
                // marked selected unless it is disabled.
                val current = model.filterContent().categoryData
                if (current != null) {
                    val categoryData = requireNotNull(model.filterContent().categoryData)
                    uiState.update { state ->
                        state.copy(
                            filterState = state.filterState.copy(
                                categoryData = categoryData.copy(selectedIds = current.selectedIds + ids)
                            )
                        )
                    }
                    model.visibleCategories = model.visibleCategories?.map { it.copy(isSelected = !it.isDisabled) }
                }
            }
            model.updateParent(parentId)
            model.setCategorySelected(id, true)
            if (id != parentId) {
                // For a child row, once every visible non-parent row is selected, the parent row
                // is selected too. all() is true on an empty list, so with no such rows the parent
                // is selected as well.
                val children = model.visibleCategories?.filter { it.id != it.parentId }
                if (children != null && children.all { it.isSelected }) {
                    model.setCategorySelected(parentId, true)
                }
            }

            val categoryData = requireNotNull(model.filterContent().categoryData)
            // For example, selected {"a","c3"}, where "c3" is a selected level-3 item with parent
            // "c", becomes {"a","c"}, and "c3" is marked unselected. The var is re-initialised
            // each time the lambda runs.
            uiState.update { state ->
                var selectedIds = categoryData.selectedIds
                val items = categoryData.items?.map { item ->
                    // A selected third level category is replaced by its parent
                    if (item.level == 3 && item.isSelected) {
                        selectedIds = buildSet {
                            addAll(selectedIds)
                            remove(item.id)
                            add(item.parentId)
                        }
                        item.copy(isSelected = false)
                    } else {
                        item
                    }
                }
                state.copy(
                    filterState = state.filterState.copy(
                        categoryData = categoryData.copy(items = items, selectedIds = selectedIds)
                    )
                )
            }

            // Clicking the first visible row adds parentId instead of the row's own id. Any other
            // row adds its own id.
            val addedId = if (category != model.visibleCategories?.firstOrNull()) id else parentId
            val updatedData = requireNotNull(model.filterContent().categoryData)
            uiState.update { state ->
                state.copy(
                    filterState = state.filterState.copy(
                        categoryData = updatedData.copy(selectedIds = updatedData.selectedIds + addedId)
                    )
                )
            }
            // Replaces the whole value directly rather than through update, and forces
            // hasSelection and apply on after any selection.
            uiState.value = uiState.value.copy(
                categories = model.visibleCategories,
                hasSelection = true,
                isApplyEnabled = true
            )

            val tracker = model.tracker
            val trackedData = requireNotNull(model.filterContent().categoryData)
            // The screen name follows the same precedence as in onMoreClicked. The level is one
            // deeper than the clicked category, and the selection string is built by
            // formatSelection from the data after all updates.
            tracker.gaTracker.track(
                GaEvent2(
                    if (tracker.isSearch) ScreenNames.SEARCH_CATALOG
                    else if (tracker.isSolnoMex) ScreenNames.SOLNOMEX
                    else ScreenNames.FILTER,
                    EventElement.CATEGORY_FILTER,
                    tracker.sourceParameter(),
                    category.level + 1,
                    model.categoryHelper.formatSelection(trackedData)
                )
            )
        } else {
            if (id == parentId) {
                // Deselecting the parent entry clears the whole selection
                val categoryData = requireNotNull(model.filterContent().categoryData)
                uiState.update { state ->
                    state.copy(
                        filterState = state.filterState.copy(
                            categoryData = categoryData.copy(selectedIds = emptySet())
                        )
                    )
                }
                model.visibleCategories = model.visibleCategories?.map { it.copy(isSelected = false) }
            }
            // For any row the id is then removed from selectedIds. Removing an id that is not
            // there leaves the set unchanged.
            model.updateParent(parentId)
            val categoryData = requireNotNull(model.filterContent().categoryData)
            uiState.update { state ->
                state.copy(
                    filterState = state.filterState.copy(
                        categoryData = categoryData.copy(selectedIds = categoryData.selectedIds - id)
                    )
                )
            }
            model.setCategorySelected(id, false)
            // A null visibleCategories counts as no selection. With requiresSelection, apply stays
            // disabled until something is selected again; without it, apply stays enabled.
            val hasSelection = model.visibleCategories?.any { it.isSelected } == true
            uiState.value = uiState.value.copy(
                categories = model.visibleCategories,
                hasSelection = hasSelection,
                isApplyEnabled = if (model.requiresSelection) hasSelection else true
            )
        }
        // Both branches end by applying the filter with the current content and 0L.
        model.applyFilter(model.filterContent(), 0L)
    }
}
