/*
 * Holds two ints and a flag, and writes them as three ints that ParcelCreatorDispatcher type 0
 * reads back in the same order.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable

class IntPairFlag(val first: Int, val second: Int, val flag: Boolean): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(first)
        dest.writeInt(second)
        dest.writeInt(if (flag) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorDispatcher<IntPairFlag>(0)
    }
}
