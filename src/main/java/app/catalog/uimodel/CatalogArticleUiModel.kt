/*
 * Holds one catalog article's display data and writes it into an Android Parcel. The constructor
 * fields feed the derived values: an id hashed from the SKU, the energy class as text, the media
 * URLs and the alias properties the article card reads. writeToParcel writes every field in a
 * fixed order, with counts before lists and 1 or 0 for booleans and for presence, so the reader
 * behind CREATOR must take them back in that same order.
 */
package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.loyalty3.PlusBenefitUiModel
import app.parcel2.ParcelCreatorDispatcher
import kotlinx.collections.immutable.ImmutableList
import articlegroup.ArticleGroupListDefaults
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.article.domain.model.Color
import uimodel.IdentifiableUiModel
import app.energylabel.ui.EnergyEfficiencyBadgeUiModel

/**
 * Equality and hashCode use only the constructor fields, so id and the derived properties never
 * affect them.
 */
@Suppress("LongParameterList")
data class CatalogArticleUiModel(
    override val sku: String,
    val articleName: String?,
    override val contentDescription: String?,
    override val brandName: String?,
    override val brandCode: String? = null,
    val colorsRow: ImmutableList<Color> = ArticleGroupListDefaults.EMPTY,
    val moreColorsText: String? = null,
    override val originalPrice: String?,
    val formattedOriginalPrice: CharSequence? = null,
    override val salePrice: String?,
    val isSalePriceDiffer: Boolean,
    val isUnisex: Boolean,
    val campaignIdentifier: String,
    val simples: ImmutableList<CatalogArticleSimpleUiModel>,
    override val stockStatus: StockStatus?,
    val salePriceInCents: Int = 0,
    val originalPriceInCents: Int = 0,
    val isOneSize: Boolean = false,
    val showBrandName: Boolean,
    val articleMediaList: ImmutableList<ArticleMediaUiModel>,
    val availableSizes: ImmutableList<String>,
    val loyaltyBenefitUiModel: PlusBenefitUiModel?,
    val isSustainable: Boolean = false,
    val hasTestMedia: Boolean = false,
    val alertLabel: String?,
    val isAddToCartEnabled: Boolean = true,
    override val energyLabelInfo: EnergyLabelInfoUiModel? = null,
    override val gender: String? = null,
    val simplesSizeAvailability: String? = null
) : CatalogItem, Product {

    // 64-bit FNV-1a hash of the SKU's UTF-8 bytes
    override val id: Long = sku.toByteArray(Charsets.UTF_8).fold(-3750763034362895579L) { hash, byte ->
        (hash xor (byte.toLong() and 0xFFL)) * 1099511628211L
    }

    override val type: Int
        get() = 0

    /**
     * Null when there is no label info or the info has no class; otherwise the class's string
     * form.
     */
    override val energyEfficiencyClass: String?
        get() = energyLabelInfo?.energyEfficiencyClass?.toString()

    val mediaUrls: ArrayList<String> get() = ArrayList(articleMediaList.map { it.url })

    // The article card (article.ui.articleCard) reads the fields above under these names. The
    // catalog's article data has no tags, image badge or lowest-price message, so the card shows none.
    val title: String? get() = articleName
    val name: String? get() = contentDescription
    val price: String? get() = salePrice
    /**
     * The original price becomes the old price only when the sale price differs: with a sale price
     * of 49, an original of 79 and the flag set, the card gets 79; without the flag it gets null.
     */
    val oldPrice: String? get() = if (isSalePriceDiffer) originalPrice else null
    val showPromotion: Boolean get() = alertLabel != null
    val promotionText: String? get() = alertLabel
    val tags: List<String> get() = emptyList()
    val tagsDescription: String? get() = null
    val badge: String? get() = null
    val lowestPriceMessage: String? get() = null
    /**
     * Null only when energyLabelInfo is null; otherwise a badge is built even if both its class
     * and its label URL are null.
     */
    val energyEfficiencyBadgeUiModel: EnergyEfficiencyBadgeUiModel?
        get() = energyLabelInfo?.let { EnergyEfficiencyBadgeUiModel(it.energyEfficiencyClass?.toString(), it.energyLabel?.url) }

    /**
     * The write order below is the parcel format, so any change to the order or types here must be
     * matched where CREATOR reads, or every later field is read from the wrong place.
     */
    @Suppress("LongMethod")
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(sku)
        writeString(articleName)
        writeString(contentDescription)
        writeString(brandName)
        writeString(brandCode)
        // Colors are written as a count followed by each color's name, and nothing else from a
        // Color is written.
        writeInt(colorsRow.size)
        colorsRow.forEach { color ->
            writeString(color.name)
        }
        writeString(moreColorsText)
        writeString(originalPrice)
        // TextUtils keeps the text's parcelable spans, which a plain writeString would drop.
        TextUtils.writeToParcel(formattedOriginalPrice, parcel, flags)
        writeString(salePrice)
        writeInt(if (isSalePriceDiffer) 1 else 0)
        writeInt(if (isUnisex) 1 else 0)
        writeString(campaignIdentifier)
        writeInt(simples.size)
        simples.forEach {
            // Each simple writes its own fields inline into this parcel, between the count and the
            // stock flag.
            it.writeToParcel(this, flags)
        }
        // A null stock status is written as a lone 0; otherwise it is 1 then the status name, so
        // the reader must check the flag before reading a string.
        if (stockStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(stockStatus.name)
        }
        writeInt(salePriceInCents)
        writeInt(originalPriceInCents)
        writeInt(if (isOneSize) 1 else 0)
        writeInt(if (showBrandName) 1 else 0)
        writeInt(articleMediaList.size)
        articleMediaList.forEach { writeParcelable(it, flags) }
        writeStringList(availableSizes)
        // writeParcelable accepts null here, so the optional benefit and the energy label need no
        // separate flag.
        writeParcelable(loyaltyBenefitUiModel, flags)
        writeInt(if (isSustainable) 1 else 0)
        writeInt(if (hasTestMedia) 1 else 0)
        writeString(alertLabel)
        writeInt(if (isAddToCartEnabled) 1 else 0)
        writeParcelable(energyLabelInfo, flags)
        writeString(gender)
        writeString(simplesSizeAvailability)
    }

    override fun describeContents(): Int = 0

    override fun getArticleId(): String = campaignIdentifier

    override fun getStockCount(): Int = originalPriceInCents

    override fun getSize(): String? = simplesSizeAvailability

    override fun getColor(): String? = articleName

    override fun getImage(): ArticleMediaUiModel? = articleMediaList.firstOrNull()

    override fun getCurrency(): String? = articleMediaList.firstOrNull()?.url

    override fun isWishlisted(): Boolean = isSalePriceDiffer

    override fun isOnSale(): Boolean = isSustainable

    override fun getPriceInfo(): PlusBenefitUiModel? = loyaltyBenefitUiModel

    override fun getVariantCount(): Int = salePriceInCents

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogArticleUiModel> = ParcelCreatorDispatcher(17)
    }
}
