/*
 * Holds the size filter logic. It shows the item count and size groups on the attached view, and
 * edits the selection map that links a group id to its chosen size names.
 */
package de.fenrorel.lounge.filters.ui

import de.fenrorel.lounge.filters.ui.model.SizeFilterViewModel

class SizeFilterPresenter : BaseFilterPresenter<SizeFilterView>() {
    fun init(sizeFilterViewModel: SizeFilterViewModel, count: Int) {
        view.showTotalItemCount(count)

        sizeFilterViewModel.sizeModelDataList?.let { view.showSizeFilter(it) }
    }

    /**
     * Keeps the map free of empty sets. For example, with {g1=[M]}, toggling g1/M gives {}, while
     * toggling g1/L gives {g1=[M, L]}.
     */
    fun toggleSizeSelection(sizeSelection: MutableMap<String, Set<String>>, groupId: String, sizeName: String) {
        if (sizeSelection.containsKey(groupId)) {
            // Copies the stored set into a new mutable set, because the map's values are read-only
            // Sets and get replaced rather than edited.
            val sizes = sizeSelection[groupId]!!.toMutableSet()
            if (sizes.contains(sizeName)) {
                sizes.remove(sizeName)
            } else {
                sizes.add(sizeName)
            }

            if (sizes.isEmpty()) {
                sizeSelection.remove(groupId)
            } else {
                sizeSelection.put(groupId, sizes)
            }
        } else {
            sizeSelection.put(groupId, mutableSetOf(sizeName))
        }
    }

    fun isSizeSelected(sizeSelection: Map<String, Set<String>>, groupId: String, sizeName: String): Boolean {
        return sizeSelection[groupId]?.contains(sizeName) ?: false
    }
}
