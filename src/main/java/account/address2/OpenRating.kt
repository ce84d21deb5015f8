/*
 * Singleton rating action that is not a menu item. It writes one int to a Parcel, and the
 * creator's kind 2 branch skips that int and returns this same object.
 */
package account.address2

import android.os.Parcel
import android.os.Parcelable

object OpenRating : AccountAction {

    @JvmField
    val CREATOR: Parcelable.Creator<OpenRating> = DestinationCreator(2) as Parcelable.Creator<OpenRating>

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenRating) return false
        return true
    }

    override fun hashCode(): Int {
        return -1261131737
    }

    override fun toString(): String {
        return "OpenRating"
    }
}
