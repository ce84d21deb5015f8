/*
 * Singleton personal details entry that is at once an app event, an account menu item and an
 * account action. It parcels as a single int, which the creator's kind 1 branch reads and drops
 * before returning this object, so unparcelling yields the same instance.
 */
package account.address2

import app.events.AppEvent
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import de.fenrorel.lounge.R

object OpenPersonalDetails : AppEvent(), AccountMenuItem, AccountAction {

    @JvmField
    val CREATOR: Parcelable.Creator<OpenPersonalDetails> =
        DestinationCreator(1) as Parcelable.Creator<OpenPersonalDetails>

    @StringRes override val titleResId: Int = R.string.set_privacy_data
    override val key = "personal_details"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenPersonalDetails) return false
        return true
    }

    override fun hashCode(): Int {
        return 715694232
    }

    override fun toString(): String {
        return "OpenPersonalDetails"
    }
}
