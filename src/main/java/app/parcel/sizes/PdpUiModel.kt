/*
 * Flattens the product detail page's display state into an Android Parcel so it can cross process
 * or lifecycle boundaries and be rebuilt later. writeToParcel emits every constructor property in
 * one fixed order, using a few encodings: plain strings, 1/0 ints for booleans, a 1/0 presence
 * flag before optional nested objects, a size prefix before lists, and constant names for enums.
 * The CREATOR in the companion object is the entry point Android uses to rebuild instances, so its
 * reader and this writer share one layout.
 */
package app.parcel.sizes

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.loyalty3.LoyaltyPdpState
import app.loyalty3.PlusBenefitUiModel
import app.model.parcel2.DeliveryPromiseViewModel
import app.pdp.experiments.PdpImage
import app.pdp.experiments.PdpVideo
import app.pdp.experiments.SuggestedFilter
import app.sizereco.SizeRecoResult
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.catalog.data.model.Categories
import de.fenrorel.lounge.customer.data.UserGender

/**
 * Most properties are read-only, but selectedSimple, formattedOriginalPrice, selectedQuantity and
 * showFromPricePrefix are vars, so whatever they hold at the moment writeToParcel runs is what
 * gets written.
 */
data class PdpUiModel(
    val configSku: String,
    val images: List<PdpImage>,
    val campaignId: String,
    val brand: String? = null,
    val title: String? = null,
    val originalPrice: String? = null,
    val salePrice: String? = null,
    val catalogImagePosition: Int = 0,
    val hasMoreColors: Boolean = false,
    val video: PdpVideo? = null,
    val campaignEndTime: Long? = null,
    val shareUrl: String? = null,
    val stockStatus: StockStatus? = null,
    var selectedSimple: ArticleSimple? = null,
    val recommendedSimple: ArticleSimple? = null,
    var formattedOriginalPrice: CharSequence? = null,
    val onlyFewLeftLabel: String? = null,
    val colorName: String? = null,
    var selectedQuantity: Int = 1,
    val isOneSize: Boolean = false,
    val description: List<Parcelable> = emptyList(),
    val deliveryInfo: PdpDeliveryInfoViewModel? = null,
    var showFromPricePrefix: Boolean = false,
    val isStub: Boolean = false,
    val isUnisex: Boolean = false,
    val isSustainable: Boolean = false,
    val garmentType: GarmentType? = null,
    val suggestedFilters: List<SuggestedFilter> = emptyList(),
    val isShortenDelivery: Boolean = false,
    val isSingleSize: Boolean = false,
    val appendBrandname: Boolean = false,
    val deliveryPromise: DeliveryPromiseViewModel? = null,
    val loyaltyPlusBenefit: PlusBenefitUiModel? = null,
    val sustainabilityDetails: List<ArticleCareInfo> = listOf(),
    val colorVariants: List<ArticleColorVariantModel> = listOf(),
    val recoTrackingParam: String? = null,
    val experiments: PdpExperimentsUiModel = PdpExperimentsUiModel(),
    val sizeChartUrl: String? = null,
    val returnDuration: String? = null,
    val designerLink: String? = null,
    val flagSizeAdviceText: CharSequence? = null,
    val pdpMeasureUiModel: PdpMeasureUiModel? = null,
    val manufacturingProductSheetUrl: String? = null,
    val keyReferenceItem: String? = null,
    val tabGender: UserGender? = null,
    val productHighlights: List<String>,
    val points: String? = null,
    val marketingMaterials: List<Parcelable> = listOf(),
    val loyaltyTurnOnPlusUiModel: LoyaltyPdpState? = null,
    val isLoyaltyPurchaseRestricted: Boolean = false,
    val gpsrPdpUiModel: GpsrPdpUiModel?,
    val modelIdentifier: String? = null,
    val mediaContentDescription: String? = null,
    val salePriceContentDescription: String? = null,
    val originalPriceContentDescription: String? = null,
    val sizeRecoUiModel: SizeRecoResult? = null,
    val shouldSkipMediaAdjustment: Boolean = false,
    val originalPriceInCents: Int = 0,
    val salePriceInCents: Int = 0,
    val discountInCents: Int = 0,
    val campaignCategories: List<Categories>? = null,
    val trackingName: String? = null,
    val category: String? = null,
    val gender: String? = null,
    val brandCode: String? = null,
    val campaignName: String? = null,
    val categoryId: String? = null,
    val season: String? = null,
    val simplesSizeAvailability: String? = null,
    val hasTestMedia: Boolean = false,
    val trackingDeliveryDates: String? = null,
    val isOnboardingRecommended: Boolean = false,
    val isSupplierSizeAvailable: Boolean = false,
) : Parcelable {

    // Returning 0 reports that no file descriptors are among the parceled contents.
    override fun describeContents() = 0
    // Parcel data carries no field names, so whatever reads this back has to consume values in
    // exactly this order and with the same encodings; adding, removing or moving a line here
    // shifts every value after it.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(configSku)
        // The count goes first so a reader knows how many image entries follow; an empty list
        // writes just 0.
        writeInt(images.size)
        images.forEach { it.writeToParcel(dest, flags) }
        writeString(campaignId)
        writeString(brand)
        writeString(title)
        writeString(originalPrice)
        writeString(salePrice)
        writeInt(catalogImagePosition)
        // Booleans become 1 or 0, so hasMoreColors = true writes the int 1.
        writeInt(if (hasMoreColors) 1 else 0)
        // Optional nested objects get a presence flag: a null video writes only 0, while a present
        // one writes 1 followed by the video's own fields.
        video?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // campaignEndTime uses the same flag scheme, so a present value takes an int plus a long,
        // and null takes just the int 0.
        campaignEndTime?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        writeString(shareUrl)
        // The enum is written by constant name, so a reader has to map names back to constants,
        // and renaming a constant changes what is written.
        stockStatus?.let {
            dest.writeInt(1)
            writeString(it.name)
        } ?: dest.writeInt(0)
        // Parcel.writeParcelable handles null itself, so no separate presence flag is needed here.
        writeParcelable(selectedSimple, flags)
        writeParcelable(recommendedSimple, flags)
        // TextUtils.writeToParcel is used because these values are CharSequence rather than
        // String, which keeps any styling spans; the same applies to flagSizeAdviceText further
        // down.
        TextUtils.writeToParcel(formattedOriginalPrice, dest, flags)
        writeString(onlyFewLeftLabel)
        writeString(colorName)
        writeInt(selectedQuantity)
        writeInt(if (isOneSize) 1 else 0)
        // Each element goes through writeParcelable, which records its class, so mixed Parcelable
        // types in this list can be told apart when read back; two entries write 2 followed by two
        // parcelables.
        writeInt(description.size)
        description.forEach { writeParcelable(it, flags) }
        deliveryInfo?.let { writeInt(1); it.writeToParcel(dest, flags) }
            ?: writeInt(0)
        writeInt(if (showFromPricePrefix) 1 else 0)
        writeInt(if (isStub) 1 else 0)
        writeInt(if (isUnisex) 1 else 0)
        writeInt(if (isSustainable) 1 else 0)
        // garmentType and tabGender combine the presence flag with the name encoding: null writes
        // 0, a value writes 1 and then the constant name.
        garmentType?.let { writeInt(1); writeString(it.name) } ?: writeInt(0)
        writeInt(suggestedFilters.size)
        suggestedFilters.forEach { it.writeToParcel(dest, flags) }
        writeInt(if (isShortenDelivery) 1 else 0)
        writeInt(if (isSingleSize) 1 else 0)
        writeInt(if (appendBrandname) 1 else 0)
        writeParcelable(deliveryPromise, flags)
        writeParcelable(loyaltyPlusBenefit, flags)
        writeInt(sustainabilityDetails.size)
        sustainabilityDetails.forEach { it.writeToParcel(dest, flags) }
        writeInt(colorVariants.size)
        colorVariants.forEach { it.writeToParcel(dest, flags) }
        writeString(recoTrackingParam)
        // experiments is non-null with a default, so it is written directly, with no presence flag
        // in front of it.
        experiments.writeToParcel(dest, flags)
        writeString(sizeChartUrl)
        writeString(returnDuration)
        writeString(designerLink)
        TextUtils.writeToParcel(flagSizeAdviceText, dest, flags)
        pdpMeasureUiModel?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        writeString(manufacturingProductSheetUrl)
        writeString(keyReferenceItem)
        tabGender?.let { writeInt(1); writeString(it.name) } ?: writeInt(0)
        // writeStringList stores its own length, so unlike the lists above it gets no separate
        // size prefix.
        writeStringList(productHighlights)
        writeString(points)
        writeInt(marketingMaterials.size)
        marketingMaterials.forEach { writeParcelable(it, flags) }
        writeParcelable(loyaltyTurnOnPlusUiModel, flags)
        writeInt(if (isLoyaltyPurchaseRestricted) 1 else 0)
        gpsrPdpUiModel?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        writeString(modelIdentifier)
        writeString(mediaContentDescription)
        writeString(salePriceContentDescription)
        writeString(originalPriceContentDescription)
        writeParcelable(sizeRecoUiModel, flags)
        writeInt(if (shouldSkipMediaAdjustment) 1 else 0)
        writeInt(originalPriceInCents)
        writeInt(salePriceInCents)
        writeInt(discountInCents)
        // Null and empty stay distinguishable: null writes 0, while an empty list writes 1 and
        // then a size of 0.
        campaignCategories?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { category -> category.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        writeString(trackingName)
        writeString(category)
        writeString(gender)
        writeString(brandCode)
        writeString(campaignName)
        writeString(categoryId)
        writeString(season)
        writeString(simplesSizeAvailability)
        writeInt(if (hasTestMedia) 1 else 0)
        writeString(trackingDeliveryDates)
        writeInt(if (isOnboardingRecommended) 1 else 0)
        writeInt(if (isSupplierSizeAvailable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PdpUiModel> = ModelCreator(9) as Parcelable.Creator<PdpUiModel>
    }
}
