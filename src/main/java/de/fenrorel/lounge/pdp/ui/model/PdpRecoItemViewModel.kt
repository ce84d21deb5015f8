/*
 * Carries one recommended article's display, price, stock and tracking data between Android
 * components as a Parcelable, with parceling delegated to the generated PaperParcel class.
 * toNavigationParams turns it into the navigation parameters for opening that article's product
 * page.
 */
package de.fenrorel.lounge.pdp.ui.model

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.catalog.data.model.StockStatus
import de.fenrorel.lounge.pdp.ui.PdpNavigationParams
import de.fenrorel.lounge.tracking.RecoType
import paperparcel.PaperParcel

@PaperParcel
data class PdpRecoItemViewModel(
    val sku: String?,
    val campaignId: String?,
    val articleImage: String?,
    val articleName: String?,
    val brandName: String?,
    val gender: String?,
    val brandCode: String?,
    val category: String?,
    val originalPriceInCents: Int,
    val salePriceInCents: Int,
    val originalPrice: String?,
    val basePrice: String?,
    val salePrice: String?,
    val isSalePriceDiffer: Boolean,
    val stockStatus: StockStatus?,
    val positionInRecoList: Int,
    val recoTrackingParam: String?,
    val type: RecoType
) : Parcelable {
    companion object {
        @JvmField val CREATOR = PaperParcelPdpRecoItemViewModel.CREATOR
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = PaperParcelPdpRecoItemViewModel.writeToParcel(this, parcel, flags)

    override fun describeContents() = 0

    /**
     * Each value forced with !! must be non-null or this throws a NullPointerException. That
     * covers sku, articleName, brandName, articleImage, campaignId, salePrice and originalPrice;
     * only recoTrackingParam may be passed on as null.
     */
    fun toNavigationParams() = PdpNavigationParams.createFromPdpReco(
        sku = sku!!,
        name = articleName!!,
        brand = brandName!!,
        mainImageUrl = articleImage!!,
        campaignId = campaignId!!,
        recoType = type,
        price = salePrice!!,
        priceOriginal = originalPrice!!,
        recoTrackingParam = recoTrackingParam
    )
}
