/*
 * Catalog error for no search results, carrying a list of items.
 */
package app.catalog2

import kotlinx.collections.immutable.ImmutableList

internal data class NoSearchResultsError(
    val items: ImmutableList<*>
) : CatalogError
