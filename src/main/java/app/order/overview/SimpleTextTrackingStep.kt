/*
 * Holds a tracking step made of top text and optional bottom text, written to a Parcel as two
 * strings in that order. A null bottom text goes through writeString as null.
 */
package app.order.overview

import android.os.Parcel
import android.os.Parcelable
import app.dispatch.ParcelableCreator

data class SimpleTextTrackingStep(
    val topText: String,
    val bottomText: String?
) : DordaLixItem {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(topText)
        dest.writeString(bottomText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleTextTrackingStep> = ParcelableCreator(20) as Parcelable.Creator<SimpleTextTrackingStep>
    }
}
