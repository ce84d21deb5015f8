package app.auth.sso

import controller.ScopeController
import controller.ScopeControllerBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Nothing runs until the returned block is invoked; failures in the controller's work propagate to
 * whoever invokes it.
 */
fun ClearStateLambda(
    controller: ScopeController,
): suspend CoroutineScope.() -> Unit = {
    // Runs the controller's work in a child scope and returns once all of it has completed
    coroutineScope(ScopeControllerBlock(controller, null))
}
