/*
 * Carries a catalog screen's filter, optional title and isThb flag as one Parcelable, written in
 * that order with the flag as 1 or 0.
 */
package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreatorDispatcher

data class CatalogFragmentArgs(
    val presenterArgs: CatalogFilter,
    val title: String?,
    val isThb: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(presenterArgs, flags)
        writeString(title)
        writeInt(if (isThb) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogFragmentArgs> = ParcelCreatorDispatcher(18)
    }
}
