/*
 * Full search screen state: the query, title image, loading flag, content model, optional error
 * and pending action.
 */
package app.search.ui

data class SearchUiState(
    val query: String,
    val titleImageUrl: String?,
    val isLoading: Boolean,
    val uiModel: SearchUiModel,
    val error: String?,
    val action: SearchAction?,
)
