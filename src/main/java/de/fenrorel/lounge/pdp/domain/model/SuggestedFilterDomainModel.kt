/*
 * Carries a suggested filter as a title, a string query map and a RecoType, made Parcelable
 * through the generated PaperParcelSuggestedFilterDomainModel for writing and recreation.
 */
package de.fenrorel.lounge.pdp.domain.model

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.tracking.RecoType
import paperparcel.PaperParcel

@PaperParcel
data class SuggestedFilterDomainModel(
    val title: String,
    val queryMap: Map<String, String>,
    val type: RecoType,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelSuggestedFilterDomainModel.writeToParcel(this, dest, flags)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestedFilterDomainModel> = PaperParcelSuggestedFilterDomainModel.CREATOR
    }
}
