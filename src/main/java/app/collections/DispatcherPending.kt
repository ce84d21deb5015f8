package app.collections

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.core.os.bundleOf
import app.helpers.AppRepository
import app.advice.json.ActivityTracker
import app.campaign.CampaignBlockUiModel
import app.campaign.CampaignGroup
import app.campaign.CategoryTabUiModel
import app.cart.CartScreenState
import app.categorytab.UnitValue
import app.compose3.ItemPagerView
import app.consent.ConsentManager
import app.consent.ConsentViewState
import app.consent.UserConsent
import app.auth.sso.Provider2
import app.auth.sso.ScrollAnimation
import app.customer.sync.GaEvent
import app.customtabs.CustomTabManager
import app.dependencies.Injector
import app.dependencies.ItemFactory
import app.featureconfig.ConfigoFeatureConfigService
import app.functions.Indicator
import app.solnomex.campaigns.CampaignUiFactory
import app.network.CachedRequest
import nordero.OrderLabelFormatter
import app.recentsearch.RecentSearchesRepository
import app.prinotra.ShopItemFactory
import app.time.Clock
import app.time.Timestamp
import app.tracking5.GtmBundleEvent
import app.ui.base.BaseHostActivity
import app.ui.base.HostLifecycleObserver
import app.ui.items.ItemViewHolderFactory
import app.ui.sheet.SheetState
import app.ui.state.UiStateHolder
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.ui.CartActivity
import de.fenrorel.lounge.core.ui.customview.TransparentSectionCustomView
import de.fenrorel.lounge.telveria.ui.TelveRiaFragment
import de.fenrorel.lounge.solnomex.featureconfig.SolnoMexConfig
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.order.ui.overview.OrderOverviewVariantFragment
import de.fenrorel.lounge.pdp.crossplatform.CrossPlatformJourneyActivity
import de.fenrorel.lounge.search.config.SearchConfig
import de.fenrorel.lounge.search.ui.SearchViewModel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.mobile.userconsent.data.Service
import java.util.Collections
import java.util.concurrent.TimeUnit

// Kinds of Dispatcher that nothing in the sources constructs (only 3,4,10,29 are built: ConsentManager and three others). Their branches
// name classes that exist nowhere; each returns to Dispatcher once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class DispatcherPending(val kind: Int, val target: Any?) {

    private val payload: Any? get() = target

    // from: override fun invoke(): Any? {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
      0 -> (payload as Array<*>).iterator()
      1 -> (payload as Iterable<*>).iterator()
      2 -> {
        val hostActivity = payload as BaseHostActivity
        hostActivity.lifecycle.addObserver(HostLifecycleObserver(0, hostActivity))
        Unit
      }
      // Any non-empty group gives Int.MAX_VALUE and an empty one gives 0.
      5 -> if ((payload as CampaignGroup).items.isNotEmpty()) Int.MAX_VALUE else 0
      6 -> ((payload as CampaignUiFactory).getFeatureConfigService() as ConfigoFeatureConfigService).loadFeatureConfig(SolnoMexConfig.Companion).getGreCampaignCarouselLimit()
      // Needs at least three elements with an Int at index 2, or the call throws.
      7 -> (payload as List<*>).get(2) as Int
      // Converts 200 dp to pixels against the 160 dpi baseline, e.g. 480 dpi gives 3.0 × 200 =
      // 600.
      8 -> (((payload as AppRepository).context as Context).getResources().getDisplayMetrics().densityDpi / 160.0f * 200.0f).toInt()
      9 -> (((payload as s_2).a_3 as Context).getResources().getDisplayMetrics().densityDpi / 160.0f * 200.0f).toInt()
      11 -> {
        val userConsent = payload as UserConsent
        ConsentViewState(userConsent, userConsent.getConsentState())
      }
      12 -> payload as UiStateHolder
      13 -> (payload as TransparentSectionCustomView).findWelneLinParent()
      14 -> {
        (payload as OrderOverviewVariantFragment).requireActivity().getOnBackPressedDispatcher().onBackPressed()
        Unit
      }
      15 -> ((payload as RecentSearchesRepository).getFeatureConfigService() as ConfigoFeatureConfigService).loadFeatureConfig(SearchConfig.Companion).getHistoryMaxEntries()
      16 -> {
        val sheetState = payload as SheetState
        // Passes the opposite of the current open state, toggling the sheet.
        sheetState.onStateChanged(!sheetState.getIsOpen())
        Unit
      }
      17 -> (payload as OrderLabelFormatter).getResourceProvider().getString(R.string.label_shipping_confirmation_variant)
      18 -> {
        val factory = arrayOf<ItemFactory>(ShopItemFactory(payload as TelveRiaFragment))
        Injector.inject(factory)
      }
      19 -> payload as Indicator
      20 -> ScrollAnimation(payload as Orientation, 0.0f)
      21 -> (payload as Provider2).get()
      22 -> {
        val clock = payload as Clock
        Timestamp(clock.now())
      }
      23 -> {
        val cartActivity = payload as CartActivity
        val deviceConfigProvider = cartActivity.deviceConfigProvider
        CartScreenState(183, false, deviceConfigProvider.isTablet())
      }
      24 -> {
        val campaigns = (payload as CategoryTabUiModel).campaigns
        // Returns false from invoke for an empty list; otherwise any plus-benefit block makes it
        // true.
        if (campaigns.isEmpty()) return false
        campaigns.any { campaign -> campaign is CampaignBlockUiModel && campaign.hasPlusBenefit() }
      }
      25 -> {
        val repository = payload as AppRepository
        val factory2 = arrayOf<ItemFactory>(ItemViewHolderFactory(repository.activityTracker as ActivityTracker, repository.watchdog as Watchdog))
        Injector.inject(factory2)
      }
      26 -> ((payload as SearchViewModel).searchConfigProvider.featureConfigService as ConfigoFeatureConfigService).loadFeatureConfig(SearchConfig.Companion).getAutocompleteDebounceTime()
      27 -> {
        val searchViewModel = payload as CrossPlatformJourneyActivity
        val trackingBus = searchViewModel.trackingBus
        // With no extras both values are null and the bundle carries null entries.
        val string = searchViewModel.getIntent().getExtras()?.getString("productSku")
        val string2 = searchViewModel.getIntent().getExtras()?.getString("campaignId")
        trackingBus.dispatch(
          GtmBundleEvent("pdp_cpjDesigner_modal_close|PDP|Cross Platform Journey|Event - PDP - Cross Platform Journey", "app.screen.pdp", bundleOf("productSku" to string, "productCampaign" to string2)))
        searchViewModel.trackingBus.dispatch(GaEvent(ScreenNames.PDP, EventElement.PLATFORM_JOURNEY, "designer", ContentType.CLOSE))
        Unit
      }
      // Blocks the calling thread for at most 5 seconds.
      28 -> (payload as CustomTabManager).getConnectedLatch().await(5L, TimeUnit.SECONDS)
        else -> Unit
    }

    // The else branch of Dispatcher.invoke (kind 29: only ProviderThunk builds it, and nothing constructs ProviderThunk):
    fun part2(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
      else -> (payload as CachedRequest).getBody()
    }
}
