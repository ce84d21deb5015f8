/*
 * Holds one recommended article with its prices, stock, media and tracking data, and exposes it
 * through the Product interface and Android Parcelable. writeToParcel and the Parcel constructor
 * are a pair that must write and read the same fields in the same order; booleans travel as 1/0
 * ints and the nullable stock status as a presence int plus its name. CREATOR sends framework
 * unparcelling to the Parcel constructor. Body properties derive an id from the SKU and shortcuts
 * into the energy label and media; they are never parcelled and are recomputed on every
 * construction.
 */
package app.parcel.sizes

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.catalog.uimodel.ArticleMediaUiModel
import app.catalog.uimodel.EnergyLabelInfoUiModel
import app.catalog.uimodel.Product
import app.loyalty3.PlusBenefitUiModel
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.article.domain.model.ArticleSource

/**
 * PdpRecoItemUiModel: Represent the article in a list of recommended items in PDP
 */
data class PdpRecoItemUiModel(
    override val sku: String,
    val campaignIdentifier: String,
    val articleName: String?,
    override val brandName: String?,
    override val gender: String?,
    override val brandCode: String?,
    val category: String?,
    val originalPriceInCents: Int,
    val salePriceInCents: Int,
    override val originalPrice: String?,
    override val salePrice: String?,
    val formattedOriginalPrice: CharSequence?,
    val isSalePriceDiffer: Boolean,
    override val stockStatus: StockStatus?,
    val positionInRecoList: Int,
    val recoTrackingParam: String?,
    val articleTypeSource: ArticleSource,
    val loyaltyBenefitUiModel: PlusBenefitUiModel?,
    val isSustainable: Boolean,
    val simplesSizeAvailability: String?,
    override val energyLabelInfo: EnergyLabelInfoUiModel?,
    val isListContainsEnergyLabelItem: Boolean,
    override val contentDescription: String?,
    val recommendedArticleMedia: ArticleMediaUiModel?,
    val thumbnailMedia: ArticleMediaUiModel?
) : Parcelable, Product {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change on either side must
     * be mirrored. The !! on sku, campaignIdentifier and the ArticleSource name throws if a null
     * was written there. Enums are rebuilt with valueOf, which throws on a name with no matching
     * constant.
     */
    constructor(p: Parcel) : this(
        p.readString()!!,
        p.readString()!!,
        p.readString(),
        p.readString(),
        p.readString(),
        p.readString(),
        p.readString(),
        p.readInt(),
        p.readInt(),
        p.readString(),
        p.readString(),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(p),
        1 == p.readInt(),
        if (0 == p.readInt()) null else StockStatus.valueOf(p.readString()!!),
        p.readInt(),
        p.readString(),
        ArticleSource.valueOf(p.readString()!!),
        p.readParcelable(PlusBenefitUiModel::class.java.classLoader),
        1 == p.readInt(),
        p.readString(),
        p.readParcelable(EnergyLabelInfoUiModel::class.java.classLoader),
        1 == p.readInt(),
        p.readString(),
        p.readParcelable(ArticleMediaUiModel::class.java.classLoader),
        p.readParcelable(ArticleMediaUiModel::class.java.classLoader)
    )

    /**
     * Computed once from sku.hashCode() and widened to Long, keeping its sign, so equal SKUs
     * always give equal ids.
     */
    val skuHash = sku.hashCode().toLong()

    /**
     * Body properties are outside the data-class equals, hashCode and copy, and they are rebuilt
     * from constructor values after unparcelling.
     */
    val energyEfficiencyClassName = energyLabelInfo?.energyEfficiencyClass?.name
    val recommendedMediaUrl = recommendedArticleMedia?.url

    override val id get() = skuHash

    override fun getArticleId() = this.campaignIdentifier

    override fun getColor() = articleName

    override fun getCurrency() = recommendedMediaUrl

    override fun getImage() = recommendedArticleMedia

    override val energyEfficiencyClass get() = energyEfficiencyClassName

    override fun getSize() = simplesSizeAvailability

    override fun getVariantCount() = salePriceInCents

    override fun getPriceInfo() = loyaltyBenefitUiModel

    override fun getStockCount() = originalPriceInCents

    override val type: Int get() = 0

    override fun isOnSale() = isSustainable

    override fun isWishlisted() = isSalePriceDiffer

    override fun describeContents() = 0

    /**
     * Field order here defines the parcel layout read back by the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.sku)
        dest.writeString(this.campaignIdentifier)
        dest.writeString(this.articleName)
        dest.writeString(this.brandName)
        dest.writeString(this.gender)
        dest.writeString(this.brandCode)
        dest.writeString(this.category)
        dest.writeInt(this.originalPriceInCents)
        dest.writeInt(this.salePriceInCents)
        dest.writeString(this.originalPrice)
        dest.writeString(this.salePrice)
        // Paired with TextUtils.CHAR_SEQUENCE_CREATOR on read, which keeps supported text spans.
        TextUtils.writeToParcel(this.formattedOriginalPrice, dest, flags)
        dest.writeInt((if (this.isSalePriceDiffer) 1 else 0))
        // Presence flag first, then the enum name only when present
        dest.writeInt(0.let { if (this.stockStatus == null) 0 else 1 })
        // Same flag as written above: for a null stockStatus only 0 is written, and the reader
        // then reads no name.
        if (1 == 0.let { if (this.stockStatus == null) 0 else 1 }) {
            dest.writeString(this.stockStatus?.name)
        }
        dest.writeInt(this.positionInRecoList)
        dest.writeString(this.recoTrackingParam)
        // Stored by name and restored with ArticleSource.valueOf.
        dest.writeString(this.articleTypeSource.name)
        // writeParcelable accepts null and then reads back as null; the reader uses this class's
        // class loader.
        dest.writeParcelable(this.loyaltyBenefitUiModel, flags)
        dest.writeInt((if (this.isSustainable) 1 else 0))
        dest.writeString(this.simplesSizeAvailability)
        dest.writeParcelable(this.energyLabelInfo, flags)
        dest.writeInt((if (this.isListContainsEnergyLabelItem) 1 else 0))
        dest.writeString(this.contentDescription)
        dest.writeParcelable(this.recommendedArticleMedia, flags)
        dest.writeParcelable(this.thumbnailMedia, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PdpRecoItemUiModel> {
            override fun createFromParcel(source: Parcel) = PdpRecoItemUiModel(source)

            // Arrays start filled with nulls; the framework fills them when unparcelling lists.
            override fun newArray(size: Int) = arrayOfNulls<PdpRecoItemUiModel>(size)
        }
    }
}
