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
    val errorMessage: String?
)
