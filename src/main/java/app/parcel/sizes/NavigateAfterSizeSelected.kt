/*
 * Carries the chosen size with its optional index, whether to add to cart afterwards, and an
 * optional onboarding key and flag.
 */
package app.parcel.sizes

import app.sizepicker2.SizePickerItemUiModel as SimpleSizeUiModel

data class NavigateAfterSizeSelected(
    val shouldAddToCartAfter: Boolean,
    val selectedSize: SimpleSizeUiModel,
    val itemOnboardingKey: String?,
    val isOnboardingRecommended: Boolean,
    val selectedIndex: Int?
)
