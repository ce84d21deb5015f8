/*
 * Packstation address made of a customer id and a station name, both required. It writes them in
 * that order, and the creator's kind 4 branch reads both back with non-null assertions.
 */
package account.address2

import android.os.Parcel
import android.os.Parcelable

data class PackstationAddress2(val customerId: String, val stationName: String) : AdditionalInfo() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(customerId)
        dest.writeString(stationName)
    }

    override fun toString(): String {
        return "PackstationAddress(customerId=$customerId, stationName=$stationName)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PackstationAddress2> =
            DestinationCreator(4) as Parcelable.Creator<PackstationAddress2>
    }
}
