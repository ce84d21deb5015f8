/*
 * THB link that opens a filtered home by wrapping a whole CategoryTabMetaDataViewModel for the
 * target tab; writing and CREATOR-based reading go through PaperParcelCategoryTabThbLink.
 */
package de.fenrorel.lounge.solnomex.ui.model

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

/**
 * "THB Link" to a filtered home (category tab)
 */
@PaperParcel
data class CategoryTabThbLink(@JvmField val categoryTabMetaDataViewModel: CategoryTabMetaDataViewModel) : ThbLinkViewModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryTabThbLink> = PaperParcelCategoryTabThbLink.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelCategoryTabThbLink.writeToParcel(this, dest, flags)

    override fun describeContents() = 0
}
