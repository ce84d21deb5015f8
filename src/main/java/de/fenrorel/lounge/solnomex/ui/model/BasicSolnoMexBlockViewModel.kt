/*
 * Parcelable base for SolnoMex blocks: the constructor fixes a mutable blockType, while image urls
 * and grid span sizes are set afterwards as fields. Reading and writing both go through the
 * generated PaperParcelBasicSolnoMexBlockViewModel.
 */
package de.fenrorel.lounge.solnomex.ui.model

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
open class BasicSolnoMexBlockViewModel(
    @JvmField var blockType: SolnoMexBlockType
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasicSolnoMexBlockViewModel> = PaperParcelBasicSolnoMexBlockViewModel.CREATOR
    }

    @JvmField
    var imageUrl: String? = null
    @JvmField
    var headerImageUrl: String? = null
    /**
     * Both spans stay 0 until assigned.
     */
    @JvmField
    var rowSpan: Int = 0
    @JvmField
    var columnSpan: Int = 0

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelBasicSolnoMexBlockViewModel.writeToParcel(this, dest, flags)
    }
}
