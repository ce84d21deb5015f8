/*
 * Bundles a size picker's data: an untyped size list, optional advice resource and recommended
 * size, onboarding key and flag, country labels, size recommendation result and content
 * description.
 */
package app.parcel.sizes

import app.sizereco.SizeRecoResult
import app.sizepicker2.SizePickerItemUiModel as SimpleSizeUiModel

data class SizePickerUiModel(
    val sizeList: ArrayList<Any>,
    val sizeAdviceResId: Int?,
    val recommendedSimple: SimpleSizeUiModel?,
    val sku: String?,
    val onboardingAccessKey: String?,
    val isOnboardingReco: Boolean,
    val countryCode: String,
    val supplierSizeCountryLabel: String,
    val sizeRecoUiModel: SizeRecoResult?,
    val productDetailsContentDescription: String?,
)
