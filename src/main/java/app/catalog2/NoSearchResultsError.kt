package app.catalog2

import app.campaign.CampaignList

/**
 * Empty search result, carrying campaigns to show instead.
 */
internal data class NoSearchResultsError(
    val items: CampaignList
) : CatalogError
