/*
 * Manufacturer name, address and contact plus a list of EU responsible persons, written as three
 * nullable strings followed by the list.
 */
package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreatorDispatcher

data class ManufacturerDetailsUiModel(
    val name: String?,
    val address: String?,
    val contact: String?,
    val euResponsibleContacts: ArrayList<EuResponsiblePersonUiModel>,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(contact)
        // The count goes first, then each entry inline with no class name, and an empty list
        // writes just 0.
        parcel.writeInt(euResponsibleContacts.size)
        euResponsibleContacts.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturerDetailsUiModel> = ParcelCreatorDispatcher(27)
    }
}
