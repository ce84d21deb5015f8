package app.catalog2

/**
 * Error state of the catalog screen, kept in CatalogUiState.catalogUiError: the first commit's
 * marker interface CatalogMarker (CatalogKey holds the error text).
 */
internal typealias CatalogError = CatalogMarker
