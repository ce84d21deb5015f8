/*
 * Parcelable group of cart item view models under a campaign name; writing is delegated to the
 * generated PaperParcelCartCampaignModel, whose CREATOR rebuilds instances.
 */
package de.fenrorel.lounge.cart.ui

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
class CartCampaignModel(val name: String, val items: List<CartItemViewModel>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelCartCampaignModel.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR = PaperParcelCartCampaignModel.CREATOR
    }
}
