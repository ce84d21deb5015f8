/*
 * Adds a call that shows the size groups to the base filter view.
 */
package de.fenrorel.lounge.filters.ui

import de.fenrorel.lounge.filters.ui.model.SizeViewModelData

interface SizeFilterView : BaseFilterView {
    fun showSizeFilter(sizeModelDataList: List<SizeViewModelData>)
}
