package app.loyalty3

import android.os.Parcelable
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyPdpData

/**
 * Extends Parcelable, so implementations must supply writeToParcel and describeContents.
 */
interface LoyaltyPdpState : Parcelable {
    val isLoyaltyEnabled: Boolean

    val isTurnedOn: Boolean

    val turnOnPriority: LoyaltyPdpData.TurnOnPriority

    val title: String

    val benefit: ThemeColors
}
