/*
 * Keeps an integer kind and three untyped slots so that one class can serve several roles. Each
 * constructor fills the slots with one role's collaborators and sets kind, and each method casts
 * the slots back to the types that role stored. Kind 10 loads an article and preselects an
 * in-stock size. Kind 15 loads catalog pages by offset or cursor, first recording the selected
 * size filters. Kind 21 exposes search-tracking accessors, and the companion helpers parse a
 * content-range total and join category ids.
 */
package app.cart.addtocart

import app.pdp.experiments.ProductDetails as ArticleDetails
import pdp.listeners.PdpNavigationParams as ArticleParams
import app.parcel.sizes.ArticleSimple
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.customer.data.CustomerApiImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.util.data.TimeFactory
import filter.ui.model.ExposedCategoryUiModel
import app.pdp.tracking.PdpTracker
import resources.ResourceProvider
import search.QueryIdProvider
import sizerecommendation.SizeRecommender
import app.cart4.CampaignRepository as ArticleRepository
import sizing.SizeSelectionReason
import stock.StockRepository
import timing.TimeWindow
import app.tracking5.GtmBundleEvent as TrackingEvent
import kotlinx.coroutines.rx2.await
import app.network2.ApiClient
import app.catalog.CampaignRepository
import app.catalog.catalogBaseUrl
import app.catalog.CampaignRepository as CatalogDataSource
import app.list.CatalogArticleListDataModel as CatalogPage
import app.profile.size.SizeProfileRecorder as SizeProfileTracker
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.catalog.CatalogResponseOrigin
import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.catalog.data.model.CatalogResponse
import de.fenrorel.lounge.catalog.data.model.Cursor
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.data.profile.SizeProfileStorage.SizeActionType
import app.filter.coroutine.FilterRepository as FilterQueryBuilder
import de.fenrorel.lounge.tracing.network.operations.CatalogTraceOp
import filter.ui.model.FilterUiModel2
import kotlinx.coroutines.rx3.await
import retrofit2.Response
import de.fenrorel.lounge.tracking.TrackingBus
import java.util.ArrayList
import preferences.PreferencesStorage
import dispatchers.DispatcherProvider

/**
 * Methods do not check kind, so a method only works on a holder built by the constructor that
 * filled the slots with the types it casts to.
 */
