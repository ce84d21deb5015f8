/*
 * Four nullable strings for an EU responsible person, written in declaration order. writeString
 * takes null directly, so no presence flags are needed.
 */
package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreatorDispatcher

data class EuResponsiblePersonUiModel(
    val name: String?,
    val address: String?,
    val contact: String?,
    val role: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(contact)
        parcel.writeString(role)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EuResponsiblePersonUiModel> = ParcelCreatorDispatcher(25)
    }
}
