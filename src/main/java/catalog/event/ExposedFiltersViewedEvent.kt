package catalog.event

import filter.ui.model.ExposedCategoryUiModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Filters are carried as an ImmutableList, like the items of the visibility events.
 */
data class ExposedFiltersViewedEvent(val filters: ImmutableList<ExposedCategoryUiModel>) : ScreenEvent
