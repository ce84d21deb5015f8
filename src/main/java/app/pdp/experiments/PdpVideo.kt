/*
 * Holds a video URL and its thumbnail URL, and flattens both into a Parcel as two strings.
 */
package app.pdp.experiments

import android.os.Parcel
import android.os.Parcelable
import app.parcelable.ParcelCreator

data class PdpVideo(val videoUrl: String, val thumbnailUrl: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The video URL goes first and the thumbnail second; reading them in any other order would
     * swap the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoUrl)
        dest.writeString(thumbnailUrl)
    }

    companion object {
        // Shared creator; the number selects the parcelable type it builds
        @JvmField
        val CREATOR = ParcelCreator(18) as Parcelable.Creator<PdpVideo>
    }
}
