/*
 * Wraps a price filter model so it can be used as a quick filter.
 */
package filter.ui.model

data class PriceQuickFilter(val priceFilter: PriceFilterUiModel) : QuickFilter
