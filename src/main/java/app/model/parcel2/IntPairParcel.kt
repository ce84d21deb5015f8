/*
 * Parcelable int with an optional second int. The nullable extra travels as a presence flag plus
 * its value, so an extra of 0 still survives a round trip.
 */
package app.model.parcel2

import android.os.Parcel
import android.os.Parcelable

class IntPairParcel(val value: Int, val extra: Int?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
        // extra = null writes [value, 0], and extra = 0 writes [value, 1, 0].
        if (extra == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(extra)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntPairParcel> = object : Parcelable.Creator<IntPairParcel> {
            override fun createFromParcel(source: Parcel): IntPairParcel {
                val value = source.readInt()
                // This is the flag. A non-zero flag triggers one more readInt for the actual
                // extra.
                val extra = source.readInt()
                return IntPairParcel(
                    value,
                    when (extra) {
                        0 -> null
                        else -> source.readInt()
                    }
                )
            }

            override fun newArray(size: Int): Array<out IntPairParcel?> = arrayOfNulls(size)
        }
    }
}
