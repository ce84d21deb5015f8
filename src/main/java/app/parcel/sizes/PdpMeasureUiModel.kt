/*
 * Describes one measurement entry with a title, an icon resource id and an optional description
 * group, written to a Parcel in that order.
 */
package app.parcel.sizes

import android.os.Parcel
import android.os.Parcelable
import app.ui.model2.DescriptionGroupUiModel

data class PdpMeasureUiModel(
    val title: String,
    val iconRes: Int,
    val description: DescriptionGroupUiModel?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeInt(iconRes)
        // A null description is still written, which keeps the layout fixed for the reader.
        writeParcelable(description, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = ModelCreator(6) as Parcelable.Creator<PdpMeasureUiModel>
    }
}
