/*
 * Carries the delivery window of an article simple and makes it Parcelable by hand. writeToParcel
 * and CREATOR must handle the fields in the same order: two strings, two nullable ints, then the
 * type string.
 */
package app.enummap

import android.os.Parcel
import android.os.Parcelable

data class ArticleSimpleDeliveryPromise(
    val startDate: String?,
    val endDate: String?,
    val startDaysRange: Int?,
    val endDaysRange: Int?,
    val type: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArticleSimpleDeliveryPromise> {
            override fun createFromParcel(parcel: Parcel): ArticleSimpleDeliveryPromise {
                return ArticleSimpleDeliveryPromise(
                    startDate = parcel.readString(),
                    endDate = parcel.readString(),
                    startDaysRange = if (parcel.readInt() == 0) null else parcel.readInt(),
                    endDaysRange = if (parcel.readInt() == 0) null else parcel.readInt(),
                    type = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ArticleSimpleDeliveryPromise?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startDate)
        dest.writeString(endDate)
        // A nullable Int is written as a flag, 0 for null or 1 followed by the value. For example,
        // 3 writes 1 then 3 and null writes only 0, and createFromParcel reads the flag first.
        if (startDaysRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(startDaysRange)
        }
        if (endDaysRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(endDaysRange)
        }
        dest.writeString(type)
    }
}
