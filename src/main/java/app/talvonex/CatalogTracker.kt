/*
 * Sends catalog analytics events to one dispatch bus: screen views, sort changes and loyalty
 * opt-in callbacks. The constructor flags fix whether this is the search or the regular catalog
 * screen and which event context applies. eventContext() reads the mutable carouselSource each
 * time it is called, so a reassignment affects the next sorting event. trackScreenView works out
 * its context on its own, with a different priority, and never reads the carousel source.
 */
package app.talvonex

import app.consent2.EventDispatcher
import app.di3.ScreenFactory
import app.helpers.DataHolder
import app.helpers.ImpressionTracker
import app.loyalty4.LoyaltyOptInView
import app.parcel.ParcelableEntity
import app.parcel.OtherSource
import app.parcel.SuggestedBrand
import app.parcel.SemanticArticlesSource
import app.loyalty3.ArticleSummary
import app.loyalty3.EarlyAccessBenefitUiModel
import app.loyalty3.ExclusiveBenefitUiModel
import search.QueryIdProvider
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.loyalty.ui.model.EarlyAccessLoyaltyBenefitUiModel.EarlyAccessState
import de.fenrorel.lounge.tracking.braze.BrazeCampaignViewedEvent
import de.fenrorel.lounge.tracking.ga.EarlyAccessPhase
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.ga.SortingFilterLevel
import de.fenrorel.lounge.tracking.ga.SortingFiltersValue
import tracking.adjust.AdjustScreenView
import app.customer.sync.ScreenViewEvent
import app.customer.sync.GaEvent2 as SortingFilter

