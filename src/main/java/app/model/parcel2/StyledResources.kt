/*
 * Parcelable bundle of title and message string resource ids plus an icon drawable id. The
 * no-argument constructor fills in the countdown resources.
 */
package app.model.parcel2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class StyledResources : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StyledResources> = object : Parcelable.Creator<StyledResources> {
            override fun createFromParcel(parcel: Parcel): StyledResources {
                // The arguments are evaluated left to right, so they follow the write order in
                // writeToParcel: title, message, icon.
                return StyledResources(parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<out StyledResources?> {
                return arrayOfNulls(size)
            }
        }
    }

    @StringRes
    val titleRes: Int

    @StringRes
    val messageRes: Int

    @DrawableRes
    val iconRes: Int

    constructor(titleRes: Int, messageRes: Int, iconRes: Int) {
        this.titleRes = titleRes
        this.messageRes = messageRes
        this.iconRes = iconRes
    }

    /**
     * Delegates to the primary constructor, so a default instance parcels exactly like an explicit
     * one with the same three ids.
     */
    constructor() : this(
        R.string.countdown_inline_header,
        R.string.countdown_inline_footer,
        R.drawable.ic_confirmation_countdown
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the raw ids are written, so they are meaningful only within the same build of the app's
     * resources.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleRes)
        dest.writeInt(messageRes)
        dest.writeInt(iconRes)
    }
}
