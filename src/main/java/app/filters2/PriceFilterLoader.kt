/*
 * Binds every emitted price state to the fragment, then its prices.
 */
package app.filters2

class PriceFilterLoader(private val fragment: PriceFilterFragment) {
    internal suspend fun load() {
        fragment.viewModel.state
            .collect { filterState ->
                val lastTotalItemsCount = fragment.filterTotalItemsCount
                fragment.bindState(filterState) {
                    fragment.filterTotalItemsCount = lastTotalItemsCount
                }
                fragment.bindPrices(filterState)
            }
    }
}
