/*
 * Carries the arguments needed to open a product detail screen and passes them between Android
 * components as a Parcelable. Writing and reading the parcel are both delegated to
 * PaperParcelPdpNavigationParams. The companion factories each fix recoType and the two origin
 * flags for one entry point, so callers pick a factory rather than setting those values by hand.
 * Only sku, campaignId and recoType lack defaults. Every other field falls back to null or false.
 */
package de.fenrorel.lounge.pdp.ui

import android.os.Parcel
import android.os.Parcelable

import de.fenrorel.lounge.links.Pdp
import de.fenrorel.lounge.tracking.RecoType

/**
 * As a data class, equality, hashCode and copy cover every constructor field, including the
 * sizeFilters map, whose values may themselves be null lists.
 */
data class PdpNavigationParams(
        val sku: String,
        val name: String? = null,
        val brand: String? = null,
        val mainImageUrl: String? = null,
        val campaignId: String,
        val recoType: RecoType,
        val price: String? = null,
        val priceOriginal: String? = null,
        val parentCategories: String? = null,
        val childCategories: String? = null,
        val sizeFilters: Map<String, List<String>?>? = null,
        val recoTrackingParam: String? = null,
        val isFromLastSeen: Boolean = false,
        val isFromCatalog: Boolean = false
) : Parcelable {

    /**
     * Field order and encoding are decided by PaperParcelPdpNavigationParams, so it must stay in
     * step with CREATOR below for values to round-trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelPdpNavigationParams.writeToParcel(this, parcel, flags)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = PaperParcelPdpNavigationParams.CREATOR

        /**
         * Builds from a Pdp link with only sku and campaignId; recoType is NONE and name, prices,
         * categories and filters stay null.
         */
        fun createFromDestination(destination: Pdp): PdpNavigationParams {
            return PdpNavigationParams(sku = destination.sku, campaignId = destination.campaignId, recoType = RecoType.NONE)
        }

        /**
         * Uses recoType NONE and leaves both origin flags false and recoTrackingParam null. Price
         * arguments are non-null here even though the fields are nullable.
         */
        fun create(
                sku: String,
                name: String?,
                brand: String?,
                mainImageUrl: String?,
                campaignId: String,
                price: String,
                priceOriginal: String,
                parentCategories: String?,
                childCategories: String?,
                sizeFilters: Map<String, List<String>?>?
        ): PdpNavigationParams {
            return PdpNavigationParams(
                    sku = sku,
                    name = name,
                    brand = brand,
                    mainImageUrl = mainImageUrl,
                    campaignId = campaignId,
                    price = price,
                    priceOriginal = priceOriginal,
                    recoType = RecoType.NONE,
                    parentCategories = parentCategories,
                    childCategories = childCategories,
                    sizeFilters = sizeFilters
            )
        }

        /**
         * Same mapping as create except that isFromCatalog is set to true.
         */
        fun createFromCatalog(
                sku: String,
                name: String?,
                brand: String?,
                mainImageUrl: String?,
                campaignId: String,
                price: String,
                priceOriginal: String,
                parentCategories: String?,
                childCategories: String?,
                sizeFilters: Map<String, List<String>?>?
        ): PdpNavigationParams {
            return PdpNavigationParams(
                    sku = sku,
                    name = name,
                    brand = brand,
                    mainImageUrl = mainImageUrl,
                    campaignId = campaignId,
                    price = price,
                    priceOriginal = priceOriginal,
                    recoType = RecoType.NONE,
                    parentCategories = parentCategories,
                    childCategories = childCategories,
                    sizeFilters = sizeFilters,
                    isFromCatalog = true
            )
        }

        /**
         * Pins recoType to MY_LOUNGE. Categories, sizeFilters and recoTrackingParam stay null, and
         * both flags stay false.
         */
        fun createFromReco(
                sku: String,
                name: String,
                brand: String,
                mainImageUrl: String,
                campaignId: String,
                price: String,
                priceOriginal: String
        ): PdpNavigationParams {
            return PdpNavigationParams(
                    sku = sku,
                    name = name,
                    brand = brand,
                    mainImageUrl = mainImageUrl,
                    campaignId = campaignId,
                    price = price,
                    priceOriginal = priceOriginal,
                    recoType = RecoType.MY_LOUNGE
            )
        }

        /**
         * Unlike createFromReco, the caller chooses recoType and may pass a tracking parameter.
         * Categories and sizeFilters stay null.
         */
        fun createFromPdpReco(
                sku: String,
                name: String,
                brand: String,
                mainImageUrl: String,
                campaignId: String,
                recoType: RecoType,
                price: String,
                priceOriginal: String,
                recoTrackingParam: String?
        ): PdpNavigationParams = PdpNavigationParams(
                sku = sku,
                name = name,
                brand = brand,
                mainImageUrl = mainImageUrl,
                campaignId = campaignId,
                price = price,
                priceOriginal = priceOriginal,
                recoType = recoType,
                recoTrackingParam = recoTrackingParam
        )

        /**
         * Accepts nullable name, brand, image and prices, uses recoType NONE, and marks the entry
         * with isFromLastSeen true.
         */
        fun createFromRecents(
                sku: String,
                name: String?,
                brand: String?,
                mainImageUrl: String?,
                campaignId: String,
                price: String?,
                priceOriginal: String?
        ): PdpNavigationParams = PdpNavigationParams(
                sku = sku,
                name = name,
                brand = brand,
                mainImageUrl = mainImageUrl,
                campaignId = campaignId,
                price = price,
                priceOriginal = priceOriginal,
                recoType = RecoType.NONE,
                isFromLastSeen = true
        )
    }
}
