/*
 * Parcelable cancellation reason whose list identity is derived from its numeric reason ID.
 */
package app.order.overview

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import uimodel.IdentifiableUiModel

@Parcelize
data class OrderCancellationReasonUiModel(
    val reasonId: String,
    val displayName: String
) : Parcelable, IdentifiableUiModel {

    /**
     * Not parcelled: rebuilt from reasonId on every construction. A non-numeric reasonId throws
     * NumberFormatException.
     */
    @IgnoredOnParcel
    override val id: Long = reasonId.toLong()

    override val type: Int
        get() = 0
}
