/*
 * ScreenEvent wrapping one ExposedCategoryUiModel; equality follows that model's own equals.
 */
package catalog.event

import filter.ui.model.ExposedCategoryUiModel

data class ToggleExposedFilterEvent(val clickedCategory: ExposedCategoryUiModel) : ScreenEvent
