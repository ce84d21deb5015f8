/*
 * Holds one garment group and its sizes for the filter screen, made Parcelable through
 * PaperParcel's generated code so it can travel in a Bundle.
 */
package de.fenrorel.lounge.myfilter.ui

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

@PaperParcel
data class MyFilterGarmentViewModel(
    val garmentName: String,
    val garmentId: String,
    val garmentIconId: Int,
    val sizes: List<MyFilterValueViewModel>
) : Parcelable {

    companion object {
        @JvmField val CREATOR = PaperParcelMyFilterGarmentViewModel.CREATOR
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelMyFilterGarmentViewModel.writeToParcel(this, dest, flags)
    }
}
