/*
 * Bundles a catalog result (item list, optional meta data, total and column counts, paging cursor,
 * origin and messages) into one Parcelable value. writeToParcel writes the fields in a fixed
 * order, and the creator has to read them back in that same order.
 */
package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.d0_2
import app.parcel2.ParcelCreatorDispatcher
import de.fenrorel.lounge.catalog.CatalogResponseOrigin
import kotlinx.collections.immutable.ImmutableList
import articlegroup.ArticleGroupListDefaults

data class CatalogUiModel(
    val catalogItems: List<CatalogItem>?,
    val metaData: CatalogMetaData? = null,
    val totalCount: Int?,
    val columnCount: Int,
    val nextCursor: String? = null,
    val origin: CatalogResponseOrigin,
    val messages: ImmutableList<Parcelable> = ArticleGroupListDefaults.EMPTY,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only a 0 flag. Otherwise it writes 1, then the size, then each item
        // with its class name, so items of different types can be rebuilt.
        if (catalogItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(catalogItems.size)
            catalogItems.forEach { parcel.writeParcelable(it, flags) }
        }
        if (metaData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            metaData.writeToParcel(parcel, flags)
        }

        // A null total count writes only 0, while a value is passed to d0_2.s instead.
        totalCount?.let { d0_2.s(parcel, 1, it) } ?: run { parcel.writeInt(0) }
        parcel.writeInt(columnCount)
        parcel.writeString(nextCursor)
        parcel.writeString(origin.name)
        parcel.writeInt(messages.size)
        messages.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogUiModel> = ParcelCreatorDispatcher(20)
    }
}
