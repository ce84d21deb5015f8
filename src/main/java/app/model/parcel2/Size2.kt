/*
 * Parcelable width and height pair, written and read as two ints in that fixed order.
 */
package app.model.parcel2

import android.os.Parcel
import android.os.Parcelable

class Size2(val width: Int, val height: Int) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order must match createFromParcel, which reads width first and height second.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Size2> = object : Parcelable.Creator<Size2> {
            override fun createFromParcel(source: Parcel): Size2 {
                val width = source.readInt()
                val height = source.readInt()
                return Size2(width, height)
            }

            override fun newArray(size: Int): Array<out Size2?> = arrayOfNulls(size)
        }
    }
}
