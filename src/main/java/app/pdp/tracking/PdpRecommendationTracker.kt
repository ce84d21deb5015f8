/*
 * Reports product page recommendation activity to analytics by building events and sending them
 * through the injected dispatcher. trackItems receives batches of recommendation items from the
 * ImpressionTracker base and turns each batch into one impression event. trackRecoClick reports a
 * click, and trackRecommendations reports a whole list, leaving item building to
 * PdpItemMapper.toTrackingItem. No method keeps state between calls.
 */
package app.pdp.tracking

import app.consent2.EventDispatcher
import app.coroutines3.LocaleProvider
import app.customer.sync.EcommerceEvent
import app.customer.sync.GaEvent
import app.impressions.ImpressionTracker
import app.list.ArticleImpression
import app.parcel.sizes.PdpRecoItemUiModel
import app.tracking5.GtmBundleEvent
import app.tracking5.GtmProductImpressionEvent
import com.bumptech.glide.d_2
import de.fenrorel.lounge.tracking.util.TrackingUtils
import recommendation.eventContext
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection
import de.fenrorel.lounge.tracking.ga.ScreenNames

class PdpRecommendationTracker(
    private val trackingBus: EventDispatcher,
    private val localeProvider: LocaleProvider,
    private val itemMapper: PdpItemMapper
) : ImpressionTracker<PdpRecoItemUiModel>(null, 3) {

    override fun trackItems(items: Collection<PdpRecoItemUiModel>) {
        // Each item becomes one impression, with its sale and original prices converted from cents
        // into formatted strings by TrackingUtils; the whole batch then goes out as a single event
        // tagged with the locale's currency code.
        val impressions = items.map {
            val price = TrackingUtils.getFormattedPriceFromCents(it.salePriceInCents)
            val regular = TrackingUtils.getFormattedPriceFromCents(it.originalPriceInCents)
            ArticleImpression(
                it.sku,
                it.articleName,
                it.brandName,
                it.brandCode,
                it.stockStatus?.name,
                price,
                regular,
                it.positionInRecoList,
                it.campaignIdentifier,
                null,
                null,
                null,
                d_2.v(it.articleTypeSource),
                it.gender,
                it.category,
                LoyaltyBenefitType.isEarlyAccess(it.loyaltyBenefitUiModel?.benefitType),
                it.isSustainable,
                false,
                false
            )
        }
        val event = GtmProductImpressionEvent(impressions, localeProvider.getCurrencyCode())
        trackingBus.dispatch(event)
    }

    fun trackScreenView(screenName: String) {
        val event = GtmBundleEvent(screenName, "app.screen.pdp", null)
        trackingBus.dispatch(event)
    }

    fun trackRecoClick(type: ArticleSource, sku: String) {
        // Only four recommendation sources have a click element; any other source returns here and
        // nothing is dispatched.
        val eventElement = when (type) {
            ArticleSource.PDP_RECO -> EventElement.RECOMMENDED
            ArticleSource.PDP_BRAND_RECO -> EventElement.BRAND_RECOMMENDATION
            ArticleSource.PDP_COLOR_RECO -> EventElement.COLOR_RECOMMENDATION
            ArticleSource.PDP_CATEGORY_RECO -> EventElement.CATEGORY_RECOMMENDATION
            else -> return
        }
        val event = GaEvent(ScreenNames.PDP, eventElement, sku, ContentType.SWIPE)
        trackingBus.dispatch(event)
    }

    fun trackRecommendations(
        pdpRecoItemUiModels: List<PdpRecoItemUiModel>,
        recommendedSection: ItemRecommendedSection,
        pdpArticleSource: ArticleSource
    ) {
        // Positional, with the list name (none) fourth: the view_item_list constructor.
        val event = EcommerceEvent(
            ScreenNames.PDP,
            EventElement.RECOMMENDATION,
            pdpArticleSource.eventContext(),
            null,
            pdpRecoItemUiModels.map { itemMapper.toTrackingItem(it, it.positionInRecoList, recommendedSection) }
        )
        // Each item keeps its own positionInRecoList as its index, and every item gets the same
        // recommendedSection, so the mapper gives the whole batch one shared list context.
        trackingBus.dispatch(event)
    }
}
