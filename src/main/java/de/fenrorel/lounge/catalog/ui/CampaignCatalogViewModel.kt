package de.fenrorel.lounge.catalog.ui

import app.catalog.CatalogDependencies
import app.catalog.SessionStorageHolder
import app.catalog.uimodel.CampaignCatalogPresenterArgs
import app.catalog.uimodel.CatalogFilter
import app.catalog2.CampaignCatalog
import app.catalog2.CatalogPresenter
import app.catalog2.CatalogTab
import app.catalog2.loadCampaign
import app.catalog2.loadCampaignPage
import app.config.PlusStatusRepository
import app.di3.EvaluationFactory
import app.sensor.CacheMap
import app.ui.base.Preconditions
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import dispatchers.DispatcherProvider
import filter.ui.model.FilterUiModel2

/**
 * Presenter of one campaign's catalog: the campaign id comes from its presenter args, or from the
 * fallback campaign that a load names; pages are loaded through the campaign repository.
 */
class CampaignCatalogViewModel(
    val plusStatusRepository: PlusStatusRepository,
    val campaignRepository: CatalogDependencies,
    val evaluationFactory: EvaluationFactory,
    val cacheMap: CacheMap,
    val sessionStorageHolder: SessionStorageHolder,
    dispatcherProvider: DispatcherProvider,
    uiPreconditions: Preconditions,
) : CatalogPresenter(dispatcherProvider, uiPreconditions) {

    @get:JvmName("campaignIdValue")
    var campaignId: String? = null

    /** Set once the loyalty banner's impression was tracked, so it is tracked once per screen. */
    var loyaltyBannerTracked = false

    /** The loyalty benefit of the last loaded campaign (early access or exclusive), null before one. */
    val configProvider = CampaignBenefitProvider()

    override fun getPageType(): CatalogTab = CampaignCatalog.CAMPAIGN_CATALOG

    override fun getCampaignId(): String? = campaignId

    override fun isPersonalized() = false

    override fun initWithArgs(catalogPresenterArgs: CatalogFilter) {
        val safeArgs = requireNotNull(catalogPresenterArgs as? CampaignCatalogPresenterArgs) { "Presenter and arguments don't match" }
        campaignId = safeArgs.campaignId
        deepLinkUri = safeArgs.deeplink
        super.initWithArgs(catalogPresenterArgs)
    }

    /** The tracker of a campaign's own catalog (none of the cross-campaign, top-picks or search kinds). */
    private val tracker by lazy { evaluationFactory.create(false, false, false, false, false, null) }

    override fun trackScreenView() {
        tracker.trackScreenView(campaignId, null)
    }

    override fun onPageScrolled(selectedPage: Int) {}

    override fun loadCatalog(filtersChanged: Boolean, addAuthToken: Boolean) {
        val trace = lazyImageCache.loadCatalog(campaignId, 0, filtersApplied)
        showLoading()
        launchSafely { loadCampaign(this@CampaignCatalogViewModel, filtersChanged, trace, addAuthToken) }
            .invokeOnCompletion(trace)
    }

    override fun loadPage(currentPage: Int, filters: FilterUiModel2) {
        setRefreshState(true, false)
        val trace = lazyImageCache.loadCatalog(campaignId, currentPage, filtersApplied)
        launchSafely { loadCampaignPage(this@CampaignCatalogViewModel, filters, currentPage, "", trace) }
            .invokeOnCompletion(trace)
    }
}

/** Holds the last benefit type that a campaign load reported; the catalog load writes it. */
class CampaignBenefitProvider {
    var benefitType: LoyaltyBenefitType? = null
        private set

    fun update(type: LoyaltyBenefitType) {
        benefitType = type
    }
}
