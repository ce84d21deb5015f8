/*
 * Rebuilds objects of many classes from a Parcel. Each class holds a creator built with its own
 * type integer, as IntPairFlag does with 0, and that integer picks the branch in both
 * createFromParcel and newArray. Each branch reads values in a fixed order that must match the
 * order the class's writeToParcel wrote them. Parcel reads are positional, so one missing or extra
 * read shifts every value after it. Optional values are preceded by a presence int: zero means
 * null and nothing else was written, and nonzero means the value follows. Lists are a count int
 * followed by that many elements, and enums are name strings passed to valueOf.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.json6.AlwaysValidAnswer
import app.json6.RatingAnswer
import app.json6.ScaleAnswer
import app.json6.ChoiceAnswer
import app.json6.EmailAnswer
import app.json6.EmptyAnswer
import app.json6.ImageAnswer
import app.json6.JsonArrayValue
import app.json6.MultiChoiceAnswer
import app.json6.TextAnswer
import app.json6.ToggleAnswer
import app.cart2.AddToCartParams
import app.cart2.AddToCartTrackingParams
import app.catalog.uimodel.ArticleMediaUiModel
import app.catalog.uimodel.BrandCatalogPresenterArgs
import app.catalog.uimodel.CampaignCatalogPresenterArgs
import app.catalog.uimodel.CatalogArticleSimpleUiModel
import app.catalog.uimodel.CatalogArticleUiModel
import app.catalog.uimodel.CatalogFragmentArgs
import app.catalog.uimodel.CatalogMetaData
import app.catalog.uimodel.CatalogUiModel
import app.catalog.uimodel.CrossCampaignCatalogPresenterArgs
import app.catalog.uimodel.DeliveryPromiseAlertMessageUiModel
import app.catalog.uimodel.DeliveryPromiseNoopUiModel
import app.catalog.uimodel.EnergyLabelInfoUiModel
import app.catalog.uimodel.EnergyMediaUiModel
import app.catalog.uimodel.EuResponsiblePersonUiModel
import app.catalog.uimodel.ManufacturerDetailsUiModel
import app.catalog.uimodel.SearchCatalogPresenterArgs
import app.catalog.uimodel.SemanticArticlesCatalogPresenterArgs
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.article.domain.model.Color
import de.fenrorel.lounge.catalog.CatalogResponseOrigin
import de.fenrorel.lounge.catalog.ui.model.EnergyEfficiencyClass
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.sizepicker.ui.model.SizePickerHost
import sizepicker.model.SizePickerParams
import app.parcel.sizes.ArticleSimple
import factories.GroupFactory

/** Parcelable creator shared by several classes; [type] selects the class that is read or allocated. */
@Suppress("UNCHECKED_CAST")
class ParcelCreatorDispatcher<T>(val type: Int) : Parcelable.Creator<T> {
    /**
     * Kotlin evaluates named constructor arguments in the order they are written at the call site,
     * so the parcel is consumed top to bottom as the arguments appear. The stream order is set by
     * that source order, not by the constructor's parameter order. Reordering arguments in a
     * branch changes which value each parameter receives. The final unchecked cast relies on T
     * being the class that type selects.
     */
    override fun createFromParcel(input: Parcel): T = when (type) {
        // For example, IntPairFlag(3, 7, true) is written as 3, 7, 1 and reads back as first 3,
        // second 7, and 1 != 0, which is true.
        0 -> IntPairFlag(input.readInt(), input.readInt(), input.readInt() != 0)
        // For non-null strings, !! throws NullPointerException if a null was written. valueOf
        // throws IllegalArgumentException for an unknown enum name. The nested selectedSize,
        // addToCartParams and trackingParams are read inline through their CREATOR after a
        // presence int, with no class name before them. The writer therefore has to write their
        // contents directly, not through writeParcelable.
        1 -> SizePickerParams(
            campaignId = input.readString()!!,
            configSku = input.readString()!!,
            sizePickerHost = SizePickerHost.valueOf(input.readString()!!),
            shouldAddToCartAfter = input.readInt() != 0,
            standaloneMode = input.readInt() != 0,
            shouldShowOnboardingSuccessPopup = input.readInt() != 0,
            articleSource = ArticleSource.valueOf(input.readString()!!),
            selectedSize = if (input.readInt() == 0) null else ArticleSimple.CREATOR.createFromParcel(input),
            addToCartParams = if (input.readInt() == 0) null else AddToCartParams.CREATOR.createFromParcel(input) as AddToCartParams,
            trackingParams = if (input.readInt() != 0) AddToCartTrackingParams.CREATOR.createFromParcel(input) as AddToCartTrackingParams else null
        )
        // The parcel goes to the constructor before the apply block runs, so anything the
        // constructor reads comes ahead of text and hint in the stream.
        2 -> TextAnswer(input, 1).apply {
            text = input.readString()
            hint = input.readString()
        }
        // Nothing more is read in this branch, so the whole layout is left to the constructor that
        // receives the parcel. The same holds for types 6 and 9.
        3 -> EmptyAnswer(input)
        4 -> EmailAnswer(input, 1).apply { email = input.readString() }
        5 -> AlwaysValidAnswer(input, 1)
        6 -> ChoiceAnswer(input)
        // This boolean is stored as a single byte, unlike the int-encoded booleans in other
        // branches, so the writer must use writeByte for it.
        7 -> ToggleAnswer(input, 1).apply { enabled2 = input.readByte().toInt() != 0 }
        8 -> MultiChoiceAnswer(input).apply {
            firstChoice = input.readString()
            secondChoice = input.readString()
        }
        9 -> JsonArrayValue(input)
        10 -> ImageAnswer(input).apply {
            imageUrl = input.readString()
            // readParcelable first reads a class name and then the object, which is the layout
            // writeParcelable produces. ImageAnswer's class loader is used to resolve that name.
            value = input.readParcelable(ImageAnswer::class.java.classLoader)
        }
        // low and high are strings, scale is an int and reversed is a byte, consumed in that order
        // after whatever the constructor reads.
        11 -> ScaleAnswer(input, 0).apply {
            low = input.readString()
            high = input.readString()
            scale = input.readInt()
            reversed = input.readByte().toInt() != 0
        }
        // The int value is read after construction, so in the stream it follows the fields the
        // constructor consumes.
        12 -> RatingAnswer(input, 0).apply { value = input.readInt() }
        13 -> ArticleMediaUiModel(
                url = input.readString(),
                contentDescription = input.readString()
        )
        // createStringArrayList reads a count followed by that many strings, and a count of -1
        // gives null instead of a list. selectedGender uses the presence int, so a zero leaves the
        // gender string unread.
        14 -> BrandCatalogPresenterArgs(
                brandCodes = input.createStringArrayList(),
                brandNames = input.createStringArrayList(),
                filterSelectionUiModel = input.readParcelable(BrandCatalogPresenterArgs::class.java.classLoader),
                sortType = input.readParcelable(BrandCatalogPresenterArgs::class.java.classLoader),
                selectedGender = if (input.readInt() == 0) null else UserGender.valueOf(input.readString()!!),
                showBrandFilter = input.readInt() != 0
        )
        // For endTimeInMillis, a presence int of 0 gives null and no long is consumed. A presence
        // int of 1 followed by 5000L gives 5000.
        15 -> CampaignCatalogPresenterArgs(
                campaignId = input.readString(),
                imageUrl = input.readString(),
                campaignName = input.readString(),
                deeplink = input.readParcelable(CampaignCatalogPresenterArgs::class.java.classLoader),
                endTimeInMillis = if (input.readInt() == 0) null else input.readLong(),
                isFromTopDealsCarousel = input.readInt() != 0,
                plusBenefit = input.readParcelable(CampaignCatalogPresenterArgs::class.java.classLoader),
                filterSelectionUiModel = input.readParcelable(CampaignCatalogPresenterArgs::class.java.classLoader),
                sortType = input.readParcelable(CampaignCatalogPresenterArgs::class.java.classLoader),
                selectedGender = if (input.readInt() == 0) null else UserGender.valueOf(input.readString()!!)
        )
        // Ints and strings alternate here as the arguments are listed, so the writer must match
        // this exact interleaving, not any grouping by type.
        16 -> CatalogArticleSimpleUiModel(
                originalPrice = input.readInt(),
                sku = input.readString(),
                salePrice = input.readInt(),
                filterName = input.readString(),
                filterValue = input.readString(),
                stockStatus = if (input.readInt() == 0) null else StockStatus.valueOf(input.readString()!!)
        )
        // Each 0.until(n).map reads a count n and then n elements. A count of 0, or a negative
        // one, yields an empty range, so nothing further is read for that list. Colors are name
        // strings, and simples are read inline through CatalogArticleSimpleUiModel.CREATOR.
        // articleMediaList elements carry class names via readParcelable.
        // TextUtils.CHAR_SEQUENCE_CREATOR reads a CharSequence in the layout of
        // TextUtils.writeToParcel, which keeps its spans.
        17 -> CatalogArticleUiModel(
                sku = input.readString(),
                articleName = input.readString(),
                contentDescription = input.readString(),
                brandName = input.readString(),
                brandCode = input.readString(),
                colorsRow = GroupFactory.from(0.until(input.readInt()).map { Color.valueOf(input.readString()!!) }),
                moreColorsText = input.readString(),
                originalPrice = input.readString(),
                formattedOriginalPrice = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(input),
                salePrice = input.readString(),
                isSalePriceDiffer = input.readInt() != 0,
                isUnisex = input.readInt() != 0,
                campaignIdentifier = input.readString(),
                simples = GroupFactory.from(0.until(input.readInt()).map { CatalogArticleSimpleUiModel.CREATOR.createFromParcel(input) }),
                stockStatus = if (input.readInt() == 0) null else StockStatus.valueOf(input.readString()!!),
                salePriceInCents = input.readInt(),
                originalPriceInCents = input.readInt(),
                isOneSize = input.readInt() != 0,
                showBrandName = input.readInt() != 0,
                articleMediaList = GroupFactory.from(0.until(input.readInt()).map { input.readParcelable(CatalogArticleUiModel::class.java.classLoader) }),
                availableSizes = GroupFactory.from(input.createStringArrayList()),
                loyaltyBenefitUiModel = input.readParcelable(CatalogArticleUiModel::class.java.classLoader),
                isSustainable = input.readInt() != 0,
                hasTestMedia = input.readInt() != 0,
                alertLabel = input.readString(),
                isAddToCartEnabled = input.readInt() != 0,
                energyLabelInfo = input.readParcelable(CatalogArticleUiModel::class.java.classLoader),
                gender = input.readString(),
                simplesSizeAvailability = input.readString()
        )
        // presenterArgs is read through readParcelable, so its concrete class comes from the name
        // stored in the parcel, not from this branch.
        18 -> CatalogFragmentArgs(
                presenterArgs = input.readParcelable(CatalogFragmentArgs::class.java.classLoader),
                title = input.readString(),
                isThb = input.readInt() != 0
        )
        // endTimeInMillis follows the same presence-int rule as in type 15: the long is present
        // only when the preceding int is nonzero.
        19 -> CatalogMetaData(
                campaignName = input.readString(),
                campaignIdentifier = input.readString(),
                headerImageUrl = input.readString(),
                appendBrandName = input.readInt() != 0,
                endTimeInMillis = if (input.readInt() == 0) null else input.readLong(),
                hasLogo = input.readInt() != 0,
                deliveryPromise = input.readParcelable(CatalogMetaData::class.java.classLoader),
                loyaltyCampaignBenefit = input.readParcelable(CatalogMetaData::class.java.classLoader),
                hasLoyaltyTurnOnCta = input.readInt() != 0,
                isLowConfidence = input.readInt() != 0,
                brandFound = input.readInt() != 0,
                carouselTopicId = input.readString()
        )
        // catalogItems takes two ints, a presence flag and then a count. For example, 0 gives
        // null, 1 then 0 gives an empty list, and 1 then 2 reads two parcelables. metaData is read
        // inline through CatalogMetaData.CREATOR. totalCount can be null, but columnCount is
        // always read.
        20 -> CatalogUiModel(
                catalogItems = if (input.readInt() == 0) null else 0.until(input.readInt()).map { input.readParcelable(CatalogUiModel::class.java.classLoader) },
                metaData = if (input.readInt() == 0) null else CatalogMetaData.CREATOR.createFromParcel(input),
                totalCount = if (input.readInt() == 0) null else input.readInt(),
                columnCount = input.readInt(),
                nextCursor = input.readString(),
                origin = CatalogResponseOrigin.valueOf(input.readString()!!),
                messages = GroupFactory.from(0.until(input.readInt()).map { input.readParcelable(CatalogUiModel::class.java.classLoader) })
        )
        21 -> CrossCampaignCatalogPresenterArgs(
                filterSelectionUiModel = input.readParcelable(CrossCampaignCatalogPresenterArgs::class.java.classLoader),
                sortType = input.readParcelable(CrossCampaignCatalogPresenterArgs::class.java.classLoader),
                selectedGender = if (input.readInt() == 0) null else UserGender.valueOf(input.readString()!!)
        )
        // iconResId is preceded by a presence int and read only when that int is nonzero, as
        // DeliveryPromiseAlertMessageUiModel.writeToParcel writes it.
        22 -> DeliveryPromiseAlertMessageUiModel(
                message = input.readString(),
                backgroundResId = input.readInt(),
                iconResId = if (input.readInt() == 0) null else input.readInt()
        )
        // Each of the three optional values has its own presence int. Both media objects are read
        // inline through EnergyMediaUiModel.CREATOR.
        23 -> EnergyLabelInfoUiModel(
                productSheet = if (input.readInt() == 0) null else EnergyMediaUiModel.CREATOR.createFromParcel(input),
                energyLabel = if (input.readInt() == 0) null else EnergyMediaUiModel.CREATOR.createFromParcel(input),
                energyEfficiencyClass = if (input.readInt() == 0) null else EnergyEfficiencyClass.valueOf(input.readString()!!)
        )
        24 -> EnergyMediaUiModel(
                name = input.readString(),
                url = input.readString()
        )
        25 -> EuResponsiblePersonUiModel(
                name = input.readString(),
                address = input.readString(),
                contact = input.readString(),
                role = input.readString()
        )
        // Reads one int and discards it, then returns the single DeliveryPromiseNoopUiModel
        // instance. Leaving that int unread would shift it into whatever is read next from the
        // same parcel.
        26 -> {
            input.readInt()
            DeliveryPromiseNoopUiModel
        }
        // mapTo fills a new ArrayList. Each contact is read inline through
        // EuResponsiblePersonUiModel.CREATOR, repeated as many times as the preceding count.
        27 -> ManufacturerDetailsUiModel(
                name = input.readString(),
                address = input.readString(),
                contact = input.readString(),
                euResponsibleContacts = 0.until(input.readInt()).mapTo(ArrayList()) { EuResponsiblePersonUiModel.CREATOR.createFromParcel(input) }
        )
        // Unlike the other presenter args, query comes first, and source is read through
        // readParcelable before the optional gender.
        28 -> SearchCatalogPresenterArgs(
                query = input.readString(),
                source = input.readParcelable(SearchCatalogPresenterArgs::class.java.classLoader),
                selectedGender = if (input.readInt() == 0) null else UserGender.valueOf(input.readString()!!),
                filterSelectionUiModel = input.readParcelable(SearchCatalogPresenterArgs::class.java.classLoader),
                sortType = input.readParcelable(SearchCatalogPresenterArgs::class.java.classLoader)
        )
        else -> SemanticArticlesCatalogPresenterArgs(
                selectedGender = if (input.readInt() == 0) null else UserGender.valueOf(input.readString()!!),
                filterSelectionUiModel = input.readParcelable(SemanticArticlesCatalogPresenterArgs::class.java.classLoader),
                sortType = input.readParcelable(SemanticArticlesCatalogPresenterArgs::class.java.classLoader)
        )
    } as T

