package app.async

import account.address2.AddressDetailsUiModel
import analytics.EventBuilder
import android.os.RemoteException
import android.util.Log
import app.account.AddressEditPresenter
import app.account.AddressEditViewHolder
import app.account.AddressValidationConverter
import app.account.AddressVerificationPresenter
import app.address.BottomBarNavigator
import app.cart3.CartDetails
import app.cart3.CartErrors
import app.cart3.CartManager
import app.compose3.CategoryTabScrollParams
import app.config.PlusEligibilityCombiner
import app.config.PlusStatusRepository
import app.consent.AcceptedAction
import app.consent.ConsentChangedEvent
import app.consent.ConsentEvent
import app.consent.ConsentSavedEvent
import app.consent.ConsentSelectionEvent
import app.consent.RejectedAction
import app.consent.tracking.TrackingConsentManager
import app.lounge.actions.ListenerBase
import app.rx.ApiCall
import app.notification.OpenCampaignClickedEvent
import app.notifyme.tracing.NotifyMeSubscribeTrace
import app.notifyme.tracing.SpanTraceScope
import app.notifyme.tracing.SpanTracer
import app.prefetch.PrefetchRequest
import app.recent.list.RecentArticleUiModel
import app.recyclerview.findRelativePosition
import app.dordalix.ui.PrefetchHost
import app.dordalix.ui.WrappedPrefetchLambda
import app.helpers.ImpressionTracker
import app.tracking.events.ScreenViewEvent
import app.uistate.RecentArticlesUiState
import de.fenrorel.lounge.solnomex.tracking.SolnoMexTracker
import de.fenrorel.lounge.solnomex.ui.CategoryTabComposeFragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabToolbarFragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.solnomex.ui.model.TabStripAnimation
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment
import de.fenrorel.lounge.tracking.ga.ApmMigration
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.account.AddressOverviewFragment
import de.fenrorel.lounge.ui.account.AddressVerificationFragment
import de.fenrorel.lounge.ui.account.CreateEditAddressPageFragment
import de.fenrorel.lounge.ui.account.StepUpException
import de.fenrorel.lounge.useraccount.data.AddressValidationResponse
import java.net.HttpURLConnection.HTTP_CONFLICT
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

