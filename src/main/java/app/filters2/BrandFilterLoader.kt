package app.filters2

/**
 * Unlike PriceFilterLoader, errors leave the stored item count as bindState set it.
 */
class BrandFilterLoader(private val fragment: BrandFilterFragment) {
    internal suspend fun load() {
        fragment.viewModel.uiStateFlow
            .collect { filterUiState ->
                // The brand rows follow the state's list; a null list leaves them as they are.
                filterUiState.brandDataList?.let { fragment.brandAdapter.submitList(it) }
                fragment.bindState(filterUiState) {
                    // no op
                }
            }
    }
}
