package app.authentication.sso

import actions.ViewModelAction
import app.sso3.SsoFlowController
import callbacks.ViewModelCallback
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel
import flows.FlowTransform
import dispatchers.DispatcherProvider

/**
 * Builds a chain from the store controller's lifecycle events, passing each stage to nj.w_2 with a
 * handler bound to the store, authScreen or initialUiType. Part of the chain goes to nj.g0_2.q
 * with the store's dispatcher. The chain ends with b, given a ViewModelCallback and a
 * TrackingResultHandler for this view model.
 */
suspend fun SignOnAuthViewModel.TrackScreenContinuation() {
    val accountTracking = fashionPreferenceStore
    val authScreen = authScreen
    // authScreen and initialUiType are read once here, so reassigning those properties later does
    // not reach the handlers built below.
    val initialUiType = initialUiType
    // The controller and dispatchers casts throw ClassCastException if the store holds other
    // types.
    val lifecycleEvents = (accountTracking.controller as SsoFlowController).observeLifecycleEvents()
    val activeEvents = nj.w_2(lifecycleEvents, ActiveTopBarState(accountTracking, null), 4)
    val idleEvents = nj.w_2(activeEvents, IdleTopBarState(accountTracking, authScreen, null), 3)
    val transformedEvents = FlowTransform(idleEvents, 4)
    val trackedEvents = nj.g0_2.q(
        nj.w_2(transformedEvents, ColorSpaceImpl(accountTracking, initialUiType, null)),
        (accountTracking.dispatchers as DispatcherProvider).dispatcher
    )
    val viewModelEvents = nj.w_2(trackedEvents, ViewModelAction(this, null, 2))
    val resultHandler = TrackingResultHandler(this, null)
    val callback = ViewModelCallback(2, this)
    viewModelEvents.b(nj.F_2(callback, resultHandler, 1))
}