// Kinds of DispatchingFunction that nothing in the sources constructs (only 1,28,29 are built: CartCampaignHandler, CartEventHandler, TrackingConsentManager). Their branches
// name classes that exist nowhere; each returns to DispatchingFunction once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class DispatchingFunctionPending(val kind: Int, val target: Any?) {

    // from: override fun invoke(p1: Any?): Any? {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
      0 -> with(receiver as AppModule) {
        val tablesFts = p1
        tablesFts as Set<Int>
        // Copy the observers while holding the lock, notify them after releasing it.
        val observers = try {
            lock.lock()
            observerMap.values.toList()
        } finally {
            lock.unlock()
        }

        // Callbacks run only after the lock is released, so a slow remote call never holds up
        // other users of observerMap.
        for (observer in observers) {
            observer as Observer
            val tableIds = observer.tableIds
            // tableIds and tableNames are read by the same index, so they must stay parallel. With
            // tableIds [3, 7], tableNames ["a", "b"] and tablesFts {7}, the result is {"b"}. A
            // single id reuses singleTableSet instead of building a new set.
            val invalidatedTables: Set<String> = when (tableIds.size) {
                0 -> emptySet()
                1 -> if (tablesFts.contains(tableIds[0])) observer.singleTableSet else emptySet()
                else -> buildSet {
                    tableIds.forEachIndexed { index, tableId ->
                        if (tablesFts.contains(tableId)) {
                            add(observer.tableNames[index])
                        }
                    }
                }
            }
            if (!invalidatedTables.isEmpty()) {
                val client = observer.callback.client as MultiInstanceClient
                // Stopped clients are skipped. A null service skips the call as well.
                if (!client.stopped.get()) {
                    try {
                        client.service?.broadcastInvalidation(client.clientId, invalidatedTables.toTypedArray())
                    } catch (e: RemoteException) {
                        Log.w("ROOM", "Cannot broadcast invalidation", e)
                    }
                }
            }
        }
      }
      2 -> with(receiver as PrefetchHost) {
        val prefetch = p1
        prefetch as Boolean
        if (prefetch) {
            showPrefetched()
        } else {
            val pendingRequests = requests
            // Requests are launched only when prefetchAction is set. The list is cleared in both
            // cases, so without an action the pending requests are dropped.
            if (prefetchAction != null) {
                pendingRequests.forEach { request ->
                    requireScope().launch(
                        block = WrappedPrefetchLambda(this, request as PrefetchRequest, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            pendingRequests.clear()
            hidePrefetched()
        }
      }
      3 -> with(receiver as RecentArticlesFragment) {
        val positions = p1
        positions as List<Int>
        // Nulls from findRelativePosition are dropped, and indices outside items are filtered out
        // before indexing, so stale positions never throw.
        val positionArticles = positions
            .mapNotNull { binding.recyclerView.findRelativePosition(it, articlesAdapter) }
            .filter { it in 0 until articlesAdapter.items.size }
            .associateWith { articlesAdapter.items[it] as RecentArticleUiModel }

        val model = viewModel
        (model.mutableState.value as RecentArticlesUiState).let {
            // An empty result list reports to the empty-results tracker instead of the
            // recent-search one.
            val impressionTracker = when {
                it.uiModel.count == 0 -> model.tracker.emptyResultsImpressionTracker
                else -> model.tracker.recentSearchImpressionTracker
            }
            (impressionTracker as ImpressionTracker).trackImpressions(positionArticles)
        }
      }
      4 -> with(receiver as SpanTracer) {
        val span = p1
        span as EventBuilder
        return NotifyMeSubscribeTrace(this, span)
      }
      5 -> with(receiver as SpanTracer) {
        val span = p1
        span as EventBuilder
        return SpanTraceScope(this, span)
      }
      6 -> with(receiver as PlusStatusRepository) {
        // This case is a suspend call. p1 is the caller's continuation, and the return value is
        // either the result or the COROUTINE_SUSPENDED marker.
        val block = PlusEligibilityCombiner(this, null) as suspend CoroutineScope.() -> Any?
        val continuation = p1 as Continuation<Any?>
        return suspend { coroutineScope(block) }.startCoroutineUninterceptedOrReturn(continuation)
      }
      7 -> with(receiver as AddressOverviewFragment) {
        val item = p1
        item as AddressDetailsUiModel
        openAddressEditor(item)
      }
      8 -> with(receiver as AddressVerificationPresenter) {
        val e = p1
        e as Throwable
        val fragment  = (requireView() as AddressVerificationFragment)
        // Loading is hidden before branching, so every error path clears it.
        fragment.setLoadingVisible(false)
        when {
            e is NetworkException -> {
                (requireView() as AddressVerificationFragment).showMessage(resourceProvider.getString(2131952062))
            }
            e is StepUpException -> {
                val message = e.message
                // A step-up error with a null or empty message shows nothing beyond hiding the
                // loading state.
                if (!message.isNullOrEmpty()) {
                    verifying = true
                    ssoManager.showStepUpMessage(message)
                    screenTracker.startScreenTrace()
                    screenTracker.tracker.track(ScreenViewEvent(ScreenNames.ADDRESS, ApmMigration.ADDRESS))
                }
            }
            else -> (requireView() as AddressVerificationFragment).showMessage(resourceProvider.getString(2131951739))
        }
      }
      9 -> with(receiver as AddressEditPresenter) {
        val t = p1
        t as Throwable
        (requireView() as CreateEditAddressPageFragment).setSubmitVisible(false)
        // Cases 9 and 10 behave identically, and any change here should be made in both.
        when {
            t is NetworkException -> showError(2131952062)
            t is StepUpException -> {
                val message = t.message
                if (!message.isNullOrEmpty()) {
                    isViewAttached = true
                    ssoManager.showStepUpMessage(message)
                    screenNavigator.startScreenTrace()
                    screenNavigator.tracker.track(ScreenViewEvent(ScreenNames.ADDRESS, ApmMigration.ADDRESS))
                }
            }
            else -> showError(2131951739)
        }
      }
      10 -> with(receiver as AddressEditPresenter) {
        val throwable = p1
        throwable as Throwable
        (requireView() as CreateEditAddressPageFragment).setSubmitVisible(false)
        when {
            throwable is NetworkException -> showError(2131952062)
            throwable is StepUpException -> {
                val message = throwable.message
                if (!message.isNullOrEmpty()) {
                    isViewAttached = true
                    ssoManager.showStepUpMessage(message)
                    screenNavigator.startScreenTrace()
                    screenNavigator.tracker.track(ScreenViewEvent(ScreenNames.ADDRESS, ApmMigration.ADDRESS))
                }
            }
            else -> showError(2131951739)
        }
      }
      11 -> with(receiver as CreateEditAddressPageFragment) {
        val error = p1
        error as String
        showFieldError(binding.addressOwnerFirstName, error)
      }
      12 -> with(receiver as CreateEditAddressPageFragment) {
        val error = p1
        error as String
        showFieldError(binding.addressOwnerLastName, error)
      }
      13 -> with(receiver as CreateEditAddressPageFragment) {
        val error = p1
        error as String
        showFieldError(binding.addressOwnerCity, error)
      }
      14 -> with(receiver as CreateEditAddressPageFragment) {
        val error = p1
        error as String
        (binding as? AddressEditViewHolder)?.let {
            showFieldError(it.addressOwnerAddressLineOne, error)
        }
      }
      15 -> with(receiver as AddressValidationConverter) {
        val t = p1
        t as Throwable
        // Only a 409 whose error body parses to a response becomes a success. A missing or
        // unparsable body, and every other error, fail with the original throwable.
        if (t is HttpException && t.code() == HTTP_CONFLICT) {
            val response = t.response()?.errorBody()?.source()?.let {
                converter.fromJson(AddressValidationResponse::class.java, it) as AddressValidationResponse?
            }
            return if (response != null) ApiCall.success(response) else ApiCall.failure(t)
        }
        return ApiCall.failure(t)
      }
      16 -> with(receiver as AddressEditPresenter) {
        val t = p1
        t as Throwable
        (requireView() as CreateEditAddressPageFragment).setSubmitVisible(false)
        // Every error other than NetworkException falls back to the generic message.
        val errorString = if (t is NetworkException) 2131952062 else 2131951739
        (requireView() as CreateEditAddressPageFragment).showMessage(resourceProvider.getString(errorString))
      }
      20 -> with(receiver as CategoryTabViewModel) {
        val event = p1
        event as ListenerBase
        onEvent(event)
      }
      21 -> with(receiver as CategoryTabToolbarFragment) {
        val it = p1
        it as ListenerBase
        // Events other than OpenCampaignClickedEvent are ignored.
        if (it is OpenCampaignClickedEvent) {
            solnoMexTracker.trackCampaignImpression(
                it.campaign,
                it.position,
                tabId,
                SolnoMexTracker.CampaignSource.OPEN
            )

            // The impression is tracked before navigating away.
            catalogNavigator.navigateToCatalog(
                it.campaign.campaignId,
                it.campaign.headerImageUrl(),
                false,
                it.campaign.title,
                it.campaign.campaignEndTimeInMillis,
                activity as BottomBarNavigator?,
                plusBenefit = it.campaign.plusBenefit
            )
        }
      }
      22 -> with(receiver as CartManager) {
        val it = p1
        it as CartDetails
        setCartDetails(it)
      }
      23 -> with(receiver as CartManager) {
        val it = p1
        it as Throwable
        handleCartError(it)
      }
      24 -> with(receiver as CartManager) {
        val cartDetails = p1
        cartDetails as CartDetails
        setCartDetails(cartDetails)
      }
      25 -> with(receiver as CartErrors) {
        val t = p1
        t as Throwable
        return CartErrors.toCartDomainException(t)
      }
      26 -> with(receiver as CartManager) {
        val error = p1
        error as Throwable
        handleCartError(error)
      }
      27 -> with(receiver as CartManager) {
        val cartDetails = p1
        cartDetails as CartDetails
        setCartDetails(cartDetails)
      }
        else -> Unit
    }
}
