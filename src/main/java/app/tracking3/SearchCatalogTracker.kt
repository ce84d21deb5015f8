/*
 * Reports article impressions for search and carousel screens as ecommerce events.
 * trackImpressions maps viewed articles to tracking items through the ArticleTrackingMapper and
 * passes them to flushImpressions. onImpressions groups EcommerceItems by list name and dispatches
 * one EcommerceEvent per group. The carousel type fixes the event element, and the screen decides
 * whether a search query id is attached.
 */
package app.tracking3

import app.customer.sync.EcommerceEvent
import app.customer.sync.EcommerceItem
import app.helpers.BaseImpressionTracker
import app.helpers.ImpressionTracker
import app.consent2.EventDispatcher
import app.pdp.tracking.PdpItemMapper
import app.parcel.OtherSource
import app.parcel.ParcelableEntity
import app.parcel.SemanticArticlesSource
import app.parcel.SuggestedBrand
import app.recent.ArticleTrackingMapper
import app.recent.list.RecentArticleUiModel
import search.QueryIdProvider
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

class SearchCatalogTracker(
    private val trackingBus: EventDispatcher,
    private val dataSource: ImpressionTracker,
    private val repository: PdpItemMapper,
    private val filter: ArticleTrackingMapper,
    private val screenName: ScreenNames,
    private val carouselType: ParcelableEntity?,
    private val queryIdProvider: QueryIdProvider
) : BaseImpressionTracker() {
    /**
     * Sent as requestId on every event, and null until a caller sets it.
     */
    var queryId: String? = null

    override fun onImpressions(impressions: Collection<@kotlin.jvm.JvmSuppressWildcards Any>) {
        val ecommerceItems = impressions as Collection<EcommerceItem>
        // Each list name becomes both contentList and listName. The element comes from
        // carouselType: SuggestedBrand gives SIMILAR_BRAND_CAROUSEL, OtherSource gives
        // SEARCH_CATALOG and SemanticArticlesSource gives SAC_CAROUSEL. Null or any other type
        // gives a null element.
        ecommerceItems.groupBy { it.listName }.forEach { (key, items) ->
            trackingBus.dispatch(
                EcommerceEvent(
                    screenName = screenName,
                    element = (carouselType as? SuggestedBrand)?.let { EventElement.SIMILAR_BRAND_CAROUSEL } ?: (carouselType as? OtherSource)?.let {
                        EventElement.SEARCH_CATALOG
                    } ?: (carouselType as? SemanticArticlesSource)?.let { EventElement.SAC_CAROUSEL },
                    contentList = key,
                    listName = key, ecommerce = items.toList(),
                    searchQueryId = if (screenName == ScreenNames.SEARCH_CATALOG) {
                        queryIdProvider.queryId
                    } else {
                        null
                    },
                    requestId = queryId
                )
            )
        }
    }

    fun trackImpressions(viewedItems: LinkedHashMap<Int, RecentArticleUiModel>) {
        // Map keys become positions in the LinkedHashMap's insertion order. For example, {4: a, 2:
        // b} produces items for positions 4 then 2.
        val model = viewedItems.toList().map { (position, uiModel) -> filter.toTrackingItem(uiModel, position) }
        flushImpressions(model)
    }
}
