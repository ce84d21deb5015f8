/*
 * Collects the view model's UI state without returning on its own, passing each hierarchical
 * state's total item count to the fragment; any other state type throws.
 */
package app.filters2

suspend fun collectCategories(fragment: CategoriesFilterFragment) {
    fragment.viewModel.uiStateFlow.collect { state ->
        when (state) {
            is HierarchicalFilterUiModel -> {
                fragment.updateTotalItemsCount(state.totalItemsCount)
            }
            else -> throw IllegalStateException("Unknown filter options!")
        }
    }
}
