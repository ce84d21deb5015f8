/*
 * A parcelable pair of a media URL and an optional content description; writeToParcel writes url
 * and then the description, the order PdpParcelCreator kind 0 reads them back in.
 */
package pdp.listeners

import android.os.Parcel
import android.os.Parcelable

data class PdpNavigationMedia(
    val url: String,
    val contentDescription: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(contentDescription)
    }

    companion object {

        @JvmField
        val CREATOR = PdpParcelCreator(0)
    }
}
