/*
 * Wraps a sorting model so it can be used as a quick filter.
 */
package filter.ui.model

data class SortingQuickFilter(val sortingFilter: SortingUiModel) : QuickFilter
