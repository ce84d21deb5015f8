/*
 * Parcelable delivery promise made of a type, optional text and an optional drawable id. The
 * nullable icon is encoded as a presence flag followed by the value.
 */
package app.model.parcel2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class DeliveryPromiseViewModel(
    val type: String,
    val text: String?,
    @param:DrawableRes @get:DrawableRes val icon: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * type is written as it stands, and the read side asserts that it is non-null with !!.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type);
        dest.writeString(text)
        // Layout: a null icon gives [type, text, 0], and icon 7 gives [type, text, 1, 7].
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(icon)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryPromiseViewModel> = object : Parcelable.Creator<DeliveryPromiseViewModel> {
            override fun createFromParcel(source: Parcel): DeliveryPromiseViewModel {
                val type = source.readString()!!
                val text = source.readString()
                // This reads the presence flag, not the icon; the icon itself is read only when
                // the flag is non-zero.
                val icon = source.readInt()
                return DeliveryPromiseViewModel(
                    type,
                    text,
                    when (icon) {
                        0 -> null
                        else -> source.readInt()
                    }
                )
            }

            override fun newArray(size: Int): Array<out DeliveryPromiseViewModel?> = arrayOfNulls(size)
        }
    }
}
