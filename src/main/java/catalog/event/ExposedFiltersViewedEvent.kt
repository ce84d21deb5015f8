package catalog.event

import collection.CampaignList

/**
 * Filters use CampaignList, unlike the ItemList carried by the visibility events.
 */
data class ExposedFiltersViewedEvent(val filters: CampaignList) : ScreenEvent
