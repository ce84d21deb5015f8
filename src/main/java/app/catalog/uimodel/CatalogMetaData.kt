/*
 * Holds optional campaign details for a catalog screen and writes them to a Parcel in declaration
 * order, so the creator must read back the same sequence. Every field has a default, so an
 * instance can be built with no arguments. Booleans are stored as 1 or 0.
 */
package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable
import app.loyalty3.ArticleSummary
import app.model.parcel2.DeliveryPromiseViewModel
import app.parcel2.ParcelCreatorDispatcher

data class CatalogMetaData(
    val campaignName: String? = null,
    val campaignIdentifier: String? = null,
    val headerImageUrl: String? = null,
    val appendBrandName: Boolean = false,
    val endTimeInMillis: Long? = null,
    val hasLogo: Boolean = false,
    val deliveryPromise: DeliveryPromiseViewModel? = null,
    val loyaltyCampaignBenefit: ArticleSummary? = null,
    val hasLoyaltyTurnOnCta: Boolean = false,
    val isLowConfidence: Boolean = false,
    val brandFound: Boolean = false,
    val carouselTopicId: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(campaignName)
        writeString(campaignIdentifier)
        writeString(headerImageUrl)
        writeInt(if (appendBrandName) 1 else 0)
        // A missing end time is written as a single 0. A present one is written as 1 followed by
        // the long, so the reader must check the flag before reading eight more bytes.
        if (endTimeInMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTimeInMillis)
        }
        writeInt(if (hasLogo) 1 else 0)
        // Both nested parcelables may be null, which writeParcelable records by itself.
        writeParcelable(deliveryPromise, flags)
        writeParcelable(loyaltyCampaignBenefit, flags)
        writeInt(if (hasLoyaltyTurnOnCta) 1 else 0)
        writeInt(if (isLowConfidence) 1 else 0)
        writeInt(if (brandFound) 1 else 0)
        writeString(carouselTopicId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogMetaData> = ParcelCreatorDispatcher(19)
    }
}
