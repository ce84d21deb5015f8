/*
 * Screen state that is Parcelable through PaperParcel. Its garments are null until values are
 * loaded, which makes the presenter load them instead of reusing a restored list.
 */
package de.fenrorel.lounge.myfilter.ui

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class MyFilterViewState(
    val garments: List<MyFilterGarmentViewModel>?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelMyFilterViewState.writeToParcel(this, dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = PaperParcelMyFilterViewState.CREATOR
    }
}
