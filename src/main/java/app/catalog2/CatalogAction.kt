package app.catalog2

/**
 * One-off action of the catalog screen (open an article, a link or a campaign, add to cart), kept
 * in CatalogUiState.action until the fragment has handled it.
 */
internal interface CatalogAction
