/*
 * Holds the cart notification service's lifecycle state in a StateFlow that starts at
 * NOT_INITIALIZED. setState writes the mutable flow, and collectors observe readOnlyState.
 */
package app.cart.notification

import de.fenrorel.lounge.cart.notification.CartNotificationServiceLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CartNotificationServiceState {
    val stateFlow = MutableStateFlow(
        CartNotificationServiceLifecycle.State.NOT_INITIALIZED
    )

    val readOnlyState = stateFlow.asStateFlow()

    fun setState(newState: CartNotificationServiceLifecycle.State) {
        stateFlow.value = newState
    }
}
