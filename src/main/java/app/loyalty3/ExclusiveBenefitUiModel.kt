/*
 * A parcelable exclusive-benefit row that exposes its labels and tier through ArticleSummary. The
 * Parcel constructor reads three required strings, then the nullable tier text, then a
 * flag-guarded tier icon, which is exactly the order writeToParcel uses. CREATOR routes
 * unparcelling through that constructor. campaignTimingValue is parcelled, but none of the
 * overridden properties use it.
 */
package app.loyalty3

import android.os.Parcel
import android.os.Parcelable

data class ExclusiveBenefitUiModel(
    val campaignTimingValue: String,
    val campaignTimingLabel: String,
    val plusLabelText: String,
    val tierText: String?,
    val tierIcon: Int?,
) : ArticleSummary(), Parcelable {

    override val title: String = campaignTimingLabel
    override val subtitle: String = plusLabelText
    override val discountPercent: Int? = tierIcon
    override val imageUrl: String? = tierText

    // The tier icon is preceded by a presence flag (0 = null, 1 = value follows)
    public constructor(parcel: Parcel) : this(
        parcel.readString()!!,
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
        parcel.writeString(campaignTimingValue)
        parcel.writeString(campaignTimingLabel)
        parcel.writeString(plusLabelText)
        // writeString accepts null and readString returns it as null, so tierText needs no
        // presence flag, unlike the Int icon.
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
        return "ExclusiveLoyaltyBenefitUiModel(campaignTimingValue=$campaignTimingValue, " +
            "campaignTimingLabel=$campaignTimingLabel, plusLabelText=$plusLabelText, tierText=$tierText, " +
            "tierIcon=$tierIcon)"
    }

    companion object CREATOR : Parcelable.Creator<ExclusiveBenefitUiModel> {
        override fun createFromParcel(parcel: Parcel): ExclusiveBenefitUiModel {
            return ExclusiveBenefitUiModel(parcel)
        }

        override fun newArray(size: Int): Array<ExclusiveBenefitUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
