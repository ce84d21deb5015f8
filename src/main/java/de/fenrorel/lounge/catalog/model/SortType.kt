package de.fenrorel.lounge.catalog.model

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.R

/**
 * Sort orders of the catalogs; value is sent as the "sort" query parameter. DEFAULT comes first,
 * so SortType.entries.first() is the default order. RELEVANCE is the search catalogs' order.
 */
enum class SortType(val value: String, val stringResId: Int) : Parcelable {
    DEFAULT("attractivity", R.string.catalog_sort_attractivity),
    AVAILABILITY("availability", R.string.catalog_sort_availability),
    PRICE_ASC("price_asc", R.string.catalog_sort_price_asc),
    PRICE_DESC("price_desc", R.string.catalog_sort_price_desc),
    SAVINGS("savings", R.string.catalog_sort_saving),
    RELEVANCE("relevance", R.string.catalog_sort_relevance);

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortType> = object : Parcelable.Creator<SortType> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<SortType>(size)
        }
    }
}
