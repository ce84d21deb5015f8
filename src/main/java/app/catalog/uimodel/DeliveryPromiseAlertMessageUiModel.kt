/*
 * Catalog item that shows a delivery message with a background resource and an optional icon
 * resource, written to a Parcel in field order.
 */
package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.d0_2
import app.parcel2.ParcelCreatorDispatcher

data class DeliveryPromiseAlertMessageUiModel(
    val message: String,
    val backgroundResId: Int,
    val iconResId: Int?,
) : CatalogItem {

    /**
     * Comes from the data-class hashCode, so alerts with equal message and resource ids share one
     * id, and changing any field changes it.
     */
    override val id: Long
        get() = hashCode().toLong()

    override val type: Int
        get() = 3

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeInt(backgroundResId)
        // A null icon writes only 0.
        iconResId?.let { d0_2.s(parcel, 1, it) }
            ?: parcel.writeInt(0)
    }

    companion object {
       @JvmField
        val CREATOR: Parcelable.Creator<DeliveryPromiseAlertMessageUiModel> = ParcelCreatorDispatcher(22)
    }
}
