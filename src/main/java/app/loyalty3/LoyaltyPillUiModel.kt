/*
 * A parcelable tier pill with optional text and icon, parcelled by hand. writeToParcel emits the
 * text and then the flagged icon, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package app.loyalty3

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyPillUiModel(
    val tierText: String?,
    val tierIcon: Int?,
) : Parcelable {
    // The tier icon is preceded by a presence flag (0 = null, 1 = value follows)
    public constructor(parcel: Parcel) : this(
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
        // Example: tierText null and tierIcon 7 write a null string, then 1, then 7. Reading them
        // back yields null text and icon 7.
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

    companion object CREATOR : Parcelable.Creator<LoyaltyPillUiModel> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPillUiModel {
            return LoyaltyPillUiModel(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyPillUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
