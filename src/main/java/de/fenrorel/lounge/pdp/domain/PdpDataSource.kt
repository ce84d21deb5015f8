package de.fenrorel.lounge.pdp.domain

import de.fenrorel.lounge.catalog.data.model.ArticleSimple
import de.fenrorel.lounge.catalog.data.model.CampaignDetailsResponse
import de.fenrorel.lounge.catalog.data.model.Categories
import de.fenrorel.lounge.catalog.domain.CatalogService
import de.fenrorel.lounge.data.converter.util.ConverterUtils
import de.fenrorel.lounge.domain.common.DefaultApiExceptionMapper
import de.fenrorel.lounge.pdp.data.ArticleDetailApi
import de.fenrorel.lounge.pdp.data.StockApi
import de.fenrorel.lounge.pdp.data.model.ArticleStockRequestParams
import de.fenrorel.lounge.pdp.domain.model.PdpDomainModel
import de.fenrorel.lounge.pdp.ui.converter.PdpRecoConverter
import de.fenrorel.lounge.pdp.ui.converter.PdpSizesConverter
import de.fenrorel.lounge.pdp.ui.model.PdpRecoItemViewModel
import de.fenrorel.lounge.pdp.ui.model.PdpSimpleViewModel
import de.fenrorel.lounge.tracking.AbTestController
import de.fenrorel.lounge.tracking.RecoType
import de.fenrorel.lounge.util.JsonConverter

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.Locale

/**
 * Data Source for PDP. It is composed of all the needed API calls that are necessary to get
 * all the data to display PDP.
 */
class PdpDataSource(
    private val articleDetailApi: ArticleDetailApi,
    private val catalogService: CatalogService,
    private val stockApi: StockApi,
    private val pdpDomainConverter: PdpDomainConverter,
    private val jsonConverter: JsonConverter,
    private val pdpRecoConverter: PdpRecoConverter,
    private val abTestController: AbTestController,
    private val pdpSizesConverter: PdpSizesConverter
) {
    /**
     * Set only once detail and campaign calls have both succeeded. While it is null, every article
     * detail request also fetches campaign details.
     */
    private var campaignInfo: CampaignInfo? = null

    /**
     * Gets the detail of an article
     * @param sku sku of the article
     * @param campaignIdentifier the campaign identifier
     * @param apiKey apiKey
     * @return the details of the given article
     */
    fun getArticleDetail(sku: String, campaignIdentifier: String, apiKey: String?): Single<PdpDomainModel> {
        // The first call for a campaign fetches campaign details alongside the article. Later calls
        // for the same campaign reuse the cached campaign fields and make only the article request.
        val pdpResponseWithDetails = if (campaignInfo?.campaignIdentifier != campaignIdentifier) {
            loadPdpAndCampaignDetails(sku, campaignIdentifier, apiKey)
        } else {
            loadPdp(campaignIdentifier, sku, apiKey)
                .map {
                    // The converter leaves these campaign fields unset, so they are copied from
                    // the cache onto each new model.
                    it.apply {
                        campaignName = campaignInfo!!.campaignName
                        deliveryInfo = campaignInfo!!.deliveryInfo
                        campaignCategories = campaignInfo!!.categories
                        appendBrandname = campaignInfo!!.appendBrandName
                    }
                }
        }

        // API errors are mapped to domain exceptions, as in the other Single-returning calls here.
        return pdpResponseWithDetails.onErrorResumeNext(DefaultApiExceptionMapper(jsonConverter))
    }

    private fun loadPdp(campaignIdentifier: String, sku: String, apiKey: String?): Single<PdpDomainModel> {
        return articleDetailApi.getArticleDetail(campaignIdentifier, sku, apiKey).map(pdpDomainConverter)
    }

    private fun loadPdpAndCampaignDetails(sku: String, campaignIdentifier: String, apiKey: String?):
            Single<PdpDomainModel> {
        val campaignDetails = catalogService.getCampaignDetails(campaignIdentifier)

        // Zip runs both requests together and emits only when both succeed. An error from either
        // one fails the combined Single.
        return Single
            .zip(loadPdp(campaignIdentifier, sku, apiKey), campaignDetails, BiFunction(::addCampaignInfoToPdpModel))
    }

    private fun addCampaignInfoToPdpModel(
        model: PdpDomainModel,
        response: CampaignDetailsResponse
    ): PdpDomainModel {
        model.apply {
            deliveryInfo = response.deliveryDurationText
            campaignCategories = response.categories
            campaignName = response.name
            appendBrandname = response.options.appendBrandName
        }

        // Written inside the zip function, so the cache fills only when both the article and
        // campaign calls succeed. A failure in either leaves it null, and the next call fetches
        // both again.
        campaignInfo = CampaignInfo(
            response.campaignIdentifier,
            model.deliveryInfo,
            model.campaignCategories,
            model.campaignName,
            model.appendBrandname
        )

        return model
    }

    /**
     * Gets the similar articles
     * @param campaignId id of the campaign
     * @param sku sku of the article
     * @return A list of similar Articles in the same campaign
     */
    fun getSimilarArticles(campaignId: String, sku: String): Single<List<PdpDomainModel>> {
        return articleDetailApi
            .getSimilarArticles(campaignId, sku)
            .map { articleResponses -> ConverterUtils.convert(pdpDomainConverter, articleResponses) }
            .onErrorResumeNext(DefaultApiExceptionMapper(jsonConverter))
    }

    /**
     * Gets the stock status of an article
     * @param sku sku of the article
     * @param simples A list of simples of the article
     * @return A list of PdpSimpleViewModel
     */
    fun getStockStatus(sku: String, simples: List<ArticleSimple>): Single<List<PdpSimpleViewModel>> {
        val simplesSkus = simples.map { it.sku }
        // The campaign identifier is null until getArticleDetail has succeeded once.
        val params = ArticleStockRequestParams(sku, simplesSkus.toTypedArray(), campaignInfo?.campaignIdentifier)
        val response = stockApi
            .getSizesWithStockStatus(params)
            .map { stockValueList -> pdpSizesConverter.convert(stockValueList, simples) }

        return response.onErrorResumeNext(DefaultApiExceptionMapper(jsonConverter))
    }

    /**
     * Gets the list of reco Articles to be displayed in PDP
     * @param sku id of the article
     * @param gender the gender of the campaign
     * @return A list of reco items to be displayed in PDP. Empty if fewer than 6 articles were returned
     */
    fun getArticleRecommendation(sku: String, gender: String): Maybe<List<PdpRecoItemViewModel>> {
        return articleDetailApi
            .getArticleRecommendations(sku, gender.uppercase(Locale.getDefault()), 10)
            .flatMapMaybe { if (it.size >= 6) Maybe.just(it) else Maybe.empty() }
            .map { recoArticleList -> pdpRecoConverter.convert(recoArticleList, RecoType.PDP) }
    }

    /**
     * Falls back to false as the default value for this test key.
     */
    fun getPdpDetailsExpandedAbTest(): Single<Boolean> =
        abTestController.getBoolean("pdp_expanded_details", false)

    fun getPdpShippingExpandedAbTest(): Single<Boolean> =
        abTestController.getBoolean("pdp_expanded_shipping", false)

    private data class CampaignInfo(
        val campaignIdentifier: String,
        val deliveryInfo: String?,
        val categories: List<Categories>?,
        val campaignName: String?,
        val appendBrandName: Boolean,
    )
}
