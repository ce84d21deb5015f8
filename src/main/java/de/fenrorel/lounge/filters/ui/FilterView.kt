/*
 * Contract for the overview screen: show or hide the filter overview and switch the error state on
 * or off.
 */
package de.fenrorel.lounge.filters.ui

import de.fenrorel.lounge.catalog.ui.FilterViewModel

interface FilterView : BaseFilterView {

    fun showFilterOverview(filterViewModel: FilterViewModel)

    fun hideFilterOverview()

    fun toggleError(isError: Boolean)
}
