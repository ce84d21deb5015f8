/*
 * Mutable, parcelable state of a whole catalog screen: metadata, loaded articles and a total
 * count. Each field starts null and, being internal, is set only from this module.
 */
package de.fenrorel.lounge.catalog.ui

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
class CatalogViewModel : Parcelable {
    internal var metaData: CatalogMetaData? = null
    internal var articles: List<CatalogArticleViewModel>? = null
    internal var totalCount: Int? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelCatalogViewModel.writeToParcel(this, parcel, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<de.fenrorel.lounge.catalog.ui.CatalogViewModel> = PaperParcelCatalogViewModel.CREATOR
    }
}
