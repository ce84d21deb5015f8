/*
 * Campaign block that adds mutable campaign fields to the base block; every field starts null, 0
 * or false and is assigned after construction. Parceling goes through the generated
 * PaperParcelCampaignBlockViewModel, and its own CREATOR lets Android unparcel it as this subclass
 * rather than the base type.
 */
package de.fenrorel.lounge.solnomex.ui.model

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.solnomex.data.model.Discount
import paperparcel.PaperParcel

@PaperParcel
class CampaignBlockViewModel(blockType: SolnoMexBlockType) :
    BasicSolnoMexBlockViewModel(blockType) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignBlockViewModel> =
            PaperParcelCampaignBlockViewModel.CREATOR
    }

    @JvmField
    var id: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var daysLeft = 0
    @JvmField
    var discountEndDate: String? = null
    @JvmField
    var discount: Discount? = null
    @JvmField
    var additionalText: String? = null
    /**
     * Both times are Longs left at 0 when never assigned.
     */
    @JvmField
    var campaignEndDateTime: Long = 0
    @JvmField
    var campaignStartTimeInMilliseconds: Long = 0
    @JvmField
    var appendBrandName = false
    @JvmField
    var specialTimer = false

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelCampaignBlockViewModel.writeToParcel(this, dest, flags)
    }
}
