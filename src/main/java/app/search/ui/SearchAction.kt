package app.search.ui

/**
 * One-off navigation of the search screen (open the search catalog or an article), kept in
 * SearchUiState.action until it is handled.
 */
interface SearchAction
