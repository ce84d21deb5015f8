package app.catalog2

/**
 * A catalog with no results: the screen shows its error view with only the retry button
 * (CatalogStateAdapter).
 */
object PdpView : CatalogMarker

/**
 * The catalog loads again from the current item count: the screen shows its loading shimmer
 * (CatalogStateAdapter).
 */
object ContentLoaded : CatalogMarker
