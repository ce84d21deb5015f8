/*
 * Feeds every state from the fragment view model's uiState into StateHandler 7.
 */
package app.search

import app.coroutines.lambda.StateHandler
import de.fenrorel.lounge.search.ui.SearchFragment

/**
 * The Nothing return type means this only ends by exception or cancellation.
 */
internal suspend fun SearchFragmentCollector(fragment: SearchFragment): Nothing = fragment.viewModel.uiState
    .collect(
        StateHandler(7, fragment)
    )
