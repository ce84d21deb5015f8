/*
 * Describes a suggested filter as a title, a string query map, a source type and an optional
 * category, and flattens them into a Parcel.
 */
package app.pdp.experiments

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.article.domain.model.ArticleSource
import app.parcelable.ParcelCreator

data class SuggestedFilter(
    val title: String,
    val queryMap: Map<String, String>,
    val type: ArticleSource,
    val categoryId: String?
) :
    Parcelable {

    override fun describeContents() = 0

    /**
     * The layout is title, map size, each key then value in iteration order, type as its name,
     * then categoryId. For example {color=red} writes 1, "color", "red", and an empty map writes
     * only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeInt(queryMap.size)
        queryMap.forEach {
            writeString(it.key)
            writeString(it.value)
        }
        writeString(type.name)
        writeString(categoryId)
    }

    companion object {

        // Shared creator; the number selects the parcelable type it builds
        @JvmField
        val CREATOR = ParcelCreator(19) as Parcelable.Creator<SuggestedFilter>
    }
}
