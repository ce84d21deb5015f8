/*
 * Parcelable holder for three nullable price strings. Writing and recreating instances is
 * delegated to the PaperParcel-generated PaperParcelBasePrice, and describeContents returns 0
 * because no file descriptors are written.
 */
package de.fenrorel.lounge.entity.data.catalog

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
class BasePrice : Parcelable {

    @JvmField
    var amount: String? = null

    @JvmField
    var price: String? = null

    @JvmField
    var unit: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelBasePrice.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BasePrice> = PaperParcelBasePrice.CREATOR
    }
}
