/*
 * Parcelable holder for an int range that writes min and then max and does not check that min is
 * at most max.
 */
package app.model.parcel2

import android.os.Parcel
import android.os.Parcelable

class Bounds(val min: Int, val max: Int) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel, which reads min first and max second.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(min)
        dest.writeInt(max)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bounds> = object : Parcelable.Creator<Bounds> {
            override fun createFromParcel(source: Parcel): Bounds {
                val min = source.readInt()
                val max = source.readInt()
                return Bounds(min, max)
            }

            override fun newArray(size: Int): Array<out Bounds?> = arrayOfNulls(size)
        }
    }
}
