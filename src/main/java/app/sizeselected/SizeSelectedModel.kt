/*
 * Carries the size the user picked, plus any recommended size and onboarding details.
 */
package app.sizeselected

import app.parcel.sizes.ArticleSimple

data class SizeSelectedModel(
    val selectedSimple: ArticleSimple,
    val shouldAddToCartAfter: Boolean,
    val index: Int?,
    val recommendedSimple: ArticleSimple?,
    val isOnboardingRecommended: Boolean,
    val itemOnboardingKey: String?
)
