package account.address2

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ActivityResult
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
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
        else -> {
            // Every kind not listed above lands here and builds an ActivityResult. Fields are read by
            // the id in each header's low 16 bits until the position reaches objectEnd, so their
            // order may vary. An absent id leaves 0 or null.
            val objectEnd = SafeParcelReader.validateObjectHeader(source)
            var intent: Intent? = null
            var firstValue = 0
            var secondValue = 0
            while (source.dataPosition() < objectEnd) {
                val header = source.readInt()
                // The field id sits in the low 16 bits of the header.
                when (header and 0xFFFF) {
                    1 -> firstValue = SafeParcelReader.readInt(source, header)
                    2 -> secondValue = SafeParcelReader.readInt(source, header)
                    3 -> intent = SafeParcelReader.createParcelable(source, header, Intent.CREATOR)
                    else -> SafeParcelReader.skipUnknownField(source, header)
                }
            }
            SafeParcelReader.ensureAtEnd(source, objectEnd)
            ActivityResult(firstValue, secondValue, intent)
        }
    }

    /**
     * Kinds here must match createFromParcel one to one. Unmatched kinds make ActivityResult
     * arrays.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<OpenOrders>(size)
        1 -> arrayOfNulls<OpenPersonalDetails>(size)
        2 -> arrayOfNulls<OpenRating>(size)
        3 -> arrayOfNulls<HomeAddress2>(size)
        4 -> arrayOfNulls<PackstationAddress2>(size)
        5 -> arrayOfNulls<ValidatedAddressInfo>(size)
        else -> arrayOfNulls<ActivityResult>(size)
    }
}
