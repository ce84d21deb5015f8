/*
 * Carries the current tracking step: a title, an icon id, three optional texts and a last-item
 * flag. All six fields are written to a Parcel in declaration order.
 */
package app.order.overview

import android.os.Parcel
import android.os.Parcelable
import app.dispatch.ParcelableCreator

data class CurrentOrderTrackingStep(
    val title: String,
    val iconId: Int,
    val description: String? = null,
    val inlineMessage: String? = null,
    val actionText: String? = null,
    val isLastItem: Boolean = false
) : DordaLixItem {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(iconId)
        // writeString accepts null, so the three optional texts need no separate presence flag.
        dest.writeString(description)
        dest.writeString(inlineMessage)
        dest.writeString(actionText)
        // The boolean is written as 1 or 0, and a reader must consume all six values in exactly
        // this order.
        dest.writeInt(if (isLastItem) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentOrderTrackingStep> = ParcelableCreator(19) as Parcelable.Creator<CurrentOrderTrackingStep>
    }
}
