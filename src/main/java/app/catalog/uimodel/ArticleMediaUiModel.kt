/*
 * Parcelable data holding a media url and an optional content description; writeToParcel writes
 * the url and then the description as strings, and CREATOR is a ParcelCreatorDispatcher
 * constructed with 13.
 */
package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreatorDispatcher

data class ArticleMediaUiModel(
    val url: String,
    val contentDescription: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(contentDescription)
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleMediaUiModel> =
            ParcelCreatorDispatcher(13)
    }
}
