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
// timer error, and 22, SignOnAuthDependencies' Facebook token result, are built). Their branches are
// method references of other screens and library callbacks that the decompiler merged in; they
// return to DelegatingFunctionReference once a caller builds their case.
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

            18 -> {
                val action = p1 as ConsentViewModelAction
                val consentService = receiver as ConsentService
                // The action is forwarded to the listener before any tracking, for every action
                // type, including ones that track nothing.
                consentService.onAction.invoke(action)
                val isLinkClicked = action is LinkClicked

                val trackers = consentService.consentTracking.tracker
                if (isLinkClicked) {
                    val linkClicked = action as LinkClicked
                    val urlString = linkClicked.url

                    // An unparseable URL ends the branch, so nothing is tracked and nothing is
                    // opened.
                    val uri = UriUtils.parseOrNull(urlString)

                    if (uri != null) {
                        // Non-web links pointing at legal pages open the configured legal URLs instead
                        val needsSpecialHandling = uri.scheme != "https" && uri.scheme != "http"

                        val router = consentService.webLinkRouter
                        val context = consentService.context
                        val urlProvider = consentService.campaignUrlProvider

                        // Impressum is checked before privacy, so a link containing both words
                        // opens the legal notice. The contains checks are case-sensitive.
                        if (needsSpecialHandling && urlString.contains("impressum")) {
                            trackers.track(
                                GtmImmediateEvent(
                                    "layer1_click_impressum|consent management|click open|"
                                )
                            )
                            trackers.track(
                                GtmImmediateEvent(
                                    "openScreen",
                                    "app.screen.more.legalNotice"
                                )
                            )
                            trackers.track(
                                ScreenViewEvent(
                                    ScreenNames.SETTINGS_LEGAL
                                )
                            )
                            WebLinkRouter.openLink(
                                router,
                                context,
                                urlProvider.current().legalNoticeUrl
                            )
                        } else {
                            if (needsSpecialHandling && urlString.contains("privacy")) {
                                trackers.track(
                                    GtmImmediateEvent(
                                        "layer1_click_privacyPolicy|consent management|click open|"
                                    )
                                )
                                trackers.track(
                                    GtmImmediateEvent(
                                        "openScreen",
                                        "app.screen.more.privacyPolicy"
                                    )
                                )
                                trackers.track(
                                    ScreenViewEvent(
                                        ScreenNames.SETTINGS_PRIVACY
                                    )
                                )
                                WebLinkRouter.openLink(
                                    router,
                                    context,
                                    urlProvider.current().privacyPolicyUrl
                                )
                            } else {
                                // A null intent is dropped silently, with no tracking and no
                                // error.
                                val intent = consentService.deepLinkProvider.intentFor(uri, true, false)
                                if (intent != null) {
                                    // Intent.FLAG_ACTIVITY_NEW_TASK
                                    val newTaskIntent = intent.addFlags(268435456)
                                    try {
                                        context.startActivity(newTaskIntent)
                                    } catch (e: Throwable) {
                                        val watchdog = consentService.watchdog.get()
                                        val link = UriLogFormatter.format(uri)
                                        watchdog.error(
                                            "Launching link from consent SDK failed",
                                            e,
                                            mapOf("link" to link)
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else if (action is ConsentViewModelAction.Rejected) {
                    // Reject-all reports every category as opted out, and accept-all reports every
                    // category as opted in, without reading stored consent.
                    val optedInCategories = TrackingEvents.optedInCategories { false }
                    val bundle = Bundle()
                    bundle.putString("consentOptedInCategories", optedInCategories)
                    trackers.track(
                        GtmImmediateEvent(
                            "layer1_click_rejectAll|consent management|click opt out|",
                            null,
                            bundle
                        )
                    )
                } else if (action is AcceptedAction) {
                    val optedInCategories = TrackingEvents.optedInCategories { true }
                    val bundle = Bundle()
                    bundle.putString("consentOptedInCategories", optedInCategories)
                    trackers.track(
                        GtmImmediateEvent(
                            "layer1_click_acceptAll|consent management|click opt-in|",
                            null,
                            bundle
                        )
                    )
                } else if (action is ConsentViewModelAction.Layer3Back) {
                    trackers.track(
                        GtmImmediateEvent(
                            "layer3_click_back|consent management|click back|"
                        )
                    )
                } else if (action is ConsentViewModelAction.Layer2Back) {
                    trackers.track(
                        GtmImmediateEvent(
                            "layer2_click_back|consent management|click back|"
                        )
                    )
                } else if (action is ConsentViewModelAction.Layer1Shown) {
                    trackers.track(
                        GtmImmediateEvent(
                            "layer1_module_shown|consent management|view module|"
                        )
                    )
                    // The Braze subscription event is sent only when layer 1 is shown.
                    trackers.track(BrazeSubscriptionEvent)
                } else if (action is ConsentViewModelAction.Layer2Shown) {
                    trackers.track(
                        GtmImmediateEvent(
                            "layer2_module_shown|consent management|view module|"
                        )
                    )
                } else if (action is SettingsOpenedAction) {
                    trackers.track(
                        GtmImmediateEvent(
                            "layer1_click_moreOptions|consent management|click modify preference|"
                        )
                    )
                } else if (action is CategorySelectedEvent) {
                    val categoryId = action.categoryId
                    trackers.track(
                        GtmImmediateEvent(
                            "layer3_module_shown|consent management|view module|"
                        )
                    )
                    // String.format uses the default locale, and the mapped category name replaces
                    // %s in the event name.
                    val format = String.format("layer2_moreInfo_%s|consent management|click more information|", TrackingEvents.trackingName(categoryId))
                    trackers.track(
                        GtmImmediateEvent(format)
                    )
                } else if (action is ConsentViewModelAction.SaveSettings) {
                    // Each category's acceptance follows a fixed precedence. Before the banner was
                    // shown, the copy's default applies, and a category missing from the copy
                    // counts as false. After the banner, with no stored consent version, the value
                    // is derived from the category's services. Otherwise the consent store
                    // decides.
                    val categories = UserConsentCategory.entries
                    val chooseList = buildList(capacity = categories.size) {
                        categories.forEach { category ->
                            val userConsent = UserConsentSingleton.instance
                                ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance")
                            val slug = category.slug
                            val preferences = userConsent.preferences
                            // When no banner flag is stored, the banner counts as not shown.
                            val bannerShown = preferences.sharedPreferences().getBoolean("consent_banner_shown", false)
                            val copyRepository = userConsent.copyRepository
                            val accepted = if (!bannerShown) {
                                // Before the banner was shown, the category's default from the copy applies
                                copyRepository.categories.firstOrNull { it.id == slug }?.defaultStatus ?: false
                            } else if (preferences.sharedPreferences().getString("last_consent_version", null) == null) {
                                // Without a stored consent version, the status is derived from the category's services
                                val services = copyRepository.services.filter { it.categorySlug == slug }
                                // Worked example of the derived default: services [true, true]
                                // give true, and [true, false] give false and log an error. An
                                // empty list gives false because of isNotEmpty, and logs nothing
                                // because all() over no services is true.
                                val defaultStatus = services.all { it.status } && services.isNotEmpty()
                                if (!services.all { it.status == defaultStatus }) {
                                    userConsent.logger.error(
                                        "Inconsistent default category status",
                                        IllegalStateException("category $slug has inconsistent default status")
                                    )
                                }
                                defaultStatus
                            } else {
                                userConsent.consentStore.isCategoryAccepted(slug)
                            }
                            add(
                                category to accepted
                            )
                        }
                    }
                    val entries = chooseList.toMap()
                    // A category absent from the map compares unequal to true, so it is reported
                    // as not opted in.
                    val optedInCategories = TrackingEvents.optedInCategories { entries[it] == true }
                    val bundle = Bundle()
                    bundle.putString("consentOptedInCategories", optedInCategories)
                    trackers.track(
                        GtmImmediateEvent(
                            "layer2_click_saveSettings|consent management|click save|",
                            null,
                            bundle
                        )
                    )
                    // The same opted-in string is sent to both GTM and Braze, so the two always
                    // agree.
                    trackers.track(
                        BrazeConsentBannerSelectionEvent(
                            optedInCategories
                        )
                    )
                } else if (action is CategoryToggledEvent) {
                    val name = action.categoryName
                    val activated = action.newState
                    // The activate or deactivate wording follows the new state of the toggle, not
                    // the previous one.
                    val format = String.format(if (activated) "layer2_activate_%s|consent management|click activate|" else "layer2_deactivate_%s|consent management|click deactivate|", TrackingEvents.trackingName(name))
                    trackers.track(
                        GtmImmediateEvent(format)
                    )
                } else if (action is ServiceToggledEvent) {
                    val consentName = action.serviceId
                    val activated = action.newState
                    // The first tracking service whose consent name matches is used. An unknown
                    // service id produces no event at all.
                    val trackerName = TrackingService.entries.firstOrNull { service ->
                        service.consentName == consentName
                    }?.nameForTracking
                    if (trackerName != null) {
                        val format = String.format(
                            if (activated) "layer3_activate_%s|consent management|click activate|" else "layer3_deactivate_%s|consent management|click deactivate|",
                            trackerName
                        )
                        trackers.track(
                            GtmImmediateEvent(format)
                        )
                    }
                }
                Unit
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
