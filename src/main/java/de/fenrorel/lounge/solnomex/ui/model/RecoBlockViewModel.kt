/*
 * A block model of type RECO that holds an optional list of catalog article models; writeToParcel
 * and CREATOR both defer to the generated PaperParcelRecoBlockViewModel.
 */
package de.fenrorel.lounge.solnomex.ui.model

import android.os.Parcel

import de.fenrorel.lounge.catalog.ui.CatalogArticleViewModel
import paperparcel.PaperParcel

@PaperParcel
class RecoBlockViewModel
    : BasicSolnoMexBlockViewModel(SolnoMexBlockType.RECO) {

    // Null and an empty list are separate states here, and nothing in this class replaces null
    // with a default.
    @JvmField
    var recommendationList: List<CatalogArticleViewModel>? = null

    companion object {
        @JvmField
        val CREATOR = PaperParcelRecoBlockViewModel.CREATOR
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelRecoBlockViewModel.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
