/*
 * Resolves the order tracking improvement experiment and wraps its Boolean result in
 * OrderExperiments.
 */
package order.tracking

import abtesting.assignment.AbTestController
import app.experiments.OrderExperiments
import de.fenrorel.lounge.order.config.OrderTrackingImprovementExperiment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class OrderTrackingEnabledLambda(
    private val abTestController: AbTestController,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): OrderExperiments {
        // Started with async in the caller's scope and awaited right away, so the call suspends
        // until resolveValue finishes and runs nothing else meanwhile.
        val isTrackingImprovementEnabled = coroutineScope.async {
            abTestController.resolveValue<Boolean>(OrderTrackingImprovementExperiment.INSTANCE)
        }
        return OrderExperiments(isTrackingImprovementEnabled.await())
    }
}
