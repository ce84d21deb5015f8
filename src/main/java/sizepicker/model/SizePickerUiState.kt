/*
 * Describes one snapshot of the size picker screen: loading, error, content and a pending
 * navigation event.
 */
package sizepicker.model

import app.parcel.sizes.NavigateAfterSizeSelected as FilterNavigator

data class SizePickerUiState(
    val isLoading: Boolean,
    val error: SizePickerError?,
    val content: Any? = null,
    val navigationEvent: FilterNavigator?
)
