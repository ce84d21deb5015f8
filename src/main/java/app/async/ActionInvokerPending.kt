package app.async

import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.account.OpenAccountDeletionFaq
import app.account.OpenAccountDeletionInfo
import app.account.OpenChangeEmailScreen
import app.account.OpenChangePasswordScreen
import app.account.OpenEditPersonalDetailsScreen
import app.account.PersonalDetailsFetcher
import app.account.PersonalDetailsLoader
import app.account.PersonalDetailsUiState
import app.account.ShowHandlingFeeInfo
import app.blocking.TrackingHelper
import app.capture.ContentCaptureSessionWrapper
import app.capturesession.ContentCaptureApi29
import app.cart.addtocart.CartPresenter
import de.fenrorel.lounge.cart.ui.CartView
import app.collections.ListUtils
import app.coroutine.CoroutineBuilders
import app.dispatch.Dispatchable
import app.featureconfig.ConfigoFeatureConfigService
import app.loyalty3.FreeDeliveryBottomSheetUiState
import app.freedelivery.OpenTermsAndConditions
import app.functions.Invokable
import app.gaevents.AccountDetailsGaEvent
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent
import app.mapping.ViewStateMapper
import app.solnomex.ShowExpiredItems
import app.navigation.NavigatorExtensions
import app.orderoverview.OrderOverviewRefresh
import app.orderoverview.OrderOverviewRetry
import app.compose5.OrderOverviewUiState
import app.ui.base.PreconditionedViewModel
import app.viewcapture.ContentCaptureApi30
import app.dordalix.ui.ComposeView2
import de.fenrorel.lounge.authentication.data.AuthMethod
import de.fenrorel.lounge.cart.data.model.CartType
import de.fenrorel.lounge.cart.ui.CartFragment
import de.fenrorel.lounge.telveria.ui.TelveRiaFragment
import de.fenrorel.lounge.featureconfig.AccountConfig
import de.fenrorel.lounge.links.RecentArticles
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.loyalty.ui.freedelivery.LoyaltyFreeDeliveryBottomSheetViewModel
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel
import de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel
import de.fenrorel.lounge.tracking.ga.AccountDetailsElement
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.account.CreateEditAddressPageFragment
import de.fenrorel.lounge.ui.account.PersonalDetailsViewModel
import de.fenrorel.lounge.ui.account.UserAccountOverviewViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Kinds of ActionInvoker that nothing in the sources constructs (only 2, 3 and 23 are built: AddressEditPresenter, CartFragment). Their branches
// name classes that exist nowhere; each returns to ActionInvoker once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class ActionInvokerPending(val kind: Int, val target: Any?) {

    // from: override fun invoke(): Any? {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            0 -> {
                // Close: cancel the scope, stop multi-instance invalidation, close the connections.
                val owner = this.receiver as ParcelableBrandFilter

                // The scope is cancelled before any invalidation or connection teardown, so
                // nothing launched in it keeps running against connections that are being closed.
                CoroutineBuilders.cancelScope(owner.coroutineScope, null)

                val multiInstance = owner.invalidationTracker.multiInstanceInvalidation
                if (multiInstance != null) {
                    // The flag flips from false to true only once, so this block runs at most
                    // once, even if close is reached again or from two threads at the same time.
                    if (multiInstance.isClosing.compareAndSet(false, true)) {
                        val holder = multiInstance.tracker
                        val observer = multiInstance.observer
                        val lock = holder.lock
                        // Observer removal happens under the holder's lock, and the unlock sits in
                        // finally so a failing remove never leaves the lock held.
                        lock.lock()
                        var removed: AdapterLookup? = null
                        try {
                            removed = holder.observers.remove(observer) as AdapterLookup?
                        } finally {
                            lock.unlock()
                        }
                        val adapterLookup = removed
                        // remove gives null when the observer was already gone; then there is
                        // nothing to sync and this step is skipped.
                        if (adapterLookup != null) {
                            val helper = holder.helper
                            val tableIds = adapterLookup.tableIds
                            // The sync task is started only when the helper reports these table
                            // ids as used.
                            if (helper.tracker.isTableUsed(tableIds)) {
                                TrackingHelper.launchBlocking(InvalidationSyncTask(holder, null))
                            }
                        }
                        val service = multiInstance.service
                        if (service != null) {
                            // A RemoteException from unregister is only logged, so unbinding and
                            // closing the connections still happen.
                            try {
                                service.unregister(multiInstance.callbackId, multiInstance.callback)
                            } catch (e2: RemoteException) {
                                Log.w(
                                    "ROOM",
                                    "Cannot unregister multi-instance invalidation callback",
                                    e2
                                )
                            }
                        }
                        // Unbinding comes after unregistering, so the callback is removed while
                        // the service connection is still bound.
                        multiInstance.context.unbindService(multiInstance.connection)
                    }
                }
                // This runs on every close, whether or not multi-instance invalidation was set up
                // or was already closing.
                owner.connectionManager.closer.close()
                return Unit
            }
            1 -> {
                return ViewStateMapper.map((this.receiver as ComposeView2).state)
            }
            4 -> {
                val categoryTabFragment = this.receiver as CategoryTabFragment
                categoryTabFragment.scrollToUpcomingHeader2()
                return Unit
            }
            5 -> {
                val solnoMexViewModel = this.receiver as SolnoMexViewModel
                val trackingHolder = solnoMexViewModel.trackingHolder
                val event = GaEvent(
                    ScreenNames.SOLNOMEX,
                    EventElement.EXPIRED_ITEMS_AVAILABLE_POPUP,
                    null,
                    ContentType.CLICK,
                    null,
                    null,
                    null,
                    500
                )
                trackingHolder.trackingBus.track(event)
                solnoMexViewModel.emitEffect(ShowExpiredItems)
                return Unit
            }
            6 -> {
                (this.receiver as SolnoMexViewModel).reload.refresh()
                return Unit
            }
            7 -> {
                // Retries compareAndSet until no concurrent update slipped in between. copyOf is
                // rebuilt from the fresh value on every attempt, so other fields are not lost.
                val personalDetailsViewModel = this.receiver as PersonalDetailsViewModel
                val stateFlow = personalDetailsViewModel.state
                do {
                    val value = stateFlow.value
                } while (!stateFlow.compareAndSet(
                        value,
                        PersonalDetailsUiState.copyOf(value, true, false, null, null, null, 28)
                    )
                )
                // The state is updated before the loader is launched, so the new state is already
                // visible when loading starts.
                personalDetailsViewModel.launchSafely(personalDetailsViewModel.viewModelScope, PersonalDetailsLoader(personalDetailsViewModel, null))
                return Unit
            }
            8 -> {
                val viewModel = this.receiver as PersonalDetailsViewModel
                val trackingBus = viewModel.analyticsTracker.trackingBus
                trackingBus.track(
                    GtmBundleEvent(
                        "settings_details_editDetails|settings|details|Event - Account and Personal Details",
                        "app.screen.account.details",
                        null
                    )
                )
                trackingBus.track(AccountDetailsGaEvent(AccountDetailsElement.CUSTOMER_DETAILS))
                // Tracking is sent even when personalDetails is null; only the navigation is
                // skipped.
                val personalDetails = viewModel.personalDetails
                if (personalDetails != null) {
                    val firstName = personalDetails.firstName
                    val lastName = personalDetails.lastName
                    val phone = personalDetails.phone
                    val gender = personalDetails.fashionPreference
                    viewModel.setNavigationEvent(OpenEditPersonalDetailsScreen(firstName, lastName, phone, gender))
                    return Unit
                }
                return Unit
            }
            9 -> {
                val viewModel2 = this.receiver as PersonalDetailsViewModel
                val trackingBus2 = viewModel2.analyticsTracker.trackingBus
                trackingBus2.track(
                    GtmBundleEvent(
                        "settings_details_editEmail|settings|details|Event - Account and Personal Details",
                        "app.screen.account.details",
                        null
                    )
                )
                trackingBus2.track(AccountDetailsGaEvent(AccountDetailsElement.EMAIL))
                // With no details loaded, the click is tracked but no email screen is opened.
                val personalDetails2 = viewModel2.personalDetails
                if (personalDetails2 != null) {
                    viewModel2.setNavigationEvent(OpenChangeEmailScreen(personalDetails2.email))
                    return Unit
                }
                return Unit
            }
            10 -> {
                val viewModel3 = this.receiver as PersonalDetailsViewModel
                val trackingBus3 = viewModel3.analyticsTracker.trackingBus
                trackingBus3.track(
                    GtmBundleEvent(
                        "settings_details_requestDOIemail|settings|details|Event - Account and Personal Details",
                        "app.screen.account.details",
                        null
                    )
                )
                trackingBus3.track(
                    GaEvent(
                        ScreenNames.PERSONAL_DETAILS,
                        EventElement.DOI_EMAIL,
                        null,
                        ContentType.CLICK,
                        null,
                        null,
                        null,
                        500
                    )
                )
                // Same retry-until-set pattern as case 7, applied before the fetch is launched.
                do {
                    val stateFlow = viewModel3.state
                    val value = stateFlow.value
                } while (!stateFlow.compareAndSet(
                        value,
                        PersonalDetailsUiState.copyOf(value, true, false, null, null, null, 30)
                    )
                )
                viewModel3.launchSafely(viewModel3.viewModelScope, PersonalDetailsFetcher(viewModel3, null))
                return Unit
            }
            11 -> {
                val viewModel4 = this.receiver as PersonalDetailsViewModel
                val trackingBus4 = viewModel4.analyticsTracker.trackingBus
                trackingBus4.track(
                    GtmBundleEvent(
                        "settings_details_editPassword|settings|details|Event - Account and Personal Details",
                        "app.screen.account.details",
                        null
                    )
                )
                trackingBus4.track(AccountDetailsGaEvent(AccountDetailsElement.PASSWORD))
                // With no details loaded, the click is tracked but no password screen is opened.
                val personalDetails3 = viewModel4.personalDetails
                if (personalDetails3 != null) {
                    viewModel4.setNavigationEvent(OpenChangePasswordScreen(personalDetails3.email))
                    return Unit
                }
                return Unit
            }
            12 -> {
                val viewModel5 = this.receiver as PersonalDetailsViewModel
                val trackingBus5 = viewModel5.analyticsTracker.trackingBus
                trackingBus5.track(
                    GtmBundleEvent(
                        "settings_details_deleteAccount|settings|details|Event - Account and Personal Details",
                        "app.screen.account.details",
                        null
                    )
                )
                trackingBus5.track(
                    GaEvent(
                        ScreenNames.PERSONAL_DETAILS,
                        EventElement.ACCOUNT_DELETION,
                        null,
                        ContentType.CLICK,
                        null,
                        null,
                        null,
                        500
                    )
                )
                val loadFeatureConfig = (viewModel5.featureService as ConfigoFeatureConfigService).loadFeatureConfig(
                    AccountConfig.Companion
                ) as AccountConfig
                val isDeletionFaqEnabled = loadFeatureConfig.isDeletionFaqEnabled
                val authMethodStorageImpl = viewModel5.authMethodStorage
                // Google or Facebook sign-ins, or a disabled FAQ flag, always lead to the info
                // screen, whatever FAQ link exists.
                if (authMethodStorageImpl.authMethod == AuthMethod.GOOGLE ||
                    authMethodStorageImpl.authMethod == AuthMethod.FACEBOOK ||
                    !isDeletionFaqEnabled
                ) {
                    viewModel5.setNavigationEvent(OpenAccountDeletionInfo)
                    return Unit
                }
                val links = viewModel5.linksProvider.links()
                val faqUrl = links.accountDeletionFaqUrl
                // A null FAQ url ends the action with no navigation, although both tracking events
                // were already sent.
                if (faqUrl != null) {
                    viewModel5.setNavigationEvent(OpenAccountDeletionFaq(Uri.parse(faqUrl)))
                    return Unit
                }
                return Unit
            }
            13 -> {
                val overviewViewModel = this.receiver as UserAccountOverviewViewModel
                val event = GaEvent(
                    ScreenNames.PERSONAL_DETAILS,
                    EventElement.HANDLING_FEE,
                    null,
                    ContentType.CLICK,
                    null,
                    null,
                    null,
                    500
                )
                overviewViewModel.analyticsTracker.trackingBus.track(event)
                overviewViewModel.emitEffect(ShowHandlingFeeInfo)
                return Unit
            }
            14 -> {
                (this.receiver as UserAccountOverviewViewModel).refresh()
                return Unit
            }
            15 -> {
                (this.receiver as OrderOverviewViewModel).sendEvent(OrderOverviewRetry)
                return Unit
            }
            16 -> {
                OrderOverviewViewModel.refresh(this.receiver as OrderOverviewViewModel, 1)
                return Unit
            }
            17 -> {
                val orderOverviewViewModel2 = this.receiver as OrderOverviewViewModel
                val stateFlow = orderOverviewViewModel2.state
                // The state is updated with compareAndSet retries first, then load runs, so the UI
                // reflects the new state before loading begins.
                do {
                    val value = stateFlow.value
                } while (!stateFlow.compareAndSet(
                        value,
                        OrderOverviewUiState.copyOf(value, false, true, false, null, null, 60)
                    )
                )
                orderOverviewViewModel2.load(false, true)
                return Unit
            }
            18 -> {
                (this.receiver as OrderOverviewViewModel).sendEvent(OrderOverviewRefresh)
                return Unit
            }
            19 -> {
                val presenter = this.receiver as CartPresenter
                val cartUiModel = presenter.cartState.cartUiModel
                // With no cart model yet, nothing is tracked.
                if (cartUiModel == null) {
                    return Unit
                }
                // Tracking fires only for a reserved cart that carries an inline error.
                if (cartUiModel.cartType == CartType.RESERVED && cartUiModel.inlineErrorMessage != null) {
                    val campaignTrackingHelper = presenter.cartTracker
                    val arrayList = ArrayList<Any?>()
                    // Items from every unavailable campaign are flattened into one list. For
                    // example, campaigns with 2 and 3 items give a count of 5 in the event.
                    val it = cartUiModel.unavailableCampaigns.iterator()
                    while (true) {
                        if (!it.hasNext()) {
                            break
                        }
                        ListUtils.addAllInto(it.next().items, arrayList)
                    }
                    val size = arrayList.size
                    val event = GaEvent(
                        ScreenNames.CART,
                        EventElement.RESERVED_CART,
                        "viewed",
                        null,
                        size,
                        null,
                        null,
                        104
                    )
                    campaignTrackingHelper.trackingBus.track(event)
                    return Unit
                }
                return Unit
            }
            20 -> {
                val cartFragment = this.receiver as CartFragment
                val binding = cartFragment.binding
                // The progress bar is shown and the summary cleared and hidden before loadCart, so
                // stale summary text is not visible while reloading.
                binding.cartProgressBar.visibility = View.VISIBLE
                cartFragment.stickyCartSummaryContentDelegate.setVisible(false)
                binding.summaryText.text = null
                binding.summaryText.visibility = View.GONE
                cartFragment.cartPresenter.loadCart()
                return Unit
            }
            21 -> {
                val cartFragment2 = this.receiver as CartFragment
                val cartPresenter = cartFragment2.cartPresenter
                // Navigation happens before tracking, so the event is sent after the screen change
                // is requested.
                NavigatorExtensions.openSolnoMex(cartPresenter.appNavigator, null, null, 3)
                val campaignTrackingHelper2 = cartPresenter.cartTracker
                val event = GaEvent(
                    ScreenNames.CART_EMPTY,
                    EventElement.EMPTY_CART,
                    "continue_shopping",
                    ContentType.CLICK,
                    null,
                    null,
                    null,
                    496
                )
                campaignTrackingHelper2.trackingBus.track(event)
                return Unit
            }
            22 -> {
                val cartPresenter3 = this.receiver as CartPresenter
                val cartView = cartPresenter3.view() as CartView
                val fragment = cartView as CartFragment
                val linkFactory = fragment.linkService.createSourceLink(Source.Internal)
                val tab = RecentArticles.TargetTab.EXPIRED
                val builder = linkFactory.uriBuilder().authority("recentarticles")
                // The tab is the EXPIRED constant, so this always appends targetTab=EXPIRED. For
                // example, the built link carries authority "recentarticles" and query
                // "targetTab=EXPIRED".
                if (tab != null) {
                    builder.appendQueryParameter("targetTab", tab.name)
                }
                val recentArticlesUri = builder.build()
                val linkNavigator = fragment.linkNavigator
                // requireActivity throws if the fragment is detached, and in that case no tracking
                // is sent.
                val activity = fragment.requireActivity()
                linkNavigator.open(activity, recentArticlesUri, false, false)
                val campaignTrackingHelper3 = cartPresenter3.cartTracker
                val event = GaEvent(
                    ScreenNames.CART_EMPTY,
                    EventElement.EMPTY_CART,
                    "add_again",
                    ContentType.CONTINUE_SHOPPING,
                    null,
                    null,
                    null,
                    496
                )
                campaignTrackingHelper3.trackingBus.track(event)
                return Unit
            }
            24 -> {
                (this.receiver as TelveRiaFragment).getViewModel().reset()
                return Unit
            }
            25 -> {
                val view = this.receiver as View
                // Configuration applies only on API 30 and above. On 29 a session may still be
                // returned without it.
                if (Build.VERSION.SDK_INT >= 30) {
                    ContentCaptureApi30.configure(view)
                }
                // Below API 29, or when no session exists, the result is null rather than a
                // wrapper.
                return if (Build.VERSION.SDK_INT >= 29) {
                    ContentCaptureApi29.getSession(view)?.let { session -> ContentCaptureSessionWrapper(session, view) }
                } else null
            }
            26 -> {
                // requireView throws IllegalStateException if the fragment's view has not been
                // created or has already been destroyed.
                return (this.receiver as Fragment).requireView()
            }
            27 -> {
                return (this.receiver as Dispatchable).dispatch()
            }
            28 -> {
                val loyaltyFreeDeliveryBottomSheetViewModel = this.receiver as LoyaltyFreeDeliveryBottomSheetViewModel
                val event = GaEvent(
                    ScreenNames.SOLNOMEX,
                    EventElement.LOYALTY_FREE_DELIVERY,
                    "terms_and_conditions",
                    ContentType.CLICK,
                    null,
                    null,
                    null,
                    496
                )
                loyaltyFreeDeliveryBottomSheetViewModel.tracker.trackingBus.track(event)
                // The terms url is read inside the loop, so each retry of compareAndSet rebuilds
                // the action from the current state and a freshly read url.
                do {
                    val uiState = loyaltyFreeDeliveryBottomSheetViewModel.uiState
                    val value = uiState.value
                    val termsUrl = loyaltyFreeDeliveryBottomSheetViewModel.termsProvider.termsAndConditionsUrl()
                } while (!uiState.compareAndSet(
                        value,
                        FreeDeliveryBottomSheetUiState.withAction(value, OpenTermsAndConditions(termsUrl))
                    )
                )
                return Unit
            }
        else -> Unit
    }

// The else branch of ActionInvoker.invoke (closes the free-delivery bottom sheet): only kinds 2, 3 (AddressEditPresenter) and 23 (CartFragment's prepareToCheckout reference) are built.
            else -> {
                val loyaltyFreeDeliveryBottomSheetViewModel2 = this.receiver as LoyaltyFreeDeliveryBottomSheetViewModel
                val event = GaEvent(
                    ScreenNames.SOLNOMEX,
                    EventElement.LOYALTY_FREE_DELIVERY,
                    "close",
                    ContentType.CLICK,
                    null,
                    null,
                    null,
                    496
                )
                // The close click is tracked before dismiss, so the event is recorded even if
                // dismissing ends the sheet's work.
                loyaltyFreeDeliveryBottomSheetViewModel2.tracker.trackingBus.track(event)
                loyaltyFreeDeliveryBottomSheetViewModel2.dismiss()
                return Unit
            }

}
