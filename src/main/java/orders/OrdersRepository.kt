package orders

import abtesting.assignment.AbTestController
import de.fenrorel.lounge.order.config.OrderTrackingImprovementExperiment

/**
 * The order settings that the account tab reads before it opens the orders: whether this device
 * is in the order tracking improvement experiment, which picks the overview that shows tracking.
 */
class OrdersRepository(private val abTestController: AbTestController) {

    suspend fun getOrderTrackingConfig(): OrderTrackingConfig =
        OrderTrackingConfig(abTestController.resolveValue<Boolean>(OrderTrackingImprovementExperiment.INSTANCE))
}

/** isEnabled: the orders open in the overview with order tracking. */
data class OrderTrackingConfig(val isEnabled: Boolean)
