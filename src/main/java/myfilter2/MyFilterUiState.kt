/*
 * State drawn by MyFilterUiStateCollector kind 0; navigationEvent and errorMessage are one-shot.
 */
package myfilter2

data class MyFilterUiState(
    val isLoading: Boolean,
    val garments: List<MyFilterGarmentUiModel>?,
    val fullScreenError: String?,
    val errorMessage: String?,
    val navigationEvent: AdapterLookup?
)