    /**
     * Allocates an array whose element class follows type, so a caller gets an array of the
     * concrete class instead of Object. Any type outside 0 to 28 falls to the final branch, as in
     * createFromParcel.
     */
    override fun newArray(size: Int): Array<T?> = when (type) {
        0 -> arrayOfNulls<IntPairFlag>(size)
        1 -> arrayOfNulls<SizePickerParams>(size)
        2 -> arrayOfNulls<TextAnswer>(size)
        3 -> arrayOfNulls<EmptyAnswer>(size)
        4 -> arrayOfNulls<EmailAnswer>(size)
        5 -> arrayOfNulls<AlwaysValidAnswer>(size)
        6 -> arrayOfNulls<ChoiceAnswer>(size)
        7 -> arrayOfNulls<ToggleAnswer>(size)
        8 -> arrayOfNulls<MultiChoiceAnswer>(size)
        9 -> arrayOfNulls<JsonArrayValue>(size)
        10 -> arrayOfNulls<ImageAnswer>(size)
        11 -> arrayOfNulls<ScaleAnswer>(size)
        12 -> arrayOfNulls<RatingAnswer>(size)
        13 -> arrayOfNulls<ArticleMediaUiModel>(size)
        14 -> arrayOfNulls<BrandCatalogPresenterArgs>(size)
        15 -> arrayOfNulls<CampaignCatalogPresenterArgs>(size)
        16 -> arrayOfNulls<CatalogArticleSimpleUiModel>(size)
        17 -> arrayOfNulls<CatalogArticleUiModel>(size)
        18 -> arrayOfNulls<CatalogFragmentArgs>(size)
        19 -> arrayOfNulls<CatalogMetaData>(size)
        20 -> arrayOfNulls<CatalogUiModel>(size)
        21 -> arrayOfNulls<CrossCampaignCatalogPresenterArgs>(size)
        22 -> arrayOfNulls<DeliveryPromiseAlertMessageUiModel>(size)
        23 -> arrayOfNulls<EnergyLabelInfoUiModel>(size)
        24 -> arrayOfNulls<EnergyMediaUiModel>(size)
        25 -> arrayOfNulls<EuResponsiblePersonUiModel>(size)
        26 -> arrayOfNulls<DeliveryPromiseNoopUiModel>(size)
        27 -> arrayOfNulls<ManufacturerDetailsUiModel>(size)
        28 -> arrayOfNulls<SearchCatalogPresenterArgs>(size)
        else -> arrayOfNulls<SemanticArticlesCatalogPresenterArgs>(size)
    } as Array<T?>
}
