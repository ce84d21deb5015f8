package app.catalog2

/**
 * Error state of the catalog screen, kept in CatalogUiState.catalogUiError.
 */
internal interface CatalogError