class CatalogTracker(
    private val trackingBus: EventDispatcher,
    private val productImpressionGATrackerFactory: ScreenFactory,
    private val crossCampaignFilter: Boolean,
    private val crossCampaignBrand: Boolean,
    private val topPicks: Boolean,
    private val plusExclusive: Boolean,
    private val searchCatalog: Boolean,
    var carouselSource: ParcelableEntity?,
    private val campaignTracker: DataHolder?,
    private val impressionTracker: ImpressionTracker?,
    private val queryIdProvider: QueryIdProvider,
    private val loyaltyCatalogTracker: LoyaltyOptInView
) : LoyaltyOptInView {

    var query: String? = null

    /** The bus that the screen's GA events go on (SizeSelectionFragment tracks its size-selection click there). */
    val gaTracker: EventDispatcher get() = trackingBus
    private val impressions = mutableMapOf<String, String>()

    /**
     * Fixed at construction; trackScreenView's regular branch picks its own screen name instead of
     * using this.
     */
    val screenName =
        if (searchCatalog) ScreenNames.SEARCH_CATALOG else ScreenNames.CATALOG

    /**
     * Built on first access, so it receives the screenName and carouselSource values current at
     * that moment.
     */
    private val lazyTracker = lazy { productImpressionGATrackerFactory.create(screenName, carouselSource) }

    // Context derived from the catalog flags, falling back to the carousel the catalog was opened from.
    fun eventContext(): EventContext? {
        // The flags are checked in a fixed priority: if topPicks and crossCampaignFilter are both
        // true, CROSS_CAMPAIGN_FILTER wins. The carousel source is consulted only when all four
        // flags are false.
        if (plusExclusive) {
            return EventContext.PLUS_EXCLUSIVE
        }
        if (crossCampaignBrand) {
            return EventContext.CROSS_CAMPAIGN_BRAND
        }
        if (crossCampaignFilter) {
            return EventContext.CROSS_CAMPAIGN_FILTER
        }
        if (topPicks) {
            return EventContext.TOP_PICKS
        }
        // Copied to a local so the `is` checks can smart-cast; Kotlin cannot smart-cast a mutable
        // property.
        val source = carouselSource
        return when {
            // SemanticArticlesSource matches in either catalog, while the other two sources count
            // only in search; a null or unmatched source gives null.
            source is SemanticArticlesSource -> EventContext.SAC_CAROUSEL
            searchCatalog && source is OtherSource -> EventContext.SEARCH_CATALOG
            searchCatalog && source is SuggestedBrand -> EventContext.SIMILAR_BRAND_CAROUSEL
            else -> null
        }
    }

    fun trackScreenView(campaignKey: String?, article: ArticleSummary?) {
        val isPlusOnlyArticle = article is ExclusiveBenefitUiModel
        // Null when the article is absent or not an early-access model, which yields
        // GENERAL_ACCESS below.
        val earlyAccessState = (article as? EarlyAccessBenefitUiModel)?.earlyAccessState
        val isFeatured = article?.isFeatured ?: false

        trackingBus.dispatch(AdjustScreenView("app.screen.catalog"))
        // The Braze event needs a campaign key, but the Adjust screen view above is sent on every
        // call.
        if (campaignKey != null) {
            trackingBus.dispatch(BrazeCampaignViewedEvent(campaignKey))
        }

        val earlyAccessPhase = if (earlyAccessState == EarlyAccessState.ACTIVE) {
            EarlyAccessPhase.EARLY_ACCESS
        } else {
            EarlyAccessPhase.GENERAL_ACCESS
        }

        // Ordered differently from eventContext(): with topPicks and crossCampaignBrand both true
        // this gives TOP_PICKS, whereas eventContext() gives CROSS_CAMPAIGN_BRAND. Plus-exclusive
        // here comes from the article type, not the plusExclusive flag.
        val eventContext = when {
            topPicks -> EventContext.TOP_PICKS
            crossCampaignFilter -> EventContext.CROSS_CAMPAIGN_FILTER
            crossCampaignBrand -> EventContext.CROSS_CAMPAIGN_BRAND
            isPlusOnlyArticle -> EventContext.PLUS_EXCLUSIVE
            else -> null
        }

        val eventElement = if (isPlusOnlyArticle) EventElement.PLUS_EXCLUSIVE_CATALOG else null

        // This branch drops the computed eventContext and eventElement and always sends
        // SEARCH_CATALOG, reading the query id at dispatch time.
        if (searchCatalog) {
            // Search catalog views carry the search query id instead of the campaign key.
            trackingBus.dispatch(
                ScreenViewEvent(
                    screenName,
                    EventContext.SEARCH_CATALOG,
                    earlyAccessPhase,
                    queryIdProvider.queryId
                )
            )
        } else {
            // Depends only on isFeatured, so a featured article reports CATALOG_EARLY_ACCESS even
            // when its early-access phase is GENERAL_ACCESS.
            val catalogScreenName = if (isFeatured) {
                ScreenNames.CATALOG_EARLY_ACCESS
            } else {
                ScreenNames.CATALOG
            }
            trackingBus.dispatch(
                ScreenViewEvent(
                    screenName = catalogScreenName,
                    context = eventContext,
                    earlyAccessPhase = earlyAccessPhase,
                    customPromotionId = campaignKey,
                    element = eventElement
                )
            )
        }
    }

    fun trackSortingChanged(sortType: SortType) {
        trackingBus.dispatch(
            SortingFilter(
                context = eventContext(),
                sortingFilterLevel = SortingFilterLevel.APPLIED,
                eventElement = EventElement.SORTING,
                filtersValue = sortType.toSortingFiltersValue()
            )
        )
    }

    /**
     * Loyalty callbacks are forwarded unchanged to the wrapped implementation.
     */
    override fun onOptIn() {
        loyaltyCatalogTracker.onOptIn()
    }

    override fun onDismiss() {
        loyaltyCatalogTracker.onDismiss()
    }

    companion object {

        /**
         * The receiver is nullable, so null or any sort type other than these four maps to
         * DEFAULT.
         */
        private fun SortType?.toSortingFiltersValue(): SortingFiltersValue = when (this) {
            SortType.PRICE_ASC -> SortingFiltersValue.PRICE_ASC
            SortType.PRICE_DESC -> SortingFiltersValue.PRICE_DESC
            SortType.AVAILABILITY -> SortingFiltersValue.AVAILABILITY
            SortType.SAVINGS -> SortingFiltersValue.SAVINGS
            else -> SortingFiltersValue.DEFAULT
        }
    }
}
