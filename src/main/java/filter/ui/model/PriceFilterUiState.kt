package filter.ui.model

/**
 * Current price bounds with their original values, item count, loading and error state.
 */
data class PriceFilterUiState(
    val selectedMinPrice: Int,
    val selectedMaxPrice: Int,
    val originalMinPrice: Int,
    val originalMaxPrice: Int,
    val itemCount: Int,
    val isLoading: Boolean,
    override val errorMessage: String?
) : FilterUiState {

    // The FilterUiState view of this state, which the filter page binds: as for the colour
    // filter, show-results and reset are always enabled and visible, and there is no full-screen
    // error.
    override val isFilterItemCountLoading: Boolean
        get() = isLoading
    override val totalItemCount: Int?
        get() = itemCount
    override val fullScreenError: String?
        get() = null
    override val isShowResultsButtonEnabled: Boolean
        get() = true
    override val isResetVisible: Boolean
        get() = true
    override val isResetEnabled: Boolean
        get() = true
}
