/*
 * Shows a category tree as header and item rows and tracks a multi-selection over it in three
 * maps, each keyed by category id. categoriesSelection holds what rows display as selected,
 * categoriesHeadSelection holds headers picked directly or as parents of picked children, and
 * categoriesChildSelection holds picked non-header rows. setSelection routes a tap to selectHeader
 * or the child path, both funnel into selectChild, and each branch rebinds all rows.
 */
package de.fenrorel.lounge.filters.adapter

import android.view.ViewGroup
import de.fenrorel.lounge.filters.adapter.viewholder.CategoriesFilterHeaderViewHolder
import de.fenrorel.lounge.filters.adapter.viewholder.CategoriesFilterItemViewHolder
import de.fenrorel.lounge.filters.ui.model.CategoriesViewModelData
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder
import java.util.HashMap
import timber.log.Timber

class CategoriesFilterAdapter(
    categoriesSelection: MutableMap<String, String>?,
    categoriesHeadSelection: MutableMap<String, String>?,
    categoriesChildSelection: MutableMap<String, String>?,
    private var rootCategory: CategoriesViewModelData
) : BaseRecyclerViewAdapter<CategoriesViewModelData, BaseViewHolder<in CategoriesViewModelData>>() {

    var categoriesSelection: MutableMap<String, String>? = categoriesSelection
        private set

    var categoriesHeadSelection: MutableMap<String, String>? = categoriesHeadSelection
        private set

    var categoriesChildSelection: MutableMap<String, String>? = categoriesChildSelection
        private set

    private var showFilterCount = false

    /**
     * Null maps are swapped for empty ones here and the setters are private, so afterwards the
     * maps are never null and the `as Boolean` casts get a real value. The root category then
     * starts selected.
     */
    init {
        this.categoriesSelection = this.categoriesSelection ?: HashMap()
        this.categoriesHeadSelection = this.categoriesHeadSelection ?: HashMap()
        this.categoriesChildSelection = this.categoriesChildSelection ?: HashMap()
        setRootCategoryByDefault()
    }

    /**
     * Only read when item view holders are created, so it must be set before rows are inflated to
     * affect them.
     */
    fun setShowFilterCount(showFilterCount: Boolean) {
        this.showFilterCount = showFilterCount
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).isHeader) {
            true -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CategoriesViewModelData> {
        return when (viewType) {
            0 -> CategoriesFilterHeaderViewHolder.create(parent)
            else -> CategoriesFilterItemViewHolder.create(parent, showFilterCount)
        }
    }

    /**
     * isSelected is written onto the item on every bind, so it mirrors categoriesSelection at that
     * moment.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<in CategoriesViewModelData>, position: Int) {
        val item = getItem(position)
        item.isSelected = categoriesSelection?.containsKey(item.id) as Boolean
        holder.bind(item)
    }

    /**
     * Clears all three maps, then selects only the adapter's first row (not the rootCategory
     * property) and rebinds every row.
     */
    fun resetSelection() {
        categoriesSelection?.clear()
        categoriesHeadSelection?.clear()
        categoriesChildSelection?.clear()
        val rootItem = rootItem
        categoriesSelection?.put(rootItem.id, rootItem.categoryName)
        notifyDataSetChanged()
    }

    fun setSelection(position: Int) {
        // Sanity check
        val categoriesViewModelData = getItemOrNull(position) ?: run {
            Timber.e("Invalid selection: %s", position)
            return
        }

        // Example with root R, header H, children C1 and C2, and selection {R}: tapping C1 adds H
        // to the head map, drops R and leaves selection {C1}. Tapping C1 again empties the
        // selection, which is refilled with rootCategory, and since C2 is unselected, H leaves the
        // head map.
        if (categoriesViewModelData.isHeader) {
            selectHeader(position, categoriesViewModelData)
        } else {
            val parentId = categoriesViewModelData.parentId
            addParentSelection(parentId)
            selectChild(categoriesViewModelData, false)
            notifyDataSetChanged()
        }
    }

    private fun selectHeader(position: Int, data: CategoriesViewModelData) {
        // a selection on root item is a no-op but only if that id is already selected
        if (position == 0 && categoriesSelection?.containsKey(data.id) as Boolean) return

        if (position == 0) {
            // selection was on root item
            resetSelection()
        } else {
            // selection was on header ---> means not on first cell
            selectChild(data, true)
            notifyDataSetChanged()
        }
    }

    /**
     * Toggles data. A child tap drops the root from the selection, and either kind of tap drops
     * data's parent. Example: with C1 selected, tapping H clears C1 through removeChildSelection
     * and leaves selection {H}; tapping C2 then removes H again, giving {C2} while H stays in the
     * head map.
     */
    private fun selectChild(data: CategoriesViewModelData, isHeaderSelection: Boolean) {
        // if selection was on a header child -> root deselection
        if (!isHeaderSelection) {
            removeSelection(rootItem.id)
        }
        removeSelection(data.parentId)
        if (categoriesSelection?.containsKey(data.id) as Boolean) {
            categoriesSelection?.remove(data.id)
            // if deselected item was last, set first item selection
            setRootCategoryByDefault()
            categoriesHeadSelection?.remove(data.id)
            categoriesChildSelection?.remove(data.id)
            // if given item was last seen from parent then deselect parent at the end
            if (!isAnySiblingFound(data)) {
                categoriesHeadSelection?.remove(data.parentId)
            }
        } else {
            when (isHeaderSelection) {
                true -> {
                    // removes any item selected for the same parent
                    removeChildSelection(data.id)
                    categoriesHeadSelection?.put(data.id, data.categoryName)
                }
                else -> {
                    categoriesChildSelection?.put(data.id, data.categoryName)
                }
            }
            categoriesSelection?.put(data.id, data.categoryName)
        }
    }

    /**
     * Returns true as soon as another row with the same parentId is selected. Returns false for an
     * empty list or when no such row is selected.
     */
    private fun isAnySiblingFound(data: CategoriesViewModelData): Boolean {
        var count = 0
        for (i in items) {
            if (i.parentId == data.parentId && i.id != data.id) {
                if (categoriesSelection?.containsKey(i.id) as Boolean) {
                    count++
                }
            }
            if (count > 0) {
                return true
            }
        }
        return false
    }

    private fun removeSelection(key: String) {
        if (categoriesSelection?.containsKey(key) as Boolean) {
            categoriesSelection?.remove(key)
        }
    }

    /**
     * Removes the selected rows whose parentId is key from both the selection and the child map;
     * the head map is left as is.
     */
    private fun removeChildSelection(key: String) {
        for (i in items) {
            if (i.parentId == key && categoriesSelection?.containsKey(i.id) as Boolean) {
                categoriesSelection?.remove(i.id)
                categoriesChildSelection?.remove(i.id)
            }
        }
    }

    private val rootItem: CategoriesViewModelData
        get() = getItem(0)

    /**
     * Scans every row for parentId and adds that row to the head map if it is absent. Nothing
     * happens when no row has that id.
     */
    private fun addParentSelection(parentId: String) {
        // put parent selection in case not selected
        for (i in items) {
            if (i.id == parentId && !(categoriesHeadSelection?.containsKey(i.id) as Boolean)) {
                categoriesHeadSelection?.put(i.id, i.categoryName)
            }
        }
    }

    /**
     * Refills an empty selection with rootCategory. It runs from init and after a deselect, so
     * removing the last pick falls back to the root.
     */
    private fun setRootCategoryByDefault() {
        if (categoriesSelection?.isEmpty() as Boolean) {
            categoriesSelection?.put(rootCategory.id, rootCategory.categoryName)
        }
    }

}
