/*
 * Bundles a title, optional subtitle, description and one Transferable media item into a
 * Parcelable UI model whose writeToParcel writes the three strings and then the media.
 */
package app.marketing

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class MarketingMaterialUiModel(
    val title: String,
    val subtitle: String?,
    val description: String,
    val media: Transferable,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(subtitle)
            writeString(description)
            // writeParcelable records the media's concrete class before its fields, so the reader
            // can rebuild an ImageMedia or VideoMedia through that class's own CREATOR.
            writeParcelable(media, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingMaterialUiModel> = ParcelCreator(24)
    }
}
