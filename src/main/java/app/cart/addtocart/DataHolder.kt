package app.cart.addtocart

import app.pdp.experiments.ProductDetails as ArticleDetails
import pdp.listeners.PdpNavigationParams as ArticleParams
import app.parcel.sizes.ArticleSimple
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.customer.data.CustomerApiImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.util.data.TimeFactory
import filterlists.OptionList
import filters.FilterOption
import app.pdp.tracking.PdpTracker
import resources.ResourceProvider
import search.QueryIdProvider
import sizerecommendation.SizeRecommender
import app.enummap.ArticleRepository
import sizing.SizeSelectionReason
import stock.StockRepository
import timing.TimeWindow
import app.tracking5.GtmBundleEvent as TrackingEvent
import kotlinx.coroutines.rx2.await
import de.fenrorel.lounge.tracking.TrackingBus
import java.util.ArrayList
import app.common2.SharedHelper
import preferences.PreferencesStorage
import dispatchers.DispatcherProvider

/**
 * One holder serves many unrelated roles. The constructor sets `kind`, and the meaning of `first`,
 * `second` and `third` depends on it. Every method casts these slots to the types its own role
 * stores there, so calling a method on a holder built by a different constructor throws
 * ClassCastException.
 */
class DataHolder {
    @JvmField
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    constructor(first: Any?, second: Any?, third: Any?, extra: Int) {
        kind = extra
        this.first = first
        this.second = second
        this.third = third
    }
    constructor(resourceProvider: ResourceProvider){
        kind=0
        first=resourceProvider
        third=TimeWindow(5000L)
    }
    /**
     * Priority runs one-size first, then the recommendation, then the size filters. With none of
     * these, the details come back unchanged.
     */
    suspend fun resolveSize(params: ArticleParams): ArticleDetails {
        val articleId = params.sku
        val repository = first as ArticleRepository
        val details = ArticleDetails(repository.loadArticle(params.campaignId, articleId, null, null).await(), params.campaignId, campaignName = null)
        var result = details
        val sizes = details.article.simples
        val article = details.article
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
    suspend fun pickAvailableSize(
        details: ArticleDetails,
        reason: SizeSelectionReason,
        params: ArticleParams,
        recommendedSku: String?
    ): ArticleDetails {
        val simples = fetchSizes(params, recommendedSku)
        // Only the first simple that is AVAILABLE and matches the reason is selected. If none
        // qualifies, the original details are returned without a selected size.
        val match = simples.firstOrNull { simple ->
            val matches = when (reason) {
                SizeSelectionReason.ONE_SIZE -> true
                SizeSelectionReason.RECOMMENDED_SIZE -> simple.isRecommendedSize
                SizeSelectionReason.SIZE_FILTERS -> (params.sizeFilters ?: emptyList()).contains(simple.filterValue)
            }
            simple.stockStatus == StockStatus.AVAILABLE && matches
        }
        return if (match != null) details.copy(selectedSimple = match) else details
    }
    suspend fun fetchSizes(params: ArticleParams, recommendedSku: String?): List<ArticleSimple> {
        // Any failure from the stock repository becomes an empty list, which leaves the size
        // unselected.
        val result = runCatching {
            (second as StockRepository).getSimples(params.campaignId, params.sku, recommendedSku)
        }
        if (result.isSuccess) {
            val simples = result.getOrThrow()
            // The event is posted only when more than one simple exists and at least one available
            // simple has fewer than 5 in stock. Three simples with one at quantity 2 post the
            // event; a lone simple at quantity 2 does not.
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
    constructor(settings: SharedHelper, storage: PreferencesStorage, factory: TimeFactory, schedulers: DispatcherProvider) {
        kind = 9
        first = settings
        second = storage
        third = schedulers
    }
    constructor(customerApi: CustomerApiImpl, watchdog: Watchdog, schedulers: DispatcherProvider) {
        kind = 3
        first = customerApi
        second = watchdog
        third = schedulers
    }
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

    companion object {

        @JvmStatic
        fun joinFilteredNames(options: OptionList, selected: Boolean): String {
            val matching = ArrayList<FilterOption>()
            for (option in options) {
                if ((option as FilterOption).selected == selected) {
                    matching.add(option)
                }
            }
            return matching.joinToString(";") { it.key }
        }
    }
}
