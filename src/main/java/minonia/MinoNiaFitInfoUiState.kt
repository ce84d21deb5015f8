/*
 * Immutable screen state. The model, the result and the navigation may each be null, and
 * navigation is null unless a value is passed.
 */
package minonia

data class MinoNiaFitInfoUiState(
    val model: MinoNiaFitInfoUiModel?,
    val isLoading: Boolean,
    val result: MinoNiaResult?,
    val navigation: FitInfoNavigation? = null
)
