/*
 * The screen-level model that bundles the optional category tabs, the recommendation block and the
 * upcoming campaign blocks with a lastUpdated timestamp. It is Parcelable, and writeToParcel and
 * CREATOR go through the generated PaperParcelSolnoMexViewModel helper.
 */
package de.fenrorel.lounge.solnomex.ui.model

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
class SolnoMexViewModel(
    val categoryTabList: List<CategoryTabMetaDataViewModel>?,
    val recommendation: RecoBlockViewModel?,
    val upcomingCampaignList: List<CampaignBlockViewModel>?,
    val lastUpdated: Long
) : Parcelable {
    /**
     * Unlike the read-only constructor values, this flag starts false and is set after
     * construction.
     */
    var isUpcomingTabExperimentVisible: Boolean = false

    companion object {
        @JvmField val CREATOR = PaperParcelSolnoMexViewModel.CREATOR
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelSolnoMexViewModel.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
