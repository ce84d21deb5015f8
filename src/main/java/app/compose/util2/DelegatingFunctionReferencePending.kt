package app.compose.util2

import android.os.Bundle
import androidx.core.os.bundleOf
import app.article2.ArticleImageUrlResolver
import app.checkout.webview.WebLinkRouter
import app.consent.AcceptedAction
import app.consent.CategorySelectedEvent
import app.consent.CategoryToggledEvent
import app.consent.ConsentViewModelAction
import app.consent.LinkClicked
import app.consent.ServiceToggledEvent
import app.consent.SettingsOpenedAction
import app.consent.UserConsentSingleton
import app.consent2.ConsentService
import app.coroutines.ConsentSdkProvider
import app.coroutines.CoroutineBuilders
import app.coroutines5.CrossCampaignTabLoader
import app.customer.sync.EcommerceItem
import app.customer.sync.GaEvent
import app.customer.sync.ScreenViewEvent
import welnelin.WelneLinManager
import app.helpers.Navigator
import app.impressions.CampaignTrackers
import app.itemonboarding.SelectionState
import app.itemonboarding.SizeListStep
import app.log.UriLogFormatter
import app.myfilter.MyFilterRepository
import app.net.UriUtils
import app.parcel.sizes.PdpUiModel
import app.pdp.events.PdpUiEvent
import app.pdp.experiments.OnboardingItem
import pdp.listeners.PdpPresenter
import app.solnomex.CampaignDiscountComplianceSource
import app.tracking.TrackingEvents
import app.tracking5.GtmBundleEvent
import app.tracking5.GtmImmediateEvent
import ui.miravio.MiraVioCampaignItem
import ui.miravio.MiraVioItem
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.welnelin.WelneLinType
import de.fenrorel.lounge.filters.ui.BrandFilterViewModel
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.miravio.ui.MiraVioViewModel
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselViewModel
import de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel
import de.fenrorel.lounge.pdp.ui.itemonboarding.OnboardingItemStep
import de.fenrorel.lounge.tracking.braze.BrazeConsentBannerSelectionEvent
import de.fenrorel.lounge.tracking.braze.BrazeSubscriptionEvent
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.tool.TrackingService
import de.fenrorel.mobile.userconsent.UserConsentCategory
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.flow.update

