/*
 * Holds search screen state: separate autocomplete and catalog queries, optional suggestions, an
 * optional pending action and the search source.
 */
package app.catalog.uimodel

import app.parcel.AbstractParcelableEntity
import app.search.ui.AutocompleteSuggestionsUiModel

data class SearchCatalogUiState(
    val autocompleteQuery: String,
    val catalogQuery: String,
    val suggestionsUiModel: AutocompleteSuggestionsUiModel?,
    val action: PermissionRequest?,
    val source: AbstractParcelableEntity
)
