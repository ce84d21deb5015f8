/*
 * Parcelable catalog header data: optional title, campaign identifier and header image URL, all
 * null by default, parceled through PaperParcelCatalogMetaData.
 */
package de.fenrorel.lounge.catalog.ui

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class CatalogMetaData(
        val title: String? = null,
        val campaignIdentifier: String? = null,
        val headerImageUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelCatalogMetaData.writeToParcel(this, parcel, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = PaperParcelCatalogMetaData.CREATOR
    }
}
