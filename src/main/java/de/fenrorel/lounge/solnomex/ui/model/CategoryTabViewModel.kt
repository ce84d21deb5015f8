/*
 * Immutable content of one category tab: an optional THB block, nullable open and upcoming
 * campaign lists, a recommendation block and an experiment visibility flag. Unlike the data
 * classes, it is a plain class, so equality is by identity; PaperParcelCategoryTabViewModel does
 * the parceling.
 */
package de.fenrorel.lounge.solnomex.ui.model

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
class CategoryTabViewModel(
    @JvmField val thb: ThbBlockViewModel?,
    @JvmField val openCampaignList: List<CampaignBlockViewModel>?,
    @JvmField val recommendation: RecoBlockViewModel?,
    @JvmField val upcomingCampaignList: List<CampaignBlockViewModel>?,
    @JvmField val isUpcomingTabExperimentVisible: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryTabViewModel> = PaperParcelCategoryTabViewModel.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelCategoryTabViewModel.writeToParcel(this, dest, flags)
    }

    override fun describeContents() = 0
}
