/*
 * Describes one product image as a required path plus optional low-res and hi-res paths, model
 * statement and alt text. It is made Parcelable by writing all five strings in declaration order.
 */
package app.pdp.experiments

import android.os.Parcel
import android.os.Parcelable
import app.parcelable.ParcelCreator

data class PdpImage(
    val imagePath: String,
    val lowresImagePath: String?,
    val hiresImagePath: String?,
    val modelStatement: String?,
    val altText: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * This order is the parcel layout, so a reader must take the five strings back in the same
     * order. Null optional fields are written as null strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imagePath)
        dest.writeString(lowresImagePath)
        dest.writeString(hiresImagePath)
        dest.writeString(modelStatement)
        dest.writeString(altText)
    }

    companion object {
        // Shared creator; the number selects the parcelable type it builds
        @JvmField
        val CREATOR = ParcelCreator(17) as Parcelable.Creator<PdpImage>
    }
}