class DataHolder {
    /**
     * Tags which constructor built the holder: 0, 3, 9, 10, 15 or 21, or any value passed to the
     * general constructor.
     */
    @JvmField
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    /**
     * Fills all slots directly with a caller-chosen kind, so nothing ties the slot contents to the
     * kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, extra: Int) {
        kind = extra
        this.first = first
        this.second = second
        this.third = third
    }
    /**
     * Kind 0 leaves second null, so any method that casts second would fail on this holder.
     */
    constructor(resourceProvider: ResourceProvider){
        kind=0
        first=resourceProvider
        third=TimeWindow(5000L)
    }
    /**
     * Only one rule applies, in this order: one-size articles, then a recommendation, then
     * non-empty size filters. If none applies, or no available size matches, the loaded details
     * come back unchanged.
     */
    suspend fun resolveSize(params: ArticleParams): ArticleDetails {
        val articleId = params.sku
        val repository = first as ArticleRepository
        // The navigation carries no options.
        val details = repository.loadArticle(articleId, true, params.campaignId, "", params.articleSource)
        var result = details
        val sizes = details.article.simples
        val article = details.article
        // This is computed for every article, even though only the second branch uses its
        // simpleSku.
        val recommended = SizeRecommender.recommendedSize(sizes)
        if (article.isOneSize) {
            result = pickAvailableSize(details, SizeSelectionReason.ONE_SIZE, params, null)
        } else if (recommended != null) {
            result = pickAvailableSize(details, SizeSelectionReason.RECOMMENDED_SIZE, params, recommended.simpleSku)
        } else {
            val sizeFilters = params.sizeFilters
            if (sizeFilters != null && !sizeFilters.isEmpty()) {
                result = pickAvailableSize(details, SizeSelectionReason.SIZE_FILTERS, params, null)
            }
        }
        return result
    }
    /**
     * Checks stock-repository simples rather than details.article.simples and takes the first
     * simple that is AVAILABLE and fits the reason. For example, with filters ["38","40"] and
     * simples 36 available, 38 not AVAILABLE and 40 available, it selects 40.
     */
    suspend fun pickAvailableSize(
        details: ArticleDetails,
        reason: SizeSelectionReason,
        params: ArticleParams,
        recommendedSku: String?
    ): ArticleDetails {
        val simples = fetchSizes(params, recommendedSku)
        val match = simples.firstOrNull { simple ->
            val matches = when (reason) {
                SizeSelectionReason.ONE_SIZE -> true
                SizeSelectionReason.RECOMMENDED_SIZE -> simple.isRecommendedSize
                // A null filter list becomes empty here, so nothing matches and the details stay
                // unselected.
                SizeSelectionReason.SIZE_FILTERS -> (params.sizeFilters ?: emptyList()).contains(simple.filterValue)
            }
            simple.stockStatus == StockStatus.AVAILABLE && matches
        }
        return if (match != null) details.copy(selectedSimple = match) else details
    }
    /**
     * Any failure while loading simples gives an empty list, so pickAvailableSize then returns the
     * details unchanged.
     */
    suspend fun fetchSizes(params: ArticleParams, recommendedSku: String?): List<ArticleSimple> {
        val result = runCatching {
            (second as StockRepository).getSimples(params.campaignId, params.sku, recommendedSku)
        }
        if (result.isSuccess) {
            val simples = result.getOrThrow()
            // The event fires only when at least one AVAILABLE simple has fewer than 5 units and
            // there is more than one simple. For example, [S with 3 units, M with 10] fires it,
            // but a lone simple with 2 units does not.
            if (simples.any { it.stockStatus == StockStatus.AVAILABLE && it.availableQuantity < 5 }) {
                if (simples.size > 1) {
                    val source = params.articleSource
                    val tracker = third as PdpTracker
                    val event = TrackingEvent(
                        "pdp_lessStock_manySize|PDP|Cart Interactions|Event - PDP - Cart",
                        "app.screen.pdp",
                        PdpTracker.createSourceBundle(source)
                    )
                    tracker.trackingBus.dispatch(event)
                }
            }
        }
        return result.getOrDefault(emptyList())
    }
    /**
     * Kind 9 keeps settings, storage and schedulers in that slot order. The factory is not stored.
     */
    constructor(settings: app.common.SharedHelper, storage: PreferencesStorage, factory: TimeFactory, schedulers: DispatcherProvider) {
        kind = 9
        first = settings
        second = storage
        third = schedulers
    }
    /**
     * Kind 3 keeps the customer API, watchdog and schedulers.
     */
    constructor(customerApi: CustomerApiImpl, watchdog: Watchdog, schedulers: DispatcherProvider) {
        kind = 3
        first = customerApi
        second = watchdog
        third = schedulers
    }
    /**
     * Kind 10 fills the slots that resolveSize, pickAvailableSize and fetchSizes cast: the
     * repository, the stock source and the tracker. The recommender is called statically, so it is
     * not stored.
     */
    constructor(
        articleRepository: ArticleRepository,
        stockRepository: StockRepository,
        pdpTracker: PdpTracker,
        sizeRecommender: SizeRecommender
    ) {
        kind = 10
        first = articleRepository
        second = stockRepository
        third = pdpTracker
    }
    constructor(trackingBus: app.consent2.EventDispatcher, queryIdProvider: QueryIdProvider) {
        kind = 21
        first = trackingBus
        second = queryIdProvider
        // An empty map starts the cache, so the getter returns its empty key set until the setter
        // stores a real Set.
        third = emptyMap<Any, Any>()
    }

    /** Kind 21, the search catalog's tracking: the dispatcher its events go to. */
    val eventDispatcher: app.consent2.EventDispatcher get() = first as app.consent2.EventDispatcher

    /** Kind 21: the id of the search that the events belong to. */
    val queryIdProvider: QueryIdProvider get() = second as QueryIdProvider

    /** Kind 21: the suggested brands' positions already reported as visible (none at first). */
    @Suppress("UNCHECKED_CAST")
    var visibleSuggestionsCache: Set<Any?>
        get() = (third as? Map<*, *>)?.keys ?: third as Set<Any?>
        set(value) { third = value }

    /**
     * A my-filter selection wins. When it has one, any size-filter selection is not recorded in
     * the same call.
     */
    fun applyFilters(filterState: FilterUiModel2){
        val myFilter = filterState.myFilter
        if (myFilter != null && myFilter.hasSelection()) {
            dispatchFilters(filterState.myFilter?.sizeSelection!!, SizeActionType.ApplyMyFilter)
            return
        }
        val sizeFilter = filterState.sizeFilter
        if (sizeFilter != null && sizeFilter.hasSelection()) {
            dispatchFilters(filterState.sizeFilter?.sizeSelection!!, SizeActionType.ApplySizeFilter)
        }
    }
    /**
     * Flattens garment key to sizes into pairs and records each one through the kind-15 tracker in
     * third. For example, a key holding {"40","41"} yields two recordSize calls. Sizes under keys
     * that GarmentType.fromKey maps to null are dropped.
     */
    @Suppress("UNCHECKED_CAST")
    fun dispatchFilters(result: Map<*, *>, actionType: SizeActionType){
        val pairs = ArrayList<Pair<GarmentType?, String>>()
        for ((key, value) in result as Map<String, Set<String>>) {
            val garmentSizes = value.map { size -> GarmentType.fromKey(key) to size }
            pairs.addAll(garmentSizes)
        }
        for ((garmentType, size) in pairs) {
            if (garmentType != null) {
                (third as SizeProfileTracker).recordSize(size, garmentType, actionType)
            }
        }
    }
    /**
     * Kind 15 keeps the query builder, catalog source and size tracker. The API client is not
     * stored.
     */
    constructor(
        apiClient: ApiClient,
        queryBuilder: FilterQueryBuilder,
        catalogDataSource: CatalogDataSource,
        sizeProfileTracker: SizeProfileTracker
    ) {
        kind = 15
        first = queryBuilder
        second = catalogDataSource
        third = sizeProfileTracker
    }

