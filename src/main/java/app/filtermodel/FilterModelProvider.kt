package app.filtermodel

import filter.ui.model.FilterUiModel2

/** A filter page that supplies its current filter model (BrandFilterFragment). */
interface FilterModelProvider {
    fun getFilterModel(): FilterUiModel2
}
