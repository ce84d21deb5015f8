/*
 * Singleton catalog item with a fixed id and type. Writing it to a Parcel always emits just the
 * int 1.
 */
package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreatorDispatcher

object DeliveryPromiseNoopUiModel : CatalogItem {
    override val id: Long
        get() = -4L
    override val type: Int
        get() = 7

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DeliveryPromiseNoopUiModel> = ParcelCreatorDispatcher(26)
}
