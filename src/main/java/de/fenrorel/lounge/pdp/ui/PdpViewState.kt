/*
 * Parcelable snapshot of the product detail screen: the current article, its color variants and
 * its recommendations, each nullable. Parceling delegates to the PaperParcel-generated
 * PaperParcelPdpViewState, and CREATOR is exposed as a static field through @JvmField, as
 * Android's Parcelable contract requires.
 */
package de.fenrorel.lounge.pdp.ui

import android.os.Parcel
import android.os.Parcelable

import de.fenrorel.lounge.pdp.ui.model.PdpRecoItemViewModel
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import paperparcel.PaperParcel

@PaperParcel
data class PdpViewState(
        val viewModel: PdpViewModel?,
        val colorVariants: List<PdpViewModel>?,
        val recoArticles: List<PdpRecoItemViewModel>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelPdpViewState.writeToParcel(this, parcel, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PdpViewState> = PaperParcelPdpViewState.CREATOR
    }
}
