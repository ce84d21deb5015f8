/*
 * Holds a tracking step's title and last-item flag and writes them to a Parcel. The layout matches
 * UncheckedOrderTrackingStep: a string, then an int.
 */
package app.order.overview

import android.os.Parcel
import android.os.Parcelable
import app.dispatch.ParcelableCreator

data class CheckedOrderTrackingStep(
    val title: String,
    val isLastItem: Boolean
) : DordaLixItem {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Whatever reads this parcel must take the title first and the flag second. Swapping these
        // writes would break unparcelling.
        dest.writeString(title)
        dest.writeInt(if (isLastItem) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CheckedOrderTrackingStep> = ParcelableCreator(18) as Parcelable.Creator<CheckedOrderTrackingStep>
    }
}
