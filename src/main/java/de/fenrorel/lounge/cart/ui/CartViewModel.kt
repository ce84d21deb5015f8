/*
 * Holds the cart's campaigns, formatted sum and discount, and remaining seconds, and passes it
 * through a Parcel by delegating writing and rebuilding to PaperParcelCartViewModel.
 */
package de.fenrorel.lounge.cart.ui

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
class CartViewModel(
    val campaigns: List<CartCampaignModel>,
    val sum: String,
    val discount: String,
    val remainingSeconds: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelCartViewModel.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR = PaperParcelCartViewModel.CREATOR
    }
}