    /**
     * Records the size filters before requesting the page. A null sort falls back to the first
     * SortType entry, and a null body throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchCatalogPage(
        page: Int,
        pageSize: Int,
        sortType: SortType?,
        gender: UserGender,
        campaignKey: String,
        origin: String,
        filters: FilterUiModel2
    ): CatalogPage {
        applyFilters(filters)
        val sort = sortType ?: SortType.entries.first()
        val queryParams = (first as FilterQueryBuilder).toQueryMap(filters)
        val request = (second as CatalogDataSource).getCampaignCatalog(
            campaignKey, sort, page, pageSize, gender, queryParams, true, origin, null
        )
        val response = request.await()
        val body = requireNotNull(response.body())
        val articles = body as List<ArticleResponse>
        val total = parseContentRangeTotal(response)
        // This offset page has no next cursor, so an empty string is passed. The total is null
        // when the header is missing or unparsable.
        return CatalogPage(articles, total, "", CatalogResponseOrigin.CAMPAIGN_CATALOG_PAGING)
    }

    /**
     * Builds the cursor URL from the catalog base URL and the campaign key. The filter query is
     * copied into a fresh LinkedHashMap before addQueryParams adds sort, page and gender to it.
     */
    suspend fun fetchCampaignCursorPage(
        campaignKey: String,
        filters: FilterUiModel2,
        sortType: SortType?,
        pageNumber: Int,
        gender: UserGender,
        pageSize: Int,
        source: String,
        sourceDetail: String
    ): CatalogPage {
        applyFilters(filters)
        val sort: SortType
        if (sortType == null) {
            sort = SortType.entries.first()
        } else {
            sort = sortType
        }
        val queryParams = (first as FilterQueryBuilder).toQueryMap(filters)
        val dataSource = second as CatalogDataSource
        val params = LinkedHashMap(queryParams)
        dataSource.addQueryParams(params, sort, pageNumber, pageSize, gender, null)
        val apiContext = dataSource.catalogProvider
        val service = apiContext.api()
        val endpoints = apiContext.apiUrls.component.apiConfig()
        val request = service.getCursorCatalog(
            "${endpoints.catalogBaseUrl}/events/$campaignKey/articles",
            params,
            true,
            source,
            Cursor(sourceDetail),
            CatalogTraceOp.GET_CURSOR_CATALOG
        )
        // An unsuccessful response is turned into an exception before await returns, so parsing
        // only happens for successful responses.
        val response = request.doOnSuccess { CampaignRepository.throwIfUnsuccessful(it) }.await()
        val total = parseContentRangeTotal(response)
        val body = response.body() as CatalogResponse?
        val articles = requireNotNull(body?.articles)
        val nextCursor = body?.nextCursor
        return CatalogPage(articles, total, nextCursor, CatalogResponseOrigin.CAMPAIGN_CATALOG_CURSOR)
    }

    suspend fun fetchCcfCursorPage(
        pageNumber: Int,
        pageSize: Int,
        sortType: SortType?,
        gender: UserGender,
        source: String,
        sourceDetail: String,
        filters: FilterUiModel2
    ): CatalogPage {
        // This applies the same sort fallback and null-body rule as fetchCatalogPage, but goes
        // through the cursor request helper.
        applyFilters(filters)
        val sort = sortType ?: SortType.entries.first()
        val queryParams = (first as FilterQueryBuilder).toQueryMap(filters)
        val request = (second as CatalogDataSource).loadCursorCatalog(
            sort, pageNumber, pageSize, gender, queryParams, source, sourceDetail
        )
        val response = request.await()
        val total = parseContentRangeTotal(response)
        val body = requireNotNull(response.body())
        val catalog = body as CatalogResponse
        // This page is tagged with the CCF cursor origin, which is what distinguishes it from the
        // campaign cursor page.
        return CatalogPage(catalog.articles, total, catalog.nextCursor, CatalogResponseOrigin.CCF_CATALOG_CURSOR)
    }

    companion object {
        @JvmStatic
        fun parseContentRangeTotal(response: Response<*>): Int? {
            val contentRange = response.raw().headers.get("content-range")
            if (contentRange != null) {
                val total = contentRange.split("/").getOrNull(1)
                if (total != null) {
                    return total.toIntOrNull()
                }
            }
            return null
        }

        @JvmStatic
        fun joinFilteredNames(options: List<ExposedCategoryUiModel>, selected: Boolean): String {
            val matching = ArrayList<ExposedCategoryUiModel>()
            for (option in options) {
                if (option.isSelected == selected) {
                    matching.add(option)
                }
            }
            return matching.joinToString(";") { it.id }
        }
    }
}
