/*
 * THB link to an open campaign identified only by campaignId; data class equality compares that
 * id, and PaperParcelCampaignThbLink handles writing while CREATOR reads it back.
 */
package de.fenrorel.lounge.solnomex.ui.model

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

/**
 * "THB Link" to an open campaign
 */
@PaperParcel
data class CampaignThbLink(@JvmField val campaignId: String) : ThbLinkViewModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignThbLink> = PaperParcelCampaignThbLink.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelCampaignThbLink.writeToParcel(this, dest, flags)
    }

    override fun describeContents() = 0
}
