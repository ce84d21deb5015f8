/*
 * A block of type THB holding optional call-to-action text and an optional link case; both fields
 * stay mutable after construction, and parceling goes through PaperParcelThbBlockViewModel.
 */
package de.fenrorel.lounge.solnomex.ui.model

import android.os.Parcel
import paperparcel.PaperParcel

@PaperParcel
class ThbBlockViewModel(
    @JvmField var ctaText: String?,
    @JvmField var link: ThbLinkViewModel?
) : BasicSolnoMexBlockViewModel(SolnoMexBlockType.THB) {

    companion object {
        @JvmField val CREATOR = PaperParcelThbBlockViewModel.CREATOR
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelThbBlockViewModel.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
