/*
 * Name and url pair that writes both strings in declaration order. EnergyLabelInfoUiModel embeds
 * it inline for both its product sheet and its label.
 */
package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreatorDispatcher

data class EnergyMediaUiModel(
    val name: String,
    val url: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnergyMediaUiModel> = ParcelCreatorDispatcher(24)
    }
}
