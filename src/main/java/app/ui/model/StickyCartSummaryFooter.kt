/*
 * Parcelable summary values for the sticky footer; unlike the non-sticky footer it has no id or
 * view type.
 */
package app.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StickyCartSummaryFooter(
    override val sum: String,
    override val discount: String?,
    override val loyaltyPoints: String?,
    override val isCheckoutButtonEnabled: Boolean,
) : TextContent,
    Parcelable
