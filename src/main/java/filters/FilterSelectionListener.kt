package filters

import filter.ui.model.FilterUiModel2

/** The screen that opened the filters gets the changed selection back (applied: from the filter sheet's button). */
interface FilterSelectionListener {
    fun onFilterChanged(newFilter: FilterUiModel2, applied: Boolean)
}
