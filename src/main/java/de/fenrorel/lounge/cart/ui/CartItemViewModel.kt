/*
 * Parcelable display and tracking data for one cart line, holding prices both as formatted strings
 * and as cent integers. Writing and rebuilding go through the generated
 * PaperParcelCartItemViewModel.
 */
package de.fenrorel.lounge.cart.ui

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
class CartItemViewModel(
    val simpleSku: String,
    val configSku: String,
    val title: String?,
    val trackingTitle: String,
    val price: String,
    val priceOriginal: String,
    val priceInCents: Int,
    val priceInCentsOriginal: Int,
    val imageUrl: String?,
    val color: String?,
    val size: String,
    val quantity: Int,
    val campaignId: String,
    val campaignName: String?,
    val brand: String?,
    val category: String?,
    val gender: String?,
    val brandCode: String?
) : Parcelable {
    /**
     * Not a constructor parameter; it stays false until set after construction.
     */
    var isMaximumStockReached = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelCartItemViewModel.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR = PaperParcelCartItemViewModel.CREATOR
    }
}
