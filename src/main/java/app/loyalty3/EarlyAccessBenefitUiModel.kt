/*
 * A parcelable early-access benefit row that also fills the ArticleSummary properties from its own
 * fields. The Parcel constructor and writeToParcel are a hand-written pair, so they must read and
 * write the same fields in the same order. CREATOR passes incoming parcels to that constructor.
 * The properties set in the class body are derived from the constructor values each time an
 * instance is built. They are never written to the parcel, and they take no part in data-class
 * equality or copy.
 */
package app.loyalty3

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.loyalty.ui.model.EarlyAccessLoyaltyBenefitUiModel.EarlyAccessState

data class EarlyAccessBenefitUiModel(
    val earlyAccessState: EarlyAccessState?,
    val expiresAt: Long?,
    val campaignTimingLabel: String,
    val plusLabelText: String,
    val tierText: String?,
    val tierIcon: Int?,
) : ArticleSummary(), Parcelable {
    override val title: String = campaignTimingLabel
    override val subtitle: String = plusLabelText
    override val discountPercent: Int? = tierIcon
    override val imageUrl: String? = tierText
    /**
     * True only when the state is ACTIVE, so a null state gives false.
     */
    override val isFeatured: Boolean = earlyAccessState == EarlyAccessState.ACTIVE

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    public constructor(parcel: Parcel) : this(
        parcel.readInt().let { stringFormat ->
            if (stringFormat == 0) {
                null
            } else {
                // The state travels as its enum name. valueOf throws if no EarlyAccessState
                // constant has that name, and !! throws if the string read back is null.
                EarlyAccessState.valueOf(parcel.readString()!!)
            }
        },
        parcel.readInt().let { stringFormat ->
            if (stringFormat == 0) {
                null
            } else {
                parcel.readLong()
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let { stringFormat ->
            if (stringFormat == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a null state and expiresAt 5000 write 0, then 1 and 5000, then the three
        // strings, then the icon flag and, if set, the icon. Reading in that same order restores
        // equal values, and any change to one side must be mirrored in the constructor.
        if (earlyAccessState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(earlyAccessState.name)
        }
        if (expiresAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expiresAt)
        }
        parcel.writeString(campaignTimingLabel)
        parcel.writeString(plusLabelText)
        parcel.writeString(tierText)
        if (tierIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tierIcon)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "EarlyAccessLoyaltyBenefitUiModel(earlyAccessState=$earlyAccessState, expiresAt=$expiresAt, " +
            "campaignTimingLabel=$campaignTimingLabel, plusLabelText=$plusLabelText, tierText=$tierText, " +
            "tierIcon=$tierIcon)"
    }

    companion object CREATOR : Parcelable.Creator<EarlyAccessBenefitUiModel> {
        override fun createFromParcel(parcel: Parcel): EarlyAccessBenefitUiModel {
            return EarlyAccessBenefitUiModel(parcel)
        }

        override fun newArray(size: Int): Array<EarlyAccessBenefitUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
