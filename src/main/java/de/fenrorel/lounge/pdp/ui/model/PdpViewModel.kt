/*
 * Mutable, Parcelable state of a product detail page: article identity, prices both in cents and
 * as display strings, images, the selected simple and the list of simples, descriptions and
 * section expansion flags. Parceling is delegated to the generated PaperParcel class. toRecentItem
 * copies the identifying and display fields into a recently seen article record stamped with the
 * current time. createStub builds a minimal instance from a handful of known values and marks it
 * with isStub.
 */
package de.fenrorel.lounge.pdp.ui.model

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.catalog.data.model.ArticleSimple
import de.fenrorel.lounge.catalog.data.model.Categories
import de.fenrorel.lounge.catalog.data.model.StockStatus
import de.fenrorel.lounge.data.room.recent.RecentArticleDataModel
import de.fenrorel.lounge.pdp.domain.model.PdpVideoDomainModel
import de.fenrorel.lounge.pdp.domain.model.SuggestedFilterDomainModel
import paperparcel.PaperParcel

@PaperParcel
class PdpViewModel : Parcelable {

    /**
     * createStub sets this to true, marking an instance filled from a few values rather than from
     * a full article.
     */
    @JvmField var isStub = false

    @JvmField var gender: String? = null
    @JvmField var brandCode: String? = null
    @JvmField var season: String? = null
    @JvmField var label: String? = null
    @JvmField var isUnisex: Boolean = false
    @JvmField var salePriceInCents: Int? = null
    @JvmField var originalPriceInCents: Int? = null
    @JvmField var discountInCents: Int? = null

    /**
     * configSku, campaignId and images have no defaults. Reading any of them before assignment
     * throws UninitializedPropertyAccessException, and toRecentItem reads all three.
     */
    lateinit var configSku: String
    lateinit var campaignId: String
    @JvmField var categoryId: String? = null
    @JvmField var hasMoreColors: Boolean = false
    @JvmField var shareUrl: String? = null
    lateinit var images: List<String>

    @JvmField var title: String? = null
    @JvmField var brand: String? = null
    @JvmField var showFromPricePrefix: Boolean = false
    @JvmField var originalPrice: String? = null
    @JvmField var salePrice: String? = null
    var video: PdpVideoDomainModel? = null

    @JvmField var colorName: String? = null

    @JvmField var selectedSimple: PdpSimpleViewModel? = null
    @JvmField var simples: List<ArticleSimple>? = null

    @JvmField var isOneSize: Boolean = false
    @JvmField var isSelected: Boolean = false
    @JvmField var selectedQuantity: Int = 1

    @JvmField var deliveryInfo: String? = null
    @JvmField var basePrice: String? = null
    @JvmField var description: List<DescriptionViewModel>? = null
    @JvmField var stockStatus: StockStatus? = null
    @JvmField var campaignName: String? = null
    @JvmField var trackingName: String? = null
    @JvmField var recoTrackingParam: String? = null
    @JvmField var campaignCategories: List<Categories>? = null
    @JvmField var category: String? = null
    @JvmField var expandDetailsByDefault: Boolean = false
    @JvmField var expandShippingByDefault: Boolean = false

    /**
     * This defaults to an empty list rather than null, so callers can iterate it without a null
     * check.
     */
    @JvmField var suggestedFilters: List<SuggestedFilterDomainModel> = emptyList()

    override fun writeToParcel(parcel: Parcel, flags: Int) = PaperParcelPdpViewModel.writeToParcel(this, parcel, flags)

    override fun describeContents() = 0

    /**
     * imageUrl takes the first image, or null when images is empty. timeSeen is the wall-clock
     * time of this call, so two calls on the same instance give different timestamps.
     */
    fun toRecentItem(): RecentArticleDataModel {
        return RecentArticleDataModel(
            sku = configSku,
            productTitle = title,
            brandName = brand,
            campaignName = campaignName,
            campaignId = campaignId,
            salePrice = salePrice,
            originalPrice = originalPrice,
            showFromPricePrefix = showFromPricePrefix,
            colorName = colorName,
            imageUrl = images.firstOrNull(),
            stockStatus = stockStatus,
            timeSeen = System.currentTimeMillis(),
            isUnisex = isUnisex
        )
    }

    companion object {

        @JvmField
        val CREATOR = PaperParcelPdpViewModel.CREATOR

        /**
         * A null image yields an empty images list. simples stays null, and label mirrors title.
         */
        fun createStub(sku: String, title: String?, brand: String?, image: String?, campaignId: String, salePrice: String?, originalPrice: String?) =
            PdpViewModel().apply {
                configSku = sku
                hasMoreColors = false
                this.campaignId = campaignId
                images = listOfNotNull(image)
                simples = null
                isStub = true
                campaignName = campaignName
                this.title = title
                this.brand = brand
                label = title
                // Original price and discount in cents are set to 0, while salePriceInCents keeps
                // its null default.
                originalPriceInCents = 0
                discountInCents = 0
                showFromPricePrefix = false
                this.originalPrice = originalPrice
                this.salePrice = salePrice
            }
    }
}
