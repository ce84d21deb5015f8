package app.catalog2

import kotlinx.collections.immutable.ImmutableList as CampaignList

/**
 * Empty search result, carrying campaigns to show instead.
 */
internal data class NoSearchResultsError(
    val items: CampaignList<*>
) : CatalogError
