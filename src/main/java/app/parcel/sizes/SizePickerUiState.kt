package app.parcel.sizes

import app.sizepicker2.SizePickerItemUiModel

/**
 * Every field is a read-only val, so a changed state is built with copy().
 */
data class SizePickerUiState(
    val model: SizePickerUiModel?,
    val isLoading: Boolean,
    val error: String?,
    val successPopupTitle: String?,
    val navigationEvent: NavigateAfterSizeSelected?,
    val selectedSize: SizePickerItemUiModel?,
    /** The size guide page that the screen is to open (SizePickerViewModel.onSizeGuideClicked), until it has. */
    val sizeGuideUrl: String? = null,
)
