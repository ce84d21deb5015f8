package app.catalog2

/** What the search catalog's last first-page load found. */
sealed interface SearchResultsState

/**
 * A search without articles: the empty results screen shows while [isVisible], with the suggested
 * brands of the query when [brandFound].
 */
data class NoSearchResults(val isVisible: Boolean, val brandFound: Boolean) : SearchResultsState

/** A search that found articles: no empty results screen. */
class ResultsSuccess : SearchResultsState
