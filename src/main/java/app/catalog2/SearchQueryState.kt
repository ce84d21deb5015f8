package app.catalog2

/** A query of the search catalog's search bar; isSearchRequested: its results are to be loaded. */
data class SearchQueryState(val query: String, val isSearchRequested: Boolean)
