/*
 * Home address made of a street and an optional extra line, sent through a Parcel and rebuilt by
 * the shared creator's kind 3 branch.
 */
package account.address2

import android.os.Parcel
import android.os.Parcelable

data class HomeAddress2(val street: String, val additional: String?) : AdditionalInfo() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field order must match what kind 3 reads back.
        dest.writeString(street)
        dest.writeString(additional)
    }

    override fun toString(): String {
        return "HomeAddress(street=$street, additional=$additional)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HomeAddress2> = DestinationCreator(3) as Parcelable.Creator<HomeAddress2>
    }
}
