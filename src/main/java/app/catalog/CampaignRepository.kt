/*
 * Builds and sends the catalog HTTP requests: cross-campaign cursor pages, campaign article pages
 * and single campaigns. Every request's query map goes through addQueryParams first. Responses
 * pass through throwIfUnsuccessful before their bodies are read. Campaign lookups first load the
 * joined loyalty programs, then go through the source cache and the early-access filter.
 */
package app.catalog

import app.cache.LruCachingPolicy
import app.cache.SourceCache
import app.featureconfig.FeatureConfigService
import app.customer.LoyaltyEarlyAccessFilter
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.catalog.data.model.CatalogResponse
import de.fenrorel.lounge.catalog.data.model.Cursor
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.FashionPreferenceQueryMapProviderImpl
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.featureconfig.CatalogConfig
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse
import de.fenrorel.lounge.tracing.network.operations.CatalogTraceOp
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import retrofit2.HttpException
import retrofit2.Response

class CampaignRepository(
    private val cache: SourceCache,
    val catalogProvider: CatalogApiProvider,
    private val loyaltyEarlyAccessFilter: LoyaltyEarlyAccessFilter,
    private val fashionPreferenceQueryMapProvider: FashionPreferenceQueryMapProviderImpl,
    val dataSource: JoinedLoyaltyProgramsDataSource,
    private val featureService: FeatureConfigService,
) : CrossCampaignSource {

    /**
     * Writes into the caller's map in place. Fixed paging and sort keys come first, then the
     * fashion-preference map and, with the dev flag, mock params. Because putAll overwrites, later
     * entries win on any key clash, including keys from the incoming filters.
     */
    fun addQueryParams(params: MutableMap<String, String>,
                               sortType: SortType,
                               page: Int,
                               size: Int,
                               customerSegment: UserGender,
                               sku: String?) {
        params["sort"] = sortType.value
        params["page"] = page.toString()
        params["size"] = size.toString()
        params["fields"] = "1"
        // The sku key is added only for campaign pages; the cross-campaign path passes null.
        if (sku != null) {
            params["pdp_config_sku"] = sku
        }
        params.putAll(fashionPreferenceQueryMapProvider.buildQueryMap(customerSegment))
        // The mock params are added only when the catalog feature config has devGpsrMockEnabled
        // set.
        if (featureService.loadFeatureConfig(CatalogConfig).devGpsrMockEnabled) {
            params.putAll(MOCK_QUERY_PARAMS)
        }
    }

    override fun getCrossCampaignArticles(
        sortType: SortType,
        page: Int,
        size: Int,
        customerSegment: UserGender,
        filtersQueryParams: HashMap<String, String>,
        trackingUrl: String,
        cursor: String
    ): Single<CatalogResponse> {
        val response = loadCursorCatalog(sortType, page, size, customerSegment, filtersQueryParams, trackingUrl, cursor)
        // throwIfUnsuccessful has already rejected a null body, so the !! cannot hit null here;
        // errors surface as the Single's error.
        return response.map {
            throwIfUnsuccessful(it)
            it.body()!!
        }
    }

    fun getCampaignArticles(
        campaignId: String,
        sortType: SortType,
        page: Int,
        size: Int,
        customerSegment: UserGender,
        params: Map<String, String>,
        useClicks: Boolean,
        trackingUrl: String,
        sku: String?): Single<List<ArticleResponse>> {
        val response = getCampaignCatalog(campaignId, sortType, page, size, customerSegment, params, useClicks, trackingUrl, sku)
        return response.map {
            throwIfUnsuccessful(it)
            it.body()!!
        }
    }

    /** The cross-campaign page with its response headers (the catalog page reads the total from them). */
    fun loadCursorCatalog(
        sortType: SortType,
        page: Int,
        size: Int,
        customerSegment: UserGender,
        filtersQueryParams: Map<String, String>,
        trackingUrl: String,
        cursor: String
    ): Single<Response<CatalogResponse>> {
        // Copying keeps the caller's filter map unchanged while the paging and preference keys are
        // added.
        val parameters = filtersQueryParams.toMutableMap()
        addQueryParams(parameters, sortType, page, size, customerSegment, null)
        // Targets catalogBaseUrl + "/ccf/articles" and sends the cursor along with the parameters.
        return catalogProvider.api().getCrossCampaignArticles(
            "${catalogProvider.apiUrls.component.apiConfig().catalogBaseUrl}/ccf/articles",
            parameters,
            trackingUrl,
            Cursor(cursor),
            CatalogTraceOp.GET_CROSS_CAMPAIGNS_CURSOR_CATALOG
        )
    }

    /** A campaign's article page with its response headers. */
    fun getCampaignCatalog(
        campaignId: String,
        sortType: SortType,
        page: Int,
        size: Int,
        customerSegment: UserGender,
        params: Map<String, String>,
        useClicks: Boolean,
        trackingUrl: String,
        sku: String?): Single<Response<List<ArticleResponse>>> {
        val parameters = params.toMutableMap()
        addQueryParams(parameters, sortType, page, size, customerSegment, sku)
        // Targets catalogBaseUrl + "/events/{campaignId}/articles"; useClicks and trackingUrl are
        // passed straight to the API call.
        return catalogProvider.api().getCatalogArticles(
            "${catalogProvider.apiUrls.component.apiConfig().catalogBaseUrl}/events/$campaignId/articles",
            parameters,
            useClicks,
            trackingUrl,
            CatalogTraceOp.GET_CATALOG
        )
    }

    fun getCampaign(campaignId: String, overrideCache: Boolean) : Single<CampaignResponse> {
        // The joined loyalty programs are fetched on every call, before the cache is consulted.
        // The Optional from CampaignFetcher carries them into the cache lambda.
        return rxSingle { CampaignFetcher(this@CampaignRepository)() }
            .flatMap { joinedLoyaltyPrograms ->
                cache.get(CAMPAIGNS_CACHE_KEY, campaignId, overrideCache) {
                    catalogProvider.api().getCampaign(campaignId)
                        .map { response ->
                            throwIfUnsuccessful(response)
                            // The campaign body is filtered for loyalty early access against the
                            // joined programs before it is returned.
                            loyaltyEarlyAccessFilter.filter(response.body()!!, joinedLoyaltyPrograms)
                        }
                }
            }
    }

    companion object {
        private val CAMPAIGNS_CACHE_KEY = LruCachingPolicy("catalog_campaigns", 5)
        val MOCK_QUERY_PARAMS = mapOf("include_mocks" to "true")

        /**
         * Turns a non-2xx response into an HttpException that carries the response. A successful
         * response with no body becomes a NullPointerException, so callers may read body() with
         * !!.
         */
        fun throwIfUnsuccessful(response: Response<*>) {
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            if (response.body() == null) {
                throw NullPointerException("Empty body")
            }
        }
    }
}