// Cases of DelegatingFunctionReference that no file constructs (only 1, CartBadgeAnimationListener's
// timer error, 18, LoungeApp's consent event handler, and 22, SignOnAuthDependencies' Facebook token
// result, are built). Their branches are method references of other screens and library callbacks
// that the decompiler merged in; they return to DelegatingFunctionReference once a caller builds
// their case.
class DelegatingFunctionReferencePending(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val caseIndex: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * caseIndex picks the target, and p1 is cast to the type that target expects, so a mismatched
     * argument throws ClassCastException. Any index outside 0 to 22 falls through to the
     * compliance fetch.
     */
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        return when (caseIndex) {
            0 -> {
                val items = p1 as List<Pair<Int, MiraVioItem>>
                val vm = receiver as MiraVioViewModel
                val trackers = vm.tracker
                val ecommerceItems = arrayListOf<EcommerceItem>()
                // Only campaign items yield ecommerce items, and other item kinds are skipped. The
                // impression tracker still receives the list when it ends up empty.
                items.forEach { (pos, item) ->
                    when (item) {
                        is MiraVioCampaignItem -> Navigator.toEcommerceItem(pos, item.campaign)
                        else -> null
                    }?.let { ecommerceItem -> ecommerceItems.add(ecommerceItem) }
                }
                (trackers.impressionTracker as CampaignTrackers).accept(ecommerceItems)
                // Side-effect-only cases return Unit. Cases 12, 13, 17, 20 and the fallback return
                // the target's result.
                Unit
            }

            2 -> {
                val url = p1 as String
                val fragment = receiver as PdpFragment
                val p = fragment.presenter
                val st = p.state()
                // Tracking is skipped while no model is loaded, but the link still opens.
                st.model?.let { model ->
                    val tracking = p.tracking()
                    val campaignLevel2 = p.campaignLevel2
                    val campaignLevel3 = p.campaignLevel3
                    val source = p.arguments().articleSource
                    val params = bundleOf(
                        "productCampaign" to model.productCampaign, "campaign_level_1" to model.campaignLevel1,
                        "campaign_level_2" to campaignLevel2, "campaign_level_3" to campaignLevel3,
                        "expiredItem" to (source == ArticleSource.LAST_EXPIRED_CART),
                        "isEarlyAccess" to LoyaltyBenefitType.isEarlyAccess(model.loyaltyBenefit?.type))
                    val event = GtmBundleEvent(
                        "pdp_size_calculator|PDP|Selectors|Event - PDP - Selectors",
                        "app.screen.pdp",
                        params
                    )
                    tracking.tracker.track(event)
                    val content = model.sku
                    tracking.tracker.track(
                        GaEvent(
                            ScreenNames.PDP,
                            EventElement.SIZE_CALCULATOR,
                            content,
                            ContentType.CLICK
                        )
                    )
                }
                val router = fragment.webLinkRouter()
                // requireActivity throws if the fragment is not attached.
                val activity = fragment.requireActivity()
                WebLinkRouter.openLink(router, activity, url)
                Unit
            }

            3 -> {
                val url = p1 as String
                val p = receiver as PdpPresenter
                val state = p.state()
                state.model?.let { model ->
                    val tracking = p.tracking()
                    val params = bundleOf(
                        "productSku" to model.sku,
                        "component" to "product_sheet"
                    )
                    val event = GtmBundleEvent(
                        "pdp_productSheet_click|PDP|Product Sheet|Event - PDP - Product Sheet",
                        "app.screen.pdp",
                        params
                    )
                    tracking.tracker.track(event)
                    val content = model.sku
                    tracking.tracker.track(
                        GaEvent(
                            ScreenNames.PDP,
                            EventElement.PRODUCT_SHEET,
                            content,
                            ContentType.CLICK
                        )
                    )
                }
                val pdpFragment = p.view()
                // The presenter's view must be a PdpFragment, otherwise this cast throws.
                val fragment = pdpFragment as PdpFragment
                val router = fragment.webLinkRouter()
                val context = fragment.requireContext()
                WebLinkRouter.openLink(router, context, url)
                Unit
            }

            4 -> {
                val url = p1 as String
                val p = receiver as PdpPresenter
                // Here the link is opened before tracking. A detached view throws before any event
                // is sent.
                val pdpFragment = p.view()
                val fragment = pdpFragment as PdpFragment
                val router = fragment.webLinkRouter()
                val context = fragment.requireContext()
                WebLinkRouter.openLink(router, context, url)
                val state = p.state()
                state.model?.let { model ->
                    val gpsrTracker = p.gpsrTracker
                    val content = model.sku
                    gpsrTracker.tracker.track(
                        GaEvent(
                            ScreenNames.PDP,
                            EventElement.INSTRUCTIONS_LAYOUT,
                            content,
                            ContentType.CLICK
                        )
                    )
                }
                Unit
            }

            5 -> {
                val p = p1 as PdpUiEvent
                val fragment = receiver as PdpFragment
                fragment.onUiEvent(p)
                Unit
            }

            6 -> {
                val s = p1 as PdpUiModel
                val p = receiver as PdpPresenter
                PdpPresenter.onModelLoaded(p, s)
                Unit
            }

            7 -> {
                val p = p1 as Throwable
                val pdpPresenter = receiver as PdpPresenter
                PdpPresenter.onLoadError(pdpPresenter, p)
                Unit
            }

            8 -> {
                val model = p1 as PdpUiModel
                val p = receiver as PdpPresenter
                // Same handling as case 6.
                PdpPresenter.onModelLoaded(p, model)
                Unit
            }

            9 -> {
                val throwable = p1 as Throwable
                val pdpPresenter = receiver as PdpPresenter
                // Same handling as case 7.
                PdpPresenter.onLoadError(pdpPresenter, throwable)
                Unit
            }

            10 -> {
                val items = p1 as Map<Any, Any>
                val vm = receiver as SimilarArticlesCarouselViewModel
                // The map becomes a list of key-value pairs in the map's iteration order.
                vm.carouselItems.accept(items.toList())
                Unit
            }

            11 -> {
                // A null error is accepted and passed on unchanged.
                val originalException = p1 as Throwable?
                val consentSdkProvider = receiver as ConsentSdkProvider
                consentSdkProvider.handleError(originalException)
                Unit
            }

            12 -> {
                val url = p1 as String
                val resolver = receiver as ArticleImageUrlResolver
                // Returns the resolved URL to the caller.
                resolver.imageUrl(url)
            }

            13 -> {
                val articleSku = p1 as String
                val resolver = receiver as ArticleImageUrlResolver
                resolver.urlFactory.create(375, resolver.imagePath(articleSku))
            }

            17 -> {
                val type = p1 as WelneLinType
                val manager = receiver as WelneLinManager
                // Returns the manager's state for the type rather than Unit.
                manager.stateFor(type)
            }

            19 -> {
                val attributes = p1 as Map<String, Any>
                val filterRepository = receiver as MyFilterRepository
                filterRepository.update(attributes)
                Unit
            }

            20 -> {
                val continuation = p1 as Continuation<Any?>
                val loader = receiver as CrossCampaignTabLoader
                // The continuation is passed straight to the loader, and its result goes back
                // unchanged to whoever suspended.
                CrossCampaignTabLoader.load(loader, continuation)
            }

            21 -> {
                val searchTerm = p1 as String
                val vm = receiver as BrandFilterViewModel
                val trackers = vm.brandFilterTracker.value
                // The cleared search term is sent along with the event.
                val params = bundleOf("component" to "search bar", "searchTerm" to searchTerm)
                val event = GtmBundleEvent(
                    "catalog_filterBrand_searchBarClear|catalog|filter|Event - Catalog - Filter",
                    "app.screen.catalog",
                    params
                )
                trackers.tracker.track(event)
                Unit
            }

            else -> {
                val continuation = p1 as Continuation<Unit>
                val complianceSource = receiver as CampaignDiscountComplianceSource
                val block = CampaignDiscountComplianceSource.Fetch(complianceSource, null)
                // The fetch runs on the io dispatcher, and the result goes back through the given
                // continuation.
                CoroutineBuilders.withContext(complianceSource.dispatchers.io, block, continuation)
            }
        }
    }
}
