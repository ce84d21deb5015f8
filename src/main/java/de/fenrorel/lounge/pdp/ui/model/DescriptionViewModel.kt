/*
 * Holds one headline and description pair as a Parcelable, with parcel writing and the CREATOR
 * both delegated to the generated PaperParcel class.
 */
package de.fenrorel.lounge.pdp.ui.model

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class DescriptionViewModel(@JvmField var headline: String? = null, @JvmField var description: String? = null) : Parcelable {
    companion object {
        @JvmField val CREATOR = PaperParcelDescriptionViewModel.CREATOR
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = PaperParcelDescriptionViewModel.writeToParcel(this, parcel, flags)

    override fun describeContents() = 0
}
