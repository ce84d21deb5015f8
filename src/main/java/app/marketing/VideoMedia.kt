/*
 * Carries one video as its URL, an optional poster URL and optional alt text, written to a Parcel
 * as three strings in declaration order.
 */
package app.marketing

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class VideoMedia(
    val videoUrl: String,
    val videoPosterUrl: String?,
    val altText: String?,
): Transferable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(videoUrl)
            // writeString accepts null, so a missing poster or alt text is written as null rather
            // than failing.
            writeString(videoPosterUrl)
            writeString(altText)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoMedia> = ParcelCreator(26)
    }



}
