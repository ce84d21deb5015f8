/*
 * Carries one image as portrait and landscape URLs plus optional alt text, and flattens them into
 * a Parcel as three strings.
 */
package app.marketing

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class ImageMedia(
    val imageUrlPortrait: String,
    val imageUrlLandscape: String,
    val altText: String?
    ): Transferable {
        override fun describeContents(): Int {
            return 0
       }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // The CREATOR must read the strings back in this same order, or the fields get
                // swapped.
                writeString(imageUrlPortrait)
                writeString(imageUrlLandscape)
                writeString(altText)
            }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageMedia> = ParcelCreator(25)
    }
}
