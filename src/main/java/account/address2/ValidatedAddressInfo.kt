/*
 * Result of an address check: an optional status plus optional street, city, zip and country code,
 * passed through a Parcel and rebuilt by the creator's kind 5 branch.
 */
package account.address2

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.useraccount.data.AddressCheckStatus

data class ValidatedAddressInfo(
    val addressCheckStatus: AddressCheckStatus?,
    val street: String?,
    val city: String?,
    val zip: String?,
    val countryCode: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 flag tells the reader whether the status name follows. Kind 5 turns a nonzero
        // flag plus the name back into the enum with valueOf.
        if (addressCheckStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(addressCheckStatus.name)
        }
        dest.writeString(street)
        dest.writeString(city)
        dest.writeString(zip)
        dest.writeString(countryCode)
    }

    override fun toString(): String {
        return "ValidatedAddressInfoViewModel(addressCheckStatus=$addressCheckStatus, street=$street, city=$city, zip=$zip, countryCode=$countryCode)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ValidatedAddressInfo> = DestinationCreator(5) as Parcelable.Creator<ValidatedAddressInfo>
    }
}
