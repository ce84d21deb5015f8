/*
 * Holds a tracking step's title and last-item flag and writes them to a Parcel as a string
 * followed by an int of 1 or 0.
 */
package app.order.overview

import android.os.Parcel
import android.os.Parcelable
import app.dispatch.ParcelableCreator

data class UncheckedOrderTrackingStep(
    val title: String,
    val isLastItem: Boolean
) : DordaLixItem {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(if (isLastItem) 1 else 0)
    }

    companion object {
        /**
         * The creator comes from ParcelableCreator with its own numeric argument, cast to this
         * type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UncheckedOrderTrackingStep> = ParcelableCreator(21) as Parcelable.Creator<UncheckedOrderTrackingStep>
    }
}
