/*
 * Describes one selectable size value within a group, with an optional count and a mutable
 * selected flag, and parcels itself through the generated PaperParcel helper.
 */
package de.fenrorel.lounge.filters.ui.model

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
class SizeFilterValueViewModel(
    val groupId: String,
    val name: String,
    val count: Int?
) : Parcelable {

    var isSelected: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelSizeFilterValueViewModel.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = PaperParcelSizeFilterValueViewModel.CREATOR
    }
}
