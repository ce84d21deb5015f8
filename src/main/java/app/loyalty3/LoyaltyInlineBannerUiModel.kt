/*
 * An inline banner built with @Parcelize, so generated code parcels its pill, texts, optional
 * button and tracking id.
 */
package app.loyalty3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoyaltyInlineBannerUiModel(
    val loyaltyPill: LoyaltyPillUiModel,
    val title: String?,
    val message: String,
    val buttonModel: ButtonModel?,
    val trackingContentId: String?,
) : Parcelable
