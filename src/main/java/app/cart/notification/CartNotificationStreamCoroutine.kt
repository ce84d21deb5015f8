package app.cart.notification

import app.coroutines.lambda.StateHandler
import de.fenrorel.lounge.cart.notification.CartNotificationServiceLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter

/**
 * Combines the service lifecycle state with status updates for as long as the launched coroutine
 * runs.
 */
class CartNotificationStreamCoroutine(private val manager: CartNotificationManager) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycleState = manager.serviceLifecycle.readOnlyState
        val stateHandler = StateHandler(6, manager)
        // The lifecycle state is listed before statusFlow. Keep this order in step with the
        // transform receiving the combined values.
        // Combines the service lifecycle state with the status flow and collects the result: only a
        // STOP while the service is at least FOREGROUND passes (the rule of app.dispatch.AdapterLookup
        // kind 19, the decompiled MappingCollector), and the handler then stops the service.
        combine(lifecycleState, manager.statusFlow) { state, action -> Pair(state, action) }
            .filter { (state, action) ->
                state.isAtLeast(CartNotificationServiceLifecycle.State.FOREGROUND) && action == CartNotificationAction.STOP
            }
            .collect(stateHandler)
    }
}
