/*
 * Contract a filter screen fulfils: show the fetched count, or close with an error.
 */
package de.fenrorel.lounge.filters.ui

import de.fenrorel.lounge.ui.base.BaseView

interface BaseFilterView : BaseView {

    fun showTotalItemCount(itemCount: Int)

    fun closeCurrentFilterAndPassErrorBack()
}
