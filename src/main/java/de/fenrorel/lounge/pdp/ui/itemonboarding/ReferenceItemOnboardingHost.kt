/*
 * Names the analytics screens for each place that can open the reference item onboarding flow.
 * Each constant holds the host screen plus the brand selection, size selection, confirmation,
 * sold-out and unavailable screens for that host. Being Parcelable, a constant can travel through
 * a SavedStateHandle, where ItemOnboardingViewModel reads it under source_key.
 */
package de.fenrorel.lounge.pdp.ui.itemonboarding

import android.os.Parcelable
import de.fenrorel.lounge.tracking.ga.ScreenNames
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ReferenceItemOnboardingHost(
    val referenceItemOnboardingHost: ScreenNames,
    val brandSelectionScreen: ScreenNames,
    val sizeSelectionScreen: ScreenNames,
    val confirmationScreen: ScreenNames,
    val recommendationArticleSoldOutErrorScreen: ScreenNames,
    val recommendationNotAvailableScreen: ScreenNames,
) : Parcelable {
    CATALOG(
        ScreenNames.CATALOG,
        ScreenNames.CATALOG_RIO_BRAND_SELECTION,
        ScreenNames.CATALOG_RIO_SIZE_SELECTION,
        ScreenNames.CATALOG_RIO_GET_RECOMMENDATION_CONFIRM,
        ScreenNames.CATALOG_RIO_RECOMMENDATION_SOLD_OUT,
        ScreenNames.CATALOG_RIO_RECOMMENDATION_UNAVAILABLE
    ),
    PDP(
        ScreenNames.PDP,
        ScreenNames.PDP_RIO_BRAND_SELECTION,
        ScreenNames.PDP_RIO_SIZE_SELECTION,
        ScreenNames.PDP_RIO_GET_RECOMMENDATION_CONFIRM,
        ScreenNames.PDP_RIO_RECOMMENDATION_SOLD_OUT,
        ScreenNames.PDP_RIO_RECOMMENDATION_UNAVAILABLE
    ),
    /**
     * The host screen here is LAST_SEEN, while the flow steps use the VIEWED_ screen names.
     */
    LAST_SEEN(
        ScreenNames.LAST_SEEN,
        ScreenNames.VIEWED_RIO_BRAND_SELECTION,
        ScreenNames.VIEWED_RIO_SIZE_SELECTION,
        ScreenNames.VIEWED_RIO_GET_RECOMMENDATION_CONFIRM,
        ScreenNames.VIEWED_RIO_RECOMMENDATION_SOLD_OUT,
        ScreenNames.VIEWED_RIO_RECOMMENDATION_UNAVAILABLE
    ),
}
