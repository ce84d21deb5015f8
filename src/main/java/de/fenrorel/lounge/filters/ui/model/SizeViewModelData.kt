/*
 * Groups the size values shown under one title and drawable icon, keyed by groupId, and parcels
 * itself through the generated PaperParcel helper; SizeFilterViewModel takes a list of these as
 * its available groups.
 */
package de.fenrorel.lounge.filters.ui.model

import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.DrawableRes
import paperparcel.PaperParcel

@PaperParcel
class SizeViewModelData(
    val groupId: String,
    val title: String,
    @DrawableRes val icon: Int,
    val sizeFilterValueViewModelList: List<SizeFilterValueViewModel>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelSizeViewModelData.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = PaperParcelSizeViewModelData.CREATOR
    }
}
