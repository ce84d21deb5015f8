package app.filters2

/**
 * Unlike PriceFilterLoader, errors leave the stored item count as bindState set it.
 */
class BrandFilterLoader(private val fragment: BrandFilterFragment) {
    internal suspend fun load() {
        fragment.viewModel.uiStateFlow
            .collect { filterUiState ->
                fragment.bindState(filterUiState) {
                    // no op
                }
            }
    }
}
