/*
 * Builds the size-picker model for one config SKU. build fetches size advice on the io dispatcher,
 * then starts the size-list request with that advice and awaits it. buildSizePickerUiModel2 turns
 * the returned simples into item models, a description and an advice UI model. Several lazy fields
 * derive from the mutable sizeAdvice field, so build must assign it before any of them is read.
 */
package app.cart4

import app.articletext.buildArticleDescription
import app.coroutines.AppDispatchers
import app.helpers.DataHolder
import app.helpers.SpannableFormatter
import app.parcel.sizes.ArticleSimple
import app.parcel.sizes.SizePickerUiModel
import app.pdp.experiments.ConfigSkuModel
import app.recommendation.findRecommendedSimple
import app.resources2.ResourceText
import app.sizeadvice.SizeAdviceUiMapper
import app.sizepicker2.SizePickerItemUiModel
import app.sizeselector.SizeAdviceIcon
import app.ui.model2.FlagSizeAdvice
import app.ui.model2.OnboardingPromptSizeAdvice
import app.ui.model2.OnboardingRecoSizeAdvice
import app.ui.model2.SizeAdvice
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.appdomain.model.AppDomain
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.pdp.sizeselector.adapter.viewholder.SizePickerItemType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SizeSelectorBuilder(
    private val deps2: s_2,
    private val params: Params
) {

    /**
     * Both casts run at construction, so a wrong injected type throws ClassCastException before
     * build is ever called.
     */
    private val deps = deps2.c as s_2
    private val deps3 = deps.d as DataHolder


    /**
     * Only onboarding-prompt advice yields a key; any other advice, or none, gives null.
     */
    private val comparativeFitKey: String? by lazy {
        when (val advice = sizeAdvice) {
            is OnboardingPromptSizeAdvice -> advice.onboardingAccessKey
            else -> null
        }
    }

    private val isOnboardingReco: Boolean by lazy {
        sizeAdvice is OnboardingRecoSizeAdvice
    }

    private val sizeAdviceIcon: SizeAdviceIcon? by lazy {
        recommendedSizeIcon?.let { SizeAdviceIcon(it) }
    }

    /**
     * Collapses the country's domain to a size-system code: FR, BE and LU all give the FR code,
     * UK, ES and IT keep their own, and any other domain or no country gives "EU".
     */
    private val countryCodes: String by lazy {
        val selectedCountry = (deps.b as DataHolder).readSelectedCountry()

        when(selectedCountry?.appDomain) {
            AppDomain.UK -> AppDomain.UK.code
            AppDomain.FR, AppDomain.BE, AppDomain.LU -> AppDomain.FR.code
            AppDomain.ES -> AppDomain.ES.code
            AppDomain.IT -> AppDomain.IT.code
            else -> "EU"
        }
    }

    /**
     * Assigned by build. The lazy fields cache what they see on first read, so a later build with
     * different advice leaves them unchanged.
     */
    private var sizeAdvice: SizeAdvice? = null

    /**
     * Only flag advice with a recommended offset yields an icon resource; buildSizeItems2 never
     * marks a flag-advice item as recommended, so this icon is how such advice shows.
     */
    private val recommendedSizeIcon: Int? by lazy {
        (sizeAdvice as? FlagSizeAdvice)?.recommendedOffset?.sizeAdviceResId
    }

    /**
     * The advice is awaited before the async request starts because SizeAdviceRequest reads its
     * simple SKU; the request then overlaps with building ConfigSkuModel.
     */
    suspend fun CoroutineScope.build(): SizePickerUiModel {
        // get size advice
        sizeAdvice = getSizeAdvice(deps2.b as DataHolder, params)

        // load size selector data

        val completeSizesResponse = async {
            SizeAdviceRequest(deps2, params, sizeAdvice)
                .invoke() }

        val configSkuModel = ConfigSkuModel(
            configSku = params.configSku,
            brandName = params.brandName,
            articleName = params.articleName,
            imageUrl = params.imageUrl,
            originalPrice = params.originalPrice,
            salePrice = params.salePrice)
        // An exception from the request is rethrown here by await.
        val completeSizes = completeSizesResponse.await()

        return buildSizePickerUiModel2(
            completeSizes,
            configSkuModel
        )
    }

    private fun buildSizePickerUiModel2(
        simples: List<ArticleSimple>,
        configSkuModel: ConfigSkuModel
    ): SizePickerUiModel {
        val countryCode = countryCodes
        // sizes are given in the size system of the first simple, EU if it names none
        val sizeSystem = simples.firstOrNull()?.originalSizeSystem ?: "EU"
        val resources = deps.a_3 as ResourceText
        // Example: country code "UK" with sizes in "EU" formats the second string with "EU". An
        // empty list falls back to "EU", which for an "EU" country code takes the first string.
        val sizeSystemText = if (countryCode == sizeSystem) {
            resources.getString(2131952619)
        } else {
            resources.getString(2131952589).format(sizeSystem)
        }

        val sizeItems = buildSizeItems2(simples, countryCode, sizeSystemText)

        val recommendedSimple = findRecommendedSimple(sizeAdvice, simples)
        val sizeAdviceUiModel = (deps.c as SizeAdviceUiMapper).map(
            findRecommendedSimple(sizeAdvice, simples),
            sizeAdviceIcon,
            comparativeFitKey,
            true
        )
        // Two simples at different prices give 2 distinct values, so true; one price or an empty
        // list gives false.
        val hasDifferentPrices = simples.map { it.price }.toSet().size > 1
        val description = buildArticleDescription(
            configSkuModel.brandName,
            configSkuModel.articleName,
            configSkuModel.originalPrice,
            hasDifferentPrices,
            configSkuModel.salePrice,
            deps.a_3 as ResourceText
        )

        return SizePickerUiModel(
            sizeItems,
            recommendedSizeIcon,
            recommendedSimple,
            configSkuModel.configSku,
            comparativeFitKey,
            isOnboardingReco,
            countryCode,
            sizeSystemText,
            sizeAdviceUiModel,
            description
        )
    }

    private fun buildSizeItems2(
        simples: List<ArticleSimple>,
        countryCode: String,
        sizeSystemText: String
    ): List<SizePickerItemUiModel> {
        val resources = deps3.second as ResourceText
        val formatter = deps3.third as SpannableFormatter
        val isFlagAdvice = sizeAdvice is FlagSizeAdvice

        return simples.map { simple ->
            val recommendedSimple = findRecommendedSimple(sizeAdvice, simples)
            val stockCount = simple.stockCount
            // Only AVAILABLE sizes under 5 units get a count text, e.g. 3 units pick the plural
            // form for 3 and insert "3"; RESERVED gets a fixed text, anything else none.
            val stockText = if (simple.stockStatus == StockStatus.AVAILABLE && stockCount < 5) {
                resources.getQuantityString(2131820559, stockCount).format(stockCount.toString())
            } else if (simple.stockStatus == StockStatus.RESERVED) {
                resources.getString(2131952565)
            } else {
                null
            }
            // Sold-out and reserved are checked before the count, so 0 sold-out units give
            // SOLD_OUT, any other status under 5 units gives LOW_STOCK, and 7 units give
            // NORMAL_STOCK.
            val type = when {
                simple.stockStatus == StockStatus.SOLD_OUT -> SizePickerItemType.SOLD_OUT
                simple.stockStatus == StockStatus.RESERVED -> SizePickerItemType.RESERVED
                stockCount < 5 -> SizePickerItemType.LOW_STOCK
                else -> SizePickerItemType.NORMAL_STOCK
            }
            val sizeInfo = simple.sizeInfo?.let { formatter.format(it) }
            val isRecommended = recommendedSimple != null && recommendedSimple == simple && !isFlagAdvice
            val isSoldOut = type == SizePickerItemType.SOLD_OUT

            // text read out for the size item
            val contentDescription = buildString {
                // Reads as the country code and formatted size, then the size-system label with
                // the formatted original size, stock text and sold-out text, each added only when
                // present and joined by commas.
                append("$countryCode ")
                append(resources.getString(2131952034).format(simple.size))
                val originalSize = simple.originalSize
                if (originalSize != null) {
                    append(", ")
                    append(sizeSystemText)
                    append(" ")
                    append(resources.getString(2131952034).format(originalSize))
                }
                if (stockText != null) {
                    append(", ")
                    append(stockText)
                }
                if (isSoldOut) {
                    append(", ")
                    append(resources.getString(2131952616))
                }
            }

            SizePickerItemUiModel(simple, type, stockText, sizeInfo, isRecommended, contentDescription)
        }
    }

    /**
     * Get size suggestion data.
     */
    private suspend fun getSizeAdvice(repository: DataHolder, params: Params): SizeAdvice? {
        // A failed request is not thrown here; SizeAdviceFetch hands it to mapSizeAdvice as a
        // missing response.
        val dispatchers = repository.third as AppDispatchers
        return withContext(dispatchers.io) {
            SizeAdviceFetch(repository, params.configSku).fetch()
        }
    }

}
