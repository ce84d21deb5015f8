/*
 * Suspend function object that returns the Boolean value of a CookieValue, built through
 * OrderTrackingEnabledLambda from the presenter's config holder.
 */
package app.account

import order.tracking.OrderTrackingEnabledLambda
import cookies.CookieValue
import kotlinx.coroutines.CoroutineScope
import app.config.ConfigHolder

class OrdersLoader(val presenter: OrderOverviewPresenter) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Throws if configHolder is null, as it stays when the presenter was built without one.
        val configHolder = presenter.configHolder as ConfigHolder
        return (kj.E_2.l(OrderTrackingEnabledLambda(configHolder)) as CookieValue).value
    }
}
