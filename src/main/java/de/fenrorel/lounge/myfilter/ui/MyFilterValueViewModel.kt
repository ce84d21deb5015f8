/*
 * One size row across EU, US and other size systems, with a pick flag. It is Parcelable through
 * PaperParcel-generated code, and selected is mutable so it can be toggled in place.
 */
package de.fenrorel.lounge.myfilter.ui

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class MyFilterValueViewModel(
    val eu: String?,
    val us: String?,
    val special: String?,
    val bra: String?,
    val waesche: String?,
    var selected: Boolean
) : Parcelable {

    /**
     * First non-null of special, bra, waesche; e.g. special null and bra "B" give "B".
     */
    val thirdMetricValue get() = special ?: bra ?: waesche

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelMyFilterValueViewModel.writeToParcel(this, dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = PaperParcelMyFilterValueViewModel.CREATOR
    }
}
