/*
 * Carries article and current delivery date strings, optional day-range bounds and a message, and
 * writes them to a Parcel in declaration order.
 */
package app.parcel.sizes

import android.os.Parcel
import android.os.Parcelable

data class PdpDeliveryInfoViewModel(
    val articleDeliveryStartDate: String?,
    val articleDeliveryEndDate: String?,
    val currentDeliveryStartDate: String?,
    val currentDeliveryEndDate: String?,
    val startDayRange: Int?,
    val endDayRange: Int?,
    val message: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(articleDeliveryStartDate)
        writeString(articleDeliveryEndDate)
        writeString(currentDeliveryStartDate)
        writeString(currentDeliveryEndDate)

        // A nullable Int needs a presence flag because writeInt cannot express null. Null writes
        // just 0, while a value of 7 writes 1 and then 7, so the reader must check the flag before
        // reading the value.
        if (startDayRange == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(startDayRange)
        }

        if (endDayRange == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(endDayRange)
        }
        writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR = ModelCreator(4) as Parcelable.Creator<PdpDeliveryInfoViewModel>
    }
}
