/*
 * A parcelable Plus benefit with a benefit type, a label and an optional tier. writeToParcel and
 * the Parcel constructor must agree on the order: type name, label, tier text, then the flagged
 * tier icon. CREATOR builds instances through that constructor.
 */
package app.loyalty3

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType

data class PlusBenefitUiModel(
    val benefitType: LoyaltyBenefitType,
    val plusLabelText: String,
    val tierText: String?,
    val tierIcon: Int?,
) : Parcelable {
    // The tier icon is preceded by a presence flag (0 = null, 1 = value follows)
    public constructor(parcel: Parcel) : this(
        LoyaltyBenefitType.valueOf(parcel.readString()!!),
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
        parcel.writeString(benefitType.name)
        parcel.writeString(plusLabelText)
        parcel.writeString(tierText)
        // The reader treats any non-zero flag as present, so only 0 marks null. Both sides must
        // keep the flag directly before the icon value, or every later read shifts.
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
        return "LoyaltyPlusBenefitUiModel(benefitType=$benefitType, plusLabelText=$plusLabelText, " +
            "tierText=$tierText, tierIcon=$tierIcon)"
    }

    companion object CREATOR : Parcelable.Creator<PlusBenefitUiModel> {
        override fun createFromParcel(parcel: Parcel): PlusBenefitUiModel {
            return PlusBenefitUiModel(parcel)
        }

        override fun newArray(size: Int): Array<PlusBenefitUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
