package tracking

import app.catalog.uimodel.CatalogArticleUiModel
import app.consent2.EventDispatcher
import app.customer.sync.EcommerceEvent
import app.customer.sync.EcommerceItem
import app.tracking.batch.BatchingTracker
import app.tracking3.ProductUiMapper
import catalogscreen.CatalogParams
import de.fenrorel.lounge.tracking.ga.ScreenNames

/**
 * The catalog screen's tracker. The list is the catalog's campaign ([listInfo]) under its tracking
 * title ([listName]); article impressions are batched by [impressionsTracker] and sent as one
 * view-item-list event per batch.
 */
class CatalogScreenTracker(
    val screenName: ScreenNames,
    params: CatalogParams,
    val trackingService: EventDispatcher,
    val itemMapper: ProductUiMapper,
) {
    class ListInfo(val id: String?)

    val listInfo = ListInfo(params.campaignId)
    val listName: String? = params.trackingTitle

    /** The articles on screen, by their position in the list. */
    var articles: List<CatalogArticleUiModel> = emptyList()

    /** Each article is reported once, keyed by its SKU, two seconds after the first of a batch. */
    val impressionsTracker = object : BatchingTracker({ (it as EcommerceItem).id }, 2) {
        override fun trackBatch(collection: Collection<*>) {
            trackingService.track(
                EcommerceEvent(screenName, null, null, null, collection.filterIsInstance<EcommerceItem>())
            )
        }
    }

    /** Positions outside [articles] are skipped. */
    fun trackArticleImpressions(positions: List<Int>) {
        val items = positions.mapNotNull { position ->
            articles.getOrNull(position)?.let { itemMapper.toTrackingItem(it, position, null) }
        }
        impressionsTracker.track(items)
    }
}
