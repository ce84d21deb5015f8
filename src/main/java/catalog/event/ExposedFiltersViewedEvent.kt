package catalog.event

import filter.ui.model.ExposedCategoryUiModel
import kotlinx.collections.immutable.ImmutableList as CampaignList

/**
 * Filters use CampaignList, unlike the ItemList carried by the visibility events.
 */
data class ExposedFiltersViewedEvent(val filters: CampaignList<ExposedCategoryUiModel>) : ScreenEvent
