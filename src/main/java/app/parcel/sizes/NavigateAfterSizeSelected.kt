package app.parcel.sizes

/**
 * Equality compares all five fields, including the selected size.
 */
data class NavigateAfterSizeSelected(
    val shouldAddToCartAfter: Boolean,
    val selectedSize: SimpleSizeUiModel,
    val itemOnboardingKey: String?,
    val isOnboardingRecommended: Boolean,
    val selectedIndex: Int?
)
