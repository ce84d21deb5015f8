package account.address2

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.useraccount.data.AddressCheckStatus

/** Shared creator; [kind] selects which parcelable type is read or which array is made. */
class DestinationCreator(
    @JvmField val kind: Int
) : Parcelable.Creator<Any> {
    /**
     * Each branch must read fields in exactly the order and encoding the matching writeToParcel
     * uses. One extra or missing read shifts every later value in the parcel.
     */
    override fun createFromParcel(source: Parcel): Any = when (kind) {
        0 -> {
            // The singleton writes one int. Reading it keeps the parcel position in step; the
            // value is ignored and the existing instance is returned.
            source.readInt()
            OpenOrders
        }
        1 -> {
            source.readInt()
            OpenPersonalDetails
        }
        2 -> {
            source.readInt()
            OpenRating
        }
        3 -> HomeAddress2(source.readString()!!, source.readString())
        4 -> PackstationAddress2(source.readString()!!, source.readString()!!)
        // A status is written as a 0/1 presence int followed by the enum name only when present.
        // valueOf throws if the name is not a current AddressCheckStatus constant.
        5 -> ValidatedAddressInfo(
            if (source.readInt() == 0) null else AddressCheckStatus.valueOf(source.readString()!!), source.readString(), source.readString(), source.readString(), source.readString())
        // Other kinds (a Play services result parcel among them) wait in DestinationCreatorPending.
        else -> throw IllegalArgumentException("No parcelable of kind $kind")
    }

    /**
     * Kinds here must match createFromParcel one to one.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<OpenOrders>(size)
        1 -> arrayOfNulls<OpenPersonalDetails>(size)
        2 -> arrayOfNulls<OpenRating>(size)
        3 -> arrayOfNulls<HomeAddress2>(size)
        4 -> arrayOfNulls<PackstationAddress2>(size)
        5 -> arrayOfNulls<ValidatedAddressInfo>(size)
        else -> throw IllegalArgumentException("No parcelable of kind $kind")
    }
}
