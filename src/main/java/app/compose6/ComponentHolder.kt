package app.compose6

import abtesting.assignment.AbTestController
import app.attribution.AttributionResolver
import app.cache.CacheProvider
import app.consent2.EventDispatcher
import app.deeplink.LinkResolver
import app.internal.SharedTaskHolder
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.cart.addtocart.DataHolder
import app.featureconfig.FeatureConfigService
import app.list.ArticleMapper
import de.fenrorel.lounge.cart.tracking.CartTracker
import reminders.ReminderSettings
import app.resources2.ResourceText
import app.solnomex.campaigns.CampaignListMapper as CampaignMapper
import de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl
import dispatchers.DispatcherProvider as AppDispatchers
import app.catalog.uimodel.OpenCampaignsCarouselUiModel
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.withContext
import app.solnomex.DeferredFeatureConfig as TabConfig
import app.solnomex.CampaignDiscountComplianceSource as TabPreferences
import de.fenrorel.lounge.filters.data.FilterApi
import de.fenrorel.lounge.filters.data.converter.FilterConverter
import preferences.MyFilterPreferences as FilterPreferences

/**
 * Shared holder whose role is selected by [kind]; each constructor fills the slots for one role.
 */
class ComponentHolder {

    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    val second: Any?

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    @JvmField
    var sixth: Any? = null

    constructor(
        dataHolder: DataHolder?,
        articleMapper: ArticleMapper?,
        abTestController: AbTestController,
        dispatchers: AppDispatchers?,
        cartTracker: CartTracker?,
        settings: ReminderSettings?,
        featureService: FeatureConfigService,
    ) {
        kind = 7
        first = dataHolder
        second = articleMapper
        third = abTestController
        fourth = dispatchers
        fifth = cartTracker
        sixth = featureService
    }

    /** Kind 7 (the brand catalog's loaders): the catalog page fetcher, DataHolder kind 15. */
    val service: DataHolder
        get() = first as DataHolder

    /** Kind 7: the mapper of the fetched articles to the catalog's tiles. */
    val articleMapper: ArticleMapper
        get() = second as ArticleMapper

    val abTestController: AbTestController
        get() = third as AbTestController

    constructor(
        dataSource: SolnoMexDataSourceImpl,
        campaignMapper: CampaignMapper?,
        dispatchers: AppDispatchers?,
        resourceProvider: ResourceText,
        tabPreferences: TabPreferences?,
        cache: CacheProvider,
    ) {
        kind = 9
        first = dataSource
        second = campaignMapper
        third = dispatchers
        fourth = resourceProvider
        fifth = tabPreferences
        sixth = cache
    }

    constructor(
        solnoMexDataSource: SolnoMexDataSourceImpl,
        campaignMapper: CampaignMapper?,
        tabConfig: TabConfig?,
        resourceProvider: ResourceText,
        tabPreferences: TabPreferences?,
        dispatchers: AppDispatchers?,
    ) {
        kind = 8
        first = solnoMexDataSource
        second = campaignMapper
        third = tabConfig
        fourth = resourceProvider
        fifth = tabPreferences
        sixth = dispatchers
    }

    // Kind 13 (the search catalog's filter loader, SearchCatalogViewModel.componentHolder; its runWithRequest stays parked
    // in ComponentHolderPending: the search's filters load through the presenter's FilterRepository).
    constructor(
        filterApi: FilterApi?,
        filterConverter: FilterConverter?,
        filterPreferences: FilterPreferences?,
        abTestController: AbTestController,
        dispatchers: AppDispatchers?,
        featureConfigService: FeatureConfigService,
    ) {
        kind = 13
        first = filterApi
        second = filterConverter
        third = filterPreferences
        fourth = abTestController
        fifth = dispatchers
        sixth = featureConfigService
    }

    internal constructor(
        trackingBus: EventDispatcher,
        attributionResolver: AttributionResolver?,
        linkResolver: LinkResolver,
        attributionParser: SharedTaskHolder,
        watchdog: Watchdog,
    ) {
        kind = 3
        first = trackingBus
        second = attributionResolver
        third = linkResolver
        fourth = attributionParser
        fifth = watchdog
        sixth = listOf(
            "adjust_external_click_id",
            "adjust_reftag",
            "adjust_tracker",
            "gclid",
            "target_url"
        )
    }

    /** Kind 3 (the deep link attribution, AttributionLinkHandler): the tracking bus. */
    val trackingBus: Any?
        get() = first

    /** Kind 3: the session attribution resolver. */
    val attributionResolver: Any?
        get() = second

    /** Kind 3: the link resolver that tells a link's source. */
    val linkResolver: Any?
        get() = third

    /** Kind 3: the attribution parser of a link's utm parameters. */
    val sharedTaskHolder: Any?
        get() = fourth

    /** Kind 3: the watchdog. */
    val watchdog: Any?
        get() = fifth

    /** Kind 3: the query keys that mark a reattribution link. */
    val reattributionKeys: Any?
        get() = sixth

    /** Kinds 8 and 9 (the search carousels): the campaigns data source. */
    val dataSource: Any?
        get() = first

    /** Kinds 8 and 9: the campaign list mapper. */
    val mapper: Any?
        get() = second

    /** Kind 8: the upcoming campaigns' feature config. */
    val config: Any?
        get() = third

    /** Kinds 8 and 9: the carousel titles' texts. */
    val resources: Any?
        get() = fourth

    /** Kinds 8 and 9: the campaign discount compliance flag's source. */
    val complianceSource: Any?
        get() = fifth

    /** Kind 8: the dispatchers the carousel loads on; kind 9: the cache. */
    val provider: Any?
        get() = sixth

    override fun toString(): String {
        return when (kind) {
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Kind 9 (the search's top deals carousel, ApiCallContinuation case 4): the open campaigns,
         * mapped as campaign blocks with the discount compliance flag, under the carousel's title.
         */
        @JvmStatic
        suspend fun fetchItems(holder: ComponentHolder): OpenCampaignsCarouselUiModel {
            val response = withContext((holder.third as AppDispatchers).background) {
                (holder.dataSource as SolnoMexDataSourceImpl).getPersonalizedCampaigns(false)
            }
            val isOmnibus = (holder.complianceSource as TabPreferences).getCampaignDiscountCompliance()
            val campaigns = (holder.mapper as CampaignMapper)
                .mapCampaigns(response.openCampaigns.orEmpty(), SolnoMexBlockType.OPEN_CAMPAIGN, isOmnibus)
            return OpenCampaignsCarouselUiModel((holder.resources as ResourceText).getString(2131952653), campaigns.toPersistentList())
        }
    }
}
