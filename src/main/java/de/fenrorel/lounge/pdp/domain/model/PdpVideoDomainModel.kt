/*
 * Pairs a video URL with its thumbnail URL and makes the pair Parcelable by handing writing and
 * creating to the PaperParcel-generated PaperParcelPdpVideoDomainModel.
 */
package de.fenrorel.lounge.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class PdpVideoDomainModel(
    val videoUrl: String,
    val thumbnailUrl: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelPdpVideoDomainModel.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PdpVideoDomainModel> = PaperParcelPdpVideoDomainModel.CREATOR
    }
}
