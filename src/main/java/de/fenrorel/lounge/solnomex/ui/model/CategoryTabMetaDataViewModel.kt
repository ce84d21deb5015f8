/*
 * Immutable Parcelable description of a category tab: its name, tag and id strings plus an
 * optional THB block. Parceling is delegated to PaperParcelCategoryTabMetaDataViewModel; as a data
 * class, equal field values make two instances equal.
 */
package de.fenrorel.lounge.solnomex.ui.model

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class CategoryTabMetaDataViewModel(
            @JvmField val name: String,
            @JvmField val tag: String,
            @JvmField val id: String,
            @JvmField val thb: ThbBlockViewModel?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryTabMetaDataViewModel> = PaperParcelCategoryTabMetaDataViewModel.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelCategoryTabMetaDataViewModel.writeToParcel(this, dest, flags)

    override fun describeContents() = 0
}
