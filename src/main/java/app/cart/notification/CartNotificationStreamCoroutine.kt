package app.cart.notification

import app.image.FitInfoMapper
import app.categorytab.CategoryTabErrorHandler
import app.coroutines.lambda.StateHandler
import app.dispatch.MappingCollector
import kj.C_2
import nj.W_2

/**
 * Combines the service lifecycle state with status updates for as long as the launched coroutine
 * runs.
 */
class CartNotificationStreamCoroutine(private val manager: CartNotificationManager) : suspend (C_2) -> Unit {

    override suspend fun invoke(scope: C_2) {
        val lifecycleState = manager.serviceLifecycle.readOnlyState
        val transform = CategoryTabErrorHandler(3, 1, null)
        val stateHandler = StateHandler(6, manager)
        val collector = MappingCollector(stateHandler, 19)
        // The lifecycle state is listed before statusFlow. Keep this order in step with the
        // transform receiving the combined values.
        val flows = arrayOf<nj.f_2<*>>(lifecycleState, manager.statusFlow)
        // Combines the service lifecycle state with the status flow and collects the result
        oj.b_2.a(W_2.g, FitInfoMapper(transform, null), collector, flows)
    }
}
