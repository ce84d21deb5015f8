/*
 * Reports recommended-article impressions and clicks to the dispatcher, in one of two modes fixed
 * by the constructor used. trackItems hands impressions to the inherited track. trackBatch, the
 * BatchingTracker override, casts its collection by mode. Mode 0 sends one EcommerceEvent per
 * distinct CarouselParams, and any other mode sends one similar-articles event for the PDP.
 * trackArticle dispatches a single-item event directly, without going through track.
 */
package app.tracking3

import app.catalog.uimodel.Product
import app.catalog2.CatalogFunctions
import kotlinx.collections.immutable.ImmutableList
import app.consent2.EventDispatcher
import app.pdp.tracking.PdpItemMapper as ImpressionTracker
import app.pdp.tracking.PdpItemMapper
import app.tracking.batch.BatchingTracker
import app.customer.sync.EcommerceEvent
import app.ui.compose.ComposeFunctions
import de.fenrorel.lounge.solnomex.tracking.RecommendedArticlesCarouselTracker.RecommendationCarouselType
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection
import de.fenrorel.lounge.tracking.ga.ScreenNames

class RecommendationTracker : BatchingTracker {
    /**
     * Both whens are expressions and must stay exhaustive, so a new carousel type has to be added
     * to each one.
     */
    companion object {
        val RecommendationCarouselType.toEventContext: EventContext
            get() =
                when (this) {
                    RecommendationCarouselType.BEST_DEALS -> EventContext.BEST_DEAL_CAROUSEL
                    RecommendationCarouselType.POPULAR_NEAR_YOU -> EventContext.POPULAR_NEAR_YOU_CAROUSEL
                    RecommendationCarouselType.SEMANTIC_ARTICLES -> EventContext.SAC_CAROUSEL
                }

        val RecommendationCarouselType.toEventElement: EventElement
            get() =
                when (this) {
                    RecommendationCarouselType.BEST_DEALS -> EventElement.BEST_DEAL_CAROUSEL
                    RecommendationCarouselType.POPULAR_NEAR_YOU -> EventElement.POPULAR_NEAR_YOU_CAROUSEL
                    RecommendationCarouselType.SEMANTIC_ARTICLES -> EventElement.SAC_CAROUSEL
                }
    }

    // 0 tracks carousel impressions through an ImpressionTracker,
    // 1 tracks similar-article impressions through a PdpItemMapper.
    val mode: Int

    val trackingBus: EventDispatcher

    /**
     * This is typed Any so either constructor can store its mapper. Every use casts it back to
     * PdpItemMapper, which is also imported as ImpressionTracker.
     */
    val itemMapper: Any

    /**
     * The mode 1 constructor, for similar-article batches on the PDP.
     */
    constructor(
        trackingBus: EventDispatcher,
        productUiMapper: PdpItemMapper,
    ) : super(CatalogFunctions(5), 2) {
        this.mode = 1
        this.trackingBus = trackingBus
        this.itemMapper = productUiMapper
    }

    /**
     * The mode 0 constructor, for carousel impressions. Its parameters come in the reverse order
     * of the mode 1 constructor, and that order is what selects between the two.
     */
    constructor(
        additionalImpressionTracking: ImpressionTracker,
        trackingBus: EventDispatcher
    ) : super(ComposeFunctions(23), 2) {
        this.mode = 0
        this.trackingBus = trackingBus
        this.itemMapper = additionalImpressionTracking
    }

    /**
     * Every impression gets its own CarouselParams built from the same arguments. Because
     * trackBatch groups on these params, impressions whose params are equal can end up in one
     * event.
     */
    fun trackItems(
        carouselTargetKeyword: String?,
        items: ImmutableList<*>,
        carouselType: RecommendationCarouselType,
        screenName: ScreenNames,
        tabId: String?
    ) {
        // Entries that are not a Product are dropped, but the remaining ones keep their original
        // positions as the index. For example, products at positions 0 and 2 with a non-product at
        // 1 give indexes 0 and 2.
        val impressions = items
            .withIndex().filter { it.value is Product }
            .map { (index, article) ->
                RecommendedArticleImpression(
                    index,
                    article as Product,
                    CarouselParams(
                        carouselType,
                        screenName,
                        tabId,
                        carouselTargetKeyword,
                    )
                )
            }

        // The mode 0 branch of trackBatch is the one that reads RecommendedArticleImpression
        // entries.
        track(impressions)
    }

    /**
     * The carousel type supplies both element and context, and the list equals the context. The
     * keyword goes into contentId, and the mapper receives a null topic.
     */
    fun trackArticle(
        index: Int,
        article: Product,
        carouselType: RecommendationCarouselType,
        screenName: ScreenNames,
        carouselTargetKeyword: String?
    ) {
        val eventElement = carouselType.toEventElement
        val eventContext = carouselType.toEventContext
        val ecommerceItems = listOf(
            (itemMapper as ImpressionTracker).toEcommerceItem(
                article,
                index,
                carouselType.toEventContext,
                null,
            )
        )
        trackingBus.dispatch(
            EcommerceEvent(
                screenName = screenName,
                element = eventElement,
                context = eventContext,
                list = eventContext,
                items = ecommerceItems,
                contentId = carouselTargetKeyword,
            )
        )
    }

    override fun trackBatch(collection: Collection<*>) {
        when (mode) {
            0 -> {
                val impressions = collection as Iterable<RecommendedArticleImpression>
                // groupBy keeps keys in first-appearance order and preserves order within each
                // group. For example, impressions A1, B1, A2 give two events: A with [A1, A2],
                // then B with [B1].
                val impressionsByCarouselType = impressions
                    .groupBy { it.carouselParams }
                impressionsByCarouselType.forEach { (carouselParams, data) ->
                    val screenName = carouselParams.screenName
                    val carouselType = carouselParams.type
                    val elementType = carouselType.toEventElement
                    val startContext = carouselType.toEventContext
                    // Context and list both come from the carousel type, and the group's
                    // carouselTopicId is passed to the mapper. The tab id goes on the event, but
                    // no contentId is set here.
                    val finalContext = carouselType.toEventContext
                    val ecommerceItems = data.map {
                        (itemMapper as ImpressionTracker).toEcommerceItem(
                            it.uiModel,
                            it.index,
                            carouselType.toEventContext,
                            carouselParams.carouselTopicId,
                        )
                    }
                    trackingBus.dispatch(
                        EcommerceEvent(
                            screenName = screenName,
                            element = elementType,
                            context = startContext,
                            list = finalContext,
                            items = ecommerceItems,
                            tabId = carouselParams.tabId
                        )
                    )
                }
            }
            else -> {
                // toMap keys by index, so if two pairs share an index, the later product wins.
                val ecommerceItems = (itemMapper as PdpItemMapper).mapRecommendations(
                    (collection as Iterable<Pair<Int, Product>>).toMap(),
                    ItemRecommendedSection.SIMILAR_ARTICLES_RECOMMENDATION
                )
                // Mode 1 always uses the PDP screen, the recommendation element and the
                // similar-articles context, whatever the products are.
                val eventContext = EventContext.SIMILAR_ARTICLES_RECOMMENDATION
                trackingBus.dispatch(
                    EcommerceEvent(
                        screenName = ScreenNames.PDP,
                        element = EventElement.RECOMMENDATION,
                        context = eventContext,
                        list = eventContext,
                        items = ecommerceItems,
                    )
                )
            }
        }
    }
}
