/*
 * Carries a discount's optional label, optional highlighted text and accessibility text, and
 * writes them to and reads them from an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: a label-presence flag and the label, then
 * highlightedText, then accessibilityLabel.
 */
package app.campaign

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Discount(
    val label: Label?,
    val highlightedText: String?,
    val accessibilityLabel: String
) : Parcelable {

    /**
     * Lets callers leave out the accessibility label; an empty string is stored in its place.
     */
    constructor(label: Label?, highlightedText: String?) : this(label, highlightedText, "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val labelInfo = this.label
        // A 0 or 1 flag comes before the label, so the reader knows whether label data follows.
        if (labelInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            labelInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.highlightedText)
        parcel.writeString(this.accessibilityLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Discount> {

        override fun createFromParcel(parcel: Parcel): Discount {
            // Reads fields in write order; if accessibilityLabel comes back null, checkNotNull
            // throws IllegalStateException.
            return Discount(
                label = if (parcel.readInt() != 0) parcelableCreator<Label>().createFromParcel(parcel) else null,
                highlightedText = parcel.readString(),
                accessibilityLabel = checkNotNull(parcel.readString())
            )
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }
    }
}
