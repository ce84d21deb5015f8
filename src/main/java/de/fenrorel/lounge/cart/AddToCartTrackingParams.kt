/*
 * Carries the tracking details of one add-to-cart action, with prices in cents and category data,
 * so it can be put into an Android Parcel. Both writing and rebuilding are delegated to the
 * PaperParcel-generated PaperParcelAddToCartTrackingParams.
 */
package de.fenrorel.lounge.cart

import android.os.Parcel
import android.os.Parcelable

import de.fenrorel.lounge.tracking.RecoType
import de.fenrorel.lounge.tracking.TrackingDefinitions

import paperparcel.PaperParcel

@PaperParcel
data class AddToCartTrackingParams(
    val screenView: TrackingDefinitions.ScreenView,
    val productName: String,
    val campaignName: String,
    val originalPriceInCents: Int,
    val salePriceInCents: Int,
    val discountInCents: Int,
    val brand: String?,
    val brandCode: String?,
    val category: String?,
    val categoryId: String?,
    val gender: String?,
    val recoType: RecoType,
    val parentCatgories: String?,
    val childCategories: String?,
    val isFromLastSeen: Boolean,
    val isLowStockItem: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelAddToCartTrackingParams.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AddToCartTrackingParams> = PaperParcelAddToCartTrackingParams.CREATOR
    }
}
