package app.filters2

import filter.ui.model.FilterUiModel

/**
 * The filter overview's rows (FilterItemViewHolder, FilterSwitchViewHolder) report to their page
 * (CatalogFilterFragment): a filter row opens that filter, the my-filter switch turns it on or off.
 */
interface FilterItemListener {
    fun onFilterClicked(filter: FilterUiModel)

    fun onFilterChecked(filter: FilterUiModel, isChecked: Boolean)
}
